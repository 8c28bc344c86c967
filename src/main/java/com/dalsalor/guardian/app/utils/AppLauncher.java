/*
 * Starts another installed app by package name: it confirms the package exists, asks the package
 * manager for that package's launcher activities, and starts the first one in a new task,
 * returning whether anything was started.
 */
package com.dalsalor.guardian.app.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class AppLauncher {

    private final static String TAG = AppLauncher.class.getName();

    /**
     * 通过包名启动该应用的启动页
     *
     * @return 是否已启动
     */
    public static boolean launchApp(Context context, String pkgName) {

        PackageManager manager = context.getPackageManager();
        PackageInfo pi = null;
        try {
            // A missing package throws NameNotFoundException, which is printed and leaves pi null,
            // so the method returns false.
            pi = manager.getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (pi == null)
            return false;

        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(pi.packageName);
        List<ResolveInfo> apps = manager.queryIntentActivities(resolveIntent, 0);

        // When a package declares several launcher activities, only the first one returned is
        // used; if there are none, the result is false.
        ResolveInfo ri = apps.isEmpty() ? null : apps.iterator().next();
        if (ri != null) {
            String packageName = ri.activityInfo.packageName;
            String className = ri.activityInfo.name;

            Intent intent = new Intent(Intent.ACTION_MAIN);//"android.intent.action.MAIN"
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            ComponentName cn = new ComponentName(packageName, className);

            intent.setComponent(cn);

            // NEW_TASK is required when the context is not an Activity, such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
