package com.dalsalor.guardian.mvp.model.api.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalsalor.guardian.mvp.model.api.db.base.AbstractDatabaseManager;
import com.dalsalor.guardian.mvp.model.api.db.base.MyDBHelper;
import com.dalsalor.guardian.mvp.model.api.db.dao.AppMessageDao;
import com.dalsalor.guardian.mvp.model.api.db.dao.DaoMaster;
import com.dalsalor.guardian.mvp.model.api.db.dao.DaoSession;
import com.dalsalor.guardian.mvp.model.api.db.dao.SubPackageDao;
import com.dalsalor.guardian.mvp.model.entity.AppMessage;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The table managers on Robolectric's SQLite, used the way the screens use them. Every manager
 * call opens a new session, so what a test reads back comes from the table, not from a cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseManagersTest {

    @Before
    public void open() {
        // The helper opens on this test's application and is closed after each test, so no
        // connection outlives it.
        AbstractDatabaseManager.initOpenHelper(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        AbstractDatabaseManager.closeDbConnections();
    }

    private static SubPackage subPackage(String userid, String pfgameid, long time) {
        // The arguments are positional. The getters asserted below pin where gameId, platform
        // name, game name, the null download_url, the time and the icon land.
        return new SubPackage(null, "7", userid, "app", "5", "channel five", "2", "1", "c", "u",
                "九游", pfgameid, "game " + pfgameid, null, time, "http://x/icon.png");
    }

    /** PlatformHolder's duplicate check finds one row of four columns; the columns the jobs read come back in place. */
    @Test
    public void subPackageRoundTripAndDuplicateQuery() {
        SubPackageManager manager = new SubPackageManager();
        // The time has a millisecond part, 123, so a round trip that lost precision would show.
        assertTrue(manager.insert(subPackage("u1", "g1", 1500000000123L)));
        // Same user, other game: the four-column query must leave this row out.
        assertTrue(manager.insert(subPackage("u1", "g2", 2L)));

        List<SubPackage> found = manager.getQueryBuilder().where(SubPackageDao.Properties.Userid.eq("u1"),
                SubPackageDao.Properties.Channel.eq("5"),
                SubPackageDao.Properties.Platformid.eq("2"),
                SubPackageDao.Properties.Pfgameid.eq("g1")).list();
        assertEquals(1, found.size());
        SubPackage sp = found.get(0);
        assertEquals("7", sp.getGameId());
        assertEquals("九游", sp.getPlatformname());
        assertEquals("game g1", sp.getPfgamename());
        assertNull(sp.getDownload_url());
        assertEquals(1500000000123L, sp.getDownload_time());
        assertEquals("http://x/icon.png", sp.getIcon());

        // MyDownloadActivity's long-press delete, by the entity it loaded.
        assertTrue(manager.delete(sp));
        List<SubPackage> left = manager.loadAll();
        assertEquals(1, left.size());
        assertEquals("g2", left.get(0).getPfgameid());
    }

    /** The download-finished check: the url query finds the row written for that url only, its columns in place. */
    @Test
    public void appMessageFoundByUrl() {
        AppMessageManager manager = new AppMessageManager();
        AppMessage m = new AppMessage();
        m.setUrl("http://x/a.apk");
        m.setPlatformId("2");
        m.setPlatfromName("九游");
        m.setName("a.apk");
        m.setPackageName("com.example.a");
        m.setGameId("7");
        m.setFilePath("/sdcard/a.apk");
        assertTrue(manager.insert(m));
        List<AppMessage> found = manager.getQueryBuilder().where(AppMessageDao.Properties.Url.eq("http://x/a.apk")).list();
        assertEquals(1, found.size());
        m = found.get(0);
        assertEquals("2 九游 a.apk com.example.a 7 /sdcard/a.apk", String.join(" ", m.getPlatformId(), m.getPlatfromName(),
                m.getName(), m.getPackageName(), m.getGameId(), m.getFilePath()));
        // A URL with no row gives an empty list, not null.
        assertTrue(manager.getQueryBuilder().where(AppMessageDao.Properties.Url.eq("http://x/b.apk")).list().isEmpty());
    }

    /** PlatformPresenter.refreshPlatforms: the server's String id survives JSON and the table, and a refresh stores the list again. */
    @Test
    public void platformsFromJsonKeepServerIdAcrossRefresh() {
        String json = "{\"code\":0,\"data\":[{\"id\":\"1\",\"name\":\"官方服\",\"icon\":\"i1\"},"
                + "{\"id\":\"12\",\"name\":\"九游\",\"icon\":\"i2\"}]}";
        PlatformManager manager = new PlatformManager();
        for (int refresh = 0; refresh < 2; refresh++) {
            PlatformResult result = new Gson().fromJson(json, PlatformResult.class);
            // The list is deleted before each insert. After two rounds the table holds two rows,
            // not four, and they are still in the server's order.
            assertTrue(manager.deleteAll());
            assertTrue(manager.insertList(result.getData()));
        }
        List<Platform> all = manager.loadAll();
        assertEquals(2, all.size());
        assertEquals("12", all.get(1).getId());
    }

    /**
     * Why LoginPresenter deletes before it stores: the uid is the key, so a second insert of it fails. A transaction
     * that meets it reports the failure and keeps nothing of its work.
     */
    @Test
    public void userKeyedByUid() {
        UserManager manager = new UserManager();
        assertTrue(manager.insert(new UserDataBean("10001", "13800138000")));
        // A duplicate uid makes insert return false instead of throwing, and the first row is
        // kept.
        assertFalse(manager.insert(new UserDataBean("10001", "13900139000")));
        assertEquals("13800138000", manager.loadAll().get(0).getPhone());
        // The 10002 insert succeeds inside the transaction, yet it is rolled back with the failing
        // 10001 insert.
        assertFalse(manager.runInTx(() -> {
            manager.getAbstractDao().insert(new UserDataBean("10002", "13700137000"));
            manager.getAbstractDao().insert(new UserDataBean("10001", "13900139000"));
        }));
        assertEquals(1, manager.loadAll().size());
    }

    /** An upgrade drops the old tables and creates every table again. */
    @Test
    public void upgradeRecreatesTables() {
        // A database file of its own, so the drop leaves the managers' tables alone.
        MyDBHelper helper = new MyDBHelper(RuntimeEnvironment.getApplication(), "upgrade.db");
        Database db = helper.getWritableDb();
        DaoSession session = new DaoMaster(db).newSession();
        session.getUserDataBeanDao().insert(new UserDataBean("1", "13800138000"));

        // onUpgrade is called directly on the open database; the file's version never changes.
        helper.onUpgrade(db, 1, 2);

        // A new session, so the counts come from the tables and not from the old session's cache.
        DaoSession fresh = new DaoMaster(db).newSession();
        assertEquals(0, fresh.getUserDataBeanDao().count());
        assertEquals(0, fresh.getAppMessageDao().count());
        assertEquals(0, fresh.getDownloadGameDao().count());
        assertEquals(0, fresh.getPlatformDao().count());
        assertEquals(0, fresh.getSubPackageDao().count());
        helper.close();
    }
}
