/*
 * Shows one game's detail page. initData reads the game id, icon, name and platform id from the
 * launching intent, asks the presenter for the game detail, and loads the platform list through
 * Retrofit into platformMap. The contract's view methods render the results: showGameDetail fills
 * the text views and the screenshot strip, and showDownloadInfo, reached after a download-button
 * tap, opens a bottom popup of download options built from the answer, platformMap and the current
 * platformId. Main-thread event-bus subscribers close that popup to open the downloads screen, or
 * show a reused step dialog. onResume refreshes the popup's rows while it is visible.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.GameInfoComponent;
import com.dalsalor.guardian.di.module.GameDetailModule;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.DiscountFormatter;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.app.utils.SingleClickListener;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.mvp.contract.GameDetailContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.presenter.GameDetailPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.PlatformAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.ScreenAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CollapsibleView;
import com.dalsalor.guardian.mvp.ui.widget.HorizontalListView;
import com.baoyachi.stepview.HorizontalStepView;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 游戏信息 activity
 */
public class GameInfoActivity extends com.jess.arms.base.BaseActivity<GameDetailPresenter> implements GameDetailContract.GameDetailView {

    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.expandable_text)
    CollapsibleView mTvGameDescShow;
    @BindView(R.id.horizontal_layout)
    HorizontalListView mHorizontalLayout;
    @BindView(R.id.btn_download)
    TextView mBtnDownload;
    @BindView(R.id.tv_game_name)
    TextView mTvGameName;
    @BindView(R.id.tv_game_type)
    TextView mTvGameType;
    @BindView(R.id.tv_game_size)
    TextView mTvGameSize;
    @BindView(R.id.iv_game_icon)
    ImageView mIvGameIcon;
    @BindView(R.id.tv_game_material)
    TextView mTvGameVersion;
    @BindView(R.id.tv_game_profit)
    TextView mProfit;
    @BindView(R.id.btn_comment)
    RelativeLayout mrlComment;

    private String gameId;//游戏ID
    /**
     * Icon URL from the intent, also handed to each PlatformAdapter; when it is empty, initData
     * loads AppConstants.defaultImageUrl instead.
     */
    private String gameIcon;
    /**
     * Name from the intent, sent with the analytics event and to CommentActivity; showGameDetail
     * changes only the text view, so this field keeps the intent value.
     */
    private String gameName;

    /**
     * Screenshot URLs kept as an ArrayList so a tap can pass them through
     * Bundle.putStringArrayList; null until a detail with a non-empty image list arrives.
     */
    private ArrayList<String> imageUris;

    private View popupView;
    private RecyclerView popupRecyclerView;
    /**
     * The popup, its views and its adapter are replaced together on each non-empty
     * showDownloadInfo; platformAdapter is non-null whenever popupWindow is, because the adapter
     * is assigned first.
     */
    private PopupWindow popupWindow;
    private PlatformAdapter platformAdapter;
    /**
     * 平台Id 和 平台信息的对应关系
     */
    private HashMap<String, Platform> platformMap = new HashMap<>();
    /**
     * Starts empty, then initData sets it to the intent's "platformid" or "0"; every download
     * request and each adapter receives it.
     */
    private String platformId = "";
    /**
     * Built on the first "show_step_view" event and reused afterwards.
     */
    private Dialog stepDialog;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.fragment_game_detail;
    }

    @Override
    public void injectComponent(com.jess.arms.di.component.AppComponent appComponent) {
        GameInfoComponent.builder()
                .appComponent(appComponent)
                .gameDetailModule(new GameDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this);
        // The map is emptied so it holds only entries from this response; the request runs on the
        // io scheduler and delivers on the main thread, so the map may still be empty when a popup
        // is built if the answer is late.
        platformMap.clear();
        ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class)
                .getPlatform("" + AppConstants.defaultVersion).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    // Only a result whose code is 0 fills the map, and a repeated id overwrites
                    // the earlier platform.
                    public void handlePlatformResult(PlatformResult platformResult) throws Exception {
                        if (platformResult.getCode() == 0) {
                            for (Platform platform : platformResult.getData()) {//遍历所有平台信息，名字和Id
                                platformMap.put(platform.getId(), platform);
                            }
                        }
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        // The raw Consumer receives an Object, so the value is cast here before
                        // use.
                        handlePlatformResult((PlatformResult) o);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request leaves the map empty.
                        throwable.printStackTrace();
                    }
                });
        Intent intent = getIntent();
        gameId = intent.getStringExtra("gameId");//上个界面传来的游戏Id
        gameIcon = intent.getStringExtra("gameIcon");
        gameName = intent.getStringExtra("gameName");

        platformId = intent.getStringExtra("platformid");
        // A missing extra becomes "0", so download requests never get a null platform id.
        if (platformId == null) {
            platformId = "0";
        }
        LogUtils.print("xxxx", platformId);
