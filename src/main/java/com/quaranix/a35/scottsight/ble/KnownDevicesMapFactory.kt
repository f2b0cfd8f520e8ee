/*
 * Builds a new, empty string-keyed HashMap of DeviceModel entries, and each call to
 * createKnownDevicesMap returns its own map.
 */
package com.quaranix.a35.scottsight.ble

import com.quaranix.a35.scottsight.models.DeviceModel

private class KnownDevicesMapFactory : () -> HashMap<String, DeviceModel> {
    override fun invoke(): HashMap<String, DeviceModel> {
        return HashMap()
    }
}
internal fun createKnownDevicesMap() = KnownDevicesMapFactory()()
