/*
 * Keeps the application context in one static field so helpers can reach it without being passed a
 * context; init must be called before getContext, and a later init replaces the stored value.
 */
package com.dalsalor.guardian.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;

public final class ContextHolder {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static Context getContext() {
        if (appContext == null)
            throw new NullPointerException("u should init first");
        return appContext;
    }

    public static void init(@NonNull Context context) {
        appContext = context.getApplicationContext();
    }

}
