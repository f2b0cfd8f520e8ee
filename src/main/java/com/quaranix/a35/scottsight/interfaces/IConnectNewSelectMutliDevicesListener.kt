/*
 * Callback ending a multi-device selection, either cancelled or with the chosen devices.
 */
package com.quaranix.a35.scottsight.interfaces

import com.quaranix.a35.scottsight.models.DeviceModel

import java.util.ArrayList

interface IConnectNewSelectMutliDevicesListener {
    fun onCancel ()
    fun onDevicesSelected (deviceList : ArrayList<DeviceModel>)
}
