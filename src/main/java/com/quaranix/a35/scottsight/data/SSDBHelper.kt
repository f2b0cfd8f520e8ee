/*
 * Static helpers route every device and configuration query to the matching DAO of SSDatabase,
 * fetching the database instance on each call. Each call goes through a null-safe chain: if the
 * database or DAO is null, list queries return an empty list, inserts return 0L, updates and
 * deletes return 0, lookups return null, and deleteAll calls do nothing. The device and
 * configuration groups mirror each other, though only deleteDevice is a suspend function.
 */
package com.quaranix.a35.scottsight.data

import com.quaranix.a35.scottsight.application.BaseFlavorApplication
import com.quaranix.a35.scottsight.data.database.SSDatabase
import com.quaranix.a35.scottsight.models.ConfigurationModel
import com.quaranix.a35.scottsight.models.DeviceModel

import java.util.ArrayList

class SSDBHelper {
    companion object {

        /**
         * Falls back to a new empty ArrayList when no database or DAO is available.
         */
        fun getAllDevices(): List<DeviceModel> = SSDatabase.getInstance(application = BaseFlavorApplication.getApplication())?.deviceDAO()?.getAllDevices() ?: ArrayList()
        /**
         * Passes the argument to the DAO's Bluetooth-address lookup and yields null when the
         * database is missing.
         */
        fun getDeviceByBluetoothID(bluetoothID: String) = SSDatabase.getInstance(application = BaseFlavorApplication.getApplication())?.deviceDAO()?.getDeviceByBluetoothAddress(bluetoothID)
        /**
         * Returns the DAO's Long result, or 0L when no database is available.
         */
        fun insertDevice(deviceModel: DeviceModel) = SSDatabase.getInstance(application = BaseFlavorApplication.getApplication())?.deviceDAO()?.insertDevice(deviceModel = deviceModel) ?: 0L
        /**
         * Returns the DAO's Int result, or 0 when unavailable.
         */
        fun updateDevice(deviceModel: DeviceModel) = SSDatabase.getInstance(application = BaseFlavorApplication.getApplication())?.deviceDAO()?.updateDevice(deviceModel = deviceModel) ?: 0
        /**
         * Being suspend, it must be called from a coroutine or another suspend function.
         */
        suspend fun deleteDevice(deviceModel: DeviceModel) = SSDatabase.getInstance(application = BaseFlavorApplication.getApplication())?.deviceDAO()?.deleteDevice(deviceModel = deviceModel) ?: 0
        /**
         * Returns Unit either way, so callers cannot tell whether the DAO was reached.
         */
        fun deleteAllDevices() {
            SSDatabase.getInstance(application = BaseFlavorApplication.getApplication())?.deviceDAO()?.deleteAll()
        }

        fun getAllConfigurations(): List<ConfigurationModel> = SSDatabase.getInstance(application = BaseFlavorApplication.getApplication())?.configurationDAO()?.getAllConfigurations() ?: ArrayList()
        /**
         * The deviceID argument is passed to the DAO as the configuration id.
         */
        fun getConfigurationByID(deviceID: Int) = SSDatabase.getInstance(application = BaseFlavorApplication.getApplication())?.configurationDAO()?.getConfigurationById(id = deviceID)
        fun insertConfiguration(configurationModel: ConfigurationModel) = SSDatabase.getInstance(application = BaseFlavorApplication.getApplication())?.configurationDAO()?.insertConfiguration(configurationModel = configurationModel) ?: 0L
        fun updateConfiguration(configurationModel: ConfigurationModel) = SSDatabase.getInstance(application = BaseFlavorApplication.getApplication())?.configurationDAO()?.updateConfiguration(configurationModel = configurationModel) ?: 0
        /**
         * Unlike deleteDevice this is not suspend; it also falls back to 0.
         */
        fun deleteConfiguration(configurationModel: ConfigurationModel) = SSDatabase.getInstance(application = BaseFlavorApplication.getApplication())?.configurationDAO()?.deleteConfiguration(configurationModel = configurationModel) ?: 0
        fun deleteAllConfigurations() {
            SSDatabase.getInstance(application = BaseFlavorApplication.getApplication())?.configurationDAO()?.deleteAll()
        }
    }
}
