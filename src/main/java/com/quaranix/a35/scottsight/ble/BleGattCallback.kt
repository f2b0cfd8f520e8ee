/*
 * Turns Android GATT callbacks for devices in BLEManager's knownDevicesMap into DeviceModel state
 * changes, listener notifications and results for coroutine Channels that BLEManager waits on.
 * Connection changes update the model's connectionState and wait flags, then forward a
 * BLEManager.ConnectionState to connectionStateCallback unless a silent or duplicate disconnect
 * says to skip it. STATE_SERVICES_DISCOVERED is sent at most once per model, by onMtuChanged or
 * onServicesDiscovered, whichever first finds didCallbackOnce false; this file never clears that
 * flag. Read, write and notify results go to channels in BLEManager's maps, keyed by
 * characteristic UUID plus device address. Whether BLEManager is still scanning decides whether a
 * half-finished connection goes on to discovery or is silently dropped.
 */
package com.quaranix.a35.scottsight.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import com.quaranix.a35.scottsight.extensions.loge
import com.quaranix.a35.scottsight.extensions.logi
import com.quaranix.a35.scottsight.extensions.logv
import com.quaranix.a35.scottsight.extensions.logw
import com.quaranix.a35.scottsight.extensions.toLogUIntOutput
import com.quaranix.a35.scottsight.models.DeviceModel
import com.quaranix.universal.ble.BluetoothResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own: everything it reads or changes lives in the BLEManager passed in and
 * in the DeviceModel entries of its knownDevicesMap.
 */
class BleGattCallback(private val bleManager: BLEManager) : BluetoothGattCallback() {

  override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
    // chunkSize belongs to BLEManager itself, not to one device, so the last MTU change from any
    // device sets it, whatever the status. For example, an mtu of 247 with a reserved total of 3
    // gives chunks of 244 bytes.
    BLEManager.chunkSize = mtu - BLEManager.MTU_RESERVED_BYTES.GetTotal()

