/*
 * Implements DanCiDao over a RoomDatabase by running fixed SELECT statements against the Lang
 * table and mapping each cursor row into a new DanCi. All three queries take the same path: take a
 * pooled RoomSQLiteQuery, bind the type argument if there is one, run it through DBUtil.query,
 * look up column indexes by name, and copy each row column by column with SQL NULL kept as Java
 * null. They then close the cursor and release the statement in a finally block. Calls share no
 * state except the database handle, and each call returns a new list.
 */
package com.zaltabex.module_host.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DanCiDao_Impl implements DanCiDao {
  // The only state; every query runs against this handle, which the constructor receives from its
  // caller.
  private final RoomDatabase __db;

  public DanCiDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns every Lang row in whatever order SQLite yields, since the SQL has no ORDER BY; an
  // empty table gives an empty list, not null.
  @Override
  public List<DanCi> queryAllWord() {
    final String _sql = "SELECT * FROM Lang";
    // Takes a statement from Room's shared pool sized for zero bound arguments; the finally block
    // must hand it back through release().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that throws if this blocking call runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The null passes no cancellation signal, so the query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by column name once, before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks a column, for example if third_prou were
      // dropped from the table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
      final int _cursorIndexOfChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "chinese");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfThirdLang = CursorUtil.getColumnIndexOrThrow(_cursor, "third_lang");
      final int _cursorIndexOfThirdAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "third_audio");
      final int _cursorIndexOfThirdProu = CursorUtil.getColumnIndexOrThrow(_cursor, "third_prou");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRemember = CursorUtil.getColumnIndexOrThrow(_cursor, "remember");
      // getCount() pre-sizes the list to the row count, so a 50-row result fills it without
      // regrowing.
      final List<DanCi> _result = new ArrayList<DanCi>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last.
      while(_cursor.moveToNext()) {
        final DanCi _item;
        _item = new DanCi();
        final Integer _tmpId;
        // getInt cannot return null, so checking isNull first keeps SQL NULL as a Java null
        // instead of turning it into a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        // Passing an Integer selects setId(Integer), so a null id is stored without unboxing.
        _item.setId(_tmpId);
        final String _tmpEng;
        // String columns follow the same pattern: NULL stays null, and any other value is read as
        // text.
        if (_cursor.isNull(_cursorIndexOfEng)) {
          _tmpEng = null;
        } else {
          _tmpEng = _cursor.getString(_cursorIndexOfEng);
        }
        _item.setEng(_tmpEng);
        final String _tmpChinese;
        if (_cursor.isNull(_cursorIndexOfChinese)) {
          _tmpChinese = null;
        } else {
          _tmpChinese = _cursor.getString(_cursorIndexOfChinese);
        }
        _item.setChinese(_tmpChinese);
        final String _tmpChapter;
        if (_cursor.isNull(_cursorIndexOfChapter)) {
          _tmpChapter = null;
        } else {
          _tmpChapter = _cursor.getString(_cursorIndexOfChapter);
        }
        _item.setChapter(_tmpChapter);
        final String _tmpThirdLang;
        if (_cursor.isNull(_cursorIndexOfThirdLang)) {
          _tmpThirdLang = null;
        } else {
          _tmpThirdLang = _cursor.getString(_cursorIndexOfThirdLang);
        }
        _item.setThirdLang(_tmpThirdLang);
        final String _tmpThirdAudio;
        if (_cursor.isNull(_cursorIndexOfThirdAudio)) {
          _tmpThirdAudio = null;
        } else {
          _tmpThirdAudio = _cursor.getString(_cursorIndexOfThirdAudio);
        }
        _item.setThirdAudio(_tmpThirdAudio);
        final String _tmpThirdProu;
        if (_cursor.isNull(_cursorIndexOfThirdProu)) {
          _tmpThirdProu = null;
        } else {
          _tmpThirdProu = _cursor.getString(_cursorIndexOfThirdProu);
        }
        _item.setThirdProu(_tmpThirdProu);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpRemember;
        if (_cursor.isNull(_cursorIndexOfRemember)) {
          _tmpRemember = null;
        } else {
          _tmpRemember = _cursor.getInt(_cursorIndexOfRemember);
        }
        // remember has no setter, so the mapped value is assigned to the field directly.
        _item.remember = _tmpRemember;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the loop returns normally or a column lookup throws, so the cursor is always
      // closed before the statement goes back to the pool.
      _cursor.close();
      // After this the statement belongs to the pool again and must not be used.
      _statement.release();
    }
  }

  // Returns rows whose type equals the argument; a null type binds SQL NULL, and type = NULL is
  // never true, so it returns an empty list rather than the rows whose type is NULL.
  @Override
  public List<DanCi> querySentenceWord(final String type) {
    final String _sql = "SELECT * FROM Lang Where type = ?";
    // The SQL has one placeholder, so the pooled statement is taken with room for one argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind indexes start at 1, matching the single ? in the SQL.
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The value goes in as a parameter, not as SQL text, so quotes inside type are matched
      // literally.
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
      final int _cursorIndexOfChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "chinese");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfThirdLang = CursorUtil.getColumnIndexOrThrow(_cursor, "third_lang");
      final int _cursorIndexOfThirdAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "third_audio");
      final int _cursorIndexOfThirdProu = CursorUtil.getColumnIndexOrThrow(_cursor, "third_prou");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRemember = CursorUtil.getColumnIndexOrThrow(_cursor, "remember");
      // From here on the mapping is the same as in queryAllWord, so adding or renaming a column
      // means editing all three methods.
      final List<DanCi> _result = new ArrayList<DanCi>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DanCi _item;
        _item = new DanCi();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpEng;
        if (_cursor.isNull(_cursorIndexOfEng)) {
          _tmpEng = null;
        } else {
          _tmpEng = _cursor.getString(_cursorIndexOfEng);
        }
        _item.setEng(_tmpEng);
        final String _tmpChinese;
        if (_cursor.isNull(_cursorIndexOfChinese)) {
          _tmpChinese = null;
        } else {
          _tmpChinese = _cursor.getString(_cursorIndexOfChinese);
        }
        _item.setChinese(_tmpChinese);
        final String _tmpChapter;
        if (_cursor.isNull(_cursorIndexOfChapter)) {
          _tmpChapter = null;
        } else {
          _tmpChapter = _cursor.getString(_cursorIndexOfChapter);
        }
        _item.setChapter(_tmpChapter);
        final String _tmpThirdLang;
        if (_cursor.isNull(_cursorIndexOfThirdLang)) {
          _tmpThirdLang = null;
        } else {
          _tmpThirdLang = _cursor.getString(_cursorIndexOfThirdLang);
        }
        _item.setThirdLang(_tmpThirdLang);
        final String _tmpThirdAudio;
        if (_cursor.isNull(_cursorIndexOfThirdAudio)) {
          _tmpThirdAudio = null;
        } else {
          _tmpThirdAudio = _cursor.getString(_cursorIndexOfThirdAudio);
        }
        _item.setThirdAudio(_tmpThirdAudio);
        final String _tmpThirdProu;
        if (_cursor.isNull(_cursorIndexOfThirdProu)) {
          _tmpThirdProu = null;
        } else {
          _tmpThirdProu = _cursor.getString(_cursorIndexOfThirdProu);
        }
        _item.setThirdProu(_tmpThirdProu);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpRemember;
        if (_cursor.isNull(_cursorIndexOfRemember)) {
          _tmpRemember = null;
        } else {
          _tmpRemember = _cursor.getInt(_cursorIndexOfRemember);
        }
        _item.remember = _tmpRemember;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order as queryAllWord: close the cursor, then return the statement to the
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Same as querySentenceWord, but also keeps only rows whose remember equals 0, so rows with NULL
  // or any other value such as 1 are left out; a null type again yields an empty list.
  @Override
  public List<DanCi> querySentenceRememberWord(final String type) {
    final String _sql = "SELECT * FROM Lang Where type = ? and remember=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
      final int _cursorIndexOfChinese = CursorUtil.getColumnIndexOrThrow(_cursor, "chinese");
      final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
      final int _cursorIndexOfThirdLang = CursorUtil.getColumnIndexOrThrow(_cursor, "third_lang");
      final int _cursorIndexOfThirdAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "third_audio");
      final int _cursorIndexOfThirdProu = CursorUtil.getColumnIndexOrThrow(_cursor, "third_prou");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRemember = CursorUtil.getColumnIndexOrThrow(_cursor, "remember");
      final List<DanCi> _result = new ArrayList<DanCi>(_cursor.getCount());
      // With no matching row the loop body never runs and the pre-sized empty list is returned.
      while(_cursor.moveToNext()) {
        final DanCi _item;
        _item = new DanCi();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpEng;
        if (_cursor.isNull(_cursorIndexOfEng)) {
          _tmpEng = null;
        } else {
          _tmpEng = _cursor.getString(_cursorIndexOfEng);
        }
        _item.setEng(_tmpEng);
        final String _tmpChinese;
        if (_cursor.isNull(_cursorIndexOfChinese)) {
          _tmpChinese = null;
        } else {
          _tmpChinese = _cursor.getString(_cursorIndexOfChinese);
        }
        _item.setChinese(_tmpChinese);
        final String _tmpChapter;
        if (_cursor.isNull(_cursorIndexOfChapter)) {
          _tmpChapter = null;
        } else {
          _tmpChapter = _cursor.getString(_cursorIndexOfChapter);
        }
        _item.setChapter(_tmpChapter);
        final String _tmpThirdLang;
        if (_cursor.isNull(_cursorIndexOfThirdLang)) {
          _tmpThirdLang = null;
        } else {
          _tmpThirdLang = _cursor.getString(_cursorIndexOfThirdLang);
        }
        _item.setThirdLang(_tmpThirdLang);
        final String _tmpThirdAudio;
        if (_cursor.isNull(_cursorIndexOfThirdAudio)) {
          _tmpThirdAudio = null;
        } else {
          _tmpThirdAudio = _cursor.getString(_cursorIndexOfThirdAudio);
        }
        _item.setThirdAudio(_tmpThirdAudio);
        final String _tmpThirdProu;
        if (_cursor.isNull(_cursorIndexOfThirdProu)) {
          _tmpThirdProu = null;
        } else {
          _tmpThirdProu = _cursor.getString(_cursorIndexOfThirdProu);
        }
        _item.setThirdProu(_tmpThirdProu);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Integer _tmpRemember;
        if (_cursor.isNull(_cursorIndexOfRemember)) {
          _tmpRemember = null;
        } else {
          _tmpRemember = _cursor.getInt(_cursorIndexOfRemember);
        }
        // Every item returned here has remember 0 because of the WHERE clause.
        _item.remember = _tmpRemember;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no type converters, since every column maps directly to String or
  // Integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
