// Stand-in for MVPArms (com.jess.arms): keyboard helper (name as its caller uses it).
package com.jess.arms.e;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class c {
    private c() {
    }

    /** Hides the soft keyboard shown for view (or for the activity's focused view). */
    public static void a(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        View target = view != null ? view : activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && target != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }
}
