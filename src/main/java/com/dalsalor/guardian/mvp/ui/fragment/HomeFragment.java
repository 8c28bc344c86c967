/*
 * Shows the home screen: a vertically scrolling game list whose header row holds an image banner,
 * a discount label and a search box, under a toolbar whose background fades in as the list
 * scrolls. The presenter receives load requests from initData, pull-to-refresh and load-more, and
 * answers through the HomeView callbacks. showGames fills the banner, showGamesPage replaces or
 * appends list pages, and showEmptyView and onRefreshFinished end loading states. initData must
 * run before those callbacks and before any scrolling, because it creates the adapter, the banner
 * header, the banner lists and the scroll listener that later code uses.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.DiscountFormatter;
import com.dalsalor.guardian.app.utils.GlideImageLoader;
import com.dalsalor.guardian.di.component.HomeComponent;
import com.dalsalor.guardian.di.module.HomeModule;
import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.presenter.HomePresenter;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchActivity;
import com.dalsalor.guardian.mvp.ui.adapter.HomeGameAdapter;
import com.dalsalor.guardian.mvp.ui.widget.CustomLoadMoreView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.SnackbarUtils;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements SwipeRefreshLayout.OnRefreshListener , HomeContract.HomeView{
    @BindView(R.id.home_rcv)
    RecyclerView mHomeRcv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.tool_search)
    TextView mToolSearch;
    @BindView(R.id.tool_bg)
    FrameLayout mToolBg;
    /**
     * Created in initData; holds only the game rows, with the banner view added as a header in
     * front of them.
     */
    HomeGameAdapter adapter;
    /**
     * Image sources for the banner, rebuilt in step with games so that index i in both lists
     * refers to the same game.
     */
    private ArrayList<String> bannerImages;
    /**
     * Games shown in the banner; the click and page-change handlers index into it by banner
     * position.
     */
    private ArrayList<HomeDataResult.Data.Game> games;

    TextView profitTv;
    TextView bannerSearch;
    private Banner banner;
    /**
     * Measured once in measureToolbar; stays 0 until the banner's first pre-draw pass.
     */
    private int bannerHeight;
    @BindView(R.id.toolbar_bg)
    View toolbar_bg;
    /**
     * Last requested list page, starting at 1; load-more increments it and refresh resets it.
     */
    private int pageIndex = 1;

    /**
     * Running sum of every vertical scroll delta reported to the scroll listener, used as the
     * distance scrolled from the top.
     */
    private int scrollOffset = 0;
    private int toolSearchHeight;
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Reused screen-position buffers filled by getLocationOnScreen in the scroll listener;
     * allocated in measureToolbar.
     */
    int[] toolSearchLocation;
    int[] bannerSearchLocation;
    DecimalFormat discountFormat = new DecimalFormat("0.0");

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    /**
     * Reads the banner and toolbar search heights on their first pre-draw pass, after layout,
     * because measured heights are 0 before that. Each listener removes itself after one read and
     * returns true so drawing goes ahead.
     */
    private void measureToolbar() {
        toolSearchLocation = new int[2];
        bannerSearchLocation = new int[2];

        banner.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                bannerHeight = banner.getMeasuredHeight();
                banner.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });

        mToolSearch.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                toolSearchHeight = mToolSearch.getMeasuredHeight();
                mToolSearch.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home,container,false);
    }

    @Override
    public void closeActivity() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requests the first page with type argument "2", the same argument used by load-more and
        // refresh; a second page-1 request with "1" follows further down.
        presenter.loadHomeData(AppConstants.defaultVersion + "", 1, "2", true);
        mSwipeLayout.setOnRefreshListener(this);
        // Starts empty; rows arrive through showGamesPage.
        adapter = new HomeGameAdapter(getActivity(), R.layout.rcv_essence_item, new ArrayList<HomeDataResult.Data.Game>());
        mHomeRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHomeRcv.setAdapter(adapter);

        //banner view
        View headerView = View.inflate(getActivity(), R.layout.header_banner_view, null);
        bannerSearch = headerView.findViewById(R.id.banner_search);
        profitTv = headerView.findViewById(R.id.tv_banner_profit);
        banner = headerView.findViewById(R.id.banner);
        bannerSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                launchActivity(intent);
            }
        });
        // The banner is a list header, so it scrolls away with the list. Adapter positions in the
        // click handler are passed to adapter.getData().get(position) as they stand.
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                HomeDataResult.Data.Game game = (HomeDataResult.Data.Game) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), GameInfoActivity.class);
                intent.putExtra("gameId", game.getGameid());
                intent.putExtra("gameIcon", game.getGameicon());
                intent.putExtra("gameName", game.getGamename());
                intent.putExtra("platformid", game.getPlatformid());
                launchActivity(intent);
            }
        });
        adapter.bindToRecyclerView(mHomeRcv);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each request asks for the next page with isRefresh false, so showGamesPage
                // appends the result and marks the load complete.
                adapter.setEnableLoadMore(true);
                pageIndex += 1;
                presenter.loadHomeData(AppConstants.defaultVersion + "", pageIndex, "2", false);
            }
        }, mHomeRcv);

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down, so the sum grows as the banner scrolls away.
                scrollOffset += dy;
                mToolSearch.getLocationOnScreen(toolSearchLocation);
                bannerSearch.getLocationOnScreen(bannerSearchLocation);
                float alpha = 1.0f;
                // Screen y grows downward. Once the banner's search box has scrolled above the
                // toolbar's, the toolbar background is shown and the banner search is hidden;
                // otherwise the reverse happens.
                if (toolSearchLocation[1] > bannerSearchLocation[1]) {
                    mToolBg.setVisibility(View.VISIBLE);
                    bannerSearch.setVisibility(View.INVISIBLE);
                    if (scrollOffset < bannerHeight) {
                        // Alpha rises as the banner's remaining visible height shrinks below one
                        // toolbar-search height. With bannerHeight 600 and toolSearchHeight 100:
                        // scrollOffset 550 gives sum 0.5, alpha 0.5 and setAlpha 127; scrollOffset
                        // 450 gives alpha -0.5, clamped to 0.3 (76); scrollOffset 590 gives 0.9,
                        // raised to 1.0 (255).
                        float sum = (bannerHeight - scrollOffset) * 1.0f / toolSearchHeight;
                        alpha = 1.0f - sum;
                        Log.e("float", alpha + "");
                        if (alpha < 0.3f)
                            alpha = 0.3f;
                        else if (alpha > 0.8)
                            alpha = 1.0f;
                        toolbar_bg.getBackground().setAlpha((int) (255 * alpha));
                    } else {
                        // Past the banner's full height the toolbar background is fully opaque.
                        toolbar_bg.getBackground().setAlpha(255);
                    }
                } else {
                    mToolBg.setVisibility(View.INVISIBLE);
                    bannerSearch.setVisibility(View.VISIBLE);
                }
            }
        };
        mHomeRcv.addOnScrollListener(scrollListener);
        //toolbar
        measureToolbar();
        mToolSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                launchActivity(intent);
            }
        });

        // Second page-1 load, with type "1"; the presenter decides which callback receives its
        // result.
        presenter.loadHomeData(AppConstants.defaultVersion + "", 1, "1", true);
        // The banner lists are created here, after the requests are sent, and only showGames fills
        // them.
        games = new ArrayList<>();
        bannerImages = new ArrayList<>();
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Before opening the game page, sends an analytics event named banner with the
                // clicked game's id, name and platform, the defaultVersion value as cid, and empty
                // login fields.
                HashMap map = new HashMap<>();
                map.put("gameId", games.get(position).getGameid());
                map.put("gameName", games.get(position).getGamename());
                map.put("platformid", games.get(position).getPlatformid());
                map.put("cid", AppConstants.defaultVersion + "");
                map.put("uid", "");
                map.put("account", "");
                map.put("isLogin", "false");
                MobclickAgent.onEvent(getActivity(), "banner", map);
                Intent intent = new Intent(getActivity(), GameInfoActivity.class);
                intent.putExtra("gameId", games.get(position).getGameid());
                intent.putExtra("gameIcon", games.get(position).getGameicon());
                intent.putExtra("gameName", games.get(position).getGamename());
                intent.putExtra("platformid", games.get(position).getPlatformid());
                launchActivity(intent);
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is taken modulo the game count so that it always indexes games;
                // with 4 games, position 5 maps to game 1.
                int realPosition = position % games.size();
                if (!TextUtils.isEmpty(games.get(realPosition).getDiscount())) {
                    profitTv.setVisibility(View.VISIBLE);
                    // The discount string is parsed and multiplied by 10 before formatting, so
                    // "0.85" becomes about 8.5 and is shown with the 折 suffix; an empty discount
                    // hides the label instead.
                    profitTv.setText(DiscountFormatter.format(Float.valueOf(games.get(realPosition).getDiscount()) * 10) + "折");
                } else {
                    profitTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void injectComponent(com.jess.arms.di.component.AppComponent appComponent) {
        HomeComponent.builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.ToastUtils.showToast(message);
        SnackbarUtils.showSnackbar(message);
    }

    @Override
    public void showGames(List<HomeDataResult.Data.Game> games) {
        // Replaces both banner lists rather than appending, so each call shows only the latest
        // games.
        this.games.clear();
        bannerImages.clear();
        this.games.addAll(games);
        for (HomeDataResult.Data.Game game : games) {
            bannerImages.add(game.getPictures());
        }
        // Style 0 and the Glide-based loader are applied on each call before start redisplays the
        // banner.
        banner.setImages(bannerImages).setBannerStyle(0).setImageLoader(new GlideImageLoader()).start();
    }

    @Override
    public void showGamesPage(List<HomeDataResult.Data.Game> games, boolean isRefresh, int pageSize) {
            // A refresh replaces all rows, re-enables load-more and stops the pull spinner;
            // otherwise the page is appended and the current load-more is marked finished.
            if (isRefresh) {
                adapter.setNewData(games);
                adapter.setEnableLoadMore(true);
                mSwipeLayout.setRefreshing(false);
            } else {
                adapter.addData(games);
                adapter.loadMoreComplete();
            }
    }

    @Override
    public void showEmptyView() {
        // Called on a failed load: ends whichever loading state is active and disables further
        // load-more until a successful refresh re-enables it.
        if(mSwipeLayout.isRefreshing())
            mSwipeLayout.setRefreshing(false);
        if(adapter.isLoadMoreEnable())
            adapter.setEnableLoadMore(false);
        showMessage("网络异常");
    }

    @Override
    public void onRefreshFinished() {
        // Tells the adapter there are no more pages, so it stops requesting load-more.
        adapter.loadMoreEnd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the scroll listener added in initData.
        mHomeRcv.clearOnScrollListeners();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Every navigation in this fragment passes its intent here, and this method hands it to
     * ToastUtils.startActivity and SnackbarUtils.logStart.
     */
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.ToastUtils.startActivity(intent);
        SnackbarUtils.logStart(intent);
    }

    @Override
    public void onRefresh() {
        // Returns to page 1 and requests it with isRefresh true, so showGamesPage replaces the
        // list.
        pageIndex = 1;
        presenter.loadHomeData(AppConstants.defaultVersion + "", pageIndex, "2", true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
