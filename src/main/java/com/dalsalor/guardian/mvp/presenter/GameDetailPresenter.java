/*
 * Fetches a game's detail and its download information through the model and hands the results to
 * the view. Both requests run on the IO scheduler and report on the main thread, and their
 * subscriptions are registered with the base presenter through addDispose. The detail request
 * always ends in exactly one view callback, either showGameDetail or onRequestFinished. The
 * download request updates the view only on success or on an error.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.mvp.contract.GameDetailContract.GameDetailModel;
import com.dalsalor.guardian.mvp.contract.GameDetailContract.GameDetailView;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class GameDetailPresenter extends BasePresenter<GameDetailModel, GameDetailView>{
    private RxErrorHandler rxErrorHandler;
    private com.jess.arms.integration.AppManager appManager;
    private ImageLoader imageLoader;
    private Application application;

    /**
     * mModel and mRootView come from the BasePresenter constructor. The remaining arguments stay
     * in fields until onDestroy clears them.
     */
    public GameDetailPresenter(GameDetailModel model, GameDetailView rootView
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
        // The base class is torn down first, then the held references are dropped.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The version argument is built from AppConstants.defaultVersion by string concatenation, so
     * only the game id comes from the caller.
     */
    public void getGameDetail(String id){

        addDispose(mModel.fetchGameDetail(AppConstants.defaultVersion+"", id, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameDetailResult>() {
                    @Override
                    public void accept(GameDetailResult gameDetailResult) throws Exception {
                        // A reply with no data, or with a non-zero code, still ends the request,
                        // so the view can stop its loading state.
                        if (gameDetailResult.getCode() == 0){
                            if (gameDetailResult.getData() != null){
                                mRootView.showGameDetail(gameDetailResult.getData());
                            }else {
                                mRootView.onRequestFinished();
                            }
                        }else {
                            mRootView.onRequestFinished();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view only learns that the request ended; no error text is shown.
                        throwable.printStackTrace();
                        mRootView.onRequestFinished();
                    }
                }));
    }

    /**
     * The caller supplies the version, game id and channel id unchanged.
     */
    public void getDownloadInfo(String version, String gameId, String channelId){
        addDispose(mModel.fetchDownloadInfo(version, gameId, channelId, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadInfoResult>() {
                    @Override
                    public void accept(DownloadInfoResult downloadInfoResult) throws Exception {
                        // A reply whose code is not 0 produces no view call at all. Unlike
                        // getGameDetail, the view gets no finished signal in that case.
                        if (downloadInfoResult.getCode() == 0){
                            mRootView.showDownloadInfo(downloadInfoResult.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The throwable's own message is shown as-is, so the text depends on the
                        // error type raised by the model or network.
                        mRootView.showMessage(throwable.getMessage());
                    }
                }));
    }
}
