package com.quaranix.universal.ble

import com.quaranix.a35.scottsight.ble.BLEManager
import java.util.UUID

/**
 * Standard Client Characteristic Configuration Descriptor: writing it turns a characteristic's
 * notifications on or off.
 */
val CHARACTERISTIC_UPDATE_NOTIFICATION_DESCRIPTOR_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

/**
 * Read timeout before services are discovered: the first read may wait on the user's pairing dialog.
 */
const val TIMEOUT_READ_WRITE_WAIT_FOR_FIRST_ATTEMPT_WITH_BONDING_MS = 30000L

/**
 * Result of one read, write or notification for a characteristic.
 */
class BluetoothResult(val uuid: UUID, val value: ByteArray?, val status: BLEManager.ReadWriteStatusCode)
