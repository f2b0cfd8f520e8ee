/*
 * Drives the BLE add-devices flow: it scans, bonds, connects, reads each device's name, and keeps
 * two observable lists, one of devices being connected and one of devices ready to pick. Scan
 * results go into connectingDeviceList and through connectToDevice, except TIC-type devices, which
 * are made available at once. connectToDevice requests a bond first, then connects with up to six
 * attempts per address. When BLEManager reports discovered services, the name is read and the
 * device moves to availableDevicesList, and the IBLEConnectionHelper is notified. Disconnects,
 * bond changes from a broadcast receiver, and exhausted retries all end in cleanupListsForDevice,
 * which clears that address from the lists and retry maps. retrieveReadyDevices must run first to
 * set the listener, caller scope and bond watcher, and cancelScanForDevices stops the scan and
 * removes the watcher.
 */
package com.quaranix.a35.scottsight.ble

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleCoroutineScope
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.application.BaseFlavorApplication
import com.quaranix.a35.scottsight.ble.BLEManager.ConnectionState.STATE_DISCONNECTED
import com.quaranix.a35.scottsight.ble.BLEManager.ConnectionState.STATE_SERVICES_DISCOVERED
import com.quaranix.a35.scottsight.extensions.bleManagerProvider
import com.quaranix.a35.scottsight.extensions.bluetoothAdapter
import com.quaranix.a35.scottsight.extensions.getString
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.extensions.logi
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.extensions.logw
import com.quaranix.a35.scottsight.models.ConfigurationModel
import com.quaranix.a35.scottsight.models.DeviceModel
import com.quaranix.a35.scottsight.models.DeviceModel.ConnectionState.DISCONNECTED
import com.quaranix.a35.scottsight.models.DeviceModel.ConnectionState.IDENTITY_READ
import com.quaranix.a35.scottsight.utils.toDeviceName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The private constructor and the companion's single instance mean every caller shares the same
 * lists, retry counts and listener. That instance is also handed to BLEManager as its connection
 * listener.
 */
class BLEConnectionHelper private constructor(): BLEManager.IConnectionListener {

    private val classTag = "scs_${this::class.java.simpleName}"
    /**
     * Marker byte compared against index 1 of the name bytes read from the device, in
     * isDefaultName.
     */
    private val nullByte: Byte = 0xFF.toByte()

    /**
     * How the UI should present an error. This class uses TOAST for per-device notices and
     * OK_DIALOG_AND_DISMISS when the scan itself fails.
     */
    enum class ErrorDisplayType {
        TOAST,
        OK_DIALOG,
        OK_DIALOG_AND_DISMISS
    }

    /** Interface to communicate back to the UI */
    interface IBLEConnectionHelper {
        fun onError(device: DeviceModel?, msg: String, displayType: ErrorDisplayType) //todo: add generic error handling logic
        fun onDeviceFound(device: DeviceModel) //a device passed the validation and initial connection procedure to allow it to be selected
        fun onDeviceLost(device: DeviceModel)  //a device which was previously available was "disconnected or had run retries exceeded so no longer available"
    }

    companion object {

        /**
         * Created when the companion initializes, and getInstance always returns this same object.
         */
        private val bleConnectionHelper = BLEConnectionHelper()
        private val bleManager: BLEManager by bleManagerProvider()

        fun getInstance(): BLEConnectionHelper = bleConnectionHelper

        /**
         * Both this function and the extension property defer entirely to BLEManager's connection
         * check, so neither needs the helper instance.
         */
        fun getIsDeviceConnected(device: DeviceModel) = bleManager.getIsDeviceConnected(device)
        val DeviceModel.isDeviceConnected: Boolean get() = bleManager.getIsDeviceConnected(this)

    }

    //<editor-fold desc="Variables Init">
    private var bleHelperListener: IBLEConnectionHelper? = null
    /**
     * Scope in which connections and name reads are launched. While it is null, scan results and
     * discovered services launch nothing.
     */
    private var callerScope: CoroutineScope? = null
    /**
     * When non-null, addReadyDeviceToAvailableList applies its product details to each device that
     * becomes available.
     */
    private var productOrConfigModel: ConfigurationModel? = null

