package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger factory that builds an AccountModel and then runs member injection.
 */
public final class AccountModel_Factory implements Factory<AccountModel> {
  private final MembersInjector<AccountModel> membersInjector;

  private final Provider<IRepositoryManager> appComponentProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AccountModel_Factory(
      MembersInjector<AccountModel> membersInjector,
      Provider<IRepositoryManager> appComponentProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Asserts only run with assertions enabled.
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
  public AccountModel get() {
    // Each get() returns a fresh AccountModel.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AccountModel(
            appComponentProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Static creator the component uses to wire the providers.
   */
  public static Factory<AccountModel> create(
      MembersInjector<AccountModel> membersInjector,
      Provider<IRepositoryManager> appComponentProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AccountModel_Factory(
        membersInjector, appComponentProvider, gsonProvider, applicationProvider);
  }
}
