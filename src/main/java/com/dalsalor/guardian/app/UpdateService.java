package com.dalsalor.guardian.app;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

import zlc.season.rxdownload2.entity.DownloadBean;

/**
 * The optional app update (MainActivity's update dialog): downloads the APK at the "url" extra in the
 * background and then opens the installer, as MainActivity does for a forced update. An IntentService, so it
 * stops itself when done.
 */
public class UpdateService extends IntentService {
    private static final String TAG = "UpdateService";

    public UpdateService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        DownloadBean mission = new DownloadBean();
        mission.setUrl(url);
        mission.setExtra1("0");
        try {
            // Waits on the IntentService worker thread until the download ends. A download error
            // arrives here as a RuntimeException.
            GuardianApplication.getDownloader().download(mission).ignoreElements().blockingAwait();
        } catch (RuntimeException e) {
            Log.w(TAG, "update download failed: " + url, e);
            return;
        }
        // Null when no file is on disk. The toast is posted to the main looper because this runs
        // on a worker thread.
        File[] files = GuardianApplication.getDownloader().getRealFiles(url);
        if (files == null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(getApplicationContext(), "File not exists", Toast.LENGTH_SHORT).show());
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        // Required when starting an activity from a Service.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(this, "com.dalsalor.guardian.fileProvider", files[0]);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            install.setDataAndType(Uri.fromFile(files[0]), "application/vnd.android.package-archive");
        }
        startActivity(install);
    }
}
