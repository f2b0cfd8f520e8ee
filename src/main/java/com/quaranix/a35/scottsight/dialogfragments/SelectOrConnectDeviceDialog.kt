package com.quaranix.a35.scottsight.dialogfragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.lifecycleScope
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.activities.BaseActivity
import com.quaranix.a35.scottsight.adapters.BindingDefaultRecyclerViewAdapter
import com.quaranix.a35.scottsight.ble.BLEConnectionHelper
import com.quaranix.a35.scottsight.ble.BLEManager
import com.quaranix.a35.scottsight.ble.BTConstants
import com.quaranix.a35.scottsight.databinding.DialogFragmentSelectOrConnectDeviceBinding
import com.quaranix.a35.scottsight.extensions.SSViewModels
import com.quaranix.a35.scottsight.extensions.appCompatActivity
import com.quaranix.a35.scottsight.extensions.bleManagerProvider
import com.quaranix.a35.scottsight.extensions.logi
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.extensions.showOkDialog
import com.quaranix.a35.scottsight.extensions.toast
import com.quaranix.a35.scottsight.models.DeviceModel
import com.quaranix.a35.scottsight.viewmodels.DeviceViewModel
import android.content.DialogInterface
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Dialog that scans for available devices that are turned on near us and displays them
 * so the user can select one. It can also be used for scanning in the TIC.
 */
class SelectOrConnectDeviceDialog : BaseDialogFragment(), BindingDefaultRecyclerViewAdapter.IClickableBindingRecyclerView {

    companion object {
        /**
         * Starts out true and is set to false once the user selects a device from this
         * dialog's list, so that the selected device is not disconnected when leaving.
         *
         * TODO: This should be set to false any place we are explicitly disconnecting.
         * TODO: This will get messy if we use this too much in other dialogs
         */
        var isLeavingDevicesFragment = true

        /**
         * Returns an instance of the dialog window with its listener set up
         */
        fun newInstance(callback: ISelectedDeviceDialogListener, isTicScanning: Boolean = false,
            dismissOnSelection: Boolean = false): SelectOrConnectDeviceDialog {
            return SelectOrConnectDeviceDialog().apply {
                this.isTicScanning = isTicScanning
                this.dismissOnSelection = dismissOnSelection
                this.listener = callback
            }
        }
    }

    private lateinit var binding: DialogFragmentSelectOrConnectDeviceBinding
    private var listener: ISelectedDeviceDialogListener? = null

    /**
     * If the dialog functionality should dismiss the dialog when selected, we
     * can pass a true value into the newInstance function and that will allow
     * the dialog to auto dismiss.
     */
    private var dismissOnSelection = false

    /**
     * If we pass in a true value for this variable via the newInstance function, then IMD
     * devices are left out of the list and selecting a device dismisses the dialog
     */
    internal var isTicScanning = false

    val viewModel: DeviceViewModel by SSViewModels()
    internal val bleHelper by lazy { BLEConnectionHelper.getInstance() }

    // We get a reference to the available devices list so we can let the UI populate it
    // with the devices discovered via the bleHelper.retrieveReadyDevices() method
    val availableDevicesList = ObservableArrayList<DeviceModel>()


    // -------------------------------------------------------------------------------------------
    // Initialization
    // -------------------------------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_select_or_connect_device, container, false)
        binding.dialog = this
        dialog?.window?.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        // Back presses and outside touches do not close the dialog, so leaving goes through cancel
        // (which disconnects), a selection, or an error dismissal.
        setCancelable(false)

