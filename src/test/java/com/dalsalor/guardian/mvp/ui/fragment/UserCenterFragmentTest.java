/*
 * Drives the user tab of MainActivity under Robolectric: openTab() taps the tab's button, finds
 * the fragment under tag "3", and the tests check what it shows by reading TextViews through the
 * activity. They cover the stored phone and its update through EventBus, the entries that are not
 * open, the download entry, and the service row that expands into phone and QQ contacts loaded
 * from the backend.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.JobTest;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.api.db.UserManager;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

/** The user tab inside MainActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest extends JobTest {

    /**
     * Robolectric's application, whose shadow records the activities started through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    /** Starts the app's main screen and taps the user tab. */
    private UserCenterFragment openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> true);
        main.findViewById(R.id.ll_user).performClick();
        // The tab click commits a fragment transaction that runs later; executing it now lets
        // findFragmentByTag find the fragment.
        main.getSupportFragmentManager().executePendingTransactions();
        return (UserCenterFragment) main.getSupportFragmentManager().findFragmentByTag("3");
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void tabShowsStoredPhoneAndLoginUpdatesIt() {
        // The store is cleared first so the one user inserted next is the phone the tab shows.
        new UserManager().deleteAll();
        new UserManager().insert(new UserDataBean("10001", "13800138000"));
        openTab();
        assertEquals("13800138000", text(R.id.user_username_tv));
        // A login result posted on the default EventBus under tag "login_result_data" replaces the
        // shown phone; the wait allows for delivery that is not immediate.
        EventBus.getDefault().post(new UserDataBean("10002", "13900139000"), "login_result_data");
        waitFor(() -> text(R.id.user_username_tv).equals("13900139000"));
    }

    @Test
    public void closedEntriesSayNotOpenAndMyDownloadsOpens() {
        openTab();
        for (int id : new int[] {R.id.user_icon_img, R.id.user_username_tv, R.id.user_message_lay, R.id.user_recharge_lay}) {
            // Reset on each pass so the assertion sees this tap's toast and not the one from the
            // previous entry.
            ShadowToast.reset();
            tap(main, id);
            assertEquals("功能未开放！", ShadowToast.getTextOfLatestToast());
        }
        tap(main, R.id.user_download_lay);
        started(MyDownloadActivity.class);
    }

    /** The loaded contacts expand under the service row; phone dials, QQ opens a chat or says QQ is missing. */
    @Test
    public void serviceRowExpandsContactsThatDialOrOpenQqThenCollapses() {
        openTab();
        // The contacts arrive after the tab opens; both rows are filled from the backend's service
        // data.
        waitFor(() -> text(R.id.service_qq_tv).equals("QQ  号码:800012345"));
        assertEquals("手机号码：400-800-1234", text(R.id.service_phone_tv));
        tap(main, R.id.user_service_lay);
        assertEquals(View.VISIBLE, main.findViewById(R.id.service_phone_lay).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.service_qq_lay).getVisibility());
        tap(main, R.id.service_phone_lay);
        // getNextStartedActivity takes the oldest recorded start off the queue, so each call sees
        // the intent of one tap.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        tap(main, R.id.service_qq_lay);
        Intent qq = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, qq.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", qq.getDataString());
        // With checking on, a start that no activity resolves throws ActivityNotFoundException;
        // nothing here handles the QQ link, so the next tap must show the install toast.
        shadowOf(app).checkActivities(true);
        tap(main, R.id.service_qq_lay);
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
        // A second tap on the service row collapses both contacts.
        tap(main, R.id.user_service_lay);
        assertEquals(View.GONE, main.findViewById(R.id.service_phone_lay).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.service_qq_lay).getVisibility());
    }

    @Test
    public void serviceRowBeforeContactsArriveSaysFailedAndStaysClosed() {
        UserCenterFragment tab = openTab();
        // The answer is posted to the main looper, which is not run here: the contacts are not known yet.
        tab.onViewClicked(main.findViewById(R.id.user_service_lay));
        // Without contacts the tap shows this toast and the contact rows stay hidden.
        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.service_phone_lay).getVisibility());
    }
}
