/*
 * Binds one DownloadInfo row of a game's platform list and runs its download button. When the info
 * has no download URL, setData sends a sub-package request and only logs the reply. A click then
 * stores a SubPackage once per user, channel, platform and game, and posts EventBus events. With a
 * URL, it builds a DownloadBean and follows RxDownload status for that URL, passing each event to
 * a DownloadController that routes clicks to install, open, pause or start. The status
 * subscription is disposed on each rebind and in onRelease; completed events fill packageName and
 * filePath, which the click callbacks read.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppLauncher;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.DiscountFormatter;
import com.dalsalor.guardian.mvp.model.api.DownloadController;
import com.dalsalor.guardian.mvp.model.api.db.AppMessageManager;
import com.dalsalor.guardian.mvp.model.api.db.SubPackageManager;
import com.dalsalor.guardian.mvp.model.api.db.dao.AppMessageDao;
import com.dalsalor.guardian.mvp.model.api.db.dao.SubPackageDao;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AppMessage;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;
import com.dalsalor.guardian.mvp.model.entity.SubPackageResult;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadBean;
import zlc.season.rxdownload2.entity.DownloadEvent;

/**
 * 平台下载条目
 */
public class PlatformHolder extends BaseHolder<DownloadInfoResult.DownloadInfo> {


    /**
     * Application context, used for toasts, analytics, reading APK archives and starting the
     * installer, so the holder keeps no reference to the row's activity.
     */
    Context context;

    private AppComponent appComponent;
    private ImageLoader imageLoader;
    @BindView(R.id.btn_item_download)
    TextView mBtnItemDownload;

    @BindView(R.id.tv_download_name)
    TextView mTvDownloadName;
    @BindView(R.id.tv_platform_name)
    TextView mTvDownloadPlatform;
    @BindView(R.id.tv_first)
    TextView mTvFirst;
    @BindView(R.id.tv_second)
    TextView mTvSecond;

    @BindView(R.id.iv_icon_platform)
    RoundImageView mIvIconPlatform;

    /**
     * Created anew on every bind that has a URL; it turns status events into button state and
     * picks which Callback method a click runs.
     */
    private DownloadController downloadController;
    /**
     * Package name read from the downloaded APK on a completed event; open() reports an empty name
     * with a toast and resets the button to NORMAL while it is still unset.
     */
    private String packageName;
    private RxDownload rxDownloadManager;
    private AppMessageManager appMessageManager;
    private SubPackageManager subPackageManager;
    /**
     * Platform id to Platform, supplied by the caller; setData reads icons from it and completed
     * downloads read platform names from it.
     */
    private Map<String, Platform> platformMap;
    /**
     * Absolute path of the first real file of a completed download; it is stored in the AppMessage
     * record and logged by install().
     */
    private String filePath;

    private String gameId;
    private String platformId;
    /**
     * Game icon URL, stored in each new SubPackage and carried as the download bean's fourth
     * extra.
     */
    private String iconUrl;


    /**
     * The gameId argument goes to analytics and stored records, while platformId is only kept in
     * its field.
     */
    public PlatformHolder(View itemView, String gameId, Map<String, Platform> platformMap, String gameIconUrl, String platformId) {
        super(itemView);
        this.iconUrl = gameIconUrl;
        context = itemView.getContext().getApplicationContext();
        this.gameId = gameId;
        this.platformId = platformId;
        // Like the context above, this needs the application object to be the framework's App or a
        // subclass.
        appComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        this.platformMap = platformMap;
        rxDownloadManager = RxDownload.getInstance(context);
        appMessageManager = new AppMessageManager();
        subPackageManager = new SubPackageManager();
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Stops the status stream so a released holder no longer pushes events into its controller
        // and button.
        if (disposable != null && !disposable.isDisposed()) {
            Log.e("disposable != null", "取消监听");
            disposable.dispose();
        }
    }

