/*
 * Callback for scanner progress, passing the device concerned along with each stage, from scanning
 * to discovery, cancellation or error.
 */
package com.quaranix.a35.scottsight.interfaces

import com.quaranix.a35.scottsight.models.DeviceModel

interface IBTScanListener {
    enum class ScanningStages{SCANNING,DEVICE_DISCOVERED,CANCELED, ERROR_OCCURRED}

    fun onBluetoothScannerStageUpdate(device : DeviceModel, stage: ScanningStages)
}
