package com.dalsalor.guardian.mvp.model.api.db;

import com.dalsalor.guardian.mvp.model.api.db.base.AbstractDatabaseManager;
import com.dalsalor.guardian.mvp.model.entity.Platform;

import org.greenrobot.greendao.AbstractDao;

/**
 * - DaoMaster 对应数据库的版本号
 * - DaoSession 对应 SQLiteDatabase 的按照类生成的实体以及表
 * - DaoMaster 获取 SQLiteDatabase
 * - Dao 对数据的操作，插入 删除 更新 查询
 */

public class PlatformManager extends AbstractDatabaseManager<Platform, Long> {

    @Override
    protected AbstractDao<Platform, Long> getAbstractDao() {
        // Called right after the base class opens a new session, so the dao always comes from the
        // current one.
        return daoSession.getPlatformDao();
    }
}
