/*
 * Drives the games tab of MainActivity under Robolectric and checks it against the local backend,
 * which pages four games at a time, so eight games fill pages 1 and 2 and page 3 is empty. open()
 * builds the activity, taps the tab, flushes the fragment transaction and keeps the activity,
 * fragment and grid in fields that names(), scrollUntil() and the tests read, so every test must
 * call open() or openLoaded() first. The last two tests skip the UI and call the presenter and the
 * model directly, to check offline handling and the cache kept per platform and page.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.guardian.JobTest;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.model.PlatformModel;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.presenter.PlatformPresenter;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The games tab inside MainActivity, against the stand-in server (8 games, 4 a page; 九游 has 6). */
@RunWith(RobolectricTestRunner.class)
public class GameFragmentTest extends JobTest {

    /**
     * Set by open() and null before it; JUnit makes a new instance for each test, so nothing
     * carries over between tests.
     */
    private MainActivity main;
    private GameFragment tab;
    private RecyclerView grid;

    /** Starts the main screen and taps the games tab. */
    private GameFragment open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> true);
        main.findViewById(R.id.ll_game).performClick();
        // The tab click only commits a fragment transaction, which runs later; executing it here
        // lets findFragmentByTag below find the fragment and its view.
        main.getSupportFragmentManager().executePendingTransactions();
        tab = (GameFragment) main.getSupportFragmentManager().findFragmentByTag("1");
        grid = tab.getView().findViewById(R.id.game_rcvlist);
        return tab;
    }

    /** Opens the tab once its platforms and first page have come. */
    private GameFragment openLoaded() {
        open();
        // Four platforms means the server's three plus the "全部" entry the tab puts first, and four
        // names means page 1 of the eight games has arrived; the two come separately, so the wait
        // checks both.
        waitFor(() -> tab.platforms.size() == 4 && names().size() == 4);
        return tab;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Each adapter item is cast to a game row, so any other item type in the data would throw
        // ClassCastException.
        for (Object game : ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) {
            names.add(((PlatformGameResult.PlatformData.GameMessage) game).getGamename());
        }
        return names;
    }

    /**
     * Collects, depth first and in child order, the text of every shown TextView under the view;
     * isShown is false for anything under a hidden parent, so hidden branches add nothing.
     */
    private static List<String> shownTexts(View view, List<String> into) {
        if (view.isShown() && view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shownTexts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /** Scrolls to the footer until the adapter holds that many games. */
    private void scrollUntil(int games) {
        waitFor(() -> {
            // The scroll is repeated on every poll because each load-more adds rows and moves the
            // last position; eight games take one load, from 4 rows to 8.
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            return names().size() == games;
        });
    }

    @Test
    public void openingFetchesPlatformsWithAllFirstAndStoresThem() {
        openLoaded();
        Platform all = tab.platforms.get(0);
        // The tab adds "全部" with id 0 in front; the backend's getplatformgame treats platform "0"
        // as every game.
        assertEquals("全部/0", all.getName() + "/" + all.getId());
        assertEquals("官方服", tab.platforms.get(1).getName());
        List<Platform> stored = new PlatformManager().loadAll();
        // Only the three server platforms are stored, not "全部", and the first of them has id "1".
        assertEquals(3, stored.size());
        assertEquals("1", stored.get(0).getId());
    }

    @Test
    public void gridShowsPagesLoadsMoreToTheEndAndRefreshes() {
        openLoaded();
        List<String> first = shownTexts(grid.getChildAt(0), new ArrayList<>());
        // One cell's texts in view order: name, size as the raw file_size number, version and
        // discount.
        assertEquals("[仙剑奇侠传, 大小：3145728, 版本：1.2.0, 5.0折]", first.toString());
        scrollUntil(8);
        // page 3 is empty: the footer ends instead of asking again
        waitFor(() -> shownTexts(grid, new ArrayList<>()).contains("没有更多了"));
        assertEquals(8, names().size());

        // A refresh brings back the same page 1 games, so the wait compares the data list by
        // identity to see that the refresh replaced it.
        List<?> before = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
        // Turning the spinner on first lets the wait see onRefresh switch it off once the reload
        // ends.
        tab.refreshLayout.setRefreshing(true);
        tab.onRefresh();
        waitFor(() -> ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData() != before
                && !tab.refreshLayout.isRefreshing());
        assertEquals("仙剑奇侠传", names().get(0));
    }

    @Test
    public void platformPopupPickReloadsPageOneOfThatPlatform() {
        openLoaded();
        tap(main, R.id.game_type_tv);
        // Showing the popup dims the window to alpha 0.5; a pick sets it back to 1.
        assertEquals(0.5f, main.getWindow().getAttributes().alpha, 0f);
        RecyclerView list = tab.platformPopup.getContentView().findViewById(R.id.view_game_tab_layout);
        waitFor(() -> list.getChildCount() == 4);
        assertEquals("[全部, 官方服, 九游, 小米游戏]", shownTexts(list, new ArrayList<>()).toString());
        // The third row is 九游, and its first child carries that platform's id, 2, as its view id.
        assertEquals(2, ((ViewGroup) list.getChildAt(2)).getChildAt(0).getId());

        list.getChildAt(2).performClick();
        assertFalse(tab.platformPopup.isShowing());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);
        // Platform 2 has six games: page 1 gives the first four, and scrollUntil(6) then needs
        // page 2, which holds indexes 4 and 5.
        waitFor(() -> names().toString().equals("[仙剑奇侠传, 梦幻西游, 火影忍者, 倩女幽魂]"));
        scrollUntil(6);
    }

    @Test
    public void platformButtonBeforePlatformsCameSaysNoData() {
        open();
        // Called before the platforms arrive: the tab only shows a toast and never builds the
        // popup, so platformPopup stays null.
        tab.onClick(tab.gameTypeTv);
        assertEquals("没数据", ShadowToast.getTextOfLatestToast());
        assertNull(tab.platformPopup);
    }

    @Test
    public void gameTapOpensDetailWithThePlatform() {
        openLoaded();
        waitFor(() -> grid.getChildCount() > 0);
        grid.getChildAt(1).performClick();
        Intent intent = started(GameInfoActivity.class);
        // The second cell is game 2; platformid is "0" because the grid still lists every
        // platform.
        assertEquals("2/梦幻西游/0", intent.getStringExtra("gameId") + "/" + intent.getStringExtra("gameName")
                + "/" + intent.getStringExtra("platformid"));
    }

    @Test
    public void searchEntriesOpenSearch() {
        open();
        for (int id : new int[] {R.id.public_topbar_search_layout, R.id.btn_public_edit_search}) {
            tap(main, id);
            started(SearchActivity.class);
        }
    }

    /** Offline: a platform refresh keeps the stored platforms, and a failed page still ends the pull-to-refresh. */
    @Test
    public void offlineKeepsStoredPlatformsAndEndsRefresh() {
        openLoaded();
        // A presenter over a model whose repository is offline(), reporting to the real tab; the
        // null arguments are its other dependencies.
        PlatformPresenter offline = new PlatformPresenter(new PlatformModel(offline(), null, null), tab, null, null, null, null);
        offline.refreshPlatforms();
        // The failed platform refresh leaves the three stored platforms in place.
        assertEquals(3, new PlatformManager().loadAll().size());
        tab.refreshLayout.setRefreshing(true);
        // Page 1 of platform "0" with the evict flag on, so a cached page cannot answer in place
        // of the failing request.
        offline.getPlatformGames("0", "1", "1", true);
        // The failed page must still switch off the spinner set just above.
        waitFor(() -> !tab.refreshLayout.isRefreshing());
        assertEquals(3, new PlatformManager().loadAll().size());
    }

    /** The model pages per platform, caches per platform and page, and a refresh evicts. */
    @Test
    public void gamesArePagedAndCachedPerPlatformAndPage() {
        GuardianApplication app = (GuardianApplication) RuntimeEnvironment.getApplication();
        // Built straight from the app component, so these calls reach the local backend through
        // the repository without any UI.
        PlatformModel model = new PlatformModel(app.getAppComponent().repositoryManager(), app.getAppComponent().gson(), app);
        // Platform 2, page 1: the backend returns indexes 0 to 3 of its six games.
        PlatformGameResult nineOne = model.fetchPlatformGames("2", "1", "1", false).blockingFirst();
        assertEquals(4, nineOne.getData().getData().size());
        // Page 2 returns indexes 4 and 5, running from 4 up to min(6, 8).
        assertEquals(2, model.fetchPlatformGames("2", "2", "1", false).blockingFirst().getData().getData().size());
        assertEquals("天天酷跑", model.fetchPlatformGames("3", "1", "1", false).blockingFirst().getData().getData().get(2).getGamename());
        // The same arguments without evict return the very object cached by the first call; with
        // evict true the next line gets a new one.
        assertSame(nineOne, model.fetchPlatformGames("2", "1", "1", false).blockingFirst());
        assertNotSame(nineOne, model.fetchPlatformGames("2", "1", "1", true).blockingFirst());
    }
}
