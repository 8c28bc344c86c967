/*
 * Wires MyDownloadActivity to an AccountPresenter. An EmptyModel built from the AppComponent's
 * repository manager, Gson and application goes through DownloadModule, with the module's
 * delegate, into AccountPresenter_Factory. The factory is cached in a single provider, which
 * inject gives to the activity's members injector. Both DownloadModule and AppComponent must reach
 * the builder before build succeeds.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.DownloadModule;
import com.dalsalor.guardian.di.module.DownloadModuleDelegateFactory;
import com.dalsalor.guardian.di.module.DownloadModuleModelFactory;
import com.dalsalor.guardian.mvp.model.EmptyModel;
import com.dalsalor.guardian.mvp.model.EmptyModel_Factory;
import com.dalsalor.guardian.mvp.presenter.AccountPresenter;
import com.dalsalor.guardian.mvp.presenter.AccountPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity;
import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity_MembersInjector;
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
 * Hand-written Dagger-style component for MyDownloadActivity (my downloads;
 * AccountPresenter_Factory builds the AccountPresenter): EmptyModel, bound through DownloadModule,
 * goes into a AccountPresenter, which is injected into the activity.
 */
public final class DownloadComponent {
    /**
     * Shared by all inject calls on this component, so every activity it injects receives the same
     * AccountPresenter.
     */
    private final Provider<AccountPresenter> presenterProvider;

    /**
     * Private and called only from build after both null checks, so appComponent is set here.
     */
    private DownloadComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // Every get() on these providers calls the AppComponent again; they hold no values of
        // their own.
        Provider<Application> application = appComponent::application;
        Provider<IRepositoryManager> repositoryManager = appComponent::repositoryManager;
        Provider<RxErrorHandler> rxErrorHandler = appComponent::rxErrorHandler;
        Provider<ImageLoader> imageLoader = appComponent::imageLoader;
        Provider<Gson> gson = appComponent::gson;
        Provider<AppManager> appManager = appComponent::appManager;
        // Left without DoubleCheck, unlike the presenter provider.
        Provider<EmptyModel> model = EmptyModel_Factory.create(
                MembersInjectors.noOp(), repositoryManager, gson, application);
        // One presenter per component, built on the first injection.
        presenterProvider = DoubleCheck.provider(AccountPresenter_Factory.create(
                MembersInjectors.noOp(),
                DownloadModuleModelFactory.create(builder.downloadModule, model),
                DownloadModuleDelegateFactory.create(builder.downloadModule),
                rxErrorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Makes a new injector on each call, always over the single cached provider.
     */
    public void inject(MyDownloadActivity activity) {
        MyDownloadActivity_MembersInjector.create(presenterProvider).injectMembers(activity);
    }

    public static final class Builder {
        private DownloadModule downloadModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the first missing class, DownloadModule first. A
         * second build yields a second component with its own presenter cache.
         */
        public DownloadComponent build() {
            if (downloadModule == null) {
                throw new IllegalStateException(
                        DownloadModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DownloadComponent(this);
        }

        public Builder downloadModule(DownloadModule downloadModule) {
            // A null module throws NullPointerException here, so build's own check only catches a
            // setter that was skipped.
            this.downloadModule = Preconditions.checkNotNull(downloadModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
