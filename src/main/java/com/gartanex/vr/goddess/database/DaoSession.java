/*
 * Gives one session its own DAO instances for download items and users. Each DAO works from a
 * private copy of the master's DaoConfig, whose identity scope follows the requested type. clear
 * empties both scopes.
 */
package com.gartanex.vr.goddess.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DownloadTaskItemDao downloadTaskItemDao;

    private final UserDao userDao;

    private final DaoConfig downloadTaskItemDaoConfig;
    private final DaoConfig userDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions made by the same
        // DaoMaster. initIdentityScope must run on the clone before the DAO is built from it.
        downloadTaskItemDaoConfig = daoConfigMap.get(DownloadTaskItemDao.class).clone();
        downloadTaskItemDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        downloadTaskItemDao = new DownloadTaskItemDao(downloadTaskItemDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Registering by entity class lets the base session's generic insert, load and delete
        // methods find the right DAO.
        registerDao(DownloadTaskItem.class, downloadTaskItemDao);
        registerDao(User.class, userDao);
    }

    public void clear() {
        downloadTaskItemDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    public DownloadTaskItemDao getDownloadTaskItemDao() {
        return downloadTaskItemDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
