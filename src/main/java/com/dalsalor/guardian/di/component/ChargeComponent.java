/*
 * Wires ChargeFragment to its presenter. The builder collects a ChargeModule and the app-wide
 * AppComponent. The constructor turns the AppComponent's objects into providers and chains them
 * into one cached presenter provider, and inject hands that provider to the fragment's members
 * injector. Both builder values must be set, and build is the only way to reach the constructor.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.ChargeModule;
import com.dalsalor.guardian.di.module.ChargeModuleDelegateFactory;
import com.dalsalor.guardian.di.module.ChargeModuleModelFactory;
import com.dalsalor.guardian.mvp.model.PlainModel;
import com.dalsalor.guardian.mvp.model.PlainModel_Factory;
import com.dalsalor.guardian.mvp.presenter.ChargePresenter;
import com.dalsalor.guardian.mvp.presenter.ChargePresenter_Factory;
import com.dalsalor.guardian.mvp.ui.fragment.ChargeFragment;
import com.dalsalor.guardian.mvp.ui.fragment.ChargeFragment_MembersInjector;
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
 * Hand-written Dagger-style component for ChargeFragment (the charge tab): PlainModel, bound
 * through ChargeModule, goes into a ChargePresenter, which is injected into the fragment.
 */
public final class ChargeComponent {
    /**
     * Every inject call on this component reads this provider, so fragments injected from one
     * component get the same ChargePresenter.
     */
    private final Provider<ChargePresenter> presenterProvider;

    /**
     * Reached only from build, after both builder fields were checked, so builder.appComponent is
     * non-null here.
     */
    private ChargeComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // These are method references, not values: each get() calls the AppComponent accessor
        // again, and the component GuardianApplication builds returns the objects it made once.
        Provider<Application> application = appComponent::application;
        Provider<IRepositoryManager> repositoryManager = appComponent::repositoryManager;
        Provider<RxErrorHandler> rxErrorHandler = appComponent::rxErrorHandler;
        Provider<ImageLoader> imageLoader = appComponent::imageLoader;
        Provider<Gson> gson = appComponent::gson;
        Provider<AppManager> appManager = appComponent::appManager;
        // Unlike the presenter provider, this one is not wrapped in DoubleCheck.
        Provider<PlainModel> model = PlainModel_Factory.create(
                MembersInjectors.noOp(), repositoryManager, gson, application);
        // One presenter per component, built on the first injection.
        presenterProvider = DoubleCheck.provider(ChargePresenter_Factory.create(
                MembersInjectors.noOp(),
                ChargeModuleModelFactory.create(builder.chargeModule, model),
                ChargeModuleDelegateFactory.create(builder.chargeModule),
                rxErrorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Makes a new members injector on each call, but over the same cached provider.
     */
    public void inject(ChargeFragment fragment) {
        ChargeFragment_MembersInjector.create(presenterProvider).injectMembers(fragment);
    }

    public static final class Builder {
        private ChargeModule chargeModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The setters can be called in any order. Each build returns a new component with its own
         * presenter cache.
         */
        public ChargeComponent build() {
            if (chargeModule == null) {
                throw new IllegalStateException(
                        ChargeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ChargeComponent(this);
        }

        public Builder chargeModule(ChargeModule chargeModule) {
            // checkNotNull rejects null at the setter, so the null check in build only catches a
            // setter that was never called.
            this.chargeModule = Preconditions.checkNotNull(chargeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
