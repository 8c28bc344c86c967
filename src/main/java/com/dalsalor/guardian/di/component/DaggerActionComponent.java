/*
 * Wires ForgetPwdActivity to a ForgetPwdPresenter. A PasswordModel built from the AppComponent's
 * repository manager, Gson and application is passed through ActionModule, together with the
 * module's delegate, into the presenter factory. The result is cached in one provider, which
 * inject passes to the activity's members injector. The builder must receive both ActionModule and
 * AppComponent before build can create the component.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.ActionModule;
import com.dalsalor.guardian.di.module.ActionModuleDelegateFactory;
import com.dalsalor.guardian.di.module.ActionModuleModelFactory;
import com.dalsalor.guardian.mvp.model.PasswordModel;
import com.dalsalor.guardian.mvp.model.PasswordModel_Factory;
import com.dalsalor.guardian.mvp.presenter.ForgetPwdPresenter;
import com.dalsalor.guardian.mvp.presenter.ForgetPwdPresenterFactory;
import com.dalsalor.guardian.mvp.ui.activity.ForgetPwdActivity;
import com.dalsalor.guardian.mvp.ui.activity.ForgetPwdActivity_MembersInjector;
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
 * Hand-written Dagger-style component for ForgetPwdActivity (the password reset; ForgetPwdPresenter
 * is the reset flow): PasswordModel, bound through ActionModule, goes into a ForgetPwdPresenter,
 * which is injected into the activity.
 */
public final class DaggerActionComponent {
    /**
     * All inject calls on one component share this provider, so activities injected from the same
     * component receive one ForgetPwdPresenter.
     */
    private final Provider<ForgetPwdPresenter> presenterProvider;

    /**
     * The constructor is private and only build calls it, after checking both fields, so
     * appComponent cannot be null here.
     */
    private DaggerActionComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // Each provider delegates to the AppComponent accessor on every get(), with no caching of
        // its own; sharing comes from the AppComponent returning the same objects.
        Provider<Application> application = appComponent::application;
        Provider<IRepositoryManager> repositoryManager = appComponent::repositoryManager;
        Provider<RxErrorHandler> rxErrorHandler = appComponent::rxErrorHandler;
        Provider<ImageLoader> imageLoader = appComponent::imageLoader;
        Provider<Gson> gson = appComponent::gson;
        Provider<AppManager> appManager = appComponent::appManager;
        // No DoubleCheck here, unlike presenterProvider.
        Provider<PasswordModel> model = PasswordModel_Factory.create(
                MembersInjectors.noOp(), repositoryManager, gson, application);
        // One presenter per component, built on the first injection.
        presenterProvider = DoubleCheck.provider(ForgetPwdPresenterFactory.create(
                MembersInjectors.noOp(),
                ActionModuleModelFactory.create(builder.actionModule, model),
                ActionModuleDelegateFactory.create(builder.actionModule),
                rxErrorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A fresh members injector per call, always backed by the cached presenterProvider.
     */
    public void inject(ForgetPwdActivity activity) {
        ForgetPwdActivity_MembersInjector.create(presenterProvider).injectMembers(activity);
    }

    public static final class Builder {
        private ActionModule actionModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the missing class when a setter was skipped. Calling
         * build twice gives two components, each building its own presenter.
         */
        public DaggerActionComponent build() {
            if (actionModule == null) {
                throw new IllegalStateException(
                        ActionModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActionComponent(this);
        }

        public Builder actionModule(ActionModule actionModule) {
            // A null argument fails here with NullPointerException, not later in build.
            this.actionModule = Preconditions.checkNotNull(actionModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
