package com.quaranix.a35.scottsight.ble

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.quaranix.a35.scottsight.application.BaseFlavorApplication
import com.quaranix.a35.scottsight.extensions.appContext
import com.quaranix.a35.scottsight.extensions.isBluetoothEnabled
import com.quaranix.a35.scottsight.extensions.isLocationRequiredForBleScan
import com.quaranix.a35.scottsight.extensions.hasDeviceBluetoothConnectPermission
import com.quaranix.a35.scottsight.extensions.hasDeviceBluetoothScanPermission
import com.quaranix.a35.scottsight.extensions.logd
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.extensions.logi
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.models.DeviceModel
import com.quaranix.a35.scottsight.utils.SSGlobals
import com.quaranix.universal.ble.CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR_UUID
import com.quaranix.universal.ble.TIMEOUT_READ_WRITE_WAIT_FOR_FIRST_ATTEMPT_WITH_BONDING_MS
import com.quaranix.universal.ble.BluetoothResult

import java.util.UUID

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Single entry point for Bluetooth Low Energy (BLE) interaction
 *
 * This class follows the Singleton code pattern, so please obtain an instance of this class using [BLEManager.getInstance]
 *
 * This class facilitates the discovery of nearby devices and
 * abstracts away some of the complexities of the Android Gatt API
 *
 */
class BLEManager {

