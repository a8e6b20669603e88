/*
 * Builds the SQLite open helper for a Room database at schema version 2 and answers Room's
 * lifecycle hooks through a delegate: table creation, destructive drops, open, and a schema check
 * against two entity tables. The invalidation tracker watches those same two tables so observers
 * learn of writes. DAO getters create each implementation once on first use with double-checked
 * locking, and clearAllTables empties both tables in one transaction before compacting the file.
 */
package com.zaltabex.module_host.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of MyDataBase. The tables below are the ones the shipped data.db holds
 * (besides Lang, which DanCiDao reads and no entity declares); data.db has no room_master_table,
 * so on its first open Room checks it with onValidateSchema and then stores the identity hash.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDataBase_Impl extends MyDataBase {
  // Volatile so a thread that sees a non-null DAO without taking the lock also sees it fully
  // constructed; the same holds for the other two fields.
  private volatile WordRecordDao _wordRecordDao;

  private volatile DanCiDao _danCiDao;

  private volatile StatisticsDao _statisticsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 2 is the schema version RoomOpenHelper compares with the file's stored version to decide
    // whether to create, migrate or simply open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets creation run over a file that already has these tables without
        // failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wordRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word_id` INTEGER NOT NULL, `date` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `statistics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wordAllNum` INTEGER NOT NULL, `wordNum` INTEGER NOT NULL, `date` TEXT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_statistics_id` ON `statistics` (`id`)");
        // Row 42 holds the identity hash; it must equal the hash passed as RoomOpenHelper's last
        // argument, or the identity check rejects the file on a later open, so both literals
        // change together whenever the entities change.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'edc6ae35081068d6ff12920ddeecc6a6')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped; room_master_table and any table no entity
        // declares are left as they are.
        db.execSQL("DROP TABLE IF EXISTS `wordRecord`");
        db.execSQL("DROP TABLE IF EXISTS `statistics`");
        // Callbacks hear of the destructive migration only after the drops, so they see the
        // emptied schema.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set up before user callbacks run, so a
        // callback that queries or observes already has a working database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before a migration; with no FTS entity declared here none need
        // recreating, which is why onPostMigrate does nothing.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Expected shape of wordRecord: a Column's arguments are name, type, not-null, primary-key
        // position (1 for id, 0 for the rest), default and origin.
        final HashMap<String, TableInfo.Column> _columnsWordRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsWordRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordRecord.put("word_id", new TableInfo.Column("word_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWordRecord.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWordRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWordRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWordRecord = new TableInfo("wordRecord", _columnsWordRecord, _foreignKeysWordRecord, _indicesWordRecord);
        // Reads the table as it actually is in the file; a missing table reads with no columns and
        // so never matches.
        final TableInfo _existingWordRecord = TableInfo.read(db, "wordRecord");
        // The first mismatch ends the check and RoomOpenHelper fails the open with this
        // expected/found text, so only one table's difference is reported at a time.
        if (!_infoWordRecord.equals(_existingWordRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "wordRecord(com.zaltabex.module_host.db.WordRecord).\n"
                  + " Expected:\n" + _infoWordRecord + "\n"
                  + " Found:\n" + _existingWordRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsStatistics = new HashMap<String, TableInfo.Column>(4);
        _columnsStatistics.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatistics.put("wordAllNum", new TableInfo.Column("wordAllNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatistics.put("wordNum", new TableInfo.Column("wordNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatistics.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatistics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatistics = new HashSet<TableInfo.Index>(1);
        // The file's statistics table must also carry a non-unique index named index_statistics_id
        // on id, ascending.
        _indicesStatistics.add(new TableInfo.Index("index_statistics_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoStatistics = new TableInfo("statistics", _columnsStatistics, _foreignKeysStatistics, _indicesStatistics);
        final TableInfo _existingStatistics = TableInfo.read(db, "statistics");
        if (!_infoStatistics.equals(_existingStatistics)) {
          return new RoomOpenHelper.ValidationResult(false, "statistics(com.zaltabex.module_host.db.Statistics).\n"
                  + " Expected:\n" + _infoStatistics + "\n"
                  + " Found:\n" + _existingStatistics);
        }
        // Only these two tables are compared; any other table in the file is ignored.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "edc6ae35081068d6ff12920ddeecc6a6");
    // The helper is only created here, not opened; the file is opened, and the callbacks above
    // run, at the first database access.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Table names must match exactly for writes to reach observers; no FTS shadow tables or views
    // are involved, hence the empty maps.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "wordRecord","statistics");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `wordRecord`");
      // DELETE leaves SQLite's AUTOINCREMENT counters alone, so new rows keep numbering after the
      // highest id ever used rather than restarting at 1.
      _db.execSQL("DELETE FROM `statistics`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves write-ahead log pages into the main file first; VACUUM runs only
      // outside any enclosing transaction, where SQLite permits it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes its implementation declares, so Room can check they
    // were supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WordRecordDao.class, WordRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DanCiDao.class, DanCiDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StatisticsDao.class, StatisticsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist, so moving an older file to version 2 relies on migrations or a
    // fallback set on the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public WordRecordDao wordRecordDao() {
    // Fast path without the lock; the second null check inside it stops two threads that both
    // missed from building two DAOs.
    if (_wordRecordDao != null) {
      return _wordRecordDao;
    } else {
      synchronized(this) {
        if(_wordRecordDao == null) {
          _wordRecordDao = new WordRecordDao_Impl(this);
        }
        return _wordRecordDao;
      }
    }
  }

  @Override
  public DanCiDao getDanciDao() {
    // Same pattern as wordRecordDao: one instance per database, shared by all callers.
    if (_danCiDao != null) {
      return _danCiDao;
    } else {
      synchronized(this) {
        if(_danCiDao == null) {
          _danCiDao = new DanCiDao_Impl(this);
        }
        return _danCiDao;
      }
    }
  }

  @Override
  public StatisticsDao getStatisticsDao() {
    if (_statisticsDao != null) {
      return _statisticsDao;
    } else {
      synchronized(this) {
        if(_statisticsDao == null) {
          _statisticsDao = new StatisticsDao_Impl(this);
        }
        return _statisticsDao;
      }
    }
  }
}
