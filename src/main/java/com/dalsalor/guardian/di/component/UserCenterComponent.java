/*
 * Wires the user center screen together. The Builder collects an AppComponent and a
 * UserCenterModule. The constructor turns AppComponent's accessors into providers and chains them
 * through UserModel_Factory and the module's two factories into one memoized presenter provider.
 * inject() then hands that provider to the fragment's members injector. Both Builder parts must be
 * set before build(), and once built the component keeps only the presenter provider.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.UserCenterModule;
import com.dalsalor.guardian.di.module.UserCenterModuleDelegateFactory;
import com.dalsalor.guardian.di.module.UserCenterModuleModelFactory;
import com.dalsalor.guardian.mvp.model.UserModel;
import com.dalsalor.guardian.mvp.model.UserModel_Factory;
import com.dalsalor.guardian.mvp.presenter.UserServicePresenter;
import com.dalsalor.guardian.mvp.presenter.UserServicePresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.UserCenterFragment;
import com.dalsalor.guardian.mvp.ui.fragment.UserCenterFragment_MembersInjector;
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
 * Hand-written Dagger-style component for UserCenterFragment (the user tab): UserModel, bound
 * through UserCenterModule, goes into a UserServicePresenter, which is injected into the fragment.
 */
public final class UserCenterComponent {
    /**
     * Memoized by DoubleCheck and reused by every inject call; it is the only state the component
     * holds once built.
     */
    private final Provider<UserServicePresenter> presenterProvider;

    /**
     * Private, so a component comes only from Builder.build(), which has already rejected a
     * missing module or AppComponent.
     */
    private UserCenterComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // Bound method references: appComponent is captured now, and each get() calls its accessor
        // again instead of caching a value.
        Provider<Application> application = appComponent::application;
        Provider<IRepositoryManager> repositoryManager = appComponent::repositoryManager;
        Provider<RxErrorHandler> rxErrorHandler = appComponent::rxErrorHandler;
        Provider<ImageLoader> imageLoader = appComponent::imageLoader;
        Provider<Gson> gson = appComponent::gson;
        Provider<AppManager> appManager = appComponent::appManager;
        // MembersInjectors.noOp() asks for no field injection after the model is constructed; the
        // presenter factory below gets the same.
        Provider<UserModel> model = UserModel_Factory.create(
                MembersInjectors.noOp(), repositoryManager, gson, application);
        // One presenter per component, built on the first injection.
        presenterProvider = DoubleCheck.provider(UserServicePresenterFactory.create(
                MembersInjectors.noOp(),
                UserCenterModuleModelFactory.create(builder.userCenterModule, model),
                UserCenterModuleDelegateFactory.create(builder.userCenterModule),
                rxErrorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates a new members injector on each call, but always over the one presenterProvider, so
     * fragments injected through the same component draw the same presenter.
     */
    public void inject(UserCenterFragment fragment) {
        UserCenterFragment_MembersInjector.create(presenterProvider).injectMembers(fragment);
    }

    public static final class Builder {
        private UserCenterModule userCenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before AppComponent, so with neither set the exception names
         * UserCenterModule. Each successful call makes an independent component, so two builds
         * from one Builder yield two presenters.
         */
        public UserCenterComponent build() {
            if (userCenterModule == null) {
                throw new IllegalStateException(
                        UserCenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new UserCenterComponent(this);
        }

        public Builder userCenterModule(UserCenterModule userCenterModule) {
            // A null argument throws NullPointerException at once, which keeps a set field
            // non-null; calling again replaces the earlier module.
            this.userCenterModule = Preconditions.checkNotNull(userCenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Same null rule as the module setter; the last AppComponent passed before build() is
            // the one used.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
