/*
 * Builds a new, empty string-keyed HashMap of BluetoothGatt objects, and each call returns a
 * separate instance.
 */
package com.quaranix.a35.scottsight.ble

import android.bluetooth.BluetoothGatt

private class CurrentGattMapFactory : () -> HashMap<String, BluetoothGatt> {
    override fun invoke(): HashMap<String, BluetoothGatt> {
        return HashMap()
    }
}
internal fun createCurrentGattMap() = CurrentGattMapFactory()()
