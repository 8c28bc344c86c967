/*
 * Wires CommentActivity to a GameCommentPresenter. The AppComponent supplies the application,
 * repository manager and Gson for a CommentModel. GameCommentModule passes that model and its
 * delegate to GameCommentPresenterFactory, together with the error handler, image loader and
 * AppManager. The resulting provider is cached once and handed to the activity's members injector
 * by inject. build refuses to run until both the module and the AppComponent are set.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.GameCommentModule;
import com.dalsalor.guardian.di.module.GameCommentModuleDelegateFactory;
import com.dalsalor.guardian.di.module.GameCommentModuleModelFactory;
import com.dalsalor.guardian.mvp.model.CommentModel;
import com.dalsalor.guardian.mvp.model.CommentModel_Factory;
import com.dalsalor.guardian.mvp.presenter.GameCommentPresenterFactory;
import com.dalsalor.guardian.mvp.presenter.GameCommentPresenter;
import com.dalsalor.guardian.mvp.ui.activity.CommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.CommentActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Hand-written Dagger-style component for CommentActivity (comments; GameCommentPresenterFactory
 * builds the GameCommentPresenter): CommentModel, bound through GameCommentModule, goes into a
 * GameCommentPresenter, which is injected into the activity.
 */
public final class DaggerGameCommentComponent {
    /**
     * One cached provider per component, so every activity injected through the same component
     * gets the same GameCommentPresenter.
     */
    private final Provider<GameCommentPresenter> presenterProvider;

    /**
     * Only build reaches this constructor, and it does so after verifying both fields, so reading
     * builder.appComponent cannot give null.
     */
    private DaggerGameCommentComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // Each provider forwards get() to the AppComponent accessor and keeps no value itself;
        // objects are shared only as far as the AppComponent returns the same ones.
        Provider<Application> application = appComponent::application;
        Provider<IRepositoryManager> repositoryManager = appComponent::repositoryManager;
        Provider<RxErrorHandler> rxErrorHandler = appComponent::rxErrorHandler;
        Provider<ImageLoader> imageLoader = appComponent::imageLoader;
        Provider<Gson> gson = appComponent::gson;
        Provider<AppManager> appManager = appComponent::appManager;
        // Not cached, in contrast to presenterProvider below.
        Provider<CommentModel> model = CommentModel_Factory.create(
                MembersInjectors.noOp(), repositoryManager, gson, application);
        // One presenter per component, built on the first injection.
        presenterProvider = DoubleCheck.provider(GameCommentPresenterFactory.create(
                MembersInjectors.noOp(),
                GameCommentModuleModelFactory.create(builder.gameCommentModule, model),
                GameCommentModuleDelegateFactory.create(builder.gameCommentModule),
                rxErrorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Makes a new members injector each time, always over the same cached provider.
     */
    public void inject(CommentActivity activity) {
        CommentActivity_MembersInjector.create(presenterProvider).injectMembers(activity);
    }

    public static final class Builder {
        private GameCommentModule gameCommentModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException naming GameCommentModule or AppComponent, whichever is
         * checked first and missing. Repeated calls build separate components with separate
         * presenters.
         */
        public DaggerGameCommentComponent build() {
            if (gameCommentModule == null) {
                throw new IllegalStateException(
                        GameCommentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGameCommentComponent(this);
        }

        public Builder gameCommentModule(GameCommentModule gameCommentModule) {
            // Null is rejected at once with NullPointerException, so build's null checks only
            // catch a setter that was never called.
            this.gameCommentModule = Preconditions.checkNotNull(gameCommentModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
