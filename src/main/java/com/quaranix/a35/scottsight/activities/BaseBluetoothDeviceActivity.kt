/*
 * Base screen for acting on one selected Bluetooth device: it reacts to BLEManager
 * connection-state callbacks, offers a menu action that pairs a TIC partner picked from a dialog,
 * and, after a reboot, re-reads the device to confirm that written values took hold. Subclasses
 * supply the UI refresh, while this class holds the selected device, the job handles and the
 * reboot and connection flags that the callbacks read and change. Connection events are handled
 * only while mLoadJob is active, and onPause cancels every job still running. Dialog results and
 * device reads are suspend calls bridged through continuations and run in lifecycleScope.
 */
package com.quaranix.a35.scottsight.activities

import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.ble.BLEConnectionHelper
import com.quaranix.a35.scottsight.ble.BLEManager
import com.quaranix.a35.scottsight.ble.BLEManager.ConnectionState.STATE_CONNECTED
import com.quaranix.a35.scottsight.ble.BLEManager.ConnectionState.STATE_CONNECTING
import com.quaranix.a35.scottsight.ble.BLEManager.ConnectionState.STATE_CONNECTING_TIMED_OUT
import com.quaranix.a35.scottsight.ble.BLEManager.ConnectionState.STATE_DISCONNECTED
import com.quaranix.a35.scottsight.ble.BLEManager.ConnectionState.STATE_DISCONNECTING
import com.quaranix.a35.scottsight.ble.BLEManager.ConnectionState.STATE_UNKNOWN
import com.quaranix.a35.scottsight.dialogfragments.SelectOrConnectDeviceDialog
import com.quaranix.a35.scottsight.extensions.SSViewModels
import com.quaranix.a35.scottsight.extensions.bleManagerProvider
import com.quaranix.a35.scottsight.extensions.hideSoftKeyboard
import com.quaranix.a35.scottsight.extensions.logi
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.extensions.toast
import com.quaranix.a35.scottsight.helpers.FeatureHelper
import com.quaranix.a35.scottsight.models.DeviceModel
import com.quaranix.a35.scottsight.utils.DeviceAndConfigurationHelper
import com.quaranix.a35.scottsight.utils.IntentFactory
import com.quaranix.a35.scottsight.utils.LocaleIsEnglish
import com.quaranix.a35.scottsight.utils.errorCodes
import com.quaranix.a35.scottsight.viewmodels.DeviceViewModel
import com.shashank.sony.fancytoastlib.FancyToast
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Base Activity for device specific actions
 */
abstract class BaseBluetoothDeviceActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, BLEManager.IConnectionListener {

    /**
     * The view model's selectedDeviceModel is what cancelAndClearAll and handleDeviceDisconnected
     * read, while pairing, name checks and verification use mSelectedDevice instead; the two
     * references are kept separately.
     */
    protected val viewModel: DeviceViewModel by SSViewModels()
    /**
     * Still true while updateUIBindingsForSelectedDevice runs in onResume, and cleared right after
     * it, so a subclass can tell a return from a popup during that one refresh.
     */
    protected var mReturningFromPopup : Boolean = false
    protected var mOriginalDeviceCopy: DeviceModel? = null
    /**
     * When true, the next STATE_CONNECTED event clears it and runs value verification instead of
     * the normal characteristic read.
     */
    protected var mIsRebooting : Boolean = false
    /**
     * Null until onCreateOptionsMenu runs, so visibility updates before then are skipped by the
     * safe call.
     */
    private var mMenuPairTICAction: MenuItem? = null
    /**
     * Set on STATE_CONNECTED and cleared on STATE_DISCONNECTED.
     */
    private var mWasConnected : Boolean = false

    // Jobs
    private var mReadDeviceJob : Job? = null
    /**
     * Each job handle below is cancelled in onPause if still running; mLoadJob also gates
     * onConnectionStateChanged, which ignores all events unless it is active.
     */
    private var mLoadJob : Job? = null
    private var mSendTICPairInfoJob : Job? = null
    private var mDeleteJob : Job? = null
    private var mConnectJob : Job? = null
    private var mUpdateJob : Job? = null

