package start

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.google.firebase.FirebaseApp
import devicestandin.SightCamera
import devicestandin.SightModule
import devicestandin.StandInDevices
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * The host's part of running the app under Robolectric, shared by the start command and the tests: the phone as
 * the app finds it (Play Services through ShadowGoogleApiAvailability, Firebase started, Bluetooth on, the stand-in
 * devices in range, MediaStore's Downloads through DownloadsProvider), the launcher, and the system's part of starting
 * and finishing activities.
 */
class Phone {
    val app: Application = RuntimeEnvironment.getApplication()
    val devices: Pair<SightModule, SightCamera>
    /** The activities on the back stack, the one on screen last. */
    val stack = mutableListOf<ActivityController<Activity>>()
    val current: Activity get() = stack.last().get()

    init {
        FirebaseApp.getApps(app).firstOrNull() ?: FirebaseApp.initializeApp(app)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        devices = StandInDevices.placeInRange(app)
        Robolectric.setupContentProvider(DownloadsProvider::class.java, android.provider.MediaStore.AUTHORITY)
    }

    /** What a launcher does; then the app's own chain of screens runs until it settles. */
    fun launch(): Activity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component
        start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(launcher)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return follow()
    }

    /**
     * Runs the app until it settles, starting each activity it asks for and closing those that finish, as the system
     * would. Stops at an intent for another app (a permission prompt, settings, a chooser): that is left for the
     * caller to answer with shadowOf(app).nextStartedActivity.
     */
    fun follow(): Activity {
        while (true) {
            settle()
            val next = shadowOf(app).peekNextStartedActivity()
            if (next?.component?.packageName == app.packageName) {
                start(shadowOf(app).nextStartedActivity)
            } else if (stack.size > 1 && current.isFinishing) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.last().restart().resume().visible()
            } else return current
        }
    }

    private fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val next = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        val previous = stack.lastOrNull()?.pause()
        next.setup()
        stack += next
        previous?.stop()?.let { if (it.get().isFinishing) { it.destroy(); stack.remove(it) } }
    }

    /** Runs the main looper in steps (up to [millis] of app time) until the app starts or finishes an activity. */
    fun settle(millis: Long = 10_000) {
        repeat((millis / 200).toInt()) {
            if (shadowOf(app).peekNextStartedActivity() != null || current.isFinishing) return
            Thread.sleep(10) // lets background work post its results
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    /** The visible texts of the screen, in order; a web view by the page it loaded. */
    fun texts(view: View = current.window.decorView): List<String> = when {
        !view.isShown -> emptyList()
        view is WebView -> listOf("web page: ${view.url}")
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Writes a PNG of the screen (Robolectric's native graphics). */
    fun picture(file: File): File {
        val root = current.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absoluteFile
    }
}
