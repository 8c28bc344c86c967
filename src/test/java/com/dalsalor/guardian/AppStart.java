/*
 * Walks the app's start chain under Robolectric. start follows the launch intent and builds and
 * resumes each activity it names. Each screen is captured with show and paged through with
 * clickThroughPages, then the next started intent is taken, until one is MainActivity. It then
 * waits for a dialog and captures both. find and printTexts walk only the shown part of the view
 * tree.
 */
package com.dalsalor.guardian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalor.guardian.mvp.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the app under Robolectric as Android would (the launcher intent, then each
 * activity the app starts), prints what each screen shows and writes a PNG of it to target/screens. It stops by
 * itself once MainActivity shows its first answers from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends JobTest {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage names the manifest's launcher activity, so the chain starts
        // where a device would.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Ends at MainActivity, or when a screen starts nothing further and the intent is null.
        while (intent != null && !(activity instanceof MainActivity)) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives create, start, postCreate, resume and visible, so views exist before
            // waitFor idles the looper once.
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            waitFor(() -> true);
            if (!(activity instanceof MainActivity)) {
                show(activity.getWindow().getDecorView(), cls.getSimpleName());
                clickThroughPages(activity);
                // Takes the next intent the app started that has not yet been taken, or null when
                // there is none.
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        // A one-slot array lets the lambda below store the dialog it finds.
        Dialog[] dialog = new Dialog[1];
        // waitFor gives up after 30 seconds with an AssertionError, so a run that never shows the
        // dialog fails instead of hanging.
        waitFor(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null);
        show(activity.getWindow().getDecorView(), "MainActivity");
        show(dialog[0].getWindow().getDecorView(), "MainActivity-update-dialog");
    }

    /** First-start pages: page to the last one and press its button, as a user would. */
    private static void clickThroughPages(Activity activity) {
        ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        // Jumps straight to the last page without animation; for WelcomeActivity that selection
        // makes the start button visible, so find then sees it.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        waitFor(() -> true);
        View page = pager.getChildAt(pager.getChildCount() - 1);
        View button = find(activity.getWindow().getDecorView(), android.widget.Button.class);
        if (button != null) {
            button.performClick();
        } else if (page != null) {
            page.performClick();
        }
    }

    /**
     * Depth-first, parent before children, and the first match wins; isShown also requires every
     * ancestor to be visible.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void show(View root, String name) throws IOException {
        System.out.println("== " + name);
        printTexts(root);
        // A window not yet laid out has width 0, so it is measured 1080 wide with a height of at
        // most 1920, e.g. 1080 by 640 when its content is 640 tall.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            // At least 1 because Bitmap.createBitmap rejects a zero height.
            height = Math.max(root.getMeasuredHeight(), 1);
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory; a later run overwrites a PNG of the same
        // name.
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (" + png.getPath() + ")");
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        // Buttons are TextViews too, so their labels print as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
