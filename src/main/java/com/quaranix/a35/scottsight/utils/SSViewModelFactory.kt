/*
 * Supplies a single DeviceViewModel, built with BaseFlavorApplication.application on first request
 * and kept in a map held by the companion object. Every factory instance and every owner gets that
 * same object for as long as it stays in the map, rather than one per owner. Any other requested
 * class throws IllegalArgumentException.
 */
package com.quaranix.a35.scottsight.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.quaranix.a35.scottsight.application.BaseFlavorApplication
import com.quaranix.a35.scottsight.viewmodels.DeviceViewModel

class SSViewModelFactory(): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also passes for supertypes of DeviceViewModel, so a request for
        // ViewModel itself returns the shared DeviceViewModel too.
        if (modelClass.isAssignableFrom(DeviceViewModel::class.java)) {
            if (!hashMapViewModel.containsKey(CONNECTED_DEVICE_VIEW_MODEL_KEY)){
                if(CONNECTED_DEVICE_VIEW_MODEL_KEY == CONNECTED_DEVICE_VIEW_MODEL_KEY){
                    addViewModel(CONNECTED_DEVICE_VIEW_MODEL_KEY,DeviceViewModel(BaseFlavorApplication.application))
                }else{
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
            }

            return getViewModel(CONNECTED_DEVICE_VIEW_MODEL_KEY) as T

        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }

    companion object {
        private const val CONNECTED_DEVICE_VIEW_MODEL_KEY = "connectedDeviceViewModel"
        private const val LOG_HISTORY_VIEW_MODEL_KEY = "logHistoryViewModel"

        val hashMapViewModel = HashMap<String, ViewModel>()

        fun addViewModel(key: String, viewModel: ViewModel) {
            hashMapViewModel[key] = viewModel
        }

        fun getViewModel(key: String): ViewModel? {
            return hashMapViewModel[key]
        }
    }
}
