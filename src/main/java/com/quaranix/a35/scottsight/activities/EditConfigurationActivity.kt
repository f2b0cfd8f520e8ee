package com.quaranix.a35.scottsight.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.lifecycleScope
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.adapters.BindingRecyclerViewAdapter
import com.quaranix.a35.scottsight.ble.BLEConnectionHelper
import com.quaranix.a35.scottsight.ble.BLEManager
import com.quaranix.a35.scottsight.ble.BTConstants
import com.quaranix.a35.scottsight.data.SSDBHelper
import com.quaranix.a35.scottsight.databinding.ActivityEditConfigurationBinding
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.extensions.logi
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.extensions.showOkDialog
import com.quaranix.a35.scottsight.extensions.toast
import com.quaranix.a35.scottsight.helpers.FeatureHelper
import com.quaranix.a35.scottsight.helpers.SSScreenHelper
import com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView
import com.quaranix.a35.scottsight.models.ConfigurationModel
import com.quaranix.a35.scottsight.models.DeviceModel
import com.quaranix.a35.scottsight.models.UIDetailItemModel
import com.quaranix.a35.scottsight.utils.DateTimeHelper
import com.quaranix.a35.scottsight.utils.DeviceAndConfigurationHelper
import com.quaranix.a35.scottsight.utils.LocaleIsEnglish
import com.quaranix.a35.scottsight.utils.SSGlobals
import com.quaranix.a35.scottsight.utils.errorCodes
import com.shashank.sony.fancytoastlib.FancyToast
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class EditConfigurationActivity : BaseConfigurationActivity(), IBindingRecyclerView<UIDetailItemModel> {
    private var mSaveOrUpdateJob: Job? = null
    private lateinit var mBinding: ActivityEditConfigurationBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Use DataBindingUtil to get the binding for the activity's layout

        // Need to reference using lateinit modifier to be able to
        // use as a global variable, but still have it be done within
        // onCreate
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_configuration)

        // Pass this activity as the recycler view callback needed by the binder
        mBinding.iBindingRecyclerView = this

        // Pass an instance of this activity to act as a callback to the UI
        // Will allow direct passing of buttons, etc. to the activity
        // that handles them.
        mBinding.activity = this@EditConfigurationActivity
        val activityTitle = getString(R.string.activity_title_edit_configuration_details)

        setupActionbar(activityTitle, true)
    }

    /**
     * Only a job that is still running is cancelled. The save then resumes its caller with false,
     * so neither finish nor the send-to-device flow runs.
     */
    override fun onPause() { // Need to cancel the saving job if that is still trying to save
        super.onPause()
        if (mSaveOrUpdateJob != null &&
                mSaveOrUpdateJob!!.isActive &&
                !mSaveOrUpdateJob!!.isCompleted
        ) {
            logv(this, classTag, "canceling saveOrUpdate job")
            mSaveOrUpdateJob?.cancel()
        }
    }

    ///region Click handlers
    fun txtSaveConfig_onClick() {
        logv(this, classTag, "txtSaveConfig_onClick")
        // Assumes a configuration is already loaded; a null one throws here.
        if (!mSelectedConfiguration!!.getIsValidSettings()) {
            loge(this, classTag, "Settings are not valid")
            return
        }
        lifecycleScope.launch(Dispatchers.Main)
        {
            // The activity finishes after one second only when the save succeeded. On failure it
            // stays open so the user can retry or go back.
            if (saveOrUpdateConfigurationToDatabase(true)) {
                // Successfully saved or updated, now finish this activity
                finishCurrentActivity(1000L, true)
            }
        }
    }

    fun txtSendToIMD_onClick() {
        logv(this, classTag, "txtSendToIMD_onClick")
        if (!mSelectedConfiguration!!.getIsValidSettings()) {
            loge(this, classTag, "Settings are not valid")
            return
        }
        lifecycleScope.launch(Dispatchers.Main)
        {
            // Passing false means the save does not complete the busy action. The names list is
            // refreshed before connecting so it includes the configuration just saved.
            if (saveOrUpdateConfigurationToDatabase(false)) {
                // Have saved it, now we need to send configuration to device
                refreshCurrentNamesList()
                launchConnectAndSendToDeviceFlow()
            }
        }
    }
    ///endregion

    // Implementations of IBindingRecyclerView
    // These are called by the bound recycler so that the
    // callback event can be passed directly to the event handler
    // without having to unwrap the parameter through the binder
    override fun getBindingModelId(): Int {
        // Binder id for the UIDetailItemModel variable
        return 94
    }

    override fun getRowLayoutResourceId(model: UIDetailItemModel, position: Int): Int {
        var resourceId = R.layout.row_detail_item_model

        // Load the edit rows by default
        if (position >= 0) {
            if (model.controlType === UIDetailItemModel.ControlType.TEXT) {
                resourceId = R.layout.row_edit_detail_text_item_model
            } else if (model.controlType === UIDetailItemModel.ControlType.RADIO_BUTTONS) {
                resourceId = R.layout.row_edit_detail_radio_buttons_item_model
            } else if (model.controlType === UIDetailItemModel.ControlType.RADIO_BUTTONS_WITH_IMAGES) {
                resourceId = R.layout.row_edit_detail_radio_buttons_with_images_item_model
            } else if (model.controlType === UIDetailItemModel.ControlType.SLIDER) {
                resourceId = R.layout.row_edit_detail_slider_item_model
            }
        }
        return resourceId
    }

    override fun getActionButtonResourceId(): Int {
        return -1
    }

    override fun onActionItemClick(
        model: UIDetailItemModel,
        position: Int,
        holder: BindingRecyclerViewAdapter.BindingHolder
    ) {
        // No action button
    }

    override fun onItemLongClick(model: UIDetailItemModel, position: Int) {
        // Not used in here
    }

    override fun onItemClick(model: UIDetailItemModel, position: Int) {
        logv(this, classTag, "onItemClicked " + model.label)

        // Enable this item, set all others to false except for the item here
        val newValue = !model.isSelected

        // Set all to false, clearing out the list
        // Make sure to disable the keyboard if needed as well
        logv(this, classTag, "setting all selected items to false")
        for (item: UIDetailItemModel in mSelectedConfiguration!!.editableDetailItemModelList!!) {
            // The keyboard is hidden only when a text row was the selected one, so tapping between
            // non-text rows does not touch it.
            if (item.controlType === UIDetailItemModel.ControlType.TEXT) {
                if (item.isSelected) {
                    SSScreenHelper.hideKeyboard(this)
                    logv(this, classTag, "hiding keyboard")
                }
            }
            item.isSelected =  false
        }

        // Now set the one that's been clicked to true
        logv(this, classTag, "setting " + model.label + " selected to " + newValue)

        // Only update the value if enabling in this listener
        if (newValue) {
            model.isSelected = newValue
        }

        // Show the keyboard if it's a text box
        if (model.controlType === UIDetailItemModel.ControlType.TEXT && newValue) {
            logv(this, classTag, "showing keyboard")
            SSScreenHelper.showKeyboard(this)
        }

        // If it's the TVR then auto scroll that into view
        if (model.feature === FeatureHelper.Feature.TVR) {
            mBinding.rvEditableItems.smoothScrollToPosition(position)
        }

        // Now notify that it's been changed, to reset the adapter view
        mBinding.rvEditableItems.adapter!!.notifyDataSetChanged()
    }

    override fun updateUIBindingsForConfiguration(configModel: ConfigurationModel) {
        // Update the bindings on the main thread
        lifecycleScope.launch(Dispatchers.Main) {
            logv(
                this,
                classTag,
                "updateUIBindingsForSelectedDevice: configModel: " + configModel.ID
            )

            // Bind the configuration and its feature helper
            mBinding.configurationModel = mSelectedConfiguration
            mBinding.featureHelper = FeatureHelper.getInstance(configModel.deviceType)

            // Refresh the list and update the view
            mSelectedConfiguration?.editableDetailItemModelList = null
            mBinding.rvEditableItems.adapter?.notifyDataSetChanged()
        }
    }

    //region Options menu action handlers
    // Check whether the configuration can be saved
    private suspend fun isConfigurationValid(): Boolean {
        // Checks run in a fixed order and stop at the first failure: unique name, then name
        // length, then whether anything changed. Each branch resumes the continuation once,
        // guarded by isCompleted.
        return suspendCancellableCoroutine { cancellableContinuation ->
            lifecycleScope.launch(Dispatchers.Main)
            {
                if (!isNewOrUnchangedName()) {
                    val newErrorMessageText: String =
                        getString(R.string.name_must_be_unique)
                    val errorTitle: String = errorCodes[38]!!
                    showFancyToast(
                        LocaleIsEnglish(newErrorMessageText, errorTitle)
                    )
                    loge(this, classTag, "Configuration Name is not unique")
                    if (!cancellableContinuation.isCompleted) {
                        cancellableContinuation.resume(false)
                    }
                } else {
                    if (!isValidConfigName()) {
                        val validNamingConventionString: String =
                            getString(R.string.name_between_2_and_30_length)
                        val errorTitle: String = errorCodes[39]!!
                        showFancyToast(
                            LocaleIsEnglish(validNamingConventionString, errorTitle)
                        )
                        loge(this, classTag, "Configuration Name is not valid length")
                        if (!cancellableContinuation.isCompleted) {
                            cancellableContinuation.resume(false)
                        }
                    } else {
                        // Compare the current values to the saved one and see if
                        // they match, or else show the message
                        val matches: Boolean =
                            mSelectedConfiguration!!.matches(mOriginalCopyConfiguration!!)
                        // An unchanged configuration counts as invalid, so the save is skipped.
                        // English shows an info toast, other locales go back through
                        // simulateBackPress with the same message.
                        if (matches) {
                            if (LocaleIsEnglish()) {
                                showFancyToast(
                                    getString(R.string.no_changes),
                                    true,
                                    FancyToast.INFO
                                )
                            } else {
                                simulateBackPress(
                                    classTag,
                                    getString(R.string.no_changes)
                                )
                            }
                            loge(this, classTag, "Configuration has not changed")
                            if (!cancellableContinuation.isCompleted) {
                                cancellableContinuation.resume(false)
                            }
                        } else {
                            logv(this, classTag, "Configuration is valid")
                            if (!cancellableContinuation.isCompleted) {
                                cancellableContinuation.resume(true)
                            }
                        } }}
            }
        }
    }

    /**
     * Wraps the save in a job stored in mSaveOrUpdateJob so onPause can cancel it. The caller
     * resumes exactly once with true only if the row was written with an ID above zero. Validation
     * failure, an unchanged configuration, a timeout, cancellation or any exception all resume
     * with false.
     */
    private suspend fun saveOrUpdateConfigurationToDatabase(saveCompletesAction: Boolean): Boolean {
        return suspendCancellableCoroutine { cancellableContinuation ->
            logv(this, classTag, "saveOrUpdateConfigurationToDatabase")

            var result = false
            mSaveOrUpdateJob = lifecycleScope.launch(Dispatchers.Main)
            {
                try {
                    if (isConfigurationValid()) {
                        // Having valid data, now to persist it

                        // spend up to 4 seconds to attempt to save
                        withTimeout(SSGlobals.TimeOuts.TIMEOUT_FOR_DB_INTERACTION_MS) {

                            // Set the last saved date
                            mSelectedConfiguration!!.lastSavedDateStr =
                                DateTimeHelper.nowTimeStamp

                            // Reset the default device type
                            mSelectedConfiguration!!.deviceType = "pro_device_key"
                            var insertOrUpdateId = -1
                            if (!mIsNewConfiguration) {
                                insertOrUpdateId = withContext(Dispatchers.IO) {
                                    SSDBHelper.updateConfiguration(
                                        mSelectedConfiguration!!
                                    )
                                }
                            } else {
                                mSelectedConfiguration!!.dateAddedStr =
                                    DateTimeHelper.nowTimeStamp
                                insertOrUpdateId =
                                    withContext(Dispatchers.IO)
                                    { SSDBHelper.insertConfiguration(
                                        mSelectedConfiguration!!
                                    )
                                    }.toInt()
                            }

                            // If it's a new configuration then bind in the ID
                            if (mIsNewConfiguration) {
                                mSelectedConfiguration?.ID = insertOrUpdateId
                            }

                            // Return based on result as to whether or
                            // not it was saved

                            // If 0 or -1 they are the same
                            if (insertOrUpdateId > 0) {
                                result = true
                                showFancyToast(
                                    getString(R.string.successfully_saved),
                                    true,
                                    FancyToast.SUCCESS
                                )
                                // Update the copy of the starting device model
                                mOriginalCopyConfiguration = DeviceAndConfigurationHelper.getCopyOfConfigurationModel(
                                        mSelectedConfiguration!!
                                    )
                                // Set the new configuration to false
                                // after saving
                                mIsNewConfiguration = false
                            } else {
                                result = false
                                val failedUploadMessage = getString(R.string.error_saving_values_to_database)
                                val issueCheckMessage = getString(R.string.error_please_try_again_or_press_back)
                                showFancyToast(failedUploadMessage + ", " + LocaleIsEnglish(issueCheckMessage, ""))
                            }
                        }
                    }

                } catch (ex: CancellationException) {
                    // Turn off the busy action when cancelled or timed out
                    stopBusyAction(classTag)
                } catch (ex: Exception) {
                    val failedUploadMessage = getString(R.string.error_saving_values_to_database)
                    val issueCheckMessage = getString(R.string.error_please_try_again_or_press_back)
                    showFancyToast(LocaleIsEnglish(
                        "$failedUploadMessage, $issueCheckMessage",
                        errorCodes[41]!!
                    ),
                        true,
                        FancyToast.ERROR,
                        "Error saving to database: " + ex.message
                    )
                } finally {
                    // Every path ends here, so the continuation is resumed only once. If it
                    // already completed, only the busy indicator is cleared and the
                    // saveCompletesAction flag is not passed on.
                    if (!cancellableContinuation.isCompleted) {
                        // Stop the busy action and resume the continuation
                        // reseting the actionbar here
                        stopBusyAction(classTag, saveCompletesAction)
                        cancellableContinuation.resume(result)
                    } else {
                        // If it's already completed, just turn off the busy action
                        stopBusyAction(classTag)
                        }

                    }
                }
            }
        }

    ///endregion

    ///region BLE
    // BLE stuff
    private fun scanForAvailableDevices(): Job {
        return lifecycleScope.launch {
            logi(this, BLEManager.classTag, "scanForAvailableDevices called")

            // Prepare the phone first, then look for ready devices
            preparePhoneForHardwareInteractionNeeds(object : BaseActivity.IPhonePrepListener {
                override fun onPhonePrepComplete(
                    arePermissionsApproved: Boolean,
                    areRadiosEnabled: Boolean
                ) {
                    // Launched on the activity's lifecycle scope so the scan stops when the
                    // activity is destroyed.
                    this@EditConfigurationActivity.lifecycleScope.launch {
                        try {
                            // Cleared before each scan so devices from an earlier scan are not
                            // kept.
                            availableDevicesList.clear()
                            bleHelper.retrieveReadyDevices(lifecycleScope,
                                callback = object : BLEConnectionHelper.IBLEConnectionHelper {
                                override fun onDeviceFound(device: DeviceModel) {

                                    // Only devices whose type name contains IMD_DEVICES are
                                    // offered. Lost devices are removed whatever their type.
                                    if (device.deviceTypeName.contains(BTConstants.IMD_DEVICES)) {
                                        addDeviceToReadyList(device)
                                    }
                                }

                                override fun onDeviceLost(device: DeviceModel) {
                                    removeDeviceFromReadyList(device)
                                }

                                override fun onError(
                                    device: DeviceModel?,
                                    msg: String,
                                    displayType: BLEConnectionHelper.ErrorDisplayType
                                ) {
                                    when (displayType) {
                                        BLEConnectionHelper.ErrorDisplayType.TOAST -> {
                                            this@EditConfigurationActivity.toast(msg, 4)
                                        }
                                        BLEConnectionHelper.ErrorDisplayType.OK_DIALOG -> {
                                            this@EditConfigurationActivity.showOkDialog(
                                                getString(R.string.error), msg,
                                                getString(R.string.ok)
                                            )
                                        }
                                        BLEConnectionHelper.ErrorDisplayType.OK_DIALOG_AND_DISMISS -> {
                                            this@EditConfigurationActivity.showOkDialog(
                                                getString(R.string.error), msg,
                                                getString(R.string.ok)
                                            )
                                        }
                                    }
                                }
                            })
                        } catch (cancelEx: CancellationException) {
                            loge(this, BLEManager.classTag, "cancellation error ex: " + cancelEx.message)
                        } catch (ex: Exception) {
                            loge(this, BLEManager.classTag, "error ex: " + ex.message)
                            this@EditConfigurationActivity.showOkDialog(
                                getString(R.string.error),
                                getString(R.string.error_while_scanning),
                                getString(R.string.ok)
                            )
                        }
                    }
                }
            })
        }
    }

    ///endregion BLE
    // Device related
    /**
     * Remove a device from the listed shown onscreen
     */
    internal fun removeDeviceFromReadyList(device: DeviceModel?): Job {
        // Runs on Main because the list and adapter are UI state and the BLE callbacks that call
        // this may arrive on other threads. Null or unknown devices are ignored.
        return lifecycleScope.launch(Dispatchers.Main) {
            if (availableDevicesList.contains(device) && device != null) {
                availableDevicesList.remove(device)
                mBinding.rvEditableItems.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Add a device to the listed shown onscreen and only if not already added
     */
    internal fun addDeviceToReadyList(device: DeviceModel?): Job {
        return lifecycleScope.launch(Dispatchers.Main) {
            // The contains check keeps each device listed once even if it is reported as found
            // several times.
            if (!availableDevicesList.contains(device) && device != null) {
                availableDevicesList.add(device)
                mBinding.rvEditableItems.adapter?.notifyDataSetChanged()
            }
        }
    }

    ///endregion

    val availableDevicesList = ObservableArrayList<DeviceModel>()
    /**
     * The BLE helper instance is fetched on first use, not when the activity is created.
     */
    internal val bleHelper: BLEConnectionHelper by lazy {
        BLEConnectionHelper.getInstance()
    }

}
