/*
 * Wires an account screen's model and view into BasePresenter and keeps four shared collaborators
 * (the error handler, Application, image loader and app manager) for the presenter's lifetime.
 * Construction stores them and onDestroy drops them, so the class adds no behavior beyond that
 * lifecycle.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.AccountContract;
import com.jess.arms.widget.imageloader.ImageLoader;

/**
 *
 * 1. 初始化M View 初始化ErrorHandler , Application ImageLoader AppManager
 * 2. 释放时置空对象MVP
 */
public class AccountPresenter extends com.jess.arms.mvp.BasePresenter<AccountContract.AccountModel, AccountContract.AccountView> {

    private me.jessyan.rxerrorhandler.core.RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;



    public AccountPresenter(AccountContract.AccountModel model, AccountContract.AccountView rootView,
                          me.jessyan.rxerrorhandler.core.RxErrorHandler handler, Application application,
                          ImageLoader imageLoader,com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the fields are cleared; afterwards every collaborator
        // field reads null.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }


}
