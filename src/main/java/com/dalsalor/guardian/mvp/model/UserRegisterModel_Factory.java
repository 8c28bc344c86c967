/*
 * Assembles UserRegisterModel objects from three providers and a members injector. The providers
 * are read again on every get(), so nothing from one call is reused in the next unless a provider
 * itself returns a shared value. Construction happens first and member injection second. The
 * static create() is the usual way to obtain the factory.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger factory that builds an UserRegisterModel and then runs member injection.
 */
public final class UserRegisterModel_Factory implements Factory<UserRegisterModel> {
  private final MembersInjector<UserRegisterModel> membersInjector;

  /**
   * Provides the IRepositoryManager that becomes the model's first constructor argument.
   */
  private final Provider<IRepositoryManager> appComponentProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserRegisterModel_Factory(
      MembersInjector<UserRegisterModel> membersInjector,
      Provider<IRepositoryManager> appComponentProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Active only with assertions enabled; otherwise a null provider is accepted here and fails
    // once get() dereferences it.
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
  public UserRegisterModel get() {
    // Each get() returns a fresh UserRegisterModel.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserRegisterModel(
            appComponentProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  /**
   * Returns a plain new factory on each call; create() itself adds no caching or scoping.
   */
  public static Factory<UserRegisterModel> create(
      MembersInjector<UserRegisterModel> membersInjector,
      Provider<IRepositoryManager> appComponentProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UserRegisterModel_Factory(
        membersInjector, appComponentProvider, gsonProvider, applicationProvider);
  }
}
