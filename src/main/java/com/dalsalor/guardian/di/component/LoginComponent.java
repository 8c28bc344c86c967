/*
 * Assembles the log-in screen's LoginPresenter for LoginActivity, creating it at most once per
 * component instance. Use is strictly builder(), then loginModule() and appComponent(), then
 * build(); build() refuses to continue unless both are set. Inside the constructor, AppComponent
 * accessors become lazy providers feeding UserLoginModel_Factory, the module factories wrap that
 * model, and the presenter factory is cached with DoubleCheck. inject() hands that cached provider
 * to LoginActivity_MembersInjector.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.LoginModule;
import com.dalsalor.guardian.di.module.LoginModuleDelegateFactory;
import com.dalsalor.guardian.di.module.LoginModuleModelFactory;
import com.dalsalor.guardian.mvp.model.UserLoginModel;
import com.dalsalor.guardian.mvp.model.UserLoginModel_Factory;
import com.dalsalor.guardian.mvp.presenter.LoginPresenter;
import com.dalsalor.guardian.mvp.presenter.LoginPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity_MembersInjector;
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
 * Hand-written Dagger-style component for LoginActivity (log-in): UserLoginModel, bound through
 * LoginModule, goes into a LoginPresenter, which is injected into the activity.
 */
public final class LoginComponent {
    /**
     * Holds the only presenter source for this component; after the first get(), every inject()
     * reuses the same LoginPresenter.
     */
    private final Provider<LoginPresenter> presenterProvider;

    private LoginComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // Method references keep appComponent as their receiver, so a later get() calls
        // appComponent.application() and not a snapshot taken here.
        Provider<Application> application = appComponent::application;
        Provider<IRepositoryManager> repositoryManager = appComponent::repositoryManager;
        Provider<RxErrorHandler> rxErrorHandler = appComponent::rxErrorHandler;
        Provider<ImageLoader> imageLoader = appComponent::imageLoader;
        Provider<Gson> gson = appComponent::gson;
        Provider<AppManager> appManager = appComponent::appManager;
        // No DoubleCheck here, so this provider alone does not guarantee a single UserLoginModel;
        // that depends on how the module factory and presenter factory call it.
        Provider<UserLoginModel> model = UserLoginModel_Factory.create(
                MembersInjectors.noOp(), repositoryManager, gson, application);
        // One presenter per component, built on the first injection.
        presenterProvider = DoubleCheck.provider(LoginPresenterFactory.create(
                MembersInjectors.noOp(),
                LoginModuleModelFactory.create(builder.loginModule, model),
                LoginModuleDelegateFactory.create(builder.loginModule),
                rxErrorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Two LoginActivity instances injected through one component receive the same presenter
     * object.
     */
    public void inject(LoginActivity activity) {
        LoginActivity_MembersInjector.create(presenterProvider).injectMembers(activity);
    }

    /**
     * A Builder may be reused: each build() creates a new component with its own cached presenter,
     * while the module object passed in is shared.
     */
    public static final class Builder {
        private LoginModule loginModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * For example, builder().loginModule(m).build() throws IllegalStateException ending in "
         * must be set" and naming AppComponent, since the module check passed.
         */
        public LoginComponent build() {
            if (loginModule == null) {
                throw new IllegalStateException(
                        LoginModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LoginComponent(this);
        }

        public Builder loginModule(LoginModule loginModule) {
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        /**
         * Null throws NullPointerException at once; returning this allows chained calls.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
