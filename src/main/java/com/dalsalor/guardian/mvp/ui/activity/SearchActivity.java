/*
 * Game search screen. Pressing the keyboard's search action or the search icon reads the text
 * field, replaces an empty entry with a fixed default keyword, and calls presenter.searchGame. The
 * presenter reports back through showSearchResult, which replaces the grid contents and hides the
 * error text, or through onSearchFinished, which shows the error text and empties the grid.
 * Tapping a result opens GameInfoActivity with the game's id, icon and name.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.KeyboardUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.SearchComponent;
import com.dalsalor.guardian.di.module.SearchModule;
import com.dalsalor.guardian.mvp.contract.SearchContract;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.dalsalor.guardian.mvp.presenter.SearchPresenter;
import com.dalsalor.guardian.mvp.ui.adapter.SearchGameAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends com.jess.arms.base.BaseActivity<SearchPresenter> implements SearchContract.SearchView{
    @BindView(R.id.top_back_btn)
    ImageView mTopBackBtn;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.btn_public_edit_search)
    ImageView mBtnPublicEditSearch;
    @BindView(R.id.search_err_tv)
    TextView mSearchErr;
    @BindView(R.id.rcv_search)
    RecyclerView mRcvSearch;
    /**
     * This is the same list object searchAdapter was built with, and it is only changed in place
     * with clear and addAll.
     */
    private List<SearchGameResult.GameInfo> searchResults;
    private SearchGameAdapter searchAdapter;
    /**
     * Text of the latest search after the empty-text substitution; each new search overwrites it.
     */
    private String keyword;

    @Override
    public int initLayout(Bundle bundle) {
        return R.layout.activity_search;
    }

    @Override
    public void closeActivity() {
        finish();
    }

    /**
     * Hands an Intent to the framework helpers. The result click listener uses it to
     * start GameInfoActivity.
     */
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.ToastUtils.startActivity(intent);
        com.jess.arms.utils.SnackbarUtils.logStart(intent);
    }

    @Override
    public void injectComponent(com.jess.arms.di.component.AppComponent appComponent) {
        SearchComponent
                .builder()
                .appComponent(appComponent)
                .searchModule(new SearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.ToastUtils.showToast(message);
        com.jess.arms.utils.SnackbarUtils.showSnackbar(message);
    }

    @Override
    public void showSearchResult(List<SearchGameResult.GameInfo> gameInfos) {
        // Each call replaces the previous results rather than adding to them. An empty gameInfos
        // leaves an empty grid but still hides the error text.
        searchResults.clear();
        searchResults.addAll(gameInfos);
        searchAdapter.notifyDataSetChanged();
        if (mSearchErr.getVisibility()== View.VISIBLE){
            mSearchErr.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle bundle) {
        StatusBarUtils.setTranslucent(this);
        searchResults = new ArrayList<>();
        searchAdapter = new SearchGameAdapter(searchResults);
        // Results are laid out three per row.
        mRcvSearch.setLayoutManager(new GridLayoutManager(this, 3));
        mRcvSearch.setAdapter(searchAdapter);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, and it is consumed by returning true. Every
                // other editor action returns false, so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Log.e("搜索内容", mEtSearch.getText().toString());
                    keyword = mEtSearch.getText().toString();
                    // TextUtils.isEmpty is true here only for "", so input made only of spaces is
                    // sent as typed. For example, "  " is searched as "  " and is not replaced by
                    // the default.
                    if (TextUtils.isEmpty(keyword)) {
                        keyword = "阴阳师";
                    }
                    presenter.searchGame(keyword);
                    // On the keyboard path, the keyboard is hidden after the search request is
                    // sent.
                    KeyboardUtils.hideKeyboard(mEtSearch);
                    return true;
                }
                return false;
            }
        });
        searchAdapter.setOnItemClickListener(new com.jess.arms.base.DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // data is cast to GameInfo for each extra. On this path platformid is always the
                // string "0".
                Intent intent = new Intent(SearchActivity.this, GameInfoActivity.class);
                intent.putExtra("gameId", ((SearchGameResult.GameInfo)data).getGameid());
                intent.putExtra("gameIcon", ((SearchGameResult.GameInfo)data).getGameicon());
                intent.putExtra("gameName",((SearchGameResult.GameInfo)data).getGamename());
                intent.putExtra("platformid", "0");
                SearchActivity.this.launchActivity(intent);
            }
        });
    }

    @Override
    public void onSearchFinished() {
        // Shows the error text and empties the grid, so no results from an earlier search stay
        // visible.
        mSearchErr.setVisibility(View.VISIBLE);
        searchResults.clear();
        searchAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.top_back_btn, R.id.btn_public_edit_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.btn_public_edit_search:
                // Handles the keyword the same way as the keyboard path, but this path leaves the
                // keyboard open.
                keyword = mEtSearch.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    keyword = "阴阳师";
                }
                presenter.searchGame(keyword);
                break;
        }
    }

}
