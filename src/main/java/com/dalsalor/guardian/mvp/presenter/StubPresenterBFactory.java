package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.StubContractB;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory that builds StubPresenterB from its providers and then injects its members.
 */
public final class StubPresenterBFactory implements Factory<StubPresenterB> {
  private final MembersInjector<StubPresenterB> membersInjector;

  private final Provider<StubContractB.StubModelB> modelProvider;

  private final Provider<StubContractB.StubViewB> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public StubPresenterBFactory(MembersInjector<StubPresenterB> membersInjector,
      Provider<StubContractB.StubModelB> modelProvider,
      Provider<StubContractB.StubViewB> viewProvider,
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
  public StubPresenterB get() {
    // Each get builds a new presenter from fresh provider values, then runs member injection.
    return MembersInjectors.injectMembers(
        membersInjector,
        new StubPresenterB(
            modelProvider.get(),
            viewProvider.get(),
            rxErrorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  public static Factory<StubPresenterB> create(
      MembersInjector<StubPresenterB> membersInjector,
      Provider<StubContractB.StubModelB> modelProvider,
      Provider<StubContractB.StubViewB> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new StubPresenterBFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
