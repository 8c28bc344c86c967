package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.StubContractA;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory that builds StubPresenterA from its providers and then injects its members.
 */
public final class StubPresenterAFactory implements Factory<StubPresenterA> {
  private final MembersInjector<StubPresenterA> membersInjector;

  private final Provider<StubContractA.StubModelA> modelProvider;

  private final Provider<StubContractA.StubViewA> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public StubPresenterAFactory(MembersInjector<StubPresenterA> membersInjector,
      Provider<StubContractA.StubModelA> modelProvider,
      Provider<StubContractA.StubViewA> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert rxErrorHandlerProvider != null;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public StubPresenterA get() {
    // Each get builds a new presenter from fresh provider values, then runs member injection.
    return MembersInjectors.injectMembers(
        membersInjector,
        new StubPresenterA(
            modelProvider.get(),
            viewProvider.get(),
            rxErrorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  public static Factory<StubPresenterA> create(
      MembersInjector<StubPresenterA> membersInjector,
      Provider<StubContractA.StubModelA> modelProvider,
      Provider<StubContractA.StubViewA> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new StubPresenterAFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
