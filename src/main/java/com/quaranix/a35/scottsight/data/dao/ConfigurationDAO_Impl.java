/*
 * Stores, replaces, deletes and reads ConfigurationModel rows in a SQLite table of the same name
 * through Room. The constructor builds one reusable statement object for each write kind
 * (insert-or-replace, delete by mID, update by mID, delete all), all tied to the single database
 * handle. Each write method wraps one statement run in a database transaction. The two read
 * methods copy every column of a cursor into a new ConfigurationModel, looking columns up by name.
 * Every method first asserts that it is not running inside a suspending transaction, and the
 * constructor must finish before any method is called, since the methods use the objects it sets.
 */
package com.quaranix.a35.scottsight.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaranix.a35.scottsight.models.ConfigurationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ConfigurationDAO over one RoomDatabase. Every field is final and is set once in the
 * constructor, so instances hold no other state that changes between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigurationDAO_Impl implements ConfigurationDAO {
  // The database shared by all four adapters and both queries. Every public method checks it,
  // opens and ends a transaction on it, or runs its cursor query against it.
  private final RoomDatabase __db;

  // Inserts with INSERT OR REPLACE, so a model whose key clashes with an existing row replaces
  // that row instead of failing the insert.
  private final EntityInsertionAdapter<ConfigurationModel> __insertionAdapterOfConfigurationModel;

  // Removes one row, matched only by mID. The other fields of the passed model play no part in the
  // delete.
  private final EntityDeletionOrUpdateAdapter<ConfigurationModel> __deletionAdapterOfConfigurationModel;

  // Rewrites every column of the row whose mID equals the model's ID.
  private final EntityDeletionOrUpdateAdapter<ConfigurationModel> __updateAdapterOfConfigurationModel;

  // Holds the parameterless "delete from ConfigurationModel" statement. It is acquired and
  // released around each deleteAll call instead of being rebuilt each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapter objects and runs no SQL. Each createQuery/bind pair below must agree
  // on the column count and order.
  public ConfigurationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigurationModel = new EntityInsertionAdapter<ConfigurationModel>(__db) {
      @Override
      public String createQuery() {
        // Lists 27 columns and 27 placeholders, bound by position in this order. nullif(?, 0)
        // turns an ID of 0 into NULL. If mID is an INTEGER PRIMARY KEY, SQLite then assigns a
        // fresh rowid, so a model with ID 0 inserted into a table whose largest mID is 7 would get
        // 8. Any non-zero ID is stored as given and replaces a row with that mID.
        return "INSERT OR REPLACE INTO `ConfigurationModel` (`mID`,`mConfigName`,`mLastSavedDateStr`,`handshakeCharacteristicUUID`,`shutdownCharacteristicUUID`,`mDeviceType`,`mDeviceName`,`mDateAddedStr`,`mDateLastConnectedStr`,`mImdBatteryLevel`,`mTicAddress`,`mTicBatteryLevel`,`mTemperatureScale`,`mTemperature`,`mTemperatureViewType`,`mDisplayLayoutType`,`mDisplayColor`,`mDisplayBrightness`,`mImdAutoShutdown`,`mTVREnabled`,`mConnectionStatus`,`mDisplayImageDrawableID`,`mDisplayFlip`,`mDisplayMirror`,`mAutoDimming`,`mUseCustomLogo`,`mErrorMessage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigurationModel value) {
        // Position 1 feeds nullif(?, 0), so binding 0 here lets the table assign the key.
        stmt.bindLong(1, value.getID());
        // Null strings take bindNull because bindString needs a value. The same check repeats for
        // each text column up to position 27.
        if (value.getConfigName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConfigName());
        }
        if (value.getLastSavedDateStr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastSavedDateStr());
        }
        if (value.getHandshakeCharacteristicUUID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHandshakeCharacteristicUUID());
        }
        if (value.getShutdownCharacteristicUUID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShutdownCharacteristicUUID());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceType());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceName());
        }
        if (value.getDateAddedStr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDateAddedStr());
        }
        if (value.getDateLastConnectedStr() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDateLastConnectedStr());
        }
        if (value.getImdBatteryLevel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImdBatteryLevel());
        }
        if (value.getTicAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTicAddress());
        }
        if (value.getTicBatteryLevel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTicBatteryLevel());
        }
        // Position 13 is the first numeric setting. It is bound directly with no null branch, as
        // are positions 15 to 21 and 23 to 26.
        stmt.bindLong(13, value.getTemperatureScale());
        if (value.getTemperature() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTemperature());
        }
        stmt.bindLong(15, value.getTemperatureViewType());
        stmt.bindLong(16, value.getDisplayLayoutType());
        stmt.bindLong(17, value.getDisplayColor());
        stmt.bindLong(18, value.getDisplayBrightness());
        stmt.bindLong(19, value.getImdAutoShutdown());
        stmt.bindLong(20, value.getTVREnabled());
        stmt.bindLong(21, value.getConnectionStatus());
        // The drawable ID is the one numeric field with a null branch, so its getter can return
        // null and an absent value is stored as SQL NULL.
        if (value.getDisplayImageDrawableID() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getDisplayImageDrawableID());
        }
        stmt.bindLong(23, value.getDisplayFlip());
        stmt.bindLong(24, value.getDisplayMirror());
        stmt.bindLong(25, value.getAutoDimming());
        stmt.bindLong(26, value.getUseCustomLogo());
        // Position 27 is the last placeholder. Binding past it, or leaving any position unbound,
        // would break the match with the 27 columns named in createQuery.
        if (value.getErrorMessage() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getErrorMessage());
        }
      }
    };
    // Used by deleteConfiguration through handle(), which returns how many rows the delete
    // removed.
    this.__deletionAdapterOfConfigurationModel = new EntityDeletionOrUpdateAdapter<ConfigurationModel>(__db) {
      @Override
      public String createQuery() {
        // The only parameter is the key, so a model with an ID that matches no row deletes nothing
        // and handle() returns 0.
        return "DELETE FROM `ConfigurationModel` WHERE `mID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigurationModel value) {
        stmt.bindLong(1, value.getID());
      }
    };
    // Uses UPDATE OR REPLACE. If the new values clash with a unique constraint held by a different
    // row, SQLite deletes that other row instead of failing the update.
    this.__updateAdapterOfConfigurationModel = new EntityDeletionOrUpdateAdapter<ConfigurationModel>(__db) {
      @Override
      public String createQuery() {
        // Has 28 placeholders: 27 in SET, in the same order as the insert's column list, plus the
        // mID in WHERE.
        return "UPDATE OR REPLACE `ConfigurationModel` SET `mID` = ?,`mConfigName` = ?,`mLastSavedDateStr` = ?,`handshakeCharacteristicUUID` = ?,`shutdownCharacteristicUUID` = ?,`mDeviceType` = ?,`mDeviceName` = ?,`mDateAddedStr` = ?,`mDateLastConnectedStr` = ?,`mImdBatteryLevel` = ?,`mTicAddress` = ?,`mTicBatteryLevel` = ?,`mTemperatureScale` = ?,`mTemperature` = ?,`mTemperatureViewType` = ?,`mDisplayLayoutType` = ?,`mDisplayColor` = ?,`mDisplayBrightness` = ?,`mImdAutoShutdown` = ?,`mTVREnabled` = ?,`mConnectionStatus` = ?,`mDisplayImageDrawableID` = ?,`mDisplayFlip` = ?,`mDisplayMirror` = ?,`mAutoDimming` = ?,`mUseCustomLogo` = ?,`mErrorMessage` = ? WHERE `mID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigurationModel value) {
        // Positions 1 to 27 mirror the insert binding exactly, so a column added to one adapter
        // must be added at the same position in the other.
        stmt.bindLong(1, value.getID());
        if (value.getConfigName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConfigName());
        }
        if (value.getLastSavedDateStr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastSavedDateStr());
        }
        if (value.getHandshakeCharacteristicUUID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHandshakeCharacteristicUUID());
        }
        if (value.getShutdownCharacteristicUUID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShutdownCharacteristicUUID());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceType());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceName());
        }
        if (value.getDateAddedStr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDateAddedStr());
        }
        if (value.getDateLastConnectedStr() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDateLastConnectedStr());
        }
        if (value.getImdBatteryLevel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImdBatteryLevel());
        }
        if (value.getTicAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTicAddress());
        }
        if (value.getTicBatteryLevel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTicBatteryLevel());
        }
        stmt.bindLong(13, value.getTemperatureScale());
        if (value.getTemperature() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTemperature());
        }
        stmt.bindLong(15, value.getTemperatureViewType());
        stmt.bindLong(16, value.getDisplayLayoutType());
        stmt.bindLong(17, value.getDisplayColor());
        stmt.bindLong(18, value.getDisplayBrightness());
        stmt.bindLong(19, value.getImdAutoShutdown());
        stmt.bindLong(20, value.getTVREnabled());
        stmt.bindLong(21, value.getConnectionStatus());
        if (value.getDisplayImageDrawableID() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getDisplayImageDrawableID());
        }
        stmt.bindLong(23, value.getDisplayFlip());
        stmt.bindLong(24, value.getDisplayMirror());
        stmt.bindLong(25, value.getAutoDimming());
        stmt.bindLong(26, value.getUseCustomLogo());
        if (value.getErrorMessage() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getErrorMessage());
        }
        // Position 28 is the WHERE key and repeats the ID bound at position 1. The row is found by
        // its current mID and keeps it, so the update never moves a row to a new key. A model with
        // ID 5 rewrites only the row whose mID is 5, and if none exists nothing changes and the
        // count is 0.
        stmt.bindLong(28, value.getID());
      }
    };
    // Has no placeholders, so there is nothing to bind between acquire and execute.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ConfigurationModel";
        return _query;
      }
    };
  }

  // Returns the rowid that insertAndReturnId reports for the written row. After INSERT OR REPLACE
  // this is the new rowid, whether the row was new or replaced an old one. When the passed ID was
  // 0, this is the only way the caller learns the assigned key.
  @Override
  public long insertConfiguration(final ConfigurationModel ConfigurationModel) {
    // Runs before beginTransaction, so a call made inside a suspending transaction fails before it
    // touches the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, the next line is skipped and the finally block ends the transaction
      // without success, so nothing is committed.
      long _result = __insertionAdapterOfConfigurationModel.insertAndReturnId(ConfigurationModel);
      // Marking success before returning lets endTransaction in the finally block commit the
      // insert.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows removed, which is 0 when no row has the model's ID.
  @Override
  public int deleteConfiguration(final ConfigurationModel ConfigurationModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle() binds the ID, runs the delete and returns the affected-row count. With a single
      // model, _total is just that count.
      _total += __deletionAdapterOfConfigurationModel.handle(ConfigurationModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows the update changed: 0 when no row has the model's ID, otherwise the
  // number of rows whose mID matched.
  @Override
  public int updateConfiguration(final ConfigurationModel ConfigurationModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Follows the same pattern as deleteConfiguration. The count is committed only if handle()
      // returns without throwing.
      _total += __updateAdapterOfConfigurationModel.handle(ConfigurationModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the whole table in one transaction and returns nothing. The affected-row count from
  // executeUpdateDelete is discarded.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released only after it
    // ends, so it stays reserved for the whole run.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing inside finally returns the shared statement even when the delete throws, so
      // later deleteAll calls can reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns the row whose mID equals id, mapped field by field, or null when there is no such row.
  // If several rows matched, only the first would be read.
  @Override
  public ConfigurationModel getConfigurationById(final int id) {
    final String _sql = "select * from ConfigurationModel where mID = ?";
    // Takes a pooled query object with room for one argument. It is returned to the pool in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding, since SQLite integers are 64-bit.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal, so it cannot be aborted midway once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read, so the column order
      // produced by "select *" does not matter. getColumnIndexOrThrow throws when a column is
      // absent, so a renamed column fails at once instead of reading the wrong field.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "mID");
      final int _cursorIndexOfConfigName = CursorUtil.getColumnIndexOrThrow(_cursor, "mConfigName");
      final int _cursorIndexOfLastSavedDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mLastSavedDateStr");
      final int _cursorIndexOfHandshakeCharacteristicUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "handshakeCharacteristicUUID");
      final int _cursorIndexOfShutdownCharacteristicUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "shutdownCharacteristicUUID");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "mDeviceType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "mDeviceName");
      final int _cursorIndexOfDateAddedStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mDateAddedStr");
      final int _cursorIndexOfDateLastConnectedStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mDateLastConnectedStr");
      final int _cursorIndexOfImdBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "mImdBatteryLevel");
      final int _cursorIndexOfTicAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mTicAddress");
      final int _cursorIndexOfTicBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "mTicBatteryLevel");
      final int _cursorIndexOfTemperatureScale = CursorUtil.getColumnIndexOrThrow(_cursor, "mTemperatureScale");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "mTemperature");
      final int _cursorIndexOfTemperatureViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "mTemperatureViewType");
      final int _cursorIndexOfDisplayLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayLayoutType");
      final int _cursorIndexOfDisplayColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayColor");
      final int _cursorIndexOfDisplayBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayBrightness");
      final int _cursorIndexOfImdAutoShutdown = CursorUtil.getColumnIndexOrThrow(_cursor, "mImdAutoShutdown");
      final int _cursorIndexOfTVREnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mTVREnabled");
      final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mConnectionStatus");
      final int _cursorIndexOfDisplayImageDrawableID = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayImageDrawableID");
      final int _cursorIndexOfDisplayFlip = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayFlip");
      final int _cursorIndexOfDisplayMirror = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayMirror");
      final int _cursorIndexOfAutoDimming = CursorUtil.getColumnIndexOrThrow(_cursor, "mAutoDimming");
      final int _cursorIndexOfUseCustomLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "mUseCustomLogo");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mErrorMessage");
      final ConfigurationModel _result;
      // moveToFirst is false for an empty result, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new ConfigurationModel();
        // The key is read back as an int, narrowing the 64-bit SQLite value to fit setID.
        _result.setID(_cursor.getInt(_cursorIndexOfID));
        final String _tmpConfigName;
        // Checking isNull first maps SQL NULL to Java null explicitly for each text column,
        // instead of relying on what getString does for NULL.
        if (_cursor.isNull(_cursorIndexOfConfigName)) {
          _tmpConfigName = null;
        } else {
          _tmpConfigName = _cursor.getString(_cursorIndexOfConfigName);
        }
        _result.setConfigName(_tmpConfigName);
        final String _tmpLastSavedDateStr;
        if (_cursor.isNull(_cursorIndexOfLastSavedDateStr)) {
          _tmpLastSavedDateStr = null;
        } else {
          _tmpLastSavedDateStr = _cursor.getString(_cursorIndexOfLastSavedDateStr);
        }
        _result.setLastSavedDateStr(_tmpLastSavedDateStr);
        final String _tmpHandshakeCharacteristicUUID;
        if (_cursor.isNull(_cursorIndexOfHandshakeCharacteristicUUID)) {
          _tmpHandshakeCharacteristicUUID = null;
        } else {
          _tmpHandshakeCharacteristicUUID = _cursor.getString(_cursorIndexOfHandshakeCharacteristicUUID);
        }
        _result.setHandshakeCharacteristicUUID(_tmpHandshakeCharacteristicUUID);
        final String _tmpShutdownCharacteristicUUID;
        if (_cursor.isNull(_cursorIndexOfShutdownCharacteristicUUID)) {
          _tmpShutdownCharacteristicUUID = null;
        } else {
          _tmpShutdownCharacteristicUUID = _cursor.getString(_cursorIndexOfShutdownCharacteristicUUID);
        }
        _result.setShutdownCharacteristicUUID(_tmpShutdownCharacteristicUUID);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _result.setDeviceType(_tmpDeviceType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _result.setDeviceName(_tmpDeviceName);
        final String _tmpDateAddedStr;
        if (_cursor.isNull(_cursorIndexOfDateAddedStr)) {
          _tmpDateAddedStr = null;
        } else {
          _tmpDateAddedStr = _cursor.getString(_cursorIndexOfDateAddedStr);
        }
        _result.setDateAddedStr(_tmpDateAddedStr);
        final String _tmpDateLastConnectedStr;
        if (_cursor.isNull(_cursorIndexOfDateLastConnectedStr)) {
          _tmpDateLastConnectedStr = null;
        } else {
          _tmpDateLastConnectedStr = _cursor.getString(_cursorIndexOfDateLastConnectedStr);
        }
        _result.setDateLastConnectedStr(_tmpDateLastConnectedStr);
        final String _tmpImdBatteryLevel;
        if (_cursor.isNull(_cursorIndexOfImdBatteryLevel)) {
          _tmpImdBatteryLevel = null;
        } else {
          _tmpImdBatteryLevel = _cursor.getString(_cursorIndexOfImdBatteryLevel);
        }
        _result.setImdBatteryLevel(_tmpImdBatteryLevel);
        final String _tmpTicAddress;
        if (_cursor.isNull(_cursorIndexOfTicAddress)) {
          _tmpTicAddress = null;
        } else {
          _tmpTicAddress = _cursor.getString(_cursorIndexOfTicAddress);
        }
        _result.setTicAddress(_tmpTicAddress);
        final String _tmpTicBatteryLevel;
        if (_cursor.isNull(_cursorIndexOfTicBatteryLevel)) {
          _tmpTicBatteryLevel = null;
        } else {
          _tmpTicBatteryLevel = _cursor.getString(_cursorIndexOfTicBatteryLevel);
        }
        _result.setTicBatteryLevel(_tmpTicBatteryLevel);
        // Integer columns are read with getInt and no isNull branch, and the values go straight to
        // the setters.
        _result.setTemperatureScale(_cursor.getInt(_cursorIndexOfTemperatureScale));
        final String _tmpTemperature;
        if (_cursor.isNull(_cursorIndexOfTemperature)) {
          _tmpTemperature = null;
        } else {
          _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
        }
        _result.setTemperature(_tmpTemperature);
        _result.setTemperatureViewType(_cursor.getInt(_cursorIndexOfTemperatureViewType));
        _result.setDisplayLayoutType(_cursor.getInt(_cursorIndexOfDisplayLayoutType));
        _result.setDisplayColor(_cursor.getInt(_cursorIndexOfDisplayColor));
        _result.setDisplayBrightness(_cursor.getInt(_cursorIndexOfDisplayBrightness));
        _result.setImdAutoShutdown(_cursor.getInt(_cursorIndexOfImdAutoShutdown));
        _result.setTVREnabled(_cursor.getInt(_cursorIndexOfTVREnabled));
        _result.setConnectionStatus(_cursor.getInt(_cursorIndexOfConnectionStatus));
        _result.setDisplayImageDrawableID(_cursor.getInt(_cursorIndexOfDisplayImageDrawableID));
        _result.setDisplayFlip(_cursor.getInt(_cursorIndexOfDisplayFlip));
        _result.setDisplayMirror(_cursor.getInt(_cursorIndexOfDisplayMirror));
        _result.setAutoDimming(_cursor.getInt(_cursorIndexOfAutoDimming));
        _result.setUseCustomLogo(_cursor.getInt(_cursorIndexOfUseCustomLogo));
        final String _tmpErrorMessage;
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _tmpErrorMessage = null;
        } else {
          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        _result.setErrorMessage(_tmpErrorMessage);
      } else {
        // No matching row gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and then returns the pooled query inside finally, so both happen even if
      // mapping a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Maps every row to a new ConfigurationModel. With no ORDER BY, SQLite guarantees no particular
  // row order. An empty table gives an empty list, never null.
  @Override
  public List<ConfigurationModel> getAllConfigurations() {
    final String _sql = "select * from ConfigurationModel";
    // Zero arguments, because this query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "mID");
      final int _cursorIndexOfConfigName = CursorUtil.getColumnIndexOrThrow(_cursor, "mConfigName");
      final int _cursorIndexOfLastSavedDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mLastSavedDateStr");
      final int _cursorIndexOfHandshakeCharacteristicUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "handshakeCharacteristicUUID");
      final int _cursorIndexOfShutdownCharacteristicUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "shutdownCharacteristicUUID");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "mDeviceType");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "mDeviceName");
      final int _cursorIndexOfDateAddedStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mDateAddedStr");
      final int _cursorIndexOfDateLastConnectedStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mDateLastConnectedStr");
      final int _cursorIndexOfImdBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "mImdBatteryLevel");
      final int _cursorIndexOfTicAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mTicAddress");
      final int _cursorIndexOfTicBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "mTicBatteryLevel");
      final int _cursorIndexOfTemperatureScale = CursorUtil.getColumnIndexOrThrow(_cursor, "mTemperatureScale");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "mTemperature");
      final int _cursorIndexOfTemperatureViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "mTemperatureViewType");
      final int _cursorIndexOfDisplayLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayLayoutType");
      final int _cursorIndexOfDisplayColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayColor");
      final int _cursorIndexOfDisplayBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayBrightness");
      final int _cursorIndexOfImdAutoShutdown = CursorUtil.getColumnIndexOrThrow(_cursor, "mImdAutoShutdown");
      final int _cursorIndexOfTVREnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mTVREnabled");
      final int _cursorIndexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mConnectionStatus");
      final int _cursorIndexOfDisplayImageDrawableID = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayImageDrawableID");
      final int _cursorIndexOfDisplayFlip = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayFlip");
      final int _cursorIndexOfDisplayMirror = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayMirror");
      final int _cursorIndexOfAutoDimming = CursorUtil.getColumnIndexOrThrow(_cursor, "mAutoDimming");
      final int _cursorIndexOfUseCustomLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "mUseCustomLogo");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mErrorMessage");
      // Sizes the list to the cursor's row count up front, so adding each row never forces the
      // list to grow.
      final List<ConfigurationModel> _result = new ArrayList<ConfigurationModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops at once on an empty result.
      while(_cursor.moveToNext()) {
        final ConfigurationModel _item;
        _item = new ConfigurationModel();
        // Each row is mapped exactly as in getConfigurationById, so a column added there must be
        // added here too.
        _item.setID(_cursor.getInt(_cursorIndexOfID));
        final String _tmpConfigName;
        if (_cursor.isNull(_cursorIndexOfConfigName)) {
          _tmpConfigName = null;
        } else {
          _tmpConfigName = _cursor.getString(_cursorIndexOfConfigName);
        }
        _item.setConfigName(_tmpConfigName);
        final String _tmpLastSavedDateStr;
        if (_cursor.isNull(_cursorIndexOfLastSavedDateStr)) {
          _tmpLastSavedDateStr = null;
        } else {
          _tmpLastSavedDateStr = _cursor.getString(_cursorIndexOfLastSavedDateStr);
        }
        _item.setLastSavedDateStr(_tmpLastSavedDateStr);
        final String _tmpHandshakeCharacteristicUUID;
        if (_cursor.isNull(_cursorIndexOfHandshakeCharacteristicUUID)) {
          _tmpHandshakeCharacteristicUUID = null;
        } else {
          _tmpHandshakeCharacteristicUUID = _cursor.getString(_cursorIndexOfHandshakeCharacteristicUUID);
        }
        _item.setHandshakeCharacteristicUUID(_tmpHandshakeCharacteristicUUID);
        final String _tmpShutdownCharacteristicUUID;
        if (_cursor.isNull(_cursorIndexOfShutdownCharacteristicUUID)) {
          _tmpShutdownCharacteristicUUID = null;
        } else {
          _tmpShutdownCharacteristicUUID = _cursor.getString(_cursorIndexOfShutdownCharacteristicUUID);
        }
        _item.setShutdownCharacteristicUUID(_tmpShutdownCharacteristicUUID);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpDateAddedStr;
        if (_cursor.isNull(_cursorIndexOfDateAddedStr)) {
          _tmpDateAddedStr = null;
        } else {
          _tmpDateAddedStr = _cursor.getString(_cursorIndexOfDateAddedStr);
        }
        _item.setDateAddedStr(_tmpDateAddedStr);
        final String _tmpDateLastConnectedStr;
        if (_cursor.isNull(_cursorIndexOfDateLastConnectedStr)) {
          _tmpDateLastConnectedStr = null;
        } else {
          _tmpDateLastConnectedStr = _cursor.getString(_cursorIndexOfDateLastConnectedStr);
        }
        _item.setDateLastConnectedStr(_tmpDateLastConnectedStr);
        final String _tmpImdBatteryLevel;
        if (_cursor.isNull(_cursorIndexOfImdBatteryLevel)) {
          _tmpImdBatteryLevel = null;
        } else {
          _tmpImdBatteryLevel = _cursor.getString(_cursorIndexOfImdBatteryLevel);
        }
        _item.setImdBatteryLevel(_tmpImdBatteryLevel);
        final String _tmpTicAddress;
        if (_cursor.isNull(_cursorIndexOfTicAddress)) {
          _tmpTicAddress = null;
        } else {
          _tmpTicAddress = _cursor.getString(_cursorIndexOfTicAddress);
        }
        _item.setTicAddress(_tmpTicAddress);
        final String _tmpTicBatteryLevel;
        if (_cursor.isNull(_cursorIndexOfTicBatteryLevel)) {
          _tmpTicBatteryLevel = null;
        } else {
          _tmpTicBatteryLevel = _cursor.getString(_cursorIndexOfTicBatteryLevel);
        }
        _item.setTicBatteryLevel(_tmpTicBatteryLevel);
        _item.setTemperatureScale(_cursor.getInt(_cursorIndexOfTemperatureScale));
        final String _tmpTemperature;
        if (_cursor.isNull(_cursorIndexOfTemperature)) {
          _tmpTemperature = null;
        } else {
          _tmpTemperature = _cursor.getString(_cursorIndexOfTemperature);
        }
        _item.setTemperature(_tmpTemperature);
        _item.setTemperatureViewType(_cursor.getInt(_cursorIndexOfTemperatureViewType));
        _item.setDisplayLayoutType(_cursor.getInt(_cursorIndexOfDisplayLayoutType));
        _item.setDisplayColor(_cursor.getInt(_cursorIndexOfDisplayColor));
        _item.setDisplayBrightness(_cursor.getInt(_cursorIndexOfDisplayBrightness));
        _item.setImdAutoShutdown(_cursor.getInt(_cursorIndexOfImdAutoShutdown));
        _item.setTVREnabled(_cursor.getInt(_cursorIndexOfTVREnabled));
        _item.setConnectionStatus(_cursor.getInt(_cursorIndexOfConnectionStatus));
        _item.setDisplayImageDrawableID(_cursor.getInt(_cursorIndexOfDisplayImageDrawableID));
        _item.setDisplayFlip(_cursor.getInt(_cursorIndexOfDisplayFlip));
        _item.setDisplayMirror(_cursor.getInt(_cursorIndexOfDisplayMirror));
        _item.setAutoDimming(_cursor.getInt(_cursorIndexOfAutoDimming));
        _item.setUseCustomLogo(_cursor.getInt(_cursorIndexOfUseCustomLogo));
        final String _tmpErrorMessage;
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _tmpErrorMessage = null;
        } else {
          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        _item.setErrorMessage(_tmpErrorMessage);
        // Each row gets its own new model object, so changing one list entry never affects
        // another.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and pooled query are released in finally, just as in getConfigurationById.
      _statement.release();
    }
  }

  // Returns an empty list, meaning this DAO needs no type converters, since every column is read
  // and written directly as a string or an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
