/*
 * Runs a game search. searchGame first logs a "search" analytics event with the query text and
 * fixed user fields, then asks the model for matches. The work runs on the IO scheduler, and the
 * outcome reaches the view on the main thread. A successful, non-empty result goes to
 * showSearchResult; an empty list, a non-zero code or an error all end in onSearchFinished.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.mvp.contract.SearchContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SearchPresenter extends BasePresenter<SearchContract.SearchModel, SearchContract.SearchView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public SearchPresenter(SearchContract.SearchModel model, SearchContract.SearchView rootView
            , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    // releases the held references when the presenter is destroyed
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void searchGame(String name){
        // report the search to analytics before querying
        Map<String, String> map = new HashMap<>();
        map.put("key", name);
        // cid carries the same defaultVersion value that is passed to the model below, converted
        // to a String.
        map.put("cid", AppConstants.defaultVersion+"");
        // uid, account and isLogin are constant values that do not change between calls.
        map.put("uid", "");
        map.put("account", "");
        map.put("isLogin", "false");
        MobclickAgent.onEvent(application, "search", map);
        // addDispose hands the subscription to the base presenter, so it is disposed along with
        // the presenter instead of outliving the view.
        addDispose(mModel.searchGames(AppConstants.defaultVersion+"", name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchGameResult -> {
                    // For example, code 0 with three items shows them. Code 0 with an empty list,
                    // or code 1 with items, both end the search without results.
                    if (searchGameResult.getCode() == 0 && searchGameResult.getData().size() >0){
                        mRootView.showSearchResult(searchGameResult.getData());
                    }else {
                        mRootView.onSearchFinished();
                    }
                }, (Throwable t)->{
                    // On error the stack trace is printed and the search ends on the view.
                    t.printStackTrace();
                    mRootView.onSearchFinished();
                }));
    }
}
