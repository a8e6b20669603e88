/*
 * Generic wrapper that runs greenDAO session operations for any entity type T with key type K
 * through the shared DaoManager singleton. The constructor fetches the singleton and calls init
 * with the context, and every method then asks it for the session. Write methods report success as
 * a boolean; the delete-all and query methods return the session's results directly.
 */
package com.zaltabex.libbasecoreui.db.manager;

import android.content.Context;

import com.zaltabex.libbasecoreui.db.DaoManager;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * 数据插入，查询，删除，修改的通用封装
 *
 * <T>:插入或者修改的Bean </T>
 */
public class ActionDaoManager<T, K> {
    private DaoManager mManager;

    public ActionDaoManager(Context mContext) {
        mManager = DaoManager.getInstance();
        mManager.init(mContext);
    }
    /**
     * 插入一条数据
     */
    public boolean insertData(T t) {
        boolean flag = false;

        // insertOrReplace returns the written row's id, and only -1 gives false; exceptions are
        // not caught here, unlike in the other write methods.
        if (mManager.getDaoSession().insertOrReplace(t) != -1) {

            flag = true;

        }

        return flag;
    }

    /**
     * 插入集合
     */
    public boolean insertList(final List<T> t) {
        boolean flag = false;

        try {

            // All inserts run in one transaction, so if any item throws, none of the list is kept
            // and false is returned; an empty list still returns true.
            mManager.getDaoSession().runInTx(() -> {
                for (T item : t) {
                    mManager.getDaoSession().insertOrReplace(item);
                }
            });

            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    /**
     * 更新某一条数据
     */
    public boolean updateData(T t) {
        boolean flag = false;

        try {

            // Any exception, such as one for an entity without a key, is printed and reported only
            // as false.
            mManager.getDaoSession().update(t);

            flag = true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

    /**
     * 删除一条数据
     */
    public boolean delete(T t) {
        boolean flag = false;

        try {

            mManager.getDaoSession().delete(t);

            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除所有数据
     */
    public void deleteAll(Class<T> t) {
        mManager.getDaoSession().deleteAll(t);
    }


    /**
     * 按主键查询其中一条数据
     */
    public T getOneData(Class<T> t, K k) {

        // Returns null when no row has key k.
        return mManager.getDaoSession().load(t, k);
    }

    /**
     * 查询全部数据
     */
    public List<T> queryAll(Class<T> clazz) {
        return mManager.getDaoSession().loadAll(clazz);
    }

    /**
     * 查询部分数据
     *
     * @param clazz         bean实体类
     * @param where         查询条件语句
     * @param selectiveArgs 查询条件参数
     */
    public List<T> query(Class<T> clazz, String where, String... selectiveArgs) {
        // where is raw SQL placed after the table selection, with selectiveArgs filling its ?
        // placeholders in order.
        return mManager.getDaoSession().queryRaw(clazz, where, selectiveArgs);
    }

    /**
     * 查询部分数据
     *
     * @param clazz         bean实体类
     * @param wheres        查询条件
     */
    public List<T> query(Class<T> clazz, WhereCondition wheres) {
        return mManager.getDaoSession().queryBuilder(clazz).where(wheres).list();
    }
    public List<T> query(Class<T> clazz, WhereCondition where, WhereCondition... wheres) {
        // QueryBuilder.where joins where and every extra condition with AND.
        return mManager.getDaoSession().queryBuilder(clazz).where(where,wheres).list();
    }


}