    companion object {
        val classTag = "scs_${BLEManager::class.java.simpleName}"

        /**
         * Both chunkSize and desiredChunkSize start from this value of 128.
         */
        val MAX_CHUNK_SIZE = 128

        @Volatile
        internal var INSTANCE: BLEManager? = null

        // If making changes to the chunk size, leave MAX_CHUNK_SIZE at 128 to keep the original behaviour
        @Suppress("MemberVisibilityCanBePrivate")
        var chunkSize = MAX_CHUNK_SIZE

        @Suppress("MemberVisibilityCanBePrivate")
        var desiredChunkSize = MAX_CHUNK_SIZE

        val VALID_DEVICES = arrayListOf("SIGHT-IMD", "SIGHT-TIC")

        // Locks on the class object instead of this companion, so that other code synchronizing
        // on the companion does not interfere with instance creation
        fun getInstance(): BLEManager {
            val instance =
                INSTANCE ?: synchronized(BLEManager::class.java) {
                    // Checked again inside the lock so two threads racing past the first check
                    // still create only one instance.
                    INSTANCE ?: BLEManager().also { INSTANCE = it }
                }

            return instance
        }


        internal fun handleScanResult(
            shouldFilterOutDuplicateDevices: Boolean,
            manager: BLEManager,
            isTicScanning: Boolean,
            scanCallback: IScanListener?,
            result: ScanResult
        ) {
            // When filtering, an address seen since the last scan start or cancel gets no callback
            // at all.
            if (shouldFilterOutDuplicateDevices && manager.discoveredDeviceAddresses.contains(result.device.address)) {
                logd(manager, "[SKIPPED] ${result.device?.address} BLE Duplicate scan result skipping callback")
                return
            }

            val targetDeviceName = if (isTicScanning) {
                BTConstants.TIC_DEVICES
            } else {
                BTConstants.IMD_DEVICES
            }


            // Case-insensitive substring match on the advertised name. A device with no name never
            // matches.
            val deviceNameFilterExists = result.device.name?.contains(targetDeviceName, true) == true

            if (deviceNameFilterExists) {
                // Get the device from the result
                val foundDevice = result.device

                // Check if it's unique using the manager
                val knownDeviceMap = manager.knownDevicesMap

                // Duplicate results are not filtered out on this path
                if (!shouldFilterOutDuplicateDevices) {
                    foundDevice?.let {
                        // Check if it's unique
                        val deviceModel: DeviceModel?
                        // check to see other known devices in the knownDevicesMap
                        if (knownDeviceMap.containsKey(it.address)) {
                            // An existing model is reused so its state, such as the temporarily
                            // ignored flag, carries over between scan results.
                            deviceModel = knownDeviceMap[it.address]
                        } else {
                            deviceModel = DeviceModel(it)
                            knownDeviceMap[it.address] = deviceModel
                        }

                        // notify the scan listener of the found device
                        deviceModel?.let { safeDevice ->
                            val isTemporarilyIgnored = synchronized(manager.tempListLock) {
                                safeDevice.isTemporarilyIgnored
                            }
                            if (!isTemporarilyIgnored) {
                                scanCallback?.onScannerResult(safeDevice)
                            } else {
                                loge(
                                    it,
                                    manager.classTag,
                                    "[SKIPPED] ${safeDevice.bestAvailableName
                                    } or ${result.device.name} ghost result came back in a scan while it is likely still disconnected, so skip handling"
                                )
                            }
                        }
                    }

                } else {
                    foundDevice ?: return

                    // This triggers on unique device
                    val isNewDeviceFound =
                        !manager.discoveredDeviceAddresses.contains(foundDevice.address)

                    // The address is recorded before the callback, so later results for it take
                    // the skip branch below.
                    if (isNewDeviceFound) {
                        // Add the device to unique devices set
                        manager.discoveredDeviceAddresses.add(result.device.address)
                        logi(
                            foundDevice,
                            manager.classTag,
                            "${result.device.address} Adding Device to discoveredDeviceAddresses"
                        )

                        val deviceModel: DeviceModel?
                        // check to see other known devices in the knownDevicesMap
                        if (knownDeviceMap.containsKey(foundDevice.address)) {
                            deviceModel = knownDeviceMap[foundDevice.address]
                        } else {
                            deviceModel = DeviceModel(foundDevice)
                            knownDeviceMap[foundDevice.address] = deviceModel
                        }

                        deviceModel?.let { safeDevice ->
                            logi(
                                foundDevice,
                                manager.classTag,
                                "${safeDevice.bestAvailableName} BLE Unique Device Match Found with address: ${result.device.address} and name: ${result.device.name}"
                            )

                            val isTemporarilyIgnored = synchronized(manager.tempListLock) {
                                safeDevice.isTemporarilyIgnored
                            }
                            if (!isTemporarilyIgnored) {
                                scanCallback?.onScannerResult(safeDevice)
                            } else {
                                logd(
                                    foundDevice,
                                    manager.classTag,
                                    "[SKIPPED] ${safeDevice.bestAvailableName
                                    } ghost result came back in a scan while it is likely still disconnected, so skip handling"
                                )
                            }
                        }


                    } else {
                        // Built only to get a readable name for the log. knownDevicesMap is left
                        // untouched on this path.
                        val deviceModel = DeviceModel(foundDevice)
                        logi(
                            foundDevice,
                            manager.classTag,
                            "[SKIPPED] ${deviceModel.bestAvailableName} Already discovered, BLE Unique Device Match Found Again with address: ${result.device.address} and name: ${result.device.name}, skipping callback"
                        )
                    }

                }

            } else {

                // Used only to name the expected device type in the log message.
                val thymeDevice = if (!isTicScanning) {
                    "SIGHT-IMD"
                } else {
                    "SIGHT-TIC"
                }

                // the found device does not match the desired name, so skip the callback
                logd(
                    manager,
                    "[SKIPPED] ${result.device?.name}, BLE scan result for name doesn't match search criteria $thymeDevice skipping callback"
                )
            }
        }
    }


    // region scan for nearby devices


    private var scanCallback : IScanListener? = null

    /**
     * Kept so stopScan receives the same callback instance that startScan registered; it is
     * replaced on every new scan, so only the latest scan can be stopped through it.
     */
    private var androidGattScanCallback : ScanCallback? = null
    var connectionStateCallback : IConnectionListener? = null

    internal val gattCallback by lazy { BleGattCallback(this) }

    private val scanLock = Object()

    private var discoveredDeviceAddresses = arrayListOf<String>()
    internal val tempListLock = Object()
    /**
     * postValue hands the update to the main thread, so getIsScanning can still read the previous
     * value until that update is dispatched.
     */
    private val isScanning = MutableLiveData<Boolean>(false)

    /**
     * Filled by cacheKnownCharacteristics and read by getCharacteristicForUuid.
     */
    private var deviceToCharacteristicsMap = hashMapOf<String, BluetoothGattCharacteristic>()

    enum class ScanErrorCodes {
        SCAN_FAILURE_GENERIC,
        SCAN_LOCATION_PERMISSION_NEEDED,
        SCAN_GPS_NOT_ENABLED,
        SCAN_BLE_SCAN_NEARBY_PERMISSION_NEEDED,
        SCAN_BLE_CONNECT_PERMISSION_NEEDED,
        SCAN_BLE_NOT_ENABLED,
    }

    interface IScanListener {
        fun onScannerResult(device: DeviceModel)
        fun onScannerError(errorCode: ScanErrorCodes)
    }

    // region location scan permissions and state
    private fun hasLocationPermission(): Boolean {
        // Either coarse or fine location is enough.
        return isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                || isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Checks if the given Manifest permission has been granted on the Android device
     * @param permissionToRequest A [Manifest.permission] object containing the permission to ask for
     * @return TRUE if this app has the permission, FALSE otherwise
     */
    private fun isPermissionGranted(permissionToRequest: String): Boolean {
        return ContextCompat.checkSelfPermission(
            appContext(),
            permissionToRequest
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks if the GPS provider is enabled
     * @return TRUE if the GPS provider is active, FALSE otherwise
     */
    private fun isGpsEnabled(): Boolean {
        val locationManager =
            BaseFlavorApplication.application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
    // endregion

    /**
     * @return the BluetoothLeScanner object provided by the Android API, null while Bluetooth is off
     */
    private fun getBleScanner(): BluetoothLeScanner? {
        return BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner
    }

    /**
     * Starts scanning for nearby BLE devices.
     *
     * This method will make sure all necessary required permissions and system state are met
     * before starting the scan. If it does not pass the correct checks, then errors will
     * be sent to [callback] to notify of any problems
     *
     * @param excludeRepeatResults whether scan results of already discovered devices are skipped
     * @param isTicScanning whether TIC devices are searched for instead of IMD devices
     * @param callback [IScanListener] object to notify of any new devices found
     */

    fun beginScanningForNearbyDevices(
        excludeRepeatResults: Boolean,
        isTicScanning : Boolean,
        callback: IScanListener?,
    ) {
        logi(this, classTag,"beginScanningForNearbyDevices called")
        logi(this, classTag,"isTicScanning: $isTicScanning")

        // Checks run in a fixed order and stop at the first failure, so a caller gets exactly one
        // error code per call and no scan starts.
        if (isLocationRequiredForBleScan() && !hasLocationPermission()) {
            callback?.onScannerError(ScanErrorCodes.SCAN_LOCATION_PERMISSION_NEEDED)
            loge(this, classTag,"BLE Location Permission not granted, scanning not allowed")
            return
        }
        if (isLocationRequiredForBleScan() && !isGpsEnabled()) {
            callback?.onScannerError(ScanErrorCodes.SCAN_GPS_NOT_ENABLED)
            loge(this, classTag,"GPS not enabled, scanning not allowed")
            return
        }
        if (!BaseFlavorApplication.application.hasDeviceBluetoothScanPermission()) {
            callback?.onScannerError(ScanErrorCodes.SCAN_BLE_SCAN_NEARBY_PERMISSION_NEEDED)
            loge(this, classTag,"BLE Scan Permission not granted, scanning not allowed")
            return
        } else if (!BaseFlavorApplication.application.hasDeviceBluetoothConnectPermission()) {
            callback?.onScannerError(ScanErrorCodes.SCAN_BLE_CONNECT_PERMISSION_NEEDED)
            loge(this, classTag,"BLE Scan Connect not granted, scanning not allowed")
            return
        } else if (!isBluetoothEnabled(BaseFlavorApplication.application)) {
            loge(this, classTag,"BLE Bluetooth not enabled, scanning not allowed")
            callback?.onScannerError(ScanErrorCodes.SCAN_BLE_NOT_ENABLED)
            return
        }

        // Cleared so every device can be reported once again in this new scan.
        discoveredDeviceAddresses.clear()

        scanCallback = callback
        setIsScanning(true)
        logi(this, classTag,"BLE Scanning Started")
        androidGattScanCallback?.let { getBleScanner()?.stopScan(it) }
        androidGattScanCallback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                // excludeRepeatResults, isTicScanning and callback are captured as they were when
                // this scan started.
                handleScanResult(excludeRepeatResults, this@BLEManager, isTicScanning, callback, result)
            }
        }
        // The Bluetooth-enabled check above has passed before the scanner is obtained.
        getBleScanner()!!.startScan(androidGattScanCallback)
    }

    /**
     * Cancels any scan for nearby BLE devices when currently scanning for devices
     */
    fun cancelScanningForNearbyDevices() {
        // Stopping happens while a scan callback is registered or the scanning flag reads true.
        // The address list is cleared together with it.
        if(androidGattScanCallback != null || getIsScanning()) {
            logi(this, classTag,"BLE Canceled scanning for nearby devices")
            androidGattScanCallback?.let { getBleScanner()?.stopScan(it) }
            androidGattScanCallback = null
            logi(this, classTag,"clearing discoveredDeviceAddresses")
            discoveredDeviceAddresses.clear()
            setIsScanning(false)
        } else {
            logi(this, classTag,"[SKIPPED] Skipped Cancel scanning for nearby devices as it's already stopped")
        }
    }

    /**
     * Checks whether if the BLE scanner is currently running in the background
     * @return Boolean containing if the scanner is running
     */
    fun getIsScanning(): Boolean {
        synchronized(scanLock) {
            return isScanning.value == true
        }
    }

    private fun setIsScanning(isScanning: Boolean) {
        synchronized(scanLock) {
            logi(this, classTag,"setIsScanning = $isScanning")
            this.isScanning.postValue(isScanning)
        }

    }
    //endregion

    // region connecting to nearby devices
    /**
     * Attempts to connect to a nearby BLE device
     *
     * This will fail if the device is not close by or currently connected to another device
     *
     * @param device the packed BLE device object to connect to
     */
    suspend fun connectToDevice(device: DeviceModel,
                                cancelScanOnConnect: Boolean,
                                timeoutOnConnectMS: Long = 5000L,
                                callback: IConnectionListener?): Boolean {

        logi(this, classTag,"${device.bestAvailableName} connectToDevice called with cancelScanningOnConnect set to $cancelScanOnConnect")

        if(cancelScanOnConnect) {
            if(getIsScanning()) {
                cancelScanningForNearbyDevices()
            }
        }

        // skip connect calls when the app is in the background to avoid calling connect when the user thinks
        // the app has been disconnected when it's really still connected from background processing
        if (BaseFlavorApplication.isInBackground) {
            loge(this, classTag,"[SKIPPED] ${device.bestAvailableName} connect called on device while app is in background, skipping connection attempt")
            return false
        }

        connectionStateCallback = callback

        // A model is registered for an unknown address. A known one that is already connecting or
        // connected is silently disconnected first.
        if (!knownDevicesMap.containsKey(device.bluetoothAddress)) {
            knownDevicesMap[device.bluetoothAddress] = device
        } else if (knownDevicesMap[device.bluetoothAddress]?.isAtLeastConnecting == true) {
            // if it's already connected then it won't reconnect until after a disconnect occurs
            logi(this, classTag,"${device.bestAvailableName} connect called on same device, disconnecting first perform silent disconnect")
            // The flag is set before the disconnect call. If disconnectFromDevice decides no GATT
            // disconnect is needed, it clears this flag itself.
            device.isWaitingForSilentDisconnect = true
            disconnectFromDevice(device)
            // add a quick delay on disconnect to allow the bluetooth system to process the disconnection
            // before calling connect otherwise the onDisconnect callback will not fire and the right states won't be set
            delay(2000)
        }

        // wait with a timeout for the connect operation to progress before returning as success
        try {
            // withTimeout throws TimeoutCancellationException after timeoutOnConnectMS (5000 ms by
            // default). Finishing inside the window counts as success.
            withTimeout(timeoutOnConnectMS) {
                connectToDeviceLoop(this@BLEManager, device)
            }
            return true
        } catch(ex : TimeoutCancellationException) {
            // timed out during the connect call
            if(!device.isAtLeastConnected) {
                loge(this, classTag,"${device.bestAvailableName} BLE Timed out connecting to device, do silent disconnect if needed")
                // silent disconnect to recover from being stuck in the connecting state
                device.isWaitingForSilentDisconnect = true
                disconnectFromDevice(device)
                // This is the only place that reports STATE_CONNECTING_TIMED_OUT, and only after
                // the silent disconnect has been requested.
                connectionStateCallback?.onConnectionStateChanged(ConnectionState.STATE_CONNECTING_TIMED_OUT, device)
                return false
            }
            else {
                // this occurs when it already progressed to a connected state, don't call disconnect
                return true
            }
        }

    }

    fun updateConnectionListener(listener: IConnectionListener?) {
        val listenerTag = if(listener == null) "null" else listener::class.java.simpleName

        logi(this, classTag, "connection callback listener set to $listenerTag")
        this.connectionStateCallback = listener
        logi(this, classTag, "listener updated to $connectionStateCallback")
    }

    /**
     * Signals the currently connected device to disconnect
     *
     * The connectionStateCallback will be notified of the new connection state sometime after this method completes
     *
     * @return TRUE if the device was found in the gatt map, FALSE if otherwise
     */
    fun disconnectFromDevice(device: DeviceModel?) : Boolean {
        logi(this, classTag,"${device?.bestAvailableName} BLE Disconnect called for Device with address ${device?.bluetoothAddress} IS SILENT DISCONNECT = ${device?.isWaitingForSilentDisconnect}")
        if(currentGattMap.containsKey(device?.bluetoothAddress)) {
            val foundGatt = currentGattMap[device?.bluetoothAddress]

            if(foundGatt != null) {
                logi(foundGatt, classTag,"${device?.bestAvailableName} found in currentGattMap so calling Disconnect on it")
                // double check with the manager to see if the bluetooth device is already disconnected
                val bluetoothManager = BaseFlavorApplication.application.getSystemService(BluetoothManager::class.java)
                // The system's list of connected GATT devices is checked so disconnect() is only
                // issued on a link that is still up. Otherwise the device flags are reset here,
                // because no disconnect is requested.
                val connectedGattDevices = bluetoothManager!!.getConnectedDevices(BluetoothProfile.GATT)
                val stillConnected = connectedGattDevices.contains(device?.bleDevice)

                // make another null check to ensure the state has changed correctly on the device object
                // however don't call disconnect if it's already disconnected
                if (device != null && !device.isDisconnected && stillConnected) {
                    foundGatt.disconnect()
                } else {
                    logi(foundGatt, classTag,"[SKIPPED] ${device?.bestAvailableName} disconnectFromDevice called, but device is already in disconnected state, so skipping disconnect")
                    device?.isWaitingForSilentDisconnect = false
                    device?.isWaitingForDisconnect = false
                    device?.isDeviceTriggeredDisconnect = false
                    device?.connectionState = DeviceModel.ConnectionState.DISCONNECTED
                }

                // True whenever a GATT object exists for the address, even if the disconnect
                // itself was skipped.
                return true
            }

        } else {
            logi(this, classTag,"${device?.bestAvailableName} Was NOT found in currentGattMap so calling unable to call Disconnect on it")
            device?.isWaitingForSilentDisconnect = false
            device?.isWaitingForDisconnect = false
            device?.isDeviceTriggeredDisconnect = false
            device?.connectionState = DeviceModel.ConnectionState.DISCONNECTED
        }

        // Reached when the address is not in the map, or its stored value is null.
        return false
    }

    /**
     * A separate state set from DeviceModel.ConnectionState, reported to IConnectionListener.
     */
    enum class ConnectionState {
        STATE_DISCONNECTED,
        STATE_CONNECTING,
        STATE_CONNECTING_TIMED_OUT,
        STATE_CONNECTED,
        STATE_DISCONNECTING,
        STATE_SERVICES_DISCOVERED,
        STATE_UNKNOWN
    }

    /**
     * A fun interface, so a listener can be passed as a lambda.
     */
    fun interface IConnectionListener {
        // Receive the connected device information in the callback (nullable)
        fun onConnectionStateChanged(connectionState: ConnectionState, device: DeviceModel?)
    }
    // endregion

    // region device state
    /**
     * Checks if the desired device is still connected
     * @param device The packed BLE device object to query
     * @return TRUE if the device is currently connected, FALSE otherwise
     */
    fun getIsDeviceConnected(device: DeviceModel?) : Boolean {
        // The lock only guards this read of the device state.
        synchronized(isConnectedLock) {
            return device != null && device.isAtLeastConnected
        }
    }
    // endregion

    // region Reading values from a BLE device

    /**
     * Attempt to read values from the connected device's characteristic object
     *
     * This method will wait for a response from the device until it times out
     *
     * @param characteristicUUID The UUID of the characteristic object to read from
     * @return a packed BluetoothResult result of the Read operation
     */
    suspend fun readValuesFromConnectedDevice(device: DeviceModel, serviceUUID: UUID, characteristicUUID: UUID) : BluetoothResult? {
        if(getIsDeviceConnected(device) == false) {
            loge(this, classTag,"${device.bestAvailableName} BLE Read called on Disconnected Device")
            return null
        }
        logv(this, classTag,"${device.bestAvailableName} BLE Read attempt for ${SSGlobals.BLEConstants.getHumanReadableNameForUUID(characteristicUUID)} serviceUUID: $serviceUUID & characteristicUUID: $characteristicUUID")

        // The map entry for this address now points to the instance being read from.
        knownDevicesMap[device.bluetoothAddress] = device

        val deviceGatt = currentGattMap[device.bluetoothAddress]

        // add 2 delays if the characteristic is not found on read
        // that path seems to occur when the BLE discovery is running at the same time some read calls
        var foundCharacteristic : BluetoothGattCharacteristic? = null
        // At most two lookups straight from the live GATT services, with 500 ms after each miss.
        // Two misses add about 1000 ms before giving up. Unlike the write paths, this does not use
        // the characteristic cache.
        for (attempt in 0 until 2) {
            if (foundCharacteristic == null) {
                foundCharacteristic = deviceGatt?.let {
                    return@let it.getService(serviceUUID)?.getCharacteristic(characteristicUUID)
                }
                if(foundCharacteristic == null) {
                    logv(this, classTag,"${device.bestAvailableName} delay 500 added for read call to retry waiting for getting characteristic")
                    delay(500L)
                }
                else {
                    break
                }
            }
        }

        if(foundCharacteristic == null) {
            loge(this, classTag,"${device.bestAvailableName} BLE Characteristic not found for ${SSGlobals.BLEConstants.getHumanReadableNameForUUID(characteristicUUID)} serviceUUID: $serviceUUID & characteristicUUID: $characteristicUUID")
            return null
        }

        // Rendezvous: a send waits until the matching receive takes it. On failure the channel is
        // closed so nothing is left waiting.
        val returningChannel = Channel<BluetoothResult>(Channel.RENDEZVOUS)

        return try {
            // 20000 ms once services are discovered. Before that, the bonding-aware first-attempt
            // timeout applies, since a pairing dialog may hold the read.
            val readTimeout = if(device.isAtLeastDiscoveredServices) 20000L else TIMEOUT_READ_WRITE_WAIT_FOR_FIRST_ATTEMPT_WITH_BONDING_MS
            withTimeout(readTimeout) {
                return@withTimeout readValuesFromConnectedDeviceAttempt(
                        this@BLEManager,
                        foundCharacteristic!! , device, returningChannel, deviceGatt)
            }
        } catch(timedOutException : TimeoutCancellationException) {
            // Both a timeout and any other exception close the channel, disconnect the device and
            // return null.
            if(device.isBonding) {
                loge(this, classTag,"${device.bestAvailableName} BLE Timed out waiting for successful Read while waiting for User to accept pair dialog, waiting for User to accept Pairing Dialog")
            } else {
                loge(this, classTag,"${device.bestAvailableName} BLE Timed out waiting for successful Read")
            }
            // close the channel if it is still open
            attemptCloseChannel(returningChannel)
            disconnectFromDevice(device)
            return null
        } catch(ex : Exception) {
            loge(this, classTag,"${device.bestAvailableName} BLE Exception while waiting for successful Read Result ex: ${ex.message}")
            // close the channel if it is still open
            attemptCloseChannel(returningChannel)
            disconnectFromDevice(device)
            return null
        }

    }
    // endregion

    // region Writing values to a BLE connected device

    /**
     * Attemps to write values to the currently connected device without waiting for a response
     * Notably, this method will timeout after 20 seconds of inactive waiting
     *
     * @param serviceUUID The UUID of the service holding the characteristic to write to
     * @param writeValue The value to write to the device
     */
    suspend fun sendValuesToConnectedDeviceWithoutResponse(device: DeviceModel, serviceUUID: UUID, characteristicUUID: UUID, writeValue : ByteArray) {
        if(getIsDeviceConnected(device) == false) {
            loge(this, classTag,"${device.bestAvailableName} BLE Write called on Disconnected Device")
            return
        }

        knownDevicesMap[device.bluetoothAddress] = device

        // Comes from the cache filled by cacheKnownCharacteristics, so this is null until that has
        // run for this device.
        val foundCharacteristic = getCharacteristicForUuid(device, serviceUUID, characteristicUUID)
        val deviceGatt = currentGattMap[device.bluetoothAddress]

        if(foundCharacteristic == null) {
            loge(this, classTag,
                "${device.bestAvailableName} BLE Characteristic not found for " +
                    "${SSGlobals.BLEConstants.getHumanReadableNameForUUID(characteristicUUID)} serviceUUID: $serviceUUID & characteristicUUID: $characteristicUUID")
            return
        }

        // Write non-null values
        try {
            // A timeout after 20000 ms, or any other exception, ends the call silently. No result
            // is returned to the caller.
            withTimeout(20000L) {
                writeCharacteristicWithoutResponse(this, foundCharacteristic, writeValue, device, characteristicUUID, serviceUUID, deviceGatt)
            }
        } catch(ex : Exception) {
        }
    }

    /**
     * Write values to the currently connected device
     * @param device Device that we are communicating with
     * @param serviceUUID The UUID of the service holding the characteristic to write to
     * @param writeValue The value to write to the device
     * @return a packed [BluetoothResult] result of the Write operation
     */
    suspend fun sendValuesToConnectedDevice(device: DeviceModel, serviceUUID: UUID, characteristicUUID: UUID, writeValue : ByteArray?) : BluetoothResult? {
        if(getIsDeviceConnected(device) == false) {
            loge(this, classTag,"${device.bestAvailableName} BLE Write called on Disconnected Device")
            return null
        }

        knownDevicesMap[device.bluetoothAddress] = device

        val foundCharacteristic = getCharacteristicForUuid(device, serviceUUID, characteristicUUID)
        val deviceGatt = currentGattMap[device.bluetoothAddress]

        // the characteristic was not found, so just return gracefully
        if(foundCharacteristic == null) {
            loge(this, classTag,
                "${device.bestAvailableName} BLE Characteristic not found for " +
                    "${SSGlobals.BLEConstants.getHumanReadableNameForUUID(characteristicUUID)} serviceUUID: $serviceUUID & characteristicUUID: $characteristicUUID")
            return null
        }

        val returningChannel = Channel<BluetoothResult>(Channel.RENDEZVOUS)

        // Write non-null values
        return try {
            // withTimeoutOrNull gives null after 20000 ms, which is turned into a TIMED_OUT
            // result. A null returned by sendValuesAttempt itself is reported as TIMED_OUT as
            // well. A null from this method means not connected, uncached characteristic, or an
            // exception.
            withTimeoutOrNull(20000L) {
                return@withTimeoutOrNull sendValuesAttempt(foundCharacteristic, writeValue, this@BLEManager, device, characteristicUUID, serviceUUID, returningChannel, deviceGatt)
            } ?: run {
                loge(this, classTag,"${device.bestAvailableName} BLE Timed out waiting for successful Write Result" )
                attemptCloseChannel(returningChannel)
                BluetoothResult(characteristicUUID, null, ReadWriteStatusCode.TIMED_OUT)
            }
        } catch(ex : Exception) {
            attemptCloseChannel(returningChannel)
            return null
        }
    }


    /**
     * Write values to the currently connected device and wait for the response value
     * that the server sends back through a notification
     *
     * @param serviceUUID The UUID of the service holding the characteristic to write to
     * @param writeValue The value to write to the device
     * @return a packed [BluetoothResult] result of the Write operation
     */
    suspend fun sendValuesToConnectedDeviceWithNotifyResponse(device: DeviceModel, serviceUUID: UUID, characteristicUUID: UUID, writeValue : ByteArray, shouldSetNotifyToFalseOnComplete: Boolean = true, skipEnablingNotify : Boolean = false) : BluetoothResult? {
        // Notify is enabled first unless skipped. This method does no connection check; a missing
        // cached characteristic makes the enable fail and return null.
        if(skipEnablingNotify == false) {
            if(setNotifyForCharacteristic(
                    device,
                    serviceUUID,
                    characteristicUUID,
                    true) == false) {
                loge(this, classTag,
                    "${device.bestAvailableName} BLE Failed to set Notify Enabled for " +
                        "${SSGlobals.BLEConstants.getHumanReadableNameForUUID(characteristicUUID)} serviceUUID: $serviceUUID & characteristicUUID: $characteristicUUID")
                return null
            }
        }

        knownDevicesMap[device.bluetoothAddress] = device

        val returningChannel = Channel<BluetoothResult>(Channel.RENDEZVOUS)

        // Write non-null values
        try {
            // Same timeout handling as sendValuesToConnectedDevice: after 20000 ms the result is
            // TIMED_OUT instead of null.
            return withTimeoutOrNull(20000L) {
                return@withTimeoutOrNull sendValuesAndAwaitNotifyResponse(this,
                    device, serviceUUID, characteristicUUID, writeValue, returningChannel, shouldSetNotifyToFalseOnComplete)
            } ?: run {
                loge(this, classTag,"${device.bestAvailableName} BLE Timed out waiting for successful Write with Notify Result" )
                attemptCloseChannel(returningChannel)
                return@run BluetoothResult(characteristicUUID, null, ReadWriteStatusCode.TIMED_OUT)
            }
        } catch(ex : Exception) {
            loge(this, classTag,"${device.bestAvailableName} BLE Exception occurred waiting for successful Write with Notify Result. Error: ${ex.message}" )
            attemptCloseChannel(returningChannel)
        }
        // Reached only after an exception, or after a failed notify enable.
        return null
    }
    // endregion

    // region helpers

    suspend fun setNotifyForCharacteristic(device: DeviceModel, serviceUUID : UUID, characteristicUUID : UUID, enabled : Boolean) : Boolean {
        val foundCharacteristic = getCharacteristicForUuid(
            device,
            serviceUUID,
            characteristicUUID) ?: return false

        // putting this logic in here to purge the notify hash map before each new call is made
        if(notifyWhileEnabledWaitChannelHashMap.containsKey(characteristicUUID.toString() + device.bluetoothAddress)) {
            notifyWhileEnabledWaitChannelHashMap.remove(characteristicUUID.toString() + device.bluetoothAddress)
        }

        logv(this, classTag,"${device.bestAvailableName} BLE setCharacteristicNotification for ${SSGlobals.BLEConstants.getHumanReadableNameForUUID(characteristicUUID)} UUID ${foundCharacteristic.uuid} to $enabled")

        val deviceGatt = currentGattMap[device.bluetoothAddress]
        // The local notification switch only affects delivery on this side. The descriptor write
        // below is what asks the device to send updates.
        val setNotifySuccess = deviceGatt?.setCharacteristicNotification(foundCharacteristic, enabled)

        val msgDescriptor = foundCharacteristic.getDescriptor(CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR_UUID)
        // Left unchanged when the characteristic has no notification descriptor.
        msgDescriptor?.value = if(enabled) {
            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        } else {
            BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
        }

        var writeDescriptorSuccessful = deviceGatt?.writeDescriptor(msgDescriptor) == true

        // add a 500 ms delay after setting notify to allow the system to process the notify request
        delay(500L)
        // True only when both the local notification switch and the descriptor write succeed. With
        // no GATT object, setNotifySuccess is null and this is false.
        return writeDescriptorSuccessful && setNotifySuccess == true
    }

    /**
     * The inner call removes this pair's while-enabled entry unless it returned early because the
     * characteristic was not cached. So the removal and close below only run in that early-return
     * case. Otherwise the entry is already gone and the passed channel stays open.
     */
    suspend fun setNotifyForCharacteristic(device: DeviceModel, serviceUUID: UUID, characteristicUUID: UUID, enabled: Boolean, notifyChannel : Channel<BluetoothResult>) : Boolean {
        val success = setNotifyForCharacteristic(device, serviceUUID, characteristicUUID, enabled)

        // A channel is registered only for a successful enable. A disable or a failure never
        // registers one.
        if(success && enabled) {
            notifyWhileEnabledWaitChannelHashMap[characteristicUUID.toString() + device.bluetoothAddress] = notifyChannel
        } else {
            if(notifyWhileEnabledWaitChannelHashMap.containsKey(characteristicUUID.toString() + device.bluetoothAddress)) {
                notifyWhileEnabledWaitChannelHashMap.remove(characteristicUUID.toString() + device.bluetoothAddress)
                try {
                    notifyChannel?.close()
                } catch(ex : Exception) {
                }
            }
        }

        return success
    }

    /**
     * Attempts to get a [BluetoothGattCharacteristic] object for a distinct set of UUIDs
     * @param serviceUUID
     * @param characteristicUUID
     * @return a valid BluetoothGattCharacteristic object if found, null otherwise
     */
    fun getCharacteristicForUuid(device : DeviceModel, serviceUUID : UUID, characteristicUUID : UUID) : BluetoothGattCharacteristic? {
        logd(this, classTag,"${device.bestAvailableName} get characteristic for next action for device ble interaction")

        // Same key format as cacheKnownCharacteristics: address, service UUID and characteristic
        // UUID joined as one string with no separator.
        val key = device.bluetoothAddress + serviceUUID + characteristicUUID
        val foundCharacteristic = deviceToCharacteristicsMap[key]

        logd(this, classTag,"${device.bestAvailableName} Found the necessary characteristic for device")

        return foundCharacteristic
    }

    /**
     * Attempts to cache all characteristics for the desired DeviceModel. Requires the system GATT map to already exist
     * for this device -- check use cases before calling
     */
    fun cacheKnownCharacteristics(device : DeviceModel) {
        logd(this, classTag,"${device.bestAvailableName} caching characteristic for next future device ble interaction")

        val deviceGatt = currentGattMap[device.bluetoothAddress]

        // Nothing is cached when there is no GATT object for the address. Entries are only added
        // or overwritten here, never removed.
        deviceGatt?.let {
            it.services.forEach { service ->
                service.characteristics.forEach { characteristic ->

                    val key = device.bluetoothAddress + service.uuid + characteristic.uuid
                    deviceToCharacteristicsMap[key] = characteristic
                }
            }
        }
    }

    internal fun attemptCloseChannel(thatChannel : Channel<BluetoothResult>) {
        try {
            thatChannel?.close()
        } catch(ignore : Exception) {

        }
    }

    /**
     * This checks the live GATT services, not the cache. A missing service and a missing
     * characteristic are logged apart, but both give false.
     */
    fun isCharacteristicSupported(device: DeviceModel, serviceUUID: UUID, characteristicUUID: UUID): Boolean {
        if(!device.isAtLeastConnected) {
            loge(this, classTag,"isCharacteristicSupported - Cannot determine. Device is not connected. serviceUUID: $serviceUUID characteristicUUID: $characteristicUUID")
            return false
        }
        val deviceGatt = currentGattMap[device.bluetoothAddress]
        if(deviceGatt == null) {
            loge(this, classTag,"isCharacteristicSupported - Cannot determine. Nothing in gatt map for device bt address. serviceUUID: $serviceUUID characteristicUUID: $characteristicUUID")
            return false
        }
        var foundDesiredServiceUUID = false
        var foundDesiredCharacteristicUUID = false
        deviceGatt.services.forEach {service ->
            if(service.uuid == serviceUUID) {
                foundDesiredServiceUUID = true
                service.characteristics.forEach { characteristic ->
                    if(characteristic.uuid == characteristicUUID) {
                        foundDesiredCharacteristicUUID = true
                    }
                }
            }
        }
        if(!foundDesiredServiceUUID) {
            loge(this, classTag,"isCharacteristicSupported - serviceUUID ($serviceUUID) not found on device.")
            return false
        }
        else if(!foundDesiredCharacteristicUUID) {
            loge(this, classTag,"isCharacteristicSupported - characteristicUUID ($characteristicUUID) not found on serviceUUID ($serviceUUID).")
            return false
        }

        return true
    }
    // endregion

    // region state management helpers
    private val isConnectedLock = Object()
    internal val classTag = "scs_${BLEManager::class.java.simpleName}"

    /**
     * Converts the composite Gatt status code to an easily human-readable string
     */
    internal fun getStringForConnectionStatus(currentStatus : Int) : String {
        // Any value outside the four BluetoothProfile connection states maps to "BLE Unknown
        // State".
        return when(currentStatus) {
            BluetoothProfile.STATE_CONNECTING -> {
                "BLE Connecting"
            }
            BluetoothProfile.STATE_CONNECTED -> {
                "BLE Connected"
            }
            BluetoothProfile.STATE_DISCONNECTING -> {
                "BLE Disconnecting"
            }
            BluetoothProfile.STATE_DISCONNECTED -> {
                "BLE Disconnected"
            }
            else -> {
                "BLE Unknown State"
            }
        }
    }
    val knownDevicesMap : HashMap<String, DeviceModel> by lazy { createKnownDevicesMap() }
    internal val currentGattMap: HashMap<String, BluetoothGatt> by lazy { createCurrentGattMap() }

    internal val readChannelHashMap = hashMapOf<String, Channel<BluetoothResult>>()
    internal val writeChannelHashMap = hashMapOf<String, Channel<BluetoothResult>>()
    internal val notifyOnceWaitChannelHashMap = hashMapOf<String, Channel<BluetoothResult>>()
    /**
     * Keyed by the characteristic UUID string followed by the device address.
     */
    internal val notifyWhileEnabledWaitChannelHashMap = hashMapOf<String, Channel<BluetoothResult>>()

    enum class ReadWriteStatusCode {
        SUCCESS,
        NOT_ALLOWED_TO_ACCESS,
        OTHER_FAILURE,
        TIMED_OUT
    }
    // endregion state management helpers

    internal class MTU_RESERVED_BYTES {
        companion object {
            val PREAMBLE = 1
            val ACCESS_ADDRESS = 4
            val LL_HEADER = 2
            val L2CAP_HEADER = 4
            val CRC = 3

            /**
             * The sum of the reserved fields: 1 + 4 + 2 + 4 + 3 = 14 bytes.
             */
            fun GetTotal(): Int {
                return (PREAMBLE
                        + ACCESS_ADDRESS
                        + LL_HEADER
                        + L2CAP_HEADER
                        + CRC)
            }
        }
    }
}
