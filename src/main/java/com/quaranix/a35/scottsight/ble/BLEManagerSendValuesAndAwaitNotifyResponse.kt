/*
 * Writes a value to a characteristic on a connected device, then suspends until the caller's
 * channel yields a notification result and returns it. Before the write, the channel is stored in
 * notifyOnceWaitChannelHashMap under the characteristic UUID string followed by the device's
 * Bluetooth address. After a result is received, the channel goes to attemptCloseChannel, and
 * notify can then be turned off for that characteristic.
 */
package com.quaranix.a35.scottsight.ble

import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.models.DeviceModel
import com.quaranix.a35.scottsight.utils.SSGlobals
import com.quaranix.universal.ble.BluetoothResult
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

suspend fun BLEManager.sendValuesAndAwaitNotifyResponse(scope: CoroutineScope, device: DeviceModel, serviceUUID: UUID, characteristicUUID: UUID, writeValue: ByteArray?, notifyUpdateChannelForUuid: Channel<BluetoothResult>, shouldSetNotifyToFalseOnComplete: Boolean): BluetoothResult? {
    notifyOnceWaitChannelHashMap[characteristicUUID.toString() + device.bluetoothAddress] = notifyUpdateChannelForUuid
    val result = sendValuesToConnectedDevice(device, serviceUUID, characteristicUUID, writeValue)
    // A null result fails this check too, because its status is null rather than SUCCESS, so null
    // is returned without waiting.
    if(result?.status != BLEManager.ReadWriteStatusCode.SUCCESS) {
        scope.loge(classTag, "${device.bestAvailableName} BLE Failed to send bytes for ${SSGlobals.BLEConstants.getHumanReadableNameForUUID(characteristicUUID)} serviceUUID: $serviceUUID & characteristicUUID: $characteristicUUID")
        return null
    }
    // Suspends until a value is sent on the channel; no timeout is applied here.
    val notifcationResult = notifyUpdateChannelForUuid.receive()
    attemptCloseChannel(notifyUpdateChannelForUuid)
    if(shouldSetNotifyToFalseOnComplete) {
        setNotifyForCharacteristic(device, serviceUUID, characteristicUUID, false)
    }
    return notifcationResult
}
