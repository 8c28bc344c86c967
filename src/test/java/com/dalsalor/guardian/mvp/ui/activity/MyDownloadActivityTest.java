/*
 * Tests the downloads screen with real downloads queued through the app's downloader, in the same
 * way the detail popup queues them. setUp starts SubPackageService and stores one pending
 * sub-package, which shows up in the second list. download() queues a game by its pfgameid and
 * either waits for it to finish or pauses it at once. list() builds the screen and waits for a row
 * count, and action() finds a row's button by game name. The tests then check the button texts,
 * install, resume, deletion and rebinding.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.guardian.JobTest;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.SubPackageService;
import com.dalsalor.guardian.mvp.model.api.db.AppMessageManager;
import com.dalsalor.guardian.mvp.model.api.db.SubPackageManager;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;
import com.dalsalor.guardian.mvp.ui.adapter.MyDownloadAdapter;

import io.reactivex.Observable;

import java.io.File;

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

import zlc.season.rxdownload2.entity.DownloadBean;

/** My downloads, with game downloads made as the detail popup makes them and a pending sub-package. */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadActivityTest extends JobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MyDownloadActivity> controller;
    /**
     * Created in setUp and destroyed in tearDown, so the service spans each whole test.
     */
    private ServiceController<SubPackageService> service;

    @Before
    public void setUp() {
        service = Robolectric.buildService(SubPackageService.class).create();
        SubPackage sp = new SubPackage();
        sp.setPfgamename("问道");
        sp.setPlatformname("九游");
        sp.setDownload_time(System.currentTimeMillis());
        // A single stored sub-package, read as row 0 of rcv_get_download_url by the tests.
        new SubPackageManager().insert(sp);
    }

    @After
    public void tearDown() {
        // controller is only set in list(), so every test has to call list() before it ends.
        controller.destroy();
        service.destroy();
    }

    /** Queues pfgameid's package as PlatformHolder does; waits for its file unless paused at once. */
    private String download(String pfgameid, String name, boolean pause) {
        DownloadBean bean = new DownloadBean();
        // The URL comes from pfgameid, e.g. "101" gives files/game_101.apk. The save name appends
        // _1.apk to the game name.
        bean.setUrl(server.baseUrl() + "files/game_" + pfgameid + ".apk");
        bean.setSaveName(name + "_1.apk");
        bean.setExtra1("1");
        bean.setExtra2("官方服");
        bean.setExtra3(name);
        bean.setExtra5("1");
        // just(true) supplies the trigger the transformer works on. Subscribing is what actually
        // queues the bean with the download service.
        Observable.just(true).compose(GuardianApplication.getDownloader().transformService(bean)).subscribe();
        if (pause) {
            // Pausing straight after queueing leaves the item paused, so its row offers resume.
            GuardianApplication.getDownloader().pauseServiceDownload(bean.getUrl()).subscribe();
        } else {
            waitFor(() -> completed(bean.getUrl()));
        }
        return bean.getUrl();
    }

    /**
     * Waits for the given number of rows so callers can read children without racing the load.
     */
    private RecyclerView list(int id, int rows) {
        controller = Robolectric.buildActivity(MyDownloadActivity.class).setup();
        RecyclerView list = controller.get().findViewById(id);
        waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    /** The row showing the game name, its action button's text. */
    private static TextView action(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_download_game_name)).getText().toString())) {
                return row.findViewById(R.id.recharge_pay_tv);
            }
        }
        // Returns null if no row shows that name, and callers dereference the result directly.
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsAndButtons() {
        download("102", "梦幻西游", false);
        String paused = download("101", "仙剑奇侠传", true);
        RecyclerView downloads = list(R.id.download_game_list_rcv, 2);
        // Both rows' labels settle asynchronously, so a single wait covers them together.
        waitFor(() -> "安装".equals(action(downloads, "梦幻西游").getText().toString())
                && "继续".equals(action(downloads, "仙剑奇侠传").getText().toString()));
        // The button's parent is used as the row, so its channel label can be read. That label is
        // the extra2 value set in download().
        View done = (View) action(downloads, "梦幻西游").getParent();
        assertEquals("官方服", text(done, R.id.tv_download_channel));
        RecyclerView subPackages = controller.get().findViewById(R.id.rcv_get_download_url);
        assertEquals("问道 九游", text(subPackages.getChildAt(0), R.id.tv_download_game_name) + " "
                + text(subPackages.getChildAt(0), R.id.tv_download_channel));

        action(downloads, "梦幻西游").performClick();
        assertInstall(shadowOf(app).getNextStartedActivity());

        // Resuming the paused row lets it finish and turn to install. One AppMessageManager record
        // with the paused URL is then expected.
        action(downloads, "仙剑奇侠传").performClick();
        waitFor(() -> "安装".equals(action(downloads, "仙剑奇侠传").getText().toString()));
        waitFor(() -> new AppMessageManager().loadAll().size() == 1);
        assertEquals(paused, new AppMessageManager().loadAll().get(0).getUrl());
    }

    /** A finished download whose file is gone offers a new download. */
    @Test
    public void finishedWithoutFileOffersRedownload() {
        String url = download("102", "梦幻西游", false);
        // getRealFiles gives the saved file first. Deleting it while the record stays finished is
        // what should make the row offer a new download.
        assertTrue(GuardianApplication.getDownloader().getRealFiles(url)[0].delete());
        RecyclerView downloads = list(R.id.download_game_list_rcv, 1);
        waitFor(() -> "重新下载".equals(action(downloads, "梦幻西游").getText().toString()));
    }

    /** A refused permission starts nothing; a row bound to another item follows only that one. */
    @Test
    public void refusalStartsNothingAndRowsFollowTheirItem() {
        download("102", "梦幻西游", false);
        download("101", "仙剑奇侠传", true);
        RecyclerView downloads = list(R.id.download_game_list_rcv, 2);
        TextView paused = action(downloads, "仙剑奇侠传");
        waitFor(() -> "继续".equals(paused.getText().toString()));
        // With write storage denied, the tap must start nothing. waitFor(() -> true) gives posted
        // work a chance to run before the label is checked.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        paused.performClick();
        waitFor(() -> true);
        assertEquals("继续", paused.getText().toString());

        // Rebinds the paused row's holder to the finished item's position, so that same TextView
        // must now follow the finished download.
        int done = downloads.getChildAdapterPosition((View) action(downloads, "梦幻西游").getParent());
        ((MyDownloadAdapter) downloads.getAdapter()).onBindViewHolder(
                (BaseViewHolder) downloads.getChildViewHolder((View) paused.getParent()), done);
        waitFor(() -> "安装".equals(paused.getText().toString()));
        // Fires events for the item the row used to show. The rebound row has to ignore them and
        // keep the install text.
        download("101", "仙剑奇侠传", true);   // events of the item the row showed before
        waitFor(() -> true);
        assertEquals("安装", paused.getText().toString());
    }

    @Test
    public void longPressDeletes() {
        String url = download("102", "梦幻西游", false);
        File file = GuardianApplication.getDownloader().getRealFiles(url)[0];
        RecyclerView downloads = list(R.id.download_game_list_rcv, 1);
        // Long press opens a dialog naming the game. Confirming must remove the row and the
        // download record, so getRealFiles returns null, and also delete the file.
        downloads.getChildAt(0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("梦幻西游", text(dialog.getWindow().getDecorView(), R.id.dialog_content_tv));
        dialog.findViewById(R.id.btn_update_ok).performClick();
        waitFor(() -> downloads.getChildCount() == 0);
        assertNull(GuardianApplication.getDownloader().getRealFiles(url));
        assertFalse(file.exists());

        RecyclerView subPackages = controller.get().findViewById(R.id.rcv_get_download_url);
        // The same long press and confirm on the sub-package row empties that list and
        // SubPackageManager.
        subPackages.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update_ok).performClick();
        waitFor(() -> subPackages.getChildCount() == 0);
        assertEquals(0, new SubPackageManager().loadAll().size());
    }
}
