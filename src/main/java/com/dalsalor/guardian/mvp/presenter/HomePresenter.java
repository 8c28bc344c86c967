/*
 * Loads one page of home-screen games through the model and routes it to the view according to the
 * type string. Type "2" feeds a paged list that tracks refresh and the last page number, while
 * type "1" feeds a plain list. Other types, and replies with a non-zero code, produce no view
 * call. The request runs on the IO scheduler and reports on the main thread.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.HomeContract.HomeModel;
import com.dalsalor.guardian.mvp.contract.HomeContract.HomeView;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HomePresenter extends BasePresenter<HomeModel, HomeView>{
    private RxErrorHandler rxErrorHandler;
    private com.jess.arms.integration.AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;

    public HomePresenter(HomeModel model, HomeView rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , com.jess.arms.integration.AppManager appManager){
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * type and isRefresh are final because the success consumer reads them after this method
     * returns.
     */
    public void loadHomeData(String version, int page, final String type, final boolean isRefresh){
        // The page number is sent as a string. For example, page 3 becomes "3".
        addDispose(mModel.fetchHomeData(version, page+"", type, isRefresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HomeDataResult>() {
                    @Override
                    public void accept(HomeDataResult homeDataResult) throws Exception {
                        if (homeDataResult.getCode() == 0){
                            if (type.equals("2")){
                                // An empty page on the paged list only ends the refresh, so the
                                // list already shown is left in place.
                                if (homeDataResult.getData().getData().size() > 0){
                                    // The view receives the last page number together with the
                                    // items, which lets it know when paging should stop.
                                    mRootView.showGamesPage(homeDataResult.getData().getData(), isRefresh, homeDataResult.getData().getLast_page());
                                }else {
                                    mRootView.onRefreshFinished();
                                }
                            }else if (type.equals("1")){
                                // For type "1" an empty list produces no view call, not even a
                                // finished signal.
                                if (homeDataResult.getData().getData().size() > 0){
                                    mRootView.showGames(homeDataResult.getData().getData());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // If the success consumer itself throws, RxJava 2 disposes the stream and
                        // passes that exception here, so the view also shows its empty state in
                        // that case.
                        mRootView.showEmptyView();
                        throwable.printStackTrace();
                    }
                }));
    }
}
