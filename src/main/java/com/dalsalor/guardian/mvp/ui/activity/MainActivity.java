/*
 * Hosts a bottom tab bar over one shared container, checks that the build carries a channel
 * number, asks the presenter for version data and shows an update dialog for the result. initData
 * must run first: it sets fragmentManager and fragmentFactory, which switchTab needs, then reads
 * the channel into AppConstants.defaultVersion and passes it to presenter.checkVersion.
 * showVersion is the VersionView callback that builds the dialog. It either downloads in-process
 * with a progress bar and then opens the package installer, or hands the URL to UpdateService.
 * forceUpdate is written by showVersion and read by the OK handler, and updateDisposable is shared
 * with onDestroy, which disposes it.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.SubPackageService;
import com.dalsalor.guardian.app.UpdateService;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.FragmentCache;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.MainComponent;
import com.dalsalor.guardian.di.module.VersionModule;
import com.dalsalor.guardian.mvp.contract.VersionContract;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.dalsalor.guardian.mvp.presenter.VersionPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import zlc.season.rxdownload2.entity.DownloadStatus;

public class MainActivity extends com.jess.arms.base.BaseActivity<VersionPresenter> implements VersionContract.VersionView {

    @BindView(R.id.container)
    FrameLayout mContainer;
    @BindView(R.id.iv_home)
    ImageView mIvHome;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.ll_home)
    LinearLayout mLlHome;
    @BindView(R.id.iv_game)
    ImageView mIvGame;
    @BindView(R.id.tv_game)
    TextView mTvGame;
    @BindView(R.id.ll_game)
    LinearLayout mLlGame;
    @BindView(R.id.iv_user)
    ImageView mIvUser;
    @BindView(R.id.tv_user)
    TextView mTvUser;
    @BindView(R.id.ll_user)
    LinearLayout mLlUser;
    @BindView(R.id.activity_main)
    LinearLayout mActivityMain;
    /**
     * Set to true by showVersion when the result's must value is anything other than "2". Nothing
     * resets it, and the OK handler reads it at click time to choose between the in-app download
     * and UpdateService.
     */
    private boolean forceUpdate = false;
    private FragmentManager fragmentManager;   //Fragment管理者
    private FragmentCache fragmentFactory;     //Fragment 缓存工厂

    /**
     * Holds the in-app download subscription so onDestroy can dispose it; a retry after a failure
     * overwrites it with the new one.
     */
    private Disposable updateDisposable;
    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
     * press always count as more than 2000 ms later.
     */
    private long lastBackPressTime = 0;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void closeActivity() {
        finish();
    }

    /**
     * Adds the fragment for position the first time, tagged with the position as text (e.g. "0"),
     * resets all three tabs, then highlights the chosen tab and shows its fragment while hiding
     * the other two in one transaction. Positions 0, 1 and 3 match onViewClicked; any other value
     * adds the fragment if needed but leaves every tab unselected and changes no visibility.
     */
    public void switchTab(int position) {
        if (
                !fragmentFactory.getFragment(position).isAdded()) {
            fragmentManager
                    .beginTransaction()
                    .add(R.id.container, fragmentFactory.getFragment(position), position + "")
                    .commit();
        }

        // Clearing every tab first lets the case below re-highlight exactly one: labels use the
        // selected state and icons use the enabled state.
        mTvHome.setSelected(false);
        mIvHome.setEnabled(false);
        mTvGame.setSelected(false);
        mIvGame.setEnabled(false);
        mTvUser.setSelected(false);
        mIvUser.setEnabled(false);

        switch (position) {
            case 0:
                mTvHome.setSelected(true);
                mIvHome.setEnabled(true);
                fragmentManager
                        .beginTransaction()
                        .hide(fragmentFactory.getFragment(1))
                        .hide(fragmentFactory.getFragment(3))
                        .show(fragmentFactory.getFragment(0))
                        .commit();
                break;
            case 1:
                mTvGame.setSelected(true);
                mIvGame.setEnabled(true);
                fragmentManager
                        .beginTransaction()
                        .hide(fragmentFactory.getFragment(0))
                        .hide(fragmentFactory.getFragment(3))
                        .show(fragmentFactory.getFragment(1))
                        .commit();
                break;
            case 3:
                mTvUser.setSelected(true);
                mIvUser.setEnabled(true);
                fragmentManager
                        .beginTransaction()
                        .hide(fragmentFactory.getFragment(1))
                        .hide(fragmentFactory.getFragment(0))
                        .show(fragmentFactory.getFragment(3))
                        .commit();
                break;
            default:
                break;
        }
    }

    /**
     * Passes the intent to ToastUtils.startActivity and SnackbarUtils.logStart; in this class the
     * only caller is the download-complete handler.
     */
    public void launchActivity(Intent invokeIntent) {
        com.jess.arms.utils.ToastUtils.startActivity(invokeIntent);
        com.jess.arms.utils.SnackbarUtils.logStart(invokeIntent);
    }

    /**
     * Builds a dialog from dialog_update, wires cancel and OK, then sets the message and the
     * force-update state before showing it. The listeners read forceUpdate and the cancel label
     * when clicked, not when attached, so the setup done after them still applies.
     */
    @Override
    public void showVersion(final VersionResult result) {
        final Dialog dialog = new Dialog(MainActivity.this, R.style.MyDialog);
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_update, null);
        TextView tvMessage = view.findViewById(R.id.dialog_content_tv);// 消息正文
        final Button btnCancel = view.findViewById(R.id.btn_update_cancel);// 取消
        final Button btnOk = view.findViewById(R.id.btn_update_ok);// 确定
        final ProgressBar progressBar = view.findViewById(R.id.pb_update_bar);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The label is "退出" only after showVersion switched to force-update mode, so in
                // that mode cancelling also finishes the activity; otherwise the dialog just
                // closes.
                if (btnCancel.getText().toString().equals("退出")) {
                    dialog.cancel();
                    finish();
                } else {
                    dialog.cancel();
                }
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads result.getData() again on each click, so a retry after a failed download
                // uses the same URL.
                final String downurl = result.getData().getDownurl();
                //判断是否强制更新
                if (forceUpdate) {
                    // Force-update path: cancel is hidden and OK made unclickable, so the user
                    // cannot leave or start a second download while this one runs.
                    btnCancel.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    btnOk.setBackgroundResource(R.drawable.btn_update_bg_selector);
                    btnOk.setText("正在更新");
                    btnOk.setClickable(false);

                    final com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(MainActivity.this);
                    // The download starts only once storage write permission is granted; if
                    // refused, a toast asks the user to enable it in settings.
                    rxPermissions.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        zlc.season.rxdownload2.entity.DownloadBean mission = new zlc.season.rxdownload2.entity.DownloadBean();
                                        mission.setUrl(downurl);
                                        mission.setExtra1("0");
                                        // The download runs on the io scheduler, but its callbacks
                                        // are moved to the main thread because they update the
                                        // progress bar and buttons; the subscription is kept for
                                        // onDestroy.
                                        updateDisposable = GuardianApplication.getDownloader().download(mission)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<DownloadStatus>() {
                                                    @Override
                                                    public void accept(DownloadStatus downloadStatus) throws Exception {
                                                        // The percentage is truncated to int for the bar.
                                                        progressBar.setProgress((int) downloadStatus.getPercentNumber());
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {
                                                        // A failed download lets the user try again or leave.
                                                        Toast.makeText(getApplicationContext(), "下载失败", Toast.LENGTH_SHORT).show();
                                                        btnOk.setText("立即更新");
                                                        btnOk.setClickable(true);
                                                        btnCancel.setVisibility(View.VISIBLE);
                                                    }
                                                }, new Action() {
                                                    @Override
                                                    public void run() throws Exception {
                                                        // Completion restores OK, then looks up the
                                                        // downloaded files for the same URL to install.
                                                        btnOk.setText("安装");
                                                        btnOk.setClickable(true);
                                                        //调用系统安装 ，下载完成，开始安装
                                                        File[] files = GuardianApplication.getDownloader().getRealFiles(downurl);
                                                        // A null array falls to the toast below; a non-null
                                                        // one is used by its first entry only, files[0].
                                                        if (files != null) {
                                                            Intent invokeIntent = new Intent(Intent.ACTION_VIEW);
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                                //7.0以上方法过时解决方案
                                                                invokeIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                                                                // The authority must match the FileProvider declared
                                                                // for the app, or getUriForFile throws
                                                                // IllegalArgumentException.
                                                                Uri apkUri = FileProvider.getUriForFile(MainActivity.this, "com.dalsalor.guardian.fileProvider", files[0]);//通过FileProvider创建一个content类型的Uri
                                                                invokeIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                                                            } else {
                                                                invokeIntent.setDataAndType(Uri.fromFile(files[0]), "application/vnd.android.package-archive");
                                                                invokeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            }
                                                            launchActivity(invokeIntent);
                                                        } else {
                                                            Toast.makeText(getApplicationContext(), "File not exists", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                });
                                    } else {
                                        Toast.makeText(getApplicationContext(), "请前往设置界面开启权限", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                } else {
                    //反之则只启动下载服务
                    Intent intent = new Intent(MainActivity.this, UpdateService.class);
                    // UpdateService receives the URL under the "url" extra and the dialog closes
                    // at once, so a non-forced update proceeds without blocking the screen.
                    intent.putExtra("url", downurl);
                    MainActivity.this.startService(intent);
                    dialog.dismiss();
                }
            }
        });

        // 内容
        tvMessage.setText(result.getData().getDesc());
        //强制更新时取消按钮改为退出，且对话框不可取消
        if (!result.getData().getMust().equals("2")) {
            // Any must value other than "2" enters force-update mode: cancel becomes an exit
            // button and the dialog ignores back and outside taps.
            forceUpdate = true;
            btnCancel.setText("退出");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }

        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void injectComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // VersionModule receives this view so the injected presenter can report back to it;
        // presenter is set only by this injection, and initData relies on it.
        MainComponent.builder()
                .appComponent(appComponent)
                .versionModule(new VersionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {
        // Each message goes to both the toast helper and the snackbar helper.
        com.jess.arms.utils.ToastUtils.showToast(message);
        com.jess.arms.utils.SnackbarUtils.showSnackbar(message);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both fields must be set before switchTab(0) below, which dereferences them.
        fragmentManager = getSupportFragmentManager();
        fragmentFactory = FragmentCache.getInstance();
        switchTab(0);
        StatusBarUtils.setup(MainActivity.this);

        //获取渠道号
        if (AppConstants.defaultVersion == -1) {
            try {
                // Runs only while defaultVersion is still -1, so a stored value skips the lookup.
                // Bundle.getInt yields 0 for an absent DALSALOR_CHANNEL key, and 0 passes the -1
                // check below.
                ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                AppConstants.defaultVersion = appInfo.metaData.getInt("DALSALOR_CHANNEL");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Still -1 means the package lookup failed or the meta-data held -1; the activity then
        // shows a toast and closes without checking versions or starting the sub-package service.
        if (AppConstants.defaultVersion == -1) {
            Toast.makeText(getApplicationContext(), "非法包体", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        //检测最新版本
        presenter.checkVersion(AppConstants.defaultVersion + "", AppUtils.getAppVersionCode());

        //启动分包服务
        startService(new Intent(this, SubPackageService.class));

    }

    @Override
    protected void onDestroy() {
        // Clears the fragment cache and disposes any running in-app download, so its callbacks
        // stop touching this activity's views, then starts DummyActivity.
        super.onDestroy();
        fragmentFactory.clearCache();
        fragmentFactory = null;
        if (updateDisposable != null && !updateDisposable.isDisposed())
            updateDisposable.dispose();
        startActivity(new Intent(this, DummyActivity.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts on key-down of back only and consumes it. The first press, or one more than 2000 ms
        // after the last hint, shows the hint and records the time; a press within 2000 ms
        // finishes and ends the process. Presses at 10000 and 11500 ms exit; at 10000 and 12500
        // the second only shows the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastBackPressTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
            } else {
                finish();
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.ll_home, R.id.ll_game, R.id.ll_user})
    public void onViewClicked(View view) {
        // Maps the three tab containers to the positions 0, 1 and 3 that switchTab handles.
        switch (view.getId()) {
            case R.id.ll_home:
                switchTab(0);
                break;
            case R.id.ll_game:
                switchTab(1);
                break;
            case R.id.ll_user:
                switchTab(3);
                break;
            default:
                break;
        }
    }
}
