package com.quaranix.a35.scottsight.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quaranix.a35.scottsight.ble.BLEConnectionHelper
import com.quaranix.a35.scottsight.ble.BLEManager
import com.quaranix.a35.scottsight.data.SSDBHelper
import com.quaranix.a35.scottsight.data.database.SSDatabase
import com.quaranix.a35.scottsight.dialogfragments.DelayProgressDialog
import com.quaranix.a35.scottsight.events.BusProvider
import com.quaranix.a35.scottsight.models.ConfigurationModel
import com.quaranix.a35.scottsight.utils.DeviceAndConfigurationHelper
import com.quaranix.a35.scottsight.utils.SSSharedPreferences
import com.quaranix.a35.scottsight.utils.SSViewModelFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import start.DownloadsProvider
import start.Phone
import kotlin.concurrent.thread

/** The configuration jobs, from the app's start, on its Room database; sending goes to the stand-in module ("Module 1"). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp") // a tall phone: every detail row is on screen
class ConfigurationJobsTest {
    private lateinit var phone: Phone

    /** A fresh process: the app's singletons (database, event bus, Bluetooth managers, view models) outlive a test in this JVM. */
    @Before
    fun freshProcess() {
        SSDatabase::class.java.getDeclaredField("INSTANCE").run { isAccessible = true; (get(null) as SSDatabase?)?.close(); set(null, null) }
        BusProvider::class.java.getDeclaredField("bus").run { isAccessible = true; set(null, null) }
        runBlocking { BLEConnectionHelper.getInstance().cancelScanForDevices().join() }
        BLEManager.getInstance().run { knownDevicesMap.clear(); currentGattMap.clear() }
        SSViewModelFactory.hashMapViewModel.clear()
        phone = Phone()
    }

    /** The app's screens close. */
    @After
    fun closeApp() = phone.stack.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    /** Past the EULA and permissions as after an earlier run, with [names] saved; then Home -> Configurations. */
    private fun openConfigurations(vararg names: String) {
        shadowOf(phone.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        SSSharedPreferences.setHasUserAcceptedEula(phone.app, true)
        SSSharedPreferences.setIsFirstTimeLaunch(phone.app, false)
        names.forEach { save(it) }
        phone.launch()
        tap("Configurations")
    }

    private fun save(name: String, values: ConfigurationModel.() -> Unit = {}) =
        io { SSDBHelper.insertConfiguration(DeviceAndConfigurationHelper.getDefaultConfigurationModel().apply { configName = name; values() }) }
    private fun saved(): List<ConfigurationModel> = io { SSDBHelper.getAllConfigurations() }
    private fun <T> io(block: () -> T): T { var r: T? = null; thread { r = block() }.join(); return r!! }
    private fun values(c: ConfigurationModel) = with(c) { listOf(temperatureScale, temperatureViewType, displayLayoutType, displayColor, displayBrightness, imdAutoShutdown, TVREnabled) }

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
        var v: View? = roots().firstNotNullOfOrNull { find<View>(it) { v -> v is TextView && v.text.trim { it <= ' ' } == text } }
            ?: error("no '$text' in ${screen()}")
        while (!v!!.isClickable) v = v.parent as View
        v.performClick()
        phone.follow()
    }

    /** Types [text] into the field on screen (on the edit screen, the name row opened first). */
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
        assertEquals(values(DeviceAndConfigurationHelper.getDefaultConfigurationModel()), values(saved()[0]))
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

    /**
     * Add -> From file, and the system's document picker (which covers the app until it answers) picks [file] in
     * Downloads, written with [content] first when given.
     */
    private fun pick(file: String, content: String? = null) {
        if (content != null) DownloadsProvider.file(DownloadsProvider.uriOf(file)).writeText(content)
        tap("Add a new configuration")
        tap("Create from a file")
        val asked = shadowOf(phone.app).nextStartedActivity
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, asked.action)
        phone.stack.last().run {
            pause().stop().restart()
            shadowOf(phone.current).receiveResult(asked, Activity.RESULT_OK, Intent().setData(DownloadsProvider.uriOf(file)))
            resume()
        }
        phone.follow()
    }

    @Test
    fun createFromFileAddsItUnderAUniqueName() {
        openConfigurations("Gamma")
        pick("gamma.ssm", "Gamma,1,2,0,1,4,45,1")
        assertTrue(toast()!!.startsWith("Saved under a new name"))
        assertEquals("Gamma(1)", saved()[1].configName)
        // the file's colour 1..2 and brightness 1..5 are stored as indexes, its 45 minutes as option 3
        assertEquals(listOf(1, 2, 0, 0, 3, 3, 1), values(saved()[1]))
    }

    @Test
    fun createFromFileRefusesOtherFiles() {
        openConfigurations()
        for ((file, content, message) in listOf(Triple("a.txt", "A,1,2,0,1,4,45,1", "Invalid file selection..."),
                Triple("b.ssm", "", "The file is empty"), Triple("c.ssm", "C,1,2,0,1,4,45", "The file is corrupt"),
                Triple("d.ssm", "D,1,2,0,1,9,45,1", "The file is corrupt"))) {
            pick(file, content)
            assertEquals(file, message, toast())
        }
        assertEquals(0, saved().size)
    }

    /** Configurations -> the saved "Alpha" (°F) -> its detail screen. */
    private fun openAlpha() {
        save("Alpha") { temperatureScale = 1 }
        openConfigurations()
        tap("Alpha")
    }

    @Test
    fun viewShowsItsValues() {
        openAlpha()
        assertEquals(listOf("Configuration Details", "Alpha", "Temperature Scale", "°F", "Temperature View", "Max Temperature", "Layout", "Layout 2",
            "Color", "Fixed 256", "Brightness", "3", "Auto Shutdown (minutes)", "45", "TVR", "Off", "Options", "Send to device"), screen())
    }

    @Test
    fun editSavesToTheSameConfiguration() {
        openAlpha()
        tap("Options")
        tap("Edit configuration")
        type("Beta")
        tap("Temperature Scale")
        tap("°C")
        tap("Save")
        assertEquals("Saved successfully", toast())
        val (c) = saved()
        assertEquals(listOf("Beta", 0, 1), listOf(c.configName, c.temperatureScale, c.ID))
        assertTrue(screen().toString(), screen().containsAll(listOf("Configuration Details", "Beta", "°C")))
    }

    @Test
    fun saveAsStoresACopy() {
        openAlpha()
        tap("Options")
        tap("Save as a copy")
        type("Alpha copy")
        tap("OK")
        assertEquals(listOf("Alpha", "Alpha copy"), saved().map { it.configName })
        assertEquals(values(saved()[0]), values(saved()[1]))
    }

    @Test
    fun exportWritesAFileThatImportReadsBack() {
        openAlpha()
        tap("Options")
        tap("Export to a file")
        assertEquals("Success", toast())
        assertEquals("Alpha,1,1,1,2,3,45,0", DownloadsProvider.file(DownloadsProvider.uriOf("Alpha_Configuration.ssm")).readText())
        phone.current.onBackPressed()
        phone.follow()
        pick("Alpha_Configuration.ssm")
        assertEquals(listOf("Alpha", "Alpha(1)"), saved().map { it.configName })
        assertEquals(values(saved()[0]), values(saved()[1]))
    }

    @Test
    fun emailOffersTheFileToAnEmailApp() {
        shadowOf(phone.app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("plain/text"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "mail.Compose" } })
        openAlpha()
        tap("Options")
        tap("Send by email")
        val chooser = shadowOf(phone.app).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_SEND), listOf(chooser.action, send.action))
        val file = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("Alpha,1,1,1,2,3,45,0", phone.app.contentResolver.openInputStream(file)!!.reader().readText())
    }

    @Test
    fun deleteRemovesIt() {
        openAlpha()
        tap("Options")
        tap("Delete configuration")
        assertEquals(0, saved().size)
        assertEquals(listOf("Configurations", "Add a new configuration", "No configurations saved yet"), screen())
    }

    private fun busy() = (phone.current as FragmentActivity).supportFragmentManager.fragments.any { it is DelayProgressDialog && it.isShowing() }
    private fun module() = phone.devices.first.run { listOf(optionBits, layout, backlight, colorScheme, isConnected) }

    @Test
    fun sendFromDetailWritesTheModule() {
        openAlpha()
        assertEquals(listOf(0b10000, 0, 128, 1, false), module())
        tap("Send to device")
        tap("Module 1")
        // °F and max temperature (option bits 2, 3), layout 2, brightness 3 of 5, fixed colours; rebooted
        assertEquals(listOf(0b1100, 1, 64, 2, false), module())
        assertFalse(busy())
        assertTrue(screen().containsAll(listOf("Configuration Details", "Alpha")))
    }

    @Test
    fun saveAndSendFromEditWritesTheModule() {
        openAlpha()
        tap("Options")
        tap("Edit configuration")
        type("Beta")
        tap("Temperature Scale")
        tap("°C")
        tap("Send to IMD")
        assertEquals("Beta", saved().single().configName)
        tap("Module 1")
        assertEquals(listOf(0b1000, 1, 64, 2, false), module())
        assertFalse(busy())
        assertTrue(screen().containsAll(listOf("Configuration Details", "Beta", "°C")))
    }

    @Test
    fun saveAsRefusesBadNames() {
        openAlpha()
        tap("Options")
        tap("Save as a copy")
        for ((name, error) in listOf("alpha" to "This name is already in use", "A" to "Error", "A".repeat(31) to "Error")) {
            type(name)
            tap("OK")
            assertEquals(name, error, roots().firstNotNullOf { find<EditText>(it) { v -> v is EditText } }.error?.toString())
        }
        assertEquals(listOf("Alpha"), saved().map { it.configName })
    }
}
