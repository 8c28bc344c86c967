/*
 * Wires ChargeDetailActivity to a ChargeDetailPresenter. The AppComponent's application,
 * repository manager and Gson build a PlainModel, which ChargeDetailModule passes into the
 * presenter factory along with its delegate, the error handler, image loader and AppManager. The
 * presenter factory is wrapped in one cached provider, and inject hands it to the activity's
 * members injector. build needs both the module and the AppComponent set.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.ChargeDetailModule;
import com.dalsalor.guardian.di.module.ChargeDetailModuleDelegateFactory;
import com.dalsalor.guardian.di.module.ChargeDetailModuleModelFactory;
import com.dalsalor.guardian.mvp.model.PlainModel;
import com.dalsalor.guardian.mvp.model.PlainModel_Factory;
import com.dalsalor.guardian.mvp.presenter.ChargeDetailPresenter;
import com.dalsalor.guardian.mvp.presenter.ChargeDetailPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailActivity;
import com.dalsalor.guardian.mvp.ui.activity.ChargeDetailActivity_MembersInjector;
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
 * Hand-written Dagger-style component for ChargeDetailActivity (the charge details): PlainModel,
 * bound through ChargeDetailModule, goes into a ChargeDetailPresenter, which is injected into the
 * activity.
 */
public final class DaggerChargeDetailComponent {
    /**
     * Cached per component instance, so two activities injected from the same
     * DaggerChargeDetailComponent share one presenter; a new component gives a new presenter.
     */
    private final Provider<ChargeDetailPresenter> presenterProvider;

    /**
     * Only build calls this, and only after both builder fields were found non-null.
     */
    private DaggerChargeDetailComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // Lazy lookups into the AppComponent: nothing is fetched until a factory calls get(), and
        // each call goes back to the accessor.
        Provider<Application> application = appComponent::application;
        Provider<IRepositoryManager> repositoryManager = appComponent::repositoryManager;
        Provider<RxErrorHandler> rxErrorHandler = appComponent::rxErrorHandler;
        Provider<ImageLoader> imageLoader = appComponent::imageLoader;
        Provider<Gson> gson = appComponent::gson;
        Provider<AppManager> appManager = appComponent::appManager;
        // This model provider has no DoubleCheck wrapper; only the presenter provider is cached.
        Provider<PlainModel> model = PlainModel_Factory.create(
                MembersInjectors.noOp(), repositoryManager, gson, application);
        // One presenter per component, built on the first injection.
        presenterProvider = DoubleCheck.provider(ChargeDetailPresenter_Factory.create(
                MembersInjectors.noOp(),
                ChargeDetailModuleModelFactory.create(builder.chargeDetailModule, model),
                ChargeDetailModuleDelegateFactory.create(builder.chargeDetailModule),
                rxErrorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The injector is recreated on every call but reads the same cached presenter provider.
     */
    public void inject(ChargeDetailActivity activity) {
        ChargeDetailActivity_MembersInjector.create(presenterProvider).injectMembers(activity);
    }

    public static final class Builder {
        private ChargeDetailModule chargeDetailModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks the module before the AppComponent and throws IllegalStateException with the
         * canonical name of the first one missing. Each successful call returns an independent
         * component.
         */
        public DaggerChargeDetailComponent build() {
            if (chargeDetailModule == null) {
                throw new IllegalStateException(
                        ChargeDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerChargeDetailComponent(this);
        }

        public Builder chargeDetailModule(ChargeDetailModule chargeDetailModule) {
            // Preconditions.checkNotNull throws NullPointerException for null, so a null module is
            // rejected here rather than in build.
            this.chargeDetailModule = Preconditions.checkNotNull(chargeDetailModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
