// Stand-in for MVPArms (com.jess.arms): the snackbar half of the message helpers (no design library here,
// so the message is only logged; ToastUtils already shows it and starts the intent).
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class SnackbarUtils {
    private static final String TAG = "SnackbarUtils";

    private SnackbarUtils() {
    }

    public static void showSnackbar(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    /** Logs the start that ToastUtils.startActivity made: nothing is started a second time. */
    public static void logStart(Intent intent) {
        Log.d(TAG, "start " + intent);
    }

    /** The screen width in px. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
