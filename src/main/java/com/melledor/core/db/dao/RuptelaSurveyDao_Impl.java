/*
 * Keeps survey data in ruptela_survey_table: start and finish status strings, start and finish
 * fuel integers, and a cleanliness status, all keyed by deviceId. insertRuptelaSurvey creates or
 * overwrites a whole row. Five single-column UPDATE statements then change one field at a time,
 * and four getters read one column back. getRuptelaSurveyData reads the full row, and
 * checkDeviceId tests whether a row exists. The updates only touch rows that already exist, so a
 * device needs an inserted row before any update has effect. Write statements are built once in
 * the constructor and shared, while each read acquires and releases its own query object.
 */
package com.melledor.core.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melledor.core.db.models.RuptelaSurvey;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for ruptela_survey_table, one row per device. Every method runs through
 * CoroutinesRoom.execute as a suspending call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RuptelaSurveyDao_Impl implements RuptelaSurveyDao {
  // Shared by the insertion adapter, every update and delete statement, and every read.
  private final RoomDatabase __db;

  // Writes all six columns of a RuptelaSurvey in one statement.
  private final EntityInsertionAdapter<RuptelaSurvey> __insertionAdapterOfRuptelaSurvey;

  // Each shared statement wraps one compiled UPDATE or DELETE. A method acquires it, binds, runs
  // and releases it, so calls that do not overlap reuse one compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStartStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFinishStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFuelStart;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFuelFinish;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCleanlinessStatus;

  private final SharedSQLiteStatement __preparedStmtOfDropTable;

  public RuptelaSurveyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRuptelaSurvey = new EntityInsertionAdapter<RuptelaSurvey>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes any row that conflicts on a unique key and stores the new one.
        // Re-inserting a conflicting row therefore overwrites all six columns, including values
        // set earlier by the single-column updates.
        return "INSERT OR REPLACE INTO `ruptela_survey_table` (`deviceId`,`start_status`,`finish_status`,`fuel_start`,`fuel_finish`,`cleanliness_status`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RuptelaSurvey entity) {
        // The strings are bound without null checks, unlike the nullable columns of
        // PlaceSearchDao_Impl. The two fuel ints are widened to long by bindLong.
        statement.bindString(1, entity.getDeviceId());
        statement.bindString(2, entity.getStartStatus());
        statement.bindString(3, entity.getFinishStatus());
        statement.bindLong(4, entity.getFuelStart());
        statement.bindLong(5, entity.getFuelFinish());
        statement.bindString(6, entity.getCleanlinessStatus());
      }
    };
    // Each of the five UPDATE statements below sets one column for the row whose deviceId matches.
    // The new value is placeholder 1 and deviceId is placeholder 2.
    this.__preparedStmtOfUpdateStartStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ruptela_survey_table SET start_status = ? WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFinishStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ruptela_survey_table SET finish_status = ? WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFuelStart = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ruptela_survey_table SET fuel_start = ? WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFuelFinish = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ruptela_survey_table SET fuel_finish = ? WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCleanlinessStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE ruptela_survey_table SET cleanliness_status = ? WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDropTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every row and leaves the table in place.
        final String _query = "DELETE FROM ruptela_survey_table";
        return _query;
      }
    };
  }

  @Override
  public Object getRuptelaSurveyData(final String deviceId,
      final Continuation<? super RuptelaSurvey> $completion) {
    // Null when the device has no row.
    final String _sql = "SELECT * FROM ruptela_survey_table WHERE deviceId = ?";
    // One bind argument, the device id. The query object is released in the callable's finally
    // after this single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, deviceId);
    // Lets Room cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RuptelaSurvey>() {
      @Override
      @Nullable
      public RuptelaSurvey call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfStartStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "start_status");
          final int _cursorIndexOfFinishStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_status");
          final int _cursorIndexOfFuelStart = CursorUtil.getColumnIndexOrThrow(_cursor, "fuel_start");
          final int _cursorIndexOfFuelFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "fuel_finish");
          final int _cursorIndexOfCleanlinessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cleanliness_status");
          final RuptelaSurvey _result;
          // Only the first matching row is mapped. The strings are read without null checks, and
          // the fuel columns are read with getInt.
          if (_cursor.moveToFirst()) {
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpStartStatus;
            _tmpStartStatus = _cursor.getString(_cursorIndexOfStartStatus);
            final String _tmpFinishStatus;
            _tmpFinishStatus = _cursor.getString(_cursorIndexOfFinishStatus);
            final int _tmpFuelStart;
            _tmpFuelStart = _cursor.getInt(_cursorIndexOfFuelStart);
            final int _tmpFuelFinish;
            _tmpFuelFinish = _cursor.getInt(_cursorIndexOfFuelFinish);
            final String _tmpCleanlinessStatus;
            _tmpCleanlinessStatus = _cursor.getString(_cursorIndexOfCleanlinessStatus);
            _result = new RuptelaSurvey(_tmpDeviceId,_tmpStartStatus,_tmpFinishStatus,_tmpFuelStart,_tmpFuelFinish,_tmpCleanlinessStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Frees both the cursor and the query object whether the mapping succeeds or throws. The
          // query object is not used again after this call.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object checkDeviceId(final String deviceId,
      final Continuation<? super String> $completion) {
    // Null when the device has no row.
    final String _sql = "SELECT deviceId FROM ruptela_survey_table WHERE deviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, deviceId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Returns the stored deviceId itself rather than a boolean, so callers test for null to
          // learn whether the device has a row.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getStartStatus(final String deviceId,
      final Continuation<? super String> $completion) {
    // Returns null both when the device has no row and when start_status holds NULL, and the
    // caller cannot tell these apart.
    final String _sql = "SELECT start_status FROM ruptela_survey_table WHERE deviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, deviceId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Changes only start_status for the matching row. When no row has that deviceId, the update
  // affects zero rows, throws nothing and still returns Unit.
  @Override
  public Object updateStartStatus(final String deviceId, final String startStatus,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Bound before the transaction opens. Placeholder 1 is the new status and placeholder 2 is
        // the deviceId, following the SQL text.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStartStatus.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, startStatus);
        _argIndex = 2;
        _stmt.bindString(_argIndex, deviceId);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so callers get no signal of whether any row
            // changed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally, so the shared statement is freed even if the
          // transaction fails.
          __preparedStmtOfUpdateStartStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getFinishStatus(final String deviceId,
      final Continuation<? super String> $completion) {
    // Follows the same null rules as getStartStatus, reading finish_status instead.
    final String _sql = "SELECT finish_status FROM ruptela_survey_table WHERE deviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, deviceId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Works like updateStartStatus but for finish_status, so a missing row is again skipped without
  // error.
  @Override
  public Object updateFinishStatus(final String deviceId, final String finishStatus,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFinishStatus.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, finishStatus);
        _argIndex = 2;
        _stmt.bindString(_argIndex, deviceId);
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
          __preparedStmtOfUpdateFinishStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a boxed Integer, so both a missing row and a NULL fuel_start come back as null rather
  // than as a number.
  @Override
  public Object getFuelStart(final String deviceId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT fuel_start FROM ruptela_survey_table WHERE deviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, deviceId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // The NULL check comes before getInt, so a stored NULL reaches the caller as null and
            // stays distinct from a real 0 reading.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Mirrors getFuelStart for fuel_finish, including its null rules.
  @Override
  public Object getFuelFinish(final String deviceId,
      final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT fuel_finish FROM ruptela_survey_table WHERE deviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, deviceId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The int is bound with bindLong at placeholder 1. Otherwise this follows the same flow and
  // zero-row behaviour as updateStartStatus.
  @Override
  public Object updateFuelStart(final String deviceId, final int fuelStart,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFuelStart.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, fuelStart);
        _argIndex = 2;
        _stmt.bindString(_argIndex, deviceId);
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
          __preparedStmtOfUpdateFuelStart.release(_stmt);
        }
      }
    }, $completion);
  }

  // Mirrors updateFuelStart for fuel_finish.
  @Override
  public Object updateFuelFinish(final String deviceId, final int fuelFinish,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFuelFinish.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, fuelFinish);
        _argIndex = 2;
        _stmt.bindString(_argIndex, deviceId);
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
          __preparedStmtOfUpdateFuelFinish.release(_stmt);
        }
      }
    }, $completion);
  }

  // Mirrors updateStartStatus for cleanliness_status.
  @Override
  public Object updateCleanlinessStatus(final String deviceId, final String cleanlinessStatus,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCleanlinessStatus.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, cleanlinessStatus);
        _argIndex = 2;
        _stmt.bindString(_argIndex, deviceId);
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
          __preparedStmtOfUpdateCleanlinessStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes the whole row through the OR REPLACE adapter inside a transaction. If the insert fails,
  // setTransactionSuccessful is skipped and endTransaction rolls the write back.
  @Override
  public Object insertRuptelaSurvey(final RuptelaSurvey ruptelaSurvey,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRuptelaSurvey.insert(ruptelaSurvey);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empties the table. Afterwards every getter returns null and every update affects nothing until
  // a row is inserted again.
  @Override
  public Object dropTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
