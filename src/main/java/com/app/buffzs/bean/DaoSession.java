/*
 * Session that exposes the single TaskInfoEntityDao, built from the master's config map.
 */
package com.app.buffzs.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig taskInfoEntityDaoConfig;

    private final TaskInfoEntityDao taskInfoEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold a TaskInfoEntityDao entry, which DaoMaster registers; cloning gives
        // this session its own identity scope, separate from other sessions of the same master.
        taskInfoEntityDaoConfig = daoConfigMap.get(TaskInfoEntityDao.class).clone();
        taskInfoEntityDaoConfig.initIdentityScope(type);

        taskInfoEntityDao = new TaskInfoEntityDao(taskInfoEntityDaoConfig, this);

        registerDao(TaskInfoEntity.class, taskInfoEntityDao);
    }

    public void clear() {
        // Empties only this session's identity cache; stored rows are untouched.
        taskInfoEntityDaoConfig.clearIdentityScope();
    }

    public TaskInfoEntityDao getTaskInfoEntityDao() {
        return taskInfoEntityDao;
    }

}
