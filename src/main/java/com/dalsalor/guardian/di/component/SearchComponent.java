/*
 * Gives SearchActivity a SearchPresenter built at most once per component instance from
 * AppComponent services. Creation runs builder(), then searchModule() and appComponent() in either
 * order, then build(), which checks both before running the private constructor. There,
 * AppComponent method references become providers feeding SearchModel_Factory, and the module
 * factory wraps that model. SearchPresenter_Factory receives it along with the error handler,
 * application, image loader and app manager, and is cached with DoubleCheck. inject() uses that
 * cached provider.
 */
package com.dalsalor.guardian.di.component;

import android.app.Application;

import com.dalsalor.guardian.di.module.SearchModule;
import com.dalsalor.guardian.di.module.SearchModuleDelegateFactory;
import com.dalsalor.guardian.di.module.SearchModuleModelFactory;
import com.dalsalor.guardian.mvp.model.SearchModel;
import com.dalsalor.guardian.mvp.model.SearchModel_Factory;
import com.dalsalor.guardian.mvp.presenter.SearchPresenter;
import com.dalsalor.guardian.mvp.presenter.SearchPresenter_Factory;
import com.dalsalor.guardian.mvp.ui.activity.SearchActivity;
import com.dalsalor.guardian.mvp.ui.activity.SearchActivity_MembersInjector;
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
 * Hand-written Dagger-style component for SearchActivity (search): SearchModel, bound through
 * SearchModule, goes into a SearchPresenter, which is injected into the activity.
 */
public final class SearchComponent {
    /**
     * Written once and read by every inject(); the DoubleCheck wrapper makes every get() after the
     * first return the same SearchPresenter.
     */
    private final Provider<SearchPresenter> presenterProvider;

    private SearchComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        Provider<Application> application = appComponent::application;
        Provider<IRepositoryManager> repositoryManager = appComponent::repositoryManager;
        // Like the other method references here, this calls appComponent.rxErrorHandler() on each
        // get() rather than storing its result.
        Provider<RxErrorHandler> rxErrorHandler = appComponent::rxErrorHandler;
        Provider<ImageLoader> imageLoader = appComponent::imageLoader;
        Provider<Gson> gson = appComponent::gson;
        Provider<AppManager> appManager = appComponent::appManager;
        // The model provider is passed straight to the module factory without caching, and noOp()
        // leaves the model with nothing injected beyond its constructor inputs.
        Provider<SearchModel> model = SearchModel_Factory.create(
                MembersInjectors.noOp(), repositoryManager, gson, application);
        // One presenter per component, built on the first injection.
        presenterProvider = DoubleCheck.provider(SearchPresenter_Factory.create(
                MembersInjectors.noOp(),
                SearchModuleModelFactory.create(builder.searchModule, model),
                SearchModuleDelegateFactory.create(builder.searchModule),
                rxErrorHandler, application, imageLoader, appManager));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Several SearchActivity instances injected by one component all receive the same presenter;
     * create a new component for a separate one.
     */
    public void inject(SearchActivity activity) {
        SearchActivity_MembersInjector.create(presenterProvider).injectMembers(activity);
    }

    public static final class Builder {
        private SearchModule searchModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * For example, builder().searchModule(m).build() passes the first check, then throws
         * IllegalStateException naming AppComponent.
         */
        public SearchComponent build() {
            if (searchModule == null) {
                throw new IllegalStateException(
                        SearchModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            // Both fields are non-null here; the constructor depends on that when it dereferences
            // appComponent.
            return new SearchComponent(this);
        }

        /**
         * checkNotNull throws NullPointerException on null, and calling again replaces the earlier
         * module.
         */
        public Builder searchModule(SearchModule searchModule) {
            this.searchModule = Preconditions.checkNotNull(searchModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
