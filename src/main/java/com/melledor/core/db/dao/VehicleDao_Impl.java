/*
 * Saves, empties and reads rows of vehicle_table through Room. The constructor builds two reusable
 * writers on the database: an INSERT OR REPLACE adapter and a DELETE statement. insertVehicle and
 * dropTable run these inside their own transactions. getVehicle and getVehicleImage bind their
 * arguments into a RoomSQLiteQuery from Room's pool, turn the first row found into a Vehicle or
 * give null, then close the cursor and release the query. Write calls pass true to
 * CoroutinesRoom.execute for its inTransaction flag, and reads pass false.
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

import com.melledor.core.db.models.Vehicle;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for vehicle_table. Every method runs through CoroutinesRoom.execute as a suspending
 * call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleDao_Impl implements VehicleDao {
  // The database every call runs on; the adapter and the shared statement below compile their SQL
  // against it.
  private final RoomDatabase __db;

  // With OR REPLACE, a new row that clashes with an existing one on a unique or primary key
  // replaces it instead of failing.
  private final EntityInsertionAdapter<Vehicle> __insertionAdapterOfVehicle;

  // One compiled DELETE reused across calls; each acquire must be matched by a release so later
  // calls can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDropTable;

  public VehicleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicle = new EntityInsertionAdapter<Vehicle>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind indexes used in bind below.
        return "INSERT OR REPLACE INTO `vehicle_table` (`id`,`logo`,`photo_checksum`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Vehicle entity) {
        // Indexes start at 1 and follow the column list: 1 is id, 2 is logo, 3 is photo_checksum.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getLogo());
        statement.bindString(3, entity.getPhotoChecksum());
      }
    };
    this.__preparedStmtOfDropTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row; the table and its schema stay.
        final String _query = "DELETE FROM vehicle_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertVehicle(final Vehicle vehicle, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVehicle.insert(vehicle);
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
        // Acquired outside the transaction and released in the outer finally, so it goes back to
        // the shared statement even when the delete or the commit throws.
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

  @Override
  public Object getVehicle(final int id, final String photoChecksum,
      final Continuation<? super Vehicle> $completion) {
    // Both the id and the checksum must match, or the result is null.
    final String _sql = "SELECT * FROM vehicle_table WHERE id = ? AND photo_checksum = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind indexes are 1-based and follow the order of the ? marks: 1 is id, 2 is photoChecksum.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindString(_argIndex, photoChecksum);
    // Handed to execute with the query so that cancelling the calling coroutine can stop the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Vehicle>() {
      @Override
      @Nullable
      public Vehicle call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter; a missing
          // column throws instead of reading a wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfPhotoChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_checksum");
          final Vehicle _result;
          // Only the first row is read; any further rows are ignored, and an empty cursor gives
          // null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLogo;
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            final String _tmpPhotoChecksum;
            _tmpPhotoChecksum = _cursor.getString(_cursorIndexOfPhotoChecksum);
            _result = new Vehicle(_tmpId,_tmpLogo,_tmpPhotoChecksum);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor closes before the query goes back to the pool, and both happen even when
          // mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getVehicleImage(final int id, final Continuation<? super Vehicle> $completion) {
    // Matches on id alone, so unlike getVehicle a row with any checksum is returned.
    final String _sql = "SELECT * FROM vehicle_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Vehicle>() {
      @Override
      @Nullable
      public Vehicle call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfPhotoChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_checksum");
          final Vehicle _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLogo;
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            final String _tmpPhotoChecksum;
            _tmpPhotoChecksum = _cursor.getString(_cursorIndexOfPhotoChecksum);
            _result = new Vehicle(_tmpId,_tmpLogo,_tmpPhotoChecksum);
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

  // Empty because every column maps to an int or a String that needs no converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
