/*
 * Supplies HomeFragment with a HomePresenter that is built at most once per component instance. A
 * caller obtains a Builder from builder(), sets a HomeModule and an AppComponent, and calls
 * build(), which fails fast if either is absent. The constructor reads app-wide services through
 * AppComponent method references, creates a HomeDataModel provider, routes it through the module's
 * model factory, and caches the presenter; inject() then applies that provider to the fragment.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.HomeModule;
import com.dalsalor.guardian.di.module.HomeModuleDelegateFactory;
import com.dalsalor.guardian.di.module.HomeModuleModelFactory;
import com.dalsalor.guardian.mvp.model.HomeDataModel;
import com.dalsalor.guardian.mvp.model.HomeDataModel_Factory;
import com.dalsalor.guardian.mvp.presenter.HomePresenter;
import com.dalsalor.guardian.mvp.presenter.HomePresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.HomeFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HomeFragment_MembersInjector;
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
 * Hand-written Dagger-style component for HomeFragment (the home tab; HomePresenterFactory builds
 * the HomePresenter): HomeDataModel, bound through HomeModule, goes into a HomePresenter, which is
 * injected into the fragment.
 */
public final class HomeComponent {
    /**
     * One DoubleCheck-wrapped provider per component; repeated or concurrent get() calls return
     * the same HomePresenter.
     */
    private final Provider<HomePresenter> presenterProvider;

    private HomeComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // These providers call back into appComponent on every get(), so the values depend on what
        // AppComponent returns at that moment.
        Provider<Application> application = appComponent::application;
        Provider<IRepositoryManager> repositoryManager = appComponent::repositoryManager;
        Provider<RxErrorHandler> rxErrorHandler = appComponent::rxErrorHandler;
        Provider<ImageLoader> imageLoader = appComponent::imageLoader;
        Provider<Gson> gson = appComponent::gson;
        Provider<AppManager> appManager = appComponent::appManager;
        // Not cached; the noOp injector leaves the model with only what these three providers give
        // it.
        Provider<HomeDataModel> model = HomeDataModel_Factory.create(
                MembersInjectors.noOp(), repositoryManager, gson, application);
        // One presenter per component, built on the first injection.
        presenterProvider = DoubleCheck.provider(HomePresenterFactory.create(
                MembersInjectors.noOp(),
                HomeModuleModelFactory.create(builder.homeModule, model),
                HomeModuleDelegateFactory.create(builder.homeModule),
                rxErrorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call builds a fresh HomeFragment_MembersInjector, but the presenter it injects comes
     * from the shared cached provider.
     */
    public void inject(HomeFragment fragment) {
        HomeFragment_MembersInjector.create(presenterProvider).injectMembers(fragment);
    }

    public static final class Builder {
        private HomeModule homeModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The order of the two checks fixes the message: with neither input set, the exception
         * text names HomeModule, not AppComponent.
         */
        public HomeComponent build() {
            if (homeModule == null) {
                throw new IllegalStateException(
                        HomeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            // Reached only when both fields are non-null, which the constructor relies on when it
            // dereferences appComponent.
            return new HomeComponent(this);
        }

        /**
         * A null argument throws NullPointerException here instead of surfacing later in build().
         */
        public Builder homeModule(HomeModule homeModule) {
            this.homeModule = Preconditions.checkNotNull(homeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