    /**
     * Target of TIC pairing, name validation and value verification; when null those paths do
     * nothing.
     */
    protected var mSelectedDevice : DeviceModel? = null

    val bleManager: BLEManager by bleManagerProvider()

    /**
     * super runs first so base setup is done before the subclass rebinds its views.
     */
    override fun onResume() {
        super.onResume()
        updateUIBindingsForSelectedDevice()
        mReturningFromPopup = false
    }

    /**
     * Called on every onResume, before mReturningFromPopup is reset.
     */
    abstract fun updateUIBindingsForSelectedDevice()

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        // Applied after super so that the closing transition slides out to the right instead of
        // using the default animation.
        this@BaseBluetoothDeviceActivity.overridePendingTransition(R.anim.in_from_left_to_right,R.anim.out_to_right)
    }

    override fun onPause() {
        super.onPause()
        // The busy indicator is stopped before the jobs are cancelled, so the screen is not left
        // showing progress for cancelled work.
        stopBusyAction(classTag)
        // Each block skips null or finished jobs and cancels only those still running.
        if (mLoadJob?.isActive == true && !mLoadJob!!.isCompleted) {
            logv(this, classTag, "canceling load job")
            mLoadJob!!.cancel()
        }
        if (mSendTICPairInfoJob?.isActive == true && !mSendTICPairInfoJob!!.isCompleted) {
            logv(this, classTag, "canceling send tic pairing info job")
            mSendTICPairInfoJob!!.cancel()
        }
        if (mDeleteJob?.isActive == true && !mDeleteJob!!.isCompleted) {
            logv(this, classTag, "canceling delete job")
            mDeleteJob!!.cancel()
        }
        if (mConnectJob?.isActive == true && !mConnectJob!!.isCompleted) {
            logv(this, classTag, "canceling connection job")
            mConnectJob!!.cancel()
        }
        if (mReadDeviceJob?.isActive == true && !mReadDeviceJob!!.isCompleted) {
            logv(this, classTag, "canceling read device job")
            mReadDeviceJob!!.cancel()
        }
        if (mUpdateJob?.isActive == true && !mUpdateJob!!.isCompleted) {
            logv(this, classTag, "canceling update database for device job")
            mUpdateJob!!.cancel()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_activity_device, menu)
        // findItem is reached only through the safe call, so a null menu leaves the item null.
        mMenuPairTICAction = menu?.findItem(R.id.action_pair_tic)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_pair_tic -> {
                logv(this, classTag, "action_pair_tic selected")
                // The handler still returns super's result after starting the pairing flow.
                launchPairTICFlow()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRefresh() {
        logv(this, classTag, "Swipe to refresh activated")
        // Only raises the refreshing flag; nothing is reloaded here.
        mIsRefreshing.set(true)
    }

    override fun onConnectionStateChanged(connectionState: BLEManager.ConnectionState, device: DeviceModel?) {
        logv(this, classTag, "onBluetoothConnectionStageChanged( device=${device?.bluetoothAddress}, state=${connectionState.name}")
        // Events that arrive when no load job is active fall to the else branch, and are logged
        // and dropped.
        if (mLoadJob?.isActive == true) {
            // Recomputed on every event: the pair action shows only for a non-null device that
            // BLEConnectionHelper reports as connected.
            mMenuPairTICAction?.isVisible = (device != null && BLEConnectionHelper.getIsDeviceConnected(device))
            when (connectionState) {
                STATE_CONNECTING -> {
                    updateProgressMessage(classTag, getString(R.string.connecting) + ".")
                }
                STATE_CONNECTED -> {
                    // The inner when checks the state again, and here it is always
                    // STATE_CONNECTED; the work runs on Main because readAllIMDCharacteristics is
                    // a suspend call.
                    lifecycleScope.launch(Dispatchers.Main) {
                        when (connectionState) {
                            STATE_CONNECTED -> {
                                logv(this, classTag, "Connected_Secure")
                                mWasConnected = true
                                // The flag is cleared first so a later reconnect takes the normal
                                // read path; verification then replaces the read.
                                if (mIsRebooting) {
                                    mIsRebooting = false
                                    validateSentValuesAndUpdateLocalDatabase()
                                    return@launch //end here
                                }
                                if (device != null) {
                                    // The selected device is replaced only when every
                                    // characteristic read succeeds, so a failed read leaves the
                                    // previous values shown.
                                    if (viewModel.readAllIMDCharacteristics(device!!)) {
                                        viewModel.updateSelectedDevice(device)
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
                // STATE_UNKNOWN and the else branch show the same failure toast with
                // errorCodes[0]; the !! throws if that entry is absent.
                STATE_UNKNOWN -> showFancyToast(getString(R.string.error_failed_to_connect_showing_old_values).LocaleIsEnglish(errorCodes[0]!!), true, FancyToast.ERROR, "FailedToConnect: ${device?.errorMessage}" )
                STATE_DISCONNECTING -> {
                    logv(this, classTag, "Disconnecting")
                }
                STATE_DISCONNECTED -> {
                    if (mWasConnected) {
                        mWasConnected = false
                    }
                }
                // A timeout gets its own message, with the device's errorMessage passed along for
                // logging.
                STATE_CONNECTING_TIMED_OUT -> showFancyToast(getString(R.string.error_timed_out), true, FancyToast.ERROR, "Timed out: ${device?.errorMessage}" )
                else -> showFancyToast(getString(R.string.error_failed_to_connect_showing_old_values).LocaleIsEnglish(errorCodes[0]!!), true, FancyToast.ERROR, "FailedToConnect: ${device?.errorMessage}" )
            }
        }
        else {
            loge(this, classTag, "onBluetoothConnectionStageChanged when job is no longer active")
        }
    }

    /**
     * Returns false and backs out with a toast when the model is null or its type is unsupported;
     * for example, a null model with address A shows "A" followed by the not-found message.
     */
    private fun isDeviceValid(deviceModel: DeviceModel?, bluetoothAddress: String?): Boolean {
        logv(this, classTag, "continueIfDeviceValid: deviceModel: ${deviceModel ?: "null"}, bluetoothAddress: $bluetoothAddress")
        if (deviceModel == null) {
            loge(this, classTag, "device is not valid because it is null")
            simulateBackPressWithFancyToast(classTag, "$bluetoothAddress ${getString(R.string.error_not_found_in_database).LocaleIsEnglish(errorCodes[3]!!)}")
            return false
        }
        else if (!FeatureHelper.getInstance(deviceModel.deviceType).isDeviceSupported) {
            loge(this, classTag, "device is not valid because it is not currently supported")
            simulateBackPressWithFancyToast(classTag, getString(R.string.error_device_type_not_supported))
            return false
        }
        return true
    }

    private fun launchPairTICFlow() {
        lifecycleScope.launch (Dispatchers.Main) {
            // Suspends until the dialog resumes with a chosen address or null on dismissal.
            var bluetoothAddress = withContext(Dispatchers.IO) {
                getTicDeviceBluetoothAddressFromDialog()
            }
            if (bluetoothAddress != null) {
               // If mSelectedDevice is null the flow ends here with no log; if it is not
               // connected, only an error is logged.
               mSelectedDevice?.let {
                    if (BLEConnectionHelper.getIsDeviceConnected(it)) {
                        // The chosen address is stored on the device before the write, because
                        // writeTICPairToDevice sends the device as it stands.
                        it.ticAddress = bluetoothAddress
                        writeTICPairToDevice()
                    }
                   else {
                        loge(this, classTag, "Not Connected to IMD, launchPairTICFlow called")
                    }
                }

            }
            else {
                loge(this, classTag, "launchPairTICFlow: bluetoothAddress null")
            }
        }
    }

    /**
     * Run after a reboot reconnect: on confirmed values it shows success, and only an
     * EditDeviceActivity then sets RESULT_OK and finishes after 1000 ms; on failure only the busy
     * indicator is stopped.
     */
    private fun validateSentValuesAndUpdateLocalDatabase(){
        logv(this, classTag, "validateSentValuesAndUpdateLocalDatabase")

        lifecycleScope.launch(Dispatchers.Main) {
                if (valuesAreConfirmedOnDevice()) {
                    showFancyToast(getString(R.string.success), true, FancyToast.SUCCESS)
                    (this@BaseBluetoothDeviceActivity as? EditDeviceActivity)?.apply {
                        setResult(Activity.RESULT_OK)
                        finishCurrentActivity(1000L, true)
                    }
                }
                else {
                    stopBusyAction(classTag)
                }

        }
    }

    /**
     * True only for names shorter than 16 characters, so 15 characters pass and 16 fail; an empty
     * name passes, and a null selected device gives false.
     */
    protected fun isValidDeviceName() : Boolean {
        mSelectedDevice?.apply {
            return (deviceName.length < 16)
        }
        return false
    }

    /**
     * Disconnects from the device in [DeviceViewModel.selectedDeviceModel], resets it to null and
     * hides the soft keyboard
     */
    internal fun cancelAndClearAll() = launch {
        logi(this, BLEManager.classTag, "cancelAndClearAll called for selected device ${viewModel.selectedDeviceModel.value ?: "null"}")

        // Disconnect comes first, while the reference is still set; clearing it first would leave
        // nothing to disconnect.
        viewModel.selectedDeviceModel.value?.let {
            logi(this, BLEManager.classTag, "${it.deviceName} calling disconnect on device")
                bleManager.disconnectFromDevice(it)
        }

        // Read again, so the view model is cleared only if a device is still selected.
        viewModel.selectedDeviceModel.value?.apply {
            logi(this, BLEManager.classTag, "updating selected device to null")
            viewModel.updateSelectedDevice(null)
        }

        hideSoftKeyboard()
    }

    /**
     * Reports a change of the connection state by displaying a toast message, making a log
     * output, or both
     *
     * @param toastMsg (optional) - If this is provided a toast is displayed telling the user
     * this message
     *
     * @param logMsg  (optional) - if this is provided than a verbose logcat is displayed for debug
     * purposes
     */
    internal fun handleConnectionChanged(toastMsg: String? = null,
                                         loadingMessage: String? = null,
                                         isStillBusy: Boolean? = null,
                                         logMsg: String? = null) = launch(Dispatchers.Main) {
        // Only the toast and the log act here, each only when its message is non-null.
        if (toastMsg != null) { toast(toastMsg) }
        if (logMsg != null) { logv(this, logMsg) }
    }


    /**
     * Returns null and does nothing, navigation included, when device is null; otherwise
     * navigation below runs whether or not the device matched.
     */
    internal fun handleDeviceDisconnected(device: DeviceModel?, shouldReturnToSelect: Boolean = false): Unit? = device?.run {
        logi(this@BaseBluetoothDeviceActivity, BLEManager.classTag, "$bestAvailableName handleDeviceDisconnected called")

        // Cleanup runs only when the disconnected device is the selected one, matched by Bluetooth
        // address.
        if (bluetoothAddress == viewModel.selectedDeviceModel.value?.bluetoothAddress) {
            lifecycleScope.launch {
                logi(this, BLEManager.classTag, "$bestAvailableName waitingForDisconnect = $isWaitingForDisconnect setting it to false")
                // The three wait flags are cleared before list cleanup, so the device is not left
                // marked as waiting for a disconnect.
                isWaitingForDisconnect = false
                isDeviceTriggeredDisconnect = false
                isWaitingForSilentDisconnect = false

                BLEConnectionHelper.getInstance().cleanupListsForDevice(this@run, true)
                toast("$bestAvailableName ${getString(R.string.device_disconnected)}")
                cancelAndClearAll() // cleanup the rest
            }

        }

        SelectOrConnectDeviceDialog.isLeavingDevicesFragment = true

        // Navigation runs right away and does not wait for the cleanup coroutine launched above.
        if (shouldReturnToSelect) {
            startActivity(IntentFactory.getMainActivityIntent(this@BaseBluetoothDeviceActivity, true))
        }
        else {
            simulateBackPress(BLEManager.classTag)
        }
    }

    private fun writeTICPairToDevice() {
        // The busy indicator starts before the write; on failure this method does not stop it.
        startBusyAction(classTag, getString(R.string.sending), false, false)
        lifecycleScope.launch (Dispatchers.IO) {
            mSelectedDevice?.let { thisDevice ->
                if (viewModel.sendTICToConnectedDevice(thisDevice)) {
                    showFancyToast(getString(R.string.success), false, FancyToast.SUCCESS)
                    updateProgressMessage(classTag, getString(R.string.disconnecting), true)
                }
                else {
                    showFancyToast((getString(R.string.writing_to_tic_failed) + getString(R.string.error_please_try_again_or_press_back)).LocaleIsEnglish(errorCodes[8]!!) )
                }
            }
        }
    }

    /**
     * Pop up a dialog to have the user select the device to use for their pairing partner
     * @return the bluetooth address of the selected device, or null if the selection was canceled
     */
    suspend fun getTicDeviceBluetoothAddressFromDialog(): String? = suspendCancellableCoroutine<String?> { continuation ->
        logv(this, classTag, "getDeviceBluetoothAddressFromDialog")
        // Selection resumes with the address and dismissal with null; the isCompleted checks make
        // sure that only the first of the two resumes, since a dismissal can follow a selection
        // and a second resume would throw.
        SelectOrConnectDeviceDialog.newInstance(object: SelectOrConnectDeviceDialog.ISelectedDeviceDialogListener {
            override fun onConnectedDeviceSelected(selectedDevice: DeviceModel) {
                if (!continuation.isCompleted) {
                    logv(this, classTag, "User selected device ${selectedDevice.bluetoothAddress}")
                    continuation.resume(selectedDevice.bluetoothAddress)
                }
            }
            override fun onDismissed() {
                if (!continuation.isCompleted) {
                    logv(this, classTag, "User canceled device selection")
                    continuation.resume(null)
                }
            }
        }, isTicScanning = true, dismissOnSelection = false).show(supportFragmentManager, classTag)
    }

    /**
     * The snapshot keeps the values held before the read, and mSelectedDevice is then compared
     * against it after the fresh read.
     */
    private suspend fun valuesAreConfirmedOnDevice(): Boolean = suspendCancellableCoroutine<Boolean> { continuation ->
        mSelectedDevice?.let { originalSelectedDevice ->
            val originalSelectedDeviceModelCopy = DeviceAndConfigurationHelper.getCopyOfDeviceModel(originalSelectedDevice)
            lifecycleScope.launch (Dispatchers.Main) {
                // A null selected device or a failed read both lead to the could-not-verify toast
                // with errorCodes[10] and a false result.
                if (mSelectedDevice != null && viewModel.readAllIMDCharacteristics( originalSelectedDevice )) {
                    if (mSelectedDevice?.matches(originalSelectedDeviceModelCopy) == true) {
                        logv(this, classTag, "Values successfully read and confirmed on device")
                        // isActive checks stop a resume after the caller's coroutine has been
                        // cancelled.
                        if (continuation.isActive){
                            continuation.resume(true)
                        }
                    } else {
                        loge(this, classTag, "Values on device do not match returned sent values")

                        // A mismatch shows errorCodes[9] and yields false, so the caller stops the
                        // busy indicator instead of finishing.
                        showFancyToast( getString(R.string.error_values_on_device_dont_match_sent).LocaleIsEnglish(errorCodes[9]!!) )
                        if (continuation.isActive){
                            continuation.resume(false)
                        }
                    }
                }
                else {
                    showFancyToast( getString(R.string.error_values_on_device_could_not_be_verified).LocaleIsEnglish(errorCodes[10]!!) )
                    loge(this, classTag, "Error, values on device could not be verified")
                    if (continuation.isActive){
                        continuation.resume(false)
                    }
                }
            }
        }
    }
}
