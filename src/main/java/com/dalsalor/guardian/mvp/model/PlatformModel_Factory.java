/*
 * Dagger factory for PlatformModel. It stores the members injector and one provider per
 * constructor argument. On every get() it reads each provider, builds a new model, and hands the
 * model to the injector before returning it. The static create() is the entry that assembles these
 * four parts.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PlatformModel_Factory implements Factory<PlatformModel> {
  private final MembersInjector<PlatformModel> membersInjector;

  /**
   * Source of the IRepositoryManager given to the PlatformModel constructor first.
   */
  private final Provider<IRepositoryManager> appComponentProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PlatformModel_Factory(
      MembersInjector<PlatformModel> membersInjector,
      Provider<IRepositoryManager> appComponentProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Without assertions enabled these checks do nothing, and a null argument is stored as is.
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
  public PlatformModel get() {
    // Each call yields a new PlatformModel with freshly fetched dependencies.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PlatformModel(
            appComponentProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<PlatformModel> create(
      MembersInjector<PlatformModel> membersInjector,
      Provider<IRepositoryManager> appComponentProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PlatformModel_Factory(
        membersInjector, appComponentProvider, gsonProvider, applicationProvider);
  }
}
