package com.quaranix.a35.scottsight.jobs

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quaranix.a35.scottsight.data.SSDBHelper
import com.quaranix.a35.scottsight.data.database.SSDatabase
import com.quaranix.a35.scottsight.models.ConfigurationModel
import com.quaranix.a35.scottsight.utils.DeviceAndConfigurationHelper
import com.quaranix.a35.scottsight.utils.SSSharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.Phone
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ConfigurationJobsTest {
    private val phone = Phone()

    /** The app's activities close, and its database with them, so that the next test starts afresh. */
    @After
    fun closeApp() {
        phone.stack.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        SSDatabase::class.java.getDeclaredField("INSTANCE").run { isAccessible = true; (get(null) as SSDatabase?)?.close(); set(null, null) }
    }

    /** Past the EULA and permissions as after an earlier run, with [names] saved; then Home -> Configurations. */
    private fun openConfigurations(vararg names: String) {
        shadowOf(phone.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        SSSharedPreferences.setHasUserAcceptedEula(phone.app, true)
        SSSharedPreferences.setIsFirstTimeLaunch(phone.app, false)
        timber.log.Timber.plant(object : timber.log.Timber.Tree() { override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { println("LOG $tag: $message"); t?.printStackTrace() } })
        names.forEach { save(it) }
        phone.launch()
        tap("Configurations")
    }

    private fun save(name: String) = io { SSDBHelper.insertConfiguration(DeviceAndConfigurationHelper.getDefaultConfigurationModel().apply { configName = name }) }
    private fun saved(): List<ConfigurationModel> = io { SSDBHelper.getAllConfigurations() }
    private fun <T> io(block: () -> T): T { var r: T? = null; thread { r = block() }.join(); return r!! }

    private fun roots(): List<View> = (phone.current as FragmentActivity).supportFragmentManager.fragments
        .mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }.reversed() + phone.current.window.decorView
    private fun screen() = roots().flatMap { phone.texts(it) }
    private fun toast() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    private fun <T : View> find(v: View, test: (View) -> Boolean): T? = when {
        v.isShown && test(v) -> @Suppress("UNCHECKED_CAST") (v as T)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), test) }
        else -> null
    }

    private fun tap(text: String) {
        var v: View? = roots().firstNotNullOfOrNull { find<View>(it) { v -> v is TextView && v.text.toString() == text } }
            ?: error("no '$text' in ${screen()}")
        while (!v!!.isClickable) v = v.parent as View
        v.performClick()
        phone.follow()
    }

    /** On the edit screen: opens the name row unless open, and types [text] into its field. */
    private fun type(text: String) {
        val field = { roots().firstNotNullOfOrNull { find<EditText>(it) { v -> v is EditText } } }
        (field() ?: tap("Configuration Name").let { field()!! }).setText(text)
        phone.settle(400)
    }

    @Test
    fun listShowsSavedConfigurationsAndPullReloads() {
        openConfigurations("Alpha")
        assertTrue(screen().contains("Alpha"))
        save("Beta")
        val srl = find<SwipeRefreshLayout>(phone.current.window.decorView) { it is SwipeRefreshLayout }!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(srl)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        phone.follow()
        assertTrue(screen().containsAll(listOf("Alpha", "Beta")))
    }

    @Test
    fun createFromScratchSavesIt() {
        openConfigurations()
        tap("Add a new configuration")
        tap("Create from scratch")
        type("Alpha")
        tap("Save")
        assertEquals("Saved successfully", toast())
        assertEquals(listOf("Alpha"), saved().map { it.configName })
        assertTrue(screen().contains("Alpha"))
    }

    @Test
    fun createFromScratchRefusesBadNames() {
        openConfigurations("Alpha")
        tap("Add a new configuration")
        tap("Create from scratch")
        tap("Save")
        assertEquals("No changes", toast())
        type("ALPHA")
        tap("Save")
        assertEquals("The name must be unique", toast())
        val save = roots().firstNotNullOf { find<View>(it) { v -> v is TextView && v.text == "Save" } }
        for ((name, alpha) in listOf("Ab" to 0.5f, "Abc" to 1f, "A".repeat(30) to 0.5f, "A".repeat(29) to 1f)) {
            type(name)
            assertEquals(name, alpha, save.alpha)
        }
        type("Ab")
        tap("Save")
        assertEquals(listOf("Alpha"), saved().map { it.configName })
        type("A".repeat(29))
        tap("Save")
        assertEquals(listOf("Alpha", "A".repeat(29)), saved().map { it.configName })
    }
}
