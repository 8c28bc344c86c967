/*
 * Shows one saved download as a list row and runs its state through the text of a single action
 * button. setData fills name, channel, time and icon from the stored record, copies the record
 * into a DownloadBean, sets a click handler that branches on the button's current text, and
 * subscribes to the downloader's status events for the record's url. Those events rewrite the
 * button text, so the label is both what the user sees and the state the next click reads. The
 * subscription's disposable is stored on the DownloadItem, not in this holder.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.DateUtils;
import com.dalsalor.guardian.app.utils.DiscountFormatter;
import com.dalsalor.guardian.mvp.model.api.db.AppMessageManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.AppMessageDao;
import com.dalsalor.guardian.mvp.model.entity.AppMessage;
import com.dalsalor.guardian.mvp.model.entity.DownloadItem;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.DateFormat;

import zlc.season.rxdownload2.entity.DownloadEvent;

public class MyDownloadHolder extends BaseHolder<DownloadItem> {

    @BindView(R.id.download_game_icon_img)
    ImageView mDownloadGameIconImg;
    @BindView(R.id.tv_download_game_name)
    TextView mTvDownloadGameName;
    @BindView(R.id.tv_download_time)
    TextView mTvDownloadTime;
    @BindView(R.id.tv_download_channel)
    TextView mTvDownloadChannel;
    @BindView(R.id.tv_download_size)
    TextView mTvDownloadSize;
    @BindView(R.id.download_item_progress_bar_id)
    ProgressBar mDownloadItemProgressBarId;
    @BindView(R.id.down_load_item_speed_tv)
    TextView mDownLoadItemSpeedTv;
    @BindView(R.id.recharge_pay_tv)
    TextView mRechargePayTv;
    @BindView(R.id.dowload_lay)
    RelativeLayout mDowloadLay;

    /**
     * Never assigned, so DateUtils formats the time with its default pattern.
     */
    private DateFormat dateFormat;

    /**
     * Taken from the application in the constructor; its app manager's current activity is used
     * for image loads, permission requests, the package manager and starting the installer.
     */
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;

    /**
     * Package name read from the finished archive in the COMPLETED branch; it stays null until
     * such an event finds a readable package.
     */
    private String packageName;

    private zlc.season.rxdownload2.entity.DownloadBean downloadInfo; //添加下载的信息，用于继续下载等操作
    /**
     * The item view's context; only its application context is used, for toasts.
     */
    private Context context;
    /**
     * Created per holder in the constructor; the status handler queries and inserts AppMessage
     * rows through it.
     */
    private AppMessageManager appMessageManager;

    @Override
    protected void onRelease() {
        super.onRelease();
    }

    @Override
    public void setData(DownloadItem data, int pos) {
        // The record's extras carry the row data: extra2 is the channel, extra3 the name and
        // extra4 the icon url, while extra1 and extra5 later go into the AppMessage as platform id
        // and game id.
        mTvDownloadChannel.setText(data.record.getExtra2());

        long time = data.record.getDate();
        mTvDownloadTime.setText(DateUtils.formatTime(time, dateFormat));
        mTvDownloadGameName.setText(data.record.getExtra3());
        // A null or empty icon url skips the load entirely, so the image view keeps whatever
        // drawable it already had.
        if (!TextUtils.isEmpty(data.record.getExtra4()))
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig.builder()
                    .url(data.record.getExtra4())
                    .placeholder(R.mipmap.ic_launcher_round)
                    .errorPic(R.mipmap.ic_launcher_round)
                    .cacheStrategy(3)
                    .imageView(mDownloadGameIconImg)
                    .build());
        // A fresh DownloadBean is built on each bind from the record's save name, url and five
        // extras; every start request in the click handler passes this object to transformService.
        downloadInfo = new zlc.season.rxdownload2.entity.DownloadBean();
        downloadInfo.setSaveName(data.record.getSaveName());
        downloadInfo.setUrl(data.record.getUrl());
        downloadInfo.setExtra1(data.record.getExtra1());
        downloadInfo.setExtra2(data.record.getExtra2());
        downloadInfo.setExtra3(data.record.getExtra3());
        downloadInfo.setExtra4(data.record.getExtra4());
        downloadInfo.setExtra5(data.record.getExtra5());

        // Setting a new listener replaces the one from an earlier bind, so a recycled row's clicks
        // use this bind's data and downloadInfo.
        mRechargePayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch below matches one exact label, so changing a label string elsewhere
                // changes which branch runs. Labels not listed here, such as "等待中" (waiting), make
                // a click do nothing.
                String type = mRechargePayTv.getText().toString();
                // "继续" (continue) is the label for a PAUSED event; resuming asks for storage write
                // permission before starting.
                if (type.equals("继续")) {
                    // RxPermissions is built on the current activity, so one must exist when the
                    // row is clicked.
                    new RxPermissions(appComponent.appManager().getCurrentActivity())
                            .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                            .doOnNext(new Consumer() {
                                // The raw Consumer's accept casts each emission to Boolean and
                                // calls this; throwing on a denial ends the stream before the
                                // downloader's transformer receives it, and the error consumer
                                // logs the message.
                                public void checkPermission(Boolean granted) throws Exception {
                                    if (!granted) {
                                        throw new RuntimeException("no permission");
                                    }
                                }

                                @Override
                                public void accept(Object o) throws Exception {
                                    checkPermission((Boolean) o);
                                }
                            })
                            .compose(GuardianApplication.getDownloader()
                                    .transformService(downloadInfo))
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    Toast.makeText(context.getApplicationContext(), "下载开始", Toast.LENGTH_SHORT).show();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // refused permission: no download
                                    Log.w("Error", throwable.getMessage());
                                }
                            });
                } else if (type.equals("充值")) {
                    // "充值" (recharge) only shows a toast here; this branch opens no other screen.
                    Toast.makeText(context.getApplicationContext(), "跳转到充值页面", Toast.LENGTH_SHORT).show();
                } else if (type.equals("下载中")) {
                    // "下载中" (downloading) pauses the service download for the url without touching
                    // the label; the PAUSED status event later sets "继续".
                    GuardianApplication.getDownloader().pauseServiceDownload(data.record.getUrl()).subscribe();
                } else if (type.equals("安装")) {
                    // "安装" (install) opens the first file the downloader reports for the url with
                    // the APK MIME type; a null array takes the else path, which deletes the
                    // download and offers a fresh one.
                    File[] files = GuardianApplication.getDownloader().getRealFiles(data.record.getUrl());
                    if (files != null) {
                        Intent openApp = new Intent(Intent.ACTION_VIEW);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
                            // The read-URI grant lets the installer open the content Uri; setFlags
                            // replaces all flags, so NEW_TASK is not set on this path.
                            openApp.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The authority string has to match a FileProvider configured for this
                            // app, or getUriForFile throws.
                            openApp.setDataAndType(FileProvider.getUriForFile(appComponent.appManager().getCurrentActivity(), "com.dalsalor.guardian.fileProvider", files[0]), "application/vnd.android.package-archive");
                        } else {
                            openApp.setDataAndType(Uri.fromFile(files[0]), "application/vnd.android.package-archive");
                            openApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        // Both paths start from the current activity, so it must be non-null at
                        // click time.
                        appComponent.appManager().getCurrentActivity().startActivity(openApp);
                    } else {
                        Toast.makeText(context.getApplicationContext(), "File not exists", Toast.LENGTH_SHORT).show();
                        GuardianApplication.getDownloader().deleteServiceDownload(data.record.getUrl(), true).subscribe();
                        // Setting the label directly means the next click takes the "重新下载"
                        // (download again) branch.
                        mRechargePayTv.setText("重新下载");
                    }
                } else if (type.equals("重新下载")) {
                    // "重新下载" starts the download in the same way as resuming: permission first,
                    // then the downloader's transformer with downloadInfo.
                    new RxPermissions(appComponent.appManager().getCurrentActivity())
                            .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                            .doOnNext(new Consumer() {
                                public void checkPermission(Boolean granted) throws Exception {
                                    if (!granted) {
                                        throw new RuntimeException("no permission");
                                    }
                                }

                                @Override
                                public void accept(Object o) throws Exception {
                                    checkPermission((Boolean) o);
                                }
                            })
                            .compose(GuardianApplication.getDownloader()
                                    .transformService(downloadInfo))
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    Toast.makeText(context.getApplicationContext(), "下载开始", Toast.LENGTH_SHORT).show();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // refused permission: no download
                                    Log.w("Error", throwable.getMessage());
                                }
                            });
                    // Set right after subscribing, so the row shows "下载中" even while the
                    // permission request is pending or after it is refused, until a status event
                    // rewrites it.
                    mRechargePayTv.setText("下载中");
                } else if (type.equals("下载失败")) {
                    // "下载失败" (failed) first deletes the download for this url, passing true, and
                    // then starts again with the same permission check; the delete and the restart
                    // are two separate subscriptions started in that order.
                    GuardianApplication.getDownloader().deleteServiceDownload(downloadInfo.getUrl(), true).subscribe();
                    new RxPermissions(appComponent.appManager().getCurrentActivity())
                            .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                            .doOnNext(new Consumer() {
                                public void checkPermission(Boolean granted) throws Exception {
                                    if (!granted) {
                                        throw new RuntimeException("no permission");
                                    }
                                }

                                @Override
                                public void accept(Object o) throws Exception {
                                    checkPermission((Boolean) o);
                                }
                            })
                            .compose(GuardianApplication.getDownloader()
                                    .transformService(downloadInfo))
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    Toast.makeText(context.getApplicationContext(), "下载开始", Toast.LENGTH_SHORT).show();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // refused permission: no download
                                    Log.w("Error", throwable.getMessage());
                                }
                            });
                }
            }
        });

        // Listens for status events on the record's url and keeps the disposable on the
        // DownloadItem; the handler writes to this holder's views and to packageName.
        data.disposable = GuardianApplication.getDownloader().receiveDownloadStatus(data.record.getUrl()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                zlc.season.rxdownload2.entity.DownloadEvent status = (zlc.season.rxdownload2.entity.DownloadEvent) o;
                // FAILED only logs and relabels; the progress views keep their last visibility.
                if (status.getFlag() == DownloadEvent.FAILED) {
                    Log.w("Error", status.getError());
                    mRechargePayTv.setText("下载失败");
                }
                Log.w("flag", status.getFlag() + "");
                // COMPLETED shows the total size, hides the bar and speed text, and first sets
                // "充值". That label is then kept for an installed package or for an archive the
                // PackageManager can't parse, becomes "安装" for a readable archive that is not
                // installed, or becomes "重新下载" when no file is found.
                if (status.getFlag() == DownloadEvent.COMPLETED) {
                    String downSize = status.getDownloadStatus().getFormatTotalSize();

                    mTvDownloadSize.setText(downSize);//下载大小设置
                    mRechargePayTv.setText("充值");
                    if (mTvDownloadSize.getVisibility() == View.GONE) {
                        mTvDownloadSize.setVisibility(View.VISIBLE);
                    }
                    if (mDownloadItemProgressBarId.getVisibility() == View.VISIBLE) {
                        mDownloadItemProgressBarId.setVisibility(View.GONE);
                    }
                    if (mDownLoadItemSpeedTv.getVisibility() == View.VISIBLE) {
                        mDownLoadItemSpeedTv.setVisibility(View.GONE);
                    }
                    File[] files = GuardianApplication.getDownloader().getRealFiles(data.record.getUrl());
                    if (files != null) {
                        // getPackageArchiveInfo reads an APK file without installing it and
                        // returns null for a file it can't parse, which skips both the label
                        // choice and the database insert.
                        PackageManager packageManager = appComponent.appManager().getCurrentActivity().getPackageManager();
                        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(files[0].getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                        if (packageInfo != null) {
                            ApplicationInfo appInfo = packageInfo.applicationInfo;
                            packageName = appInfo.packageName;
                            // An installed package keeps "充值"; otherwise "安装" is shown, so the
                            // next click runs the installer branch.
                            if (AppUtils.isAppInstalled(packageName)) {
                                mRechargePayTv.setText("充值");
                            } else {
                                mRechargePayTv.setText("安装");
                            }
                            // At most one AppMessage is stored per url: the row is inserted only
                            // when a query on the Url property finds none, so a repeated COMPLETED
                            // event adds no duplicate.
                            if (appMessageManager.getQueryBuilder().where(AppMessageDao.Properties.Url.eq(data.record.getUrl())).list().size() == 0) {
                                AppMessage appMessage = new AppMessage();
                                appMessage.setUrl(data.record.getUrl());
                                appMessage.setPlatformId(data.record.getExtra1());
                                appMessage.setPackageName(packageName);
                                appMessage.setGameId(data.record.getExtra5());
                                appMessage.setFilePath(files[0].getAbsolutePath());
                                appMessageManager.insert(appMessage);
                            }
                        }
                    } else {
                        // A completed record with no file is deleted, passing true, and the row
                        // offers a fresh download.
                        GuardianApplication.getDownloader().deleteServiceDownload(data.record.getUrl(), true).subscribe();
                        mRechargePayTv.setText("重新下载");
                    }
                } else if (status.getFlag() == DownloadEvent.STARTED || status.getFlag() == DownloadEvent.PAUSED) {

                    // STARTED and PAUSED share one layout, with the size hidden and the bar and
                    // speed text shown; each visibility is changed only when it differs.
                    if (mTvDownloadSize.getVisibility() == View.VISIBLE) {
                        mTvDownloadSize.setVisibility(View.GONE);
                    }
                    if (mDownloadItemProgressBarId.getVisibility() == View.GONE) {
                        mDownloadItemProgressBarId.setVisibility(View.VISIBLE);
                    }
                    if (mDownLoadItemSpeedTv.getVisibility() == View.GONE) {
                        mDownLoadItemSpeedTv.setVisibility(View.VISIBLE);
                    }
                    //更新
                    long downloadSize = (status.getDownloadStatus().getDownloadSize());
                    // DiscountFormatter.divide's result over 1048576 (1024 × 1024) is truncated by
                    // the int cast below: a quotient of 5.5 for 5,767,168 bytes shows as "5/"
                    // followed by the formatted total size.
                    double downloadSizeInM = DiscountFormatter.divide(downloadSize, 1048576);
                    String downloadSizeInM1 = (int) downloadSizeInM + "";
                    String sizeAll = status.getDownloadStatus().getFormatTotalSize();
                    mDownLoadItemSpeedTv.setText(downloadSizeInM1 + "/" + sizeAll);
                    // The percent value is cut to an int before setProgress, so 42.9 draws as 42
                    // against the bar's max.
                    int progress = (int) status.getDownloadStatus().getPercentNumber();
                    mDownloadItemProgressBarId.setProgress(progress);
                    // STARTED gives "下载中", whose click pauses; PAUSED gives "继续", whose click
                    // resumes.
                    if (status.getFlag() == DownloadEvent.STARTED) {
                        mRechargePayTv.setText("下载中");
                    } else {
                        mRechargePayTv.setText("继续");
                    }
                } else if (status.getFlag() == DownloadEvent.NORMAL) {
                    // NORMAL maps to "重新下载", so a click starts the download again.
                    mRechargePayTv.setText("重新下载");
                } else if (status.getFlag() == DownloadEvent.WAITING) {
                    // WAITING shows "等待中", a label the click handler has no branch for.
                    mRechargePayTv.setText("等待中");
                }
            }
        });
    }

    /**
     * Binds the row's views and takes what binding needs from the app.
     */
    public MyDownloadHolder(View itemView) {
        super(itemView);
        // The view's context is kept before any bind because setData's toasts and the cast to
        // com.jess.arms.base.App both need it; a different application class makes the cast throw.
        context = itemView.getContext();
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        // Each holder creates its own AppMessageManager rather than receiving a shared one.
        appMessageManager = new AppMessageManager();
    }
}
