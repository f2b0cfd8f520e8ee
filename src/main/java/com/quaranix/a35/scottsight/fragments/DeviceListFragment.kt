/*
 * Lists the stored devices and runs the flow for picking and connecting a nearby one, then opens
 * that device's detail screen. Each onStart reloads the stored list off the main thread and calls
 * connectToScannedDevice. That method asks the parent activity to prepare permissions and radios,
 * and only then shows SelectOrConnectDeviceDialog. Picking a connected device reads its
 * characteristics through DeviceViewModel. A good read dismisses the dialog and opens the detail
 * activity, and a failed read disconnects and clears the selection. The fragment also registers
 * itself as the BLEManager connection listener, so a disconnect of the selected device clears the
 * selection through cancelAndClearAll.
 */
package com.quaranix.a35.scottsight.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.activities.BaseActivity
import com.quaranix.a35.scottsight.activities.IPhonePrepActivity
import com.quaranix.a35.scottsight.activities.MainActivity
import com.quaranix.a35.scottsight.adapters.BindingRecyclerViewAdapter
import com.quaranix.a35.scottsight.ble.BLEConnectionHelper
import com.quaranix.a35.scottsight.ble.BLEManager
import com.quaranix.a35.scottsight.data.SSDBHelper
import com.quaranix.a35.scottsight.databinding.FragmentDeviceListBinding
import com.quaranix.a35.scottsight.dialogfragments.SelectOrConnectDeviceDialog
import com.quaranix.a35.scottsight.extensions.SSViewModels
import com.quaranix.a35.scottsight.extensions.bleManagerProvider
import com.quaranix.a35.scottsight.extensions.hideSoftKeyboard
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.extensions.logi
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.extensions.toast
import com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView
import com.quaranix.a35.scottsight.models.DeviceModel
import com.quaranix.a35.scottsight.utils.IntentFactory
import com.quaranix.a35.scottsight.viewmodels.DeviceViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceListFragment : BaseFragment(), IBindingRecyclerView<DeviceModel>, BLEManager.IConnectionListener {

    override fun getBindingModelId(): Int = 30

    private lateinit var mBinding: FragmentDeviceListBinding

    private var mDialog: SelectOrConnectDeviceDialog? = null
    override fun getTitleResourceId(): Int = R.string.fragment_title_imd_devices
    override fun getRowLayoutResourceId(model: DeviceModel, position: Int): Int = R.layout.row_device_model
    override fun getActionButtonResourceId(): Int = -1
    override fun onActionItemClick(model: DeviceModel, position: Int, holder: BindingRecyclerViewAdapter.BindingHolder) {
        // NOOP
    }

    override fun onItemLongClick(model: DeviceModel, position: Int) {
        // NOOP
    }

    /**
     * Observable list backing the recycler binding; it is cleared and refilled from SSDBHelper on
     * every onStart.
     */
    val deviceModelList = ObservableArrayList<DeviceModel>()

    /**
     * Set in onAttach only when the host implements IPhonePrepActivity; while it is null or
     * cleared, connectToScannedDevice does nothing.
     */
    var phonePrepParentActivity : WeakReference<IPhonePrepActivity>? = null

    val bleManager: BLEManager by bleManagerProvider()

    protected val viewModel: DeviceViewModel by SSViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is discarded; the view returned is the data-binding root inflated below.
        super.onCreateView(inflater, container, savedInstanceState)

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_list, container, false)
        // A lifecycle owner is needed for LiveData expressions in the layout to refresh.
        mBinding.lifecycleOwner = this
        mBinding.fragment = this
        mBinding.iBindingRecyclerView = this

        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // A device still connected from before gets disconnected and the selection cleared
        if (viewModel.selectedDeviceModel.value?.isAtLeastConnected == true
            && viewModel.isConfigMode.value == false){
            logi(BLEManager.classTag, "${viewModel.selectedDeviceModel.value?.deviceName} onStart called with connected selectedDeviceModel so calling disconnect on it and clearing out selections")
            cancelAndClearAll()
        }
        // The known devices are the ones stored when they were read.
        viewScope.launch { withContext(Dispatchers.IO) { SSDBHelper.getAllDevices() }.let { deviceModelList.clear(); deviceModelList.addAll(it) } }
        // This is not held back until the database load above finishes, because that load runs in
        // its own coroutine.
        connectToScannedDevice()
    }

    override fun onResume() {
        super.onResume()
        // Busy actions started for BLE work use BLEManager.classTag and are stopped elsewhere;
        // this one uses the fragment's own tag.
        stopBusyAction(mClassTag)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the context does not implement IPhonePrepActivity, the cast throws, the exception
            // is swallowed and the previous reference stays, which starts as null.
            phonePrepParentActivity = WeakReference(context as IPhonePrepActivity?)
        } catch (ex: Exception) {

        }

    }

    override fun onItemClick(model: DeviceModel, position: Int) {
        logv(mClassTag, "onItemClicked for device ${model.bluetoothAddress}")
        launchDeviceDetailActivity(model)
    }

    fun connectToScannedDevice() = viewScope.launch {
        // Prevents a second dialog from stacking when onStart runs again while one is still
        // showing.
        if (mDialog?.isVisible == true){
            return@launch
        }

        phonePrepParentActivity?.get()?.preparePhoneForHardwareInteractionNeeds(object : BaseActivity.IPhonePrepListener{
            override fun onPhonePrepComplete(arePermissionsApproved: Boolean, areRadiosEnabled: Boolean) {
                // Permissions are checked first, so when both checks fail (false, false) only the
                // permissions toast is shown.
                if (!arePermissionsApproved || !areRadiosEnabled) {
                    if (!arePermissionsApproved) {
                        toast(getString(R.string.failed_to_get_permissions), 3)
                    } else if (!areRadiosEnabled) {
                        toast(getString(R.string.failed_to_get_all_radios_enabled), 3)
                    }

                } else {
                    // dismissOnSelection is false, so the dialog stays open during the
                    // characteristic read, and readConnectedDeviceCurrentValues dismisses it only
                    // on success.
                    mDialog = SelectOrConnectDeviceDialog.newInstance(object : SelectOrConnectDeviceDialog.ISelectedDeviceDialogListener {
                        override fun onConnectedDeviceSelected(selectedDevice: DeviceModel) {
                            // Re-registers this fragment so disconnect events reach
                            // onConnectionStateChanged after the dialog has used the manager.
                            bleManager.updateConnectionListener(this@DeviceListFragment)
                            logi(BLEManager.classTag, selectedDevice.bestAvailableName + " setting selectedDeviceForConnection to this device")
                            viewModel.updateSelectedDevice(selectedDevice)
                            // Busy is raised in two places; the startBusyAction call is matched by
                            // stopBusyAction at the end of readConnectedDeviceCurrentValues.
                            startBusyAction(BLEManager.classTag, "")
                            viewModel.isBusy.value = true
                            readConnectedDeviceCurrentValues(selectedDevice)
                        }


                        override fun onDismissed() {
                            bleManager.updateConnectionListener(this@DeviceListFragment)
                            val parentActivity = activity
                            // The static flag decides whether dismissal leaves for the home
                            // fragment. It is reset to true right after, so clearing it elsewhere
                            // suppresses navigation for one dismissal only.
                            if (SelectOrConnectDeviceDialog.isLeavingDevicesFragment && parentActivity is MainActivity) {
                                parentActivity.openHomeFragment()
                            }
                            SelectOrConnectDeviceDialog.isLeavingDevicesFragment = true
                        }

                    }, isTicScanning = false, dismissOnSelection = false)
                    mDialog?.show(parentFragmentManager, "selectDevice")
                }
            }

        })
    }

    private fun launchDeviceDetailActivity(model: DeviceModel) {
        // Does nothing if the fragment is detached; the detail screen is identified only by the
        // Bluetooth address.
        activity?.let { act ->
            logv(mClassTag, "launchDeviceDetailActivity for Device: ${model.bluetoothAddress}")
            val startIntent = IntentFactory.getDeviceDetailIntent(act, model.bluetoothAddress)
            startActivity(startIntent)
            act.overridePendingTransition(R.anim.in_from_right_to_left, R.anim.out_to_left)
        }
    }

    fun readConnectedDeviceCurrentValues(device: DeviceModel) = viewScope.launch {
        logi(bleManager.classTag, "${device.deviceName} readConnectedDeviceCurrentValues called")
        // Suspends until every characteristic read finishes; one boolean decides the whole branch
        // below.
        val isSuccessfull = viewModel.readAllIMDCharacteristics(device)

        if (isSuccessfull) {
            logi(bleManager.classTag, "${device.deviceName} success reading so updating selectedDevice to this device")
            toast("${device.deviceName} ${getString(R.string.device_ready)}", 1)
            viewModel.updateSelectedDevice(device)
            // Scanning stops only after a good read, so a failed device leaves the user able to
            // pick another.
            bleManager.cancelScanningForNearbyDevices()

            if ((mDialog?.isVisible == true)) {
                mDialog?.dismiss()
            }
            launchDeviceDetailActivity(device)
        } else {
            loge(bleManager.classTag, "${device.deviceName} error reading so updating disconnecting from device")
            bleManager.disconnectFromDevice(device)
            toast("${device.deviceName} ${activity?.getString(R.string.error_reading_device_values)}", 3)
            // Disconnects first, then drops the device from BLEConnectionHelper's lists and clears
            // the selection, so no stale selected device remains.
            BLEConnectionHelper.getInstance().cleanupListsForDevice(device, true)
            viewModel.updateSelectedDevice(null)
            (activity as MainActivity).openDevicesFragment()
        }
        // Runs on both branches, ending the busy action started when the device was selected.
        stopBusyAction(BLEManager.classTag)
    }

    override fun onConnectionStateChanged(connectionState: BLEManager.ConnectionState, device: DeviceModel?) {
        val act = activity

        // Events arriving while detached are only logged, because the handlers need getString and
        // the activity.
        act ?: run {
            loge("${device?.deviceName} state changed while activity was null: ${connectionState.name}")
            return
        }

        logi(BLEManager.classTag, "${device?.deviceName} Connection state changed to: $connectionState" )

        // Only three states have handlers; any other state just writes an empty verbose log.
        when (connectionState) {
            BLEManager.ConnectionState.STATE_DISCONNECTED -> handleDeviceDisconnected(device)
            BLEManager.ConnectionState.STATE_DISCONNECTING -> handleConnectionChanged(loadingMessage = getString(R.string.disconnecting), isStillBusy = true)
            BLEManager.ConnectionState.STATE_UNKNOWN -> handleConnectionChanged(isStillBusy = false, logMsg = "Error received unknown state")
            else -> logv(BLEManager.classTag, "")
        }
    }

    private fun handleDeviceDisconnected(device: DeviceModel?) {
        // A null device is ignored, and a disconnect of any device other than the selected one
        // (compared by address) changes nothing here.
        device?.let { dev ->

            logi(BLEManager.classTag, "${dev.deviceName} handleDeviceDisconnected called")
            if (dev.bluetoothAddress == viewModel.selectedDeviceModel.value?.bluetoothAddress) {
                viewScope.launch {
                    logi(BLEManager.classTag, "${dev.deviceName} waitingForDisconnect = ${dev.isWaitingForDisconnect} setting it to false")
                    // The three pending-disconnect flags are reset before clearing, so the model
                    // does not keep waiting on a disconnect that already happened.
                    dev.isWaitingForDisconnect = false
                    dev.isDeviceTriggeredDisconnect = false
                    dev.isWaitingForSilentDisconnect = false
                    toast("${dev.deviceName} ${getString(R.string.device_disconnected)}", 4)
                    // cancelAndClearAll still calls disconnectFromDevice on the still-selected
                    // device before clearing it.
                    cancelAndClearAll()
                }
            }

        }
    }

    /**
     * Posts to the main dispatcher, shows toastMsg if given and logs logMsg if given; a null
     * argument is skipped.
     */
    private fun handleConnectionChanged(
        toastMsg: String? = null,
        loadingMessage: String? = null,
        isStillBusy: Boolean? = null,
        logMsg: String? = null
    ) = viewScope.launch(Dispatchers.Main) {
        toastMsg?.let { toastMsg ->
            toast(toastMsg, 4)
        }
        logMsg?.let { logMsg ->
            logv(logMsg)
        }
    }


    /**
     * Disconnect runs before the selection is cleared, because both steps find the device through
     * selectedDeviceModel and would find null in the other order.
     */
    fun cancelAndClearAll() = viewScope.launch {
        logi(BLEManager.classTag, "cancelAndClearAll called for selected device ${viewModel.selectedDeviceModel.value ?: "null"}")

        viewModel.selectedDeviceModel.value?.let { dev ->
            logi(BLEManager.classTag, "${dev.deviceName} calling disconnect on device")
            bleManager.disconnectFromDevice(dev)
        }

        // Reads the selection again instead of reusing the earlier device, so nothing is cleared
        // if it is already null.
        viewModel.selectedDeviceModel.value?.let { dev ->
            dev.logi(BLEManager.classTag, "updating selected device to null")
            viewModel.updateSelectedDevice(null)
        }

        activity?.let { act ->
            act.hideSoftKeyboard()
        }
    }

}
