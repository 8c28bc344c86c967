/*
 * Builds AccountPresenter instances from seven injected sources: a members injector and one
 * Provider per constructor argument. create and the constructor only store these sources, and
 * nothing is resolved until get or newInstance runs. Each such call asks every Provider for a
 * value, constructs a new presenter and passes it through the members injector before returning
 * it. Callers that hold this factory therefore get a distinct presenter per call, with no caching
 * here.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.AccountContract;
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
public final class AccountPresenter_Factory implements dagger.internal.Factory {
    /**
     * Applied to each new presenter after its constructor finishes, so injected members are set
     * only once construction is complete.
     */
    private final dagger.MembersInjector<AccountPresenter> membersInjector;
    private final javax.inject.Provider<AccountContract.AccountModel> model;
    private final javax.inject.Provider<AccountContract.AccountView> view;
    private final javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandler;
    private final javax.inject.Provider<Application> application;
    private final javax.inject.Provider<ImageLoader> imageLoader;
    private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;

    // 构造方法 初始化
    public AccountPresenter_Factory(dagger.MembersInjector<AccountPresenter> membersInjector,
                                  javax.inject.Provider<AccountContract.AccountModel> model,
                                  javax.inject.Provider<AccountContract.AccountView> view,
                                  javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandler,
                                  javax.inject.Provider<Application> application,
                                  javax.inject.Provider<ImageLoader> imageLoader,
                                  javax.inject.Provider<com.jess.arms.integration.AppManager> appManager) {
        // These asserts reject a null argument only when Java assertions are enabled; with them
        // off a null is stored and the failure surfaces later as a NullPointerException inside
        // newInstance.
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
     * Static entry point equivalent to calling the constructor with the same seven arguments in
     * the same order.
     */
    public static dagger.internal.Factory<AccountPresenter> create(dagger.MembersInjector<AccountPresenter> membersInjector,
                                                            javax.inject.Provider<AccountContract.AccountModel> model,
                                                            javax.inject.Provider<AccountContract.AccountView> view,
                                                            javax.inject.Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> errorHandler,
                                                            javax.inject.Provider<Application> application,
                                                            javax.inject.Provider<ImageLoader> imageLoader,
                                                            javax.inject.Provider<com.jess.arms.integration.AppManager> appManager) {
        return new AccountPresenter_Factory(membersInjector, model, view, errorHandler, application, imageLoader, appManager);
    }

    // 构造方法创建实例
    public AccountPresenter newInstance() {
        // Provider values are fetched in the order model, view, error handler, application, image
        // loader, app manager, matching AccountPresenter's constructor parameters; injectMembers
        // returns the same instance it was given.
        return MembersInjectors.injectMembers(membersInjector, new AccountPresenter(model.get(), view.get(), errorHandler.get(),
                application.get(), imageLoader.get(), appManager.get()));
    }

    //对外提供 Provider 获取实例
    @Override
    public Object get() {
        return this.newInstance();
    }
}
