/*
 * Tests GameInfoActivity under Robolectric against the server that JobTest provides: the detail
 * fields, the screenshot viewer, the comment link and the download popup whose rows
 * PlatformAdapter binds. Downloads go through GuardianApplication.getDownloader(), and the tests
 * check the AppMessage and SubPackage rows the screen and SubPackageService write. A
 * SubPackageService runs for every test, and any screen opened through open() is destroyed after
 * it. The work is asynchronous, so the tests wait on row labels, toasts, started activities or
 * table contents rather than on fixed delays.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalsalor.guardian.JobTest;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.SubPackageService;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.mvp.model.api.DownloadController;
import com.dalsalor.guardian.mvp.model.api.db.AppMessageManager;
import com.dalsalor.guardian.mvp.model.api.db.SubPackageManager;
import com.dalsalor.guardian.mvp.ui.adapter.PlatformAdapter;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;

import zlc.season.rxdownload2.entity.DownloadBean;
import zlc.season.rxdownload2.entity.DownloadEvent;
import zlc.season.rxdownload2.entity.DownloadStatus;

/** The game detail screen, its download popup and the sub-package polling. */
@RunWith(RobolectricTestRunner.class)
public class GameInfoActivityTest extends JobTest {
    /**
     * Used to build intents and, through its shadow, to read the popups and activity starts the
     * screen makes.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by open, and destroyed in tearDown when set; a test that opens a second screen
     * destroys the first itself, as noDetailShowsNoData does.
     */
    private ActivityController<GameInfoActivity> controller;
    private ServiceController<SubPackageService> service;

    @Before
    public void setUp() {
        // create and startCommand run the service's onCreate and onStartCommand, so it is running
        // before any screen asks for a sub-package.
        service = Robolectric.buildService(SubPackageService.class).create().startCommand(0, 0);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        service.destroy();
    }

    /**
     * Every screen gets "名" as gameName, which detailScreenshotAndComment later expects to be
     * passed on to CommentActivity.
     */
    private GameInfoActivity open(String gameId) {
        controller = Robolectric.buildActivity(GameInfoActivity.class, new Intent(app, GameInfoActivity.class)
                .putExtra("gameId", gameId).putExtra("gameName", "名")).setup();
        return controller.get();
    }

