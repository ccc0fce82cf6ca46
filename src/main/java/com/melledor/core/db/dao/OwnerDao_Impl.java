/*
 * Stores and reads owner rows (id, logo, photo checksum) in a Room database through suspend-style
 * methods. Each method takes a Continuation and hands a Callable to CoroutinesRoom.execute, which
 * runs the work off the caller and resumes the coroutine with the result. The insert and clear
 * methods run inside explicit transactions and reuse statements built once in the constructor. The
 * lookups bind their arguments into a pooled RoomSQLiteQuery, map only the first matching row to
 * an Owner, and release the cursor and query in finally blocks.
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

import com.melledor.core.db.models.Owner;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OwnerDao_Impl implements OwnerDao {
  // Shared by every statement, adapter and callable below, so all operations run against the same
  // database.
  private final RoomDatabase db;

  // Because its SQL is INSERT OR REPLACE, inserting a row that conflicts on a unique key replaces
  // the stored row instead of failing.
  private final EntityInsertionAdapter<Owner> __insertionAdapterOfOwner;

  private final SharedSQLiteStatement __preparedStmtOfDropTable;

  public OwnerDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfOwner = new EntityInsertionAdapter<Owner>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind indexes used in bind(): 1 is id, 2 is logo, 3 is
        // photo_checksum.
        return "INSERT OR REPLACE INTO `owner_table` (`id`,`logo`,`photo_checksum`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull Owner entity) {
        statement.bindLong(1, entity.getId());
        // Logo may be null, so it is bound as SQL NULL instead of being passed to bindString.
        if (entity.getLogo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLogo());
        }
        statement.bindLong(3, entity.getPhotoChecksum());
      }
    };
    this.__preparedStmtOfDropTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This deletes every row, but the table and its schema remain.
        final String _query = "DELETE FROM owner_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertOwner(final Owner owner, final Continuation<? super Unit> $completion) {
    // The true flag marks this work as a transaction, so CoroutinesRoom runs it as a write.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The row is committed only if setTransactionSuccessful is reached. If insert throws,
        // endTransaction in the finally block rolls the transaction back.
        db.beginTransaction();
        try {
          __insertionAdapterOfOwner.insert(owner);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object dropTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The compiled statement is shared across calls. The outer finally returns it to the
        // shared holder even when the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDropTable.acquire();
        try {
          db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDropTable.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getOwner(final int id, final long photoChecksum,
      final Continuation<? super Owner> $completion) {
    final String _sql = "SELECT * FROM owner_table WHERE id = ? AND photo_checksum = ?";
    // The query is taken from a pool and has two bind slots. Slots are 1-based, so id goes into
    // slot 1 and the checksum into slot 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, photoChecksum);
    // This signal ties the read to the coroutine, so cancelling the coroutine can abort the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Owner>() {
      @Override
      @Nullable
      public Owner call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfPhotoChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_checksum");
          final Owner _result;
          // Only the first row is read. For example, getOwner(5, 42) returns null when the only
          // row with id 5 has checksum 41, because both conditions must match.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLogo;
            // A NULL logo column maps to a null logo in the returned Owner.
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final long _tmpPhotoChecksum;
            _tmpPhotoChecksum = _cursor.getLong(_cursorIndexOfPhotoChecksum);
            _result = new Owner(_tmpId,_tmpLogo,_tmpPhotoChecksum);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query goes back to the pool only after the cursor is closed, so it is not reused
          // while its results are still being read.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getOwnerById(final int id, final Continuation<? super Owner> $completion) {
    // This matches on id alone, so a row is returned whatever its photo checksum is.
    final String _sql = "SELECT * FROM owner_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Owner>() {
      @Override
      @Nullable
      public Owner call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfPhotoChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_checksum");
          final Owner _result;
          // If no row has this id, the result is null rather than an exception.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final long _tmpPhotoChecksum;
            _tmpPhotoChecksum = _cursor.getLong(_cursorIndexOfPhotoChecksum);
            _result = new Owner(_tmpId,_tmpLogo,_tmpPhotoChecksum);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO uses no type converters, because every column maps directly to an int, String or
    // long.
    return Collections.emptyList();
  }
}
