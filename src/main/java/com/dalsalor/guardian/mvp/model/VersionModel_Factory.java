/*
 * Dagger factory for VersionModel. It keeps the members injector and one provider per constructor
 * argument. Each get() pulls a repository manager, Gson and Application, constructs a new model,
 * and injects its members before handing it back. create() puts the four collaborators together.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class VersionModel_Factory implements Factory<VersionModel> {
  private final MembersInjector<VersionModel> membersInjector;

  /**
   * Supplies the IRepositoryManager passed as VersionModel's first constructor argument.
   */
  private final Provider<IRepositoryManager> appComponentProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public VersionModel_Factory(
      MembersInjector<VersionModel> membersInjector,
      Provider<IRepositoryManager> appComponentProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The asserts are evaluated only with assertions enabled, so a null provider can otherwise be
    // stored and fail later in get().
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
  public VersionModel get() {
    // The model is not memoized: every call builds and injects a new one.
    return MembersInjectors.injectMembers(
        membersInjector,
        new VersionModel(
            appComponentProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<VersionModel> create(
      MembersInjector<VersionModel> membersInjector,
      Provider<IRepositoryManager> appComponentProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new VersionModel_Factory(
        membersInjector, appComponentProvider, gsonProvider, applicationProvider);
  }
}
