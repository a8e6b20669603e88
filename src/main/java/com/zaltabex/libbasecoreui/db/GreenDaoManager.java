/*
 * Opens wsyt.db once, through a process-wide singleton, and hands out DaoSession objects over it.
 * getInstance uses double-checked locking, so at most one instance, and one writable database, is
 * created. queryAll and query always use the current session, which getNewSession replaces.
 */
package com.zaltabex.libbasecoreui.db;

import com.zaltabex.libbasecoreui.BaseApplication;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class GreenDaoManager {
    /**
     * volatile makes a fully built instance visible to threads that read it outside the lock.
     */
    private static volatile GreenDaoManager mInstance;
    private DaoSession mDaoSession;
    private DaoMaster mDaoMaster;

    public static GreenDaoManager getInstance() {
        if (mInstance == null) {
            synchronized (GreenDaoManager.class) {
                if (mInstance == null) {
                    mInstance = new GreenDaoManager();
                }
            }
        }
        return mInstance;
    }

    private GreenDaoManager() {
        // When called from getInstance, this check always passes, because the field is assigned
        // only after the constructor returns.
        if (mInstance == null) {
            // DevOpenHelper copies wsyt.db in from the assets before it is first opened; an
            // upgrade of the schema version keeps the stored rows.
            DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(BaseApplication.getApplication(), "wsyt.db", null);
            mDaoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
            mDaoSession = mDaoMaster.newSession();
        }
    }

    /**
     * Replaces the stored session, so later calls to queryAll, query and getSession use the new
     * one and its empty identity cache.
     */
    public DaoSession getNewSession(){
        mDaoSession=mDaoMaster.newSession();
        return mDaoSession;
    }

    public List<WsytBean> queryAll(Class<WsytBean> tClass) {
        return mDaoSession.loadAll(tClass);
    }

    /**
     * Runs a single-condition query; list executes it at once and returns every matching row.
     */
    public List<WsytBean> query(Class<WsytBean> tClass, WhereCondition where){
        return mDaoSession.queryBuilder(tClass).where(where).list();
    }

    public DaoMaster getMaster() {
        return mDaoMaster;
    }

    public DaoSession getSession() {
        return mDaoSession;
    }
}
