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
public final class LoginPresenterFactory implements dagger.internal.b {
    /**
     * Injection of LoginPresenter's members happens after the constructor, so constructor code
     * cannot rely on injected fields.
     */
    private final dagger.a_2<LoginPresenter> membersInjector;
    private final javax.a.a_2<LoginContract.LoginModel> model;
    private final javax.a.a_2<LoginContract.LoginView> view;
    private final javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandler;
    private final javax.a.a_2<Application> application;
    private final javax.a.a_2<ImageLoader> imageLoader;
    private final javax.a.a_2<com.jess.arms.c.c> appManager;

    // 构造方法 初始化
    public LoginPresenterFactory (dagger.a_2<LoginPresenter> membersInjector,
                                   javax.a.a_2<LoginContract.LoginModel> model,
                                   javax.a.a_2<LoginContract.LoginView> view,
                                   javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandler,
                                   javax.a.a_2<Application> application,
                                   javax.a.a_2<ImageLoader> imageLoader,
                                   javax.a.a_2<com.jess.arms.c.c> appManager) {
        // Asserts are skipped unless assertions are enabled, so a null provider would only fail
        // when newInstance calls it.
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

    public static dagger.internal.b<LoginPresenter> create (dagger.a_2<LoginPresenter> membersInjector,
                                                     javax.a.a_2<LoginContract.LoginModel> model,
                                                     javax.a.a_2<LoginContract.LoginView> view,
                                                     javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandler,
                                                     javax.a.a_2<Application> application,
                                                     javax.a.a_2<ImageLoader> imageLoader,
                                                     javax.a.a_2<com.jess.arms.c.c> appManager) {
        return new LoginPresenterFactory (membersInjector, model, view, errorHandler, application, imageLoader, appManager);
    }

    // 构造方法创建实例
    public LoginPresenter newInstance() {
        // Provider values are fetched on each call, producing a new LoginPresenter every time;
        // argument order must match the constructor.
        return MembersInjectors.a(membersInjector, new LoginPresenter(model.get(), view.get(), errorHandler.get(),
                application.get(), imageLoader.get(), appManager.get()));
    }

    //对外提供 Provider 获取实例
    @Override
    public Object get() {
        // Returns Object, so callers of the raw interface need a cast to LoginPresenter.
        return this.newInstance();
    }
}
