package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.dalsalor.guardian.JobTest;
import com.dalsalor.guardian.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The password-reset screen, started directly (LoginActivity's link opens it). */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest extends JobTest {

    private static final String PHONE = "13800138000"; // the seeded user

    private ForgetPwdActivity a;

    @Before
    public void open() {
        // A fresh screen for each test. The server is shared, so the codes it sent earlier are
        // still there.
        a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
    }

    private void fill(String phone, String pwd, String code) {
        ((EditText) a.findViewById(R.id.reset_tel_et)).setText(phone);
        ((EditText) a.findViewById(R.id.password_reset_et)).setText(pwd);
        ((EditText) a.findViewById(R.id.reset_code_et)).setText(code);
    }

    private void sendCode() {
        // Only the phone is filled; sending a code needs nothing else.
        fill(PHONE, "", "");
        tap(a, R.id.reset_input_tv);
        // The request is asynchronous, so the test waits for its toast rather than reading it at
        // once.
        waitFor(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A reset code for a registered phone starts the 120 s countdown; phone, code and the encrypted new
     * password reach the server's own fields (it checks the code against the phone and refuses an empty password);
     * the screen closes.
     */
    @Test
    public void codeThenReset() {
        sendCode();
        assertEquals("120秒后可重新发送", ((TextView) a.findViewById(R.id.reset_input_tv)).getText().toString());
        // The code the server last sent to this phone; any other code is refused.
        fill(PHONE, "abc1234", server.lastCode(PHONE));
        tap(a, R.id.reset_forgetpwd_tv);
        waitFor(a::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
    }

    /** An empty code stops before the request; a wrong code is refused by the server. */
    @Test
    public void checksAndRefusal() {
        fill(PHONE, "abc1234", "");
        tap(a, R.id.reset_forgetpwd_tv);
        // There is no wait here: an empty code is refused within the tap itself, before any
        // request.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        sendCode();
        fill(PHONE, "abc1234", "000000"); // not the code sent
        tap(a, R.id.reset_forgetpwd_tv);
        // The refusal comes from the server's answer, so the test waits for it.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }
}
