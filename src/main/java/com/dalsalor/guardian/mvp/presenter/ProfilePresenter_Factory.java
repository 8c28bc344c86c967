/*
 * Creates ProfilePresenter objects for the dependency graph. The factory holds a members injector
 * and six providers, one per constructor argument: model, view, error handler, Application, image
 * loader and app manager. get defers to newInstance, which reads each provider once in constructor
 * order, builds the presenter and runs the members injector on it before returning it. Nothing is
 * cached here, so every get yields a new presenter. Whether model and view are shared depends only
 * on what their providers return.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ProfileContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {

    private final MembersInjector<ProfilePresenter> membersInjector;

    private final Provider<ProfileContract.Model> modelProvider;

    private final Provider<ProfileContract.View> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public ProfilePresenter_Factory(MembersInjector<ProfilePresenter> membersInjector,
                                    Provider<ProfileContract.Model> modelProvider,
                                    Provider<ProfileContract.View> viewProvider,
                                    Provider<RxErrorHandler> errorHandlerProvider,
                                    Provider<Application> applicationProvider,
                                    Provider<ImageLoader> imageLoaderProvider,
                                    Provider<AppManager> appManagerProvider) {

        // All seven checks are Java asserts and take effect only with assertions enabled. If they
        // are off, a null argument is stored silently, and the error appears as a
        // NullPointerException the first time newInstance calls get on it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert errorHandlerProvider != null;
        this.errorHandlerProvider = errorHandlerProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
        assert appManagerProvider != null;
        this.appManagerProvider = appManagerProvider;
    }

    public static Factory<ProfilePresenter> create(
            MembersInjector<ProfilePresenter> membersInjector,
            Provider<ProfileContract.Model> modelProvider,
            Provider<ProfileContract.View> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new ProfilePresenter_Factory(
                membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);

    }

    // builds the presenter and injects its members
    public ProfilePresenter newInstance() {
        // The provider values must follow the constructor order: model and view first, then error
        // handler, Application, image loader and app manager. Each provider yields a different
        // type, so a wrong order here fails to compile instead of passing the wrong object.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ProfilePresenter(
                        modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

    @Override
    public ProfilePresenter get() {
        return newInstance();
    }
}
