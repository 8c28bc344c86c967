/*
 * Returns the package manager's launch intent for a package, or null when it has none.
 */
package com.dalsalor.guardian.app.utils;

import android.content.Intent;

public final class LaunchIntentUtils {

    public static Intent getLaunchIntent(String packageName) {
        return ContextHolder.getContext().getPackageManager().getLaunchIntentForPackage(packageName);
    }
}
