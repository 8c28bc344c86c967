/*
 * Presenter for the first-start guide pages, created by WelcomePresenter_Factory. The model and
 * view are passed up to BasePresenter, and four shared services are held in fields here until
 * onDestroy clears them.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.WelcomeContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the first-start guide pages (WelcomeActivity). It has no business methods: it holds
 * its dependencies and releases them on destroy.
 */
public class WelcomePresenter extends BasePresenter<WelcomeContract.WelcomeModel,WelcomeContract.WelcomeView> {
    /**
     * These fields are set in the constructor and set to null in onDestroy, so they are only
     * non-null between those two calls.
     */
    private RxErrorHandler rxErrorHandler;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private Application application;

    public WelcomePresenter(WelcomeContract.WelcomeModel model, WelcomeContract.WelcomeView rootView, RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        // The model and view go to the base class first, then the extra services are assigned.
        super(model, rootView);
        this.rxErrorHandler = rxErrorHandler;
        this.application=application;
        this.imageLoader=imageLoader;
        this.appManager=appManager;
    }


    @Override
    public void onDestroy() {
        // The superclass teardown runs before the four service fields are nulled.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager=null;
        this.imageLoader=null;
        this.application=null;
    }
}
