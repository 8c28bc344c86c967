/*
 * Drives ChargeDetailActivity under Robolectric and checks that each tap on a payment row moves
 * the selection to that row alone. ROWS lists the three rows' view ids in the order the test's
 * indexes use, and assertSelected compares every row's container, description and mark against one
 * chosen index.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dalsalor.guardian.JobTest;
import com.dalsalor.guardian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The payment-method picker; one method selected at a time, the first by default. */
@RunWith(RobolectricTestRunner.class)
public class ChargeDetailActivityTest extends JobTest {
    /**
     * One inner array per payment row: the tappable container, its description and its selection
     * mark, in that order; the row index here is the chosen index that assertSelected and the test
     * use.
     */
    private static final int[][] ROWS = {
            {R.id.rl_guardian, R.id.tv_guardian_desc, R.id.iv_guardian_select},
            {R.id.rl_zfb, R.id.tv_zfb_desc, R.id.iv_zfb_select},
            {R.id.rl_weixin, R.id.tv_weixin_desc, R.id.iv_weixin_select}};

    /**
     * Checks all rows, not only the chosen one, so a tap that leaves an earlier row selected
     * fails; the chosen container must be selected with both its views VISIBLE, and every other
     * row unselected with both views INVISIBLE, not GONE.
     */
    private static void assertSelected(ChargeDetailActivity activity, int chosen) {
        for (int i = 0; i < ROWS.length; i++) {
            int visibility = i == chosen ? View.VISIBLE : View.INVISIBLE;
            assertEquals(i == chosen, activity.findViewById(ROWS[i][0]).isSelected());
            assertEquals(visibility, activity.findViewById(ROWS[i][1]).getVisibility());
            assertEquals(visibility, activity.findViewById(ROWS[i][2]).getVisibility());
        }
    }

    @Test
    public void tapSelectsThatMethodOnly() {
        ChargeDetailActivity activity = Robolectric.buildActivity(ChargeDetailActivity.class).setup().get();
        assertSelected(activity, 0);
        // Going 2, 1, 0 leaves the default first row before returning to it, so every tap changes
        // the selection; after tapping index 2, rows 0 and 1 must both turn off.
        for (int chosen : new int[] {2, 1, 0}) {
            activity.findViewById(ROWS[chosen][0]).performClick();
            waitFor(() -> true);
            assertSelected(activity, chosen);
        }
    }
}