//获取游戏详情
        presenter.getGameDetail(gameId);
        // The intent's name is shown at once; showGameDetail may replace it with the server's
        // name.
        if (!TextUtils.isEmpty(gameName)) {
            mTvGameName.setText(gameName);
        }
        mTitle.setText(R.string.game_info);
        mBtnDownload.setOnClickListener(new SingleClickListener() {//根据游戏ID获取下载信息
            @Override
            protected void onDebouncedClick(View v) {
                // Each click that reaches here requests download options for the app version, game
                // id and platform id; showDownloadInfo renders the list.
                presenter.getDownloadInfo("" + AppConstants.defaultVersion, gameId, platformId);
            }
        });
        // Without an icon URL the default image URL is loaded; both branches use the same
        // placeholder, error picture and cache strategy 3.
        if (!TextUtils.isEmpty(gameIcon)) {
            ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader().loadImage(this, GlideImageConfig.builder()
                    .url(gameIcon)
                    .placeholder(R.mipmap.icon_game_default)
                    .errorPic(R.mipmap.icon_game_default)
                    .cacheStrategy(3)
                    .imageView(mIvGameIcon)
                    .build());
        } else {
            ((com.jess.arms.base.App) getApplicationContext()).getAppComponent().imageLoader().loadImage(this, GlideImageConfig.builder()
                    .url(AppConstants.defaultImageUrl)
                    .placeholder(R.mipmap.icon_game_default)
                    .errorPic(R.mipmap.icon_game_default)
                    .cacheStrategy(3)
                    .imageView(mIvGameIcon)
                    .build());
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Reports each message through both ToastUtils and SnackbarUtils.
        com.jess.arms.utils.ToastUtils.showToast(message);
        com.jess.arms.utils.SnackbarUtils.showSnackbar(message);
    }

    /**
     * 获取游戏下载信息 ， 适配下载列表
     *
     * @param downloadInfoEntity
     */
    @Override
    public void showDownloadInfo(List<DownloadInfoResult.DownloadInfo> downloadInfoEntity) {


        // The analytics event is sent on every call, before the size check, so an empty answer is
        // counted too; the user fields are fixed to empty and isLogin to "false".
        HashMap<String, String> eventParams=new HashMap<>();

        eventParams.put("gameId",gameId);
        eventParams.put("gameName",gameName);
        eventParams.put("platformid",platformId);
        eventParams.put("cid",""+
                AppConstants.defaultVersion);
        eventParams.put("uid","");
        eventParams.put("account","");
        eventParams.put("isLogin","false");
        eventParams.put("type","显示分包弹窗");
        MobclickAgent.onEvent(this, "showPop", eventParams);
        // An empty list shows a toast and leaves any earlier popup as it was.
        if (downloadInfoEntity.size() > 0) {
            if (popupWindow != null) {
                // The old popup is dismissed before the fields are reassigned, so its dismiss
                // listener, which reads the fields when it runs, releases the old RecyclerView.
                popupWindow.dismiss();
            }
            popupView=LayoutInflater.from(this).inflate(R.layout.channel_game_popup,null);
            popupRecyclerView = popupView.findViewById(R.id.rcv_popup);
            platformAdapter = new PlatformAdapter(downloadInfoEntity, gameId, platformMap, gameIcon, platformId);
            popupRecyclerView.setAdapter(platformAdapter);
            popupRecyclerView.setLayoutManager(new LinearLayoutManager(this));

            // Full width, content height, and focusable by the last argument.
            popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setAnimationStyle(R.style.Animation);//设置动画效果
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));//点击外部可取消
            // Each answer builds a new popup in place of the one shown before, closed above.
            popupWindow.showAtLocation(mBtnDownload, Gravity.BOTTOM, 0, 0);
            // Runs only on dismiss and passes the popup's RecyclerView to PlatformAdapter.release.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if(platformAdapter!=null&&popupRecyclerView!=null){
                        PlatformAdapter.release(popupRecyclerView);
                    }
                }
            });
        } else {
            Toast.makeText(getApplicationContext(), "暂无下载", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showGameDetail(GameDetailResult.GameMessage gameMessage) {
        // The discount string is parsed and multiplied by 10 before formatting and gets "折"
        // appended, e.g. "0.8" becomes 8.0; an empty value hides the label.
        if(!TextUtils.isEmpty(gameMessage.getDiscount())){
            mProfit.setText(DiscountFormatter.format(10f*Float.valueOf(gameMessage.getDiscount()))+"折");
            mProfit.setVisibility(View.VISIBLE);
        }else {
            mProfit.setVisibility(View.GONE);
        }
        // Replaces the intent's name only when the server sends a non-empty one.
        if (!TextUtils.isEmpty(gameMessage.getName())) {
            mTvGameName.setText(gameMessage.getName());
        }
        // Description, type and size are set as received, empty or not.
        mTvGameDescShow.setText(gameMessage.getDesc());
        mTvGameType.setText(gameMessage.getType());
        mTvGameSize.setText(gameMessage.getSize());
        // An empty version leaves the view as it was; otherwise, e.g., "1.2" shows as "v 1.2".
        if(!TextUtils.isEmpty(gameMessage.getVersion())){
            mTvGameVersion.setText("v " + gameMessage.getVersion());
        }

        if (!TextUtils.isEmpty(gameMessage.getImglist())) {
            // Split on commas, e.g. "a.jpg,b.jpg" gives two screenshots; an empty image list sets
            // no adapter and no click listener.
            String[] imageList = gameMessage.getImglist().split(",");
            imageUris = new ArrayList<>();
            for (int i = 0; i < imageList.length; i++) {
                imageUris.add(imageList[i]);
            }
            mHorizontalLayout.setAdapter(new ScreenAdapter(this, imageList));
            mHorizontalLayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The viewer gets the tapped position under "code" and every URL under
                    // "imageuri".
                    Bundle bundle = new Bundle();
                    bundle.putInt("selet", 2);
                    bundle.putInt("code", position);
                    bundle.putStringArrayList("imageuri", imageUris);
                    Intent intent = new Intent(GameInfoActivity.this, ViewBigImageActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }

    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void onRequestFinished() {
        // Shows the same fixed toast on every call.
        Toast.makeText(getApplicationContext(),"暂无资料",Toast.LENGTH_SHORT).show();
    }

    /**
     * Back finishes; comment opens CommentActivity with the intent's gameName through
     * launchActivity.
     */
    @OnClick({R.id.top_back_btn, R.id.btn_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.btn_comment:
                Intent intent = new Intent(GameInfoActivity.this, CommentActivity.class);
                intent.putExtra("gameName", gameName);
                launchActivity(intent);
                break;
        }
    }

    /**
     * Hands the intent to ToastUtils.startActivity and then to SnackbarUtils.logStart, not to the
     * activity's own startActivity.
     */
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.ToastUtils.startActivity(intent);
        com.jess.arms.utils.SnackbarUtils.logStart(intent);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "to_download_activity")
    public void onReceive(String message) {//从下载弹窗跳转到我的下载界面
        // The message text is not read; this relies on showDownloadInfo having built popupWindow
        // before the event arrives.
        popupWindow.dismiss();
        launchActivity(new Intent(this, MyDownloadActivity.class));
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "show_step_view")
    public void showStepView(DownloadInfoResult.DownloadInfo downloadInfo) {//显示下载状态信息
        // The dialog and its four steps are built once; later events only show it again when it is
        // hidden, so the step states set below stay as first built.
        if (stepDialog == null) {
            stepDialog = new Dialog(this, R.style.StepDialog);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_stepview, null);
            TextView btnKnow = view.findViewById(R.id.btn_i_know);
            HorizontalStepView horizontalStepView = view.findViewById(R.id.step_view);
            List<com.baoyachi.stepview.bean.StepBean> stepsBeanList = new ArrayList<>();
            // Only the first step is created with state 1; the other three get -1.
            com.baoyachi.stepview.bean.StepBean step1 = new com.baoyachi.stepview.bean.StepBean("获取游戏中", 1);
            com.baoyachi.stepview.bean.StepBean step2 = new com.baoyachi.stepview.bean.StepBean("下载中", -1);
            com.baoyachi.stepview.bean.StepBean step3 = new com.baoyachi.stepview.bean.StepBean("安装中", -1);
            com.baoyachi.stepview.bean.StepBean step4 = new com.baoyachi.stepview.bean.StepBean("完成", -1);
            stepsBeanList.add(step1);
            stepsBeanList.add(step2);
            stepsBeanList.add(step3);
            stepsBeanList.add(step4);

            horizontalStepView
                    .setStepViewTexts(stepsBeanList)
                    .setTextSize(12)
                    .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, android.R.color.holo_green_light))
                    .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.uncompleted_text_color))
                    .setStepViewComplectedTextColor(ContextCompat.getColor(this, android.R.color.black))
                    .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.text_uncomplete))
                    .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(this, R.drawable.circle_green))
                    .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(this, R.drawable.circle_gray))
                    .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(this, R.drawable.attention));
            btnKnow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses only a showing dialog, which stays cached in stepDialog for the
                    // next event.
                    if (stepDialog.isShowing()) {
                        stepDialog.dismiss();
                    }
                }
            });
            stepDialog.setContentView(view);
            stepDialog.show();
        } else {
            if (!stepDialog.isShowing()) {
                stepDialog.show();
            }
        }

    }

    @Override
    protected void onResume() {
        Log.e("xxx", "onResume");
        super.onResume();
        // Refreshes the popup's rows on return while it is showing; platformAdapter is set
        // whenever popupWindow is.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                platformAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

}
