/*
 * Keeps PhotoSurvey rows in photo_survey_table through Room. Each row carries a device id, a
 * numeric type, photo counts and exterior and damage counts and positions. Every public method
 * returns the result of CoroutinesRoom.execute, so callers await it as a suspending call. Writes
 * go through one insertion adapter and three shared statements built in the constructor, and each
 * write runs inside an explicit transaction. Row lookups bind their filters into a pooled
 * RoomSQLiteQuery and rebuild at most one PhotoSurvey from the first cursor row, while the two
 * counters read a single COUNT(*) value per device.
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

import com.melledor.core.db.models.PhotoSurvey;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for photo_survey_table. A null id on insert lets SQLite assign the next rowid. Every
 * method runs through CoroutinesRoom.execute as a suspending call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotosSurveyDao_Impl implements PhotosSurveyDao {
  // Database shared by the adapter, the three shared statements and every query; all transactions
  // here begin and end on it.
  private final RoomDatabase __db;

  // Writes all eleven columns with INSERT OR REPLACE; its bind maps each PhotoSurvey getter onto
  // the matching placeholder.
  private final EntityInsertionAdapter<PhotoSurvey> __insertionAdapterOfPhotoSurvey;

  // Room hands out this cached UPDATE when it is free and a fresh statement otherwise, so each
  // call must release what it acquired.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCountDamage;

  // Same acquire, bind, run, release cycle as the damage update, but it writes count_exterior.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCountExterior;

  // Deletes every row; the table and its schema remain.
  private final SharedSQLiteStatement __preparedStmtOfDropTable;

  public PhotosSurveyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhotoSurvey = new EntityInsertionAdapter<PhotoSurvey>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes any row that would break a uniqueness constraint before inserting, so
        // a colliding insert overwrites rather than fails. The eleven placeholders follow this
        // column order, which bind below must match.
        return "INSERT OR REPLACE INTO `photo_survey_table` (`id`,`deviceId`,`num_photos_start`,`num_photos_finish`,`name`,`url`,`type`,`count_exterior`,`count_damage`,`position_exterior`,`position_damage`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PhotoSurvey entity) {
        // getId returns a boxed Integer, so it is checked before being passed to bindLong, where
        // unboxing a null would throw.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // deviceId, name and url go in as strings; the other fields are int values widened to long
        // for bindLong.
        statement.bindString(2, entity.getDeviceId());
        statement.bindLong(3, entity.getNumPhotosStart());
        statement.bindLong(4, entity.getNumPhotosFinish());
        statement.bindString(5, entity.getName());
        statement.bindString(6, entity.getUrl());
        statement.bindLong(7, entity.getType());
        statement.bindLong(8, entity.getCountExterior());
        statement.bindLong(9, entity.getCountDamage());
        statement.bindLong(10, entity.getPositionExterior());
        statement.bindLong(11, entity.getPositionDamage());
      }
    };
    // Both UPDATE statements match on deviceId only, so they change every row of that device
    // whatever its type or position.
    this.__preparedStmtOfUpdateCountDamage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Example: updateCountDamage("A", 3) sets count_damage to 3 on every row of device A, type
        // 1 and type 2 alike.
        final String _query = "UPDATE photo_survey_table SET count_damage = ? WHERE deviceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCountExterior = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE photo_survey_table SET count_exterior = ? WHERE deviceId = ?";
        return _query;
      }
    };
    // Clears all surveys for all devices at once; nothing filters by deviceId here.
    this.__preparedStmtOfDropTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM photo_survey_table";
        return _query;
      }
    };
  }

  @Override
  public Object getPhotoSurveyData(final String deviceId, final int type,
      final Continuation<? super PhotoSurvey> $completion) {
    // The first row of this device with the given photo type, or null.
    final String _sql = "SELECT * FROM photo_survey_table WHERE deviceId = ? AND type = ?";
    // Two bind slots: deviceId at 1 and type at 2, which is the order of the placeholders in the
    // WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, deviceId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    // Handed to execute so that cancelling the awaiting coroutine can cancel the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PhotoSurvey>() {
      @Override
      @Nullable
      public PhotoSurvey call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every index is resolved by column name before any row is read, and a column absent
          // from the result throws instead of filling the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfNumPhotosStart = CursorUtil.getColumnIndexOrThrow(_cursor, "num_photos_start");
          final int _cursorIndexOfNumPhotosFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "num_photos_finish");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCountExterior = CursorUtil.getColumnIndexOrThrow(_cursor, "count_exterior");
          final int _cursorIndexOfCountDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "count_damage");
          final int _cursorIndexOfPositionExterior = CursorUtil.getColumnIndexOrThrow(_cursor, "position_exterior");
          final int _cursorIndexOfPositionDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "position_damage");
          final PhotoSurvey _result;
          // When several rows share deviceId and type, the first the cursor returns wins; no match
          // gives null.
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            // id is nullable in the entity, so a NULL column stays null instead of being read
            // through getInt.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final int _tmpNumPhotosStart;
            _tmpNumPhotosStart = _cursor.getInt(_cursorIndexOfNumPhotosStart);
            final int _tmpNumPhotosFinish;
            _tmpNumPhotosFinish = _cursor.getInt(_cursorIndexOfNumPhotosFinish);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpCountExterior;
            _tmpCountExterior = _cursor.getInt(_cursorIndexOfCountExterior);
            final int _tmpCountDamage;
            _tmpCountDamage = _cursor.getInt(_cursorIndexOfCountDamage);
            final int _tmpPositionExterior;
            _tmpPositionExterior = _cursor.getInt(_cursorIndexOfPositionExterior);
            final int _tmpPositionDamage;
            _tmpPositionDamage = _cursor.getInt(_cursorIndexOfPositionDamage);
            // Constructor arguments run in the same order as the insert columns, from id through
            // position_damage.
            _result = new PhotoSurvey(_tmpId,_tmpDeviceId,_tmpNumPhotosStart,_tmpNumPhotosFinish,_tmpName,_tmpUrl,_tmpType,_tmpCountExterior,_tmpCountDamage,_tmpPositionExterior,_tmpPositionDamage);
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
  public Object getPhotoSurveyDataByIndexExterior(final String deviceId, final int type, final int position,
      final Continuation<? super PhotoSurvey> $completion) {
    // Adds position_exterior as a third filter; for example, ("A", 1, 3) returns the first row of
    // device A with type 1 and position_exterior 3, or null.
    final String _sql = "SELECT * FROM photo_survey_table WHERE deviceId = ? AND type = ? AND position_exterior = ?";
    // Three bind slots, filled in order: deviceId, type, then position.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, deviceId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, position);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PhotoSurvey>() {
      @Override
      @Nullable
      public PhotoSurvey call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfNumPhotosStart = CursorUtil.getColumnIndexOrThrow(_cursor, "num_photos_start");
          final int _cursorIndexOfNumPhotosFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "num_photos_finish");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCountExterior = CursorUtil.getColumnIndexOrThrow(_cursor, "count_exterior");
          final int _cursorIndexOfCountDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "count_damage");
          final int _cursorIndexOfPositionExterior = CursorUtil.getColumnIndexOrThrow(_cursor, "position_exterior");
          final int _cursorIndexOfPositionDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "position_damage");
          final PhotoSurvey _result;
          // Same single-row mapping as the two-filter lookup; only the WHERE clause differs.
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final int _tmpNumPhotosStart;
            _tmpNumPhotosStart = _cursor.getInt(_cursorIndexOfNumPhotosStart);
            final int _tmpNumPhotosFinish;
            _tmpNumPhotosFinish = _cursor.getInt(_cursorIndexOfNumPhotosFinish);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpCountExterior;
            _tmpCountExterior = _cursor.getInt(_cursorIndexOfCountExterior);
            final int _tmpCountDamage;
            _tmpCountDamage = _cursor.getInt(_cursorIndexOfCountDamage);
            final int _tmpPositionExterior;
            _tmpPositionExterior = _cursor.getInt(_cursorIndexOfPositionExterior);
            final int _tmpPositionDamage;
            _tmpPositionDamage = _cursor.getInt(_cursorIndexOfPositionDamage);
            _result = new PhotoSurvey(_tmpId,_tmpDeviceId,_tmpNumPhotosStart,_tmpNumPhotosFinish,_tmpName,_tmpUrl,_tmpType,_tmpCountExterior,_tmpCountDamage,_tmpPositionExterior,_tmpPositionDamage);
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
  public Object getPhotoSurveyDataByIndexCleanliness(final String deviceId, final int type, final int position,
      final Continuation<? super PhotoSurvey> $completion) {
    final String _sql = "SELECT * FROM photo_survey_table WHERE deviceId = ? AND type = ? AND position_exterior = ?";
    // Three bind slots, filled in order: deviceId, type, then position.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, deviceId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, position);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PhotoSurvey>() {
      @Override
      @Nullable
      public PhotoSurvey call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfNumPhotosStart = CursorUtil.getColumnIndexOrThrow(_cursor, "num_photos_start");
          final int _cursorIndexOfNumPhotosFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "num_photos_finish");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCountExterior = CursorUtil.getColumnIndexOrThrow(_cursor, "count_exterior");
          final int _cursorIndexOfCountDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "count_damage");
          final int _cursorIndexOfPositionExterior = CursorUtil.getColumnIndexOrThrow(_cursor, "position_exterior");
          final int _cursorIndexOfPositionDamage = CursorUtil.getColumnIndexOrThrow(_cursor, "position_damage");
          final PhotoSurvey _result;
          // First row only; with no match the method returns null.
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final int _tmpNumPhotosStart;
            _tmpNumPhotosStart = _cursor.getInt(_cursorIndexOfNumPhotosStart);
            final int _tmpNumPhotosFinish;
            _tmpNumPhotosFinish = _cursor.getInt(_cursorIndexOfNumPhotosFinish);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpCountExterior;
            _tmpCountExterior = _cursor.getInt(_cursorIndexOfCountExterior);
            final int _tmpCountDamage;
            _tmpCountDamage = _cursor.getInt(_cursorIndexOfCountDamage);
            final int _tmpPositionExterior;
            _tmpPositionExterior = _cursor.getInt(_cursorIndexOfPositionExterior);
            final int _tmpPositionDamage;
            _tmpPositionDamage = _cursor.getInt(_cursorIndexOfPositionDamage);
            _result = new PhotoSurvey(_tmpId,_tmpDeviceId,_tmpNumPhotosStart,_tmpNumPhotosFinish,_tmpName,_tmpUrl,_tmpType,_tmpCountExterior,_tmpCountDamage,_tmpPositionExterior,_tmpPositionDamage);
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
  public Object updateCountDamage(final String deviceId, final int countDamage,
      final Continuation<? super Unit> $completion) {
    // The true flag routes the callable onto Room's transaction path; the statement arguments are
    // bound before the explicit transaction opens.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCountDamage.acquire();
        // Slot 1 is the new count and slot 2 the device, matching the SET then WHERE order of the
        // SQL.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, countDamage);
        _argIndex = 2;
        _stmt.bindString(_argIndex, deviceId);
        try {
          __db.beginTransaction();
          try {
            // The count of changed rows is discarded, so a device with no rows is a silent no-op
            // rather than an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // In the outer finally so the shared statement is returned even when the update or the
          // commit throws.
          __preparedStmtOfUpdateCountDamage.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCountExterior(final String deviceId, final int countExterior,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCountExterior.acquire();
        int _argIndex = 1;
        // Slot 1 takes the new exterior count and slot 2 the device, matching the SET then WHERE
        // order of its SQL.
        _stmt.bindLong(_argIndex, countExterior);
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
          // Released outside the transaction block so a failed update still hands the statement
          // back.
          __preparedStmtOfUpdateCountExterior.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getCountExterior(final String deviceId, final int type,
      final Continuation<? super Integer> $completion) {
    // Only type 1 rows are counted; the type argument is not part of the query.
    final String _sql = "SELECT COUNT(*) FROM photo_survey_table WHERE type = 1 AND deviceId = ?";
    // Only deviceId is bound; the type filter is written into the SQL itself.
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
          // COUNT(*) always yields exactly one row, so with no match the result is 0, not null;
          // for example, rows of device A with types 1, 1 and 2 give 2.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is the only column the COUNT query returns.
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

  @Override
  public Object getCountDamage(final String deviceId, final int type,
      final Continuation<? super Integer> $completion) {
    // Only type 2 rows are counted; the type argument is not part of the query.
    final String _sql = "SELECT COUNT(*) FROM photo_survey_table WHERE type = 2 AND deviceId = ?";
    // One bind slot for deviceId, with the type fixed inside the SQL.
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
          // Again one row from COUNT(*); for example, device A with rows of types 2, 2 and 1 gives
          // 2 here, and a device with no type 2 rows gives 0.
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

  @Override
  public Object insertPhotoSurvey(final PhotoSurvey photoSurvey,
      final Continuation<? super Unit> $completion) {
    // Runs on Room's transaction path, like the other writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Inside the explicit transaction, so a failure in bind or insert is rolled back when
          // endTransaction runs without the success mark.
          __insertionAdapterOfPhotoSurvey.insert(photoSurvey);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object dropTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquire and release wrap the transaction, so the statement is returned even when the
        // delete fails.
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
    // Empty because every field maps directly to an int, an Integer or a String column without a
    // type converter.
    return Collections.emptyList();
  }
}
