package com.dalsalor.guardian.mvp.model.api.db;

import com.dalsalor.guardian.mvp.model.api.db.base.AbstractDatabaseManager;
import com.dalsalor.guardian.mvp.model.entity.DownloadGame;

import org.greenrobot.greendao.AbstractDao;

/**
 * - DaoMaster 对应数据库的版本号
 * - DaoSession 对应 SQLiteDatabase 的按照类生成的实体以及表
 * - DaoMaster 获取 SQLiteDatabase
 * - Dao 对数据的操作，插入 删除 更新 查询
 */

public class DownloadGameManager extends AbstractDatabaseManager<DownloadGame, Long> {

    @Override
    protected AbstractDao<DownloadGame, Long> getAbstractDao() {
        // Uses whatever session the base class opened just before this call; keeping the dao would
        // tie it to a replaced session.
        return daoSession.getDownloadGameDao();
    }
}
