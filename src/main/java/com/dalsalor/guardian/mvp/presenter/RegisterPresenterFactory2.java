package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.FeedbackContract;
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
public final class RegisterPresenterFactory2 implements dagger.internal.b {
    /**
     * The injector fills RegisterPresenter2's members after the constructor returns.
     */
    private final dagger.a_2<RegisterPresenter2> membersInjector;
    private final javax.a.a_2<FeedbackContract.FeedbackModel> model;
    private final javax.a.a_2<FeedbackContract.FeedbackView> view;
    private final javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandler;
    private final javax.a.a_2<Application> application;
    private final javax.a.a_2<ImageLoader> imageLoader;
    private final javax.a.a_2<com.jess.arms.c.c> appManager;

    // 构造方法 初始化
    public RegisterPresenterFactory2(dagger.a_2<RegisterPresenter2> membersInjector,
                                     javax.a.a_2<FeedbackContract.FeedbackModel> model,
                                     javax.a.a_2<FeedbackContract.FeedbackView> view,
                                    javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandler,
                                     javax.a.a_2<Application> application,
                                     javax.a.a_2<ImageLoader> imageLoader,
                                     javax.a.a_2<com.jess.arms.c.c> appManager) {
        // Asserts are active only when enabled, so null providers are otherwise caught late.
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

    public static dagger.internal.b<RegisterPresenter2> create(dagger.a_2<RegisterPresenter2> membersInjector,
                                                             javax.a.a_2<FeedbackContract.FeedbackModel> model,
                                                              javax.a.a_2<FeedbackContract.FeedbackView> view,
                                                              javax.a.a_2<me.jessyan.rxerrorhandler.a.a_2> errorHandler,
                                                               javax.a.a_2<Application> application,
                                                               javax.a.a_2<ImageLoader> imageLoader,
                                                               javax.a.a_2<com.jess.arms.c.c> appManager) {
        return new RegisterPresenterFactory2(membersInjector, model, view, errorHandler, application, imageLoader, appManager);
    }

    // 构造方法创建实例
    public RegisterPresenter2 newInstance() {
        // Each call yields a new RegisterPresenter2 from fresh provider values, in constructor
        // argument order.
        return MembersInjectors.a(membersInjector, new RegisterPresenter2(model.get(), view.get(), errorHandler.get(),
                application.get(), imageLoader.get(), appManager.get()));
    }

    //对外提供 Provider 获取实例
    @Override
    public Object get() {
        // Delegates to newInstance, so no two get() calls share a presenter.
        return this.newInstance();
    }
}
