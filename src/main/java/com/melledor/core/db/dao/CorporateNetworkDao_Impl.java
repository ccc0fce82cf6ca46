/*
 * Stores and reads CorporateNetwork rows in corporate_network_table through Room, each method
 * returning what CoroutinesRoom.execute yields so callers await it as a suspending call. The
 * constructor prepares an insert-or-replace adapter and a shared delete-all statement on one
 * RoomDatabase. The insert and the delete each run in an explicit transaction. The single lookup
 * binds id and checksum into a pooled query and maps at most the first row.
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

import com.melledor.core.db.models.CorporateNetwork;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for corporate_network_table. Every method runs through CoroutinesRoom.execute as a
 * suspending call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CorporateNetworkDao_Impl implements CorporateNetworkDao {
  // Database used by the adapter, the shared statement and every query and transaction below.
  private final RoomDatabase __db;

  // Writer for whole entities; insert binds all three columns through bind below and runs the
  // INSERT.
  private final EntityInsertionAdapter<CorporateNetwork> __insertionAdapterOfCorporateNetwork;

  private final SharedSQLiteStatement __preparedStmtOfDropTable;

  public CorporateNetworkDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCorporateNetwork = new EntityInsertionAdapter<CorporateNetwork>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE drops any existing row that would violate a uniqueness constraint first, so a
        // colliding insert overwrites instead of failing.
        return "INSERT OR REPLACE INTO `corporate_network_table` (`id`,`logo`,`photo_checksum`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CorporateNetwork entity) {
        // Bind positions are 1-based and must stay in step with the column list: id, logo, then
        // photo_checksum.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getLogo());
        statement.bindString(3, entity.getPhotoChecksum());
      }
    };
    // Empties the table without dropping it; the schema stays for later inserts.
    this.__preparedStmtOfDropTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM corporate_network_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertCorporateNetwork(final CorporateNetwork corporateNetwork,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so
        // no partial write remains.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCorporateNetwork.insert(corporateNetwork);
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
        // Release sits in the outer finally so the shared statement is handed back even when the
        // delete or the commit fails.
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
  public Object getCorporateNetwork(final int id, final String photoChecksum,
      final Continuation<? super CorporateNetwork> $completion) {
    // Both the id and the checksum must match, or the result is null.
    final String _sql = "SELECT * FROM corporate_network_table WHERE id = ? AND photo_checksum = ?";
    // Pooled query with two slots, id at 1 and checksum at 2; release in the finally returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindString(_argIndex, photoChecksum);
    // Lets cancellation of the awaiting coroutine reach the query that is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CorporateNetwork>() {
      @Override
      @Nullable
      public CorporateNetwork call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once, and an absent column throws rather than
          // mapping a wrong value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfPhotoChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_checksum");
          final CorporateNetwork _result;
          // Only the first row is mapped; for example, a matching id with a different stored
          // checksum gives no row and so null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLogo;
            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            final String _tmpPhotoChecksum;
            _tmpPhotoChecksum = _cursor.getString(_cursorIndexOfPhotoChecksum);
            _result = new CorporateNetwork(_tmpId,_tmpLogo,_tmpPhotoChecksum);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor first means the pooled query is reused only after nothing reads
          // from it.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because all three columns map directly to an int or a String.
    return Collections.emptyList();
  }
}
