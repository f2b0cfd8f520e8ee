package com.quaranix.a35.scottsight.extensions

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent

val bluetoothAdapter: BluetoothAdapter
    get() = appContext().getSystemService(BluetoothManager::class.java)!!.adapter

fun isBluetoothEnabled(context: Context = appContext()) = context.getSystemService(BluetoothManager::class.java)?.adapter?.isEnabled == true

/**
 * Asks the user to turn Bluetooth on through the system's own prompt.
 */
fun Activity.enableBluetooth() = startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))

/**
 * Android 11 (API 30) and older need location permission and GPS for a BLE scan.
 */
fun isLocationRequiredForBleScan() = android.os.Build.VERSION.SDK_INT <= 30	// VERSION_CODES.R = 30
