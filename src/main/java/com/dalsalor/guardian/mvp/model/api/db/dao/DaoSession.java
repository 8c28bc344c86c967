/*
 * Builds, for one database, a DAO per entity that shares this session's entity caches. The
 * constructor copies each DAO config from the map the DaoMaster filled, gives the copy an identity
 * scope of the requested type, creates the DAO over it and registers it by entity class so the
 * session's generic insert, load and query calls find it; clear() empties those scopes.
 */
package com.dalsalor.guardian.mvp.model.api.db.dao;

import com.dalsalor.guardian.mvp.model.entity.AppMessage;
import com.dalsalor.guardian.mvp.model.entity.DownloadGame;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * One session over the database, holding a DAO per entity; written by hand in the form greenDAO
 * 3.2.2's generator emits. Each DAO gets its own copy of the master's config, so the identity
 * scope (entity cache) belongs to this session and {@link #clear()} empties it.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each carries this session's identity scope, so
     * two sessions never share cached objects.
     */
    private final DaoConfig appMessageDaoConfig;
    private final DaoConfig downloadGameDaoConfig;
    private final DaoConfig platformDaoConfig;
    private final DaoConfig subPackageDaoConfig;
    private final DaoConfig userDataBeanDaoConfig;

    private final AppMessageDao appMessageDao;
    private final DownloadGameDao downloadGameDao;
    private final PlatformDao platformDao;
    private final SubPackageDao subPackageDao;
    private final UserDataBeanDao userDataBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a class the master did not register, so this fails unless all five
        // are in the map; the clone leaves the master's config and other sessions unchanged.
        appMessageDaoConfig = daoConfigMap.get(AppMessageDao.class).clone();
        appMessageDaoConfig.initIdentityScope(type);

        downloadGameDaoConfig = daoConfigMap.get(DownloadGameDao.class).clone();
        downloadGameDaoConfig.initIdentityScope(type);

        platformDaoConfig = daoConfigMap.get(PlatformDao.class).clone();
        platformDaoConfig.initIdentityScope(type);

        subPackageDaoConfig = daoConfigMap.get(SubPackageDao.class).clone();
        subPackageDaoConfig.initIdentityScope(type);

        userDataBeanDaoConfig = daoConfigMap.get(UserDataBeanDao.class).clone();
        userDataBeanDaoConfig.initIdentityScope(type);

        // Must come after initIdentityScope, since each DAO takes the identity scope from its
        // config when constructed.
        appMessageDao = new AppMessageDao(appMessageDaoConfig, this);
        downloadGameDao = new DownloadGameDao(downloadGameDaoConfig, this);
        platformDao = new PlatformDao(platformDaoConfig, this);
        subPackageDao = new SubPackageDao(subPackageDaoConfig, this);
        userDataBeanDao = new UserDataBeanDao(userDataBeanDaoConfig, this);

        // Keys are entity classes, which is how session.insert(entity) or load(AppMessage.class,
        // key) reaches the right DAO.
        registerDao(AppMessage.class, appMessageDao);
        registerDao(DownloadGame.class, downloadGameDao);
        registerDao(Platform.class, platformDao);
        registerDao(SubPackage.class, subPackageDao);
        registerDao(UserDataBean.class, userDataBeanDao);
    }

    public void clear() {
        // Drops cached objects only; rows in the database stay, and later loads read them afresh.
        appMessageDaoConfig.clearIdentityScope();
        downloadGameDaoConfig.clearIdentityScope();
        platformDaoConfig.clearIdentityScope();
        subPackageDaoConfig.clearIdentityScope();
        userDataBeanDaoConfig.clearIdentityScope();
    }

    public AppMessageDao getAppMessageDao() {
        return appMessageDao;
    }

    public DownloadGameDao getDownloadGameDao() {
        return downloadGameDao;
    }

    public PlatformDao getPlatformDao() {
        return platformDao;
    }

    public SubPackageDao getSubPackageDao() {
        return subPackageDao;
    }

    public UserDataBeanDao getUserDataBeanDao() {
        return userDataBeanDao;
    }
}
