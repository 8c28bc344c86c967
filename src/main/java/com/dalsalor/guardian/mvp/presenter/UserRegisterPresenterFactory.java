/*
 * Produces UserRegisterPresenter objects for injection from a members injector and six Providers
 * covering the presenter's constructor arguments. The constructor and the static create method
 * only keep references, and resolution is deferred until get, which delegates to newInstance.
 * newInstance asks each Provider for a value, builds the presenter, runs member injection on it
 * and returns it, so no instance is reused across calls.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.RegisterContract;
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
public final class UserRegisterPresenterFactory implements dagger.internal.Factory {
    /**
     * The injector fills UserRegisterPresenter's members after the constructor returns.
     */
    private final dagger.MembersInjector<UserRegisterPresenter> membersInjector;
    /**
     * Providers are held rather than values so that each newInstance call resolves them afresh.
     */
    private final javax.inject.Provider<RegisterContract.RegisterModel> model;
    private final javax.inject.Provider<RegisterContract.RegisterView> view;
    /**
     * The remaining Providers supply the error handler, Application, image loader and app manager
     * that UserRegisterPresenter stores and clears in onDestroy.
     */
    private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandler;
    private final javax.inject.Provider<Application> application;
    private final javax.inject.Provider<ImageLoader> imageLoader;
    private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;

    // 构造方法 初始化
    public UserRegisterPresenterFactory(dagger.MembersInjector<UserRegisterPresenter> membersInjector,
                                     javax.inject.Provider<RegisterContract.RegisterModel> model,
                                     javax.inject.Provider<RegisterContract.RegisterView> view,
                                    javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandler,
                                     javax.inject.Provider<Application> application,
                                     javax.inject.Provider<ImageLoader> imageLoader,
                                     javax.inject.Provider<com.jess.arms.integration.AppManager> appManager) {
        // Null checks here are Java asserts, active only when assertions are enabled; without them
        // a null Provider is accepted and the NullPointerException appears at the first
        // newInstance call.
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
     * Equivalent to the constructor, offered as a static method that takes and forwards the same
     * seven arguments.
     */
    public static dagger.internal.Factory<UserRegisterPresenter> create(dagger.MembersInjector<UserRegisterPresenter> membersInjector,
                                                             javax.inject.Provider<RegisterContract.RegisterModel> model,
                                                              javax.inject.Provider<RegisterContract.RegisterView> view,
                                                              javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandler,
                                                               javax.inject.Provider<Application> application,
                                                               javax.inject.Provider<ImageLoader> imageLoader,
                                                               javax.inject.Provider<com.jess.arms.integration.AppManager> appManager) {
        return new UserRegisterPresenterFactory(membersInjector, model, view, errorHandler, application, imageLoader, appManager);
    }

    // 构造方法创建实例
    public UserRegisterPresenter newInstance() {
        // Each call yields a new UserRegisterPresenter from fresh provider values, in constructor
        // argument order.
        return MembersInjectors.injectMembers(membersInjector, new UserRegisterPresenter(model.get(), view.get(), errorHandler.get(),
                application.get(), imageLoader.get(), appManager.get()));
    }

    //对外提供 Provider 获取实例
    @Override
    public Object get() {
        // Routes the Factory contract to newInstance, so each get produces another presenter.
        return this.newInstance();
    }
}
