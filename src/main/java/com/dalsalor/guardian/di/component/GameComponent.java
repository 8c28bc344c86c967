/*
 * Builds one PlatformPresenter per component instance for GameFragment from services read out of
 * an AppComponent. Callers go through builder(), set both a PlatformModule and an AppComponent,
 * then call build(). The constructor turns the AppComponent accessors into providers and stacks
 * the model factory, the two module factories and the presenter factory on them. inject() then
 * hands the cached presenter provider to GameFragment_MembersInjector.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.PlatformModule;
import com.dalsalor.guardian.di.module.PlatformModuleDelegateFactory;
import com.dalsalor.guardian.di.module.PlatformModuleModelFactory;
import com.dalsalor.guardian.mvp.model.PlatformModel;
import com.dalsalor.guardian.mvp.model.PlatformModel_Factory;
import com.dalsalor.guardian.mvp.presenter.PlatformPresenter;
import com.dalsalor.guardian.mvp.presenter.PlatformPresenterFactory;
import com.dalsalor.guardian.mvp.ui.fragment.GameFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameFragment_MembersInjector;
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
 * Hand-written Dagger-style component for GameFragment (the games tab): PlatformModel, bound
 * through PlatformModule, goes into a PlatformPresenter, which is injected into the fragment.
 */
public final class GameComponent {
    /**
     * Final and shared by every inject() call; DoubleCheck stops two threads that inject at the
     * same time from building two presenters.
     */
    private final Provider<PlatformPresenter> presenterProvider;

    private GameComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // Each method reference binds appComponent now but calls its accessor only when get()
        // runs, so services are read when the model or presenter is built, not in this
        // constructor.
        Provider<Application> application = appComponent::application;
        Provider<IRepositoryManager> repositoryManager = appComponent::repositoryManager;
        Provider<RxErrorHandler> rxErrorHandler = appComponent::rxErrorHandler;
        Provider<ImageLoader> imageLoader = appComponent::imageLoader;
        Provider<Gson> gson = appComponent::gson;
        Provider<AppManager> appManager = appComponent::appManager;
        // MembersInjectors.noOp() injects nothing after construction, and this provider is not
        // wrapped in DoubleCheck, so any reuse of a PlatformModel is left to the factories that
        // consume it.
        Provider<PlatformModel> model = PlatformModel_Factory.create(
                MembersInjectors.noOp(), repositoryManager, gson, application);
        // One presenter per component, built on the first injection.
        presenterProvider = DoubleCheck.provider(PlatformPresenterFactory.create(
                MembersInjectors.noOp(),
                PlatformModuleModelFactory.create(builder.platformModule, model),
                PlatformModuleDelegateFactory.create(builder.platformModule),
                rxErrorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A new members injector is made on each call, but always over the same presenterProvider, so
     * two fragments injected through one component get the same presenter.
     */
    public void inject(GameFragment fragment) {
        GameFragment_MembersInjector.create(presenterProvider).injectMembers(fragment);
    }

    public static final class Builder {
        private PlatformModule platformModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked first, so builder().appComponent(app).build() throws
         * IllegalStateException with PlatformModule's canonical name plus " must be set", and so
         * does a builder with neither input set.
         */
        public GameComponent build() {
            if (platformModule == null) {
                throw new IllegalStateException(
                        PlatformModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new GameComponent(this);
        }

        /**
         * checkNotNull throws NullPointerException on null, so a bad argument fails at this call
         * rather than in build(); a second call replaces the earlier module.
         */
        public Builder platformModule(PlatformModule platformModule) {
            this.platformModule = Preconditions.checkNotNull(platformModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
