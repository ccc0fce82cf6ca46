/*
 * Stores recent place searches in place_search_table and streams the newest three back as a list.
 * Inserts go through one insertion adapter and clearing goes through one shared DELETE statement,
 * each inside an explicit transaction. The history flow re-runs its query whenever the table
 * changes, so the inserts and the clearing both reach any collector of getPlacesHistory. All of
 * this runs on the one RoomDatabase passed to the constructor, and the methods need no particular
 * call order.
 */
package com.melledor.core.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melledor.core.db.models.PlaceSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for place_search_table, the recent place searches. The suspending methods run through
 * CoroutinesRoom.execute; the history is a Flow that re-queries whenever the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaceSearchDao_Impl implements PlaceSearchDao {
  // Every statement, transaction and flow here runs on this database, and its invalidation tracker
  // is what makes the history flow run again.
  private final RoomDatabase __db;

  // Compiles the insert once and binds each PlaceSearch into it. The id is bound as a plain
  // string, while alias and address may be null.
  private final EntityInsertionAdapter<PlaceSearch> __insertionAdapterOfPlaceSearch;

  // One compiled DELETE reused across calls. Each acquire must be paired with a release, which the
  // finally block in dropTable guarantees.
  private final SharedSQLiteStatement __preparedStmtOfDropTable;

  public PlaceSearchDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE keeps the row already stored under the same id and drops the new one.
    this.__insertionAdapterOfPlaceSearch = new EntityInsertionAdapter<PlaceSearch>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `place_search_table` (`id`,`alias`,`address`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PlaceSearch entity) {
        statement.bindString(1, entity.getId());
        // Alias and address are nullable columns, so a null value is bound as SQL NULL instead of
        // being passed to bindString.
        if (entity.getAlias() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAlias());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAddress());
        }
      }
    };
    this.__preparedStmtOfDropTable = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM place_search_table";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final PlaceSearch placeSearch,
      final Continuation<? super Unit> $completion) {
    // true asks Room to run the callable in a transaction context. The Object returned is the
    // suspending-function result, either Unit or the suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlaceSearch.insert(placeSearch);
          // If the insert throws, this line is skipped and endTransaction rolls the write back.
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
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement is returned even when the delete or the transaction fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDropTable.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row but keeps the table, so later inserts still work against it.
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
  public Flow<List<PlaceSearch>> getPlacesHistory() {
    // Sorts newest-first by id and caps the result at three rows. An empty table emits an empty
    // list, and a table of five rows emits only the top three.
    final String _sql = "SELECT * FROM place_search_table ORDER BY ID DESC LIMIT 3";
    // Takes no bind arguments. This query object is built once per getPlacesHistory call and is
    // reused by every re-run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow observes place_search_table, so every insert or delete there emits a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"place_search_table"}, new Callable<List<PlaceSearch>>() {
      @Override
      @NonNull
      public List<PlaceSearch> call() throws Exception {
        // No cancellation signal is passed, so once an emission's query starts it runs to the end.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final List<PlaceSearch> _result = new ArrayList<PlaceSearch>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlaceSearch _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item = new PlaceSearch(_tmpId,_tmpAlias,_tmpAddress);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is shared by every emission, so it goes back to the pool only when
        // the flow's callable is collected.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps directly to a String and needs no type converter.
    return Collections.emptyList();
  }
}
