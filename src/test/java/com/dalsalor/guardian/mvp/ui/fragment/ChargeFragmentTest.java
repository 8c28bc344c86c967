/*
 * Tests the charge fragment, placed in MainActivity's container under tag "2" using the instance
 * FragmentCache returns for position 2. Each test reads from that fragment's view: the search
 * results and recent download lists, Enter in the search field, and a row tap that opens
 * ChargeDetailActivity.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsalor.guardian.JobTest;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.FragmentCache;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The charge fragment (no tab) shown in MainActivity's container as FragmentCache creates it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class ChargeFragmentTest extends JobTest {
    private MainActivity main;
    private View root;

    @Before
    public void show() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow adds the fragment synchronously. Its view is then read back from the same
        // cached instance, which assumes getFragment(2) returns the fragment that was added.
        main.getSupportFragmentManager().beginTransaction()
                .add(R.id.container, FragmentCache.getInstance().getFragment(2), "2").commitNow();
        // Lets pending work, such as the list loads, run before the view is captured.
        waitFor(() -> true);
        root = FragmentCache.getInstance().getFragment(2).getView();
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.rcv_game_name)).getText().toString();
    }

    @Test
    public void listsSearchResultsAndRecentDownloads() {
        RecyclerView results = root.findViewById(R.id.rcv_search_result);
        RecyclerView recent = root.findViewById(R.id.rcv_recent_download);
        // Expects three search results and one recent download, checked by the first and last
        // names and the single recent name.
        assertEquals(3, results.getChildCount());
        assertEquals("圣墟", name(results, 0));
        assertEquals("修仙物语", name(results, 2));
        assertEquals(1, recent.getChildCount());
        assertEquals("圣墟", name(recent, 0));
    }

    @Test
    public void enterShowsTheTextAndHidesTheKeyboard() {
        EditText search = root.findViewById(R.id.charge_search);
        search.setText("圣墟");
        search.requestFocus();
        // The keyboard is shown first, so finding it hidden after Enter shows the fragment hid it.
        InputMethodManager imm = main.getSystemService(InputMethodManager.class);
        imm.showSoftInput(search, 0);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> true);
        assertEquals("圣墟", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void rowTapOpensChargeDetailWithTheSharedIconOnceASecond() {
        RecyclerView results = root.findViewById(R.id.rcv_search_result);
        results.getChildAt(1).performClick();
        // Row 1 starts ChargeDetailActivity for a result, and the request must carry options.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChargeDetailActivity.class.getName(), started.intent.getComponent().getClassName());
        assertNotNull(started.options);
        // A second tap straight after the first starts nothing, matching the once-a-second limit
        // in the test name.
        results.getChildAt(0).performClick();
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }
}
