/*
 * Assembles the welcome screen's graph. AppComponent's accessors become providers, and
 * EmptyModel_Factory builds the model from three of them. WelcomeModule's factories adapt that
 * model and the stored view to the contract types, and the presenter factory that combines them is
 * wrapped in DoubleCheck. inject() passes the resulting provider to WelcomeActivity's members
 * injector, and a Builder holding both WelcomeModule and AppComponent is the only way to construct
 * the component.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.WelcomeModule;
import com.dalsalor.guardian.di.module.WelcomeModuleDelegateFactory;
import com.dalsalor.guardian.di.module.WelcomeModuleModelFactory;
import com.dalsalor.guardian.mvp.model.EmptyModel;
import com.dalsalor.guardian.mvp.model.EmptyModel_Factory;
import com.dalsalor.guardian.mvp.presenter.WelcomePresenter;
import com.dalsalor.guardian.mvp.presenter.WelcomePresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.WelcomeActivity;
import com.dalsalor.guardian.mvp.ui.activity.WelcomeActivity_MembersInjector;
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
 * Hand-written Dagger-style component for WelcomeActivity (the first-start pages): EmptyModel,
 * bound through WelcomeModule, goes into a WelcomePresenter, which is injected into the activity.
 */
public final class WelcomeComponent {
    /**
     * Shared by all inject calls on this component; it is all the component keeps after the
     * constructor returns.
     */
    private final Provider<WelcomePresenter> presenterProvider;

    private WelcomeComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // Each provider defers to appComponent at get() time; appComponent itself is fixed when
        // the reference is formed, and build() has already checked it is non-null.
        Provider<Application> application = appComponent::application;
        Provider<IRepositoryManager> repositoryManager = appComponent::repositoryManager;
        Provider<RxErrorHandler> rxErrorHandler = appComponent::rxErrorHandler;
        Provider<ImageLoader> imageLoader = appComponent::imageLoader;
        Provider<Gson> gson = appComponent::gson;
        Provider<AppManager> appManager = appComponent::appManager;
        // repositoryManager, gson and application feed the model; rxErrorHandler, imageLoader and
        // appManager go only to the presenter, and application goes to both.
        Provider<EmptyModel> model = EmptyModel_Factory.create(
                MembersInjectors.noOp(), repositoryManager, gson, application);
        // One presenter per component, built on the first injection.
        presenterProvider = DoubleCheck.provider(WelcomePresenter_Factory.create(
                MembersInjectors.noOp(),
                WelcomeModuleModelFactory.create(builder.welcomeModule, model),
                WelcomeModuleDelegateFactory.create(builder.welcomeModule),
                rxErrorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The injector is rebuilt on each call, yet a second activity injected through this component
     * meets the same memoized presenter, not a new one.
     */
    public void inject(WelcomeActivity activity) {
        WelcomeActivity_MembersInjector.create(presenterProvider).injectMembers(activity);
    }

    public static final class Builder {
        private WelcomeModule welcomeModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the first missing part, checking WelcomeModule
         * before AppComponent. For example, calling only appComponent(...) gives the WelcomeModule
         * message.
         */
        public WelcomeComponent build() {
            if (welcomeModule == null) {
                throw new IllegalStateException(
                        WelcomeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new WelcomeComponent(this);
        }

        public Builder welcomeModule(WelcomeModule welcomeModule) {
            // Null is rejected here with NullPointerException rather than later in build(), so
            // build() only catches parts that were never set.
            this.welcomeModule = Preconditions.checkNotNull(welcomeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Also rejects null immediately; repeating the call overwrites the previous
            // AppComponent.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
