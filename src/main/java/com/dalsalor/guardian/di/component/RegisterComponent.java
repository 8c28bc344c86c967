/*
 * Creates the registration screen's UserRegisterPresenter for RegisterActivity, once per component
 * instance, from services provided by an AppComponent. A caller must use builder(), supply a
 * RegisterModule and an AppComponent, and call build(); build() throws if either is missing. The
 * constructor adapts AppComponent accessors into lazy providers for UserRegisterModel_Factory,
 * passes that model through the module's factory, and caches the presenter factory with
 * DoubleCheck. inject() gives that provider to RegisterActivity_MembersInjector.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.RegisterModule;
import com.dalsalor.guardian.di.module.RegisterModuleDelegateFactory;
import com.dalsalor.guardian.di.module.RegisterModuleModelFactory;
import com.dalsalor.guardian.mvp.model.UserRegisterModel;
import com.dalsalor.guardian.mvp.model.UserRegisterModel_Factory;
import com.dalsalor.guardian.mvp.presenter.UserRegisterPresenter;
import com.dalsalor.guardian.mvp.presenter.UserRegisterPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.RegisterActivity;
import com.dalsalor.guardian.mvp.ui.activity.RegisterActivity_MembersInjector;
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
 * Hand-written Dagger-style component for RegisterActivity (registration): UserRegisterModel, bound
 * through RegisterModule, goes into a UserRegisterPresenter, which is injected into the activity.
 */
public final class RegisterComponent {
    /**
     * The single presenter source for this component; concurrent first calls still yield one
     * UserRegisterPresenter because of DoubleCheck.
     */
    private final Provider<UserRegisterPresenter> presenterProvider;

    private RegisterComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // Method references defer each accessor call to get(), so nothing is read from
        // appComponent while this constructor runs.
        Provider<Application> application = appComponent::application;
        Provider<IRepositoryManager> repositoryManager = appComponent::repositoryManager;
        Provider<RxErrorHandler> rxErrorHandler = appComponent::rxErrorHandler;
        Provider<ImageLoader> imageLoader = appComponent::imageLoader;
        Provider<Gson> gson = appComponent::gson;
        Provider<AppManager> appManager = appComponent::appManager;
        // Uncached model provider; whether one UserRegisterModel is reused is decided by the
        // consuming factories.
        Provider<UserRegisterModel> model = UserRegisterModel_Factory.create(
                MembersInjectors.noOp(), repositoryManager, gson, application);
        // One presenter per component, built on the first injection.
        presenterProvider = DoubleCheck.provider(UserRegisterPresenterFactory.create(
                MembersInjectors.noOp(),
                RegisterModuleModelFactory.create(builder.registerModule, model),
                RegisterModuleDelegateFactory.create(builder.registerModule),
                rxErrorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new members injector each time but always over presenterProvider, so every activity
     * injected here shares one presenter.
     */
    public void inject(RegisterActivity activity) {
        RegisterActivity_MembersInjector.create(presenterProvider).injectMembers(activity);
    }

    /**
     * Holds the two required inputs until build(); setters can be called in either order, and
     * repeated calls keep the last value.
     */
    public static final class Builder {
        private RegisterModule registerModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * With both inputs missing, the exception names RegisterModule, because that check comes
         * first.
         */
        public RegisterComponent build() {
            if (registerModule == null) {
                throw new IllegalStateException(
                        RegisterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new RegisterComponent(this);
        }

        /**
         * A null module throws NullPointerException immediately, so the failure points at this
         * call instead of at build().
         */
        public Builder registerModule(RegisterModule registerModule) {
            this.registerModule = Preconditions.checkNotNull(registerModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Rejects null the same way and returns this so the setters can be chained.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
