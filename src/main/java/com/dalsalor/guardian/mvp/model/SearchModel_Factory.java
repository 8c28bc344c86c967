/*
 * Dagger factory for SearchModel. It keeps the members injector and providers for the repository
 * manager, Gson and Application. Every get() reads those providers again, constructs a new model,
 * and runs member injection on it. create() builds the factory from the same four arguments.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SearchModel_Factory implements Factory<SearchModel> {
  private final MembersInjector<SearchModel> membersInjector;

  /**
   * Gives the IRepositoryManager used as the SearchModel constructor's first argument.
   */
  private final Provider<IRepositoryManager> appComponentProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SearchModel_Factory(
      MembersInjector<SearchModel> membersInjector,
      Provider<IRepositoryManager> appComponentProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The asserts apply only when assertions are on; otherwise a null provider is only noticed
    // when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchModel get() {
    // Construction precedes injection, so injected members are not available inside the
    // constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SearchModel(
            appComponentProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<SearchModel> create(
      MembersInjector<SearchModel> membersInjector,
      Provider<IRepositoryManager> appComponentProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SearchModel_Factory(
        membersInjector, appComponentProvider, gsonProvider, applicationProvider);
  }
}
