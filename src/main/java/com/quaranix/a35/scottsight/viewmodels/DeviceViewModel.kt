/*
 * The view model drives Bluetooth LE exchanges with a connected device over a single GATT service.
 * It can read the device's configuration characteristics into a DeviceModel, write the
 * configuration back, or send only the pairing address. Each exchange is a chain of suspend calls
 * on bleManager, and the first null or non-SUCCESS result ends the chain with false. Every write
 * chain finishes with a save command and then a reboot command on the commands characteristic. A
 * successful full read also stores the device in the local database on the IO dispatcher.
 */
package com.quaranix.a35.scottsight.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.quaranix.a35.scottsight.ble.BLEManager
import com.quaranix.a35.scottsight.ble.BTConstants
import com.quaranix.a35.scottsight.data.SSDBHelper
import com.quaranix.a35.scottsight.extensions.bleManagerProvider
import com.quaranix.a35.scottsight.helpers.FeatureHelper
import com.quaranix.a35.scottsight.models.DeviceModel
import com.quaranix.a35.scottsight.utils.DateTimeHelper
import com.quaranix.a35.scottsight.utils.toFirmwareVersion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("MemberVisibilityCanBePrivate")
class DeviceViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built from the simple class name, so it reads "scs_DeviceViewModel".
     */
    val classTag = "scs_${DeviceViewModel::class.java.simpleName}"
    /**
     * Supplied through the bleManagerProvider property delegate; every read and write in this
     * class goes through it.
     */
    val bleManager: BLEManager by bleManagerProvider()

    /**
     * Starts as null and is changed through updateSelectedDevice.
     */
    var selectedDeviceModel = MutableLiveData<DeviceModel?>(null)
    val isConfigMode = MutableLiveData(false)
    val isBusy = MutableLiveData(false)

    /**
     * Sends the current TIC pairing address to the connected device, then saves and reboots it.
     *
     * @param device The currently connected device
     * @return True if all characteristics were written to successfully
     */
    suspend fun sendTICToConnectedDevice(device: DeviceModel): Boolean {
        // The connection is checked up front so nothing is written to a device that is not
        // connected.
        if (!bleManager.getIsDeviceConnected(device)) {
            return false
        }

        val addressResult = bleManager.sendValuesToConnectedDevice(
            device, BTConstants.IMD_SERVICE_UUID, BTConstants.IMD_TIC_PAIRING,
            device.getTicPairingAddressBytes()
        )
        // The safe call makes a null result compare unequal to SUCCESS, so a missing result also
        // returns false. Because this check comes first, a failed address write means no save or
        // reboot is ever sent.
        if (addressResult?.status != BLEManager.ReadWriteStatusCode.SUCCESS) {
            return false
        }

        val saveResult = bleManager.sendValuesToConnectedDevice(
            device, BTConstants.IMD_SERVICE_UUID, BTConstants.IMD_COMMANDS,
            byteArrayOf(BTConstants.IMD_SAVE.toByte())
        )
        // The reboot is sent only after the save succeeds.
        if (saveResult?.status != BLEManager.ReadWriteStatusCode.SUCCESS) {
            return false
        }

        val rebootResult = bleManager.sendValuesToConnectedDevice(
            device, BTConstants.IMD_SERVICE_UUID, BTConstants.IMD_COMMANDS,
            byteArrayOf(BTConstants.IMD_REBOOT.toByte())
        )

        // Only the reboot write's status decides the result here, because every earlier write has
        // already succeeded by this point.
        return rebootResult?.status == BLEManager.ReadWriteStatusCode.SUCCESS
    }

    /**
     * Reads all configurable values from the connected device and updates the values for the
     * provided [device] object
     *
     * @param device The connected device
     * @return True if the device was updated successfully; False on read/write errors
     */
    suspend fun readAllIMDCharacteristics(device: DeviceModel): Boolean {
        // Firmware is read first because its version decides whether the pro-device and
        // auto-shutdown characteristics are read at all.
        val firmwareResult = bleManager.readValuesFromConnectedDevice(
            device, BTConstants.IMD_SERVICE_UUID, BTConstants.IMD_FIRMWARE_VERSION
        )
        if (firmwareResult?.status != BLEManager.ReadWriteStatusCode.SUCCESS) {
            return false
        }

        // Availability depends on the device type and the version string converted from the
        // firmware bytes just read. The status check above smart-casts firmwareResult to non-null,
        // so only its value can be null here.
        val hasAutoShutdownFeature = FeatureHelper.getInstance(device.deviceType).getIsAutoShutdownFeatureAvailable(firmwareResult.value?.toFirmwareVersion() ?: "")

        // Stays null unless the firmware just read has the auto-shutdown feature and the read succeeds.
        var isProDeviceValue: ByteArray? = null

        if (hasAutoShutdownFeature) {
            // This read happens only when the feature is available, and its failure aborts the
            // whole read like any required characteristic.
            val isProDeviceResult = bleManager.readValuesFromConnectedDevice(
                device, BTConstants.IMD_SERVICE_UUID, BTConstants.IMD_IS_PRO_DEVICE
            )
            if (isProDeviceResult?.status != BLEManager.ReadWriteStatusCode.SUCCESS) {
                return false
            }
            isProDeviceValue = isProDeviceResult.value
        }

        // The remaining reads run one at a time and stop at the first failure. The device object
        // is changed only in the final update call, so a failed read part-way through leaves it
        // untouched.
        val deviceNameResult = bleManager.readValuesFromConnectedDevice(
            device, BTConstants.IMD_SERVICE_UUID, BTConstants.IMD_DEVICE_NAME
        )
        if (deviceNameResult?.status != BLEManager.ReadWriteStatusCode.SUCCESS) {
            return false
        }

        val optionBitsResult = bleManager.readValuesFromConnectedDevice(
            device, BTConstants.IMD_SERVICE_UUID, BTConstants.IMD_OPTION_BITS
        )
        if (optionBitsResult?.status != BLEManager.ReadWriteStatusCode.SUCCESS) {
            return false
        }

        val layoutResult = bleManager.readValuesFromConnectedDevice(
            device, BTConstants.IMD_SERVICE_UUID, BTConstants.IMD_LAYOUT
        )
        if (layoutResult?.status != BLEManager.ReadWriteStatusCode.SUCCESS) {
            return false
        }

        val backlightResult = bleManager.readValuesFromConnectedDevice(
            device, BTConstants.IMD_SERVICE_UUID, BTConstants.IMD_BACKLIGHT
        )
        if (backlightResult?.status != BLEManager.ReadWriteStatusCode.SUCCESS) {
            return false
        }

        val colorSchemeResult = bleManager.readValuesFromConnectedDevice(
            device, BTConstants.IMD_SERVICE_UUID, BTConstants.IMD_COLOR_SCHEME
        )

        if (colorSchemeResult?.status != BLEManager.ReadWriteStatusCode.SUCCESS) {
            return false
        }

        val batteryLevelResult = bleManager.readValuesFromConnectedDevice(
            device, BTConstants.IMD_SERVICE_UUID, BTConstants.IMD_BATTERY_LEVEL
        )
        if (batteryLevelResult?.status != BLEManager.ReadWriteStatusCode.SUCCESS) {
            return false
        }

        // This TIC battery read uses the same IMD service UUID as the other reads.
        val ticBatteryLevelResult = bleManager.readValuesFromConnectedDevice(
            device, BTConstants.IMD_SERVICE_UUID, BTConstants.TIC_BATTERY_LEVEL
        )
        if (ticBatteryLevelResult?.status != BLEManager.ReadWriteStatusCode.SUCCESS) {
            return false
        }

        val ticPairingResult = bleManager.readValuesFromConnectedDevice(
            device, BTConstants.IMD_SERVICE_UUID, BTConstants.IMD_TIC_PAIRING
        )
        if (ticPairingResult?.status != BLEManager.ReadWriteStatusCode.SUCCESS) {
            return false
        }

        // Gated by the same feature flag as the pro-device read. Both are skipped together, or
        // both are read and must succeed.
        var autoShutdownValue: ByteArray? = null
        if (hasAutoShutdownFeature) {
            val autoShutdownResult = bleManager.readValuesFromConnectedDevice(
                device, BTConstants.IMD_SERVICE_UUID, BTConstants.IMD_AUTO_SHUTDOWN
            )
            if (autoShutdownResult?.status != BLEManager.ReadWriteStatusCode.SUCCESS) {
                return false
            }
            autoShutdownValue = autoShutdownResult.value
        }

        // The pro-device and auto-shutdown values are not checked here and may reach
        // updateValuesFromBytes as null; both are always null when the auto-shutdown feature is
        // unavailable.
        if (firmwareResult.value != null && deviceNameResult.value != null &&
            optionBitsResult.value != null && layoutResult.value != null &&
            backlightResult.value != null && colorSchemeResult.value != null &&
            batteryLevelResult.value != null && ticBatteryLevelResult.value != null &&
            ticPairingResult.value != null
        ) {
            // The null checks smart-cast each value to non-null. The device is stored only when
            // updateValuesFromBytes returns true, and the method waits for that database work
            // before it returns that same result.
            return device.updateValuesFromBytes(
                isProDeviceValue, firmwareResult.value, deviceNameResult.value,
                optionBitsResult.value, layoutResult.value, backlightResult.value,
                colorSchemeResult.value, batteryLevelResult.value, ticBatteryLevelResult.value,
                autoShutdownValue, ticPairingResult.value
            ).also { if (it) storeReadDevice(device) }
        }

        // Reached when every read reported SUCCESS but at least one required value came back null.
        return false
    }

    /**
     * Stores a device just read as a known device, with this connection as its last-connected
     * date; the date it was first stored is kept.
     */
    private suspend fun storeReadDevice(device: DeviceModel) = withContext(Dispatchers.IO) {
        // The timestamp is set before the lookup so it can double as the added date for a device
        // not yet stored.
        device.dateLastConnectedStr = DateTimeHelper.nowTimeStamp
        // Example: on a device's first read both dates equal now; on a later read the stored added
        // date is kept while the last-connected date moves to now.
        device.dateAddedStr = SSDBHelper.getDeviceByBluetoothID(device.bluetoothAddress)?.dateAddedStr ?: device.dateLastConnectedStr
        // Called for new and already-known devices alike, with the dates set above.
        SSDBHelper.insertDevice(device)
    }

    /**
     * Updates the selected device being configured
     *
     * @param newDeviceModel The device to select
     */
    fun updateSelectedDevice(newDeviceModel: DeviceModel?) {
        // postValue lets this be called from any thread. Observers get the value later on the main
        // thread, and only the last of several quick posts may be delivered.
        selectedDeviceModel.postValue(newDeviceModel)
    }

    /**
     * Sends the currently configurable values to the device by writing the values to the config
     * characteristics on the GATT server.
     *
     * @param device The currently connected device
     * @return True if the values were saved successfully. False on read/write errors.
     */
    suspend fun sendIMDValuesToDevice(device: DeviceModel): Boolean {
        // As with the pairing write, nothing is sent unless the device is reported connected.
        if (!bleManager.getIsDeviceConnected(device)) {
            return false
        }

        // Written in a fixed order: name, option bits, layout, backlight, color scheme, then
        // auto-shutdown. Each value comes from the device's own byte getters, so the model must
        // already hold the values to send.
        val deviceNameResult = bleManager.sendValuesToConnectedDevice(
            device, BTConstants.IMD_SERVICE_UUID, BTConstants.IMD_DEVICE_NAME,
            device.getDeviceNameBytes()
        )
        if (deviceNameResult?.status != BLEManager.ReadWriteStatusCode.SUCCESS) {
            return false
        }

        val modelBitsResult = bleManager.sendValuesToConnectedDevice(
            device, BTConstants.IMD_SERVICE_UUID, BTConstants.IMD_OPTION_BITS,
            device.getOptionBytes()
        )
        if (modelBitsResult?.status != BLEManager.ReadWriteStatusCode.SUCCESS) {
            return false
        }

        val layoutResult = bleManager.sendValuesToConnectedDevice(
            device, BTConstants.IMD_SERVICE_UUID, BTConstants.IMD_LAYOUT,
            device.getDisplayLayoutTypeBytes()
        )
        if (layoutResult?.status != BLEManager.ReadWriteStatusCode.SUCCESS) {
            return false
        }

        val backlightResult = bleManager.sendValuesToConnectedDevice(
            device, BTConstants.IMD_SERVICE_UUID, BTConstants.IMD_BACKLIGHT,
            device.getBrightnessBytes()
        )
        if (backlightResult?.status != BLEManager.ReadWriteStatusCode.SUCCESS) {
            return false
        }

        val colorSchemeResult = bleManager.sendValuesToConnectedDevice(
            device, BTConstants.IMD_SERVICE_UUID, BTConstants.IMD_COLOR_SCHEME,
            device.getDisplayColorBytes()
        )
        if (colorSchemeResult?.status != BLEManager.ReadWriteStatusCode.SUCCESS) {
            return false
        }

        // The gate uses the model's own feature check rather than a fresh firmware read, so it
        // reflects whatever state the model holds.
        if (device.isAutoShutdownFeatureAvailable()) {
            val autoShutdownResult = bleManager.sendValuesToConnectedDevice(
                device, BTConstants.IMD_SERVICE_UUID, BTConstants.IMD_AUTO_SHUTDOWN,
                device.getAutoShutdownBytes()
            )
            if (autoShutdownResult?.status != BLEManager.ReadWriteStatusCode.SUCCESS) {
                return false
            }
        }

        // Save runs only after every configuration write succeeds, so the device is never told to
        // persist a partly written configuration.
        val saveResult = bleManager.sendValuesToConnectedDevice(
            device, BTConstants.IMD_SERVICE_UUID, BTConstants.IMD_COMMANDS,
            byteArrayOf(BTConstants.IMD_SAVE.toByte())
        )
        if (saveResult?.status != BLEManager.ReadWriteStatusCode.SUCCESS) {
            return false
        }

        // The reboot follows a successful save.
        val rebootResult = bleManager.sendValuesToConnectedDevice(
            device, BTConstants.IMD_SERVICE_UUID, BTConstants.IMD_COMMANDS,
            byteArrayOf(BTConstants.IMD_REBOOT.toByte())
        )
        // A true result means every write in the chain, including the reboot command, reported
        // SUCCESS.
        return rebootResult?.status == BLEManager.ReadWriteStatusCode.SUCCESS
    }
}
