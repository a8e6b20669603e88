/*
 * Holds one greenDAO session for listener.db, opened by the first init and shared by every caller
 * of getDaoSession.
 */
package com.zaltabex.libbasecoreui.db;

import android.content.Context;

/**
 * The session on the listening database (listener.db, shipped in the assets).
 */
public class DaoManager {
    private static final String DB_NAME = "listener.db";
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final DaoManager INSTANCE = new DaoManager();

    /**
     * Null until init runs, so getDaoSession returns null before then.
     */
    private DaoSession daoSession;

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    /** Opens the database once; later calls keep the open session. */
    public synchronized void init(Context context) {
        if (daoSession == null) {
            // The application context keeps the helper from holding an activity. Building the
            // helper copies the file from the assets before getWritableDb opens it.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME, null);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
