/*
 * Saves, changes, removes and reads DeviceModel rows in one SQLite table through a RoomDatabase,
 * matching rows for delete, update and lookup by the mBluetoothAddress column. The constructor
 * builds four reusable statements once: an insert-or-replace, a delete by address, an update by
 * address and a delete of every row. Each write method then runs one of them inside its own
 * transaction, which commits only if setTransactionSuccessful is reached before endTransaction.
 * The two read methods bind a query, copy each cursor row into a new DeviceModel column by column,
 * and close the cursor and release the query in a finally block. The writers and readers handle
 * the same 26 columns, so the bind positions in the adapters and the column names in the readers
 * must stay in step with each other and with the table schema.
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

import com.quaranix.a35.scottsight.models.DeviceModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements DeviceDAO on top of a single RoomDatabase, using that database for every statement
 * and transaction, so any number of calls can share one instance as long as the database stays
 * open.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDAO_Impl implements DeviceDAO {
  // Database handle shared by every adapter and method; it opens and ends transactions and runs
  // the read queries.
  private final RoomDatabase __db;

  // Inserts a whole DeviceModel and reports the new row id; used only by insertDevice.
  private final EntityInsertionAdapter<DeviceModel> __insertionAdapterOfDeviceModel;

  // Deletes the row whose mBluetoothAddress equals the model's address; used only by deleteDevice.
  private final EntityDeletionOrUpdateAdapter<DeviceModel> __deletionAdapterOfDeviceModel;

  // Rewrites every column of the row whose mBluetoothAddress equals the model's address; used only
  // by updateDevice.
  private final EntityDeletionOrUpdateAdapter<DeviceModel> __updateAdapterOfDeviceModel;

  // Parameterless statement that empties the table; acquired and released around each deleteAll
  // call rather than rebuilt.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapters and the shared statement, holding their SQL text and binding code; no
  // statement runs against the table here.
  public DeviceDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceModel = new EntityInsertionAdapter<DeviceModel>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that collides with an existing row on a unique constraint
        // makes SQLite drop the old row and insert this one, so inserting the same device twice
        // leaves one row with the later values instead of failing.
        return "INSERT OR REPLACE INTO `DeviceModel` (`mBluetoothAddress`,`mIsProDevice`,`mFirmwareVersion`,`isBonding`,`mDeviceType`,`mDeviceName`,`mDateAddedStr`,`mDateLastConnectedStr`,`mImdBatteryLevel`,`mTicAddress`,`mTicBatteryLevel`,`mTemperatureScale`,`mTemperature`,`mTemperatureViewType`,`mDisplayLayoutType`,`mDisplayColor`,`mDisplayBrightness`,`mImdAutoShutdown`,`mTVREnabled`,`mConnectionStatus`,`mDisplayImageDrawableID`,`mDisplayFlip`,`mDisplayMirror`,`mAutoDimming`,`mUseCustomLogo`,`mErrorMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceModel value) {
        // String getters are checked for null so the column gets SQL NULL through bindNull rather
        // than a null passed to bindString; the same pattern repeats for every nullable text
        // column below.
        if (value.getBluetoothAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBluetoothAddress());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers turn any
        // nonzero value back into true.
        _tmp = value.getIsProDevice() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getFirmwareVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirmwareVersion());
        }
        final int _tmp_1;
        _tmp_1 = value.getIsBonding() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getDeviceType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceType());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceName());
        }
        if (value.getDateAddedStr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDateAddedStr());
        }
        if (value.getDateLastConnectedStr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDateLastConnectedStr());
        }
        if (value.getImdBatteryLevel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImdBatteryLevel());
        }
        if (value.getTicAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTicAddress());
        }
        if (value.getTicBatteryLevel() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTicBatteryLevel());
        }
        // Primitive int getters cannot be null and are widened straight to long; a temperature
        // scale of 2, for example, is stored as the integer 2.
        stmt.bindLong(12, value.getTemperatureScale());
        if (value.getTemperature() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTemperature());
        }
        stmt.bindLong(14, value.getTemperatureViewType());
        stmt.bindLong(15, value.getDisplayLayoutType());
        stmt.bindLong(16, value.getDisplayColor());
        stmt.bindLong(17, value.getDisplayBrightness());
        stmt.bindLong(18, value.getImdAutoShutdown());
        stmt.bindLong(19, value.getTVREnabled());
        stmt.bindLong(20, value.getConnectionStatus());
        // This is the one numeric getter tested for null, so a missing drawable id is written as
        // SQL NULL instead of a number.
        if (value.getDisplayImageDrawableID() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getDisplayImageDrawableID());
        }
        stmt.bindLong(22, value.getDisplayFlip());
        stmt.bindLong(23, value.getDisplayMirror());
        stmt.bindLong(24, value.getAutoDimming());
        stmt.bindLong(25, value.getUseCustomLogo());
        // Position 26 is the last placeholder; the count of bound positions must equal the 26
        // question marks, or the statement fails when executed.
        if (value.getErrorMessage() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getErrorMessage());
        }
      }
    };
    this.__deletionAdapterOfDeviceModel = new EntityDeletionOrUpdateAdapter<DeviceModel>(__db) {
      @Override
      public String createQuery() {
        // Only the address is used to pick the row, so the rest of the model's fields have no
        // effect on which row is deleted.
        return "DELETE FROM `DeviceModel` WHERE `mBluetoothAddress` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceModel value) {
        if (value.getBluetoothAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBluetoothAddress());
        }
      }
    };
    this.__updateAdapterOfDeviceModel = new EntityDeletionOrUpdateAdapter<DeviceModel>(__db) {
      @Override
      public String createQuery() {
        // There are 27 placeholders: 26 for the SET list in the same order as the insert, plus one
        // for the WHERE key. OR REPLACE lets an update that would break a unique constraint remove
        // the conflicting row instead of aborting.
        return "UPDATE OR REPLACE `DeviceModel` SET `mBluetoothAddress` = ?,`mIsProDevice` = ?,`mFirmwareVersion` = ?,`isBonding` = ?,`mDeviceType` = ?,`mDeviceName` = ?,`mDateAddedStr` = ?,`mDateLastConnectedStr` = ?,`mImdBatteryLevel` = ?,`mTicAddress` = ?,`mTicBatteryLevel` = ?,`mTemperatureScale` = ?,`mTemperature` = ?,`mTemperatureViewType` = ?,`mDisplayLayoutType` = ?,`mDisplayColor` = ?,`mDisplayBrightness` = ?,`mImdAutoShutdown` = ?,`mTVREnabled` = ?,`mConnectionStatus` = ?,`mDisplayImageDrawableID` = ?,`mDisplayFlip` = ?,`mDisplayMirror` = ?,`mAutoDimming` = ?,`mUseCustomLogo` = ?,`mErrorMessage` = ? WHERE `mBluetoothAddress` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceModel value) {
        if (value.getBluetoothAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBluetoothAddress());
        }
        final int _tmp;
        _tmp = value.getIsProDevice() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getFirmwareVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirmwareVersion());
        }
        final int _tmp_1;
        _tmp_1 = value.getIsBonding() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getDeviceType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceType());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceName());
        }
        if (value.getDateAddedStr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDateAddedStr());
        }
        if (value.getDateLastConnectedStr() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDateLastConnectedStr());
        }
        if (value.getImdBatteryLevel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImdBatteryLevel());
        }
        if (value.getTicAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTicAddress());
        }
        if (value.getTicBatteryLevel() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTicBatteryLevel());
        }
        stmt.bindLong(12, value.getTemperatureScale());
        if (value.getTemperature() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTemperature());
        }
        stmt.bindLong(14, value.getTemperatureViewType());
        stmt.bindLong(15, value.getDisplayLayoutType());
        stmt.bindLong(16, value.getDisplayColor());
        stmt.bindLong(17, value.getDisplayBrightness());
        stmt.bindLong(18, value.getImdAutoShutdown());
        stmt.bindLong(19, value.getTVREnabled());
        stmt.bindLong(20, value.getConnectionStatus());
        if (value.getDisplayImageDrawableID() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getDisplayImageDrawableID());
        }
        stmt.bindLong(22, value.getDisplayFlip());
        stmt.bindLong(23, value.getDisplayMirror());
        stmt.bindLong(24, value.getAutoDimming());
        stmt.bindLong(25, value.getUseCustomLogo());
        if (value.getErrorMessage() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getErrorMessage());
        }
        // The WHERE key comes from the same getter as position 1, so an update always finds the
        // row by the address it is about to write. A model whose address was changed matches the
        // row holding the new address, if any, not its old row, so an address cannot be moved to a
        // new value through this method.
        if (value.getBluetoothAddress() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBluetoothAddress());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause and no placeholders, so every row is removed each time this runs.
        final String _query = "delete from DeviceModel";
        return _query;
      }
    };
  }

  @Override
  public long insertDevice(final DeviceModel deviceModel) {
    // Checked first, before a blocking transaction is opened on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDeviceModel.insertAndReturnId(deviceModel);
      // Marks the transaction to commit; if the insert throws, this line is skipped and
      // endTransaction in the finally block rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteDevice(final DeviceModel deviceModel) {
    __db.assertNotSuspendingTransaction();
    // Starts at 0 and is added to once, so the result is exactly the count from the single handle
    // call.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfDeviceModel.handle(deviceModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateDevice(final DeviceModel deviceModel) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the model and runs the UPDATE inside the transaction opened just above,
      // committing only if it returns normally.
      _total +=__updateAdapterOfDeviceModel.handle(deviceModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and handed back in the finally
    // block after endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the statement; its row count is ignored here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public DeviceModel getDeviceByBluetoothAddress(final String bluetoothAddress) {
    final String _sql = "select * from DeviceModel where mBluetoothAddress = ?";
    // Acquires a query with room for one argument, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and mBluetoothAddress = NULL is never true in SQL, so
    // passing null always yields no row and a null result.
    if (bluetoothAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bluetoothAddress);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the read without a cancellation signal; the cursor must be closed and the statement
    // released, which the finally block below does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved by name once before any row is read; getColumnIndexOrThrow
      // throws if a column is absent, so a table missing any of these columns fails here instead
      // of returning a partly filled model.
      final int _cursorIndexOfMBluetoothAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mBluetoothAddress");
      final int _cursorIndexOfMIsProDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "mIsProDevice");
      final int _cursorIndexOfMFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mFirmwareVersion");
      final int _cursorIndexOfIsBonding = CursorUtil.getColumnIndexOrThrow(_cursor, "isBonding");
      final int _cursorIndexOfMDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "mDeviceType");
      final int _cursorIndexOfMDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "mDeviceName");
      final int _cursorIndexOfMDateAddedStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mDateAddedStr");
      final int _cursorIndexOfMDateLastConnectedStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mDateLastConnectedStr");
      final int _cursorIndexOfMImdBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "mImdBatteryLevel");
      final int _cursorIndexOfMTicAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mTicAddress");
      final int _cursorIndexOfMTicBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "mTicBatteryLevel");
      final int _cursorIndexOfMTemperatureScale = CursorUtil.getColumnIndexOrThrow(_cursor, "mTemperatureScale");
      final int _cursorIndexOfMTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "mTemperature");
      final int _cursorIndexOfMTemperatureViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "mTemperatureViewType");
      final int _cursorIndexOfMDisplayLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayLayoutType");
      final int _cursorIndexOfMDisplayColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayColor");
      final int _cursorIndexOfMDisplayBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayBrightness");
      final int _cursorIndexOfMImdAutoShutdown = CursorUtil.getColumnIndexOrThrow(_cursor, "mImdAutoShutdown");
      final int _cursorIndexOfMTVREnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mTVREnabled");
      final int _cursorIndexOfMConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mConnectionStatus");
      final int _cursorIndexOfMDisplayImageDrawableID = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayImageDrawableID");
      final int _cursorIndexOfMDisplayFlip = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayFlip");
      final int _cursorIndexOfMDisplayMirror = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayMirror");
      final int _cursorIndexOfMAutoDimming = CursorUtil.getColumnIndexOrThrow(_cursor, "mAutoDimming");
      final int _cursorIndexOfMUseCustomLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "mUseCustomLogo");
      final int _cursorIndexOfMErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mErrorMessage");
      final DeviceModel _result;
      // Only the first row is read even if more match; an empty result leaves the cursor unmoved
      // and the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new DeviceModel();
        _result.setBluetoothAddress(_cursor.isNull(_cursorIndexOfMBluetoothAddress) ? null : _cursor.getString(_cursorIndexOfMBluetoothAddress));
        final int _tmp;
        // Reads the stored integer and maps it back to a boolean: 1 becomes true, 0 becomes false,
        // and any other nonzero value, such as 5, also becomes true.
        _tmp = _cursor.getInt(_cursorIndexOfMIsProDevice);
        _result.setIsProDevice(_tmp != 0);
        _result.setFirmwareVersion(_cursor.isNull(_cursorIndexOfMFirmwareVersion) ? null : _cursor.getString(_cursorIndexOfMFirmwareVersion));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBonding);
        _result.setIsBonding(_tmp_1 != 0);
        _result.setDeviceType(_cursor.isNull(_cursorIndexOfMDeviceType) ? null : _cursor.getString(_cursorIndexOfMDeviceType));
        _result.setDeviceName(_cursor.isNull(_cursorIndexOfMDeviceName) ? null : _cursor.getString(_cursorIndexOfMDeviceName));
        _result.setDateAddedStr(_cursor.isNull(_cursorIndexOfMDateAddedStr) ? null : _cursor.getString(_cursorIndexOfMDateAddedStr));
        _result.setDateLastConnectedStr(_cursor.isNull(_cursorIndexOfMDateLastConnectedStr) ? null : _cursor.getString(_cursorIndexOfMDateLastConnectedStr));
        _result.setImdBatteryLevel(_cursor.isNull(_cursorIndexOfMImdBatteryLevel) ? null : _cursor.getString(_cursorIndexOfMImdBatteryLevel));
        _result.setTicAddress(_cursor.isNull(_cursorIndexOfMTicAddress) ? null : _cursor.getString(_cursorIndexOfMTicAddress));
        _result.setTicBatteryLevel(_cursor.isNull(_cursorIndexOfMTicBatteryLevel) ? null : _cursor.getString(_cursorIndexOfMTicBatteryLevel));
        // Primitive int columns are read with getInt and set directly, mirroring the bindLong
        // calls in the writers.
        _result.setTemperatureScale(_cursor.getInt(_cursorIndexOfMTemperatureScale));
        _result.setTemperature(_cursor.isNull(_cursorIndexOfMTemperature) ? null : _cursor.getString(_cursorIndexOfMTemperature));
        _result.setTemperatureViewType(_cursor.getInt(_cursorIndexOfMTemperatureViewType));
        _result.setDisplayLayoutType(_cursor.getInt(_cursorIndexOfMDisplayLayoutType));
        _result.setDisplayColor(_cursor.getInt(_cursorIndexOfMDisplayColor));
        _result.setDisplayBrightness(_cursor.getInt(_cursorIndexOfMDisplayBrightness));
        _result.setImdAutoShutdown(_cursor.getInt(_cursorIndexOfMImdAutoShutdown));
        _result.setTVREnabled(_cursor.getInt(_cursorIndexOfMTVREnabled));
        _result.setConnectionStatus(_cursor.getInt(_cursorIndexOfMConnectionStatus));
        _result.setDisplayImageDrawableID(_cursor.getInt(_cursorIndexOfMDisplayImageDrawableID));
        _result.setDisplayFlip(_cursor.getInt(_cursorIndexOfMDisplayFlip));
        _result.setDisplayMirror(_cursor.getInt(_cursorIndexOfMDisplayMirror));
        _result.setAutoDimming(_cursor.getInt(_cursorIndexOfMAutoDimming));
        _result.setUseCustomLogo(_cursor.getInt(_cursorIndexOfMUseCustomLogo));
        _result.setErrorMessage(_cursor.isNull(_cursorIndexOfMErrorMessage) ? null : _cursor.getString(_cursorIndexOfMErrorMessage));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the normal return and any exception: the cursor is closed first, then the
      // query goes back to the pool through release, so neither is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceModel> getAllDevices() {
    final String _sql = "select * from DeviceModel";
    // Zero argument slots, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same read path as the lookup by address, without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop and reused for every row, which keeps
      // the per-row work to plain index reads.
      final int _cursorIndexOfMBluetoothAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mBluetoothAddress");
      final int _cursorIndexOfMIsProDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "mIsProDevice");
      final int _cursorIndexOfMFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mFirmwareVersion");
      final int _cursorIndexOfIsBonding = CursorUtil.getColumnIndexOrThrow(_cursor, "isBonding");
      final int _cursorIndexOfMDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "mDeviceType");
      final int _cursorIndexOfMDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "mDeviceName");
      final int _cursorIndexOfMDateAddedStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mDateAddedStr");
      final int _cursorIndexOfMDateLastConnectedStr = CursorUtil.getColumnIndexOrThrow(_cursor, "mDateLastConnectedStr");
      final int _cursorIndexOfMImdBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "mImdBatteryLevel");
      final int _cursorIndexOfMTicAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "mTicAddress");
      final int _cursorIndexOfMTicBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "mTicBatteryLevel");
      final int _cursorIndexOfMTemperatureScale = CursorUtil.getColumnIndexOrThrow(_cursor, "mTemperatureScale");
      final int _cursorIndexOfMTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "mTemperature");
      final int _cursorIndexOfMTemperatureViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "mTemperatureViewType");
      final int _cursorIndexOfMDisplayLayoutType = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayLayoutType");
      final int _cursorIndexOfMDisplayColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayColor");
      final int _cursorIndexOfMDisplayBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayBrightness");
      final int _cursorIndexOfMImdAutoShutdown = CursorUtil.getColumnIndexOrThrow(_cursor, "mImdAutoShutdown");
      final int _cursorIndexOfMTVREnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "mTVREnabled");
      final int _cursorIndexOfMConnectionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "mConnectionStatus");
      final int _cursorIndexOfMDisplayImageDrawableID = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayImageDrawableID");
      final int _cursorIndexOfMDisplayFlip = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayFlip");
      final int _cursorIndexOfMDisplayMirror = CursorUtil.getColumnIndexOrThrow(_cursor, "mDisplayMirror");
      final int _cursorIndexOfMAutoDimming = CursorUtil.getColumnIndexOrThrow(_cursor, "mAutoDimming");
      final int _cursorIndexOfMUseCustomLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "mUseCustomLogo");
      final int _cursorIndexOfMErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "mErrorMessage");
      // Presized to the row count; an empty table produces an empty list, never null.
      final List<DeviceModel> _result = new ArrayList<DeviceModel>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits each row exactly once and
      // stops after the last.
      while(_cursor.moveToNext()) {
        final DeviceModel _item;
        _item = new DeviceModel();
        // Nullable text columns are checked with isNull first so the model gets a real null rather
        // than whatever getString returns for a NULL value.
        final String _tmpMBluetoothAddress;
        if (_cursor.isNull(_cursorIndexOfMBluetoothAddress)) {
          _tmpMBluetoothAddress = null;
        } else {
          _tmpMBluetoothAddress = _cursor.getString(_cursorIndexOfMBluetoothAddress);
        }
        _item.setBluetoothAddress(_tmpMBluetoothAddress);
        final int _tmpMIsProDevice;
        _tmpMIsProDevice = _cursor.getInt(_cursorIndexOfMIsProDevice);
        // Same integer-to-boolean rule as the single lookup: 0 is false, every other value is
        // true.
        _item.setIsProDevice(_tmpMIsProDevice != 0);
        final String _tmpMFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfMFirmwareVersion)) {
          _tmpMFirmwareVersion = null;
        } else {
          _tmpMFirmwareVersion = _cursor.getString(_cursorIndexOfMFirmwareVersion);
        }
        _item.setFirmwareVersion(_tmpMFirmwareVersion);
        final int _tmpIsBonding;
        _tmpIsBonding = _cursor.getInt(_cursorIndexOfIsBonding);
        _item.setIsBonding(_tmpIsBonding != 0);
        final String _tmpMDeviceType;
        if (_cursor.isNull(_cursorIndexOfMDeviceType)) {
          _tmpMDeviceType = null;
        } else {
          _tmpMDeviceType = _cursor.getString(_cursorIndexOfMDeviceType);
        }
        _item.setDeviceType(_tmpMDeviceType);
        final String _tmpMDeviceName;
        if (_cursor.isNull(_cursorIndexOfMDeviceName)) {
          _tmpMDeviceName = null;
        } else {
          _tmpMDeviceName = _cursor.getString(_cursorIndexOfMDeviceName);
        }
        _item.setDeviceName(_tmpMDeviceName);
        final String _tmpMDateAddedStr;
        if (_cursor.isNull(_cursorIndexOfMDateAddedStr)) {
          _tmpMDateAddedStr = null;
        } else {
          _tmpMDateAddedStr = _cursor.getString(_cursorIndexOfMDateAddedStr);
        }
        _item.setDateAddedStr(_tmpMDateAddedStr);
        final String _tmpMDateLastConnectedStr;
        if (_cursor.isNull(_cursorIndexOfMDateLastConnectedStr)) {
          _tmpMDateLastConnectedStr = null;
        } else {
          _tmpMDateLastConnectedStr = _cursor.getString(_cursorIndexOfMDateLastConnectedStr);
        }
        _item.setDateLastConnectedStr(_tmpMDateLastConnectedStr);
        final String _tmpMImdBatteryLevel;
        if (_cursor.isNull(_cursorIndexOfMImdBatteryLevel)) {
          _tmpMImdBatteryLevel = null;
        } else {
          _tmpMImdBatteryLevel = _cursor.getString(_cursorIndexOfMImdBatteryLevel);
        }
        _item.setImdBatteryLevel(_tmpMImdBatteryLevel);
        final String _tmpMTicAddress;
        if (_cursor.isNull(_cursorIndexOfMTicAddress)) {
          _tmpMTicAddress = null;
        } else {
          _tmpMTicAddress = _cursor.getString(_cursorIndexOfMTicAddress);
        }
        _item.setTicAddress(_tmpMTicAddress);
        final String _tmpMTicBatteryLevel;
        if (_cursor.isNull(_cursorIndexOfMTicBatteryLevel)) {
          _tmpMTicBatteryLevel = null;
        } else {
          _tmpMTicBatteryLevel = _cursor.getString(_cursorIndexOfMTicBatteryLevel);
        }
        _item.setTicBatteryLevel(_tmpMTicBatteryLevel);
        // Primitive int columns are copied straight across through a local with no null check, as
        // in the single lookup.
        final int _tmpMTemperatureScale;
        _tmpMTemperatureScale = _cursor.getInt(_cursorIndexOfMTemperatureScale);
        _item.setTemperatureScale(_tmpMTemperatureScale);
        final String _tmpMTemperature;
        if (_cursor.isNull(_cursorIndexOfMTemperature)) {
          _tmpMTemperature = null;
        } else {
          _tmpMTemperature = _cursor.getString(_cursorIndexOfMTemperature);
        }
        _item.setTemperature(_tmpMTemperature);
        final int _tmpMTemperatureViewType;
        _tmpMTemperatureViewType = _cursor.getInt(_cursorIndexOfMTemperatureViewType);
        _item.setTemperatureViewType(_tmpMTemperatureViewType);
        final int _tmpMDisplayLayoutType;
        _tmpMDisplayLayoutType = _cursor.getInt(_cursorIndexOfMDisplayLayoutType);
        _item.setDisplayLayoutType(_tmpMDisplayLayoutType);
        final int _tmpMDisplayColor;
        _tmpMDisplayColor = _cursor.getInt(_cursorIndexOfMDisplayColor);
        _item.setDisplayColor(_tmpMDisplayColor);
        final int _tmpMDisplayBrightness;
        _tmpMDisplayBrightness = _cursor.getInt(_cursorIndexOfMDisplayBrightness);
        _item.setDisplayBrightness(_tmpMDisplayBrightness);
        final int _tmpMImdAutoShutdown;
        _tmpMImdAutoShutdown = _cursor.getInt(_cursorIndexOfMImdAutoShutdown);
        _item.setImdAutoShutdown(_tmpMImdAutoShutdown);
        final int _tmpMTVREnabled;
        _tmpMTVREnabled = _cursor.getInt(_cursorIndexOfMTVREnabled);
        _item.setTVREnabled(_tmpMTVREnabled);
        final int _tmpMConnectionStatus;
        _tmpMConnectionStatus = _cursor.getInt(_cursorIndexOfMConnectionStatus);
        _item.setConnectionStatus(_tmpMConnectionStatus);
        final int _tmpMDisplayImageDrawableID;
        _tmpMDisplayImageDrawableID = _cursor.getInt(_cursorIndexOfMDisplayImageDrawableID);
        _item.setDisplayImageDrawableID(_tmpMDisplayImageDrawableID);
        final int _tmpMDisplayFlip;
        _tmpMDisplayFlip = _cursor.getInt(_cursorIndexOfMDisplayFlip);
        _item.setDisplayFlip(_tmpMDisplayFlip);
        final int _tmpMDisplayMirror;
        _tmpMDisplayMirror = _cursor.getInt(_cursorIndexOfMDisplayMirror);
        _item.setDisplayMirror(_tmpMDisplayMirror);
        final int _tmpMAutoDimming;
        _tmpMAutoDimming = _cursor.getInt(_cursorIndexOfMAutoDimming);
        _item.setAutoDimming(_tmpMAutoDimming);
        final int _tmpMUseCustomLogo;
        _tmpMUseCustomLogo = _cursor.getInt(_cursorIndexOfMUseCustomLogo);
        _item.setUseCustomLogo(_tmpMUseCustomLogo);
        final String _tmpMErrorMessage;
        if (_cursor.isNull(_cursorIndexOfMErrorMessage)) {
          _tmpMErrorMessage = null;
        } else {
          _tmpMErrorMessage = _cursor.getString(_cursorIndexOfMErrorMessage);
        }
        _item.setErrorMessage(_tmpMErrorMessage);
        // Each row fills its own new DeviceModel, so the list never holds the same instance twice.
        _result.add(_item);
      }
      // The list is handed back only after the loop ends; the finally block below still closes the
      // cursor and releases the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to a String, int or boolean, so no
  // type converters are needed for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
