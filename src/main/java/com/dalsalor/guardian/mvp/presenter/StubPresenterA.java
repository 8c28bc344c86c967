package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.StubContractA;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.widget.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * mvp架构的presenter
 */
public class StubPresenterA extends BasePresenter<StubContractA.StubModelA,StubContractA.StubViewA> {
    private RxErrorHandler rxErrorHandler;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private Application application;

    public StubPresenterA(StubContractA.StubModelA M, StubContractA.StubViewA V, RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(M, V);
        this.rxErrorHandler = rxErrorHandler;
        this.application=application;
        this.imageLoader=imageLoader;
        this.appManager=appManager;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager=null;
        this.imageLoader=null;
        this.application=null;
    }
}
