/*
 * Lets the user edit the settings of the Bluetooth device selected in the shared view model and
 * write the changed values to that device. onCreate takes the device from the view model and keeps
 * a copy as a baseline. That baseline is used in two places: the send path compares against it to
 * detect changes, and onBackPressed puts a copy of it back into the view model so unsent edits are
 * discarded. Sending checks, in order, the settings, the device name, whether anything changed,
 * and the connection, then writes on an IO coroutine. Rows of the editable list pick their layout
 * by control type, and at most one row is selected at a time.
 */
package com.quaranix.a35.scottsight.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.quaranix.a35.scottsight.R
import com.quaranix.a35.scottsight.adapters.BindingRecyclerViewAdapter
import com.quaranix.a35.scottsight.ble.BLEConnectionHelper
import com.quaranix.a35.scottsight.ble.BLEManager
import com.quaranix.a35.scottsight.databinding.ActivityEditDeviceBinding
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.helpers.FeatureHelper
import com.quaranix.a35.scottsight.helpers.SSScreenHelper
import com.quaranix.a35.scottsight.interfaces.IBindingRecyclerView
import com.quaranix.a35.scottsight.models.DeviceModel
import com.quaranix.a35.scottsight.models.UIDetailItemModel
import com.quaranix.a35.scottsight.utils.DeviceAndConfigurationHelper
import com.quaranix.a35.scottsight.utils.LocaleIsEnglish
import com.quaranix.a35.scottsight.utils.getErrorCodes
import com.shashank.sony.fancytoastlib.FancyToast
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class EditDeviceActivity : BaseBluetoothDeviceActivity()
		, IBindingRecyclerView<UIDetailItemModel>
		, BLEManager.IConnectionListener {

	// region properties
	private lateinit var mBinding: ActivityEditDeviceBinding
	private var mSendJob: Job? = null
	private var mUpdateJob: Job? = null
	// endregion

	// region Activity Overrides
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_device)
		mBinding.iBindingRecyclerView = this
		mBinding.activity = this
		val title = getString(R.string.activity_title_edit_device_details)
		setupActionbar(title, true)

		mSelectedDevice = viewModel.selectedDeviceModel.value
		// The baseline copy is taken once, before any edit, and stays unchanged while the user
		// edits mSelectedDevice.
		mOriginalDeviceCopy = mSelectedDevice?.let { DeviceAndConfigurationHelper.getCopyOfDeviceModel(it) }
	}

	override fun onBackPressed() {
		super.onBackPressed()
		/**
		 * Reset the selected device in the viewModel to a copy of the original values
		*/
		viewModel.selectedDeviceModel.value = mOriginalDeviceCopy?.let {
			// A new copy is handed to the view model so that mOriginalDeviceCopy is not shared
			// with it and stays usable as a baseline.
			DeviceAndConfigurationHelper.getCopyOfDeviceModel(it)
		}
	}

	override fun onStart() {
		super.onStart()
		// Registers this activity so that onConnectionStateChanged receives state changes while
		// the activity is started.
		bleManager.updateConnectionListener(this)
	}

	override fun onPause() {
		super.onPause()
		mSendJob?.apply {
			if (this.isActive && !isCancelled) {
				logv(this@EditDeviceActivity, classTag, "canceling send job")
				this.cancel()
			}
		}
		mUpdateJob?.apply {
			if (this.isActive && !isCancelled) {
				logv(this@EditDeviceActivity, classTag, "canceling save or update job")
				this.cancel()
			}
		}
	}
	// endregion

	// region TextView onClick methods
	fun txtSendToIMD_onClick() {
		logv(this, classTag, "txtSendToIMD_onClick")
		// This requires a device to have been taken from the view model in onCreate; invalid
		// settings stop here, before any coroutine starts.
		if (!mSelectedDevice!!.getIsValidSettings()) {
			val message = "Settings are not valid"
			loge(this, classTag, message)
			return
		}

		// This runs on the main dispatcher because the checks show toasts and the write starts a
		// busy indicator.
		lifecycleScope.launch(Dispatchers.Main) {
			// Verify that the values are valid and have changed
			if (areDeviceValuesReadyToSend()) {
				mSelectedDevice?.let { device ->
					if (BLEConnectionHelper.getIsDeviceConnected(device)) {
						// Go ahead and send new values to device
						writeValuesToDevice()
					} else {
						val message = "Not Connected"
						loge(this, classTag, message)
					}
				}
			}
		}
	}
	// endregion

	override fun onConnectionStateChanged(connectionState: BLEManager.ConnectionState,
										  device: DeviceModel?) {

		// Only DISCONNECTING shows an in-progress message; every other state, including those in
		// the else branch, is passed to handleDeviceDisconnected with the reporting device.
		when (connectionState) {
			BLEManager.ConnectionState.STATE_DISCONNECTING -> {
				handleConnectionChanged(
						null,
						getString(R.string.disconnecting),
						true,
						null
				)
			}
			BLEManager.ConnectionState.STATE_DISCONNECTED -> {
				handleDeviceDisconnected(device, true)
			}
			BLEManager.ConnectionState.STATE_UNKNOWN -> {
				handleDeviceDisconnected(device, true)
			}
			else -> {
				handleDeviceDisconnected(device, true)
			}
		}
	}

	// region IBindingRecyclerView methods
	override fun getBindingModelId(): Int {
		return 94
	}

	override fun getRowLayoutResourceId(model: UIDetailItemModel, position: Int): Int {
		var layoutResourceId = R.layout.row_detail_item_model
		// A negative position keeps the plain detail row, and any control type not listed here
		// also falls back to it.
		if (position >= 0) {
			if (model.controlType == UIDetailItemModel.ControlType.TEXT) {
				layoutResourceId = R.layout.row_edit_detail_text_item_model
			} else if (model.controlType == UIDetailItemModel.ControlType.RADIO_BUTTONS) {
				layoutResourceId = R.layout.row_edit_detail_radio_buttons_item_model
			} else if (model.controlType == UIDetailItemModel.ControlType.RADIO_BUTTONS_WITH_IMAGES) {
				layoutResourceId = R.layout.row_edit_detail_radio_buttons_with_images_item_model
			} else if (model.controlType == UIDetailItemModel.ControlType.SLIDER) {
				layoutResourceId = R.layout.row_edit_detail_slider_item_model
			}
		}
		return layoutResourceId
	}

	override fun getActionButtonResourceId(): Int {
		return -1
	}

	override fun onItemClick(model: UIDetailItemModel, position: Int) {
		logv(this, classTag, "onItemClicked ${model.label}")
		// This is read before the loop below clears every row, this one included. For example,
		// tapping a row that is already selected gives false, so the tap deselects it.
		val shouldSelect = !model.isSelected

		logv(this, classTag, "setting all selected items to false")
		mSelectedDevice!!.editableDetailItemModelList!!.forEach { item ->
			if (item.controlType == UIDetailItemModel.ControlType.TEXT && item.isSelected) {
				// Hides the keyboard when the text row losing its selection was the one showing
				// it.
				SSScreenHelper.hideKeyboard(this)
				logv(this, classTag, "hiding keyboard")
			}
			item.isSelected = false
		}

		logv(this, classTag, "setting ${model.label} selected to $shouldSelect")
		if (shouldSelect) {
			// Only a newly selected row is set; a deselect is already done by the loop.
			model.isSelected = shouldSelect
		}

		if (model.controlType == UIDetailItemModel.ControlType.TEXT && shouldSelect) {
			logv(this, classTag, "showing keyboard")
			SSScreenHelper.showKeyboard(this)
		}

		val feature = model.feature
		if (feature === FeatureHelper.Feature.TVR) {
			// Only rows of the TVR feature are scrolled into view.
			mBinding.rvEditableItems.smoothScrollToPosition(position)
		}
		// A full refresh is used because any row's selection may have changed.
		mBinding.rvEditableItems.adapter!!.notifyDataSetChanged()
	}

	override fun onItemLongClick(model: UIDetailItemModel, position: Int) {
	}

	override fun onActionItemClick(model: UIDetailItemModel, position: Int,
								   holder: BindingRecyclerViewAdapter.BindingHolder) {
	}
	// endregion

	// region abstract override methods
	override fun updateUIBindingsForSelectedDevice() {
		lifecycleScope.launch(Dispatchers.Main) {
			logv(this, classTag, "updateUIBindingsForSelectedDevice: deviceModel: ${mSelectedDevice!!.bluetoothAddress}")
			mBinding.deviceModel = mSelectedDevice
			mBinding.featureHelper = FeatureHelper.getInstance(mSelectedDevice!!.deviceType)
			mSelectedDevice!!.editableDetailItemModelList = null
			mBinding.rvEditableItems.adapter?.notifyDataSetChanged()
		}
	}
	// endregion

	// region private methods
	private suspend fun areDeviceValuesReadyToSend(): Boolean {
		// Wraps the checks in suspendCancellableCoroutine so the caller can await the Boolean;
		// each branch resumes exactly once.
		return suspendCancellableCoroutine { continuation ->
			lifecycleScope.launch(Dispatchers.Main) {
				// The name is checked before the comparison, so an invalid name is reported even
				// when nothing else changed. matches compares the edited device with the baseline,
				// and a match means there is nothing to send.
				when {
					!isValidDeviceName() -> {
						val message = LocaleIsEnglish(
								getString(R.string.name_must_be_less_than_16_length),
								getErrorCodes()[41]!!)
						showFancyToast(message)
						loge(this, classTag, "Device Name is invalid")
						continuation.resume(false)
					}
					mSelectedDevice!!.matches(mOriginalDeviceCopy!!) -> {
						val message = "No changes"
						showFancyToast(message, true, FancyToast.INFO)
						loge(this, classTag, "Device values have not changed")
						continuation.resume(false)
					}
					else -> {
						logv(this, classTag, "Device is valid")
						continuation.resume(true)
					}
				}
			}
		}
	}

	private suspend fun writeValuesToDevice() {
		// The busy indicator is shown immediately and cannot be cancelled by the user while the
		// write runs.
		startBusyAction(classTag, "", useDelayedShow = false, isCancelable = false)
		lifecycleScope.launch(Dispatchers.IO) {
			// The field is checked again inside the IO coroutine because it is read later than the
			// check made by the caller.
			if (mSelectedDevice == null) {
				return@launch
			}
			// The Boolean result from the view model picks either the error toast or the success
			// toast.
			val isWritten = viewModel.sendIMDValuesToDevice(mSelectedDevice!!)
			if (!isWritten) {
				// Error
				showFancyToast(LocaleIsEnglish(
						getString(R.string.error_writing_to_device),
						getErrorCodes()[44]!!))
			} else {
				// Success
				showFancyToast(getString(R.string.success), false, FancyToast.SUCCESS)
			}
		}
	}
	// endregion
}
