package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lets the page draw under a transparent status bar; layouts keep their content below it with
 * fitsSystemWindows. The three names are the ones the screens call; they do the same thing.
 */
public class StatusBarUtils {

    /** Home screen. */
    public static void setup(Activity activity) {
        // Same as setTranslucent.
        setTranslucent(activity);
    }

    /** Pages with a title bar. */
    public static void setStatusBar(Activity activity) {
        setTranslucent(activity);
    }

    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 21
            // Translucent flags must be cleared first, because they override setStatusBarColor.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // LAYOUT_FULLSCREEN lays the content out under the status bar. LAYOUT_STABLE keeps the
            // insets the same when bars hide or show.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // setStatusBarColor has no effect unless the window draws the system bar backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Below API 21 there is no status bar color API, so the window is only extended under
            // the system bars.
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            // Lets the window extend past the screen decorations. The status bar keeps the
            // system's own color.
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }
}
