/*
 * Exposes whether Bluetooth is on as LiveData. While observers are active it listens for adapter
 * state broadcasts and posts true or false, and on activation it posts the current state so a new
 * observer gets a value at once.
 */
package com.quaranix.a35.scottsight.livedata

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.LiveData

class BluetoothEnabledLiveData(private val application: Application) : LiveData<Boolean>() {

    /**
     * Null on devices without Bluetooth, in which case updateStatus posts false and the receiver
     * posts nothing.
     */
    private val bluetoothAdapter : BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
    private val bluetoothReceiverFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
    private val bluetoothEnabledBroadcastReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                val state = bluetoothAdapter?.state
                // Turning-on and turning-off states match no branch, so observers only ever see
                // settled on or off values.
                when (state) {
                    BluetoothAdapter.STATE_OFF -> postValue(false)
                    BluetoothAdapter.STATE_ON -> postValue(true)
                }
            }
        }
    }

    private fun updateStatus () = postValue( bluetoothAdapter != null && bluetoothAdapter.isEnabled)

    /**
     * Mirrors the registration in onActive, so the receiver is registered only while observers are
     * active.
     */
    override fun onInactive() {
        application.unregisterReceiver(bluetoothEnabledBroadcastReceiver)
    }

    override fun onActive() {
        application.registerReceiver(bluetoothEnabledBroadcastReceiver,bluetoothReceiverFilter)
        updateStatus()
    }
}
