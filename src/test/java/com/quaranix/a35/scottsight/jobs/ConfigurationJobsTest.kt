/*
 * Drives the configuration screens under Robolectric through Phone, which launches the app, taps
 * views by their visible text and reports toasts and on-screen texts. A test seeds or reads the
 * database through SSDBHelper inside io, opens Home -> Configurations with openConfigurations (or
 * a detail screen with openAlpha), then acts and checks the toast, the stored rows and the screen.
 * Imports go through pick, which answers the app's own document request; the send tests compare
 * the first module's written fields before and after. Each test has its own Phone, closed after
 * it.
 */
package com.quaranix.a35.scottsight.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quaranix.a35.scottsight.data.SSDBHelper
import com.quaranix.a35.scottsight.dialogfragments.DelayProgressDialog
import com.quaranix.a35.scottsight.models.ConfigurationModel
import com.quaranix.a35.scottsight.utils.DeviceAndConfigurationHelper
import com.quaranix.a35.scottsight.utils.SSSharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.DownloadsProvider
import start.Phone
import kotlin.concurrent.thread

/** The configuration jobs, from the app's start, on its Room database; sending goes to the stand-in module ("Module 1"). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp") // a tall phone: every detail row is on screen
class ConfigurationJobsTest {
    /**
     * JUnit builds a new instance for each test method, so each test starts with a fresh Phone
     * that closeApp shuts down after it.
     */
    private val phone = Phone()

    @After
    fun closeApp() = phone.close()

    /** Past the EULA and permissions as after an earlier run, with [names] saved; then Home -> Configurations. */
    private fun openConfigurations(vararg names: String) {
        // The permissions and both preferences are set before launch(), so the app opens straight
        // on Home and the Configurations tile can be tapped at once.
        shadowOf(phone.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        SSSharedPreferences.setHasUserAcceptedEula(phone.app, true)
        SSSharedPreferences.setIsFirstTimeLaunch(phone.app, false)
        // These rows are saved before launch, so the list's first load holds them; rows saved
        // later show only after a reload (see listShowsSavedConfigurationsAndPullReloads).
        names.forEach { save(it) }
        phone.launch()
        phone.tap("Configurations")
    }

    /**
     * Builds the default model, names it, then runs values on it, so a caller can override single
     * fields; openAlpha sets temperatureScale = 1 this way.
     */
    private fun save(name: String, values: ConfigurationModel.() -> Unit = {}) =
        io { SSDBHelper.insertConfiguration(DeviceAndConfigurationHelper.getDefaultConfigurationModel().apply { configName = name; values() }) }
    private fun saved(): List<ConfigurationModel> = io { SSDBHelper.getAllConfigurations() }
    /**
     * Runs the block on a new thread and joins it, which keeps database calls off the test's main
     * thread (Room refuses main-thread queries unless allowed); join also makes r visible here. If
     * the block throws or returns null, r stays null and the !! fails.
     */
    private fun <T> io(block: () -> T): T { var r: T? = null; thread { r = block() }.join(); return r!! }
    /**
     * The seven settings only, without name and ID, so a copy or an import compares equal to the
     * configuration it came from.
     */
    private fun values(c: ConfigurationModel) = with(c) { listOf(temperatureScale, temperatureViewType, displayLayoutType, displayColor, displayBrightness, imdAutoShutdown, TVREnabled) }

    /** Types [text] into the field on screen (on the edit screen, the name row opened first). */
    private fun type(text: String) {
        (phone.find<EditText>() ?: phone.tap("Configuration Name").let { phone.find<EditText>()!! }).setText(text)
        // Lets the screen react to the new text before the next tap or assertion; the Save alpha
        // checks below read the result.
        phone.settle(400)
    }

    @Test
    fun listShowsSavedConfigurationsAndPullReloads() {
        openConfigurations("Alpha")
        assertTrue(phone.texts().contains("Alpha"))
        save("Beta")
        // Beta was saved after the list loaded, so the test fires the refresh listener, taken by
        // reflection from SwipeRefreshLayout's private mListener field, instead of performing a
        // swipe gesture.
        val srl = phone.find<SwipeRefreshLayout>()!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(srl)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        phone.follow()
        assertTrue(phone.texts().containsAll(listOf("Alpha", "Beta")))
    }

    @Test
    fun createFromScratchSavesIt() {
        openConfigurations()
        phone.tap("Add a new configuration")
        phone.tap("Create from scratch")
        type("Alpha")
        phone.tap("Save")
        assertEquals("Saved successfully", phone.toast())
        assertEquals(listOf("Alpha"), saved().map { it.configName })
        // A configuration made from scratch must carry the default model's seven values.
        assertEquals(values(DeviceAndConfigurationHelper.getDefaultConfigurationModel()), values(saved()[0]))
        assertTrue(phone.texts().contains("Alpha"))
    }

    @Test
    fun createFromScratchRefusesBadNames() {
        openConfigurations("Alpha")
        phone.tap("Add a new configuration")
        phone.tap("Create from scratch")
        // Save with no name typed is refused as "No changes"; the name check ignores case, so
        // ALPHA clashes with the saved Alpha.
        phone.tap("Save")
        assertEquals("No changes", phone.toast())
        type("ALPHA")
        phone.tap("Save")
        assertEquals("The name must be unique", phone.toast())
        val save = phone.find<TextView> { it.text == "Save" }!!
        // The Save label's alpha tells whether the typed name is accepted: 0.5 for 1 or 31
        // letters, 1 for 2 or 30, so the accepted lengths as tested run from 2 to 30.
        for ((name, alpha) in listOf("A" to 0.5f, "Ab" to 1f, "A".repeat(31) to 0.5f, "A".repeat(30) to 1f)) {
            type(name)
            assertEquals(name, alpha, save.alpha)
        }
        // Tapping the dimmed Save with "A" must store nothing; the later "Ab" is stored behind
        // Alpha.
        type("A")
        phone.tap("Save")
        assertEquals(listOf("Alpha"), saved().map { it.configName })
        type("Ab")
        phone.tap("Save")
        assertEquals(listOf("Alpha", "Ab"), saved().map { it.configName })
    }

    /**
     * Add -> From file, and the system's document picker (which covers the app until it answers) picks [file] in
     * Downloads, written with [content] first when given.
     */
    private fun pick(file: String, content: String? = null) {
        // Without content the file already in Downloads is used as is, which lets the export test
        // import what the app wrote.
        if (content != null) DownloadsProvider.file(DownloadsProvider.uriOf(file)).writeText(content)
        phone.tap("Add a new configuration")
        phone.tap("Create from a file")
        // The app asks for the file with ACTION_OPEN_DOCUMENT; the test checks that request and
        // then answers it itself.
        val asked = shadowOf(phone.app).nextStartedActivity
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, asked.action)
        // The picker covers the app, so the activity is paused, stopped and restarted, receives
        // the chosen file's URI as the result, and is resumed only then, the order in which a real
        // picker would return.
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
        // The line holds a name and seven values; Gamma is already taken, so the import is stored
        // second, as Gamma(1).
        pick("gamma.ssm", "Gamma,1,2,0,1,4,45,1")
        assertTrue(phone.toast()!!.startsWith("Saved under a new name"))
        assertEquals("Gamma(1)", saved()[1].configName)
        // the file's colour 1..2 and brightness 1..5 are stored as indexes, its 45 minutes as option 3
        assertEquals(listOf(1, 2, 0, 0, 3, 3, 1), values(saved()[1]))
    }

    @Test
    fun createFromFileRefusesOtherFiles() {
        openConfigurations()
        // One rejection each: a .txt file, an empty file, a line with seven fields instead of
        // eight, and a brightness of 9.
        for ((file, content, message) in listOf(Triple("a.txt", "A,1,2,0,1,4,45,1", "Invalid file selection..."),
                Triple("b.ssm", "", "The file is empty"), Triple("c.ssm", "C,1,2,0,1,4,45", "The file is corrupt"),
                Triple("d.ssm", "D,1,2,0,1,9,45,1", "The file is corrupt"))) {
            pick(file, content)
            // The file name is the assertion message, so a failure shows which case broke.
            assertEquals(file, message, phone.toast())
        }
        // None of the four rejected files may leave a row behind.
        assertEquals(0, saved().size)
    }

    /** Configurations -> the saved "Alpha" (°F) -> its detail screen. */
    private fun openAlpha() {
        // temperatureScale 1 is the one value changed from the defaults; the detail screen shows
        // it as °F.
        save("Alpha") { temperatureScale = 1 }
        openConfigurations()
        phone.tap("Alpha")
    }

    @Test
    fun viewShowsItsValues() {
        openAlpha()
        // Texts in screen order: labels and values alternate, ending with the Options and Send to
        // device buttons.
        assertEquals(listOf("Configuration Details", "Alpha", "Temperature Scale", "°F", "Temperature View", "Max Temperature", "Layout", "Layout 2",
            "Color", "Fixed 256", "Brightness", "3", "Auto Shutdown (minutes)", "45", "TVR", "Off", "Options", "Send to device"), phone.texts())
    }

    @Test
    fun editSavesToTheSameConfiguration() {
        openAlpha()
        phone.tap("Options")
        phone.tap("Edit configuration")
        type("Beta")
        phone.tap("Temperature Scale")
        phone.tap("°C")
        phone.tap("Save")
        assertEquals("Saved successfully", phone.toast())
        // Destructuring takes the first row; the edit must not add a second one.
        val (c) = saved()
        // The edit changes the name and the scale (°C is 0) in place and keeps the ID, 1, of the
        // row it started from.
        assertEquals(listOf("Beta", 0, 1), listOf(c.configName, c.temperatureScale, c.ID))
        assertTrue(phone.texts().toString(), phone.texts().containsAll(listOf("Configuration Details", "Beta", "°C")))
    }

    @Test
    fun saveAsStoresACopy() {
        openAlpha()
        phone.tap("Options")
        phone.tap("Save as a copy")
        type("Alpha copy")
        phone.tap("OK")
        assertEquals(listOf("Alpha", "Alpha copy"), saved().map { it.configName })
        // The copy goes in under the new name with the same seven values as the original.
        assertEquals(values(saved()[0]), values(saved()[1]))
    }

    @Test
    fun exportWritesAFileThatImportReadsBack() {
        openAlpha()
        phone.tap("Options")
        phone.tap("Export to a file")
        assertEquals("Success", phone.toast())
        // The exported line follows the import format: name, scale, view, layout, colour,
        // brightness, minutes, TVR.
        assertEquals("Alpha,1,1,1,2,3,45,0", DownloadsProvider.file(DownloadsProvider.uriOf("Alpha_Configuration.ssm")).readText())
        // Back to the list, where pick taps "Add a new configuration".
        phone.current.onBackPressed()
        phone.follow()
        pick("Alpha_Configuration.ssm")
        // Importing its own export clashes with Alpha, so it comes back as Alpha(1) with identical
        // values: export and import round-trip.
        assertEquals(listOf("Alpha", "Alpha(1)"), saved().map { it.configName })
        assertEquals(values(saved()[0]), values(saved()[1]))
    }

    @Test
    fun emailOffersTheFileToAnEmailApp() {
        // Registers a handler for ACTION_SEND with type plain/text, so the share the app starts
        // finds an email app to resolve it.
        shadowOf(phone.app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("plain/text"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "mail.Compose" } })
        openAlpha()
        phone.tap("Options")
        phone.tap("Send by email")
        val chooser = shadowOf(phone.app).nextStartedActivity
        // The chooser wraps the send intent in EXTRA_INTENT; the attachment travels as an
        // EXTRA_STREAM URI, read back below through the content resolver.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_SEND), listOf(chooser.action, send.action))
        val file = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("Alpha,1,1,1,2,3,45,0", phone.app.contentResolver.openInputStream(file)!!.reader().readText())
    }

    @Test
    fun deleteRemovesIt() {
        openAlpha()
        phone.tap("Options")
        phone.tap("Delete configuration")
        assertEquals(0, saved().size)
        // With its only configuration deleted, the app is back on the empty list.
        assertEquals(listOf("Configurations", "Add a new configuration", "No configurations saved yet"), phone.texts())
    }

    /**
     * True while a DelayProgressDialog is showing in the current activity; the send tests require
     * it to be gone once the write ends.
     */
    private fun busy() = (phone.current as FragmentActivity).supportFragmentManager.fragments.any { it is DelayProgressDialog && it.isShowing() }
    /**
     * The first module's fields a send writes, followed by whether it is still connected.
     */
    private fun module() = phone.devices.first.run { listOf(optionBits, layout, backlight, colorScheme, isConnected) }

    @Test
    fun sendFromDetailWritesTheModule() {
        openAlpha()
        // The module's own values before anything is sent, and no connection yet.
        assertEquals(listOf(0b10000, 0, 128, 1, false), module())
        phone.tap("Send to device")
        phone.tap("Module 1")
        // °F and max temperature (option bits 2, 3), layout 2, brightness 3 of 5, fixed colours; rebooted
        assertEquals(listOf(0b1100, 1, 64, 2, false), module())
        assertFalse(busy())
        assertTrue(phone.texts().containsAll(listOf("Configuration Details", "Alpha")))
    }

    @Test
    fun saveAndSendFromEditWritesTheModule() {
        openAlpha()
        phone.tap("Options")
        phone.tap("Edit configuration")
        type("Beta")
        phone.tap("Temperature Scale")
        phone.tap("°C")
        // "Send to IMD" saves first: the stored name is already Beta before a module is picked.
        phone.tap("Send to IMD")
        assertEquals("Beta", saved().single().configName)
        phone.tap("Module 1")
        // Same as the detail send except option bit 2 is clear, 0b1000 against 0b1100, because the
        // scale is now °C.
        assertEquals(listOf(0b1000, 1, 64, 2, false), module())
        assertFalse(busy())
        assertTrue(phone.texts().containsAll(listOf("Configuration Details", "Beta", "°C")))
    }

    @Test
    fun saveAsRefusesBadNames() {
        openAlpha()
        phone.tap("Options")
        phone.tap("Save as a copy")
        // Save-as errors appear on the name field: "alpha" clashes with Alpha ignoring case, and 1
        // or 31 letters give "Error".
        for ((name, error) in listOf("alpha" to "This name is already in use", "A" to "Error", "A".repeat(31) to "Error")) {
            type(name)
            phone.tap("OK")
            assertEquals(name, error, phone.find<EditText>()!!.error?.toString())
        }
        // No refused name may reach the database.
        assertEquals(listOf("Alpha"), saved().map { it.configName })
    }
}
