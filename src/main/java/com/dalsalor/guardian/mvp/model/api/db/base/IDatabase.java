package com.dalsalor.guardian.mvp.model.api.db.base;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 数据库操作接口: what every table manager offers over its entity M with key type K.
 * Write methods return false when the database refuses the change.
 */
public interface IDatabase<M, K> {

    boolean insert(M m);

    boolean insertOrReplace(M m);

    /**
     * A whole list gets one result: true or false for the batch, not per row.
     */
    boolean insertList(List<M> mList);

    boolean insertOrReplaceList(List<M> mList);

    boolean delete(M m);

    boolean deleteByKey(K key);

    /**
     * Varargs, so it can be called with any number of keys, including none.
     */
    boolean deleteByKeyInTx(K... key);

    boolean deleteList(List<M> mList);

    boolean deleteAll();

    boolean update(M m);

    boolean updateInTx(M... m);

    boolean updateList(List<M> mList);

    M selectByPrimaryKey(K key);

    List<M> loadAll();

    boolean refresh(M m);

    /**
     * 清理缓存
     */
    void clearDaoSession();

    /**
     * Delete all tables and content from our database
     */
    boolean dropDatabase();

    /**
     * 事务
     */
    boolean runInTx(Runnable runnable);

    /**
     * For conditions the fixed methods cannot express; the caller builds and runs the query.
     */
    QueryBuilder<M> getQueryBuilder();

    /**
     * @param where        the part after the generated SELECT, with ? placeholders
     * @param selectionArg values for the placeholders, in order
     */
    List<M> queryRaw(String where, String... selectionArg);
}
