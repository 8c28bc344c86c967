/*
 * Opens CommentActivity under Robolectric with a gameName extra, types into the comment box and
 * taps the title-bar submit, then reads toasts and whether the screen is finishing. open and
 * submit are shared by the cases; waitFor and runFor from JobTest give the request's answer time
 * to come back. The cases cover an accepted comment, leaving before the answer, the rules link,
 * fields refused before any request and a refusal from the server.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.dalsalor.guardian.JobTest;
import com.dalsalor.guardian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The comment screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest extends JobTest {

    /**
     * The extra is put even when gameName is null, which emptyNameOrTextIsRefusedBeforeSending
     * uses to reach the empty-name check.
     */
    private static CommentActivity open(String gameName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("gameName", gameName);
        return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
    }

    /**
     * tv_right_title is the submit control in the title bar, so every submit goes through the same
     * tap as a user's.
     */
    private static void submit(CommentActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_comment)).setText(text);
        tap(activity, R.id.tv_right_title);
    }

    @Test
    public void submitSendsCommentShowsAnswerAndCloses() {
        CommentActivity activity = open("仙剑奇侠传");
        activity.findViewById(R.id.rb_type_2).performClick();
        submit(activity, "很好玩");
        // Finishing is the sign of success here, so the wait ends only once the answer has been
        // handled; the toast is read after it.
        waitFor(activity::isFinishing);
        // The server names the game it filed the comment under: gameName and gameContent arrived as it reads them.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("感谢您的评论！《仙剑奇侠传》已收到 "));
    }

    /** Leaving while the comment is on its way: the answer reaches no screen. */
    @Test
    public void answerAfterLeavingIsDropped() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("gameName", "仙剑奇侠传");
        // Built by hand, not with open, because the test needs the controller to destroy the
        // screen right after the tap.
        ActivityController<CommentActivity> controller = Robolectric.buildActivity(CommentActivity.class, intent).setup();
        ((EditText) controller.get().findViewById(R.id.et_comment)).setText("很好玩");
        controller.get().findViewById(R.id.tv_right_title).performClick();
        // Destroyed while the request is still under way; runFor then lets the answer arrive, and
        // the test passes as long as nothing fails when it reaches a screen that is gone.
        controller.destroy();
        runFor(1000);
    }

    @Test
    public void rulesLinkOpensWebPageOfRules() {
        tap(open("仙剑奇侠传"), R.id.tv_regulation);
        // The tap only records the intent under Robolectric, so WebActivity is built here from the
        // intent it started.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started(WebActivity.class)).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        assertEquals("http://sitapi.example/public/reviewRules.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void emptyNameOrTextIsRefusedBeforeSending() {
        // Each refusal uses its own screen, so each toast is checked alone and neither screen has
        // had a successful submit before it.
        CommentActivity noName = open(null);
        submit(noName, "很好玩");
        assertEquals("游戏名不能为空", ShadowToast.getTextOfLatestToast());
        CommentActivity noText = open("仙剑奇侠传");
        submit(noText, "");
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // Neither screen may finish, which shows both checks stop before anything is sent.
        assertFalse(noName.isFinishing() || noText.isFinishing());
    }

    @Test
    public void refusalFromServerLeavesScreenOpenAndSilent() {
        CommentActivity activity = open("仙剑奇侠传");
        // Clears the toast from earlier work, so the null read at the end proves the refusal
        // showed no toast at all.
        ShadowToast.reset();
        submit(activity, "   "); // not empty here; the server trims it and answers code 1
        // There is no event to wait for when nothing should happen, so the test runs for a fixed
        // 1500 ms and then checks that the screen stayed open.
        runFor(1500);
        assertFalse(activity.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
