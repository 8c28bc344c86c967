/*
 * Builds EmptyModel instances for Dagger. Each get() asks its three providers for a repository
 * manager, a Gson and the Application, constructs a new model from them, and then runs the members
 * injector on it. Because the providers are stored rather than their values, every get() fetches
 * again, so whether two models share dependencies depends on how those providers are scoped.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class EmptyModel_Factory implements Factory<EmptyModel> {
  private final MembersInjector<EmptyModel> membersInjector;

  /**
   * Supplies the IRepositoryManager that becomes the model's first constructor argument.
   */
  private final Provider<IRepositoryManager> appComponentProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EmptyModel_Factory(
      MembersInjector<EmptyModel> membersInjector,
      Provider<IRepositoryManager> appComponentProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null is stored and
    // only fails on the first get().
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
  public EmptyModel get() {
    // The constructor runs first and member injection second, so any injected fields are set after
    // the constructor has finished.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EmptyModel(
            appComponentProvider.get(), gsonProvider.get(), applicationProvider.get()));
  }

  public static Factory<EmptyModel> create(
      MembersInjector<EmptyModel> membersInjector,
      Provider<IRepositoryManager> appComponentProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new EmptyModel_Factory(
        membersInjector, appComponentProvider, gsonProvider, applicationProvider);
  }
}
