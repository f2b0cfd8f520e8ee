package start

import androidx.appcompat.app.AppCompatActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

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
        val phone = Phone()
        val activity = phone.launch()
        println("On screen: ${activity.javaClass.name}" + if (activity.isFinishing) " (finished)" else "")
        println("Title: ${(activity as? AppCompatActivity)?.supportActionBar?.title ?: activity.title}")
        println("Shows:")
        phone.texts().forEach { println("  $it") }
        println("Picture: ${phone.picture(File("target/screen.png"))}")
    }
}
