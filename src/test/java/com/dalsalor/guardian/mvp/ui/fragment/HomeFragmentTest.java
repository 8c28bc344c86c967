/*
 * Drives the home tab, which MainActivity shows first under fragment tag "0", under Robolectric
 * against the local backend: a looping banner of four games above a list paged four at a time.
 * open() keeps the activity controller so close() can end the activity after each test, and waits
 * until the first list page, the banner view and the pager's adapter all exist. Two tests bypass
 * the UI, giving HomePresenter a model that always fails and calling HomeDataModel directly, to
 * check error handling and the cache key.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.guardian.JobTest;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.HomeDataModel;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.presenter.HomePresenter;
import com.dalsalor.guardian.mvp.ui.activity.SearchActivity;
import com.jess.arms.base.App;

import io.reactivex.Observable;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Home tab as MainActivity shows it, against the stand-in server (8 list games, 4 a page; 4 banner games). */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends JobTest {
    /**
     * Kept as the controller rather than the activity so close() can drive the remaining lifecycle
     * steps.
     */
    private ActivityController<MainActivity> main;

    @After
    public void close() {
        if (main != null) {
            // Ends the activity in lifecycle order, so the next test starts from a new one.
            main.pause().stop().destroy();
        }
    }

    private HomeFragment open() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = (HomeFragment) main.get().getSupportFragmentManager().findFragmentByTag("0");
        // The list rows, the banner view and the pager adapter arrive separately; pager() would
        // fail while the banner is missing, so the banner check comes before it and && stops
        // there.
        waitFor(() -> home.adapter.getData().size() == 4 && home.getView().findViewById(R.id.banner) != null
                && pager(home).getAdapter() != null);
        return home;
    }

    private static ViewPager pager(HomeFragment home) {
        // Relies on the pager being the banner layout's first child.
        return (ViewPager) ((ViewGroup) home.getView().findViewById(R.id.banner)).getChildAt(0);
    }

    @Test
    public void bannerShowsTypeOneGamesWithDiscountOfPageShown() {
        HomeFragment home = open();
        ViewPager pager = pager(home);
        // Four banner games times 1000 gives 4000 positions, so the pager can keep scrolling in
        // one direction.
        assertEquals(4 * 1000, pager.getAdapter().getCount()); // games 1, 2, 3, 7 looped
        assertEquals("8.5折", home.profitTv.getText().toString());
        // With smoothScroll false the page changes at once, so the discount label shows the next
        // game's value on the next line.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        assertEquals("9.0折", home.profitTv.getText().toString());
        assertEquals(View.VISIBLE, home.profitTv.getVisibility());
    }

    @Test
    public void listPagesLoadsMoreRefreshesAndEnds() {
        HomeFragment home = open();
        assertEquals("仙剑奇侠传", home.adapter.getData().get(0).getGamename());
        scrollToEnd(home);
        // Page 2 adds indexes 4 to 7, up to min(8, 8), ending with 问道.
        waitFor(() -> home.adapter.getData().size() == 8);
        assertEquals("问道", home.adapter.getData().get(7).getGamename());
        scrollToEnd(home);
        waitFor(() -> shown(home, R.id.load_more_load_end_view)); // page 3 is empty: "没有更多了"
        assertEquals(8, home.adapter.getData().size());
        home.mHomeRcv.scrollToPosition(0); // a pull starts at the top
        waitFor(() -> true);
        home.onRefresh(); // the swipe layout's listener
        // A refresh reloads page 1, so the list drops back to four rows.
        waitFor(() -> home.adapter.getData().size() == 4);
        // Load-more, ended after the empty page 3, is on again after the refresh.
        assertTrue(home.adapter.isLoadMoreEnable());
    }

    @Test
    public void bannerTapOpensGameInfo() {
        HomeFragment home = open();
        ViewPager pager = pager(home);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only the child whose left edge equals the scroll offset is the page on screen; its
            // neighbours are laid out beside it and are not clicked.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
        // The page shown at start is the first banner game, game 1.
        assertGameInfo("1", "仙剑奇侠传");
    }

    @Test
    public void rowTapOpensGameInfo() {
        HomeFragment home = open();
        View row = home.mHomeRcv.findViewHolderForAdapterPosition(2).itemView; // row 0 is the banner
        // Adapter position 2 is data index 1, game 2, because the banner takes position 0.
        assertEquals("回合制经典，师徒同行", ((TextView) row.findViewById(R.id.rcv_game_desc)).getText().toString());
        assertEquals("9.0折", ((TextView) row.findViewById(R.id.tv_game_profit)).getText().toString());
        row.performClick();
        assertGameInfo("2", "梦幻西游");
        // the row bound again to a game without a discount shows none
        home.adapter.getData().get(1).setDiscount("");
        // Rebinding position 2 maps to data index 1, the game just edited.
        home.adapter.onBindViewHolder((BaseViewHolder) home.mHomeRcv.getChildViewHolder(row), 2);
        assertEquals("", ((TextView) row.findViewById(R.id.tv_game_profit)).getText().toString());
    }

    @Test
    public void searchEntriesOpenSearch() {
        HomeFragment home = open();
        home.bannerSearch.performClick();
        started(SearchActivity.class);
        home.mToolSearch.performClick();
        started(SearchActivity.class);
    }

    @Test
    public void failedPageShowsMessageAndStopsLoadMore() {
        HomeFragment home = open();
        // A model whose every fetch fails with an IOException, so the presenter's error path runs.
        HomeContract.HomeModel failing = new HomeContract.HomeModel() {
            @Override
            public Observable<HomeDataResult> fetchHomeData(String tag, String page, String type, boolean evict) {
                return Observable.error(new IOException("no network"));
            }

            @Override
            public void onDestroy() {
            }
        };
        // Page 2 with evict off; the null arguments are the presenter's other dependencies.
        new HomePresenter(failing, home, null, null, null, null).loadHomeData("1", 2, "2", false);
        waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        // The failure turns load-more off and keeps the four rows already shown.
        assertFalse(home.adapter.isLoadMoreEnable());
        assertEquals(4, home.adapter.getData().size());
    }

    @Test
    public void cacheKeyedByPageAndTypeAndRefreshEvicts() {
        // A model on the app's repository with no further dependencies, called without any UI.
        HomeDataModel model = new HomeDataModel(((App) RuntimeEnvironment.getApplication()).getAppComponent().repositoryManager(), null, null);
        // no evict: page 1 of the banner type has its own entry, not that of page 1 of the list type
        model.fetchHomeData("1", "1", "2", true).blockingFirst();
        HomeDataResult cached = model.fetchHomeData("1", "1", "1", false).blockingFirst();
        assertEquals("三国志", cached.getData().getData().get(3).getGamename());
        // Without evict the same key gives the cached object; evict true on the next line gives a
        // new one.
        assertSame(cached, model.fetchHomeData("1", "1", "1", false).blockingFirst());
        assertNotSame(cached, model.fetchHomeData("1", "1", "1", true).blockingFirst());
    }

    private static void scrollToEnd(HomeFragment home) {
        home.mHomeRcv.scrollToPosition(home.adapter.getItemCount() - 1);
        waitFor(() -> true);
    }

    private static boolean shown(HomeFragment home, int id) {
        // The end view sits in the footer and can exist while hidden, so it must be both present
        // and shown.
        View view = home.mHomeRcv.findViewById(id);
        return view != null && view.isShown();
    }

    private static void assertGameInfo(String gameId, String name) {
        Intent intent = started(GameInfoActivity.class);
        assertEquals(gameId, intent.getStringExtra("gameId"));
        assertEquals(name, intent.getStringExtra("gameName"));
        // The backend sets a home game's platformid to the platform of its first package, here
        // "1".
        assertEquals("1", intent.getStringExtra("platformid"));
        // The icon URL ends with img/icon_<gameId>.png, one of the picture paths the backend
        // serves.
        assertTrue(intent.getStringExtra("gameIcon").endsWith("img/icon_" + gameId + ".png"));
    }
}
