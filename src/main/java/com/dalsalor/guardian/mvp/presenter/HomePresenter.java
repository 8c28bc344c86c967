package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.HomeContract.HomeModel;
import com.dalsalor.guardian.mvp.contract.HomeContract.HomeView;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.jess.arms.d.b;
import com.jess.arms.widget.imageloader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.a.a_2;

/**
 * Loads home page data; the type string selects which view callback receives it.
 */
public class HomePresenter extends b<HomeModel, HomeView>{
    private a_2 rxErrorHandler;
    private com.jess.arms.c.c appManager;
    private ImageLoader imageLoader;
    private Application application;

    public HomePresenter(HomeModel model, HomeView rootView
            , a_2 handler
            , Application application
            , ImageLoader imageLoader
            , com.jess.arms.c.c appManager){
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Drops references on teardown so the presenter does not keep the application or managers
     * alive after the view is gone.
     */
    @Override
    public void a() {
        super.a();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The page number is sent as a string, e.g. 2 becomes "2"; type must not be null, since equals
     * is called on it.
     */
    public void getHomeData(String version, int page, final String type, final boolean isRefresh){
        c_3.fetchHomeData(version, page+"", type, isRefresh)
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HomeDataResult>() {
                    @Override
                    public void accept(HomeDataResult homeDataResult) throws Exception {
                        if (homeDataResult.getCode() == 0){
                            // Type "2" is the paged list and also passes the last page number; an
                            // empty page ends the refresh.
                            if (type.equals("2")){
                                if (homeDataResult.getData().getData().size() > 0){
                                    d.showGamesPage(homeDataResult.getData().getData(), isRefresh, homeDataResult.getData().getLast_page());
                                }else {
                                    d.onRefreshFinished();
                                }
                            }else if (type.equals("1")){
                                if (homeDataResult.getData().getData().size() > 0){
                                    d.showGames(homeDataResult.getData().getData());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure shows the empty view, even if earlier pages are already on
                        // screen.
                        d.showEmptyView();
                        throwable.printStackTrace();
                    }
                });
    }
}
