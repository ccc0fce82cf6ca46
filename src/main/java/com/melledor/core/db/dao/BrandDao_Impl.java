/*
 * Stores and reads Brand rows, each made of a code, a logo string and a numeric photo checksum, in
 * brand_table through Room. The constructor builds an insertion adapter and a reusable DELETE
 * statement once; each write then runs in its own transaction. Each read binds a pooled query,
 * runs it with a cancellation signal and maps at most the first row into a Brand. All methods
 * share the one RoomDatabase passed in.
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

import com.melledor.core.db.models.Brand;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for brand_table, keyed by the brand code. Every method runs through
 * CoroutinesRoom.execute as a suspending call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BrandDao_Impl implements BrandDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Brand> __insertionAdapterOfBrand;

  private final SharedSQLiteStatement __preparedStmtOfDropTable;

  public BrandDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrand = new EntityInsertionAdapter<Brand>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes an insert that collides with an existing key overwrite that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `brand_table` (`code`,`logo`,`photo_checksum`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Brand entity) {
        // Slots follow the column list in the query: code 1, logo 2, photo_checksum 3.
        statement.bindString(1, entity.getCode());
        statement.bindString(2, entity.getLogo());
        statement.bindLong(3, entity.getPhotoChecksum());
      }
    };
    // Compiled once and handed out by acquire; every acquire has to be paired with release so the
    // statement can be reused.
    this.__preparedStmtOfDropTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row while leaving the table itself in place.
        final String _query = "DELETE FROM brand_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertBrand(final Brand brand, final Continuation<? super Unit> $completion) {
    // true runs the callable in Room's transaction context; the caller suspends until it returns
    // Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBrand.insert(brand);
          // Marks the transaction for commit; if insert throws first, endTransaction in the
          // finally block rolls it back.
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
        // Acquired outside the transaction, so the release in the outer finally runs even if
        // beginTransaction fails.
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
  public Object getBrand(final String code, final long photoChecksum,
      final Continuation<? super Brand> $completion) {
    // Both the code and the checksum must match, or the result is null.
    final String _sql = "SELECT * FROM brand_table WHERE code = ? AND photo_checksum = ?";
    // Pooled query sized for two arguments, given back in the finally block after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Argument indexes are 1-based: code fills the first placeholder and photoChecksum the second.
    int _argIndex = 1;
    _statement.bindString(_argIndex, code);
    _argIndex = 2;
    _statement.bindLong(_argIndex, photoChecksum);
    // Lets Room cancel the running SQLite query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Brand>() {
      @Override
      @Nullable
      public Brand call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if the result has no column of this name.
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfPhotoChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_checksum");
          final Brand _result;
          // Only the first matching row is mapped; any further rows are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpLogo;
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            final long _tmpPhotoChecksum;
            _tmpPhotoChecksum = _cursor.getLong(_cursorIndexOfPhotoChecksum);
            _result = new Brand(_tmpCode,_tmpLogo,_tmpPhotoChecksum);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both run even when mapping throws, so the cursor is closed and the query returns to
          // the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // This DAO declares no type converters, so the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
