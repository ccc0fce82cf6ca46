/*
 * Stores and reads VehicleSurvey rows in vehicle_survey_table through Room, with each operation
 * exposed as a suspending call that takes a Continuation. The constructor builds one insertion
 * adapter and two reusable statements on the same RoomDatabase. insertVehicle, updateLockIdRuptela
 * and dropTable each run one of these inside a write transaction. getVehicle runs a one-argument
 * SELECT outside a transaction. Values are bound by position, so the INSERT column list, the bind
 * indices and the VehicleSurvey constructor order in getVehicle must stay in step.
 */
package com.melledor.core.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melledor.core.db.models.VehicleSurvey;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleSurveyDao_Impl implements VehicleSurveyDao {
  // Every method runs its statements, transactions and queries against this database.
  private final RoomDatabase __db;

  // Writes a whole VehicleSurvey row; only insertVehicle uses it.
  private final EntityInsertionAdapter<VehicleSurvey> __insertionAdapterOfVehicleSurvey;

  // Reused across calls; each acquire must be paired with a release so the compiled statement is
  // freed for the next caller.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLockIdRuptela;

  // Reused like the lock statement; it empties the table but keeps its schema.
  private final SharedSQLiteStatement __preparedStmtOfDropTable;

  public VehicleSurveyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleSurvey = new EntityInsertionAdapter<VehicleSurvey>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes an insert whose unique or primary key already exists overwrite that row
        // instead of failing; the fourteen placeholders are filled by position in bind.
        return "INSERT OR REPLACE INTO `vehicle_survey_table` (`id`,`type`,`name`,`reg_number`,`support_phone`,`num_photos`,`fuel_type`,`reserve_type`,`lock_id`,`fuel_max_capacity`,`device_connection_type`,`device_uuid`,`enable_immobilizer`,`device_model_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VehicleSurvey value) {
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getRegNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRegNumber());
        }
        if (value.getSupportPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSupportPhone());
        }
        stmt.bindLong(6, value.getNumPhotos());
        if (value.getFuelType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFuelType());
        }
        if (value.getReserveType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReserveType());
        }
        if (value.getLockIdRuptela() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLockIdRuptela());
        }
        stmt.bindDouble(10, value.getFuelMaxCapacity());
        if (value.getDeviceConnectionType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceConnectionType());
        }
        if (value.getDeviceUUID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceUUID());
        }
        // Stored as an integer; getVehicle reads it back with getInt and turns NULL back into
        // null.
        if (value.getEnableImmobilizer() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getEnableImmobilizer());
        }
        if (value.getDeviceModelType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeviceModelType());
        }
      }
    };
    // This statement sets lock_id only on the row whose type is 0.
    this.__preparedStmtOfUpdateLockIdRuptela = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE vehicle_survey_table SET lock_id = ? WHERE type = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDropTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // After this runs, getVehicle returns null for every id until a new insert.
        final String _query = "DELETE FROM vehicle_survey_table";
        return _query;
      }
    };
  }

  // Inserts or replaces one survey in its own transaction and resumes the continuation with Unit.
  // The true flag makes Room run the work on its transaction executor.
  @Override
  public Object insertVehicle(final VehicleSurvey vehicle,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVehicleSurvey.insert(vehicle);
          // Success is marked only after insert returns, so endTransaction commits. An exception
          // skips this line, the transaction rolls back, and the exception reaches the caller.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes lockId through the shared UPDATE and resumes with Unit; if no row matches, nothing
  // changes and no error is raised.
  @Override
  public Object updateLockIdRuptela(final String lockId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts. The outer finally
        // releases it even when the update or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLockIdRuptela.acquire();
        int _argIndex = 1;
        // Passing a null lockId stores NULL in lock_id on the type 0 row.
        if (lockId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lockId);
        }
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so the caller cannot tell whether any row was
            // changed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateLockIdRuptela.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties the table in one transaction, following the same acquire, execute, release order as
  // updateLockIdRuptela with nothing to bind.
  @Override
  public Object dropTable(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDropTable.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDropTable.release(_stmt);
        }
      }
    }, $completion);
  }

  // Looks up one survey by id and resumes with it, or with null when no row has that id.
  @Override
  public Object getVehicle(final int id, Continuation<? super VehicleSurvey> $completion) {
    final String _sql = "SELECT * FROM vehicle_survey_table WHERE id = ?";
    // Takes a pooled query sized for one argument; the release in the finally block returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read on the query executor without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VehicleSurvey>() {
      @Override
      public VehicleSurvey call() throws Exception {
        // The false copy flag keeps the live cursor, which is why it is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so their order under SELECT * does not matter. A renamed
          // or missing column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRegNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_number");
          final int _cursorIndexOfSupportPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "support_phone");
          final int _cursorIndexOfNumPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "num_photos");
          final int _cursorIndexOfFuelType = CursorUtil.getColumnIndexOrThrow(_cursor, "fuel_type");
          final int _cursorIndexOfReserveType = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve_type");
          final int _cursorIndexOfLockIdRuptela = CursorUtil.getColumnIndexOrThrow(_cursor, "lock_id");
          final int _cursorIndexOfFuelMaxCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "fuel_max_capacity");
          final int _cursorIndexOfDeviceConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_connection_type");
          final int _cursorIndexOfDeviceUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "device_uuid");
          final int _cursorIndexOfEnableImmobilizer = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_immobilizer");
          final int _cursorIndexOfDeviceModelType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model_type");
          final VehicleSurvey _result;
          // Only the first row is used and any later rows are ignored; an empty result leaves
          // _result null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // id, num_photos and fuel_max_capacity are read without a null check, matching the
            // direct binds in the insertion adapter.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpRegNumber;
            if (_cursor.isNull(_cursorIndexOfRegNumber)) {
              _tmpRegNumber = null;
            } else {
              _tmpRegNumber = _cursor.getString(_cursorIndexOfRegNumber);
            }
            final String _tmpSupportPhone;
            if (_cursor.isNull(_cursorIndexOfSupportPhone)) {
              _tmpSupportPhone = null;
            } else {
              _tmpSupportPhone = _cursor.getString(_cursorIndexOfSupportPhone);
            }
            final int _tmpNumPhotos;
            _tmpNumPhotos = _cursor.getInt(_cursorIndexOfNumPhotos);
            final String _tmpFuelType;
            if (_cursor.isNull(_cursorIndexOfFuelType)) {
              _tmpFuelType = null;
            } else {
              _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
            }
            final String _tmpReserveType;
            if (_cursor.isNull(_cursorIndexOfReserveType)) {
              _tmpReserveType = null;
            } else {
              _tmpReserveType = _cursor.getString(_cursorIndexOfReserveType);
            }
            final String _tmpLockIdRuptela;
            if (_cursor.isNull(_cursorIndexOfLockIdRuptela)) {
              _tmpLockIdRuptela = null;
            } else {
              _tmpLockIdRuptela = _cursor.getString(_cursorIndexOfLockIdRuptela);
            }
            final double _tmpFuelMaxCapacity;
            _tmpFuelMaxCapacity = _cursor.getDouble(_cursorIndexOfFuelMaxCapacity);
            final String _tmpDeviceConnectionType;
            if (_cursor.isNull(_cursorIndexOfDeviceConnectionType)) {
              _tmpDeviceConnectionType = null;
            } else {
              _tmpDeviceConnectionType = _cursor.getString(_cursorIndexOfDeviceConnectionType);
            }
            final String _tmpDeviceUUID;
            if (_cursor.isNull(_cursorIndexOfDeviceUUID)) {
              _tmpDeviceUUID = null;
            } else {
              _tmpDeviceUUID = _cursor.getString(_cursorIndexOfDeviceUUID);
            }
            // A boxed Integer keeps a NULL enable_immobilizer as null instead of a number.
            final Integer _tmpEnableImmobilizer;
            if (_cursor.isNull(_cursorIndexOfEnableImmobilizer)) {
              _tmpEnableImmobilizer = null;
            } else {
              _tmpEnableImmobilizer = _cursor.getInt(_cursorIndexOfEnableImmobilizer);
            }
            final String _tmpDeviceModelType;
            if (_cursor.isNull(_cursorIndexOfDeviceModelType)) {
              _tmpDeviceModelType = null;
            } else {
              _tmpDeviceModelType = _cursor.getString(_cursorIndexOfDeviceModelType);
            }
            // The argument order must match the VehicleSurvey constructor, because swapping two
            // adjacent String values would still compile and mix up the fields.
            _result = new VehicleSurvey(_tmpId,_tmpType,_tmpName,_tmpRegNumber,_tmpSupportPhone,_tmpNumPhotos,_tmpFuelType,_tmpReserveType,_tmpLockIdRuptela,_tmpFuelMaxCapacity,_tmpDeviceConnectionType,_tmpDeviceUUID,_tmpEnableImmobilizer,_tmpDeviceModelType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even when a column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns no converter classes, since every field here maps to a plain string, integer or double
  // column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
