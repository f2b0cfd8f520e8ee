/*
 * Reports whether the device has a default Bluetooth adapter and logs the result under the
 * caller's tag; a null adapter counts as unsupported.
 */
package com.quaranix.a35.scottsight.helpers

import android.bluetooth.BluetoothAdapter

import com.quaranix.a35.scottsight.extensions.logv

class PermissionHelper {
    companion object {
        fun confirmBluetoothSupported(mClassTag: String): Boolean {
            val bluetoothAvailable = BluetoothAdapter.getDefaultAdapter() != null
            logv(this, mClassTag, "bluetooth is supported = $bluetoothAvailable")
            return bluetoothAvailable
        }
    }
}
