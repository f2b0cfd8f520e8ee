package start

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The phone's part that Robolectric lacks: MediaStore's Downloads collection (authority "media"), kept as plain files
 * in the public Downloads folder. insert creates the file named by DISPLAY_NAME and answers its Uri (the collection's
 * Uri plus the name); that Uri answers DISPLAY_NAME and SIZE, and opens the file for reading and writing, as the
 * system's document picker's Uris do. (The streams go through Robolectric's content resolver: its file descriptors
 * need JDK internals.)
 */
class DownloadsProvider : ContentProvider() {
    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        uriOf(values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).also { file(it).writeBytes(ByteArray(0)) }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file(uri).name, file(uri).length())) }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = if (file(uri).delete()) 1 else 0
    override fun getType(uri: Uri): String? = null

    companion object {
        private val folder: File get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        fun file(uri: Uri) = File(folder, uri.lastPathSegment!!)

        /** The Uri of the file of that name in Downloads, as the document picker answers it. */
        fun uriOf(name: String): Uri {
            val uri = Uri.withAppendedPath(MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), name)
            shadowOf(RuntimeEnvironment.getApplication().contentResolver).apply {
                registerInputStreamSupplier(uri) { file(uri).inputStream() }
                registerOutputStreamSupplier(uri) { file(uri).outputStream() }
            }
            return uri
        }
    }
}
