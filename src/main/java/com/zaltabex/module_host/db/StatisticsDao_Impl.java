/*
 * Reads and writes the statistics table, where each row holds a date string and two word counts.
 * Inserts and updates run inside one transaction that is marked successful only after every row is
 * written, so a failure part way rolls back the whole batch. Both queries run on the calling
 * thread, pass their cursor to read to build Statistics objects, and always close the cursor and
 * release the pooled statement in finally.
 */
package com.zaltabex.module_host.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatisticsDao_Impl implements StatisticsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Statistics> __insertionAdapterOfStatistics;

  private final EntityDeletionOrUpdateAdapter<Statistics> __updateAdapterOfStatistics;

  public StatisticsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatistics = new EntityInsertionAdapter<Statistics>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new Statistics with id 0 gets its key from
        // SQLite. Any other id is inserted as given, and OR ABORT fails the statement on a
        // constraint conflict.
        return "INSERT OR ABORT INTO `statistics` (`id`,`wordAllNum`,`wordNum`,`date`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Statistics entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getWordAllNum());
        statement.bindLong(3, entity.getWordNum());
        statement.bindString(4, entity.getDate());
      }
    };
    this.__updateAdapterOfStatistics = new EntityDeletionOrUpdateAdapter<Statistics>(__db) {
      @Override
      protected String createQuery() {
        // The row is matched by id, which is bound twice (positions 1 and 5), so the key is
        // rewritten with its own value. An entity whose id matches no row changes nothing.
        return "UPDATE OR ABORT `statistics` SET `id` = ?,`wordAllNum` = ?,`wordNum` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Statistics entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getWordAllNum());
        statement.bindLong(3, entity.getWordNum());
        statement.bindString(4, entity.getDate());
        statement.bindLong(5, entity.getId());
      }
    };
  }

  @Override
  public void insertOne(final Statistics... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStatistics.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updataOne(final Statistics... item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfStatistics.handleMultiple(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Statistics queryDate(final String date) {
    final String _sql = "select * from statistics where date=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Statistics> _list = read(_cursor);
      return _list.isEmpty() ? null : _list.get(0);
    } finally {
      _cursor.close();
      // The statement goes back to Room's shared pool here, so it must not be used after release.
      _statement.release();
    }
  }

  @Override
  public List<Statistics> queryAll() {
    final String _sql = "select * from statistics";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return read(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up each column index by name once, throwing if a column is missing, then walks the
  // cursor row by row. A cursor with no rows gives an empty list, which queryDate turns into null.
  private static List<Statistics> read(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfWordAllNum = CursorUtil.getColumnIndexOrThrow(_cursor, "wordAllNum");
    final int _cursorIndexOfWordNum = CursorUtil.getColumnIndexOrThrow(_cursor, "wordNum");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final List<Statistics> _result = new ArrayList<Statistics>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final Statistics _item = new Statistics();
      _item.setId(_cursor.getInt(_cursorIndexOfId));
      _item.setWordAllNum(_cursor.getInt(_cursorIndexOfWordAllNum));
      _item.setWordNum(_cursor.getInt(_cursorIndexOfWordNum));
      _item.setDate(_cursor.getString(_cursorIndexOfDate));
      _result.add(_item);
    }
    return _result;
  }

  // This DAO needs no type converters, so the list is always empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
