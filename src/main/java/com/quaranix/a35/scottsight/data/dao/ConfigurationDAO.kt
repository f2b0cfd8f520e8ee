/*
 * Room data-access interface for the Configurations table, implemented by Room and obtained from
 * SSDatabase.configurationDAO(); it writes single rows and reads either all rows or one row by id.
 */
package com.quaranix.a35.scottsight.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.quaranix.a35.scottsight.models.ConfigurationModel

@Dao
interface ConfigurationDAO {

    /**
     * With FAIL, a duplicate key makes the insert throw instead of replacing the existing row; on
     * success the Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertConfiguration(configurationModel: ConfigurationModel): Long

    @Update(onConflict = OnConflictStrategy.FAIL)
    fun updateConfiguration(configurationModel: ConfigurationModel): Int

    @Delete
    fun deleteConfiguration(configurationModel: ConfigurationModel): Int

    @Query("delete from Configurations")
    fun deleteAll()

    @Query("select * from Configurations")
    fun getAllConfigurations(): List<ConfigurationModel>

    /**
     * Returns null when no row has this id.
     */
    @Query("select * from Configurations where id=:id")
    fun getConfigurationById(id: Int): ConfigurationModel?
}
