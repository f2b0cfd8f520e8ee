/*
 * Room data-access interface for the Devices table, obtained from SSDatabase.deviceDAO(); stored
 * devices are looked up by bluetoothAddress rather than by a numeric id.
 */
package com.quaranix.a35.scottsight.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.quaranix.a35.scottsight.models.DeviceModel

@Dao
interface DeviceDAO{

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertDevice(deviceModel: DeviceModel): Long

    /**
     * Update and delete return the number of rows changed, so 0 means no row had this model's
     * primary key.
     */
    @Update(onConflict = OnConflictStrategy.FAIL)
    fun updateDevice(deviceModel: DeviceModel): Int

    @Delete
    fun deleteDevice(deviceModel: DeviceModel): Int

    @Query("delete from Devices")
    fun deleteAll()

    @Query("select * from Devices")
    fun getAllDevices(): List<DeviceModel>

    /**
     * Returns null when no stored device has the given address.
     */
    @Query("select * from Devices where bluetoothAddress=:bluetoothAddress")
    fun getDeviceByBluetoothAddress(bluetoothAddress: String): DeviceModel?
}
