@file:Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")

package devicestandin

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PERMISSION_READ
import android.bluetooth.BluetoothGattCharacteristic.PERMISSION_WRITE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_READ
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothManager

/*
 * A plain stand-in, for running the app under Robolectric, for the Bluetooth LE devices the app
 * configures: the thermal display module ("SIGHT-IMD") and the camera ("SIGHT-TIC"). It is no
 * device firmware: it speaks only what the app's own Bluetooth code asks for, on Robolectric's
 * Bluetooth shadows, and answers on the main looper as a phone's Bluetooth stack would.
 */
object StandInDevices {
    /** Places one module and one camera in range of the phone and returns them. */
    fun placeInRange(context: Context): Pair<SightModule, SightCamera> {
        val module = SightModule("00:11:22:33:44:55", "SIGHT-IMD 0001", firmware = "1.2", pro = true)
        val camera = SightCamera("66:77:88:99:AA:BB", "SIGHT-TIC 0001")
        module.placeInRange(context)
        camera.placeInRange(context)
        return module to camera
    }
}

/**
 * A device in range: its radio advertises [advertisedName] to every running LE scan every
 * [RADIO_MS] ms (main looper), and answers the phone's bond requests and bond removals with the
 * bond state broadcast, as the phone's Bluetooth stack reports them.
 */
open class StandInDevice(val address: String, val advertisedName: String) {
    protected lateinit var context: Context
    protected val main = Handler(Looper.getMainLooper())
    private val radio = Runnable { tick() }
    private var bondSeen = BluetoothDevice.BOND_NONE

    protected val manager: BluetoothManager get() = context.getSystemService(BluetoothManager::class.java)!!
    val device: BluetoothDevice get() = manager.adapter.getRemoteDevice(address)
    protected open val advertising: Boolean get() = true

    open fun placeInRange(context: Context) {
        this.context = context.applicationContext
        shadowOf(device).setName(advertisedName)
        main.removeCallbacks(radio)
        main.post(radio)
    }

    private fun tick() {
        watchBond()
        if (advertising) manager.adapter.bluetoothLeScanner?.let { scanner ->
            shadowOf(scanner).scanCallbacks.forEach {
                it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, null, -60, SystemClock.elapsedRealtimeNanos()))
            }
        }
        main.postDelayed(radio, RADIO_MS)
    }

    /** createBond / removeBond only change the shadow's bond state: the phone's side is done here. */
    private fun watchBond() {
        val state = device.bondState
        if (state != bondSeen) {
            val bonded = manager.adapter.bondedDevices.orEmpty().toMutableSet()
            if (state == BluetoothDevice.BOND_BONDED) bonded.add(device) else bonded.remove(device)
            shadowOf(manager.adapter).setBondedDevices(bonded)
            if (state == BluetoothDevice.BOND_BONDED) bondChanged(BluetoothDevice.BOND_BONDING, bondSeen)
            bondChanged(state, if (state == BluetoothDevice.BOND_BONDED) BluetoothDevice.BOND_BONDING else bondSeen)
            bondSeen = state
        }
        shadowOf(device).setCreatedBond(true) // the device accepts the next bond request
    }

    private fun bondChanged(state: Int, previous: Int) = context.sendBroadcast(
        Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
            .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state)
            .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, previous)
    )

    companion object {
        const val RADIO_MS = 250L
    }
}

/** The camera: it only advertises. */
class SightCamera(address: String, advertisedName: String) : StandInDevice(address, advertisedName)

/**
 * The display module: a GATT server with one service. Writes change its running settings;
 * COMMANDS 0xFF saves them, 0xFE reboots it (it drops the link and restarts from the saved ones).
 */
