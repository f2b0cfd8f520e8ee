/*
 * Puts the bytes on the characteristic object, logs the attempt with the bytes shown both as UTF-8
 * text and through toLogUIntOutput, then asks the GATT to write the characteristic.
 */
package com.quaranix.a35.scottsight.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.extensions.toLogUIntOutput
import com.quaranix.a35.scottsight.models.DeviceModel
import com.quaranix.a35.scottsight.utils.SSGlobals
import java.util.UUID
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope

fun BLEManager.writeCharacteristicWithoutResponse(scope: CoroutineScope, characteristic: BluetoothGattCharacteristic, writeValue: ByteArray?, device: DeviceModel, characteristicUUID: UUID, serviceUUID: UUID, deviceGatt: BluetoothGatt?): Boolean? {
    // Must come before the write, because the single-argument writeCharacteristic sends the value
    // currently stored on the characteristic.
    characteristic.value = writeValue
    scope.logv(classTag, "${device.bestAvailableName} BLE Write attempt for ${SSGlobals.BLEConstants.getHumanReadableNameForUUID(characteristicUUID)} serviceUUID: $serviceUUID & characteristicUUID: $characteristicUUID with value \nString: ${writeValue?.toString(Charsets.UTF_8)}\nInt: ${writeValue?.toLogUIntOutput()}")
    // Null when deviceGatt is null; otherwise the Boolean only says whether the write was started,
    // not whether it finished.
    return deviceGatt?.writeCharacteristic(characteristic)
}
