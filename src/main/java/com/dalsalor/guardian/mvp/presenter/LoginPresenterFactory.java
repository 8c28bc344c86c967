/*
 * Supplies LoginPresenter instances from a members injector plus six Providers matching
 * LoginPresenter's constructor. Construction and create only record the sources. Every get or
 * newInstance call resolves each Provider once, constructs a new LoginPresenter and runs member
 * injection on it before handing it back. No instance is cached, so each call yields a separate
 * presenter.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.internal.MembersInjectors;

/**
 *
 * 1. 提供外界获取对象的方法 -- 简化外界的使用步骤
 * 2. 通过Dagger依赖注入创建对象
 * 3. 提供 get() 以及延迟注入成员
 * <p>
 * 核心：分发任务帮忙new相关对象
 */
public final class LoginPresenterFactory implements dagger.internal.Factory {
    /**
     * Applied to every presenter that newInstance creates, after the constructor has stored the
     * model, view and collaborators.
     */
    private final dagger.MembersInjector<LoginPresenter> membersInjector;
    private final javax.inject.Provider<LoginContract.LoginModel> model;
    private final javax.inject.Provider<LoginContract.LoginView> view;
    private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandler;
    private final javax.inject.Provider<Application> application;
    private final javax.inject.Provider<ImageLoader> imageLoader;
    private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;

    // 构造方法 初始化
    public LoginPresenterFactory (dagger.MembersInjector<LoginPresenter> membersInjector,
                                   javax.inject.Provider<LoginContract.LoginModel> model,
                                   javax.inject.Provider<LoginContract.LoginView> view,
                                   javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandler,
                                   javax.inject.Provider<Application> application,
                                   javax.inject.Provider<ImageLoader> imageLoader,
                                   javax.inject.Provider<com.jess.arms.integration.AppManager> appManager) {
        // The asserts fire on null only with assertions enabled; with them off, a null Provider is
        // stored and newInstance throws NullPointerException on its first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert model != null;
        this.model = model;
        assert view != null;
        this.view = view;
        assert errorHandler != null;
        this.errorHandler = errorHandler;
        assert application != null;
        this.application = application;
        assert imageLoader != null;
        this.imageLoader = imageLoader;
        assert appManager != null;
        this.appManager = appManager;
    }

    /**
     * Static factory method that forwards its seven arguments unchanged to the constructor.
     */
    public static dagger.internal.Factory<LoginPresenter> create (dagger.MembersInjector<LoginPresenter> membersInjector,
                                                     javax.inject.Provider<LoginContract.LoginModel> model,
                                                     javax.inject.Provider<LoginContract.LoginView> view,
                                                     javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandler,
                                                     javax.inject.Provider<Application> application,
                                                     javax.inject.Provider<ImageLoader> imageLoader,
                                                     javax.inject.Provider<com.jess.arms.integration.AppManager> appManager) {
        return new LoginPresenterFactory (membersInjector, model, view, errorHandler, application, imageLoader, appManager);
    }

    // 构造方法创建实例
    public LoginPresenter newInstance() {
        // Each Provider is queried once per call, in LoginPresenter's parameter order of model,
        // view, error handler, application, image loader, app manager; injectMembers returns the
        // object it was passed.
        return MembersInjectors.injectMembers(membersInjector, new LoginPresenter(model.get(), view.get(), errorHandler.get(),
                application.get(), imageLoader.get(), appManager.get()));
    }

    //对外提供 Provider 获取实例
    @Override
    public Object get() {
        // get is the Factory entry point and just delegates, so it also builds a new presenter
        // each time.
        return this.newInstance();
    }
}
