/*
 * Presenter for the charge detail screen, created by ChargeDetailPresenter_Factory. The model and
 * view go to BasePresenter, while the error handler, application, image loader and app manager are
 * held in fields here until onDestroy drops them.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ChargeDetailContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the charge detail screen (ChargeDetailActivity). It has no business methods: it
 * holds its dependencies and releases them on destroy.
 */
public class ChargeDetailPresenter extends BasePresenter<ChargeDetailContract.ChargeDetailModel,ChargeDetailContract.ChargeDetailView> {
    /**
     * The constructor sets all four fields and onDestroy sets them to null, so any code reading
     * them after teardown gets null.
     */
    private RxErrorHandler rxErrorHandler;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private Application application;

    public ChargeDetailPresenter(ChargeDetailContract.ChargeDetailModel model, ChargeDetailContract.ChargeDetailView rootView, RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        // The model and view are handed to BasePresenter before the remaining services are stored.
        super(model, rootView);
        this.rxErrorHandler = rxErrorHandler;
        this.application=application;
        this.imageLoader=imageLoader;
        this.appManager=appManager;
    }


    @Override
    public void onDestroy() {
        // The base class teardown runs first, and only then are the four services released.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager=null;
        this.imageLoader=null;
        this.application=null;
    }
}
