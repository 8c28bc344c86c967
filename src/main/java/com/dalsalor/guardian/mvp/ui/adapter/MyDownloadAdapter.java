/*
 * Binds each downloaded-game row to its download record and keeps the row's action label in step
 * with the download service. convert fills the text and icon from the record, rebuilds a
 * DownloadBean from the same record, and wires one click listener that dispatches on the label
 * currently shown: open the installed app, restart after a failure, pause, redownload, install the
 * file or continue. It also subscribes to the download status for the record's URL; each event
 * rewrites that label, the size text and the progress views, and on completion stores the APK's
 * package name in the AppMessage table once per URL. The label text is thus the state shared by
 * the status stream and the click handler.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppLauncher;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.DateUtils;
import com.dalsalor.guardian.app.utils.DiscountFormatter;
import com.dalsalor.guardian.mvp.model.api.db.AppMessageManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.AppMessageDao;
import com.dalsalor.guardian.mvp.model.entity.AppMessage;
import com.dalsalor.guardian.mvp.model.entity.DownloadItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

import zlc.season.rxdownload2.entity.DownloadBean;
import zlc.season.rxdownload2.entity.DownloadEvent;

public class MyDownloadAdapter extends BaseQuickAdapter<DownloadItem, BaseViewHolder> {
    private com.jess.arms.di.component.AppComponent appComponent;
    private ImageLoader imageLoader;
    /**
     * One AppMessageManager per adapter, used on completion to look up and insert AppMessage rows
     * keyed by download URL.
     */
    private AppMessageManager appMessageManager;
    /**
     * Date-only format in the device locale, handed to DateUtils.format for the download-time
     * column.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public MyDownloadAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<DownloadItem> data) {
        super(layoutResId, data);
        // The application context must be a com.jess.arms.base.App, or this cast throws
        // ClassCastException.
        appComponent = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        appMessageManager = new AppMessageManager();
    }

    @Override
    protected void convert(BaseViewHolder helper, final DownloadItem item) {
        // The record's extra fields feed the row: extra2 is the channel text, extra3 the game name
        // and extra4 the icon URL; extra1 and extra5 are later stored as platform id and game id.
        helper.setText(R.id.tv_download_channel, item.record.getExtra2())
                .setText(R.id.tv_download_time, DateUtils.format(item.record.getDate(), dateFormat))
                .setText(R.id.tv_download_game_name, item.record.getExtra3());
        if (!TextUtils.isEmpty(item.record.getExtra4())) {
            // Falls back to the application when there is no current activity, so the image still
            // loads without that context.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(), GlideImageConfig
                    .builder()
                    .url(item.record.getExtra4())
                    .placeholder(R.mipmap.ic_launcher_round)
                    .errorPic(R.mipmap.ic_launcher_round)
                    .cacheStrategy(3)
                    .imageView(helper.getView(R.id.download_game_icon_img)).build());
        }


        // A fresh DownloadBean mirrors the record's save name, URL and all five extras, so the
        // restart, continue and failure cases start the same download that the status stream
        // listens to.
        final DownloadBean mission = new DownloadBean();
        mission.setSaveName(item.record.getSaveName());
        // The URL is the key shared by pauseServiceDownload, deleteServiceDownload, getRealFiles
        // and receiveDownloadStatus.
        mission.setUrl(item.record.getUrl());
        mission.setExtra1(item.record.getExtra1());
        mission.setExtra2(item.record.getExtra2());
        mission.setExtra3(item.record.getExtra3());
        mission.setExtra4(item.record.getExtra4());
        mission.setExtra5(item.record.getExtra5());



        // Views are captured as finals because both the click listener and the status consumer
        // update them after convert returns.
        final TextView payView = helper.getView(R.id.recharge_pay_tv);
        final TextView sizeView = helper.getView(R.id.tv_download_size);
        final ProgressBar progressBar = helper.getView(R.id.download_item_progress_bar_id);
        final TextView speedView = helper.getView(R.id.down_load_item_speed_tv);

        // Each bind installs a new listener, replacing the one set for the row's earlier item; the
        // action is picked by the label text at click time, which the status consumer keeps
        // current.
        payView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = payView.getText().toString();
                switch (text){
                    case "打开":

                        // The tag holds the package name set when a completed download's APK was
                        // found installed; without it the row falls back to 重新下载.
                        if (!TextUtils.isEmpty((String) payView.getTag())){
                            // launchApp returning false is reported to the user as the app having
                            // been uninstalled.
                            if (!AppLauncher.launchApp(appComponent.appManager().getCurrentActivity(), (String) payView.getTag())){
                                Toast.makeText(mContext.getApplicationContext().getApplicationContext(), "该应用已被卸载", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(mContext.getApplicationContext(), "包名为空", Toast.LENGTH_SHORT).show();
                            // With no package name, the label is switched so the next click
                            // redownloads.
                            payView.setText("重新下载");
                        }
                        break;
                    case "下载失败":
                        // The failed download is removed from the service first, then the same
                        // permission-gated start used by 重新下载 runs with the rebuilt mission.
                        GuardianApplication.getDownloader().deleteServiceDownload(mission.getUrl(), true).subscribe();
                        // Storage write permission is requested through RxPermissions on the
                        // current activity before transformService starts the download.
                        new com.tbruyelle.rxpermissions2.RxPermissions(appComponent.appManager().getCurrentActivity())
                                .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                                .doOnNext(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        // Throwing on denial ends the stream with an error, so the
                                        // error consumer runs instead of the success consumer.
                                        if (!granted) {
                                            throw new RuntimeException("no permission");
                                        }
                                    }
                                })
                                .compose(GuardianApplication.getDownloader().transformService(mission))
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        // The whole mission is posted under the
                                        // listen_download_finish tag for each item the started
                                        // stream emits, followed by a start toast.
                                        EventBus.getDefault().post(mission,"listen_download_finish");
                                        Toast.makeText(mContext.getApplicationContext(), "下载开始", Toast.LENGTH_SHORT).show();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // refused permission: no download
                                        Log.w("Error", throwable.getMessage());
                                    }
                                });
                        break;
                    case "下载中":
                        // Pausing uses the record URL, the same value as the mission's, and posts
                        // it under stop_listen_download_finish; the label changes only when the
                        // status stream reports PAUSED.
                        GuardianApplication.getDownloader().pauseServiceDownload(item.record.getUrl()).subscribe();
                        EventBus.getDefault().post(mission.getUrl(),"stop_listen_download_finish");
                        break;
                    case "重新下载":
                        new com.tbruyelle.rxpermissions2.RxPermissions(appComponent.appManager().getCurrentActivity())
                                .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                                .doOnNext(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (!granted) {
                                            throw new RuntimeException("no permission");
                                        }
                                    }
                                }).compose(GuardianApplication.getDownloader().transformService(mission))
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        EventBus.getDefault().post(mission,"listen_download_finish");
                                        Toast.makeText(mContext.getApplicationContext(), "下载开始", Toast.LENGTH_SHORT).show();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // refused permission: no download
                                        Log.w("Error", throwable.getMessage());
                                    }
                                });
                        // Unlike the other starts, this case sets 下载中 right away, before any
                        // status event arrives.
                        payView.setText("下载中");

                        break;
                    case "安装":
                        File[] files = GuardianApplication.getDownloader().getRealFiles(item.record.getUrl());

                        // Only a null result deletes the service download and resets the label;
                        // otherwise files[0] is taken as the APK to install.
                        if (files != null) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // From API 24 a file URI cannot be shared with the installer, so a
                            // FileProvider content URI with a read grant is used; before that a
                            // plain file URI is sent.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致,参数3  共享的文件
                                Uri apkUri = FileProvider.getUriForFile(appComponent.appManager().getCurrentActivity(), "com.dalsalor.guardian.fileProvider", files[0]);
                                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                            } else {
                                //由文件得到uri
                                Uri apkUri = Uri.fromFile(files[0]);
                                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            // The install intent is started from the current activity, which must
                            // exist at click time.
                            appComponent.appManager().getCurrentActivity().startActivity(intent);

                        } else {
                            Toast.makeText(mContext.getApplicationContext(), "File not exists", Toast.LENGTH_SHORT).show();
                            // A missing file clears the service download for the URL and resets
                            // the label, so the next click restarts it.
                            GuardianApplication.getDownloader().deleteServiceDownload(item.record.getUrl(), true).subscribe();
                            payView.setText("重新下载");
                        }
                        break;
                    // Resuming is the same permission-gated transformService call, with nothing
                    // deleted first and the label left to the status stream.
                    case "继续":
                        new com.tbruyelle.rxpermissions2.RxPermissions(appComponent.appManager().getCurrentActivity())
                                .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                                .doOnNext(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (!granted) {
                                            throw new RuntimeException("no permission");
                                        }
                                    }
                                })
                                .compose(GuardianApplication.getDownloader().transformService(mission))
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        Toast.makeText(mContext.getApplicationContext(), "下载开始", Toast.LENGTH_SHORT).show();
                                        EventBus.getDefault().post(mission,"listen_download_finish");
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // refused permission: no download
                                        Log.w("Error", throwable.getMessage());
                                    }
                                });
                        break;
                }


            }
        });

        // The disposable is stored on the item so the subscription can be ended when the row is
        // removed, and on the row, whose earlier item's subscription ends when it is bound again.
        zlc.season.rxdownload2.function.Utils.dispose((io.reactivex.disposables.Disposable) helper.itemView.getTag());
        // Each DownloadEvent for the record URL updates the row's label, size text, speed text and
        // progress bar through the branches below.
        item.disposable = GuardianApplication.getDownloader().receiveDownloadStatus(item.record.getUrl())
                .subscribe(new Consumer<DownloadEvent>() {
                    @Override
                    public void accept(DownloadEvent downloadStatus) throws Exception {
                        // FAILED sets 下载失败 and posts the URL under stop_listen_download_finish;
                        // the flag is then logged and tested again below, where no later branch
                        // matches FAILED.
                        if (downloadStatus.getFlag() == DownloadEvent.FAILED){
                            Log.w("Error", downloadStatus.getError());
                            payView.setText("下载失败");
                            EventBus.getDefault().post(mission.getUrl(),"stop_listen_download_finish");
                        }
                        Log.w("flag", ""+downloadStatus.getFlag());
                        if (downloadStatus.getFlag() == DownloadEvent.COMPLETED) {
                            // On completion the formatted total size replaces the speed text, and
                            // the progress bar and speed view are hidden.
                            String alreadyDownloaded = downloadStatus.getDownloadStatus().getFormatTotalSize();
                            sizeView.setText(alreadyDownloaded);
                            // 安装 is set first and may change to 打开 below once the APK's package
                            // turns out to be installed.
                            payView.setText("安装");
                            if (sizeView.getVisibility() == View.GONE) {
                                sizeView.setVisibility(View.VISIBLE);
                            }
                            if (progressBar.getVisibility() == View.VISIBLE) {
                                progressBar.setVisibility(View.GONE);
                            }
                            if (speedView.getVisibility() == View.VISIBLE) {
                                speedView.setVisibility(View.GONE);
                            }
                            //获取安装文件路径
                            File[] files = GuardianApplication.getDownloader().getRealFiles(item.record.getUrl());
                            // No file (a null or empty array) offers a redownload.
                            File file = files == null || files.length == 0 ? null : files[0];
                            if (file != null) {
                                PackageInfo info = null;
                                // The current activity must exist here, because its PackageManager
                                // reads the APK's package info.
                                PackageManager packageManager = appComponent.appManager().getCurrentActivity().getPackageManager();
                                String filePath = file.getAbsolutePath();
                                // getPackageArchiveInfo returns null for a file it cannot parse as
                                // an APK; the label then stays 安装 and nothing is stored.
                                info = packageManager.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);

                                //获取该apk的包名，这个是apk的唯一标识
                                if (info != null) {
                                    // The package name from the archive is both checked against
                                    // installed apps and saved with the AppMessage.
                                    String apkPackageName = info.applicationInfo.packageName;
                                    //判断该包名对应的application是否安装过
                                    if (AppUtils.isAppInstalled(apkPackageName)){
                                        payView.setText("打开");
                                        // The tag carries the package name to the 打开 click case,
                                        // which launches it.
                                        payView.setTag(apkPackageName);
                                    }else {
                                        payView.setText("安装");
                                    }

                                    //使用dao查询数据是否已存在
                                    List<AppMessage> list = appMessageManager.getQueryBuilder().where(AppMessageDao.Properties.Url.eq(item.record.getUrl())).list();
                                    // A row is inserted only when none exists for this URL, so
                                    // repeated COMPLETED events or rebinds keep a single
                                    // AppMessage per URL.
                                    if (list.size() == 0){
                                        AppMessage message = new AppMessage();
                                        message.setUrl(item.record.getUrl());
                                        message.setPlatformId(item.record.getExtra1());
                                        message.setPackageName(apkPackageName);
                                        message.setGameId(item.record.getExtra5());
                                        message.setFilePath(file.getAbsolutePath());
                                        appMessageManager.insert(message);
                                    }

                                }
                            } else {
                                // The service record is deleted too, so the next start is a fresh
                                // download.
                                GuardianApplication.getDownloader().deleteServiceDownload(item.record.getUrl(), true).subscribe();
                                payView.setText("重新下载");
                            }
                        } else if (downloadStatus.getFlag() == DownloadEvent.STARTED || downloadStatus.getFlag() == DownloadEvent.PAUSED) {

                            // STARTED and PAUSED both show progress: the size text is hidden and
                            // the bar and speed text are shown, the reverse of the completed
                            // layout.
                            if (sizeView.getVisibility() == View.VISIBLE) {
                                sizeView.setVisibility(View.GONE);
                            }
                            if (progressBar.getVisibility() == View.GONE) {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                            if (speedView.getVisibility() == View.GONE) {
                                speedView.setVisibility(View.VISIBLE);
                            }

                            // downloaded size in MB
                            String alreadyDownloaded = (int) DiscountFormatter.divide(downloadStatus.getDownloadStatus().getDownloadSize(), 1024 * 1024) + "";
                            // The speed view reads downloaded/total; for example, a quotient of
                            // 5.7 from the line above is cut to 5 and shown as 5, a slash and the
                            // formatted total.
                            speedView.setText(alreadyDownloaded + "/" + downloadStatus.getDownloadStatus().getFormatTotalSize());
                            // The percent is truncated to int before it is used as
                            // progress.
                            progressBar.setProgress((int) downloadStatus.getDownloadStatus().getPercentNumber());
                            // Only the flag separates the two labels: STARTED offers pause through
                            // 下载中, and PAUSED offers resume through 继续.
                            if (downloadStatus.getFlag() == DownloadEvent.STARTED){
                                payView.setText("下载中");
                            }else {
                                payView.setText("继续");
                            }
                        }else if (downloadStatus.getFlag() == DownloadEvent.NORMAL){
                            // NORMAL is shown as 重新下载, so a click starts the download through that
                            // case.
                            payView.setText("重新下载");
                        }else if (downloadStatus.getFlag() == DownloadEvent.WAITING){
                            // 等待中 matches no click case, so clicks do nothing while waiting.
                            payView.setText("等待中");
                        }
                    }
                });
        // The tag is set after subscribe, so the next bind of this view disposes exactly this
        // subscription first.
        helper.itemView.setTag(item.disposable);
    }
}
