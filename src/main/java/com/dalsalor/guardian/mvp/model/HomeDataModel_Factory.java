/*
 * Dagger factory for HomeDataModel. It keeps a provider for each constructor dependency plus a
 * members injector. Every get() pulls a fresh value from each provider, builds a new model, and
 * injects its members before returning it. create() is the static way to assemble the factory from
 * those four collaborators.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HomeDataModel_Factory implements Factory<HomeDataModel> {
  private final MembersInjector<HomeDataModel> membersInjector;

  /**
   * Provides the IRepositoryManager passed to the model constructor as its first argument.
   */
  private final Provider<IRepositoryManager> appComponentProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomeDataModel_Factory(
      MembersInjector<HomeDataModel> membersInjector,
      Provider<IRepositoryManager> appComponentProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These null checks take effect only with assertions enabled; without them a null provider
    // fails later, inside get().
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
  public HomeDataModel get() {
    // No instance is cached here: two calls give two distinct models.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomeDataModel(
            appComponentProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<HomeDataModel> create(
      MembersInjector<HomeDataModel> membersInjector,
      Provider<IRepositoryManager> appComponentProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomeDataModel_Factory(
        membersInjector, appComponentProvider, gsonProvider, applicationProvider);
  }
}
