/*
 * Turns a content or file Uri into a path string or file name. getPath first asks whether the Uri
 * is a document Uri, then branches on its authority (external storage, downloads, media), or
 * otherwise on its scheme (content, file). A document id is split at colons into a type or volume
 * part and a remainder. The remainder is either joined to a storage root or used as a MediaStore
 * _id. Several branches call getDataColumn, which reads DISPLAY_NAME, so for those branches the
 * result is a name rather than a stored path. Every unmatched case or failed query yields null.
 */
package com.quaranix.a35.scottsight.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import com.quaranix.a35.scottsight.extensions.loge

object PathUtils {

    // Constants
    private const val EXTERNAL_STORAGE = "EXTERNAL_STORAGE"
    /**
     * Names of environment variables, read with System.getenv, that give the root of non-primary
     * volumes.
     */
    private const val SECONDARY_STORAGE = "SECONDARY_STORAGE"
    private const val PUBLIC_DOWNLOAD_PATH = "content://downloads/public_downloads"
    private const val IMAGE_PATH = "image"
    private const val VIDEO_PATH = "video"
    private const val AUDIO_PATH = "audio"
    private const val CONTENT = "content"
    private const val FILE = "file"
    private const val PRIMARY_LABEL = "primary"

    // Documents Paths
    private const val EXTERNAL_STORAGE_DOCUMENTS_PATH = "com.android.externalstorage.documents"
    private const val DOWNLOAD_DOCUMENTS_PATH = "com.android.providers.downloads.documents"
    private const val MEDIA_DOCUMENTS_PATH = "com.android.providers.media.documents"
    private const val PHOTO_CONTENTS_PATH = "com.google.android.apps.photos.content"

    // Symbols
    private const val COLON = ":"
    private const val FORWARD_SLASH = "/"

    /**
     * Checks for different types of Uris and returns the appropriate, absolute path for the uri
     *
     * Note: Afaik Environment.getExternalStorageDirectory() and Environment.getExternalStoragePublicDirectory()
     * will return the primary external storage
     */
    fun getPath(context: Context, uri: Uri): String? {

        if (DocumentsContract.isDocumentUri(context, uri)) {

            if (this.isExternalStorageDocument(uri)) {

                val docId = DocumentsContract.getDocumentId(uri)
                // Kotlin's split keeps trailing empty strings, so nonEmptyPrefix trims them. For
                // example, "primary:Download/a.txt" becomes ["primary", "Download/a.txt"].
                val split: List<String> = docId.split(COLON.toRegex(), limit = 0).toTypedArray().nonEmptyPrefix()
                val firstSegment = split[0]

                // "primary", matched ignoring case, maps to the primary external storage root. The
                // example above yields "<root>/Download/a.txt".
                return if (firstSegment.equals(PRIMARY_LABEL, ignoreCase = true)) {

                    Environment.getExternalStorageDirectory().toString() + FORWARD_SLASH + split[1]
                } else {

                    // For any other volume id the root comes from EXTERNAL_STORAGE when external
                    // storage is removable, and from SECONDARY_STORAGE otherwise. The volume id
                    // itself is not used, and an unset variable makes the result null.
                    val directory = when {
                        Environment.isExternalStorageRemovable() -> {

                          System.getenv(EXTERNAL_STORAGE)
                        }
                        else -> {

                          System.getenv(SECONDARY_STORAGE)
                        }
                    }
                 directory?.let { it + FORWARD_SLASH + split[1] }
                }

            } else if (this.isDownloadsDocument(uri)) {

                // The display name from the downloads provider is appended to the public Downloads
                // directory, so "report.pdf" becomes ".../Download/report.pdf".
                val fileUriString = this.getDataColumn(context, uri, null, null)

                return if (fileUriString != null) {

                    val downloadsPath = Uri.parse(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS).absolutePath)

                    Uri.withAppendedPath(downloadsPath, fileUriString).toString()
                } else {

                    null
                }
            } else if (this.isMediaDocument(uri)) {

                // The first segment picks the MediaStore collection and the second is the row _id.
                // For example, "image:42" queries Images with "_id=?" and the argument "42". Any
                // other type leaves contentUri null, so the branch returns null.
                val docId = DocumentsContract.getDocumentId(uri)
                val split: List<String> = docId.split(COLON.toRegex(), limit = 0).toTypedArray().nonEmptyPrefix()
                val firstSegment = split[0]

                var contentUri: Uri? = null

                when {
                    IMAGE_PATH == firstSegment -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    VIDEO_PATH == firstSegment -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    AUDIO_PATH == firstSegment -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                }

                return contentUri?.let { this.getDataColumn(context, it, "_id=?", arrayOf(split[1])) }
            }
        } else {
            // Non-document Uris: a Photos-authority Uri returns its last path segment directly,
            // other content Uris are queried, and a file Uri returns its path.
            if (CONTENT.equals(uri.scheme, ignoreCase = true)) {

                return when {
                    isGooglePhotosUri(uri) -> uri.lastPathSegment
                    else -> this.getDataColumn(context, uri, null, null)
                }
            } else if (FILE.equals(uri.scheme, ignoreCase = true)) {

                return uri.path
            }
        }

        // Reached for other schemes and for document Uris from any other authority.
        return null
    }

    // Extension function to drop the suffix of empty strings from a String array
    private fun Array<String>.nonEmptyPrefix(): List<String> {
        // Returns the array up to its last non-empty element, so ["a", "b", "", ""] becomes ["a",
        // "b"] and an all-empty array becomes an empty list.
        if (this.isEmpty()) return emptyList()
        val idx = this.indexOfLast { it.isNotEmpty() }
        return if (idx < 0) emptyList() else take(idx + 1)
    }

    /**
     * Query the context for the display name column and return its string value
     */
    private fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {

        var cursor: Cursor? = null

        try {

            // A null projection requests all columns.
            cursor = context.contentResolver.query(uri, null, selection, selectionArgs, null)

            // A null cursor or an empty result gives null. Only the first row is ever read.
            if (cursor == null || !cursor.moveToFirst()) {

                cursor?.close()
                return null
            }

            // Throws if the provider has no DISPLAY_NAME column; the catch below turns that into
            // null.
            val dataColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
            val filePath = cursor.getString(dataColumnIndex)

            cursor.close()
            return filePath
        } catch (exception : Exception){

            // Any failure from the query or the column lookup is logged with the "scs_PathUtils"
            // tag, the cursor is closed and null is returned.
            loge(this, "scs_PathUtils", "Error getting uri for cursor to read file: ${exception.message}")
            cursor?.close()
            return null
        }
    }

    /**
     * Checks if the Uri authority is External Storage Documents Path
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return EXTERNAL_STORAGE_DOCUMENTS_PATH == uri.getAuthority()
    }

    /**
     * Checks if the Uri authority is Downloads Documents Path
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return DOWNLOAD_DOCUMENTS_PATH == uri.getAuthority()
    }

    /**
     * Checks if the Uri authority is Media Documents Path
     */
    private fun isMediaDocument(uri: Uri): Boolean {
        return MEDIA_DOCUMENTS_PATH == uri.getAuthority()
    }

    /**
     * Checks if the Uri authority is Photo Contents Path
     */
    private fun isGooglePhotosUri(uri: Uri): Boolean {
        return PHOTO_CONTENTS_PATH == uri.getAuthority()
    }
}
