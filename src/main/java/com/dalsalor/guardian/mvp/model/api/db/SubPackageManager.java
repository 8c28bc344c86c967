package com.dalsalor.guardian.mvp.model.api.db;

import com.dalsalor.guardian.mvp.model.api.db.base.AbstractDatabaseManager;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;

import org.greenrobot.greendao.AbstractDao;

/**
 * - DaoMaster 对应数据库的版本号
 * - DaoSession 对应 SQLiteDatabase 的按照类生成的实体以及表
 * - DaoMaster 获取 SQLiteDatabase
 * - Dao 对数据的操作，插入 删除 更新 查询
 */

public class SubPackageManager extends AbstractDatabaseManager<SubPackage, Long> {

    @Override
    protected AbstractDao<SubPackage, Long> getAbstractDao() {
        // Reads the shared static daoSession; the base class replaces it before every call, so
        // fetch the dao fresh each time.
        return daoSession.getSubPackageDao();
    }
}