    /**
     * Guards retrieveReadyDevices against starting a second scan. It is cleared by
     * cancelScanForDevices and by a scan error.
     */
    private var isScanning: Boolean = false //internal flag set while a scan is running
    /**
     * Kept so that removeBondedWatcher can unregister the same receiver object later.
     */
    private var bondingBroadcastReceiver: BroadcastReceiver? = null

    val availableDevicesList = ObservableArrayList<DeviceModel>() //handled devices passed validation handshake
    val connectingDeviceList = ObservableArrayList<DeviceModel>() //devices with a connection attempt in progress

    /**
     * Connect attempts made so far, keyed by Bluetooth address. connectToDevice increments the
     * entry, and cleanupListsForDevice removes it, which resets the count.
     */
    private val retryDeviceConnectMap by lazy { hashMapOf<String, Int>() }
    /**
     * Keyed by address like the connect map, and cleared alongside it in resetValues and
     * cleanupListsForDevice.
     */
    private val retryHandshakeDeviceConnectMap by lazy { hashMapOf<String, Int>() }
    /**
     * Attempts 1 through 6 call BLEManager.connectToDevice. The seventh call for the same address
     * goes to handleRetriesExceeded instead.
     */
    private val MAX_CONNECT_ATTEMPTS = 6
    //</editor-fold>

    //<editor-fold desc="Callback Handling">

    /** Manages the ConnectionStates and errors for all of our known devices */
    override fun onConnectionStateChanged(connectionState: BLEManager.ConnectionState, device: DeviceModel?) {
        logi(classTag, "${device?.bestAvailableName} Connection state changed to: $connectionState")
        // Only two states trigger work: a disconnect runs the retry-or-cleanup path, and
        // discovered services start the name read in the caller's scope. A null device does
        // nothing in either case.
        when (connectionState) {
            STATE_DISCONNECTED -> handleDeviceDisconnected(device)
            STATE_SERVICES_DISCOVERED -> device?.let { callerScope?.launch { readIdentityFromDevice(it) } }
            else -> logi(classTag, "listener: ${bleManager.connectionStateCallback} ${device?.bestAvailableName} No action to take for this state change")
        }
    }
    //</editor-fold>

    //<editor-fold desc="Logic">
    
