/*
 * Receives Android BLE scan callbacks and routes every single or batched result to
 * BLEManager.handleScanResult, passing along its constructor flags and optional listener. A
 * failure other than "already started" cancels the manager's scan and reports a generic error to
 * that listener.
 */
package com.quaranix.a35.scottsight.ble

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import com.quaranix.a35.scottsight.ble.BLEManager.Companion.handleScanResult
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.extensions.logi

private class NearbyScanCallback internal constructor(private val excludeRepeatResults: Boolean,
                                                      private val manager: BLEManager,
                                                      private val isTicScanning: Boolean,
                                                      private val callback: BLEManager.IScanListener?) : ScanCallback() {

    override fun onScanResult(callbackType: Int, result: ScanResult?) {
        result?.let { handleScanResult(excludeRepeatResults, manager, isTicScanning, callback, it) }
    }

    override fun onScanFailed(errorCode: Int) {
        when (errorCode) {
            // When a scan is already running, the failure is only logged, so the scan keeps going
            // and the listener is not notified.
            SCAN_FAILED_ALREADY_STARTED -> logi(manager.classTag, "[SKIPPED] Scanner already started")
            else -> {
                // Scanning is cancelled before the listener is told. A listener that restarts
                // scanning from onScannerError therefore does so after this cancel.
                manager.cancelScanningForNearbyDevices()
                loge(manager.classTag, "Scanner Failed errorCode: $errorCode")
                callback?.onScannerError(BLEManager.ScanErrorCodes.SCAN_FAILURE_GENERIC)
            }
        }
    }

    override fun onBatchScanResults(results: List<ScanResult>?) {
        results?.let {
            for (result in it) {
                handleScanResult(excludeRepeatResults, manager, isTicScanning, callback, result)
            }
        }
    }
}
