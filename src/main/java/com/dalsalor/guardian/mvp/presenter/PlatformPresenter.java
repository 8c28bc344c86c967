/*
 * Handles the platform screen, which has a list of platforms and a paged list of games for one
 * platform. refreshPlatforms fetches the platform list, shows it and replaces the locally stored
 * copy, falling back to the stored copy when the request fails. getPlatformGames fetches one page
 * of games and either shows it or tells the view the load has finished. Both requests run on the
 * IO scheduler and deliver on the main thread.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.LogUtils;
import com.dalsalor.guardian.mvp.contract.PlatformContract.PlatformModel;
import com.dalsalor.guardian.mvp.contract.PlatformContract.PlatformView;
import com.dalsalor.guardian.mvp.model.api.db.PlatformManager;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PlatformPresenter extends BasePresenter<PlatformModel, PlatformView>{
    private RxErrorHandler rxErrorHandler;
    private com.jess.arms.integration.AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;

    /**
     * The model and view pass to BasePresenter; the other four references are kept until
     * onDestroy.
     */
    public PlatformPresenter(PlatformModel model, PlatformView rootView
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
        // The parent teardown runs first, then the references are set to null.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * isRefresh is final so the success consumer can pass it to the view after this method has
     * returned.
     */
    public void getPlatformGames(String platformId, String page, String tag, final boolean isRefresh){
        addDispose(mModel.fetchPlatformGames(platformId, page, tag, isRefresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlatformGameResult>() {
                    @Override
                    public void accept(PlatformGameResult platformGameResult) throws Exception {
                        if (platformGameResult.getCode() == 0){
                            // The size is read and logged before the empty check, so the list must
                            // be present for the branch below to be reached.
                            LogUtils.error("zhibo", "数据：====="+platformGameResult.getData().getData().size());
                            // A non-empty page goes to the view with the refresh flag. An empty
                            // page only ends loading. A non-zero code does neither, so the view
                            // gets no callback.
                            if (platformGameResult.getData().getData().size() > 0){
                                mRootView.showGames(platformGameResult.getData().getData(), isRefresh);
                            }else {
                                mRootView.onLoadFinished();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure ends the loading on the view too.
                        LogUtils.error("xxxx", throwable.getMessage());
                        mRootView.onLoadFinished();
                    }
                }));
    }

    /**
     * A new PlatformManager is created on every call and shared by both consumers.
     */
    public void refreshPlatforms(){

        // the stored platform list is replaced once the new one has come
        final PlatformManager platformManager = new PlatformManager();

        addDispose(mModel.fetchPlatformList(AppConstants.defaultVersion+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlatformResult>() {
                    @Override
                    public void accept(PlatformResult platformResult) throws Exception {
                        // The view is updated before the stored list is touched. deleteAll must
                        // run before insertList, so the store ends up holding only the newest
                        // list. These storage calls run on the main thread because of observeOn.
                        mRootView.showPlatforms(platformResult.getData());
                        platformManager.deleteAll();
                        platformManager.insertList(platformResult.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure shows the stored list.
                        LogUtils.error("xxxx", throwable.getMessage());
                        // Whatever loadAll returns is shown, including a list saved by an earlier
                        // successful refresh.
                        mRootView.showPlatforms(platformManager.loadAll());
                    }
                }));
    }
}
