/*
 * Covers the app's entry path and main screen. The splash leads to the welcome screen on first
 * start and straight to main afterwards. MainActivity's setup reads the channel into AppConstants,
 * starts SubPackageService, and asks the server for a version; a newer version produces a dialog,
 * fetched by serverDialog. forcedUpdate feeds a forced VersionResult to showVersion and starts its
 * download inside the dialog. The remaining tests cover UpdateService on its own, the tab
 * switching, and the double back press. controller holds the activity built by start() so that
 * @After can destroy it.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalsalor.guardian.JobTest;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.SubPackageService;
import com.dalsalor.guardian.app.UpdateService;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.security.Permission;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start and the main screen: channel, version check and update, sub-package service, tabs, back to leave. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends JobTest {

    /**
     * Path relative to server.baseUrl(). It is used both for the expected UpdateService URL and
     * for the forced download that succeeds.
     */
    private static final String APK = "files/guardian_1.1.0.apk";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by start() and destroyed in destroy(). It is left null by tests that never call start(),
     * and nulled by backTwiceLeaves once it has destroyed the activity itself.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    @After
    public void destroy() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * The version answer arrives after setup, so the dialog is awaited rather than read
     * immediately.
     */
    private static Dialog serverDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void splashOpensWelcomeOnFirstStartThenMain() {
        // started(WelcomeActivity.class) returns the intent the splash fired, and that intent is
        // used to build the welcome screen whose start button is clicked. The second splash launch
        // then opens MainActivity directly, so the first-start state must have been saved by that
        // click.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Robolectric.buildActivity(WelcomeActivity.class, started(WelcomeActivity.class)).setup().get()
                .findViewById(R.id.welcome_start_btn).performClick();
        started(MainActivity.class);
        Robolectric.buildActivity(SplashActivity.class).setup();
        started(MainActivity.class);
    }

    @Test
    public void channelIsReadFromMetaData() {
        // Reset to -1 first, so reading 1 afterwards can only come from this start reading the
        // meta-data.
        AppConstants.defaultVersion = -1;
        assertFalse(start().isFinishing());
        assertEquals(1, AppConstants.defaultVersion);
    }

    @Test
    public void sameVersionShowsNothing() {
        // Sets the installed versionCode to 2. With that value the test expects no dialog at all.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        // Trampoline runs io work on the calling thread, so the version request finishes inside
        // setup. The reset in finally restores normal schedulers even if start() throws.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline()); // the check answers within setup
        try {
            start();
        } finally {
            RxJavaPlugins.reset();
        }
        // Drains anything the result posted to the main thread before asserting that no dialog
        // exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The start asks the server for a newer version and starts the sub-package polling. */
    @Test
    public void newerServerVersionOffersOptionalUpdateThatStartsUpdateService() {
        start();
        // SubPackageService is the first service started, and the update service comes after it in
        // the queue.
        assertEquals(SubPackageService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Dialog dialog = serverDialog();
        TextView text = dialog.findViewById(R.id.dialog_content_tv);
        assertEquals("1. 新增游戏评论\n2. 下载支持断点续传\n3. 修复已知问题", text.getText().toString());
        // For the optional update, OK hands the full URL (baseUrl + APK) to UpdateService in the
        // "url" extra and dismisses the dialog.
        dialog.findViewById(R.id.btn_update_ok).performClick();
        Intent update = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), update.getComponent().getClassName());
        assertEquals(server.baseUrl() + APK, update.getStringExtra("url"));
        assertFalse(dialog.isShowing());
    }

    /** The update dialog for a forced update of that server file, its download started. */
    private Dialog forcedUpdate(String file) {
        MainActivity activity = start();
        serverDialog();
        // Builds a version with must "1" and passes it to showVersion directly, on top of the
        // dialog the server caused. The cancel button then has to read as the exit text.
        VersionResult.Version version = new VersionResult.Version();
        version.setMust("1");
        version.setDesc("必须更新");
        version.setDownurl(server.baseUrl() + file);
        VersionResult result = new VersionResult();
        result.setData(version);
        activity.showVersion(result);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("退出", ((Button) dialog.findViewById(R.id.btn_update_cancel)).getText().toString());
        // Starts the download inside the dialog. Callers follow its progress only through the OK
        // button's text and the progress bar.
        dialog.findViewById(R.id.btn_update_ok).performClick();
        return dialog;
    }

    @Test
    public void forcedUpdateDownloadsThenOffersInstall() {
        Dialog dialog = forcedUpdate(APK);
        Button ok = dialog.findViewById(R.id.btn_update_ok);
        // The OK text changes to install once the file is complete, and the bar reads 100. The
        // install intent is checked after that.
        waitFor(() -> ok.getText().toString().equals("安装"));
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.pb_update_bar)).getProgress());
        assertInstall(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void failedForcedUpdateCanBeTriedAgainOrLeft() {
        // The server does not serve this path, so the download fails. The OK button goes back to
        // its update text and stays clickable, and cancel stays shown, so the user can retry or
        // leave.
        Dialog dialog = forcedUpdate("files/missing.apk");
        Button ok = dialog.findViewById(R.id.btn_update_ok);
        waitFor(() -> ok.getText().toString().equals("立即更新"));
        assertTrue(ok.isClickable());
        assertTrue(dialog.findViewById(R.id.btn_update_cancel).isShown());
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateServiceDownloadsAndStartsInstaller() {
        Intent intent = new Intent(app, UpdateService.class).putExtra("url", server.baseUrl() + APK);
        // startCommand(0, 1) passes flags 0 and startId 1. The service then downloads on its own,
        // and the test peeks until an installer activity has been started.
        Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertInstall(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void tabsShowTheirFragment() {
        MainActivity activity = start();
        // The three arrays run in parallel: ll_game shows the fragment tagged "1", ll_user shows
        // "3", and ll_home shows "0". The loop ends on home.
        int[] tabs = {R.id.ll_game, R.id.ll_user, R.id.ll_home};
        int[] positions = {1, 3, 0};
        TextView[] texts = {activity.mTvGame, activity.mTvUser, activity.mTvHome};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Fragment transactions and selection changes run on the main looper, so it is idled
            // before checking.
            shadowOf(Looper.getMainLooper()).idle();
            for (int j = 0; j < tabs.length; j++) {
                Fragment f = activity.getSupportFragmentManager().findFragmentByTag(positions[j] + "");
                // For click i, only column j == i may be visible and selected. For example, at i =
                // 1 (ll_user) fragment "3" must be visible while "1" and "0" are hidden or absent.
                assertEquals(i == j, f != null && f.isVisible());
                assertEquals(i == j, texts[j].isSelected());
            }
        }
        // Checked after the last click, which was home. Only the home icon ends up enabled.
        assertTrue(activity.mIvHome.isEnabled());
        assertFalse(activity.mIvGame.isEnabled() || activity.mIvUser.isEnabled());
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity activity = start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only shows the warning toast and leaves the activity open.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        SecurityManager old = System.getSecurityManager();
        // The second press calls System.exit. This manager turns the exit into a SecurityException
        // carrying the status. checkPermission is left empty so that the swap and the later
        // restore are allowed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally, so an unexpected outcome cannot leave exits blocked for later
            // tests.
            System.setSecurityManager(old);
        }
        // The activity is already finishing when exit is called, so finish runs before the exit.
        assertTrue(activity.isFinishing());
        // Destroyed here and nulled so that @After does not destroy it a second time. After the
        // destroy, DummyActivity is expected as the next started activity.
        controller.destroy();
        controller = null;
        started(DummyActivity.class);
    }
}
