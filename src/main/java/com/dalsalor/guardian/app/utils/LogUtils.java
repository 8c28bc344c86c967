/*
 * Wraps Android logging so every tag gets the prefix "shouyou-" and all output can be switched off
 * with one flag.
 */
package com.dalsalor.guardian.app.utils;

import android.util.Log;

public class LogUtils {

    /**
     * When false, every method here returns without logging.
     */
    private static boolean enabled = true;

    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d("shouyou-" + tag, message);
        }
    }

    /** Debug message without a tag of its own. */
    public static void debug(String message) {
        // An empty tag makes the logged tag just the bare prefix.
        debug("", message);
    }

    /** Same as {@link #debug(String, String)}. */
    public static void print(String tag, String message) {
        debug(tag, message);
    }

    public static void info(String tag, String message) {
        if (enabled) {
            Log.i("shouyou-" + tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (enabled) {
            Log.e("shouyou-" + tag, message);
        }
    }
}
