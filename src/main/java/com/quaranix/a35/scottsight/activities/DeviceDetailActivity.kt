package com.quaranix.a35.scottsight.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.adapters.BindingRecyclerViewAdapter
import com.quaranix.a35.scottsight.ble.BLEConnectionHelper.Companion.isDeviceConnected
import com.quaranix.a35.scottsight.ble.BLEManager
import com.quaranix.a35.scottsight.data.SSDBHelper
import com.quaranix.a35.scottsight.databinding.ActivityDeviceDetailBinding
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.helpers.FeatureHelper
import com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView
import com.quaranix.a35.scottsight.models.DeviceModel
import com.quaranix.a35.scottsight.models.UIDetailItemModel
import com.quaranix.a35.scottsight.utils.IntentFactory
import com.quaranix.a35.scottsight.utils.LocaleIsEnglish
import com.quaranix.a35.scottsight.utils.SSGlobals
import com.quaranix.a35.scottsight.utils.errorCodes
import com.shashank.sony.fancytoastlib.FancyToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the selected device. Going back while that device is connected starts a disconnect rather
 * than leaving, and the connection state callbacks decide what happens next.
 */
class DeviceDetailActivity :
    BaseBluetoothDeviceActivity(),
    IBindingRecyclerView<UIDetailItemModel>,
    BLEManager.IConnectionListener {

    private lateinit var mBinding: ActivityDeviceDetailBinding

    /******** Activity Lifecycle Methods ********/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_device_detail)
        mBinding.iBindingRecyclerView = this
        mBinding.activity = this
        val title = getString(R.string.activity_title_device_details)
        setupActionbar(title, true)
    }

    override fun onStart() {
        super.onStart()

        // The device is read again each time the screen becomes visible, so a change made while it
        // was stopped is picked up.
        mSelectedDevice = viewModel.selectedDeviceModel.value
        // With no device selected, the known device tapped in the Devices list is shown as stored.
        if (mSelectedDevice == null) lifecycleScope.launch {
            mSelectedDevice = withContext(Dispatchers.IO) {
                SSDBHelper.getDeviceByBluetoothID(intent.getStringExtra(SSGlobals.IntentKeys.KEY_SELECTED_DEVICE_BLUETOOTH_ADDRESS) ?: "")
            }
            updateUIBindingsForSelectedDevice()
        }

        // Registers this screen as the connection listener so that a disconnect started from here
        // reports back to onConnectionStateChanged.
        bleManager.updateConnectionListener(this)
    }

    /******** Device Detail Navigation Methods ********/

    @Deprecated("Deprecated in Java")
    public override fun onBackPressed() {
        // With a connected device, back does not leave the screen. It only asks for a disconnect,
        // and the screen stays until a connection state arrives.
        if (mSelectedDevice != null) {
            val selectedDevice = mSelectedDevice
            if (selectedDevice != null) {
                if (selectedDevice.isDeviceConnected) {
                    logv(this, classTag, "onBackPressed with connected device, attempting disconnect")

                    bleManager.disconnectFromDevice(mSelectedDevice)
                } else {
                    super.onBackPressed()
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // a successful return from the edit device activity needs a refresh
        if (requestCode == REQUEST_CODE_EDIT_DEVICE && resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK from the edit screen sets the flag; a cancelled edit leaves it as it
            // was.
            mRefreshPending = true
            logv(this, classTag, "mRefreshPending set to true")
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Called when the user taps the binding element:
    fun rlUnpair_onClick() {
        logv(this, classTag, "rlUnpair_onClick")
        // The clearing runs before the simulated back press, so the back handling sees the cleared
        // state.
        cancelAndClearAll()

        simulateBackPress(BLEManager.classTag)
    }

    // Called when the user taps the binding element:
    fun rlEdit_onClick() {
        logv(this, classTag, "rlEdit_onClick")
        launchEditDeviceActivity()
    }

    // Called when the user taps the binding element:
    fun txtTIC_onClick() {
        // An address of 4 characters or fewer is shown as none. Both toasts appear only in an
        // English locale; other locales show nothing.
        if (mSelectedDevice!!.ticAddress.length > 4) {
            if (LocaleIsEnglish()) {
                showFancyToast(
                    "TIC " + getString(R.string.ip_address) + "\n " + mSelectedDevice!!.ticAddress,
                    false,
                    FancyToast.INFO
                )
            }
        } else {
            if (LocaleIsEnglish()) {
                showFancyToast(
                    "TIC " + getString(R.string.ip_address) + getString(R.string.none),
                    false,
                    FancyToast.INFO
                )
            }
        }
    }

    // Called when the user taps the binding element:
    fun txtIMD_onClick() {
        val selectedDevice = mSelectedDevice
        if (selectedDevice != null) {
            // A disconnected device gets no toast; the busy action is just stopped.
            if (selectedDevice.isDeviceConnected) {
                showFancyToast(getString(R.string.connected) + "\n " + mSelectedDevice?.bluetoothAddress, false, FancyToast.INFO)
            } else {
                stopBusyAction(classTag)
            }
        }
    }

    /** Callback invoked when the connection state has changed */
    override fun onConnectionStateChanged(connectionState: BLEManager.ConnectionState, device: DeviceModel?) {
        // Disconnecting shows busy and disconnected goes to the disconnect handler. A connect
        // timeout and every other state leave the screen with an error toast.
        when (connectionState) {
            BLEManager.ConnectionState.STATE_DISCONNECTING -> {
                handleConnectionChanged(
                    loadingMessage = getString(R.string.disconnecting),
                    isStillBusy = true)
            }
            BLEManager.ConnectionState.STATE_DISCONNECTED -> {
                handleDeviceDisconnected(device, true)
            }
            BLEManager.ConnectionState.STATE_CONNECTING_TIMED_OUT -> {
                simulateBackPressWithFancyToast(
                    classTag,
                    getString(R.string.error_disconnect_timed_out),
                    FancyToast.ERROR,
                    "timed out with error: ${device?.errorMessage}")
            }
            else -> {
                simulateBackPressWithFancyToast(
                    classTag,
                    LocaleIsEnglish(getString(R.string.error_while_disconnecting), errorCodes[37]!!),
                    FancyToast.ERROR,
                    "error while disconnecting with error: ${device?.errorMessage}")
            }
        }
    }


    override fun updateUIBindingsForSelectedDevice() {
        logv(this, classTag, "updateUIBindingsForSelectedDevice: deviceModel: ${mSelectedDevice?.bluetoothAddress}")

        mBinding.deviceModel = mSelectedDevice
        val deviceType = mSelectedDevice?.deviceType
        // The feature helper is null when there is no device type, so the layout must accept a
        // null helper.
        mBinding.featureHelper = if (deviceType != null)
            FeatureHelper.getInstance(deviceType)
        else
            null
    }

    private fun launchEditDeviceActivity() {
        logv(this, classTag, "launchEditDeviceActivity")

        // The edit screen edits the selected device; without one (a stored device shown from the
        // Devices list is not selected) the screen is closed instead.
        if (viewModel.selectedDeviceModel.value == null) {
            /*
            Somehow got into this screen without having a device
            selected, so best to just close this screen out.
             */
            loge(this, classTag,
                "mSelectedConfiguration was null in the foreground so close detail activity instead of launching edit activity")
            simulateBackPressWithFancyToast(classTag, "invalid selected device")
            return
        }
        logv(this, classTag, "launching Edit Device Activity for device ${mSelectedDevice!!.bluetoothAddress}")
        val intent =
            IntentFactory.getEditDeviceIntent(this, mSelectedDevice!!.bluetoothAddress)
        // The result returns to onActivityResult under REQUEST_CODE_EDIT_DEVICE, where a success
        // marks a refresh as pending.
        startActivityForResult(intent, REQUEST_CODE_EDIT_DEVICE)
        overridePendingTransition(R.anim.in_from_right_to_left, R.anim.out_to_left)
    }

    /******** IBindingRecyclerView Interface Methods ********/

    override fun getActionButtonResourceId(): Int {
        return -1 // No Action Button Allowed In This Adapter
    }

    override fun getBindingModelId(): Int {
        return 94 // BR id of the row model variable
    }

    override fun getRowLayoutResourceId(model: UIDetailItemModel, position: Int): Int {
        return R.layout.row_detail_item_model
    }

    override fun onItemClick(model: UIDetailItemModel, position: Int) {
        // Stub implementation as required by IBindingRecyclerView interface
    }

    override fun onItemLongClick(model: UIDetailItemModel, position: Int) {
        // Stub implementation as required by IBindingRecyclerView interface
    }

    override fun onActionItemClick(model: UIDetailItemModel, position: Int, holder: BindingRecyclerViewAdapter.BindingHolder) {
        // Stub implementation as required by IBindingRecyclerView interface
    }

    /******** Companion Object ********/

    companion object {

        // request code used when launching the edit device activity
        private const val REQUEST_CODE_EDIT_DEVICE = 1002

    }

} // class
