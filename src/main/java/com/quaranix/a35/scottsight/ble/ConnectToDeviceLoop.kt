/*
 * Starts a GATT connection on the IO dispatcher, then polls the manager every 500 ms until it
 * reports the device connected. The loop has no timeout or attempt limit.
 */
package com.quaranix.a35.scottsight.ble

import com.quaranix.a35.scottsight.extensions.appContext
import com.quaranix.a35.scottsight.extensions.logi
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.models.DeviceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.connectToDeviceLoop(manager: BLEManager, device: DeviceModel) {
    withContext(Dispatchers.IO) {
        logi(manager.classTag, "${device.bestAvailableName} BLE Connecting")
        // autoConnect is false, so this is a direct connection attempt. A null bleDevice skips the
        // call, but the loop below still waits.
        device.bleDevice?.connectGatt(appContext(), false, manager.gattCallback)
    }
    // Poll until the gatt callback reports the device as connected
    while (!manager.getIsDeviceConnected(device)) {
        logv(manager.classTag, "${device.bestAvailableName} delay 500 waiting for connection")
        delay(500L)
    }
}
