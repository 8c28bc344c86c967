/*
 * Wraps a greenDAO DAO in helpers that insert, update, delete and query, and each subclass binds
 * it to one table through getAbstractDao. The open helper and DaoSession are static, so every
 * subclass instance shares one database, and initOpenHelper must run before any operation. Each
 * data method first calls openReadableDb or openWritableDb, which replaces the shared DaoSession
 * with a new one, then asks the subclass for its DAO from that session. Write methods report a
 * SQLiteException as false; read methods let it reach the caller, except selectByPrimaryKey, which
 * returns null.
 */
package com.dalsalor.guardian.mvp.model.api.db.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.model.api.db.dao.DaoMaster;
import com.dalsalor.guardian.mvp.model.api.db.dao.DaoSession;

import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 数据库抽象类 ({@link #mHelper} 的组要实现类,继承dao数据库的方法)
 * <p>
 * - DaoMaster 对应数据库的版本号
 * - DaoSession 对应 SQLiteDatabase 的按照类生成的实体以及表
 * - DaoMaster 获取 SQLiteDatabase
 * - Dao 对数据的操作，插入 删除 更新 查询
 */
public abstract class AbstractDatabaseManager<M, K> implements IDatabase<M, K> {

    /**
     * Name used by the one-argument initOpenHelper.
     */
    private static final String DEFAULT_DATABASE_NAME = "shouyou.db";
    /**
     * Shared by all subclasses: null until initOpenHelper runs, and null again after
     * closeDbConnections.
     */
    private static MyDBHelper mHelper;

    /**
     * daoSession
     */
    protected static DaoSession daoSession;
    /**
     * 关闭数据库
     */
    public static void closeDbConnections() {
        // Both references are nulled so that a later initOpenHelper builds everything again
        // instead of reusing a closed helper.
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
    }

    /**
     * @param dbName  数据库名
     */
    private static MyDBHelper getOpenHelper(@NonNull Context context, @Nullable String dbName) {
        // Closes any earlier helper first, so re-initialising with another name does not leave the
        // old helper open.
        closeDbConnections();
        return new MyDBHelper(context, dbName);
    }

    /**
     * 读
     *
     * @return SQLiteDatabase 可读
     */
    private static SQLiteDatabase getReadableDatabase() {
        return mHelper.getReadableDatabase();
    }

    /**
     * 写
     *
     * @return SQLiteDatabase 可写
     */
    private static SQLiteDatabase getWritableDatabase() {
        return mHelper.getWritableDatabase();
    }

    /**
     * 初始化 DB
     * 使用默认数据库名
     */
    public static void initOpenHelper(@NonNull Context context) {
        mHelper = getOpenHelper(context, DEFAULT_DATABASE_NAME);
        // Opening for writing right away sets daoSession as soon as initialisation returns.
        openWritableDb();
    }

    /**
     * 初始化 DB
     *
     * @param dbName  数据库名
     */
    public static void initOpenHelper(@NonNull Context context, @NonNull String dbName) {
        mHelper = getOpenHelper(context, dbName);
        openWritableDb();
    }

    /**
     * 只读方式打开数据库
     *
     * @throws SQLiteException
     */
    protected static void openReadableDb() throws SQLiteException {
        // Builds a new DaoMaster and a new session on each call; SQLiteOpenHelper returns its
        // already-open database, so only the session is new.
        daoSession = new DaoMaster(getReadableDatabase()).newSession();
    }

    /**
     * 打开 可写 数据库
     *
     * @throws SQLiteException
     */
    protected static void openWritableDb() throws SQLiteException {
        daoSession = new DaoMaster(getWritableDatabase()).newSession();
    }

    /**
     * Subclasses return their DAO from daoSession; it is called after each open, so the DAO comes
     * from the session just created.
     */
    protected abstract AbstractDao<M, K> getAbstractDao();

    @Override
    public void clearDaoSession() {
        // Only the session is dropped; the helper stays open, and the next data method creates a
        // new session.
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
    }

    /**
     * 根据实体删除数据
     */
    @Override
    public boolean delete(@NonNull M t) {
        // A null entity returns false without opening the database.
        if (null != t) {
            try {
                openWritableDb();
                getAbstractDao().delete(t);
                return true;
            } catch (SQLiteException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 删除全部数据
     */
    @Override
    public boolean deleteAll() {
        try {
            openWritableDb();
            getAbstractDao().deleteAll();
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    /**
     * 根据主键删除数据
     *
     * @param id 主键
     */
    @Override
    public boolean deleteByKey(K id) {
        try {
            // A key whose string form is empty is refused with false instead of reaching the DAO.
            if (!TextUtils.isEmpty(id.toString())) {
                openWritableDb();
                getAbstractDao().deleteByKey(id);
                return true;
            }
            return false;
        } catch (SQLiteException e) {
            return false;
        }
    }

    /**
     * 根据主键数组删除数据
     *
     * @param ids 主键数组
     */
    @Override
    public boolean deleteByKeyInTx(K... ids) {
        try {
            openWritableDb();
            // The keys are deleted in one transaction, so a SQLiteException partway through
            // removes none of them.
            getAbstractDao().deleteByKeyInTx(ids);
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    /**
     * 批量删除数据
     */
    @Override
    public boolean deleteList(List<M> t) {
        try {
            // A null or empty list returns false without touching the database; insertList,
            // insertOrReplaceList and updateList follow the same rule.
            if (t != null && t.size() != 0) {
                openWritableDb();
                getAbstractDao().deleteInTx(t);
                return true;
            }
            return false;
        } catch (SQLiteException e) {
            return false;
        }
    }

    /**
     * 删除数据库
     */
    @Override
    public boolean dropDatabase() {
        try {
            openWritableDb();
            // Drops each generated table with the IF EXISTS form and does not recreate them; any
            // exception, not only SQLiteException, gives false.
            DaoMaster.dropAllTables(new StandardDatabase(getWritableDatabase()), true);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 实体查询接口
     */
    @Override
    public QueryBuilder<M> getQueryBuilder() {
        // Read helpers like this one do not catch SQLiteException, so it reaches the caller.
        openReadableDb();
        return getAbstractDao().queryBuilder();
    }

    /**
     * 单个数据插入
     */
    @Override
    public boolean insert(@NonNull M t) {
        if (null != t) {
            try {
                openWritableDb();
                getAbstractDao().insert(t);
                return true;
            } catch (SQLiteException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 批量插入数据
     */
    @Override
    public boolean insertList(@NonNull List<M> t) {
        try {
            if (t != null && t.size() != 0) {
                openWritableDb();
                getAbstractDao().insertInTx(t);
                return true;
            }
            return false;
        } catch (SQLiteException e) {
            return false;
        }
    }

    /**
     * 建议使用此接口（如果已经存在就替换原来的)
     */
    @Override
    public boolean insertOrReplace(@NonNull M t) {
        if (null != t) {
            try {
                openWritableDb();
                // Uses INSERT OR REPLACE, so an entity whose key already exists overwrites that
                // row instead of failing.
                getAbstractDao().insertOrReplace(t);
                return true;
            } catch (SQLiteException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 批量插入更新数据
     */
    @Override
    public boolean insertOrReplaceList(@NonNull List<M> t) {
        try {
            if (t != null && t.size() != 0) {
                openWritableDb();
                // All entities go through one transaction, so a SQLiteException partway through
                // leaves none of them written.
                getAbstractDao().insertOrReplaceInTx(t);
                return true;
            }
            return false;
        } catch (SQLiteException e) {
            return false;
        }
    }

    /**
     * 查询所有数据
     */
    @Override
    public List<M> loadAll() {
        openReadableDb();
        return getAbstractDao().loadAll();
    }

    /**
     * 使用 SQL 语句查询数据
     */
    @Override
    public List<M> queryRaw(String where, String... selectionArg) {
        openReadableDb();
        // The where text is appended after the table's SELECT, for example "WHERE NAME = ?" with
        // one argument, and the ? placeholders bind selectionArg in order.
        return getAbstractDao().queryRaw(where, selectionArg);
    }

    /**
     * SQL 语句组合查询
     */
    public Query<M> queryRawCreate(String where, Object... selectionArg) {
        openReadableDb();
        // Returns a reusable Query instead of results; the SQL runs only when the caller lists it.
        return getAbstractDao().queryRawCreate(where, selectionArg);
    }

    /**
     * SQL 语句组合查询
     */
    public Query<M> queryRawCreateListArgs(String where, Collection<Object> selectionArg) {
        openReadableDb();
        return getAbstractDao().queryRawCreateListArgs(where, selectionArg);
    }

    /**
     * 对从数据库中获取的对象进行刷新
     */
    @Override
    public boolean refresh(@NonNull M t) {
        if (null != t) {
            try {
                openWritableDb();
                // Reloads the entity's fields from its row by key, which overwrites any unsaved
                // changes held in memory.
                getAbstractDao().refresh(t);
                return true;
            } catch (SQLiteException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 在事务中执行
     */
    @Override
    public boolean runInTx(Runnable runnable) {
        try {
            openWritableDb();
            // false when a SQLiteException rolled the transaction back
            daoSession.runInTx(runnable);
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    /**
     * 根据 主键 id 进行数据查询
     */
    @Override
    public M selectByPrimaryKey(@NonNull K key) {
        try {
            openReadableDb();
            // load returns null when no row has the key, so null covers both a missing row and a
            // SQLiteException.
            return getAbstractDao().load(key);
        } catch (SQLiteException e) {
            return null;
        }
    }

    /**
     * 更新单个数据
     */
    @Override
    public boolean update(@NonNull M t) {
        if (null != t) {
            try {
                openWritableDb();
                // Writes the entity's columns to the row that matches its primary key.
                getAbstractDao().update(t);
                return true;
            } catch (SQLiteException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 批量更新数据
     */
    @Override
    public boolean updateInTx(M... t) {
        // Only a null array is refused; an empty varargs array still opens the database and
        // returns true.
        if (t != null) {
            try {
                openWritableDb();
                getAbstractDao().updateInTx(t);
                return true;
            } catch (SQLiteException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 批量更新数据
     */
    @Override
    public boolean updateList(List<M> m) {
        try {
            if (m != null && m.size() != 0) {
                openWritableDb();
                getAbstractDao().updateInTx(m);
                return true;
            }
            return false;
        } catch (SQLiteException e) {
            return false;
        }
    }
}
