/*
 * Produces a VersionPresenter for MainActivity, at most one per component instance, from services
 * exposed by an AppComponent. Build through builder(), set a VersionModule and an AppComponent,
 * then build(). The constructor turns five AppComponent accessors into providers and feeds
 * VersionModel_Factory. It then passes the model provider through the module factory to
 * VersionPresenterFactory, whose trailing arguments are application, imageLoader and appManager.
 * inject() fills the activity's fields from the resulting cached provider.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.VersionModule;
import com.dalsalor.guardian.di.module.VersionModuleDelegateFactory;
import com.dalsalor.guardian.di.module.VersionModuleModelFactory;
import com.dalsalor.guardian.mvp.model.VersionModel;
import com.dalsalor.guardian.mvp.model.VersionModel_Factory;
import com.dalsalor.guardian.mvp.presenter.VersionPresenter;
import com.dalsalor.guardian.mvp.presenter.VersionPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Hand-written Dagger-style component for MainActivity (the version check; VersionPresenterFactory
 * takes no RxErrorHandler): VersionModel, bound through VersionModule, goes into a
 * VersionPresenter, which is injected into the activity.
 */
public final class MainComponent {
    /**
     * DoubleCheck-wrapped once in the constructor, so the VersionPresenter is created lazily on
     * first use and reused afterwards.
     */
    private final Provider<VersionPresenter> presenterProvider;

    private MainComponent(Builder builder) {
        // Safe to dereference only because build() refuses a missing AppComponent before calling
        // this constructor.
        final AppComponent appComponent = builder.appComponent;
        Provider<Application> application = appComponent::application;
        Provider<IRepositoryManager> repositoryManager = appComponent::repositoryManager;
        Provider<ImageLoader> imageLoader = appComponent::imageLoader;
        Provider<Gson> gson = appComponent::gson;
        Provider<AppManager> appManager = appComponent::appManager;
        // Wires repositoryManager, gson and application in that order; the noOp injector means
        // nothing further is set on the model.
        Provider<VersionModel> model = VersionModel_Factory.create(
                MembersInjectors.noOp(), repositoryManager, gson, application);
        // One presenter per component, built on the first injection.
        presenterProvider = DoubleCheck.provider(VersionPresenterFactory.create(
                MembersInjectors.noOp(),
                VersionModuleModelFactory.create(builder.versionModule, model),
                VersionModuleDelegateFactory.create(builder.versionModule),
                application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every call goes through the same cached provider, so a recreated MainActivity injected with
     * this component gets the earlier presenter.
     */
    public void inject(MainActivity activity) {
        MainActivity_MembersInjector.create(presenterProvider).injectMembers(activity);
    }

    public static final class Builder {
        private VersionModule versionModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is validated before the AppComponent, so a builder missing both reports
         * VersionModule.
         */
        public MainComponent build() {
            if (versionModule == null) {
                throw new IllegalStateException(
                        VersionModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MainComponent(this);
        }

        /**
         * checkNotNull throws NullPointerException on null; a later call overwrites an earlier
         * module.
         */
        public Builder versionModule(VersionModule versionModule) {
            this.versionModule = Preconditions.checkNotNull(versionModule);
            return this;
        }

        /**
         * Same null rejection as versionModule(); the last AppComponent set is the one build()
         * uses.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
