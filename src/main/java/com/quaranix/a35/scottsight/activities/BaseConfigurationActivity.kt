/*
 * Loads one configuration, lets a subclass edit it, and writes it to a device the user picks. On
 * each resume the stored names are re-read for duplicate checks, and the configuration is rebuilt
 * from the intent: either a fresh default or a database load by id. Subclasses render it through
 * updateUIBindingsForConfiguration. The send flow waits on a device picker, writes the values
 * through the view model, then parks a coroutine in mDisconnectJob. A connection listener turns
 * the module's disconnect into stage events that end that coroutine and exit or clear the busy
 * state. Running coroutines are kept in job fields so onPause and a progress-dialog cancel can
 * stop them.
 */
package com.quaranix.a35.scottsight.activities

import androidx.lifecycle.lifecycleScope
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.ble.BLEManager
import com.quaranix.a35.scottsight.data.SSDBHelper
import com.quaranix.a35.scottsight.dialogfragments.DelayProgressDialog
import com.quaranix.a35.scottsight.dialogfragments.GetTextEntryDialog
import com.quaranix.a35.scottsight.dialogfragments.SelectOrConnectDeviceDialog
import com.quaranix.a35.scottsight.extensions.SSViewModels
import com.quaranix.a35.scottsight.extensions.bleManagerProvider
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.helpers.FeatureHelper
import com.quaranix.a35.scottsight.interfaces.IBTDisconnectingListener
import com.quaranix.a35.scottsight.interfaces.ITextEntryDialogListener
import com.quaranix.a35.scottsight.models.ConfigurationModel
import com.quaranix.a35.scottsight.models.DeviceModel
import com.quaranix.a35.scottsight.models.DialogTextParamsModel
import com.quaranix.a35.scottsight.utils.DeviceAndConfigurationHelper
import com.quaranix.a35.scottsight.utils.LocaleIsEnglish
import com.quaranix.a35.scottsight.utils.SSGlobals
import com.quaranix.a35.scottsight.utils.errorCodes
import com.quaranix.a35.scottsight.viewmodels.DeviceViewModel
import com.shashank.sony.fancytoastlib.FancyToast
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

