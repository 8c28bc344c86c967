/*
 * Creates HomePresenter objects on demand from a members injector and six Providers, one per
 * argument of HomePresenter's constructor. The constructor and create only capture those sources.
 * Each get or newInstance call pulls fresh values from every Provider, builds a new presenter and
 * runs member injection on it, so repeated calls never share an instance.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.HomeContract;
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
public final class HomePresenterFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<HomePresenter> membersInjector;
    private final javax.inject.Provider<HomeContract.HomeModel> model;
    private final javax.inject.Provider<HomeContract.HomeView> view;
    private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandler;
    private final javax.inject.Provider<Application> application;
    private final javax.inject.Provider<ImageLoader> imageLoader;
    private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;

    // 构造方法 初始化
    public HomePresenterFactory(dagger.MembersInjector<HomePresenter> membersInjector, javax.inject.Provider<HomeContract.HomeModel> model, javax.inject.Provider<HomeContract.HomeView> view, javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandler, javax.inject.Provider<Application> application, javax.inject.Provider<ImageLoader> imageLoader, javax.inject.Provider<com.jess.arms.integration.AppManager> appManager) {
        // Each assert guards one argument only when assertions are enabled; otherwise a null
        // Provider is kept and fails at its first get call inside newInstance.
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
     * Thin static wrapper over the constructor; the argument order must match it exactly.
     */
    public static dagger.internal.Factory<HomePresenter> create(dagger.MembersInjector<HomePresenter> membersInjector, javax.inject.Provider<HomeContract.HomeModel> model, javax.inject.Provider<HomeContract.HomeView> view, javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandler, javax.inject.Provider<Application> application, javax.inject.Provider<ImageLoader> imageLoader, javax.inject.Provider<com.jess.arms.integration.AppManager> appManager) {
        return new HomePresenterFactory(membersInjector, model, view, errorHandler, application, imageLoader, appManager);
    }

    // 构造方法创建实例
    public HomePresenter newInstance() {
        // Arguments follow HomePresenter's parameter order of model, view, error handler,
        // application, image loader, app manager; the constructed object is returned after
        // injectMembers has filled its members.
        return MembersInjectors.injectMembers(membersInjector, new HomePresenter(model.get(), view.get(), errorHandler.get(), application.get(), imageLoader.get(), appManager.get()));
    }

    //对外提供 Provider 获取实例
    @Override
    public Object get() {
        // Delegates to newInstance, so get also returns a new presenter per call.
        return this.newInstance();
    }
}