    /** Starting point to opening AddDevicesViewModel which connects to nearby devices */
    suspend fun retrieveReadyDevices(
            callingScope: LifecycleCoroutineScope,
            isTicScanning: Boolean = false,
            callback: IBLEConnectionHelper) {

        // Bond removal, receiver setup and the start of the scan all run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            // A repeated call while a scan is running only rebinds the listener and scope. The new
            // caller then receives the ongoing scan's callbacks without the lists being cleared.
            if (isScanning) {
                logi(classTag, "[SKIPPED] retrieveReadyDevices called, but already scanning so skip handling")
                bleHelperListener = callback
                callerScope = callingScope
                return@withContext
            }

            // Runs before scanning so that previously bonded known devices are unpaired first.
            // When TIC scanning, a sole bonded IMD device keeps its bond.
            disconnectPreviouslyBonded3mDevices(isTicScanning)

            logi(classTag, "retrieveReadyDevices called so begin scanning")
            setupBondingWatcher()
            // resetValues nulls the listener and scope, so both must be assigned after it, as the
            // next two lines do.
            resetValues()
            bleHelperListener = callback
            callerScope = callingScope

            // Set before the scan starts, so a call arriving meanwhile takes the skip path above.
            isScanning = true
            bleManager.beginScanningForNearbyDevices(
                    excludeRepeatResults = false,
                    isTicScanning = isTicScanning,
                    callback = object : BLEManager.IScanListener {
                override fun onScannerResult(device: DeviceModel) {
                    // A result is acted on only if its address is in neither list and the device
                    // is not awaiting a silent disconnect. Because repeat results are not
                    // excluded, later results for a known address fall through here without
                    // effect.
                    if (!availableDevicesList.any { it.bluetoothAddress == device.bluetoothAddress }) {
                        if (!connectingDeviceList.any { it.bluetoothAddress == device.bluetoothAddress }) {
                            if (!device.isWaitingForSilentDisconnect) {
                                logi(classTag, "${device.bestAvailableName} Scanner received new device from bleManager, connectToDevice")
                                logi(classTag, "${device.bestAvailableName} added to connectingDeviceList")
                                // TIC-type devices skip bonding and the name read and become
                                // available immediately. All other devices enter the connecting
                                // list and go through connectToDevice.
                                if (device.deviceTypeName.contains(BTConstants.TIC_DEVICES)){
                                    availableDevicesList.add(device)
                                    bleHelperListener?.onDeviceFound(device)
                                } else {
                                    connectingDeviceList.add(device)
                                    callerScope?.launch {
                                        connectToDevice(device)
                                    }
                                }
                            } else {
                                loge(classTag, "${device.bestAvailableName} received new scan result on device awaiting silent disconnection")
                            }
                        }
                    }
                }
    
                override fun onScannerError(errorCode: BLEManager.ScanErrorCodes) {
                    loge(classTag, "BLE Scan failed with errorCode: $errorCode")
                    // Both Bluetooth permission errors map to the Bluetooth message, and the
                    // location-permission and GPS errors map to the location message. Every other
                    // code maps to the scanner-initialization message.
                    val msg: String = when {
                        errorCode == BLEManager.ScanErrorCodes.SCAN_BLE_CONNECT_PERMISSION_NEEDED
                                || errorCode == BLEManager.ScanErrorCodes.SCAN_BLE_SCAN_NEARBY_PERMISSION_NEEDED
                        -> getString(R.string.bluetooth_required)
                        errorCode == BLEManager.ScanErrorCodes.SCAN_LOCATION_PERMISSION_NEEDED
                                || errorCode == BLEManager.ScanErrorCodes.SCAN_GPS_NOT_ENABLED
                        -> getString(R.string.location_required)
                        errorCode == BLEManager.ScanErrorCodes.SCAN_BLE_NOT_ENABLED
                        -> getString(R.string.error_failed_to_initialize_scanner)
                        //todo: handle other error states? reload radio?
                        else -> getString(R.string.error_failed_to_initialize_scanner)
                    }
                    // Clearing the flag lets the next retrieveReadyDevices call start a fresh
                    // scan.
                    isScanning = false
                    bleHelperListener?.onError(null, msg, ErrorDisplayType.OK_DIALOG_AND_DISMISS)
                } //todo: if we fail to scan (Bluetooth not on) just update ui to "no devices found" and wait for the callbackhandler of bleManager for a scan result
            })
        }
    }

    /**
     * Checks every bonded device against every known name. On a match, it removes the bond through
     * BluetoothDevice's removeBond method, looked up by reflection, then waits one second. The
     * keep rule needs the flag, an IMD name and exactly one bonded IMD device: with two bonded IMD
     * devices the count is 2, so neither is kept.
     */
    private suspend fun disconnectPreviouslyBonded3mDevices(shouldKeepImdBond: Boolean = false) {
        // Removes the bonds of previously bonded known devices, optionally keeping a single bonded IMD device
        val bondedDevices = bluetoothAdapter.bondedDevices
        for (bondedDevice in bondedDevices) {
            for (knownDevice in BLEManager.VALID_DEVICES) {
                val keepMyImdDevice = shouldKeepImdBond && bondedDevice.name?.contains(BTConstants.IMD_DEVICES, ignoreCase = true) == true && bluetoothAdapter.bondedDevices.count { it.name?.contains(BTConstants.IMD_DEVICES, ignoreCase = true) == true } == 1
                if (keepMyImdDevice) {
                    logv(classTag, "disconectPreviouslyBonded3mDevices: Keeping connection to device: ${bondedDevice.name}")
                } else if (bondedDevice.name?.contains(knownDevice, ignoreCase = true) == true) {
                    // A failed reflective call is logged, and the loops carry on with the next
                    // pair.
                    try {
                        logi(classTag, "Removing previous bond for device ${bondedDevice.name}")
                        val method = bondedDevice.javaClass.getMethod("removeBond")
                        method.invoke(bondedDevice)
                        delay(1000)
                    } catch (e: Exception) {
                        loge(classTag, "Removing bond has been failed. ${e.message}")
                    }
                }
            }
        }
    }

    /** called from the calling code once the dialog is removed from display or disconnected */
    fun cancelScanForDevices() = GlobalScope.launch {
        // Runs in GlobalScope and returns its Job, so the caller does not wait for the cancel. An
        // exception is only logged.
        try {
            logi(classTag, "cancelScanForDevices")
            bleManager.cancelScanningForNearbyDevices()
            removeBondedWatcher()
            isScanning = false
        } catch (e: Exception) {
            loge("Error canceling scanning for ble devices exception: ${e.message}")
        }

    }

    /** either we are being called by scanning, or regular connect, we will run through the filters then attempt a connection */
    suspend fun connectToDevice(deviceModel: DeviceModel) {
        
        // Chooses a stage by device state. An unbonded device gets a bond request. A device with
        // discovered services goes to the name read, or straight to available if the name is
        // already read. Anything else uses up one connect attempt.
        if(!bluetoothAdapter.bondedDevices.contains(deviceModel.bleDevice)){
            //Bond the device
            logi(classTag, "${deviceModel.bestAvailableName} not bonded, so creating bond now")
            // If bleDevice is null no bond is requested. Otherwise the bond receiver re-enters
            // this method on BOND_BONDED.
            deviceModel.bleDevice?.createBond()
            
            //when bonded, it will call this function again
        } else if(deviceModel.isAtLeastDiscoveredServices) {
            //if already at this state and we are calling this, we should be waiting
            if (deviceModel.hasReadIdentity()){
                logi(classTag, "${deviceModel.bestAvailableName} connect called on already discovered service device with Identity already Read")
                addReadyDeviceToAvailableList(deviceModel)
            } else {
                logi(classTag, "${deviceModel.bestAvailableName} connect called on already discovered service device but still need to read Identity")
                readIdentityFromDevice(deviceModel)
            }
        
                
        } else {
            // Example: the first call stores 1, and the sixth stores 6 and still connects. The
            // seventh stores 7 and reaches handleRetriesExceeded, whose cleanup removes the entry.
            val retryConnectCount = (retryDeviceConnectMap[deviceModel.bluetoothAddress] ?: 0) + 1
            retryDeviceConnectMap[deviceModel.bluetoothAddress] = retryConnectCount
            if (retryConnectCount <= MAX_CONNECT_ATTEMPTS) {
                logi(classTag, "${deviceModel.bestAvailableName} connect to device attempt #$retryConnectCount")
                // Passes this helper as the callback, so later state changes arrive in
                // onConnectionStateChanged. The scan keeps running during the connection.
                bleManager.connectToDevice(
                        device = deviceModel,
                        cancelScanOnConnect = false,
                        callback = bleConnectionHelper)
            } else {
                loge(classTag, "${deviceModel.bestAvailableName} Retries exceeded for device, no longer attempting connect from scanning dialog, ignoring discovery of it's Address for next 3 seconds")
                handleRetriesExceeded(deviceModel)
            }
        }
    }

    /**
     * Reads the device name from the connected device; on success the device becomes available,
     * otherwise it is silently disconnected
     */
    private suspend fun readIdentityFromDevice(device: DeviceModel) {
        // Looks only at index 1, and that byte decides whether the device still reports its
        // default name.
        fun ByteArray.isDefaultName(): Boolean = this[1] == nullByte

        var isReady = false
        logi(classTag, "${device.bestAvailableName} readIdentityFromDevice called")
        // Suspends until the read of the name characteristic in the IMD service returns.
        val result = bleManager.readValuesFromConnectedDevice(device, BTConstants.IMD_SERVICE_UUID, BTConstants.IMD_DEVICE_NAME)
        // A null result or any non-success status leaves isReady false, which leads to a silent
        // disconnect below.
        if (result?.status != BLEManager.ReadWriteStatusCode.SUCCESS) {
            isReady = false
            loge(classTag, "${device.bestAvailableName} unable to readIdentityFromDevice")
        } else {
            // A successful read with a null value also leaves isReady false.
            result.value?.let { value ->
                logi(classTag, "${device.bestAvailableName} Updating setting to ${String(value)} from Read")
                // 0xFF at index 1 gives an empty name. Any other value is decoded without its
                // trailing zero padding.
                device.deviceName = if(value.isDefaultName()) "" else value.toDeviceName()
                // Every device that passes the read gets this fixed type key.
                device.deviceType = "pro_device_key"
                isReady = true
            }
        }

        // There are two outcomes: the device becomes available, or it is disconnected and removed
        // from every list.
        if(isReady) {
            addReadyDeviceToAvailableList(device)
        } else {
            loge(classTag, "${device.bestAvailableName} Failed to ready identity of device, so disconnecting")
            performSilentDisconnect(device)
        }
    }

    /**
     * Clears both lists, both retry maps, the listener and the scope. It is called only when a new
     * scan starts.
     */
    private fun resetValues() {
        logi(classTag, "resetValues called")
        availableDevicesList.clear()
        connectingDeviceList.clear()
        retryDeviceConnectMap.clear()
        retryHandshakeDeviceConnectMap.clear()
        bleHelperListener = null
        callerScope = null
    }

    private fun addReadyDeviceToAvailableList(device: DeviceModel) {
        logi(classTag, "${device.bestAvailableName} addReadyDeviceToAvailableList")
        // Cleanup without the available list takes the device out of the connecting list and
        // resets its retry counts before it is marked IDENTITY_READ.
        cleanupListsForDevice(device)
        device.connectionState = IDENTITY_READ
        productOrConfigModel?.let {
            device.updateWithProductDetailsOnConnected(it)
        }
        
        // The contains check stops a repeated name read from firing onDeviceFound twice.
        if(!availableDevicesList.contains(device)) {
            availableDevicesList.add(device)
            bleHelperListener?.onDeviceFound(device)
        } else {
            logi(classTag, "[SKIPPED] ${device.bestAvailableName} addReadyDeviceToAvailableList but was already in the list")
        }
    }

    private fun removeDeviceFromAvailableList(device: DeviceModel) {
        // onDeviceLost fires only when the device was actually in the list.
        if (availableDevicesList.contains(device)) {
            logi(classTag, "${device.bestAvailableName} removeDeviceFromAvailableList")
            availableDevicesList.remove(device)
            bleHelperListener?.onDeviceLost(device)
        } else {
            logi(classTag, "[SKIPPED] ${device.bestAvailableName} removeDeviceFromAvailableList but wasn't in the list")
        }
    }

    /** Disconnects the device while flagging it, so if this device is returned by the scanner it is not responded to */
    fun performSilentDisconnect(device: DeviceModel) {

        // The flag makes onScannerResult ignore this device's later scan results. An already
        // disconnected device is not disconnected again, but its list entries are still cleared.
        if (!device.isDisconnected) {
            logi(classTag, "${device.bestAvailableName} performing silent disconnect for device")
            device.isWaitingForSilentDisconnect = true
            bleManager.disconnectFromDevice(device)
        } else {
            logw(classTag, "[SKIPPED] ${device.bestAvailableName} performing silent disconnect called on already disconnected device")
        }
        cleanupListsForDevice(device, includeAvailableDeviceList = true)
    }

    /** Logic to handle what happens when max connection attempts have been made */
    private fun handleRetriesExceeded(device: DeviceModel) {
        // The cases are tested in order: in the connecting list, then at least connecting, then
        // temporarily ignored, then everything else.
        when {
            connectingDeviceList.contains(device) -> {
                //if the device is in the connecting list, handle the retries exceeded
                if (device.isAtLeastConnecting) {
                    // This is the only case that tells the UI about the failure, with a toast,
                    // before a silent disconnect.
                    bleHelperListener?.onError(
                            device,
                            "${device.bestAvailableName} ${getString(R.string.retries_exceeded)}",
                            ErrorDisplayType.TOAST
                    )
                    device.isWaitingForSilentDisconnect = true
                    bleManager.disconnectFromDevice(device)
                } else {
                    logi(classTag, "[SKIPPED] ${device.bestAvailableName} is in connectingDeviceList, but is not in connecting state, so no need to handle retry failure, just remove from list")
                }
            }

            // Outside the connecting list, the device is only reset to DISCONNECTED with its
            // disconnect flags cleared, and no disconnect is requested.
            device.isAtLeastConnecting -> {
                //if the device is not in the connecting list but it's in a IsConnecting state, just update the state and remove the state flags
                device.isWaitingForSilentDisconnect = false
                device.isWaitingForDisconnect = false
                device.isDeviceTriggeredDisconnect = false
                device.connectionState = DISCONNECTED
                logi(classTag, "${device.bestAvailableName} is not in connecting list but it is in connecting state, so no need to handle retry failure, just update the state to disconnected")
            }
            device.isTemporarilyIgnored -> {
                logi(classTag, "[SKIPPED] ${device.bestAvailableName} is in temporary ignore list, so do not handle retry failure")
            }
            else -> {
                //if the device is note in the connecting list and it's not in a IsConnecting state, just set the state to disconnected and remove the state flags
                device.connectionState = DISCONNECTED
                device.isWaitingForSilentDisconnect = false
                device.isWaitingForDisconnect = false
                device.isDeviceTriggeredDisconnect = false
                logi(classTag, "${device.bestAvailableName} is not in connecting list and is not in connecting state, so no need to handle retry failure, just update the state to disconnected")
            }
        }

        // Every case ends here, which also drops the retry count, so a later connect starts again
        // at attempt 1.
        cleanupListsForDevice(device, includeAvailableDeviceList = true)
    }

    /**
     * Public so that other code can clear this helper's state for a device. The available list is
     * touched only when requested, and then onDeviceLost fires.
     */
    fun cleanupListsForDevice(device: DeviceModel, includeAvailableDeviceList: Boolean = false) {
        logi(classTag, "${device.bestAvailableName} cleanupListsForDevice called with includeAvailableDeviceList = $includeAvailableDeviceList")
        if (includeAvailableDeviceList && availableDevicesList.contains(device)) {
            removeDeviceFromAvailableList(device)
        }
        if (connectingDeviceList.contains(device)) {
            connectingDeviceList.remove(device)
        }
        if (retryDeviceConnectMap.containsKey(device.bluetoothAddress)) {
            retryDeviceConnectMap.remove(device.bluetoothAddress)
        }
        if (retryHandshakeDeviceConnectMap.containsKey(device.bluetoothAddress)) {
            retryHandshakeDeviceConnectMap.remove(device.bluetoothAddress)
        }
        device.didCallbackOnce = false
    }

    /**
     * A null device is ignored. Otherwise the work runs in a main-thread coroutine so that the
     * three-second delay does not block the caller.
     */
    private fun handleDeviceDisconnected(device: DeviceModel?) = device?.let {

        logi(classTag, "${device.bestAvailableName} handle Device Disconnected with isWaitingForDisconnect = ${device.isWaitingForDisconnect} & isDeviceTriggeredDisconnect = ${device.isDeviceTriggeredDisconnect}")

        GlobalScope.launch(Dispatchers.Main) {
            // The device leaves the available list first, so onDeviceLost fires before any retry
            // or delay.
            removeDeviceFromAvailableList(device)

            try {
                // Retries only a disconnect nobody asked for, on a device BLEManager still knows
                // that is below the connected state. The retry counts against
                // MAX_CONNECT_ATTEMPTS.
                if(!device.isWaitingForDisconnect && !device.isDeviceTriggeredDisconnect && bleManager.knownDevicesMap.containsKey(device.bluetoothAddress) && !device.isAtLeastConnected) {
                    logi(classTag, "${device.bestAvailableName} is NOT waiting to disconnect, it is NOT in the Connected State, but it IS in the knownDevicesMap so we will see if a retry is necessary")
                    connectToDevice(device)
                    // The retry path returns without the cleanup below, so the retry count kept by
                    // connectToDevice is not reset.
                    return@launch
                } else {
                    // A device-triggered disconnect gets the severed-connection message, and any
                    // other disconnect gets the plain disconnected message.
                    if (device.isDeviceTriggeredDisconnect) {
                        bleHelperListener?.onError(
                                device,
                                getString(R.string.device_severed_connection),
                                ErrorDisplayType.TOAST
                        )
                    } else{
                        bleHelperListener?.onError(
                                device,
                                getString(R.string.device_disconnected),
                                ErrorDisplayType.TOAST)
                    }

                    logi(classTag, "${device.bestAvailableName} setting isWaitingForDisconnect = false and isDeviceTriggeredDisconnect = false")
                    device.isWaitingForDisconnect = false
                    device.isDeviceTriggeredDisconnect = false
                    device.isWaitingForSilentDisconnect = false
                    
                    //add in a delay as using fast connect causes ghost callbacks across events
                    logi(classTag, "${device.bestAvailableName} starting 3 second delay before calling cleanup list to avoid ghost callbacks adding it back to list")
                    delay(3000)
                }
            } catch (e: Exception) {
                // An exception here skips the cleanup below.
                loge(classTag, "${device.bestAvailableName} Error handling disconnect on scanning dialog: ex: ${e.message}")
                return@launch
            }

            try {
                /** vital for ghost callbacks and default behavior */
                cleanupListsForDevice(device, includeAvailableDeviceList = true)
            } catch (e: Exception) {
                loge(classTag, "${device.bestAvailableName} Error handling disconnect on scanning dialog: ex: ${e.message}")
            }
        }
    }

    private fun setupBondingWatcher() {
        logi(classTag, "setupBondingWatcher")
        // Any earlier receiver is unregistered first, so only one watcher listens for bond
        // changes.
        removeBondedWatcher()

        bondingBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val action = intent?.action
                val device = intent?.extras?.getParcelable<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)

                // Events without an action or device are ignored, as are devices missing from
                // BLEManager's knownDevicesMap.
                if (intent != null && action != null && device != null) {
                    if (action == BluetoothDevice.ACTION_BOND_STATE_CHANGED) {
                        val bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)
                        @Suppress("UNUSED_VARIABLE")
                        val previousBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1)

                        val deviceModel = bleManager.knownDevicesMap[device.address]
                        deviceModel?.let { model ->
                            when (bondState) {
                                BluetoothDevice.BOND_BONDING -> {
                                    logi(classTag, "${model.bestAvailableName} Bonding State Changed to BONDING_STARTED")
                                    model.isBonding = true
                                    // Points BLEManager's connection callbacks back at this helper
                                    // while pairing runs.
                                    bleManager.updateConnectionListener(bleConnectionHelper)
                                }
                                BluetoothDevice.BOND_BONDED -> {
                                    logi(classTag, "${model.bestAvailableName} Bonding State Changed to BONDING_COMPLETE")
                                    model.isBonding = false
                                    if(!bluetoothAdapter.bondedDevices.contains(model.bleDevice)){
                                        bluetoothAdapter.bondedDevices.add(model.bleDevice)
                                    }
                                    // Re-enters connectToDevice now that the bond exists, which
                                    // moves the device on to the connect or name-read stage.
                                    GlobalScope.launch(Dispatchers.Main) { connectToDevice(model) }
                                }
                                BluetoothDevice.BOND_NONE -> {
                                    loge(classTag, "${model.bestAvailableName} Bonding State Changed to NONE")
                                    model.isBonding = false
                                    // A removed or refused bond takes the device out of both lists
                                    // and resets its retry counts.
                                    cleanupListsForDevice(model, includeAvailableDeviceList = true)
                                }
                                else -> {
                                    logi(classTag, "${model.bestAvailableName} Bonding State Changed to Unknown state: $bondState")
                                }
                            }
                        }
                    }
                }
            }
        }
        try {
            // filter matches only ACTION_BOND_STATE_CHANGED. If registration fails, it is logged
            // and scanning continues without bond callbacks.
            BaseFlavorApplication.application.registerReceiver(bondingBroadcastReceiver, filter)
        } catch (e: Exception) {
            loge(classTag, "Failed to register broadcast receiver for pairing dialog bonding changes")
        }
    }

    /** need to call to prevent memory leak */
    private fun removeBondedWatcher() {
        try {
            // Failures, for instance a receiver that was never registered, are only logged.
            BaseFlavorApplication.application.unregisterReceiver(bondingBroadcastReceiver)
        } catch (e: Exception) {
            loge(classTag, "Failed to remove bondedWatcher Receiver")
        }

    }

    /**
     * An instance property set at construction, so it already exists when setupBondingWatcher
     * first runs.
     */
    val filter = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
    //</editor-fold>

}
