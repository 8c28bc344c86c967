// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions). Written from this app's callers.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Answers from the permissions already granted. A permission that is missing cannot be asked for and
 * answered within the call, so the answer is false; the system dialog is still opened for the missing
 * ones, so that the next attempt can succeed once the user has granted them.
 */
public class RxPermissions {
    private static final int REQUEST_CODE = 0x5242;
    private final Activity activity;

    /** The activity may be null (no current activity); then nothing counts as granted. */
    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits once, on the subscribing thread: true when every permission is granted, else false. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            if (activity == null) {
                return false;
            }
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return true;
            }
            if (Build.VERSION.SDK_INT >= 23 && !activity.isFinishing()) {
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
            }
            // Missing permissions give false at once here; RxPermissions emits the user's answer
            // after the dialog.
            return false;
        });
    }
}
