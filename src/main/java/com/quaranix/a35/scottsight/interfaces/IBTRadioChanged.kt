/*
 * Callback told whether the Bluetooth radio is now switched on or off.
 */
package com.quaranix.a35.scottsight.interfaces

interface IBTRadioChanged {
    fun onBluetoothRadioChanged(isEnabled : Boolean)
}
