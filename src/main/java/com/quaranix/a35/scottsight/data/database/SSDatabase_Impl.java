/*
 * Defines the two SQLite tables behind a device store and a saved-configuration store, and checks
 * that an existing database file still matches them. When Room opens the file, createOpenHelper's
 * delegate creates, drops or validates the tables and records an identity hash. It also relays
 * each lifecycle event to any registered callbacks. createInvalidationTracker names the same two
 * tables so that writes to them reach observers. deviceDAO and configurationDAO each build one DAO
 * per database instance on first use and pass it this database, so all queries share one open
 * helper and one invalidation tracker.
 */
package com.quaranix.a35.scottsight.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quaranix.a35.scottsight.data.dao.ConfigurationDAO;
import com.quaranix.a35.scottsight.data.dao.ConfigurationDAO_Impl;
import com.quaranix.a35.scottsight.data.dao.DeviceDAO;
import com.quaranix.a35.scottsight.data.dao.DeviceDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class SSDatabase_Impl extends SSDatabase {
  /**
   * Volatile so that a thread reading it outside the lock in deviceDAO sees either null or a fully
   * built DAO; it is written only inside synchronized(this).
   */
  private volatile DeviceDAO _deviceDAO;

  /**
   * Follows the same volatile, lazily set pattern as _deviceDAO, guarded by the same monitor.
   */
  private volatile ConfigurationDAO _configurationDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 3 goes to the delegate; RoomOpenHelper compares it with the file's stored
    // version to choose between create, migrate, or a destructive drop-and-recreate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A device row is keyed by mBluetoothAddress, so inserting a second row with the same
        // address conflicts instead of adding a duplicate. Of the 26 columns, only
        // mDisplayImageDrawableID and mErrorMessage accept NULL. IF NOT EXISTS leaves an existing
        // table and its rows untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceModel` (`mBluetoothAddress` TEXT NOT NULL, `mIsProDevice` INTEGER NOT NULL, `mFirmwareVersion` TEXT NOT NULL, `isBonding` INTEGER NOT NULL, `mDeviceType` TEXT NOT NULL, `mDeviceName` TEXT NOT NULL, `mDateAddedStr` TEXT NOT NULL, `mDateLastConnectedStr` TEXT NOT NULL, `mImdBatteryLevel` TEXT NOT NULL, `mTicAddress` TEXT NOT NULL, `mTicBatteryLevel` TEXT NOT NULL, `mTemperatureScale` INTEGER NOT NULL, `mTemperature` TEXT NOT NULL, `mTemperatureViewType` INTEGER NOT NULL, `mDisplayLayoutType` INTEGER NOT NULL, `mDisplayColor` INTEGER NOT NULL, `mDisplayBrightness` INTEGER NOT NULL, `mImdAutoShutdown` INTEGER NOT NULL, `mTVREnabled` INTEGER NOT NULL, `mConnectionStatus` INTEGER NOT NULL, `mDisplayImageDrawableID` INTEGER, `mDisplayFlip` INTEGER NOT NULL, `mDisplayMirror` INTEGER NOT NULL, `mAutoDimming` INTEGER NOT NULL, `mUseCustomLogo` INTEGER NOT NULL, `mErrorMessage` TEXT, PRIMARY KEY(`mBluetoothAddress`))");
        // Repeats the device columns from mDeviceType onward and adds mConfigName,
        // mLastSavedDateStr and two UUID text columns, for 27 in all. mID is AUTOINCREMENT, so
        // SQLite never reissues an id, even after its row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigurationModel` (`mID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mConfigName` TEXT NOT NULL, `mLastSavedDateStr` TEXT NOT NULL, `handshakeCharacteristicUUID` TEXT NOT NULL, `shutdownCharacteristicUUID` TEXT NOT NULL, `mDeviceType` TEXT NOT NULL, `mDeviceName` TEXT NOT NULL, `mDateAddedStr` TEXT NOT NULL, `mDateLastConnectedStr` TEXT NOT NULL, `mImdBatteryLevel` TEXT NOT NULL, `mTicAddress` TEXT NOT NULL, `mTicBatteryLevel` TEXT NOT NULL, `mTemperatureScale` INTEGER NOT NULL, `mTemperature` TEXT NOT NULL, `mTemperatureViewType` INTEGER NOT NULL, `mDisplayLayoutType` INTEGER NOT NULL, `mDisplayColor` INTEGER NOT NULL, `mDisplayBrightness` INTEGER NOT NULL, `mImdAutoShutdown` INTEGER NOT NULL, `mTVREnabled` INTEGER NOT NULL, `mConnectionStatus` INTEGER NOT NULL, `mDisplayImageDrawableID` INTEGER, `mDisplayFlip` INTEGER NOT NULL, `mDisplayMirror` INTEGER NOT NULL, `mAutoDimming` INTEGER NOT NULL, `mUseCustomLogo` INTEGER NOT NULL, `mErrorMessage` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Id 42 is the fixed slot for the identity hash. On open, RoomOpenHelper reads it back and
        // compares it with the first hash passed below, so the two literals must stay identical or
        // opening fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc266716f6fc3ad8ab599b0375dddec0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration; createAllTables follows, so all device and
        // configuration rows are lost.
        _db.execSQL("DROP TABLE IF EXISTS `DeviceModel`");
        _db.execSQL("DROP TABLE IF EXISTS `ConfigurationModel`");
        // Callbacks hear about the destruction only after both tables are gone, so they can reseed
        // data into the new empty tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this after createAllTables on a brand-new file, so callbacks see
        // the finished schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker and callbacks run, because both issue
        // statements through it.
        mDatabase = _db;
        // Sets up change tracking for the tables named in createInvalidationTracker before user
        // callbacks run, so their writes are already observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears triggers that keep full-text tables in sync so a migration can alter tables
        // freely; this schema has no such tables, so the call finds nothing to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because onPreMigrate removed nothing that must be rebuilt here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map is sized to the 26 columns that follow. Each Column holds its name, affinity,
        // NOT NULL flag, position in the primary key (0 means not part of it) and default value.
        // These must match the CREATE statement exactly for equals to succeed.
        final HashMap<String, TableInfo.Column> _columnsDeviceModel = new HashMap<String, TableInfo.Column>(26);
        // Primary-key position 1 marks mBluetoothAddress as the sole key column, matching PRIMARY
        // KEY(`mBluetoothAddress`) in createAllTables.
        _columnsDeviceModel.put("mBluetoothAddress", new TableInfo.Column("mBluetoothAddress", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("mIsProDevice", new TableInfo.Column("mIsProDevice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("mFirmwareVersion", new TableInfo.Column("mFirmwareVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("isBonding", new TableInfo.Column("isBonding", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("mDeviceType", new TableInfo.Column("mDeviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("mDeviceName", new TableInfo.Column("mDeviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("mDateAddedStr", new TableInfo.Column("mDateAddedStr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("mDateLastConnectedStr", new TableInfo.Column("mDateLastConnectedStr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("mImdBatteryLevel", new TableInfo.Column("mImdBatteryLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("mTicAddress", new TableInfo.Column("mTicAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("mTicBatteryLevel", new TableInfo.Column("mTicBatteryLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("mTemperatureScale", new TableInfo.Column("mTemperatureScale", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("mTemperature", new TableInfo.Column("mTemperature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("mTemperatureViewType", new TableInfo.Column("mTemperatureViewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("mDisplayLayoutType", new TableInfo.Column("mDisplayLayoutType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("mDisplayColor", new TableInfo.Column("mDisplayColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("mDisplayBrightness", new TableInfo.Column("mDisplayBrightness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("mImdAutoShutdown", new TableInfo.Column("mImdAutoShutdown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("mTVREnabled", new TableInfo.Column("mTVREnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("mConnectionStatus", new TableInfo.Column("mConnectionStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false here and for mErrorMessage, mirroring the two nullable columns in the
        // CREATE statement; flipping either would fail validation on every existing file.
        _columnsDeviceModel.put("mDisplayImageDrawableID", new TableInfo.Column("mDisplayImageDrawableID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("mDisplayFlip", new TableInfo.Column("mDisplayFlip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("mDisplayMirror", new TableInfo.Column("mDisplayMirror", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("mAutoDimming", new TableInfo.Column("mAutoDimming", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("mUseCustomLogo", new TableInfo.Column("mUseCustomLogo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceModel.put("mErrorMessage", new TableInfo.Column("mErrorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets declare that the table must have no foreign keys and no indices; an index
        // added to the file by other means would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceModel = new TableInfo("DeviceModel", _columnsDeviceModel, _foreignKeysDeviceModel, _indicesDeviceModel);
        // TableInfo.read inspects the live file, so a column with a different type, nullability or
        // key position makes the two objects unequal.
        final TableInfo _existingDeviceModel = TableInfo.read(_db, "DeviceModel");
        // Returns on the first mismatch, so when DeviceModel is wrong the ConfigurationModel table
        // is not checked at all.
        if (! _infoDeviceModel.equals(_existingDeviceModel)) {
          // The message names the mapped entity class and prints both the expected and the found
          // layouts, which makes a failed migration easier to track down.
          return new RoomOpenHelper.ValidationResult(false, "DeviceModel(com.quaranix.a35.scottsight.models.DeviceModel).\n"
                  + " Expected:\n" + _infoDeviceModel + "\n"
                  + " Found:\n" + _existingDeviceModel);
        }
        final HashMap<String, TableInfo.Column> _columnsConfigurationModel = new HashMap<String, TableInfo.Column>(27);
        // mID is the only key column here; SQLite requires INTEGER PRIMARY KEY AUTOINCREMENT for
        // AUTOINCREMENT to be accepted.
        _columnsConfigurationModel.put("mID", new TableInfo.Column("mID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mConfigName", new TableInfo.Column("mConfigName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mLastSavedDateStr", new TableInfo.Column("mLastSavedDateStr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("handshakeCharacteristicUUID", new TableInfo.Column("handshakeCharacteristicUUID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("shutdownCharacteristicUUID", new TableInfo.Column("shutdownCharacteristicUUID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mDeviceType", new TableInfo.Column("mDeviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mDeviceName", new TableInfo.Column("mDeviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mDateAddedStr", new TableInfo.Column("mDateAddedStr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mDateLastConnectedStr", new TableInfo.Column("mDateLastConnectedStr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mImdBatteryLevel", new TableInfo.Column("mImdBatteryLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mTicAddress", new TableInfo.Column("mTicAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mTicBatteryLevel", new TableInfo.Column("mTicBatteryLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mTemperatureScale", new TableInfo.Column("mTemperatureScale", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mTemperature", new TableInfo.Column("mTemperature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mTemperatureViewType", new TableInfo.Column("mTemperatureViewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mDisplayLayoutType", new TableInfo.Column("mDisplayLayoutType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mDisplayColor", new TableInfo.Column("mDisplayColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mDisplayBrightness", new TableInfo.Column("mDisplayBrightness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mImdAutoShutdown", new TableInfo.Column("mImdAutoShutdown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mTVREnabled", new TableInfo.Column("mTVREnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mConnectionStatus", new TableInfo.Column("mConnectionStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mDisplayImageDrawableID", new TableInfo.Column("mDisplayImageDrawableID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mDisplayFlip", new TableInfo.Column("mDisplayFlip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mDisplayMirror", new TableInfo.Column("mDisplayMirror", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mAutoDimming", new TableInfo.Column("mAutoDimming", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mUseCustomLogo", new TableInfo.Column("mUseCustomLogo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigurationModel.put("mErrorMessage", new TableInfo.Column("mErrorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // As with DeviceModel, the configuration table is expected to carry no foreign keys or
        // indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigurationModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigurationModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigurationModel = new TableInfo("ConfigurationModel", _columnsConfigurationModel, _foreignKeysConfigurationModel, _indicesConfigurationModel);
        final TableInfo _existingConfigurationModel = TableInfo.read(_db, "ConfigurationModel");
        if (! _infoConfigurationModel.equals(_existingConfigurationModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ConfigurationModel(com.quaranix.a35.scottsight.models.ConfigurationModel).\n"
                  + " Expected:\n" + _infoConfigurationModel + "\n"
                  + " Found:\n" + _existingConfigurationModel);
        }
        // Reached only when both tables match their expected layouts; a null message means there
        // is nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cc266716f6fc3ad8ab599b0375dddec0", "727abf5cdc16aa293e09bdc0107ce89d");
    // configuration.name is used as the file name; a null name makes SupportSQLiteOpenHelper open
    // an in-memory database that disappears when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation can be swapped
    // without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists both tables, so a write to either one notifies observers registered on that table
    // name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DeviceModel","ConfigurationModel");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so they commit together; if either throws,
      // endTransaction rolls both back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DeviceModel`");
      // DELETE does not reset the AUTOINCREMENT counter, so after clearing, a table whose last id
      // was 7 gets 8 for its next configuration row, not 1.
      _db.execSQL("DELETE FROM `ConfigurationModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint writes the write-ahead log back into the main file, so the VACUUM that
      // follows can reclaim the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller had already opened an
      // outer transaction that is still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, letting Room
    // check that every required converter was supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeviceDAO.class, DeviceDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfigurationDAO.class, ConfigurationDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no automatic migrations are declared, so no spec classes are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns no automatic migrations, so upgrading from an older version depends on migrations
    // supplied to the builder, or on the destructive fallback when it is enabled.
    return Arrays.asList();
  }

  @Override
  public DeviceDAO deviceDAO() {
    // Fast path without locking once the DAO exists; the volatile read makes this check reliable.
    if (_deviceDAO != null) {
      return _deviceDAO;
    } else {
      // The null check is repeated inside the lock because another thread may have created the DAO
      // between the first check and taking the lock; without it, two instances could be built.
      synchronized(this) {
        if(_deviceDAO == null) {
          _deviceDAO = new DeviceDAO_Impl(this);
        }
        return _deviceDAO;
      }
    }
  }

  @Override
  public ConfigurationDAO configurationDAO() {
    // Same double-checked creation as deviceDAO. Both methods lock on this, so creating one DAO
    // briefly blocks creation of the other.
    if (_configurationDAO != null) {
      return _configurationDAO;
    } else {
      synchronized(this) {
        if(_configurationDAO == null) {
          _configurationDAO = new ConfigurationDAO_Impl(this);
        }
        return _configurationDAO;
      }
    }
  }
}
