/*
 * Supplies SplashActivity with a ProfilePresenter created at most once per component instance from
 * AppComponent services. The caller takes a Builder from builder(), sets a ProfileModule and an
 * AppComponent, and calls build(), which stops with IllegalStateException if either is unset. The
 * constructor builds lazy providers from AppComponent accessors, feeds them to EmptyModel_Factory,
 * routes the model through the module factory, and caches ProfilePresenter_Factory with
 * DoubleCheck. inject() then fills the activity's presenter from that cached provider.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.ProfileModule;
import com.dalsalor.guardian.di.module.ProfileModuleDelegateFactory;
import com.dalsalor.guardian.di.module.ProfileModuleModelFactory;
import com.dalsalor.guardian.mvp.model.EmptyModel;
import com.dalsalor.guardian.mvp.model.EmptyModel_Factory;
import com.dalsalor.guardian.mvp.presenter.ProfilePresenter;
import com.dalsalor.guardian.mvp.presenter.ProfilePresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.SplashActivity;
import com.dalsalor.guardian.mvp.ui.activity.SplashActivity_MembersInjector;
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
 * Hand-written Dagger-style component for SplashActivity (the launcher): EmptyModel, bound through
 * ProfileModule, goes into a ProfilePresenter, which is injected into the activity.
 */
public final class SplashComponent {
    /**
     * Final and DoubleCheck-wrapped, so one ProfilePresenter is built on demand and reused for
     * this component's lifetime.
     */
    private final Provider<ProfilePresenter> presenterProvider;

    private SplashComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // The receiver appComponent is captured now, but application() runs only when a factory
        // calls get().
        Provider<Application> application = appComponent::application;
        Provider<IRepositoryManager> repositoryManager = appComponent::repositoryManager;
        Provider<RxErrorHandler> rxErrorHandler = appComponent::rxErrorHandler;
        Provider<ImageLoader> imageLoader = appComponent::imageLoader;
        Provider<Gson> gson = appComponent::gson;
        Provider<AppManager> appManager = appComponent::appManager;
        // Takes the same three providers as the other screens' models; noOp() means no extra
        // members are set, and no caching is applied at this level.
        Provider<EmptyModel> model = EmptyModel_Factory.create(
                MembersInjectors.noOp(), repositoryManager, gson, application);
        // One presenter per component, built on the first injection.
        presenterProvider = DoubleCheck.provider(ProfilePresenter_Factory.create(
                MembersInjectors.noOp(),
                ProfileModuleModelFactory.create(builder.profileModule, model),
                ProfileModuleDelegateFactory.create(builder.profileModule),
                rxErrorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call makes a new members injector over the shared cached provider, so repeated
     * injections hand out the same presenter.
     */
    public void inject(SplashActivity activity) {
        SplashActivity_MembersInjector.create(presenterProvider).injectMembers(activity);
    }

    /**
     * One Builder can produce several components; each gets its own presenter but shares whichever
     * module object was last set.
     */
    public static final class Builder {
        private ProfileModule profileModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent, so a builder with neither set reports
         * ProfileModule in the message.
         */
        public SplashComponent build() {
            if (profileModule == null) {
                throw new IllegalStateException(
                        ProfileModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SplashComponent(this);
        }

        public Builder profileModule(ProfileModule profileModule) {
            this.profileModule = Preconditions.checkNotNull(profileModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Null fails here with NullPointerException, before build() runs its own null checks.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
