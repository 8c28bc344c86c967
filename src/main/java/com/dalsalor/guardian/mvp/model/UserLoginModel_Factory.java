/*
 * Dagger factory for UserLoginModel. It holds a members injector and three providers. On each
 * get() it builds a new model from the providers' current values and then injects its members. The
 * factory keeps no instance of its own, and create() is the static entry that assembles it.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class UserLoginModel_Factory implements Factory<UserLoginModel> {
  private final MembersInjector<UserLoginModel> membersInjector;

  /**
   * Delivers the IRepositoryManager that UserLoginModel's constructor takes first.
   */
  private final Provider<IRepositoryManager> appComponentProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserLoginModel_Factory(
      MembersInjector<UserLoginModel> membersInjector,
      Provider<IRepositoryManager> appComponentProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These checks are skipped unless the JVM runs with assertions enabled, so null arguments may
    // be stored unchecked.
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
  public UserLoginModel get() {
    // The injector returns the same model it was handed, now with its members filled.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserLoginModel(
            appComponentProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<UserLoginModel> create(
      MembersInjector<UserLoginModel> membersInjector,
      Provider<IRepositoryManager> appComponentProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UserLoginModel_Factory(
        membersInjector, appComponentProvider, gsonProvider, applicationProvider);
  }
}
