/*
 * Room database holding the configuration and device tables, with a type converter class for each
 * model. It is kept as one cached instance that hands out the two DAOs. Callers go through
 * getInstance with the Application, then call configurationDAO() or deviceDAO().
 */
package com.quaranix.a35.scottsight.data.database

import android.app.Application

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.quaranix.a35.scottsight.data.dao.ConfigurationDAO
import com.quaranix.a35.scottsight.data.dao.DeviceDAO
import com.quaranix.a35.scottsight.models.ConfigurationModel
import com.quaranix.a35.scottsight.models.DeviceModel

/**
 * If version is raised without a matching migration, fallbackToDestructiveMigration below makes
 * Room drop and recreate the tables. Stored configurations and devices are then lost on upgrade.
 */
@Database(
    entities = [
        ConfigurationModel::class,
        DeviceModel::class
    ],
    version = 7
)
@TypeConverters(
    ConfigurationModelTypeConverters::class,
    DeviceModelTypeConverters::class
)
abstract class SSDatabase : RoomDatabase() {

    companion object {
        private const val DB_NAME =
            "scottsightpro_db"

        @Volatile
        private var INSTANCE: SSDatabase? =
            null

        @Synchronized
        fun getInstance(application: Application): SSDatabase {
            // The first call builds the database and later calls return the cached INSTANCE.
            // Building from applicationContext keeps the database from holding a reference to an
            // Activity.
            if (INSTANCE == null) {
                synchronized(
                    SSDatabase::class.java
                ) {
                    INSTANCE =
                        Room.databaseBuilder(
                            application.applicationContext,
                            SSDatabase::class.java,
                            DB_NAME
                        ).fallbackToDestructiveMigration()
                            .build()
                }
            }
            return INSTANCE!!
        }
    }

    abstract fun configurationDAO(): ConfigurationDAO

    abstract fun deviceDAO(): DeviceDAO

}
