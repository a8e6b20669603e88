/*
 * Builds one greenDAO session over a database and registers the ListenerBean and WsytBean DAOs in
 * it by entity class. The constructor clones each DAO's config from the shared map, sets that
 * clone's identity scope type, and only then creates the DAO, so each DAO works against this
 * session's own cache. clear empties both caches but keeps the DAOs usable.
 */
package com.zaltabex.libbasecoreui.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig listenerBeanDaoConfig;
    private final DaoConfig wsytBeanDaoConfig;

    private final ListenerBeanDao listenerBeanDao;
    private final WsytBeanDao wsytBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions built from the
        // same map; a missing map entry throws NullPointerException here.
        listenerBeanDaoConfig = daoConfigMap.get(ListenerBeanDao.class).clone();
        listenerBeanDaoConfig.initIdentityScope(type);

        wsytBeanDaoConfig = daoConfigMap.get(WsytBeanDao.class).clone();
        wsytBeanDaoConfig.initIdentityScope(type);

        listenerBeanDao = new ListenerBeanDao(listenerBeanDaoConfig, this);
        wsytBeanDao = new WsytBeanDao(wsytBeanDaoConfig, this);

        registerDao(ListenerBean.class, listenerBeanDao);
        registerDao(WsytBean.class, wsytBeanDao);
    }
    
    /**
     * Only the cached entity instances are dropped, so later reads build fresh objects from the
     * database.
     */
    public void clear() {
        listenerBeanDaoConfig.clearIdentityScope();
        wsytBeanDaoConfig.clearIdentityScope();
    }

    public ListenerBeanDao getListenerBeanDao() {
        return listenerBeanDao;
    }

    public WsytBeanDao getWsytBeanDao() {
        return wsytBeanDao;
    }

}
