/*
 * Lists the games of a chosen platform in a three-column grid, with pull-to-refresh, paging and a
 * popup for picking the platform. initData asks the presenter for the platforms and for page 1.
 * The answers arrive through showPlatforms, showGames and onLoadFinished. page and platformId are
 * the request state that refreshGames sends: pull-to-refresh resets page to 1, and choosing a
 * platform also sets a new id. Tapping a game opens GameInfoActivity with its id, icon, name and
 * the platform id, and on platform "0" also records an analytics event.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.di.component.GameComponent;
import com.dalsalor.guardian.di.module.PlatformModule;
import com.dalsalor.guardian.mvp.contract.PlatformContract;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.presenter.PlatformPresenter;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchActivity;
import com.dalsalor.guardian.mvp.ui.adapter.PlatformGameAdapter;
import com.dalsalor.guardian.mvp.ui.adapter.PlatformPopAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.DefaultAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameFragment extends BaseFragment<PlatformPresenter> implements SwipeRefreshLayout.OnRefreshListener, View.OnTouchListener, PlatformContract.PlatformView {

  @BindView(R.id.public_topbar_search_layout) RelativeLayout searchLayout;
  @BindView(R.id.public_topbar_search_textview) TextView mSearchTv;
  @BindView(R.id.btn_public_edit_search) ImageView mSearchImg;
  @BindView(R.id.game_type_tv) TextView gameTypeTv;
  @BindView(R.id.tag_layout) RadioGroup radioGroup;
  @BindView(R.id.tag_layout_cont) HorizontalScrollView tag_layout_cont;
  @BindView(R.id.game_list) ViewPager viewPager;
  @BindView(R.id.game_refresh) SwipeRefreshLayout refreshLayout;
  @BindView(R.id.game_rcvlist) RecyclerView recyclerView;
  private PlatformGameAdapter gameAdapter;
  private PlatformPopAdapter platformAdapter;

  /**
   * The next page to request, counted from 1. Load-more raises it before asking, while refresh and
   * a platform change set it back to 1.
   */
  private int page = 1;
  /**
   * The platform id sent with each game request. "0" is the id of the entry that showPlatforms
   * puts first, and it is the only id for which game clicks send the analytics event.
   */
  private String platformId = "0";
  /**
   * Filled by showPlatforms and passed to the popup adapter when the popup is first built.
   */
  List<Platform> platforms = new ArrayList<>();
  /**
   * Built on the first showPlatformPopup call and reused on later calls.
   */
  PopupWindow platformPopup = null;
  /**
   * Each showGames replaces this with the page it received, so after a load-more it holds only the
   * newest page, not every row shown. onLoadFinished decides on its size.
   */
  private List<PlatformGameResult.PlatformData.GameMessage> gameMessages = new ArrayList<>();
  /**
   * Initial load: platforms and page 1 of games are requested before the adapter exists, so
   * showGames must not run before initData sets gameAdapter.
   */
  private boolean initialized = false;

  public static GameFragment newInstance() {
    return new GameFragment();
  }

  @Override public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_game, container, false);
    rootView.setOnTouchListener(this);
    return rootView;
  }

  @Override public void closeActivity() {

  }

  public void launchActivity(@NonNull Intent intent) {
    com.jess.arms.utils.ToastUtils.startActivity(intent);
    com.jess.arms.utils.SnackbarUtils.logStart(intent);
  }

  @Override public void initData(Bundle savedInstanceState) {
    presenter.refreshPlatforms();
    refreshGames(true);
    refreshLayout.setOnRefreshListener(this);
    gameAdapter = new PlatformGameAdapter(getActivity(), R.layout.rcv_game_item, gameMessages);
    // Three columns per grid row.
    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(gameAdapter);

    gameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
          // The cast relies on the adapter holding GameMessage items. A failure here, or any other
          // exception while building the intent, is only logged, so the tap does nothing.
          PlatformGameResult.PlatformData.GameMessage gameMessage =
              (PlatformGameResult.PlatformData.GameMessage)adapter.getData().get(position);

          String gameId = gameMessage.getGameid();

          Intent intent = new Intent(getActivity(), GameInfoActivity.class);
          intent.putExtra("gameId", gameId);
          intent.putExtra("gameIcon", gameMessage.getGameicon());
          intent.putExtra("gameName", gameMessage.getGamename());
          intent.putExtra("platformid", platformId);

          // Only the all-platforms entry records the event. The map sends the game id and name,
          // platform "0", the version constant as cid, empty uid and account, and a not-logged-in
          // flag.
          if (platformId.equals("0")) {
            HashMap hashMap = new HashMap();
            hashMap.put("gameId", gameId);
            hashMap.put("gameName", gameMessage.getGamename());
            hashMap.put("platformid", "0");
            hashMap.put("cid", AppConstants.defaultVersion + "");
            hashMap.put("uid", "");
            hashMap.put("account", "");
            hashMap.put("isLogin", "false"); //登录状态
            MobclickAgent.onEvent(getActivity(), "allgame", hashMap);
          }
          launchActivity(intent);
        } catch (Exception e) {
          LogUtils.info("", "获取gameID 失败！" + e.toString());
        }
      }
    });
    gameAdapter.bindToRecyclerView(recyclerView);
    gameAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override public void onLoadMoreRequested() {
        // Raised before the request, so after the first page 1 the first load-more asks for page
        // 2.
        page += 1;
        refreshGames(false);

        LogUtils.info("", "page==" + page);
      }
    }, recyclerView);
  }

  /**
   * Builds the popup and its four-column platform grid on the first call only. Every call then
   * sets the touch and focus flags and the background again, dims the activity to half alpha, and
   * shows the popup below the anchor view with no offset.
   */
  private void showPlatformPopup(View view) {

    if (platformPopup == null) {

      View platformView = LayoutInflater.from(getContext()).inflate(R.layout.view_game_tab_type, null);
      RecyclerView platformRecyclerView = platformView.findViewById(R.id.view_game_tab_layout);
      platformAdapter = new PlatformPopAdapter(platforms);
      platformRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
      platformRecyclerView.setAdapter(platformAdapter);
      //点击事件
      platformAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
        @Override public void onItemClick(View view, int viewType, Object data, int position) {
          // Choosing a platform closes the popup, switches platformId, empties the current rows
          // and reloads from page 1 as a refresh, so showGames replaces rather than appends.
          platformPopup.dismiss();
          Platform platform = (Platform)data;
          platformId = platform.getId();
          recyclerView.setAdapter(gameAdapter);
          gameMessages.clear();
          page = 1;
          refreshGames(true);
        }
      });
      platformPopup = new PopupWindow(platformView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }
    platformPopup.setTouchable(true);
    platformPopup.setOutsideTouchable(true);
    platformPopup.setFocusable(true);
    // A background drawable must be set for an outside touch to dismiss the popup on older Android
    // versions.
    platformPopup.setBackgroundDrawable(new BitmapDrawable());
    //设置背景暗
    AppUtils.setWindowAlpha(getActivity(), 0.5f);
    platformPopup.showAsDropDown(view, 0, 0);
    // 设置背景透明还原
    platformPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        AppUtils.setWindowAlpha(getActivity(), 1.0f);
      }
    });
  }

  @Override public void injectComponent(com.jess.arms.di.component.AppComponent appComponent) {
    GameComponent.builder().appComponent(appComponent).platformModule(new PlatformModule(this)).build().inject(this);
  }

  @Override public void showMessage(@NonNull String message) {
    com.jess.arms.utils.ToastUtils.showToast(message);
    com.jess.arms.utils.SnackbarUtils.showSnackbar(message);
  }

  @Override public void showPlatforms(List<Platform> platformList) {
    LogUtils.info("", "平台数量：========" + platformList.size());
    // A synthetic "全部" entry with id "0" is added ahead of the server platforms, in place of the
    // ones shown before.
    platforms.clear();
    Platform allGame = new Platform();
    allGame.setIcon("");
    allGame.setId("0");
    allGame.setName("全部");
    platforms.add(allGame);
    platforms.addAll(platformList);
  }

  @Override public void showGames(List<PlatformGameResult.PlatformData.GameMessage> gameMessageList, boolean isRefresh) {

    gameMessages = gameMessageList;
    LogUtils.info("", "第一条数据：" + gameMessageList.get(0).getGamename());
    // A refresh replaces the adapter data and turns load-more back on, which an earlier
    // loadMoreEnd may have switched off. A later page is appended, and the pending load-more is
    // marked complete.
    if (isRefresh) {
      gameAdapter.setNewData(gameMessageList);
      gameAdapter.setEnableLoadMore(true);
      refreshLayout.setRefreshing(false);
    } else {
      gameAdapter.addData(gameMessageList);
      gameAdapter.loadMoreComplete();
    }
  }

  @Override public void onLoadFinished() {
    LogUtils.info("", "platformList:===" + gameMessages.size());
    // The spinner stops. A non-empty last page ends loading with loadMoreEnd(). An empty one hands the
    // empty list to the adapter, removes the row views, then calls loadMoreEnd().
    refreshLayout.setRefreshing(false);
    if (gameMessages.size() > 0) {
      gameAdapter.loadMoreEnd();
      gameAdapter.notifyDataSetChanged();
    } else {
      LogUtils.info("", "showNoMore" + "======mGameAdapter");
      gameAdapter.setNewData(gameMessages);
      recyclerView.removeAllViews();
      gameAdapter.loadMoreEnd();
    }
  }

  /**
   * Pull-to-refresh keeps the current platformId and restarts at page 1.
   */
  @Override public void onRefresh() {
    page = 1;
    refreshGames(true);
  }

  // Consume touches so they do not fall through to views underneath
  @Override public boolean onTouch(View view, MotionEvent motionEvent) {
    return true;
  }

  /**
   * page and platformId are read when the call is made, so callers must update them first. The
   * page number and the version constant are sent as strings, for example "2" for the second page.
   */
  private void refreshGames(boolean isRefresh) {

    LogUtils.info("", "refreshGame:" + "==========" + "page==" + page + ",tagid==" + platformId + ",isRefresh==" + isRefresh);
    presenter.getPlatformGames(platformId, page + "", AppConstants.defaultVersion + "", isRefresh);
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
  }

  /**
   * The search layout and its icon both open SearchActivity. The type label opens the platform
   * popup only once showPlatforms has filled platforms; before that, a short toast is shown
   * instead.
   */
  @OnClick({ R.id.public_topbar_search_layout, R.id.btn_public_edit_search, R.id.game_type_tv }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.public_topbar_search_layout:
      case R.id.btn_public_edit_search:
        startActivity(new Intent(getActivity(), SearchActivity.class));
        break;
      case R.id.game_type_tv:
        if (platforms != null && platforms.size()>0){
          showPlatformPopup(view);
        }else {
          Toast.makeText(getActivity().getApplicationContext(), "没数据", Toast.LENGTH_SHORT).show();
        }
        break;
    }
  }
}
