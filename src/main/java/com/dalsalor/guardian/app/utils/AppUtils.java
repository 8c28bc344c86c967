/*
 * Gives package and window helpers; the package lookups go through ContextHolder's application
 * context, so ContextHolder.init must run before any of them or they throw NullPointerException.
 */
package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.WindowManager;

public final class AppUtils {

    /**
     * 应用的版本号
     *
     * @return the app version code
     */
    public static int getAppVersionCode() {
        return getPackageVersionCode(ContextHolder.getContext().getPackageName());
    }

    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Exactly 1.0 means fully opaque and clears the dimming; any other alpha also dims what
        // lies behind the window.
        if (alpha == 1.0f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    public static boolean isAppInstalled(final String packageName) {
        // Counts a package as installed only if it has a launch intent, so an installed package
        // without a launcher activity reports false.
        return !isSpace(packageName) && LaunchIntentUtils.getLaunchIntent(packageName) != null;
    }

    public static int getPackageVersionCode(final String packageName) {
        // Returns -1 for a blank name or an unknown package, the same value as
        // AppConstants.defaultVersion.
        if (!isSpace(packageName)) {
            try {
                PackageManager pm = ContextHolder.getContext().getPackageManager();
                PackageInfo pi = pm.getPackageInfo(packageName, 0);
                return pi == null ? -1 : pi.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return -1;
        }
        return -1;
    }


    /**
     * True for null, empty or whitespace-only input; for example "  " is true and " a " is false.
     */
    private static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
