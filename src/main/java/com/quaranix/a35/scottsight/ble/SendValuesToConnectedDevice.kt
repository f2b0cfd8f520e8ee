/*
 * Writes one value to a characteristic and suspends for its outcome. It sets the value on the
 * characteristic, logs the attempt, and registers the result channel under the characteristic UUID
 * string followed by the device address. It then issues the write and returns the first result
 * received, after passing the channel to attemptCloseChannel.
 */
package com.quaranix.a35.scottsight.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.extensions.toLogUIntOutput
import com.quaranix.a35.scottsight.models.DeviceModel
import com.quaranix.a35.scottsight.utils.SSGlobals
import com.quaranix.universal.ble.BluetoothResult
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

@ExperimentalUnsignedTypes
internal suspend fun CoroutineScope.sendValuesAttempt(characteristic: BluetoothGattCharacteristic,
                                        writeValue: ByteArray?,
                                                 manager: BLEManager,
                                                 device: DeviceModel,
                                                 characteristicUUID: UUID,
                                                 serviceUUID: UUID,
                                                 writeChannelForUuid: Channel<BluetoothResult>,
                                                 deviceGatt: BluetoothGatt?): BluetoothResult {
    // A null writeValue is stored as it is, and the log line then prints null for both the String
    // and Int views.
    characteristic.value = writeValue
    logv(manager.classTag, "${device.bestAvailableName} BLE Write attempt for ${SSGlobals.BLEConstants.getHumanReadableNameForUUID(characteristicUUID)} serviceUUID: $serviceUUID & characteristicUUID: $characteristicUUID with value \nString: ${writeValue?.let { String(it)}}\nInt: ${writeValue?.toLogUIntOutput()}")
    // The channel is registered before the write is issued, so a result delivered straight away
    // already finds its channel in the map.
    manager.writeChannelHashMap[characteristic.uuid.toString() + device.bluetoothAddress] =
        writeChannelForUuid
    deviceGatt?.writeCharacteristic(characteristic)
    val receivedWriteValue: BluetoothResult = writeChannelForUuid.receive()
    manager.attemptCloseChannel(writeChannelForUuid)

    return receivedWriteValue
}
