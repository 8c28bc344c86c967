/*
 * Builds SearchPresenter instances for Dagger. It stores a members injector and six providers
 * covering the model, view, error handler, Application, image loader and app manager. get forwards
 * to newInstance, which takes one value from each provider, constructs the presenter in that order
 * and applies member injection before returning it. The factory caches nothing, so each get
 * creates a new presenter. Any sharing of the model or view between presenters comes from the
 * providers, not from this class.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.SearchContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchPresenter_Factory implements Factory<SearchPresenter>{

    private final MembersInjector<SearchPresenter> membersInjector;

    private final Provider<SearchContract.SearchModel> modelProvider;

    private final Provider<SearchContract.SearchView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public SearchPresenter_Factory(MembersInjector<SearchPresenter> membersInjector,
                                   Provider<SearchContract.SearchModel> modelProvider,
                                   Provider<SearchContract.SearchView> viewProvider,
                                   Provider<RxErrorHandler> errorHandlerProvider,
                                   Provider<Application> applicationProvider,
                                   Provider<ImageLoader> imageLoaderProvider,
                                   Provider<AppManager> appManagerProvider) {

        // Every check here is an assert, active only when the runtime enables assertions. When
        // they are disabled, a null provider is kept without complaint and the
        // NullPointerException is deferred until newInstance asks it for a value.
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

    public static Factory<SearchPresenter> create(
            MembersInjector<SearchPresenter> membersInjector,
            Provider<SearchContract.SearchModel> modelProvider,
            Provider<SearchContract.SearchView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new SearchPresenter_Factory(
                membersInjector, modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);

    }

    // builds the presenter and injects its members
    public SearchPresenter newInstance() {
        // Provider values are passed in the order the SearchPresenter constructor declares its
        // parameters. The six types all differ, so a mix-up here is caught at compile time. The
        // presenter is injected after construction, so injected members are unset inside the
        // constructor.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SearchPresenter(
                        modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get()));
    }

    @Override
    public SearchPresenter get() {
        return newInstance();
    }
}