    /**
     * Status subscription for the URL of the item bound last; each bind disposes it before
     * anything else.
     */
    private Disposable disposable;
    /**
     * Last flag seen, so only a change of flag is logged; a run of events with one flag logs once.
     */
    private int lastEventCode;
    /**
     * Task for the current URL: startDownload hands it to transformService and posts it for finish
     * listening, and pauseDownload posts its URL.
     */
    private DownloadBean downloadTask;

    @Override
    public void setData(final DownloadInfoResult.DownloadInfo info, final int position) {
        // A row bound again stops following the item it showed before.
        zlc.season.rxdownload2.function.Utils.dispose(disposable);
        mTvDownloadName.setText(info.getPfgamename());
        mTvDownloadPlatform.setText(info.getPlatformname());

        // The discount string is parsed as a float and multiplied by ten before formatting, so
        // "0.85" becomes 8.5, shown with the 折 suffix; a non-numeric string throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(info.getFrist_discount())) {
            mTvFirst.setText(DiscountFormatter.format(Float.valueOf(info.getFrist_discount()) * 10) + "折");
        }
        if (!TextUtils.isEmpty(info.getRefill_discount())) {
            mTvSecond.setText(DiscountFormatter.format(Float.valueOf(info.getRefill_discount()) * 10) + "折");
        }
        // A status equal to "2" disables the button and any other value enables it; a null status
        // throws here.
        if (info.getStatus().equals("2")) {
            mBtnItemDownload.setEnabled(false);
        } else {
            mBtnItemDownload.setEnabled(true);
        }