abstract class BaseConfigurationActivity : BaseActivity(),
    IBTDisconnectingListener,
    DelayProgressDialog.IProgressCanceled {

    /**
     * The configuration being edited, set by parseIntentForLoading or loadConfigurationForID. Many
     * methods read it with !!, so they must run only after one of those has filled it.
     */
    protected var mSelectedConfiguration: ConfigurationModel? = null
    /**
     * The device returned by the picker dialog, or null when the dialog was dismissed.
     */
    private var mDeviceToSendConfig: DeviceModel? = null
    private var mConnectedDevice: DeviceModel? = null
    /**
     * Set only when the intent asks for a new configuration. It makes isNewOrUnchangedName test
     * the name list even when the name equals the snapshot.
     */
    protected var mIsNewConfiguration = false
    /**
     * Snapshot of the configuration taken right after it is created or loaded. Its name is
     * compared with the edited name in isNewOrUnchangedName.
     */
    protected var mOriginalCopyConfiguration: ConfigurationModel? = null
    /**
     * Lowercase names of every stored configuration, read on an IO thread and filled on the main
     * thread by refreshCurrentNamesList, and compared case-insensitively.
     */
    private val mCurrentConfigurationNames = ArrayList<String>()

    private var mConnectJob: Job? = null
    private var mSendJob: Job? = null
    private var mReadJob: Job? = null
    private var mLoadJob: Job? = null
    /**
     * Despite its name, mDisconnectJob holds the write-then-wait coroutine from
     * connectAndSendConfigToDevice. The disconnect listener, onPause and onUserCanceledProgress
     * each cancel it.
     */
    private var mDisconnectJob: Job? = null

    private var mSendStr=""
    private var mReadingStr=""

    private val viewModel: DeviceViewModel by SSViewModels()

    override fun onResume() {
        super.onResume()
        // The names are refreshed before the load starts, so duplicate checks reflect the
        // database. Every resume also re-parses the intent, which replaces mSelectedConfiguration
        // and its snapshot.
        refreshCurrentNamesList()
        parseIntentForLoading()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.in_from_left_to_right,R.anim.out_to_right)
    }

    override fun onPause() {
        super.onPause()
        // Busy UI is cleared first. After that, each job that is still running is cancelled; null
        // jobs are skipped by the safe calls.
        stopBusyAction(classTag)
        if (mLoadJob?.isActive == true && mLoadJob?.isCompleted == false) {
            logv(classTag, "canceling load job")
            mLoadJob?.cancel()
        }
        if (mSendJob?.isActive == true && mSendJob?.isCompleted == false) {
            logv(classTag, "canceling send job")
            mSendJob?.cancel()
        }
        if (mReadJob?.isActive == true && mReadJob?.isCompleted == false) {
            logv(classTag, "canceling read job")
            mReadJob?.cancel()
        }
        if (mConnectJob?.isActive == true && mConnectJob?.isCompleted == false) {
            logv(classTag, "canceling connect job")
            mConnectJob?.cancel()
        }
        if (mDisconnectJob?.isActive == true && mDisconnectJob?.isCompleted == false) {
            logv(classTag, "canceling disconnect job")
            mDisconnectJob?.cancel()
        }
    }

    //region implementation of IProgressCanceled
    override fun onUserCanceledProgress(tag: String) {
        // cancelAndJoin suspends, so it needs a coroutine. The connect job is waited for before
        // the busy state is cleared. The send job is cancelled without waiting, which ends its
        // awaitCancellation.
        lifecycleScope.launch (Dispatchers.IO){
            mConnectJob?.apply {
                if (isActive && !isCompleted) {
                    logv(classTag, "canceling connect job")
                    cancelAndJoin()
                }
            }
            mDisconnectJob?.cancel()
            stopBusyAction(classTag)
        }
    }
    //endregion

    //region Implementation of IBTDisconnectingListener
    override fun onBluetoothDeviceDisconnectStageChanged(
        device: DeviceModel,
        stage: IBTDisconnectingListener.DisconnectStage
    ) {
        logv(classTag, "onBluetoothDeviceDisconnectStageChanged( device=${device.bluetoothAddress}, stage=${stage.name}")
        // Stages are acted on only while the send coroutine is still waiting; otherwise they are
        // just logged. The DISCONNECTED listener delivers its stage before cancelling the job, so
        // that check still passes.
        if (mDisconnectJob?.isActive == true) {
            when (stage) {
                IBTDisconnectingListener.DisconnectStage.DISCONNECTING -> {
                    // Each disconnecting event passes a dot to the progress message.
                    updateProgressMessage(classTag, ".", false)
                }
                IBTDisconnectingListener.DisconnectStage.DISCONNECTED -> {
                    exitOrSendToNextDevice()
                }
                IBTDisconnectingListener.DisconnectStage.TIMED_OUT -> {
                    // Timeout and error stages only show a toast. The send coroutine keeps waiting
                    // until onPause, the progress cancel or the DISCONNECTED listener cancels it.
                    showFancyToast(getString(R.string.error_disconnect_timed_out).LocaleIsEnglish(errorCodes[16]!!),
                        true, FancyToast.ERROR, "Timed Out while disconnecting with error: ${device.errorMessage}")
                }
                IBTDisconnectingListener.DisconnectStage.ERROR_OCCURRED -> {
                    showFancyToast(getString(R.string.error_while_disconnecting).LocaleIsEnglish(errorCodes[17]!!),
                        true, FancyToast.ERROR, "Error while disconnecting with error: ${device.errorMessage}")
                }
            }
        } else {
            loge(classTag, "onBluetoothDeviceDisconnectStageChanged when job is no longer active")
        }
    }
    //endregion

    //region Internal functions
    private fun parseIntentForLoading() {
        logv(classTag, "parseIntentForDeviceToConnect")
        // The new-configuration flag is checked first, so it wins even when an id is also present.
        // The default model is bound at once, without touching the database.
        if (intent.getBooleanExtra("key_is_new_configuration", false)) {
            mIsNewConfiguration = true
            logv(classTag, "New Configuration from scratch created")
            mSelectedConfiguration = DeviceAndConfigurationHelper.getDefaultConfigurationModel()
            mOriginalCopyConfiguration = DeviceAndConfigurationHelper.getCopyOfConfigurationModel(mSelectedConfiguration!!)
            updateUIBindingsForConfiguration(mSelectedConfiguration!!)
        }
        else if (intent != null && intent.extras != null && intent.getIntExtra("key_selected_configuration_id",-1) >= 0) {
            val configID = intent.getIntExtra("key_selected_configuration_id",-1)
            logv(classTag, "Found Configuration ID in intent $configID")
            loadConfigurationForID(configID)
        }
        else {
            // With neither a new flag nor an id there is nothing to edit, so the activity backs
            // out with a toast.
            loge(classTag, "No Configuration ID supplied")
            simulateBackPressWithFancyToast(classTag, getString(R.string.error_not_found_in_database).LocaleIsEnglish(errorCodes[19]!!))
        }
    }

    private fun connectAndSendConfigToDevice(device: DeviceModel) {
        logv(classTag, "connectAndSendConfigToDevice ${device.deviceName}")
        device.apply {
            // Builds a device model carrying the configuration's values, plus the picked device's
            // name, address and connection state.
            val deviceWithValuesToSend = DeviceAndConfigurationHelper.getDeviceForConfigurationModel(mSelectedConfiguration!!, deviceName, bluetoothAddress, connectionState)
            // This activity is passed as the cancel listener, so cancelling the dialog reaches
            // onUserCanceledProgress.
            showProgressDialog(classTag, getString(R.string.connecting), true, false, this@BaseConfigurationActivity)
            // On a failed write the coroutine ends after the toast. On success it stays active so
            // the disconnect stages are handled.
            mDisconnectJob = lifecycleScope.launch {
                val success = viewModel.sendIMDValuesToDevice(deviceWithValuesToSend)
                if (!success) {
                    showFancyToast(getString(R.string.error_writing_to_device).LocaleIsEnglish(errorCodes[44]!!))
                }
                else {
                    showFancyToast(getString(R.string.success), false, FancyToast.SUCCESS)
                    // After a successful write the busy message switches to rebooting rather than
                    // being cleared. The job then waits for the module's disconnect, which
                    // onBluetoothDeviceDisconnectStageChanged acts on while it runs.
                    startBusyAction(classTag, getString(R.string.rebooting), false, false)
                    awaitCancellation()
                }
            }
        }
    }

    private fun exitOrSendToNextDevice() {
        logv(classTag, "exitOrSendToNextDevice")
        // After the reboot disconnect, an EditConfigurationActivity leaves the screen. Any other
        // subclass stays open and only clears the busy state.
        when (this) {
            is EditConfigurationActivity -> {
                simulateBackPress(classTag, "BaseConfigurationActivity")
            }
            else -> {
                stopBusyAction(classTag)
            }
        }
    }

    private fun loadConfigurationForID(id: Int) {
        logv(classTag,"loadConfigurationForID($id)")
        // Runs on Main so the UI calls after the IO block run on the main thread.
        mLoadJob = lifecycleScope.launch(Dispatchers.Main) {
            try {
                // On expiry withTimeout throws TimeoutCancellationException, a
                // CancellationException, so a timeout is caught before the general cancel from
                // onPause and reported as a load error.
                withTimeout(SSGlobals.TimeOuts.TIMEOUT_FOR_DB_INTERACTION_MS) {
                    withContext(Dispatchers.IO) {
                        logv(classTag,"Loading known values for configuration with $id")
                        // Assigned inside the IO context. It is read on Main only after
                        // withContext returns.
                        mSelectedConfiguration = SSDBHelper.getConfigurationByID(id)
                    }
                }
                // isConfigurationValid itself backs out with a toast when it fails, so the false
                // branch needs nothing more.
                if (isConfigurationValid(mSelectedConfiguration)) {
                    mOriginalCopyConfiguration = DeviceAndConfigurationHelper.getCopyOfConfigurationModel(mSelectedConfiguration!!)
                    configurationIsReady()
                }
            } catch (ex: TimeoutCancellationException) {
                loge(classTag,"timed out while loading configuration")
                simulateBackPressWithFancyToast(classTag, getString(R.string.error_loading_configuration_from_database).LocaleIsEnglish(errorCodes[20]!!))
            } catch (ex: CancellationException) {
                // Covers the cancel from onPause. Unlike the timeout, it does not back out of the
                // screen.
                logv(classTag,"Job was canceled")
            } catch (ex: Exception) {
                logv(classTag,"error while loading configuration")
                simulateBackPressWithFancyToast(classTag, getString(R.string.error_loading_configuration_from_database).LocaleIsEnglish(errorCodes[20]!!))
            }
            // All catches swallow their exception, so this runs after success, cancel, timeout or
            // error alike.
            stopBusyAction(classTag,true, true)
        }
    }

    /**
     * A null model gives a not-found toast and an unsupported device type gives a not-supported
     * toast. Both cases back out and return false. Only a non-null configuration of a supported
     * type returns true.
     */
    private fun isConfigurationValid(configModel: ConfigurationModel?): Boolean {
        logv(classTag,"isConfigurationValid")
        when(configModel) {
            null,
            -> {
                simulateBackPressWithFancyToast(classTag, getString(R.string.error_not_found_in_database).LocaleIsEnglish(errorCodes[21]!!))
            }
            else -> {
                if (!FeatureHelper.getInstance(configModel.deviceType).isDeviceSupported) {
                    simulateBackPressWithFancyToast(classTag, getString(R.string.error_configuration_type_not_supported))
                } else {
                    return true
                }
            }
        }
        return false
    }

    private fun configurationIsReady() {
        logv(classTag,"configuration is valid, update ui bindings and hideProgressDialog")
        updateUIBindingsForConfiguration(mSelectedConfiguration!!)
        stopBusyAction(classTag)
    }

    /**
     * Builds the parameters for the name-entry dialog. It wires in getErrorIfExistsForProvidedName
     * so the dialog can validate each entry.
     */
    private fun getParamsForTextDialog(): DialogTextParamsModel {
        logv(classTag,"getParamsForTextDialog")
        DialogTextParamsModel().apply {
            buttonDrawableID = R.drawable.button_ok
            buttonText = getString(R.string.ok)
            textHint = getString(R.string.input_config_name)
            title = getString(R.string.edit_config_name_label)
            validateTextEntryMethod = this@BaseConfigurationActivity::getErrorIfExistsForProvidedName

            return this // returns DialogTextParamsModel
        }
    }

    /**
     * Returns null when the name is acceptable, otherwise an error text. Length is checked before
     * duplicates, so a short name reports the length error. For example, with "alpha" stored,
     * "Alpha" of valid length gets the duplicate message. Unlike isNewOrUnchangedName, the
     * configuration's own stored name also counts as a duplicate here.
     */
    private fun getErrorIfExistsForProvidedName(value: String) : String? {
        val errorReturned: String?
        when {
            value.length < ConfigurationModel.NAME_MIN_CHARACTERS -> {
                errorReturned = getString(R.string.error).LocaleIsEnglish(errorCodes[22]!!)
            }
            value.length > ConfigurationModel.NAME_MAX_CHARACTERS -> {
                errorReturned = getString(R.string.error)
            }
            else -> {
                val targetValueLC = value.lowercase()
                // when(true) with a single branch works as an if: a lowercase match in the name
                // list yields the duplicate message, and anything else yields null.
                errorReturned = when (true) {
                    mCurrentConfigurationNames.contains(targetValueLC) -> {
                        getString(R.string.value_duplicate_name).LocaleIsEnglish(errorCodes[23]!!)
                    }
                    else -> null
                }
            }
        }
        logv(classTag,"getErrorIfExistsForProvidedName($value), errorReturned = ${errorReturned ?: "null"}")
        return errorReturned
    } // ValidationCheckMethod
    //endregion

    //region Methods to be overridden
    abstract fun updateUIBindingsForConfiguration(configModel: ConfigurationModel)
    //endregion

    //region Protected methods
    protected fun launchConnectAndSendToDeviceFlow() {
        logv(classTag, "launchConnectAndSendToDeviceFlow")
        // Cleared at the start of every send flow.
        mConnectedDevice = null
        lifecycleScope.launch(Dispatchers.Main) {
            // Suspends until the picker returns a device, or null once it is dismissed.
            mDeviceToSendConfig = withContext(Dispatchers.IO) {
                getDeviceToSendFromDialog()
            }
            if (mDeviceToSendConfig != null) {
                mDeviceToSendConfig?.apply {
                    connectAndSendConfigToDevice(this)
                }
            }
            else {
                // A dismissed picker takes the cancel path, which cancels the jobs and clears the
                // busy state.
                onUserCanceledProgress(classTag)
            }
        }
    }

    protected fun refreshCurrentNamesList() {
        logv(classTag, "refreshCurrentNamesList")
        // The list is cleared at once but refilled only when the IO read finishes. Until then,
        // duplicate checks see an empty or partial list.
        mCurrentConfigurationNames.clear()
        lifecycleScope.launch {
            val configs = withContext(Dispatchers.IO) { SSDBHelper.getAllConfigurations() }
            configs.forEach {
                mCurrentConfigurationNames.add(it.configName.lowercase())
            }
        }
    }

    /**
     * Bridges the picker's callbacks into one suspend call. The isCompleted guards let only the
     * first callback resume, because resuming a continuation twice throws.
     */
    private suspend fun getDeviceToSendFromDialog(): DeviceModel? {
        logv(classTag, "getDeviceBluetoothAddressFromDialog")
        return suspendCancellableCoroutine { deferred ->
            SelectOrConnectDeviceDialog.newInstance(
                object: SelectOrConnectDeviceDialog.ISelectedDeviceDialogListener {
                    override fun onConnectedDeviceSelected(selectedDevice: DeviceModel) {
                        if (!deferred.isCompleted) {
                            logv(classTag, "User selected device ${selectedDevice.bluetoothAddress}")
                            // The picked module's connection changes now come here: its disconnect
                            // is handed on to IBTDisconnectingListener, and ends the disconnect job.
                            bleManagerProvider().value.updateConnectionListener { state, device ->
                                when (state) {
                                    BLEManager.ConnectionState.STATE_DISCONNECTING -> device?.let { onBluetoothDeviceDisconnectStageChanged(it, IBTDisconnectingListener.DisconnectStage.DISCONNECTING) }
                                    // The DISCONNECTED stage is delivered before the job is
                                    // cancelled, so the stage handler still sees the job as
                                    // active.
                                    BLEManager.ConnectionState.STATE_DISCONNECTED -> device?.let { onBluetoothDeviceDisconnectStageChanged(it, IBTDisconnectingListener.DisconnectStage.DISCONNECTED); mDisconnectJob?.cancel() }
                                    else -> {}
                                }
                            }
                            deferred.resume(selectedDevice)
                        }
                    }

                    override fun onDismissed() {
                        if (!deferred.isCompleted) {
                            logv(classTag, "User canceled device selection")
                            deferred.resume(null)
                        }
                    }
                }, false, true)
                .show(supportFragmentManager, classTag)
        }
    }

    /**
     * Returns true when an existing configuration keeps its loaded name, so its own stored entry
     * is not treated as a clash. Otherwise it is true only when the lowercase name is absent from
     * the list. For example, existing "Alpha" kept as "Alpha" gives true, while renaming it to
     * "Beta" with "beta" stored gives false. Both models must be non-null.
     */
    protected fun isNewOrUnchangedName(): Boolean {
        if (mOriginalCopyConfiguration!!.configName == mSelectedConfiguration!!.configName && !mIsNewConfiguration) {
            logv(classTag, "isNewOrUnchangedName = true")
            return true
        } else{
            val nameToCheck = mSelectedConfiguration!!.configName.lowercase()
            val isNewName = !mCurrentConfigurationNames.contains(nameToCheck)
            logv(classTag, "isNewOrUnchangedName = $isNewName")
            return isNewName
        }
    }

    protected fun isValidConfigName(): Boolean {
        // A null configuration gives a null name, which the elvis operator turns into false.
        val configName = mSelectedConfiguration?.configName
        // Both bounds are inclusive, so a name exactly NAME_MIN_CHARACTERS or NAME_MAX_CHARACTERS
        // long passes. A missing configuration gives false.
        val nameValid = configName?.let { it.length >= ConfigurationModel.NAME_MIN_CHARACTERS && it.length <= ConfigurationModel.NAME_MAX_CHARACTERS } ?: false
        logv(classTag, "isValidConfigName = $nameValid")
        return nameValid
    }


    /**
     * Suspends until the user enters a name or cancels. Entered text is returned, and a cancel
     * returns null.
     */
    protected suspend fun getNameFromDialog() : String? {
        logv(classTag, "getNameFromDialog")
        return suspendCancellableCoroutine { deferred ->
            GetTextEntryDialog.newInstance(getParamsForTextDialog(),
                object: ITextEntryDialogListener {
                    // The text may itself be null, and it is passed on unchanged.
                    override fun onTextEntered(text: String?) {
                        if (!deferred.isCompleted) {
                            logv(classTag, "User entered name: $text")
                            deferred.resume(text)
                        }
                    }

                    override fun onCancel() {
                        if (!deferred.isCompleted) {
                            logv(classTag, "User canceled name entry")
                            deferred.resume(null)
                        }
                    }
                })
                .show(supportFragmentManager, classTag)
        }
    }
    //endregion
}
