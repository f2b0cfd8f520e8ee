package start

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.ConnectionResult
import com.google.firebase.FirebaseApp
import com.quaranix.a35.scottsight.ble.BLEConnectionHelper
import com.quaranix.a35.scottsight.ble.BLEManager
import com.quaranix.a35.scottsight.data.database.SSDatabase
import devicestandin.SightCamera
import devicestandin.SightModule
import devicestandin.StandInDevices
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.WeakHashMap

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
        last?.close(); last = this
        newProcess()
        ShadowGoogleApiAvailability.status = ConnectionResult.SUCCESS
        FirebaseApp.getApps(app).firstOrNull() ?: FirebaseApp.initializeApp(app)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        devices = StandInDevices.placeInRange(app)
        Robolectric.setupContentProvider(DownloadsProvider::class.java, android.provider.MediaStore.AUTHORITY)
        startProcessLifecycle()
    }

    /**
     * What the phone's startup provider (androidx.startup) does before the app runs and Robolectric leaves undone:
     * ProcessLifecycleOwner follows this app's activities. It is process-wide and Robolectric keeps it from the test
     * before, so it is first given a new process's state: no activity started, and no earlier app's observer.
     */
    private fun startProcessLifecycle() {
        if (attachedTo === app) return
        val owner = ProcessLifecycleOwner.get()
        val field = { name: String -> ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true } }
        val registry = owner.lifecycle as LifecycleRegistry
        val observers = (LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
            .get(registry) as Iterable<*>).map { (it as Map.Entry<*, *>).key as LifecycleObserver }
        observers.forEach { registry.removeObserver(it) }
        registry.currentState = Lifecycle.State.CREATED
        observers.filter { it !is Application || it === app }.forEach { registry.addObserver(it) }
        field("startedCounter").setInt(owner, 0); field("resumedCounter").setInt(owner, 0)
        field("pauseSent").setBoolean(owner, true); field("stopSent").setBoolean(owner, true)
        ProcessLifecycleOwner::class.java.getMethod("attach\$lifecycle_process_release", Context::class.java).invoke(owner, app)
        attachedTo = app
    }

    /**
     * On a phone each start of the app is a new process; in this JVM the app's process-wide singletons outlive a
     * test. Those that would carry it over are given a new process's state: no database open, no scan running, no
     * devices known.
     */
    private fun newProcess() {
        SSDatabase::class.java.getDeclaredField("INSTANCE").run { isAccessible = true; (get(null) as SSDatabase?)?.close(); set(null, null) }
        runBlocking { BLEConnectionHelper.getInstance().cancelScanForDevices().join() }
        BLEManager.getInstance().knownDevicesMap.clear()
    }

    /** What a launcher does; then the app's own chain of screens runs until it settles. */
    fun launch(): Activity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component
        start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(launcher)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return follow()
    }

    /**
     * Runs the app until it settles (up to [millis] at each step, see [settle]), starting each activity it asks for
     * and closing those that finish, as the system would. Stops at an intent for another app (a permission prompt,
     * settings, a chooser): that is left for the caller to answer with shadowOf(app).nextStartedActivity.
     */
    fun follow(millis: Long = 10_000): Activity {
        while (true) {
            settle(millis)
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
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) // the task's other activities go, as the system does
            stack.toList().forEach { (if (it === previous) it.stop() else it).destroy(); stack.remove(it) }
        stack += next
        previous?.takeIf { it in stack }?.stop()?.let { if (it.get().isFinishing) { it.destroy(); stack.remove(it) } }
    }

    /** Runs the main looper in steps (up to [millis] of app time) until the app starts or finishes an activity. */
    fun settle(millis: Long = 10_000) {
        repeat((millis / 200).toInt()) {
            if (shadowOf(app).peekNextStartedActivity() != null || current.isFinishing) return
            Thread.sleep(10) // lets background work post its results
            finishPageLoads(current.window.decorView)
            current.window.decorView.takeIf { it.width > 0 }?.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) } // a frame: what animates on draw moves on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    /** Robolectric's WebView loads nothing: each page the app's web views ask for finishes loading, as on a phone. */
    private fun finishPageLoads(view: View) {
        if (view is WebView) view.url?.takeIf { pagesLoaded[view] != it }?.let { pagesLoaded[view] = it; view.webViewClient.onPageFinished(view, it) }
        (view as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { finishPageLoads(g.getChildAt(it)) } }
    }
    private val pagesLoaded = WeakHashMap<WebView, String>()

    /** The visible texts of every window on screen, the top one last. */
    fun texts(): List<String> = windows.flatMap { texts(it) }

    /** The visible texts under [view], in order; a web view by the page it loaded. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is WebView -> listOf("web page: ${view.url}")
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Answers Android's permission prompt that the app has open, as the user would: grant, deny, or deny and
     * "don't ask again" ([forGood]). Returns the permissions asked for.
     */
    fun answerPermissions(grant: Boolean, forGood: Boolean = false): List<String> {
        check(shadowOf(app).nextStartedActivity?.action == PROMPT) { "no permission prompt open" }
        var asked = shadowOf(current).nextStartedActivityForResult
        while (asked.intent.action != PROMPT) asked = shadowOf(current).nextStartedActivityForResult
        val names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        if (grant) shadowOf(app).grantPermissions(*names)
        else names.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, !forGood) }
        val answer = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadowOf(current).receiveResult(asked.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { answer }))
        shadowOf(Looper.getMainLooper()).idle()
        return names.toList()
    }

    /** The text of the last toast shown (FancyToast's shows its text in its own view). */
    fun toast(): String? = ShadowToast.getLatestToast()?.let { (it.view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast() }

    /** The windows on screen: the activity's, then the dialogs it shows (made in its context), the one on top last. */
    val windows: List<View> get() = listOf(current.window.decorView) + ShadowDialog.getShownDialogs().distinct()
        .filter { d -> d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === current } }
        .map { it.window!!.decorView }
    val top: View get() = windows.last()

    /**
     * Taps the view that shows [text] (or whose content description it is), as a finger would: its clickable parent
     * or its row in a list. Then the app runs for up to [millis] (see [follow]).
     */
    fun tap(text: String, root: View = top, millis: Long = 10_000): Activity {
        var view: View = find<View>(root) { (it as? TextView)?.text?.trim()?.toString() == text || it.contentDescription?.toString() == text }
            ?: error("no view shows \"$text\" in ${texts(root)}")
        while (!view.isClickable && view.parent !is RecyclerView) view = view.parent as View
        view.performClick()
        return follow(millis)
    }

    /** Once the screen is still, a finger drags across [view] by [dx] pixels (negative: to the left) and lifts. */
    fun swipe(view: View, dx: Float) {
        settle(1000)
        val t = SystemClock.uptimeMillis(); val x = view.width / 2f; val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x + dx, y, 0))
        settle(1000)
    }

    /** The shown views under [root], itself first. */
    fun views(root: View = top): List<View> = if (!root.isShown) emptyList() else
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The first shown [T] under [root] (itself included) that [match] accepts. */
    inline fun <reified T : View> find(root: View = top, match: (T) -> Boolean = { true }): T? = views(root).filterIsInstance<T>().firstOrNull(match)

    /**
     * Every screen of the app closes, as when the system ends the app's task. Robolectric leaves the activities of
     * the test before alive (and on the app's process-wide bus and trackers): a new Phone closes them first.
     */
    fun close() {
        stack.asReversed().forEach { screen ->
            val state = (screen.get() as LifecycleOwner).lifecycle.currentState
            runCatching { if (state == Lifecycle.State.RESUMED) screen.pause() }
            runCatching { if (state.isAtLeast(Lifecycle.State.STARTED)) screen.stop() }
            runCatching { if (state != Lifecycle.State.DESTROYED) screen.destroy() }
        }
        stack.clear()
        runCatching { shadowOf(Looper.getMainLooper()).idle() } // what closing sets off ends here
    }

    /** The user presses the Back key. */
    fun pressBack() {
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { current.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The user leaves the app (Home): the activity on screen stops. [toForeground] brings it back. */
    fun toBackground() { stack.last().pause().stop() }
    fun toForeground() { stack.last().restart().resume() }

    /** Writes a PNG of the screen (Robolectric's native graphics). */
    fun picture(file: File): File {
        val root = current.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absoluteFile
    }

    private companion object {
        const val PROMPT = "android.content.pm.action.REQUEST_PERMISSIONS"
        var attachedTo: Application? = null
        var last: Phone? = null
    }
}