        // The platform icon loads only when the row's platform id is in platformMap and that
        // platform has a non-empty icon.
        if (!TextUtils.isEmpty(info.getPlatformid()) && platformMap.get(info.getPlatformid()) != null) {
            if (!TextUtils.isEmpty(platformMap.get(info.getPlatformid()).getIcon())) {
                Log.e("xxxx", platformMap.get(info.getPlatformid()).getIcon());
                imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                        GlideImageConfig
                                .builder()
                                .url(platformMap.get(info.getPlatformid()).getIcon())
                                .placeholder(R.mipmap.ic_launcher_round)
                                .errorPic(R.mipmap.ic_launcher_round)
                                .cacheStrategy(3)
                                .imageView(mIvIconPlatform)
                                .build());
            }else{
                Log.e("xxxx","null");
            }
        }

        // An empty download URL selects the sub-package path; any URL selects the direct download
        // path below.
        if (TextUtils.isEmpty(info.getDownload_url())) {
            // Runs the request on the io scheduler and delivers on the main thread; its
            // subscription is not stored, so neither a rebind nor onRelease cancels it.
            appComponent.repositoryManager().obtainRetrofitService(CommonService.class).getSubPackage(info.getUserid(), info.getPfgameid(), info.getPlatformid(),
                    info.getChannel(), info.getPfgamename())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<SubPackageResult>() {
                        public void onSubPackageResult(SubPackageResult result) throws Exception {
                            Log.e("请求分包", result.getData());
                        }

                        @Override
                        public void accept(SubPackageResult o) throws Exception {
                            onSubPackageResult(o);
                        }
                    }, new Consumer<Throwable>() {
                        public void onSubPackageError(Throwable e) throws Exception {
                            e.printStackTrace();
                        }

                        @Override
                        public void accept(Throwable o) throws Exception {
                            onSubPackageError(o);
                        }
                    });

            mBtnItemDownload.setOnClickListener(new View.OnClickListener() { //请求下载分包
                @Override
                public void onClick(View v) {
                    // Each click handler sends this same analytics map and differs only in the
                    // "type" value; uid and account are always empty and isLogin is always
                    // "false".
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("gameId", gameId);
                    hashMap.put("gameName", info.getPfgamename());
                    hashMap.put("platformid", info.getPlatformid());
                    hashMap.put("cid", AppConstants.defaultVersion+"");
                    hashMap.put("uid", "");
                    hashMap.put("account", "");
                    hashMap.put("isLogin", "false");
                    hashMap.put("type", "分包");
                    MobclickAgent.onEvent(context, "download", hashMap);


                    // Searches stored sub-packages by user, channel, platform and game; a new
                    // record is inserted only when no row matches, and a match shows a toast
                    // instead.
                    if (subPackageManager.getQueryBuilder().where(SubPackageDao.Properties.Userid.eq(info.getUserid()),
                            SubPackageDao.Properties.Channel.eq(info.getChannel()),
                            SubPackageDao.Properties.Platformid.eq(info.getPlatformid()),
                            SubPackageDao.Properties.Pfgameid.eq(info.getPfgameid())).list().size()==0) {
                        SubPackage subPackage = new SubPackage();
                        subPackage.setAppid(info.getAppid());
                        subPackage.setChannel(info.getChannel());
                        subPackage.setChannelname(info.getChannelname());
                        subPackage.setCreate_time(info.getCreate_time());
                        subPackage.setDownload_url(info.getDownload_url());
                        subPackage.setGameId(info.getId());
                        subPackage.setPfgameid(info.getPfgameid());
                        subPackage.setPlatformid(info.getPlatformid());
                        subPackage.setPfgamename(info.getPfgamename());
                        subPackage.setPlatformname(info.getPlatformname());
                        subPackage.setUserid(info.getUserid());
                        subPackage.setStatus(info.getStatus());
                        subPackage.setUpdate_time(info.getUpdate_time());
                        // Stamps the current time in milliseconds; MySubPackageHolder formats this
                        // value as the row's download time.
                        subPackage.setDownload_time(System.currentTimeMillis());
                        subPackage.setIcon(iconUrl);
                        subPackageManager.insert(subPackage);
                        mBtnItemDownload.setText("下载中");
                        // Posted only when a new record was inserted, together with the button
                        // text change.
                        EventBus.getDefault().post(info, "show_step_view");
                    } else {
                        Toast.makeText(context.getApplicationContext(), "正在下载，请前往我的下载查看", Toast.LENGTH_SHORT).show();
                    }

                    // Posted after either branch, so every click asks for the downloads screen.
                    EventBus.getDefault().post("", "to_download_activity");

                }
            });
        } else {
            // The controller wraps this row's button and is replaced on each bind, so the listener
            // set below uses the controller made for the same item.
            downloadController = new DownloadController(mBtnItemDownload);
            Log.e("mGameId", gameId);
            final String download_url = info.getDownload_url();
            // Save name joins game name and platform id, so game "Hero" on platform "12" is saved
            // as "Hero_12.apk".
            final String apkName = info.getPfgamename() + "_" + info.getPlatformid() + ".apk";

            downloadTask = new DownloadBean();
            downloadTask.setSaveName(apkName);//文件名
            downloadTask.setUrl(download_url);//url
            downloadTask.setExtra1("1");
            downloadTask.setExtra2(info.getPlatformname());//平台名称
            downloadTask.setExtra3(info.getPfgamename());//游戏名
            downloadTask.setExtra4(iconUrl);//游戏图标
            downloadTask.setExtra5(gameId);//游戏Id

            // Every status event for this URL passes through onDownloadEvent, which may rewrite
            // the flag before the controller sees it.
            disposable = rxDownloadManager.receiveDownloadStatus(download_url).subscribe(new Consumer<DownloadEvent>() {
                public void onDownloadEvent(DownloadEvent event) throws Exception {
                    if (lastEventCode != event.getFlag()) {
                        lastEventCode = event.getFlag();
                        zlc.season.rxdownload2.function.Utils.log("" + lastEventCode);
                    }
                    if (event.getFlag() == DownloadEvent.FAILED) {
                        Log.w("TAG", event.getError());
                    }

                    // COMPLETED and flag 9998 share this path, which checks the file on disk and
                    // whether its package is installed.
                    if (event.getFlag() == DownloadEvent.COMPLETED || event.getFlag() == 9998) {
                        File[] files = rxDownloadManager.getRealFiles(download_url);
                        // The first real file is read as an APK with GET_ACTIVITIES; when it
                        // cannot be parsed, getPackageArchiveInfo returns null and neither the
                        // controller nor the database is updated for this event.
                        if (files != null && files[0] != null) {
                            filePath = files[0].getAbsolutePath();
                            PackageInfo packageArchiveInfo = context.getPackageManager().getPackageArchiveInfo(files[0].getAbsolutePath(),
                                    PackageManager.GET_ACTIVITIES);
                            if (packageArchiveInfo != null) {
                                ApplicationInfo appInfo = packageArchiveInfo.applicationInfo;
                                //获取文件的packageName
                                packageName = appInfo.packageName; //得到安装包名称
                                // An installed package rewrites the flag to 9998 before the
                                // controller sees it; otherwise the event goes through unchanged.
                                if (AppUtils.isAppInstalled(packageName)) {
                                    Log.e("xxxx", "已安装");
                                    event.setFlag(9998);//安装
                                    downloadController.setEvent(event);
                                } else {
                                    Log.e("xxxx", "未安装");
                                    downloadController.setEvent(event);
                                }

                                List<AppMessage> list = appMessageManager.getQueryBuilder().where(AppMessageDao.Properties.Url.eq(download_url)).list();
                                // One AppMessage per URL; later events for the same URL do not add
                                // a row. A platform id missing from platformMap (its list has not
                                // come) takes the row's platform name.
                                if (list.size() == 0) {
                                    AppMessage appMessage = new AppMessage();
                                    appMessage.setUrl(download_url);
                                    appMessage.setPlatformId(info.getPlatformid());
                                    appMessage.setPlatfromName(platformMap.get(info.getPlatformid()) == null ? info.getPlatformname() : platformMap.get(info.getPlatformid()).getName());
                                    appMessage.setName(apkName);
                                    appMessage.setPackageName(packageName);
                                    appMessage.setGameId(gameId);
                                    appMessage.setFilePath(filePath);
                                    appMessageManager.insert(appMessage);
                                }

                            }

                        } else {
                            Log.e("xxxx", "文件不存在");
                            // With no file on disk, the service download record is deleted and the
                            // controller gets DELETED, so the button no longer shows a finished
                            // download.
                            rxDownloadManager.deleteServiceDownload(download_url, true).subscribe();
                            event.setFlag(DownloadEvent.DELETED);
                            downloadController.setEvent(event);
                        }
                    } else if (event.getFlag() == DownloadEvent.FAILED) {//出错状态都走这里
                        // Each FAILED event shows a toast, deletes the service download and then
                        // passes FAILED to the controller.
                        Toast.makeText(context.getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
                        rxDownloadManager.deleteServiceDownload(download_url, true)
                                .subscribe();
                        downloadController.setEvent(event);
                    } else {
                        downloadController.setEvent(event);
                    }
                }

                @Override
                public void accept(DownloadEvent o) throws Exception {
                    onDownloadEvent(o);
                }

            });
            mBtnItemDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The controller's current state decides which of the four callbacks below
                    // this click runs.
                    downloadController.handleClick(new DownloadController.Callback() {
                        @Override
                        public void install() {//安装
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put("gameId", gameId);
                            hashMap.put("gameName", info.getPfgamename());
                            hashMap.put("platformid", info.getPlatformid());
                            hashMap.put("cid", AppConstants.defaultVersion+"");
                            hashMap.put("uid", "");
                            hashMap.put("account", "");
                            hashMap.put("isLogin", "false");
                            hashMap.put("type", "安装");
                            MobclickAgent.onEvent(context, "download", hashMap);
                            Log.e("xxxx", filePath);
                            // Looks up the real files again instead of using filePath, so install
                            // works even when no completed event has been handled in this holder.
                            final File[] files = rxDownloadManager.getRealFiles(info.getDownload_url());
                            if (files != null) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Uri apkUri =
                                            FileProvider.getUriForFile(context
                                                    , "com.dalsalor.guardian.fileProvider", files[0]);
                                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                                } else {
                                    intent.setDataAndType(Uri.fromFile(files[0]), "application/vnd.android.package-archive");
                                    // The application context needs NEW_TASK to start an activity;
                                    // the API 24 branch sets it beside the read grant.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context.getApplicationContext(), "File not exists", Toast.LENGTH_SHORT).show();
                                // With no file, the button returns to NORMAL and the service
                                // download is deleted, so the next click starts the download
                                // again.
                                DownloadEvent sta = new DownloadEvent();
                                sta.setFlag(DownloadEvent.NORMAL);
                                downloadController.setEvent(sta);
                                rxDownloadManager.deleteServiceDownload(info.getDownload_url(), true).subscribe();
                            }
                        }

                        @Override
                        public void open() {//打开
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put("gameId", gameId);
                            hashMap.put("gameName", info.getPfgamename());
                            hashMap.put("platformid", info.getPlatformid());
                            hashMap.put("cid", AppConstants.defaultVersion+"");
                            hashMap.put("uid", "");
                            hashMap.put("account", "");
                            hashMap.put("isLogin", "false");
                            hashMap.put("type", "打开");
                            MobclickAgent.onEvent(context, "download", hashMap);

                            if (!TextUtils.isEmpty(packageName)) {
                                // When launchApp reports failure, a toast is shown and flag 9997
                                // goes to the controller.
                                if (!AppLauncher.launchApp(appComponent.appManager().getCurrentActivity(), packageName)) {
                                    Toast.makeText(context.getApplicationContext(), "该应用已被卸载", Toast.LENGTH_SHORT).show();
                                    DownloadEvent sta = new DownloadEvent();
                                    sta.setFlag(9997);
                                    downloadController.setEvent(sta);
                                }
                            } else {
                                Toast.makeText(context.getApplicationContext(), "包名为空", Toast.LENGTH_SHORT).show();
                                DownloadEvent sta = new DownloadEvent();
                                sta.setFlag(DownloadEvent.NORMAL);
                                downloadController.setEvent(sta);
                            }
                        }

                        @Override
                        public void pauseDownload() {//暂停
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put("gameId", gameId);
                            hashMap.put("gameName", info.getPfgamename());
                            hashMap.put("platformid", info.getPlatformid());
                            hashMap.put("cid", AppConstants.defaultVersion+"");
                            hashMap.put("uid", "");
                            hashMap.put("account", "");
                            hashMap.put("isLogin", "false");
                            hashMap.put("type", "暂停");
                            MobclickAgent.onEvent(context, "download", hashMap);

                            // Pauses the service download for this row's URL, then posts the URL
                            // so the listener for finished downloads stops following it.
                            RxDownload.getInstance(context)
                                    .pauseServiceDownload(info.getDownload_url())
                                    .subscribe();
                            EventBus.getDefault().post(downloadTask.getUrl(), "stop_listen_download_finish");
                        }

                        @Override
                        public void startDownload() {//开始下载
                            // The permission request needs a current activity. A refusal throws in
                            // doOnNext, which ends the stream before transformService starts the
                            // task, and the error consumer only logs it.
                            new com.tbruyelle.rxpermissions2.RxPermissions(appComponent.appManager().getCurrentActivity())
                                    .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                                    .doOnNext(new Consumer<Boolean>() {
                                        public void ensureStoragePermission(Boolean granted) throws Exception {
                                            if (!granted) {
                                                throw new RuntimeException("no permission");
                                            }
                                        }

                                        @Override
                                        public void accept(Boolean granted) throws Exception {
                                            ensureStoragePermission(granted);
                                        }
                                    })
                                    .compose(rxDownloadManager.transformService(downloadTask))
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
                            // The analytics event and EventBus posts run as soon as the request is
                            // subscribed, before the permission answer, so they are sent even when
                            // permission is refused.
                            HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put("gameId", gameId);
                            hashMap.put("gameName", info.getPfgamename());
                            hashMap.put("platformid", info.getPlatformid());
                            hashMap.put("cid", AppConstants.defaultVersion+"");
                            hashMap.put("uid", "");
                            hashMap.put("account", "");
                            hashMap.put("isLogin", "false");
                            hashMap.put("type", "下载");
                            MobclickAgent.onEvent(context, "download", hashMap);
                            EventBus.getDefault().post(downloadTask, "listen_download_finish");

                            EventBus.getDefault().post("", "to_download_activity");


                        }
                    });
                }

            });
        }
    }
}
