/*
 * Sets a disconnected device to TEMPORARILY_IGNORED and waits 3000 ms. Only if the state is still
 * TEMPORARILY_IGNORED does it clear the three disconnect-wait flags and set DISCONNECTED. Both
 * state changes happen under manager.tempListLock, but the delay runs outside the lock, so other
 * code can change the state during the wait.
 */
package com.quaranix.a35.scottsight.ble

import com.quaranix.a35.scottsight.extensions.logi
import com.quaranix.a35.scottsight.models.DeviceModel
import com.quaranix.a35.scottsight.models.DeviceModel.ConnectionState.DISCONNECTED
import com.quaranix.a35.scottsight.models.DeviceModel.ConnectionState.TEMPORARILY_IGNORED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

//This function temporarily marks the device to ignore disconnect callbacks for 3 seconds after a disconnect.
private suspend fun CoroutineScope.updateConnectStatus(manager: BLEManager, connectionChangeDevice: DeviceModel) {
    synchronized(manager.tempListLock) {
        logi(manager.classTag, "${connectionChangeDevice.bluetoothAddress} is added to temporarily ignore Disconnect Callbacks List after this disconnect")
        connectionChangeDevice.connectionState = TEMPORARILY_IGNORED
    }
    delay(3000)
    synchronized(manager.tempListLock) {
        // If another path moved the device to a different state during the delay, that state and
        // all three flags are left untouched.
        if (connectionChangeDevice.connectionState == TEMPORARILY_IGNORED) {
            connectionChangeDevice.isWaitingForSilentDisconnect = false
            connectionChangeDevice.isWaitingForDisconnect = false
            connectionChangeDevice.isDeviceTriggeredDisconnect = false
            connectionChangeDevice.connectionState = DISCONNECTED
            logi(
                manager.classTag,
                "${connectionChangeDevice.bluetoothAddress} is removed from temporarily ignore Disconnect Callbacks List and ready for new disconnects"
            )
        }
    }
}
