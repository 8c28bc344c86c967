/*
 * Holds global defaults: a version sentinel of -1, a placeholder image address, and a download
 * folder under external storage.
 */
package com.dalsalor.guardian.app.utils;

import android.os.Environment;

public class AppConstants {
    public static int defaultVersion = -1;
    public static String defaultImageUrl = "http://sdk.example//upfiles//image//1.jpg";

    public static final String downloadDir=
            Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/守游/download";
}
