package com.dalsalor.guardian.mvp.model.api.db;

import com.dalsalor.guardian.mvp.model.api.db.base.AbstractDatabaseManager;
import com.dalsalor.guardian.mvp.model.entity.AppMessage;

import org.greenrobot.greendao.AbstractDao;

/**
 * - DaoMaster 对应数据库的版本号
 * - DaoSession 对应 SQLiteDatabase 的按照类生成的实体以及表
 * - DaoMaster 获取 SQLiteDatabase
 * - Dao 对数据的操作，插入 删除 更新 查询
 */

public class AppMessageManager extends AbstractDatabaseManager<AppMessage, Long> {

    /**
     * Reads the shared static daoSession, which the base class replaces before each operation, so
     * the returned dao must not be kept in a field.
     */
    @Override
    protected AbstractDao<AppMessage, Long> getAbstractDao() {
        return daoSession.getAppMessageDao();
    }
}
