/*
 * Stores one wordRecord row per word per date and reads the rows back three ways: the whole table,
 * the distinct dates, or the distinct word ids on one date. Inserts use the same nullif rule, so
 * an id of 0 gets a key from SQLite, and each insert runs in its own transaction. Each query
 * builds its list from a cursor that is closed, with its statement released, in finally.
 */
package com.zaltabex.module_host.db;

import android.database.Cursor;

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
public final class WordRecordDao_Impl implements WordRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WordRecord> __insertionAdapterOfWordRecord;

  public WordRecordDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWordRecord = new EntityInsertionAdapter<WordRecord>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns id 0 into NULL, so SQLite generates the key.
        return "INSERT OR ABORT INTO `wordRecord` (`id`,`word_id`,`date`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final WordRecord entity) {
        statement.bindLong(1, entity.getId());
        // getDanciId fills the word_id column, and query reads it back as the second constructor
        // argument.
        statement.bindLong(2, entity.getDanciId());
        statement.bindString(3, entity.getDate());
      }
    };
  }

  @Override
  public void insert(final WordRecord wordRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWordRecord.insert(wordRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WordRecord> query() {
    final String _sql = "select * from wordRecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDanciId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<WordRecord> _result = new ArrayList<WordRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WordRecord _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpDanciId;
        _tmpDanciId = _cursor.getInt(_cursorIndexOfDanciId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item = new WordRecord(_tmpId,_tmpDanciId,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> queryDayNum() {
    final String _sql = "select DISTINCT `date`from wordRecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The query selects a single column, so the value is always at index 0.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> queryWordByDate(final String date) {
    final String _sql = "select DISTINCT `word_id`from wordRecord where `date`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // A NULL word_id becomes a null element rather than 0, because the list holds boxed
        // Integers.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, so the list is always empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
