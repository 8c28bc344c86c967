/*
 * Builds ChargePresenter for Dagger. The constructor keeps a members injector and six providers.
 * Every get() call asks each provider once, constructs the presenter with those values in
 * constructor order, and then applies the members injector to it. create only wraps the
 * constructor. This factory keeps no built presenter, so sharing between calls is decided by the
 * providers it was given.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ChargeContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory that builds ChargePresenter from its providers and then injects its members.
 */
public final class ChargePresenter_Factory implements Factory<ChargePresenter> {
  /**
   * Run on each new presenter after its constructor, to fill any members marked for injection.
   */
  private final MembersInjector<ChargePresenter> membersInjector;

  /**
   * Read again on every get() call rather than resolved once here.
   */
  private final Provider<ChargeContract.ChargeModel> modelProvider;

  private final Provider<ChargeContract.ChargeView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ChargePresenter_Factory(MembersInjector<ChargePresenter> membersInjector,
      Provider<ChargeContract.ChargeModel> modelProvider,
      Provider<ChargeContract.ChargeView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The asserts only check anything when assertions are enabled. Without them, a null provider
    // is kept and the first get() throws a NullPointerException.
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
  public ChargePresenter get() {
    // Arguments are passed in the constructor's order: model, view, error handler, application,
    // image loader, app manager. injectMembers hands back the same instance after injection.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ChargePresenter(
            modelProvider.get(),
            viewProvider.get(),
            rxErrorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Static form of the constructor, returned as the Factory type.
   */
  public static Factory<ChargePresenter> create(
      MembersInjector<ChargePresenter> membersInjector,
      Provider<ChargeContract.ChargeModel> modelProvider,
      Provider<ChargeContract.ChargeView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ChargePresenter_Factory(
        membersInjector,
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
