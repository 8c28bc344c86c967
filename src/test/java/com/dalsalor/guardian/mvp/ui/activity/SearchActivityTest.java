/*
 * Tests the search screen. open() builds it, search() types text and clicks the search button, and
 * name() reads a result row's title. One test searches through the keyboard action and opens a
 * result. Another swaps the activity's presenter by reflection for one whose model records every
 * name sent, to show the default keyword an empty field uses. A third shows that an offline model
 * still ends with the error view.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dalsalor.guardian.JobTest;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.contract.SearchContract;
import com.dalsalor.guardian.mvp.model.SearchModel;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.dalsalor.guardian.mvp.presenter.SearchPresenter;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseActivity;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search against the stand-in server's game names. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends JobTest {

    private static SearchActivity open() {
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /**
     * Searches through the button, unlike the IME path used in the first test.
     */
    private static void search(SearchActivity a, String text) {
        a.mEtSearch.setText(text);
        a.mBtnPublicEditSearch.performClick();
    }

    private static String name(SearchActivity a, int row) {
        return ((TextView) a.mRcvSearch.getChildAt(row).findViewById(R.id.rcv_essence_name)).getText().toString();
    }

    @Test
    public void imeSearchShowsResultsInGridAndTapOpensGameInfoWithPlatformZero() {
        SearchActivity a = open();
        a.mEtSearch.setText("西游");
        // IME_ACTION_SEARCH starts the same search as the button would.
        a.mEtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> a.mRcvSearch.getChildCount() == 1);
        assertEquals("梦幻西游", name(a, 0));
        assertEquals(3, ((GridLayoutManager) a.mRcvSearch.getLayoutManager()).getSpanCount());
        a.mRcvSearch.getChildAt(0).performClick();
        Intent intent = started(GameInfoActivity.class);
        // The three extras are joined with "/": game id 2, the name, and platform id "0".
        assertEquals("2/梦幻西游/0", intent.getStringExtra("gameId") + "/" + intent.getStringExtra("gameName")
                + "/" + intent.getStringExtra("platformid"));
    }

    @Test
    public void emptyFieldSearchesDefaultKeywordAndNoResultClearsGrid() throws Exception {
        SearchActivity a = open();
        List<String> sent = new ArrayList<>();
        // A real model on the app's repository manager, so the recorded calls still reach the
        // server.
        SearchModel real = new SearchModel(((App) a.getApplication()).getAppComponent().repositoryManager(), null, null);
        SearchContract.SearchModel recording = new SearchContract.SearchModel() {
            @Override
            public Observable<SearchGameResult> searchGames(String channel, String name) {
                sent.add(name);
                return real.searchGames(channel, name);
            }

            @Override
            public void onDestroy() {
            }
        };
        // The field is declared in BaseActivity, so it is looked up there rather than on
        // SearchActivity. Setting it routes the screen's searches through the recording model.
        Field presenter = BaseActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        presenter.set(a, new SearchPresenter(recording, a, null, a.getApplication(), null, null));

        search(a, "三国");
        waitFor(() -> a.mRcvSearch.getChildCount() == 1);
        search(a, "");
        waitFor(() -> a.mSearchErr.getVisibility() == View.VISIBLE);
        // sent[0] is the first search, so sent[1] holds what the empty field produced, and the
        // server has no results for it.
        assertEquals("阴阳师", sent.get(1)); // the server has no such game
        assertEquals(0, a.mRcvSearch.getAdapter().getItemCount());
        search(a, "火影");
        // A later successful search must hide the error view again and fill the grid.
        waitFor(() -> a.mSearchErr.getVisibility() == View.GONE && a.mRcvSearch.getChildCount() == 1);
        assertEquals("火影忍者", name(a, 0));
    }

    @Test
    public void offlineSearchEnds() {
        SearchActivity a = open();
        // Built outside the activity with an offline repository. It must still end by showing the
        // error view.
        new SearchPresenter(new SearchModel(offline(), null, null), a, null, a.getApplication(), null, null).searchGame("西游");
        waitFor(() -> a.mSearchErr.getVisibility() == View.VISIBLE);
    }
}
