/*
 * Drives the login screen under Robolectric. Each test builds LoginActivity, types a phone and
 * password through login(), taps the login button, and then checks the latest toast, the users
 * stored through UserManager, or an EventBus post. In logIn this instance is registered with the
 * default EventBus, so onLogin records the posted user into posted. The test unregisters only
 * after both waits have passed. Local input checks are read straight after the tap, while server
 * answers are awaited with waitFor.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.dalsalor.guardian.JobTest;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.api.db.UserManager;
import com.dalsalor.guardian.mvp.model.entity.UserDataBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/** The log-in screen, started directly (nothing in the app opens it). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends JobTest {

    /**
     * Null until a "login_result_data" post reaches onLogin, so logIn can wait for it to become
     * non-null.
     */
    private UserDataBean posted;

    /**
     * Receives only while this instance is registered with the default EventBus, which logIn does
     * between register and unregister. The tag must equal the one the screen posts with.
     */
    @Subscriber(tag = "login_result_data")
    private void onLogin(UserDataBean user) {
        posted = user;
    }

    /**
     * Every call overwrites both fields before the tap, so a test can call it repeatedly with new
     * values without clearing anything.
     */
    private static void login(Activity a, String phone, String pwd) {
        ((EditText) a.findViewById(R.id.login_tel_et)).setText(phone);
        ((EditText) a.findViewById(R.id.login_pwd_et)).setText(pwd);
        tap(a, R.id.login_btn);
    }

    /** The seeded user logs in; it replaces the stored user, is posted, and the screen closes. */
    @Test
    public void logIn() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Seeds a different user first, so the later check of exactly one user, with uid "10001",
        // shows the login replaced the stored user rather than adding a second one.
        new UserManager().insert(new UserDataBean("999", "13900000000"));
        EventBus.getDefault().register(this);
        login(a, "13800138000", "abc123");
        // Both waits come before unregister, so the post can still reach onLogin while this
        // instance is subscribed.
        waitFor(a::isFinishing);
        waitFor(() -> posted != null);
        EventBus.getDefault().unregister(this);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        List<UserDataBean> users = new UserManager().loadAll();
        assertEquals(1, users.size());
        assertEquals("10001", users.get(0).getUid());
        assertEquals("13800138000", posted.getPhone());
    }

    /** The links open registration and reset; back closes. */
    @Test
    public void links() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(a, R.id.login_register_tv);
        started(RegisterActivity.class);
        tap(a, R.id.login_forgetpwd_tv);
        started(ForgetPwdActivity.class);
        tap(a, R.id.top_back_btn);
        assertTrue(a.isFinishing());
    }

    /** Phone and password checks stop before any request; a phone the server does not know is refused. */
    @Test
    public void checksAndRefusal() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The empty phone, the phone starting with 12 and the password containing a hyphen are
        // each checked with no wait. That only holds if these checks answer during the tap, before
        // any request is made.
        login(a, "", "abc123");
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
        login(a, "12800138000", "abc123");
        assertEquals("非法号码，请重新输入", ShadowToast.getTextOfLatestToast());
        login(a, "13800138000", "abc-12");
        assertEquals("密码只能是6-16位的字符、数字和下划线", ShadowToast.getTextOfLatestToast());
        // This phone passes the local checks, so its refusal comes back from the server
        // asynchronously and has to be awaited.
        login(a, "13911112222", "abc123");
        waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
