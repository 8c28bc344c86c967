/*
 * Dagger factory for PlainModel. A new model is constructed from the current values of the
 * repository manager, Gson and Application providers, then passed through the members injector.
 * The factory itself holds no model, so scoping, if any, has to come from whatever wraps it.
 * create() wires the injector and the three providers together.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PlainModel_Factory implements Factory<PlainModel> {
  private final MembersInjector<PlainModel> membersInjector;

  /**
   * Yields the IRepositoryManager that the PlainModel constructor receives first.
   */
  private final Provider<IRepositoryManager> appComponentProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PlainModel_Factory(
      MembersInjector<PlainModel> membersInjector,
      Provider<IRepositoryManager> appComponentProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Assertions are checked only when enabled at runtime, so a null provider can slip through and
    // fail on the first get().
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
  public PlainModel get() {
    // Member injection runs on the already constructed model and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PlainModel(
            appComponentProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<PlainModel> create(
      MembersInjector<PlainModel> membersInjector,
      Provider<IRepositoryManager> appComponentProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PlainModel_Factory(
        membersInjector, appComponentProvider, gsonProvider, applicationProvider);
  }
}
