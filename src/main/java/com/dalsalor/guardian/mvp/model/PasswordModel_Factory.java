/*
 * Constructs PasswordModel objects for injection. A members injector and providers for the
 * repository manager, Gson and Application are held as final fields. get delegates to newInstance,
 * which obtains one value from each provider, passes them to the PasswordModel constructor and
 * applies member injection to the result. The factory keeps no reference to what it builds, so
 * each get returns a new model.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PasswordModel_Factory implements Factory<PasswordModel>{

    private final MembersInjector<PasswordModel> membersInjector;

    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public PasswordModel_Factory(MembersInjector<PasswordModel> membersInjector,
                                 Provider<IRepositoryManager> repositoryManagerProvider,
                                 Provider<Gson> gsonProvider,
                                 Provider<Application> applicationProvider) {

        // Because these checks use assert, they run only with assertions enabled. Without them, a
        // null provider is accepted here and causes a NullPointerException on the first
        // newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryManagerProvider != null;
        this.repositoryManagerProvider = repositoryManagerProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static Factory<PasswordModel> create(
            MembersInjector<PasswordModel> membersInjector,
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new PasswordModel_Factory(
                membersInjector, repositoryManagerProvider, gsonProvider, applicationProvider);

    }

    // builds the model and injects its members
    public PasswordModel newInstance() {
        // Constructor arguments come from the providers in declaration order. The model is
        // injected after it is built and then returned.
        return MembersInjectors.injectMembers(
                membersInjector,
                new PasswordModel(
                        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get()));
    }

    @Override
    public PasswordModel get() {
        return newInstance();
    }
}
