/*
 * Tests the registration screen, which is built fresh before each test by open(). fill() types the
 * phone, password and code, and sendCode() taps the send-code view, which doubles as the countdown
 * button. The tests cover the countdown and its red number, a registration using the code the
 * server sent, the local and server refusals, and answers that arrive after the screen is
 * destroyed.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsalor.guardian.JobTest;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.presenter.UserRegisterPresenter;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The registration screen, started directly (LoginActivity's link opens it). */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends JobTest {

    private ActivityController<RegisterActivity> controller;
    private RegisterActivity a;

    /**
     * Runs before every test, so a always refers to a newly set-up screen.
     */
    @Before
    public void open() {
        controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        a = controller.get();
    }

    private void fill(String phone, String pwd, String code) {
        ((EditText) a.findViewById(R.id.vertify_tel_et)).setText(phone);
        ((EditText) a.findViewById(R.id.password_verify_et)).setText(pwd);
        ((EditText) a.findViewById(R.id.vertify_code_et)).setText(code);
    }

    /**
     * Clears password and code while setting the phone, then taps the view that both sends the
     * code and shows the countdown.
     */
    private void sendCode(String phone) {
        fill(phone, "", "");
        tap(a, R.id.vertify_input_tv);
    }

    /** A code for a new phone; the button counts down 120 s (the number red), then offers a new code. */
    @Test
    public void codeCountdown() {
        sendCode("13912340042");
        waitFor(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        TextView button = a.findViewById(R.id.vertify_input_tv);
        assertEquals("120秒后可重新发送", button.getText().toString());
        // Looks for colour spans over the first three characters, the digits 120. The first span
        // must be red and end at index 3, so exactly the number is coloured.
        ForegroundColorSpan[] red = ((Spanned) button.getText()).getSpans(0, 3, ForegroundColorSpan.class);
        assertEquals(Color.RED, red[0].getForegroundColor());
        assertEquals(3, ((Spanned) button.getText()).getSpanEnd(red[0]));
        assertFalse(button.isClickable());
        // Advancing 121 s, one more than the countdown, lets it run out before the text and
        // clickability are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals("重新获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }

    /** Phone, channel, password and the code sent register the phone; the screen closes. */
    @Test
    public void register() {
        sendCode("13912340043");
        // The server keeps the last code it sent to each phone, and the test reads that code back
        // to type it in.
        waitFor(() -> server.lastCode("13912340043") != null);
        fill("13912340043", "abc123", server.lastCode("13912340043"));
        tap(a, R.id.vertify_register_btn);
        waitFor(a::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
    }

    /** The code's own checks (channel, code) and the server's refusals, shown as its data text. */
    @Test
    public void checksAndRefusals() {
        fill("13912340044", "abc123", "");
        tap(a, R.id.vertify_register_btn);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // Calls the presenter directly with an empty second argument. The refusal is read at once,
        // so it comes before any request.
        new UserRegisterPresenter(null, a, null, null, null, null).register("13912340044", "", "abc123", "1");
        assertEquals("非法包体", ShadowToast.getTextOfLatestToast());
        // This phone is the one the login test logs in with, so the server refuses to send it a
        // code.
        sendCode("13800138000");
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        fill("13912340044", "abc123", "000000");
        tap(a, R.id.vertify_register_btn);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    /** Leaving while the code and the registration are on their way: their answers reach no screen. */
    @Test
    public void answersAfterLeavingAreDropped() {
        fill("13912340045", "abc123", "123456");
        a.findViewById(R.id.vertify_input_tv).performClick();
        a.findViewById(R.id.vertify_register_btn).performClick();
        // Destroys the screen while both the code request and the registration are outstanding.
        // runFor(1000) then lets their answers arrive, and the test expects nothing to fail when
        // they do.
        controller.destroy();
        runFor(1000);
    }
}
