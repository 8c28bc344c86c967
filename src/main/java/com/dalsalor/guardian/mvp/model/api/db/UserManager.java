/*
 * Binds the generic database manager to the UserDataBean table, whose rows are keyed by String.
 */
package com.dalsalor.guardian.mvp.model.api.db;

import com.dalsalor.guardian.mvp.model.api.db.base.AbstractDatabaseManager;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;

import org.greenrobot.greendao.AbstractDao;

public class UserManager extends AbstractDatabaseManager<UserDataBean, String> {

    @Override
    protected AbstractDao<UserDataBean, String> getAbstractDao() {
        return daoSession.getUserDataBeanDao();
    }
}
