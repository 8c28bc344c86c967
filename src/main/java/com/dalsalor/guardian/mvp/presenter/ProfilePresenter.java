/*
 * Presenter for the profile contract that only hands its model and view to BasePresenter. It
 * stores an error handler, Application, image loader and app manager but defines no requests of
 * its own, and onDestroy clears those four references after the base teardown.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ProfileContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ProfilePresenter extends BasePresenter<ProfileContract.Model, ProfileContract.View> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public ProfilePresenter(ProfileContract.Model model, ProfileContract.View rootView
            , RxErrorHandler errorHandler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        // The base class keeps the model and view, which subclasses reach as mModel and mRootView,
        // as SearchPresenter does.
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


}
