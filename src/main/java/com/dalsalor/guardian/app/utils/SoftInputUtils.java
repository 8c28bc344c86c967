/*
 * Hides the soft keyboard for an Activity on its UI thread; the context passed in must be an
 * Activity or the cast throws ClassCastException.
 */
package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class SoftInputUtils {

    public static int defaultMode=-1;
    public static int defaultFlags=-1;
    public static void hideSoftInput(final Context context){
        final Activity activity = (Activity) context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputMethodManager manager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Nothing happens when no view has focus.
                if (activity.getCurrentFocus() != null) {
                    manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Setting the hidden state keeps the keyboard from reopening when the window
                    // regains focus.
                    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
            }
        });
    }
}
