/*
 * Callback reporting the stage a device disconnect has reached: in progress, done, timed out or
 * failed.
 */
package com.quaranix.a35.scottsight.interfaces

import com.quaranix.a35.scottsight.models.DeviceModel

interface IBTDisconnectingListener {
    enum class DisconnectStage {DISCONNECTING,DISCONNECTED,TIMED_OUT,ERROR_OCCURRED}

    fun onBluetoothDeviceDisconnectStageChanged(device: DeviceModel, stage : DisconnectStage)
}
