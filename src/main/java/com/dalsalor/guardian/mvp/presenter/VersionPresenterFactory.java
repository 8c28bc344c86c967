/*
 * Creates VersionPresenter instances from a members injector and five Providers, one for each
 * VersionPresenter constructor argument; unlike the other presenter factories here, it has no
 * error-handler Provider. The constructor and create only store these. Each get or newInstance
 * call reads every Provider, constructs a new presenter and applies member injection before
 * returning it, so nothing is cached.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.VersionContract;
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
public final class VersionPresenterFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<VersionPresenter> membersInjector;
    private final javax.inject.Provider<VersionContract.VersionModel> model;
    private final javax.inject.Provider<VersionContract.VersionView> view;
    /**
     * Only application, image loader and app manager follow the view here, mirroring
     * VersionPresenter's five-parameter constructor.
     */
    private final javax.inject.Provider<Application> application;
    private final javax.inject.Provider<ImageLoader> imageLoader;
    private final javax.inject.Provider<com.jess.arms.integration.AppManager> appManager;

    // 构造方法 初始化
    public VersionPresenterFactory(dagger.MembersInjector<VersionPresenter> membersInjector,
                                  javax.inject.Provider<VersionContract.VersionModel> model,
                                  javax.inject.Provider<VersionContract.VersionView> view,
                                  javax.inject.Provider<Application> application,
                                  javax.inject.Provider<ImageLoader> imageLoader,
                                  javax.inject.Provider<com.jess.arms.integration.AppManager> appManager) {
        // Asserts check for null only when assertions are enabled; otherwise a null Provider is
        // stored and fails at newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert model != null;
        this.model = model;
        assert view != null;
        this.view = view;
        assert application != null;
        this.application = application;
        assert imageLoader != null;
        this.imageLoader = imageLoader;
        assert appManager != null;
        this.appManager = appManager;
    }

    /**
     * Static wrapper taking the same six arguments as the constructor, in the same order.
     */
    public static dagger.internal.Factory<VersionPresenter> create(dagger.MembersInjector<VersionPresenter> membersInjector,
                                                            javax.inject.Provider<VersionContract.VersionModel> model,
                                                            javax.inject.Provider<VersionContract.VersionView> view,
                                                            javax.inject.Provider<Application> application,
                                                            javax.inject.Provider<ImageLoader> imageLoader,
                                                            javax.inject.Provider<com.jess.arms.integration.AppManager> appManager) {
        return new VersionPresenterFactory(membersInjector, model, view, application, imageLoader, appManager);
    }

    // 构造方法创建实例
    public VersionPresenter newInstance() {
        // Values are fetched in VersionPresenter's parameter order of model, view, application,
        // image loader, app manager, and injectMembers returns the built instance.
        return MembersInjectors.injectMembers(membersInjector, new VersionPresenter(model.get(), view.get(),
                application.get(), imageLoader.get(), appManager.get()));
    }

    //对外提供 Provider 获取实例
    @Override
    public Object get() {
        // Delegates to newInstance, so every get yields a new presenter.
        return this.newInstance();
    }
}
