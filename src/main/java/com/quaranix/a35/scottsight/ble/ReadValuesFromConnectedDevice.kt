/*
 * Requests one characteristic read and suspends until the first result arrives on the supplied
 * channel. It then passes the channel to attemptCloseChannel and returns that result.
 */
package com.quaranix.a35.scottsight.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import com.quaranix.a35.scottsight.models.DeviceModel
import com.quaranix.universal.ble.BluetoothResult
import kotlinx.coroutines.channels.Channel

internal suspend fun readValuesFromConnectedDeviceAttempt(manager: BLEManager, characteristic: BluetoothGattCharacteristic, device: DeviceModel, readChannelForUuid: Channel<BluetoothResult>, deviceGatt: BluetoothGatt?): BluetoothResult {
    manager.readChannelHashMap[characteristic.uuid.toString() + device.bluetoothAddress] = readChannelForUuid
    deviceGatt?.readCharacteristic(characteristic)
    // With a null gatt no read is issued, so this receive waits until something else sends on the
    // channel.
    val receivedReadValue = readChannelForUuid.receive()
    manager.attemptCloseChannel(readChannelForUuid)
    return receivedReadValue
}
