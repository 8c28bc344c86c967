/*
 * Builds WelcomePresenter for Dagger. The constructor records one members injector and six
 * providers. Each get() call draws one value from every provider, constructs the presenter with
 * them in parameter order, and runs member injection on the result. create is a static wrapper
 * around the constructor. No presenter is stored, so repeated get() calls return shared or
 * separate objects only as the providers dictate.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.WelcomeContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory that builds WelcomePresenter from its providers and then injects its members.
 */
public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  /**
   * Used after each construction to inject any annotated members of the new presenter.
   */
  private final MembersInjector<WelcomePresenter> membersInjector;

  /**
   * Queried anew on every get() call, never stored as a resolved value.
   */
  private final Provider<WelcomeContract.WelcomeModel> modelProvider;

  private final Provider<WelcomeContract.WelcomeView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WelcomePresenter_Factory(MembersInjector<WelcomePresenter> membersInjector,
      Provider<WelcomeContract.WelcomeModel> modelProvider,
      Provider<WelcomeContract.WelcomeView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The asserts only take effect with assertions enabled. Otherwise a null provider is accepted
    // here and the first get() throws a NullPointerException.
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
  public WelcomePresenter get() {
    // Provider values are passed in constructor order: model, view, error handler, application,
    // image loader, app manager. The presenter returned is the same one just built, after
    // injection.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WelcomePresenter(
            modelProvider.get(),
            viewProvider.get(),
            rxErrorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Same result as the constructor, exposed as the Factory interface.
   */
  public static Factory<WelcomePresenter> create(
      MembersInjector<WelcomePresenter> membersInjector,
      Provider<WelcomeContract.WelcomeModel> modelProvider,
      Provider<WelcomeContract.WelcomeView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WelcomePresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
