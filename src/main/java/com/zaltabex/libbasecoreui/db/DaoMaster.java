/*
 * Registers the two DAO classes with greenDAO and creates sessions on one database. Its helpers
 * copy a prepared database file from the assets into the app's database directory before SQLite
 * opens it. DaoManager builds a DevOpenHelper, opens the writable database and calls newSession
 * once. The tables come with the file, so no table creation or migration runs here.
 */
package com.zaltabex.libbasecoreui.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Master of the DAOs. Their tables are not created here: each database is a file shipped in the
 * assets under its own name, copied in before it is first opened.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper as the expected version; a higher value would make it call
     * onUpgrade, which DevOpenHelper leaves empty.
     */
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface and registers the DAOs the
        // same way.
        this(new org.greenrobot.greendao.database.StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ListenerBeanDao.class);
        registerDaoClass(WsytBeanDao.class);
    }

    public DaoSession newSession() {
        // A session-scoped identity scope caches loaded entities, so loading the same key twice in
        // one session gives the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Opens the database file "name", first copying it from the assets when it is not there yet.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
            // Runs in the constructor, before anyone can call getWritableDb, so SQLite finds the
            // copied file instead of creating an empty one.
            copyFromAssets(context, name);
        }

        @Override
        public void onCreate(Database db) {
        }

        private static void copyFromAssets(Context context, String name) {
            File file = context.getDatabasePath(name);
            // An existing file is never overwritten, so rows written on the device survive later
            // starts.
            if (file.exists()) {
                return;
            }
            // The databases directory may not exist yet on a fresh install.
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(name);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8 KB chunks until read returns -1 at the end of the asset.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // The partial file is deleted so that the next start tries the copy again instead
                // of opening a truncated database.
                file.delete();
                throw new IllegalStateException("Can't copy database " + name + " from the assets", e);
            }
        }
    }

    /** Development helper: the shipped files define the schema, so an upgrade keeps the rows. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
        }
    }
}