    val model = bleManager.knownDevicesMap[gatt?.device?.address]
    if (model != null) {
      // Only the first of this method and onServicesDiscovered to run for a model sends
      // STATE_SERVICES_DISCOVERED, because both set didCallbackOnce before notifying.
      if (model.didCallbackOnce.not()) {
        model.didCallbackOnce = true
        bleManager.connectionStateCallback?.onConnectionStateChanged(
          BLEManager.ConnectionState.STATE_SERVICES_DISCOVERED,
          bleManager.knownDevicesMap[gatt?.device?.address]
        )
      }
    }
    super.onMtuChanged(gatt, mtu, status)
  }

  override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
    super.onConnectionStateChange(gatt, status, newState)
    logi(
      this@BleGattCallback,
      bleManager.classTag,
      "${gatt?.device?.address} connection state changed to ${
        bleManager.getStringForConnectionStatus(
          newState
        )
      }"
    )
    if (gatt != null) {
      // The gatt is stored before the model lookup, so it is kept for every state change,
      // including disconnects and devices not in knownDevicesMap.
      bleManager.currentGattMap[gatt.device.address] = gatt
      val address = gatt?.device?.address
      var didSkipNotify = false
      val currentStateAndMessage: Pair<String, BLEManager.ConnectionState>
      val model = bleManager.knownDevicesMap[gatt.device?.address]
      if (model != null) {
        // currentStateAndMessage is a val with no initializer, so every branch must either assign
        // it or return before the logging and notification below.
        when (newState) {
          BluetoothProfile.STATE_CONNECTING -> {
            // A repeated CONNECTING report for a device that is already connected ends the method
            // here, with no state change and no notification.
            if (model.isAtLeastConnected) {
              loge(
                this@BleGattCallback,
                bleManager.classTag,
                "${model.bestAvailableName} received connecting call on already connected device"
              )
              return
            }

            model.connectionState = DeviceModel.ConnectionState.CONNECTING
            currentStateAndMessage =
              Pair("BLE Connecting", BLEManager.ConnectionState.STATE_CONNECTING)
          }

          BluetoothProfile.STATE_CONNECTED -> {
            if (model.isAtLeastConnected) {
              logw(
                this@BleGattCallback,
                bleManager.classTag,
                "${model.bestAvailableName} received connected call on already connected device"
              )
              return
            }

            model.connectionState = DeviceModel.ConnectionState.CONNECTED
            currentStateAndMessage =
              Pair("BLE Connected", BLEManager.ConnectionState.STATE_CONNECTED)

            // Discovery starts only while scanning. The listener is still told STATE_CONNECTED
            // even though the model now reads DISCOVERING_SERVICES. When not scanning, the state
            // stays CONNECTED and the not-scanning check further down decides whether to drop the
            // device.
            if (bleManager.getIsScanning()) {
              logi(
                this@BleGattCallback,
                bleManager.classTag,
                "${model.bestAvailableName} BLE Discovering Services"
              )
              model.connectionState = DeviceModel.ConnectionState.DISCOVERING_SERVICES
              gatt.discoverServices()
            }
          }

          BluetoothProfile.STATE_DISCONNECTING -> {
            if (model.isDisconnected) {
              loge(
                this@BleGattCallback,
                bleManager.classTag,
                "${model.bestAvailableName} received Disconnecting call on already disconnected device"
              )
              return
            }

            // For a silent disconnect the model still moves to DISCONNECTING, but the listener is
            // not told.
            if (model.isWaitingForSilentDisconnect) {
              logi(
                this@BleGattCallback,
                bleManager.classTag,
                "${model.bestAvailableName} silent Disconnecting called skipping callback"
              )
              didSkipNotify = true
            }

            model.connectionState = DeviceModel.ConnectionState.DISCONNECTING
            currentStateAndMessage =
              Pair("BLE Disconnecting", BLEManager.ConnectionState.STATE_DISCONNECTING)
          }

          BluetoothProfile.STATE_DISCONNECTED -> {
            var shouldSkipDueToTempIgnore: Boolean
            // The temporary-ignore flag is read once under tempListLock, and the rest of this
            // branch uses that snapshot.
            synchronized(bleManager.tempListLock) {
              shouldSkipDueToTempIgnore = model.isTemporarilyIgnored
            }

            // A drop after services were discovered that nobody asked for is counted as
            // device-triggered, unless a silent disconnect was pending. The full
            // disconnectFromDevice runs in a new coroutine, so this callback returns right away.
            // connectionState and the wait flags are not changed here.
            if (model.isAtLeastDiscoveredServices && model.isWaitingForDisconnect.not()) {
              if (model.isWaitingForSilentDisconnect.not()) {
                logi(
                  this@BleGattCallback,
                  bleManager.classTag,
                  "${gatt.device?.address} found in Secure Handshake State while disconnected state happened, this is likely user initiated shutdown of device"
                )
                model.isDeviceTriggeredDisconnect = true
              }

              if (shouldSkipDueToTempIgnore.not()) {
                GlobalScope.launch {
                  bleManager.disconnectFromDevice(model)
                }
              }
            } else {
              model.isWaitingForSilentDisconnect = false
              model.isWaitingForDisconnect = false
              model.isDeviceTriggeredDisconnect = false

              model.connectionState = DeviceModel.ConnectionState.DISCONNECTED
            }

            // The else branch above has already cleared this flag, so only an unexpected drop with
            // a silent disconnect still pending gets here. That drop is then suppressed like a
            // temporarily ignored one.
            if (model.isWaitingForSilentDisconnect) {
              logi(
                this@BleGattCallback,
                bleManager.classTag,
                "${gatt.device?.address} Silent disconnect was called so resetting silent disconnect flag"
              )
              model.isWaitingForSilentDisconnect = false
              shouldSkipDueToTempIgnore = true
            }

            // Returning here also skips the bleDevice update and the listener call below.
            if (shouldSkipDueToTempIgnore) {
              logi(
                this@BleGattCallback,
                bleManager.classTag,
                "[SKIPPED] ${model.bluetoothAddress} silent Disconnect happening or called Disconnect back to back, so skip handling extra disconnects"
              )
              return
            }

            currentStateAndMessage =
              Pair("BLE Disconnected", BLEManager.ConnectionState.STATE_DISCONNECTED)
          }

          else -> {
            // An unrecognised state disconnects the device at once, and the listener is still told
            // STATE_UNKNOWN.
            currentStateAndMessage =
              Pair("BLE Unknown State", BLEManager.ConnectionState.STATE_UNKNOWN)
            bleManager.disconnectFromDevice(model)
          }
        }

        logi(
          this@BleGattCallback,
          bleManager.classTag,
          "${model.bestAvailableName} ${currentStateAndMessage.first}"
        )

        // A device that reached the connected stage but not service discovery after scanning
        // stopped is marked for silent disconnect and disconnected. The notification is then
        // skipped, so the listener never sees a connection it can no longer use.
        if (bleManager.getIsScanning().not() && model.isAtLeastConnected && !model.isAtLeastDiscoveredServices) {
          loge(
            this@BleGattCallback,
            bleManager.classTag,
            "[SKIPPED] ${gatt.device?.address} returned ready for next step, but we are no longer scanning so skip callback and perform silent disconnect"
          )
          model.isWaitingForSilentDisconnect = true
          bleManager.disconnectFromDevice(model)
          didSkipNotify = true
        }

        // bleDevice is refreshed from gatt on every state change that did not return early.
        model.bleDevice = gatt.device

        // didSkipNotify is set by a silent DISCONNECTING and by the not-scanning check above.
        if (didSkipNotify.not()) {
          bleManager.connectionStateCallback?.onConnectionStateChanged(
            currentStateAndMessage.second,
            model
          )
        } else {
          logi(
            this@BleGattCallback,
            bleManager.classTag,
            "[SKIPPED] ${model.bestAvailableName} onConnectionStateChanged callback skipped for state ${currentStateAndMessage.second}"
          )
        }
      }
    }
  }

  override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
    super.onServicesDiscovered(gatt, status)
    val address = gatt?.device?.address

    val model = bleManager.knownDevicesMap[gatt?.device?.address]
    if (model != null) {
      logi(
        this@BleGattCallback,
        bleManager.classTag,
        "${model.bestAvailableName} BLE Services Discovered"
      )

      // Discovery that finishes after scanning stopped is thrown away. The device is disconnected
      // silently, and neither the characteristic cache nor the listener sees it.
      if (bleManager.getIsScanning().not()) {
        loge(
          this@BleGattCallback,
          bleManager.classTag,
          "${model.bestAvailableName} returned ready to do handshake while no longer scanning, so skip handling result AND perform silent disconnect"
        )
        model.isWaitingForSilentDisconnect = true
        bleManager.disconnectFromDevice(model)
        return
      }

      if (gatt != null) {
        // The characteristics are cached first, so they are already in place when the listener
        // hears STATE_SERVICES_DISCOVERED.
        bleManager.cacheKnownCharacteristics(model)
        val model = bleManager.knownDevicesMap[gatt.device?.address]
        if (model != null) {
          if (model.didCallbackOnce.not()) {
            model.didCallbackOnce = true
            bleManager.connectionStateCallback?.onConnectionStateChanged(
              BLEManager.ConnectionState.STATE_SERVICES_DISCOVERED,
              bleManager.knownDevicesMap[gatt?.device?.address]
            )
          }
        }
      }
    }
  }

  override fun onCharacteristicRead(
    gatt: BluetoothGatt?,
    characteristic: BluetoothGattCharacteristic?,
    status: Int
  ) {
    super.onCharacteristicRead(gatt, characteristic, status)
    val address = gatt?.device?.address

    // model may be null for an unknown device. String templates then write the text "null" in
    // place of the address, so only a channel registered under that exact key would match.
    val model = bleManager.knownDevicesMap[gatt?.device?.address]
    if (characteristic != null) {
      // Pending channels are keyed by characteristic UUID followed by the device address
      val readChannel: Channel<BluetoothResult>? =
        bleManager.readChannelHashMap["${characteristic.uuid}${model?.bluetoothAddress}"]
      if (readChannel != null) {
        try {
          // The entry is removed before the result is sent, so each pending read gets one result
          // at most, and a repeated callback for the same key finds nothing.
          bleManager.readChannelHashMap.remove("${characteristic.uuid}${model?.bluetoothAddress}")

          // GATT statuses map to three codes. For example, GATT_SUCCESS gives SUCCESS,
          // GATT_INSUFFICIENT_AUTHENTICATION gives NOT_ALLOWED_TO_ACCESS, and GATT_INVALID_OFFSET
          // or any status not listed gives OFFSET-style OTHER_FAILURE.
          val statusCode = when (status) {
            BluetoothGatt.GATT_SUCCESS -> {
              logv(
                readChannel,
                bleManager.classTag,
                "${model?.bestAvailableName} BLE Characteristic Read Successful for ${characteristic.uuid}, read value: \nString: ${String(
                  characteristic.value,
                  Charsets.UTF_8
                )}\nInt: ${characteristic.value.toLogUIntOutput()}"
              )

              BLEManager.ReadWriteStatusCode.SUCCESS
            }

            BluetoothGatt.GATT_FAILURE,
            BluetoothGatt.GATT_INVALID_OFFSET,
            BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH -> {
              loge(
                readChannel,
                bleManager.classTag,
                "${model?.bestAvailableName} BLE Characteristic Read Failed for ${characteristic.uuid}, status: $status"
              )
              BLEManager.ReadWriteStatusCode.OTHER_FAILURE
            }

            BluetoothGatt.GATT_READ_NOT_PERMITTED,
            BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION,
            BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED -> {
              loge(
                readChannel,
                bleManager.classTag,
                "${model?.bestAvailableName} BLE Characteristic Read Failed for ${characteristic.uuid}, status: $status"
              )
              BLEManager.ReadWriteStatusCode.NOT_ALLOWED_TO_ACCESS
            }

            else -> {
              loge(
                readChannel,
                bleManager.classTag,
                "${model?.bestAvailableName} BLE Characteristic Read Failed for ${characteristic.uuid}, status: $status"
              )
              BLEManager.ReadWriteStatusCode.OTHER_FAILURE
            }
          }

          // The characteristic's value is sent even on failure, so the receiver must check
          // statusCode. trySend does not suspend, and the result is lost if the channel can take
          // nothing.
          readChannel.trySend(
            BluetoothResult(
              characteristic.uuid,
              characteristic.value,
              statusCode
            )
          )

          // Closing after the single result lets a receiver that iterates the channel finish.
          readChannel.close()
        } catch (e: Exception) {
          loge(
            readChannel,
            bleManager.classTag,
            "${model?.bestAvailableName} BLE Error handling read results ${e.message}"
          )
        }
      }
    }
  }

  override fun onCharacteristicWrite(
    gatt: BluetoothGatt?,
    characteristic: BluetoothGattCharacteristic?,
    status: Int
  ) {
    super.onCharacteristicWrite(gatt, characteristic, status)
    val address = gatt?.device?.address

    val model = bleManager.knownDevicesMap[gatt?.device?.address]
    if (characteristic != null) {
      val writeChannel: Channel<BluetoothResult>? =
        bleManager.writeChannelHashMap["${characteristic.uuid}${model?.bluetoothAddress}"]
      if (writeChannel != null) {
        try {
          // As with reads, the pending write entry is removed before its one result is delivered.
          bleManager.writeChannelHashMap.remove("${characteristic.uuid}${model?.bluetoothAddress}")

          // Write statuses use the same mapping as reads, with GATT_WRITE_NOT_PERMITTED in place
          // of GATT_READ_NOT_PERMITTED among the access failures.
          val statusCode = when (status) {
            BluetoothGatt.GATT_SUCCESS -> {
              logv(
                writeChannel,
                bleManager.classTag,
                "${model?.bestAvailableName} BLE Characteristic Write Successful for ${characteristic.uuid} value: \nString: ${String(
                  characteristic.value,
                  Charsets.UTF_8
                )}\nInt: ${characteristic.value.toLogUIntOutput()}"
              )
              BLEManager.ReadWriteStatusCode.SUCCESS
            }

            BluetoothGatt.GATT_FAILURE,
            BluetoothGatt.GATT_INVALID_OFFSET,
            BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH -> {
              loge(
                writeChannel,
                bleManager.classTag,
                "${model?.bestAvailableName} BLE Characteristic Write Failed for ${characteristic.uuid}, status: $status"
              )
              BLEManager.ReadWriteStatusCode.OTHER_FAILURE
            }

            BluetoothGatt.GATT_WRITE_NOT_PERMITTED,
            BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION,
            BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED -> {
              loge(
                writeChannel,
                bleManager.classTag,
                "${model?.bestAvailableName} BLE Characteristic Write Failed for ${characteristic.uuid}, status: $status"
              )
              BLEManager.ReadWriteStatusCode.NOT_ALLOWED_TO_ACCESS
            }

            else -> {
              loge(
                writeChannel,
                bleManager.classTag,
                "${model?.bestAvailableName} BLE Characteristic Write Failed for ${characteristic.uuid}, status: $status"
              )
              BLEManager.ReadWriteStatusCode.OTHER_FAILURE
            }
          }

          writeChannel.trySend(
            BluetoothResult(
              characteristic.uuid,
              characteristic.value,
              statusCode
            )
          )
        } catch (e: Exception) {
          loge(
            writeChannel,
            bleManager.classTag,
            "${model?.bestAvailableName} BLE Error handling write results ${e.message}"
          )
        }

        // writeChannel cannot be null inside this block, so the method always returns here. The
        // log below runs only when no channel was registered for the key.
        if (writeChannel != null) {
          return
        }
      }

      loge(
        characteristic,
        bleManager.classTag,
        "${model?.bestAvailableName} BLE No one waiting on Write Results"
      )
    }
  }

  override fun onCharacteristicChanged(
    gatt: BluetoothGatt?,
    characteristic: BluetoothGattCharacteristic?
  ) {
    super.onCharacteristicChanged(gatt, characteristic)
    val address = gatt?.device?.address

    val model = bleManager.knownDevicesMap[gatt?.device?.address]

    if (characteristic != null) {
      // Two maps are checked for the same key. A one-shot waiter gets the first change and is then
      // removed, while a while-enabled waiter gets every change. A single change can reach both.
      var notifyOnceWaitChannel: Channel<BluetoothResult>? =
        bleManager.notifyOnceWaitChannelHashMap["${characteristic.uuid}${model?.bluetoothAddress}"]
      if (notifyOnceWaitChannel != null) {
        try {
          logv(
            notifyOnceWaitChannel,
            bleManager.classTag,
            "${model?.bestAvailableName} BLE Characteristic Notify Changed for ${characteristic.uuid}, new value: \nString: ${
              String(
                characteristic.value,
                Charsets.UTF_8
              )
            }\nInt: ${characteristic.value.toLogUIntOutput()}"
          )

          // Removing the entry before sending means later notifications for this characteristic
          // skip the one-shot path.
          bleManager.notifyOnceWaitChannelHashMap.remove("${characteristic.uuid}${model?.bluetoothAddress}")

          notifyOnceWaitChannel.trySend(
            BluetoothResult(
              characteristic.uuid,
              characteristic.value,
              BLEManager.ReadWriteStatusCode.SUCCESS
            )
          )
        } catch (e: Exception) {
          loge(
            notifyOnceWaitChannel,
            bleManager.classTag,
            "${model?.bestAvailableName} BLE  Error handling notify results ${e.message}"
          )
        }
      }

      // The variable is reused for the persistent map. This method never removes its entry, so
      // every later change keeps going to the same channel.
      notifyOnceWaitChannel =
        bleManager.notifyWhileEnabledWaitChannelHashMap["${characteristic.uuid}${model?.bluetoothAddress}"]
      if (notifyOnceWaitChannel != null) {
        try {
          logv(
            notifyOnceWaitChannel,
            bleManager.classTag,
            "${model?.bestAvailableName} BLE Characteristic Notify Changed for ${characteristic.uuid}, new value: \nString: ${
              String(
                characteristic.value,
                Charsets.UTF_8
              )
            }\nInt: ${characteristic.value.toLogUIntOutput()}"
          )

          // trySend never blocks the callback thread. A change that arrives when the channel
          // cannot take it is dropped, not queued.
          notifyOnceWaitChannel.trySend(
            BluetoothResult(
              characteristic.uuid,
              characteristic.value,
              BLEManager.ReadWriteStatusCode.SUCCESS
            )
          )
        } catch (e: Exception) {
          loge(
            notifyOnceWaitChannel,
            bleManager.classTag,
            "${model?.bestAvailableName} BLE Error handling notify results ${e.message}"
          )
        }
      }
    } else {
      // A notification with no characteristic cannot be matched to any channel key, so it is only
      // logged.
      loge(
        this@BleGattCallback,
        bleManager.classTag,
        "${model?.bestAvailableName} BLE Notify received response with null characteristic"
      )
      return
    }
  }
}
