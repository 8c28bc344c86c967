// Stand-in for MVPArms (com.jess.arms): keyboard helper (name as its caller uses it).
package com.jess.arms.e;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class c {
    private c() {
    }

    /** Hides the soft keyboard shown for view. */
    public static void a(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
