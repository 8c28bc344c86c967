// Stand-in for MVPArms (com.jess.arms): toasts and activity starts without a Context of the caller's.
package com.jess.arms.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jess.arms.integration.AppManager;

public final class ToastUtils {
    private ToastUtils() {
    }

    /** Shows message as a short Toast through the Application (on the main thread). */
    public static void showToast(final String message) {
        final Application app = AppManager.getInstance().getApplication();
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Starts intent from the current activity, or from the Application as a new task. */
    public static void startActivity(Intent intent) {
        AppManager manager = AppManager.getInstance();
        Activity current = manager.getCurrentActivity();
        if (current != null) {
            current.startActivity(intent);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        manager.getApplication().startActivity(intent);
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