        // Save the coroutine lifecycle scope for our callbacks as this class operates on multiple threads
        viewScope = viewLifecycleOwner.lifecycleScope

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        // The layout is set in onStart, after the dialog's content is attached, so MATCH_PARENT
        // takes effect for the window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Scanning starts on every onStart, not only the first one.
        scanForAvailableDevices()
    }

    /**
     * Every way of closing reaches this, including cancel, selection and error dismissals, so scan
     * cleanup and the listener call happen once per dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Now that we are dismissing, we should no longer have a scanning callback or nothing will get GC
        bleHelper.cancelScanForDevices()

        // User is gone, get rid of their scanning dialog
        listener?.onDismissed()
    }

    // -------------------------------------------------------------------------------------------
    // UI Events
    // -------------------------------------------------------------------------------------------

    /**
     * This gets called by the IClickableBindingRecyclerView listener interface when an adapter item
     * is clicked. Here we can process the click event and get access to the model, their
     * position in the adapter, and their view instance that was clicked.
     *
     * In this case we will return the selected device and, when TIC scanning or
     * dismissOnSelection is set, dismiss this dialog
     */
    override fun onItemClick(model: Any?, position: Int, view: View) {
        // Adapter items must be DeviceModel instances; any other type throws ClassCastException
        // here.
        listener?.onConnectedDeviceSelected(model as DeviceModel)

        // Even though we may be leaving this device fragment, we don't want to disconnect
        // since we are possibly going to view the health stat that is being populated
        isLeavingDevicesFragment = false

        // In other modes the dialog stays open after a selection, so the user can pick again.
        if (isTicScanning || dismissOnSelection) {
            dismiss()
        }
    }

    fun onCancelClicked() {
        // Regardless of type of scanning, we will stop and disconnect before we leave
        // We can have 1 or more devices showing here so disconnect them all.
        for (model in availableDevicesList) {
            // The flag is set before the disconnect request, so it is already true while that
            // request runs.
            model.isWaitingForDisconnect = true
            bleManagerProvider().value.disconnectFromDevice(model)
        }

        // Now that we stopped, we can dismiss like normal
        dismiss()
    }


    // -------------------------------------------------------------------------------------------
    // BLE Stuff
    // -------------------------------------------------------------------------------------------

    /**
     * Called from [onStart] to scan for available devices.
     *
     * Once the activity has prepared the phone for hardware interaction, the devices are
     * retrieved asynchronously and added to or removed from the list as they are found or lost.
     */
    private fun scanForAvailableDevices() = viewLifecycleOwner.lifecycleScope.launch {
        logi(BLEManager.classTag, "scanForAvailableDevices called")

        (activity as? BaseActivity)?.preparePhoneForHardwareInteractionNeeds(object : BaseActivity.IPhonePrepListener {
            override fun onPhonePrepComplete(arePermissionsApproved: Boolean, areRadiosEnabled: Boolean) {
                // We can safely assume that the bluetooth is on and the permissions are everything we need to continue
                viewScope.launch {
                    try {
                        // onStart can run again when the dialog returns to the foreground, so
                        // entries from the previous scan are dropped before a new one begins.
                        availableDevicesList.clear()
                        // Passing the view lifecycle scope ties the scan's coroutines to the view,
                        // so they are cancelled when the view is destroyed.
                        bleHelper.retrieveReadyDevices(this@SelectOrConnectDeviceDialog.viewLifecycleOwner.lifecycleScope,
                                isTicScanning, object : BLEConnectionHelper.IBLEConnectionHelper {

                            // If we scan and get a device, we add it to the list unless we are scanning
                            // in the TIC and it is an IMD device
                            override fun onDeviceFound(device: DeviceModel) {
                                // Outside TIC scanning, every found device is listed. In TIC
                                // scanning, devices whose type name contains the IMD marker are
                                // skipped.
                                if (!isTicScanning || !device.deviceTypeName.contains(BTConstants.IMD_DEVICES)) {
                                    addDeviceToList(device)
                                }
                            }


                            // If we scan and lose a device, we remove it from the list
                            override fun onDeviceLost(device: DeviceModel) {
                                removeDeviceFromList(device)
                            }

                            /**
                             * If an error is caught during refresh of available devices, the context
                             * may show a toast, or a dialog.
                             *
                             * This callback is only active while the dialog is visible on screen.
                             * If they leave the screen, the scan gets cancelled
                             */
                            override fun onError(device: DeviceModel?, msg: String, displayType: BLEConnectionHelper.ErrorDisplayType) {

                                // Display types other than the three handled ones show nothing.
                                when (displayType) {
                                    BLEConnectionHelper.ErrorDisplayType.TOAST -> {
                                        toast(msg, 4)
                                    } BLEConnectionHelper.ErrorDisplayType.OK_DIALOG -> {
                                        appCompatActivity()?.showOkDialog(getString(R.string.error), msg, getString(R.string.ok))
                                    } BLEConnectionHelper.ErrorDisplayType.OK_DIALOG_AND_DISMISS -> {
                                        // The dialog closes only after the user taps OK on the
                                        // error, not when the error arrives.
                                        appCompatActivity()?.showOkDialog(getString(R.string.error), msg, getString(R.string.ok)) {
                                            dismiss()
                                        }
                                    } else -> { /* Nothing to show for the other display types */ }
                                }

                            }
                        })

                    } catch (e: CancellationException) {
                        // We don't want cancellations to show error messages to the user
                        loge(BLEManager.classTag, "cancellation error ex: ${e.message}")

                        dismiss()
                    } catch (e: Exception) {
                        loge(BLEManager.classTag, "error ex: ${e.message}")

                        // Let the user know that something went wrong, and then bail
                        appCompatActivity()?.showOkDialog(getString(R.string.error), getString(R.string.error_while_scanning),
                                getString(R.string.ok)) { dismiss() }
                    }
                }
            }
        })
    }

    /**
     * Removes a device from the ObservableArrayList on the main thread so the
     * RecyclerView UI updates. Does nothing when the view is gone.
     */
    internal fun removeDeviceFromList(device: DeviceModel?) {
        // The view lifecycle owner cannot be read once the view is gone, so callbacks that arrive
        // after the view is destroyed return here instead of launching.
        if (this.view == null) return
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Runs on the main thread so every change to the observable list, which drives the
            // RecyclerView, happens there. Adds and removes queued this way apply in the order
            // they were posted. A null device or one not in the list is ignored.
            if (availableDevicesList.contains(device) && device != null) {
                availableDevicesList.remove(device) // Remove from the list
            }
        }
    }

    internal fun addDeviceToList(device: DeviceModel?) {
        if (this.view == null) return
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // The contains check stops a device reported twice from showing twice, going by
            // DeviceModel equality. Inserting at index 0 keeps the most recently found device at
            // the top.
            if (!availableDevicesList.contains(device) && device != null) {
                availableDevicesList.add(0, device) // Add to the front of the list
            }
        }
    }


    interface ISelectedDeviceDialogListener {
        fun onConnectedDeviceSelected(selectedDevice: DeviceModel)
        fun onDismissed()
    }

}
