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
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.FirebaseApp
import devicestandin.StandInDevices
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app with Robolectric as its host: the host's part, then SplashActivity from the launcher, and the app's
 * own chain of screens until it settles. Prints the screen it ends on and writes its picture. Taps nothing.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The host's part, as on a phone: Play Services (the shadow), Firebase, Bluetooth on, the devices in range
        FirebaseApp.getApps(app).firstOrNull() ?: FirebaseApp.initializeApp(app)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        StandInDevices.placeInRange(app)

        // What a launcher does; then each activity the app starts is created as the system would
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(launcher)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        var screen: ActivityController<Activity>? = null
        while (intent?.component != null) {
            @Suppress("UNCHECKED_CAST")
            val next = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            screen?.pause()
            next.setup()
            screen?.stop()?.let { if (it.get().isFinishing) it.destroy() }
            screen = next
            settle(app)
            intent = shadowOf(app).nextStartedActivity
        }

        val activity = screen!!.get()
        println("On screen: ${activity.javaClass.name}" + if (activity.isFinishing) " (finished)" else "")
        println("Title: ${(activity as? AppCompatActivity)?.supportActionBar?.title ?: activity.title}")
        println("Shows:")
        val root = activity.window.decorView
        texts(root).forEach { println("  $it") }
        val picture = File("target/screen.png").absoluteFile.apply { parentFile.mkdirs() }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: $picture")
    }

    /** Runs the main looper in steps (10 s of app time at most) until the app starts another activity. */
    private fun settle(app: Application) {
        repeat(50) {
            if (shadowOf(app).peekNextStartedActivity() != null) return
            Thread.sleep(10) // lets background work post its results
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    /** The visible texts of the view tree, in order; a web view by the page it loaded. */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is WebView -> listOf("web page: ${view.url}")
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
