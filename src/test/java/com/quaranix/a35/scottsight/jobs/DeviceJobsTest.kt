package com.quaranix.a35.scottsight.jobs

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.quaranix.a35.scottsight.activities.DeviceDetailActivity
import com.quaranix.a35.scottsight.activities.EditDeviceActivity
import com.quaranix.a35.scottsight.activities.MainActivity
import com.quaranix.a35.scottsight.ble.BLEConnectionHelper
import com.quaranix.a35.scottsight.ble.BLEManager
import com.quaranix.a35.scottsight.data.SSDBHelper
import com.quaranix.a35.scottsight.databinding.ActivityDeviceDetailBinding
import com.quaranix.a35.scottsight.dialogfragments.SelectOrConnectDeviceDialog
import com.quaranix.a35.scottsight.events.BusProvider
import com.quaranix.a35.scottsight.utils.SSSharedPreferences
import com.quaranix.a35.scottsight.utils.SSViewModelFactory
import com.quaranix.a35.scottsight.viewmodels.DeviceViewModel
import kotlinx.coroutines.runBlocking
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
import kotlin.concurrent.thread

/** The device jobs, from the app's start, against the stand-in module ("Module 1") and camera. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp") // a tall phone: every detail row is on screen
class DeviceJobsTest {
    private lateinit var phone: Phone
    private val module get() = phone.devices.first

    /** A fresh process (the app's singletons outlive a test in this JVM), then the app as a user has it: EULA accepted, Bluetooth granted, on the home grid. */
    @Before
    fun home() {
        runBlocking { BLEConnectionHelper.getInstance().cancelScanForDevices().join() }
        BLEManager.getInstance().knownDevicesMap.clear()
        BLEManager.getInstance().currentGattMap.clear()
        SSViewModelFactory.hashMapViewModel.clear()
        SelectOrConnectDeviceDialog.isLeavingDevicesFragment = true
        BusProvider::class.java.getDeclaredField("bus").apply { isAccessible = true }.set(null, null) // no screens of earlier tests on it
        thread { SSDBHelper.deleteAllDevices() }.join()
        phone = Phone()
        SSSharedPreferences.setHasUserAcceptedEula(phone.app, true)
        shadowOf(phone.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        phone.launch()
    }

    /** The user leaves the app (its bus and Bluetooth helpers are process-wide): a scan dialog is cancelled, the screen stops. */
    @After
    fun leave() {
        if ("Select a device" in shown()) tap("Cancel")
        phone.stack.last().pause().stop()
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The screen's window and its dialogs' windows. */
    private fun windows(): List<View> = listOf(phone.current.window.decorView) +
        (phone.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .mapNotNull { it.dialog?.window?.decorView }

    private fun shown(): List<String> = windows().flatMap { phone.texts(it) }
    private fun toasts(): List<String> = shadowOf(phone.app).shownToasts.map { (it.view as TextView).text.toString() }

    /** Taps what shows [text], as a finger does: the clickable view (or list row) under it. */
    private fun tap(text: String, settle: Boolean = true) {
        var target = windows().flatMap { views(it) }.lastOrNull { it is TextView && it.isShown && it.text.toString() == text }
            ?: throw AssertionError("\"$text\" not shown in ${shown()}")
        while (!target.hasOnClickListeners() && target.parent !is RecyclerView) target = target.parent as View
        target.performClick()
        if (settle) phone.settle(500)
    }

    /** Waits until [text] shows on top (in the dialog if one is open). */
    private fun waitFor(text: String) {
        repeat(60) { if (text in phone.texts(windows().last())) return; phone.settle(500) }
        throw AssertionError("\"$text\" not shown in ${shown()}")
    }

    /** Devices (home grid): the dialog scans; the user picks the module and its detail screen opens. */
    private fun pick(name: String = "Module 1"): Activity {
        if ("Select a device" !in shown()) tap("Devices")
        waitFor(name)
        tap(name)
        return phone.follow().also { assertTrue("${it.javaClass.simpleName}: ${shown()}", it is DeviceDetailActivity) }
    }

    private fun selected() = ViewModelProvider(phone.current as FragmentActivity, SSViewModelFactory())[DeviceViewModel::class.java].selectedDeviceModel.value

    @Test
    fun pairNewModuleListsItByNameAndCancelDisconnects() {
        tap("Pair New Device")
        waitFor("Module 1")
        assertTrue(module.isConnected)
        assertEquals(BluetoothDevice.BOND_BONDED, module.device.bondState)
        tap("Cancel")
        assertFalse(module.isConnected)
        assertFalse("Select a device" in shown())
    }

    @Test
    fun pickedModuleOpensDetailShowingItsValues() {
        val detail = pick()
        assertTrue(detail is DeviceDetailActivity)
        // name, batteries (IMD, TIC n/a), scale, view, layout, colour, brightness, auto-shutdown, TVR (pro)
        assertEquals(listOf("Module 1", "IMD:", "87%", "TIC:", "N/A", "Temperature Scale", "°C", "Temperature View", "Crosshairs",
            "Layout", "Layout 1", "Color", "Dynamic", "Brightness", "4", "Auto Shutdown (minutes)", "30", "TVR", "Off"),
            shown().filter { it !in listOf("Device Details", "Pair TIC", "Battery:", "Disconnect", "Edit") })
        val binding = DataBindingUtil.findBinding<ActivityDeviceDetailBinding>(detail.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        assertEquals("layout_1_crosshairs_c_color", detail.resources.getResourceEntryName(binding.deviceModel!!.getDisplayImageDrawableID()!!))
    }

    @Test
    fun moduleThatCannotBeReadGivesErrorAndClearsSelection() {
        tap("Devices")
        waitFor("Module 1")
        tap("Module 1", settle = false)
        // the module goes off as it is picked
        shadowOf(module.device).bluetoothGatts.forEach { shadowOf(it).notifyDisconnection(module.address) }
        phone.settle(25_000)
        assertTrue(toasts().toString(), "Module 1 Error reading the device values" in toasts())
        assertNull(selected())
        assertTrue(phone.current is MainActivity)
    }

    @Test
    fun detailLabelsThenBackAndUnpairDisconnectAndReturnToDevices() {
        val detail = pick()
        tap("IMD:")
        tap("TIC:")
        assertEquals(listOf("Connected\n 00:11:22:33:44:55", "TIC Address: \n 00:00:00:00:00:00"), toasts().takeLast(2))
        var link = shadowOf(module.device).bluetoothGatts.last()
        detail.onBackPressed()
        phone.settle(1000)
        assertTrue(phone.follow() is MainActivity)
        assertFalse(shadowOf(link).isConnected)
        assertTrue("Select a device" in shown())
        pick()
        link = shadowOf(module.device).bluetoothGatts.last()
        tap("Disconnect")
        assertTrue(phone.follow() is MainActivity)
        assertFalse(shadowOf(link).isConnected)
        assertNull(selected())
    }

    @Test
    fun editAndSendWritesTheModuleAndReadingAgainShowsTheNewValues() {
        pick()
        tap("Edit")
        val edit = phone.follow()
        assertTrue(edit is EditDeviceActivity)
        assertEquals(listOf("Device Name", "Temperature Scale", "Temperature View", "Layout", "Color", "Brightness", "Auto Shutdown (minutes)", "TVR"),
            shown().filter { it.first().isLetter() && it !in listOf("Edit Device", "Pair TIC", "Module 1", "Crosshairs", "Layout 1", "Dynamic", "Off", "Send to IMD") })
        tap("Temperature Scale")
        tap("°F")
        tap("Device Name")
        views(edit.window.decorView).filterIsInstance<EditText>().single().setText("Module 2")
        tap("Send to IMD")
        assertTrue(phone.follow() is MainActivity)
        assertEquals("Module 2", module.name)
        assertEquals(1, module.optionBits shr 2 and 1) // Fahrenheit
        pick("Module 2")
        assertTrue(shown().containsAll(listOf("Module 2", "°F")))
    }

    @Test
    fun sendRefusesNoChangeAndALongName() {
        pick()
        tap("Edit")
        val edit = phone.follow()
        tap("Send to IMD")
        assertEquals("No changes", toasts().last())
        tap("Device Name")
        views(edit.window.decorView).filterIsInstance<EditText>().single().setText("Sixteen letters!")
        phone.settle(500)
        assertEquals(0.5f, windows().flatMap { views(it) }.first { it is TextView && it.text == "Send to IMD" }.alpha)
        tap("Send to IMD")
        phone.settle(3000)
        assertEquals("Module 1", module.name)
        assertTrue(phone.current is EditDeviceActivity)
    }

    @Test
    fun pairWithCameraWritesItsAddressAndReadingAgainShowsIt() {
        pick()
        tap("Pair TIC")
        waitFor("66:77:88:99:AA:BB")
        tap("66:77:88:99:AA:BB")
        assertTrue(phone.follow() is MainActivity)
        assertEquals("66:77:88:99:AA:BB", module.ticPairing)
        pick()
        tap("TIC:")
        assertEquals("TIC Address: \n 66:77:88:99:aa:bb", toasts().last())
    }

    @Test
    fun devicesScreenListsModulesReadBeforeAndTapOpensDetail() {
        pick().onBackPressed()
        phone.settle(1000)
        phone.follow()
        tap("Cancel")
        // Bluetooth goes off, and the user declines to turn it on again: the Devices screen shows the known modules
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        phone.app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        phone.settle(1000)
        tap("Devices")
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(phone.app).nextStartedActivity.action)
        phone.settle(2000)
        val row = shown().dropWhile { it != "Module 1" }
        assertEquals(listOf("Module 1", "00:11:22:33:44:55"), row.take(2))
        assertTrue(row.toString(), row.count { Regex("""\d\d/\d\d/\d{4} - .*""").matches(it) } == 2) // added, last connected
        tap("Module 1")
        val detail = phone.follow()
        assertTrue(detail is DeviceDetailActivity)
        assertEquals("00:11:22:33:44:55", detail.intent.getStringExtra("key_selected_device_bluetooth_address"))
    }
}
