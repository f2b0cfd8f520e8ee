/*
 * Drives the device screens under Robolectric through Phone: pairing a module, picking one so that
 * its values are read onto the detail screen, editing and writing settings, pairing with the
 * camera, and the list of known modules shown when Bluetooth stays off. Before each test a fresh
 * Phone has the EULA accepted and the Bluetooth permissions granted, then launches on Home; after
 * it the Phone is closed. waitFor polls the top window for a text, pick goes through the Devices
 * dialog to the detail screen, and selected reads the DeviceViewModel's selection.
 */
package com.quaranix.a35.scottsight.jobs

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.quaranix.a35.scottsight.activities.DeviceDetailActivity
import com.quaranix.a35.scottsight.activities.EditDeviceActivity
import com.quaranix.a35.scottsight.activities.MainActivity
import com.quaranix.a35.scottsight.databinding.ActivityDeviceDetailBinding
import com.quaranix.a35.scottsight.utils.SSSharedPreferences
import com.quaranix.a35.scottsight.utils.SSViewModelFactory
import com.quaranix.a35.scottsight.viewmodels.DeviceViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.Phone

/** The device jobs, from the app's start, against the stand-in module ("Module 1") and camera. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp") // a tall phone: every detail row is on screen
class DeviceJobsTest {
    /**
     * lateinit because home() creates a new Phone before each test.
     */
    private lateinit var phone: Phone
    /**
     * A getter, so it always reads the current Phone's first device.
     */
    private val module get() = phone.devices.first

    /** The app as a user has it: EULA accepted, Bluetooth granted, on the home grid. */
    @Before
    fun home() {
        phone = Phone()
        SSSharedPreferences.setHasUserAcceptedEula(phone.app, true)
        shadowOf(phone.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        phone.launch()
    }

    @After
    fun closeApp() = phone.close()

    /** Waits until [text] shows on top (in the dialog if one is open). */
    private fun waitFor(text: String) {
        // Up to 60 rounds of settle(500), returning as soon as the text shows in phone.top;
        // otherwise fails with all the screen's texts.
        repeat(60) { if (text in phone.texts(phone.top)) return; phone.settle(500) }
        throw AssertionError("\"$text\" not shown in ${phone.texts()}")
    }

    /** Devices (home grid): the dialog scans; the user picks the module and its detail screen opens. */
    private fun pick(name: String = "Module 1"): Activity {
        // The selection dialog may already be open (it reopens after leaving the detail screen),
        // so Devices is tapped only when it is not.
        if ("Select a device" !in phone.texts()) phone.tap("Devices")
        waitFor(name)
        // tap returns the activity it leads to; if that is not the detail screen, the message
        // names it and lists the texts.
        return phone.tap(name).also { assertTrue("${it.javaClass.simpleName}: ${phone.texts()}", it is DeviceDetailActivity) }
    }

    /**
     * The DeviceViewModel of the current activity, built by the app's factory; null once the
     * selection is cleared.
     */
    private fun selected() = ViewModelProvider(phone.current as FragmentActivity, SSViewModelFactory())[DeviceViewModel::class.java].selectedDeviceModel.value

    @Test
    fun pairNewModuleListsItByNameAndCancelDisconnects() {
        // Pairing connects and bonds the module and lists it by name; Cancel must drop the
        // connection and close the dialog.
        phone.tap("Pair New Device")
        waitFor("Module 1")
        assertTrue(module.isConnected)
        assertEquals(BluetoothDevice.BOND_BONDED, module.device.bondState)
        phone.tap("Cancel")
        assertFalse(module.isConnected)
        assertFalse("Select a device" in phone.texts())
    }

    @Test
    fun pickedModuleOpensDetailShowingItsValues() {
        val detail = pick()
        assertTrue(detail is DeviceDetailActivity)
        // name, batteries (IMD, TIC n/a), scale, view, layout, colour, brightness, auto-shutdown, TVR (pro)
        assertEquals(listOf("Module 1", "IMD:", "87%", "TIC:", "N/A", "Temperature Scale", "°C", "Temperature View", "Crosshairs",
            "Layout", "Layout 1", "Color", "Dynamic", "Brightness", "4", "Auto Shutdown (minutes)", "30", "TVR", "Off"),
            phone.texts().filter { it !in listOf("Device Details", "Pair TIC", "Battery:", "Disconnect", "Edit") })
        // The detail screen's binding is found on the first child of the content view; its
        // drawable must match the layout, view and scale shown.
        val binding = DataBindingUtil.findBinding<ActivityDeviceDetailBinding>(detail.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        assertEquals("layout_1_crosshairs_c_color", detail.resources.getResourceEntryName(binding.deviceModel!!.getDisplayImageDrawableID()!!))
    }

    @Test
    fun moduleWithFirmwareBeforeAutoShutdownIsReadWithoutIt() {
        // Set before the pick, so the read runs against firmware 1.1 and the auto-shutdown row
        // must not appear.
        module.firmware = "1.1"
        pick()
        val texts = phone.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Module 1", "87%", "°C", "Layout 1")))
        assertFalse("Auto Shutdown (minutes)" in texts)
    }

    @Test
    fun moduleThatCannotBeReadGivesErrorAndClearsSelection() {
        phone.tap("Devices")
        waitFor("Module 1")
        // millis = 0 taps without settling, so the disconnection below arrives while the read is
        // still going.
        phone.tap("Module 1", millis = 0)
        // the module goes off as it is picked
        shadowOf(module.device).bluetoothGatts.forEach { shadowOf(it).notifyDisconnection(module.address) }
        // Long enough for the app to give up on the read and report it.
        phone.settle(25_000)
        // The error toast names the module, the selection is cleared and the app is back on
        // MainActivity.
        assertEquals("Module 1 Error reading the device values", phone.toast())
        assertNull(selected())
        assertTrue(phone.current is MainActivity)
    }

    @Test
    fun detailLabelsThenBackAndUnpairDisconnectAndReturnToDevices() {
        val detail = pick()
        // The IMD label toasts the connection state and address; the TIC label toasts the camera
        // address the module holds, none paired yet.
        phone.tap("IMD:")
        assertEquals("Connected\n 00:11:22:33:44:55", phone.toast())
        phone.tap("TIC:")
        assertEquals("TIC Address: \n 00:00:00:00:00:00", phone.toast())
        // Kept so that, after going back, the test can check this very link was closed.
        var link = shadowOf(module.device).bluetoothGatts.last()
        detail.onBackPressed()
        phone.settle(1000)
        // Back from the detail screen disconnects and returns to MainActivity with the selection
        // dialog open again.
        assertTrue(phone.follow() is MainActivity)
        assertFalse(shadowOf(link).isConnected)
        assertTrue("Select a device" in phone.texts())
        pick()
        link = shadowOf(module.device).bluetoothGatts.last()
        // Disconnect also returns to MainActivity, closes the link and clears the selection.
        assertTrue(phone.tap("Disconnect") is MainActivity)
        assertFalse(shadowOf(link).isConnected)
        assertNull(selected())
    }

    @Test
    fun editAndSendWritesTheModuleAndReadingAgainShowsTheNewValues() {
        pick()
        val edit = phone.tap("Edit")
        assertTrue(edit is EditDeviceActivity)
        // Texts that start with a letter, minus the title, buttons and current values, leave the
        // row labels in screen order.
        assertEquals(listOf("Device Name", "Temperature Scale", "Temperature View", "Layout", "Color", "Brightness", "Auto Shutdown (minutes)", "TVR"),
            phone.texts().filter { it.first().isLetter() && it !in listOf("Edit Device", "Pair TIC", "Module 1", "Crosshairs", "Layout 1", "Dynamic", "Off", "Send to IMD") })
        phone.tap("Temperature Scale")
        phone.tap("°F")
        phone.tap("Device Name")
        // The name row opens a dialog with exactly one EditText, found among the views under the
        // edit window's decor view.
        phone.views(edit.window.decorView).filterIsInstance<EditText>().single().setText("Module 2")
        // Send writes the module and returns to MainActivity.
        assertTrue(phone.tap("Send to IMD") is MainActivity)
        assertEquals("Module 2", module.name)
        // Bit 2 of the option bits is the scale, the same bit that separates 0b1100 from 0b1000 in
        // ConfigurationJobsTest.
        assertEquals(1, module.optionBits shr 2 and 1) // Fahrenheit
        pick("Module 2")
        assertTrue(phone.texts().containsAll(listOf("Module 2", "°F")))
    }

    @Test
    fun sendRefusesNoChangeAndALongName() {
        pick()
        val edit = phone.tap("Edit")
        phone.tap("Send to IMD")
        assertEquals("No changes", phone.toast())
        phone.tap("Device Name")
        // "Sixteen letters!" is 16 characters: Send dims to 0.5, tapping it writes nothing and the
        // edit screen stays open.
        phone.views(edit.window.decorView).filterIsInstance<EditText>().single().setText("Sixteen letters!")
        phone.settle(500)
        assertEquals(0.5f, phone.find<TextView> { it.text == "Send to IMD" }!!.alpha)
        phone.tap("Send to IMD")
        assertEquals("Module 1", module.name)
        assertTrue(phone.current is EditDeviceActivity)
    }

    @Test
    fun pairWithCameraWritesItsAddressAndReadingAgainShowsIt() {
        pick()
        phone.tap("Pair TIC")
        // The camera's address shows once found; picking it writes the address to the module and
        // returns to MainActivity.
        waitFor("66:77:88:99:AA:BB")
        assertTrue(phone.tap("66:77:88:99:AA:BB") is MainActivity)
        assertEquals("66:77:88:99:AA:BB", module.ticPairing)
        pick()
        phone.tap("TIC:")
        // Read back from the module, the address is shown in lower case.
        assertEquals("TIC Address: \n 66:77:88:99:aa:bb", phone.toast())
    }

    @Test
    fun devicesScreenListsModulesReadBeforeAndTapShowsTheStoredModule() {
        // Back from the detail screen; Cancel then closes the reopened selection dialog.
        pick().onBackPressed()
        phone.settle(1000)
        phone.follow()
        phone.tap("Cancel")
        // Bluetooth goes off, and the user declines to turn it on again: the Devices screen shows the known modules
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        // The broadcast is how the app learns that the adapter went off.
        phone.app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        phone.settle(1000)
        phone.tap("Devices")
        // The app asks to turn Bluetooth on; the test never answers, and after 2000 ms the failure
        // toast shows.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(phone.app).nextStartedActivity.action)
        phone.settle(2000)
        assertEquals("Failed to turn on Bluetooth and location", phone.toast()) // the permissions are granted
        // The row is read from "Module 1" on: name, address, then the dates.
        val row = phone.texts().dropWhile { it != "Module 1" }
        assertEquals(listOf("Module 1", "00:11:22:33:44:55"), row.take(2))
        // Exactly two texts look like dd/dd/dddd - ..., the date added and the date last
        // connected.
        assertTrue(row.toString(), row.count { Regex("""\d\d/\d\d/\d{4} - .*""").matches(it) } == 2) // added, last connected
        // With Bluetooth off, the tap opens the detail screen from the stored module, with no
        // scan.
        val detail = phone.tap("Module 1")
        assertTrue(detail is DeviceDetailActivity)
        // the module as stored: its name, battery and settings
        assertTrue(phone.texts().toString(), phone.texts().containsAll(listOf("Module 1", "87%", "°C", "Layout 1")))
    }
}
