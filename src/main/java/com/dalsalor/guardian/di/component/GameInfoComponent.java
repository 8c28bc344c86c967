/*
 * Builds a GameDetailPresenter for GameInfoActivity, at most once per component instance, on top
 * of services taken from an AppComponent. The required order is builder(), gameDetailModule() and
 * appComponent() in either order, then build(), which validates both and runs the private
 * constructor. The constructor chains AppComponent accessors into GameModel_Factory, passes that
 * model provider through the module's factory, and feeds the result to GameDetailPresenterFactory.
 * inject() supplies the activity's fields from the resulting cached provider.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.GameDetailModule;
import com.dalsalor.guardian.di.module.GameDetailModuleDelegateFactory;
import com.dalsalor.guardian.di.module.GameDetailModuleModelFactory;
import com.dalsalor.guardian.mvp.model.GameModel;
import com.dalsalor.guardian.mvp.model.GameModel_Factory;
import com.dalsalor.guardian.mvp.presenter.GameDetailPresenter;
import com.dalsalor.guardian.mvp.presenter.GameDetailPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity_MembersInjector;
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
 * Hand-written Dagger-style component for GameInfoActivity (the game details): GameModel, bound
 * through GameDetailModule, goes into a GameDetailPresenter, which is injected into the activity.
 */
public final class GameInfoComponent {
    /**
     * Assigned once; the DoubleCheck wrapper means the first get() builds the presenter and every
     * later get() on this component returns that instance.
     */
    private final Provider<GameDetailPresenter> presenterProvider;

    private GameInfoComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // Evaluating appComponent::application captures the receiver immediately; build() has
        // already ruled out null, so this cannot throw here.
        Provider<Application> application = appComponent::application;
        Provider<IRepositoryManager> repositoryManager = appComponent::repositoryManager;
        Provider<RxErrorHandler> rxErrorHandler = appComponent::rxErrorHandler;
        Provider<ImageLoader> imageLoader = appComponent::imageLoader;
        Provider<Gson> gson = appComponent::gson;
        Provider<AppManager> appManager = appComponent::appManager;
        // Gets repositoryManager, gson and application as lazy providers, so GameModel creation,
        // and any failure in those accessors, happens only when the presenter is first built.
        Provider<GameModel> model = GameModel_Factory.create(
                MembersInjectors.noOp(), repositoryManager, gson, application);
        // One presenter per component, built on the first injection.
        presenterProvider = DoubleCheck.provider(GameDetailPresenterFactory.create(
                MembersInjectors.noOp(),
                GameDetailModuleModelFactory.create(builder.gameDetailModule, model),
                GameDetailModuleDelegateFactory.create(builder.gameDetailModule),
                rxErrorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Injecting a second activity through the same component gives it the first activity's
     * presenter, since the cached provider is reused; build a new component for a new presenter.
     */
    public void inject(GameInfoActivity activity) {
        GameInfoActivity_MembersInjector.create(presenterProvider).injectMembers(activity);
    }

    /**
     * Setters may be called in any order and repeatedly, with the last value kept; one Builder can
     * build several components, which then share the same module object.
     */
    public static final class Builder {
        private GameDetailModule gameDetailModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * If both inputs are missing, only the GameDetailModule error is reported, because that
         * check runs first.
         */
        public GameInfoComponent build() {
            if (gameDetailModule == null) {
                throw new IllegalStateException(
                        GameDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new GameInfoComponent(this);
        }

        /**
         * Rejects null immediately with NullPointerException from checkNotNull and returns this
         * for chaining.
         */
        public Builder gameDetailModule(GameDetailModule gameDetailModule) {
            this.gameDetailModule = Preconditions.checkNotNull(gameDetailModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
