/*
 * Runs as a started service with two jobs that share no state. A fixed-rate task on its own thread
 * pool fills in missing download URLs. Event-bus handlers on the main thread keep one status
 * subscription per URL in listened. onCreate registers with the bus, the first onStartCommand
 * starts polling, and onDestroy unregisters, disposes the open subscriptions and cancels polling.
 */
package com.dalsalor.guardian.app;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.ThreadPoolHelper;
import com.dalsalor.guardian.mvp.model.api.db.AppMessageManager;
import com.dalsalor.guardian.mvp.model.api.db.SubPackageManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.AppMessageDao;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AppMessage;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;
import com.jess.arms.base.App;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import zlc.season.rxdownload2.entity.DownloadBean;
import zlc.season.rxdownload2.entity.DownloadEvent;

/**
 * Polls for the sub-packages the user asked for (SubPackage rows without a download_url): every
 * {@link #PERIOD_SECONDS} s it asks the server for the game's download info, and when the matching package
 * (same pfgameid and platformid) has a URL it stores it on the row and posts the row on
 * "update_download_message" (MyDownloadActivity reloads). It also follows the downloads posted on
 * "listen_download_finish" until "stop_listen_download_finish" or completion, when it writes their AppMessage row.
 */
public class SubPackageService extends Service {
    private static final String TAG = "SubPackageService";
    /**
     * The first round runs one second after the first start command.
     */
    private static final long PERIOD_SECONDS = 10;

    private ThreadPoolHelper threadPool;
    /**
     * Non-null from the first onStartCommand until onDestroy; later start commands see it set and
     * do not schedule a second task.
     */
    private ScheduledFuture<?> polling;
    private final SubPackageManager subPackageManager = new SubPackageManager();
    /**
     * Keyed by download URL, with at most one subscription per URL because listen drops any
     * earlier one first.
     */
    private final Map<String, Disposable> listened = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "listen_download_finish")
    public void listen(final DownloadBean bean) {
        // Disposes an earlier subscription for the same URL first, so posting one download twice
        // leaves a single listener and put does not overwrite a live Disposable.
        stopListen(bean.getUrl());
        listened.put(bean.getUrl(), GuardianApplication.getDownloader().receiveDownloadStatus(bean.getUrl()).subscribe(event -> {
            // Only a COMPLETED event with real files goes on; any other status, or a completion
            // whose files come back null, is ignored and the subscription stays open.
            File[] files = event.getFlag() == DownloadEvent.COMPLETED ? GuardianApplication.getDownloader().getRealFiles(bean.getUrl()) : null;
            if (files == null) {
                return;
            }
            // Once the download is done, the subscription removes and disposes itself before the
            // write, so later events for this URL are not handled.
            stopListen(bean.getUrl());
            AppMessageManager messages = new AppMessageManager();
            // If a row for this URL already exists, an earlier completion was already recorded,
            // and nothing is inserted a second time.
            if (messages.getQueryBuilder().where(AppMessageDao.Properties.Url.eq(bean.getUrl())).list().isEmpty()) {
                // Reads the package name from the first real file. getPackageArchiveInfo returns
                // null when the file is not a parsable APK, and the row is then stored with a null
                // package name.
                PackageInfo info = getPackageManager().getPackageArchiveInfo(files[0].getAbsolutePath(),
                        PackageManager.GET_ACTIVITIES);
                AppMessage message = new AppMessage();
                message.setUrl(bean.getUrl());
                message.setPlatfromName(bean.getExtra2());
                message.setName(bean.getSaveName());
                message.setPackageName(info == null ? null : info.packageName);
                message.setGameId(bean.getExtra5());
                message.setFilePath(files[0].getAbsolutePath());
                messages.insert(message);
            }
        }));
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "stop_listen_download_finish")
    public void stopListen(String url) {
        // Called from the bus and from listen itself; the entry is removed as it is disposed, so
        // the map keeps no dead subscription.
        zlc.season.rxdownload2.function.Utils.dispose(listened.remove(url));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (polling == null) {
            // The pool and the task are created here, not in onCreate, so a service that is
            // created but never started does no polling.
            threadPool = new ThreadPoolHelper(2, 1);
            polling = threadPool.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    poll();
                }
            }, 1, PERIOD_SECONDS, TimeUnit.SECONDS);
        }
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // never read, so the null intent a restart may pass in is never touched.
        return START_STICKY;
    }

    /** One round; never throws, since a throwing task is not run again. */
    private void poll() {
        try {
            // The service is fetched from the app component on each round; the cast needs the
            // Application to implement App, as GuardianApplication does.
            CommonService service = ((App) getApplication()).getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class);
            for (SubPackage sp : subPackageManager.loadAll()) {
                // Rows that already have a URL are done, so each round sends one request per
                // pending row.
                if (!TextUtils.isEmpty(sp.getDownload_url())) {
                    continue;
                }
                // blockingFirst waits on this pool thread, so rows are asked about one at a time.
                // A failed request throws, ends the whole round, and the rows after it wait for
                // the next round.
                DownloadInfoResult result = service.getDownloadInfo(AppConstants.defaultVersion + "",
                        sp.getGameId(), sp.getPlatformid()).blockingFirst();
                if (result.getData() == null) {
                    continue;
                }
                for (DownloadInfoResult.DownloadInfo info : result.getData()) {
                    // A package matches only when both ids equal the row's and its URL is
                    // non-empty; TextUtils.equals counts two nulls as equal. The first match wins
                    // and the rest of the list is skipped.
                    if (TextUtils.equals(info.getPfgameid(), sp.getPfgameid())
                            && TextUtils.equals(info.getPlatformid(), sp.getPlatformid())
                            && !TextUtils.isEmpty(info.getDownload_url())) {
                        sp.setDownload_url(info.getDownload_url());
                        // The row is saved before the post, so a subscriber that reloads from the
                        // database already sees the URL.
                        subPackageManager.update(sp);
                        EventBus.getDefault().post(sp, "update_download_message");
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "sub-package poll failed", e);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Disposes every listener still waiting for a completion.
        for (Disposable d : listened.values()) {
            d.dispose();
        }
        if (polling != null) {
            // cancel(true) may interrupt a round that is in progress, for example one waiting in
            // blockingFirst; clearing polling lets a later start command schedule again.
            polling.cancel(true);
            threadPool.shutdown();
            polling = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