    /** Taps btn_download and returns the popup's rows once they are bound. */
    private RecyclerView popup(GameInfoActivity a, int rows) {
        // Keeps the popup from any earlier tap, so the wait below ends only on a new popup, not on
        // one left from before.
        PopupWindow old = shadowOf(app).getLatestPopupWindow();
        a.findViewById(R.id.btn_download).performClick();
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != old);
        RecyclerView list = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rcv_popup);
        // Rows are laid out after the popup shows, so the test waits until exactly the expected
        // number of children exist before reading them.
        waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    private static TextView button(RecyclerView list, int row) {
        // The label on this button is the text DownloadController sets for the row's current
        // download state.
        return list.getChildAt(row).findViewById(R.id.btn_item_download);
    }

    @Test
    public void detailScreenshotAndComment() {
        GameInfoActivity a = open("1");
        TextView name = a.findViewById(R.id.tv_game_name);
        waitFor(() -> name.getText().toString().equals("仙剑奇侠传"));
        assertEquals("8.5折", ((TextView) a.findViewById(R.id.tv_game_profit)).getText().toString());
        // One assert covers type, size and version by joining them with spaces; the size is shown
        // in raw bytes, 3145728 being 3 × 1024 × 1024.
        assertEquals("角色扮演 3145728 v 1.2.0", ((TextView) a.findViewById(R.id.tv_game_type)).getText() + " "
                + ((TextView) a.findViewById(R.id.tv_game_size)).getText() + " "
                + ((TextView) a.findViewById(R.id.tv_game_material)).getText());
        assertTrue(((com.dalsalor.guardian.mvp.ui.widget.CollapsibleView) a.findViewById(R.id.expandable_text))
                .getText().toString().startsWith("仙剑奇侠传正版授权手游"));
        // platformMap is private and read by reflection; three entries show the platform list has
        // arrived.
        waitFor(() -> ((Map<?, ?>) ReflectionHelpers.getField(a, "platformMap")).size() == 3);

        AdapterView<?> shots = a.findViewById(R.id.horizontal_layout);
        assertEquals(3, shots.getAdapter().getCount());
        // Position 1 is the second of three shots, so the viewer built from the started intent
        // shows "2/3".
        shots.performItemClick(null, 1, 1);
        Intent big = started(ViewBigImageActivity.class);
        assertEquals(3, big.getStringArrayListExtra("imageuri").size());
        ViewBigImageActivity viewer = Robolectric.buildActivity(ViewBigImageActivity.class, big).setup().get();
        assertEquals("2/3", ((TextView) viewer.findViewById(R.id.big_image_index)).getText().toString());

        a.findViewById(R.id.btn_comment).performClick();
        assertEquals("名", started(CommentActivity.class).getStringExtra("gameName"));
    }

    @Test
    public void noDetailShowsNoData() {   // error paths: a game the server lacks, a device that is offline
        open("99");
        waitFor(() -> "暂无资料".equals(ShadowToast.getTextOfLatestToast()));
        // Cleared so that the second wait matches a toast from the reopened screen, not the one
        // already shown.
        ShadowToast.reset();
        controller.destroy();
        // Swaps the repositoryManager field of the app component for an offline one, so the screen
        // opened next fails both its requests.
        ReflectionHelpers.setField(((App) app).getAppComponent(), "repositoryManager", offline());
        open("1");   // the detail and the platform list both fail
        waitFor(() -> "暂无资料".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void downloadInstallAndRecord() throws Exception {   // with listen_download_finish
        GameInfoActivity a = open("2");
        RecyclerView rows = popup(a, 2);
        assertEquals("下载", button(rows, 0).getText().toString());
        button(rows, 0).performClick();
        // The first tap starts MyDownloadActivity and hides the popup, which is checked just
        // below.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        started(MyDownloadActivity.class);
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());

        String url = server.baseUrl() + "files/game_102.apk";
        AppMessageManager messages = new AppMessageManager();
        waitFor(() -> !messages.loadAll().isEmpty());
        assertEquals(url, messages.loadAll().get(0).getUrl());
        // The stored file path points at the whole downloaded file: 2621440 bytes, or 2.5 ×
        // 1048576.
        assertEquals("2621440", "" + new File(messages.loadAll().get(0).getFilePath()).length());

        Thread.sleep(1100);   // btn_download drops a second tap within 1 s
        RecyclerView again = popup(a, 2);
        PackageInfo apk = new PackageInfo();   // the served file is no real APK: its package as Android would read it
        apk.packageName = "com.game.demo";
        apk.applicationInfo = new ApplicationInfo();
        apk.applicationInfo.packageName = apk.packageName;
        // Registered for the record's own file path, so the row can read a package from the file
        // it downloaded.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(messages.loadAll().get(0).getFilePath(), apk);
        controller.pause().resume();   // the shown rows are bound again
        waitFor(() -> "安装".equals(button(again, 0).getText().toString()));
        button(again, 0).performClick();
        assertInstall(shadowOf(app).getNextStartedActivity());
    }

    /** A row bound to another package follows only that one; a refused permission starts nothing. */
    @Test
    public void rowsFollowTheirPackageAndRefusalStartsNothing() {
        GameInfoActivity a = open("7");
        RecyclerView rows = popup(a, 3);
        ((PlatformAdapter) rows.getAdapter()).onBindViewHolder((BaseHolder) rows.getChildViewHolder(rows.getChildAt(0)), 1);
        DownloadBean first = new DownloadBean();   // the package the row showed before, started and paused
        first.setUrl(server.baseUrl() + "files/game_107.apk");
        Observable.just(true).compose(GuardianApplication.getDownloader().transformService(first)).subscribe();
        GuardianApplication.getDownloader().pauseServiceDownload(first.getUrl()).subscribe();
        waitFor(() -> true);
        assertEquals("下载", button(rows, 0).getText().toString());

        // With write access to storage refused, the tap must leave the row's label as it was.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        button(rows, 0).performClick();
        waitFor(() -> true);
        assertEquals("下载", button(rows, 0).getText().toString());
    }

    /** A finished package shown before the platform list came is recorded with the row's platform name. */
    @Test
    public void finishedPackageShownBeforePlatformsCameIsRecorded() {
        PackageInfo apk = new PackageInfo();
        apk.packageName = "com.game.kings";
        apk.applicationInfo = new ApplicationInfo();
        apk.applicationInfo.packageName = apk.packageName;
        // The path is the download directory plus the saveName set below, so the finished file
        // gets this package info.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(new File(AppConstants.downloadDir, "王者荣耀_1.apk").getPath(), apk);
        DownloadBean bean = new DownloadBean();
        bean.setUrl(server.baseUrl() + "files/game_103.apk");
        bean.setSaveName("王者荣耀_1.apk");
        Observable.just(true).compose(GuardianApplication.getDownloader().transformService(bean)).subscribe();
        // The download is complete before the screen opens, so the row shows a finished package at
        // once.
        waitFor(() -> completed(bean.getUrl()));

        GameInfoActivity a = open("3");
        Map<?, ?> platforms = ReflectionHelpers.getField(a, "platformMap");
        waitFor(() -> platforms.size() == 3);
        // Emptying platformMap after it filled means the popup binds with no platform names known,
        // so the record has to take "官方服" from the row itself.
        platforms.clear();
        popup(a, 2);
        AppMessageManager messages = new AppMessageManager();
        waitFor(() -> !messages.loadAll().isEmpty());
        assertEquals("官方服 com.game.kings", messages.loadAll().get(0).getPlatfromName() + " " + messages.loadAll().get(0).getPackageName());
    }

    @Test
    public void subPackageRequestedOnceAndPolled() {
        GameInfoActivity a = open("8");
        RecyclerView rows = popup(a, 1);
        button(rows, 0).performClick();
        // The label changes at once on the tap, before any answer to the sub-package request.
        assertEquals("下载中", button(rows, 0).getText().toString());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shadowOf(app).peekNextStartedActivity() != null);
        started(MyDownloadActivity.class);
        // A second tap while the request is under way only shows a toast, which is why exactly one
        // SubPackage row is expected below.
        button(rows, 0).performClick();
        waitFor(() -> "正在下载，请前往我的下载查看".equals(ShadowToast.getTextOfLatestToast()));

        SubPackageManager subPackages = new SubPackageManager();
        assertEquals(1, subPackages.loadAll().size());
        // The row is stored without a download URL; the test then waits for the polling to fill
        // one ending in sub_208.apk.
        waitFor(() -> subPackages.loadAll().get(0).getDownload_url() != null
                && subPackages.loadAll().get(0).getDownload_url().endsWith("files/sub_208.apk"));
    }

    @Test
    public void controllerLabelsAndTaps() {   // DownloadController: event code -> row label and tap action
        TextView button = new TextView(app);
        DownloadController controller = new DownloadController(button);
        StringBuilder labels = new StringBuilder(), taps = new StringBuilder();
        DownloadController.Callback callback = new DownloadController.Callback() {
            public void startDownload() { taps.append('s'); }
            public void pauseDownload() { taps.append('p'); }
            public void open() { taps.append('o'); }
            public void install() { taps.append('i'); }
        };
        // Each code gets status 50 of 200 and one tap. In order the labels and taps are: 下载 and
        // start, 等待中 and pause, 25% (50 / 200) and pause, 继续 and start, 安装 and install, 继续 and
        // start, 打开 and open, then 重新下载 and start for both 9999 and 9997.
        for (int code : new int[]{9990, 9991, 9992, 9993, 9995, 9996, 9998, 9999, 9997}) {
            controller.setEvent(new DownloadEvent(code, new DownloadStatus(50, 200), null));
            labels.append(button.getText()).append(' ');
            controller.handleClick(callback);
        }
        assertEquals("下载 等待中 25% 继续 安装 继续 打开 重新下载 重新下载 ", labels.toString());
        assertEquals("sppsisoss", taps.toString());
    }

    @Test
    public void stoppedListenWritesNoRecord() {   // stop_listen_download_finish ends what listen_download_finish began
        DownloadBean bean = new DownloadBean();
        bean.setUrl(server.baseUrl() + "files/game_103.apk");
        EventBus.getDefault().post(bean, "listen_download_finish");
        // The stop is posted before the download starts, so the listening begun on the line above
        // has ended by the time the file completes.
        EventBus.getDefault().post(bean.getUrl(), "stop_listen_download_finish");
        Observable.just(true).compose(GuardianApplication.getDownloader().transformService(bean)).subscribe();
        waitFor(() -> completed(bean.getUrl()));
        // A further wait after completion gives any late record time to be written before the
        // count is checked.
        waitFor(() -> true);
        assertEquals(0, new AppMessageManager().loadAll().size());
    }
}
