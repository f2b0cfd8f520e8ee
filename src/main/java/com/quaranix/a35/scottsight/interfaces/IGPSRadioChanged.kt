/*
 * Callback told whether the GPS radio is now switched on or off.
 */
package com.quaranix.a35.scottsight.interfaces

interface IGPSRadioChanged {
    fun onGPSRadioChanged(isEnabled : Boolean)
}