class SightModule(
    address: String,
    advertisedName: String,
    var firmware: String = "1.2",
    val pro: Boolean = true,
) : StandInDevice(address, advertisedName) {

    private data class Settings(
        var name: String, var optionBits: Int, var layout: Int, var backlight: Int,
        var colorScheme: Int, var autoShutdown: Int, var ticPairing: String,
    )

    private var saved = Settings("Module 1", 0b000010000, 0, 128, 1, 30, "00:00:00:00:00:00")
    private var live = saved.copy()
    private var link: BluetoothGatt? = null

    // The saved settings, as a later connection reads them.
    val name get() = saved.name
    val optionBits get() = saved.optionBits
    val layout get() = saved.layout
    val backlight get() = saved.backlight
    val colorScheme get() = saved.colorScheme
    val autoShutdown get() = saved.autoShutdown
    val ticPairing get() = saved.ticPairing
    var imdBattery = 87
    var ticBattery = -1
    val isConnected get() = link != null
    override val advertising get() = link == null

    override fun placeInRange(context: Context) {
        super.placeInRange(context)
        shadowOf(device).setGattConnectionInterceptor { gatt -> accept(gatt) }
    }

    /** Auto-shutdown and the pro flag came with firmware 1.2: an older module has neither characteristic. */
    private val hasAutoShutdown get() = firmware.split(".").map { it.toInt() }.let { (major, minor) -> major > 1 || major == 1 && minor >= 2 }

    /** connectGatt: the link comes up shortly after, and discovery finds the service. */
    private fun accept(gatt: BluetoothGatt) {
        val shadow = shadowOf(gatt)
        shadow.setGattCallback(Link(shadow.gattCallback))
        shadow.addDiscoverableService(BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            CHARACTERISTICS.filter { (uuid, _) -> hasAutoShutdown || uuid != AUTO_SHUTDOWN && uuid != IS_PRO_DEVICE }.forEach { (uuid, properties) ->
                addCharacteristic(BluetoothGattCharacteristic(uuid, properties, PERMISSION_READ or PERMISSION_WRITE).apply { value = ByteArray(0) })
            }
        })
        main.postDelayed({ shadow.notifyConnection(address) }, LINK_MS)
    }

    /** Stands between the shadow (which answers at once, on the caller's thread) and the app's callback. */
    private inner class Link(private val app: BluetoothGattCallback) : BluetoothGattCallback() {
        private fun later(block: () -> Unit) { main.post { block() } }

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) = later {
            if (newState == BluetoothProfile.STATE_CONNECTED) link = gatt else if (link == gatt) link = null
            listConnected(link != null)
            app.onConnectionStateChange(gatt, status, newState)
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = later { app.onServicesDiscovered(gatt, status) }

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) = later {
            characteristic.value = read(characteristic.uuid)
            app.onCharacteristicRead(gatt, characteristic, status)
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            val bytes = (characteristic.value ?: ByteArray(0)).copyOf()
            later {
                write(characteristic.uuid, bytes)
                app.onCharacteristicWrite(gatt, characteristic, status)
            }
        }
    }

    /** BluetoothManager.getConnectedDevices(GATT) lists the module while its link is up. */
    private fun listConnected(connected: Boolean) {
        val others = manager.getConnectedDevices(BluetoothProfile.GATT).filter { it != device }
        ShadowBluetoothManager.reset()
        (if (connected) others + device else others).forEach {
            shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, it)
        }
    }

    private fun read(uuid: UUID): ByteArray = when (uuid) {
        OPTION_BITS -> ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(live.optionBits).array()
        DEVICE_NAME -> live.name.toByteArray().copyOf(16)
        TIC_PAIRING -> live.ticPairing.split(":").map { it.toInt(16).toByte() }.reversed().toByteArray()
        BACKLIGHT -> byteArrayOf(live.backlight.toByte())
        COLOR_SCHEME -> byteArrayOf(live.colorScheme.toByte())
        LAYOUT -> byteArrayOf(live.layout.toByte())
        AUTO_SHUTDOWN -> byteArrayOf(live.autoShutdown.toByte())
        IMD_BATTERY -> byteArrayOf(imdBattery.toByte())
        TIC_BATTERY -> byteArrayOf(ticBattery.toByte())
        FIRMWARE_VERSION -> firmware.toByteArray()
        IS_PRO_DEVICE -> byteArrayOf(if (pro) 1 else 0)
        else -> ByteArray(0)
    }

    private fun write(uuid: UUID, bytes: ByteArray) {
        val u8 = (bytes.firstOrNull() ?: return).toInt() and 0xFF
        when (uuid) {
            OPTION_BITS -> live.optionBits = ByteBuffer.wrap(bytes.copyOf(4)).order(ByteOrder.LITTLE_ENDIAN).int
            DEVICE_NAME -> live.name = String(bytes.takeWhile { it != 0.toByte() }.toByteArray())
            TIC_PAIRING -> live.ticPairing = bytes.reversed().joinToString(":") { "%02X".format(it) }
            BACKLIGHT -> live.backlight = u8
            COLOR_SCHEME -> live.colorScheme = u8
            LAYOUT -> live.layout = u8
            AUTO_SHUTDOWN -> live.autoShutdown = u8
            COMMANDS -> when (u8) {
                0xFF -> saved = live.copy()
                0xFE -> reboot()
            }
        }
    }

    /** Unsaved settings are lost; the link drops (the device's side), and it advertises again. */
    private fun reboot() {
        live = saved.copy()
        val gatt = link ?: return
        main.postDelayed({ shadowOf(gatt).notifyDisconnection(address) }, REBOOT_MS)
    }

    companion object {
        const val LINK_MS = 50L
        const val REBOOT_MS = 300L
        private fun uuid(first8: String) = UUID.fromString("$first8-C20D-4CFC-842D-B7D2C4312E0E")
        val SERVICE = uuid("81460000")
        val OPTION_BITS = uuid("81460001")
        val DEVICE_NAME = uuid("81460002")
        val TIC_PAIRING = uuid("81460003")
        val BACKLIGHT = uuid("81460007")
        val COLOR_SCHEME = uuid("8146000A")
        val LAYOUT = uuid("8146000B")
        val AUTO_SHUTDOWN = uuid("8146000C")
        val IMD_BATTERY = uuid("81464002")
        val TIC_BATTERY = uuid("81464102")
        val FIRMWARE_VERSION = uuid("81464042")
        val IS_PRO_DEVICE = uuid("81464045")
        val COMMANDS = uuid("81468000")
        private val RW = PROPERTY_READ or PROPERTY_WRITE
        private val CHARACTERISTICS = listOf(
            OPTION_BITS to RW, DEVICE_NAME to RW, TIC_PAIRING to RW, BACKLIGHT to RW, COLOR_SCHEME to RW,
            LAYOUT to RW, AUTO_SHUTDOWN to RW, IMD_BATTERY to PROPERTY_READ, TIC_BATTERY to PROPERTY_READ,
            FIRMWARE_VERSION to PROPERTY_READ, IS_PRO_DEVICE to PROPERTY_READ, COMMANDS to PROPERTY_WRITE,
        )
    }
}
