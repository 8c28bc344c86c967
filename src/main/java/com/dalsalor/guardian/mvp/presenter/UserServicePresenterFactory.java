package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds UserServicePresenter instances from seven providers. get() takes one object from each of
 * six providers and passes them to the presenter's constructor in its parameter order. It then has
 * the members injector fill in the new presenter before returning it. Each get() call makes a new
 * presenter and asks the providers again, and create is a static shortcut to the constructor.
 */
public final class UserServicePresenterFactory implements Factory<UserServicePresenter> {
  private final MembersInjector<UserServicePresenter> membersInjector;

  private final Provider<UserServiceContract.UserServiceModel> modelProvider;

  private final Provider<UserServiceContract.UserServiceView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public UserServicePresenterFactory(MembersInjector<UserServicePresenter> membersInjector,
      Provider<UserServiceContract.UserServiceModel> modelProvider,
      Provider<UserServiceContract.UserServiceView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored as it is and fails later, on the first get().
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
  public UserServicePresenter get() {
    // injectMembers runs the injector on the presenter and returns that same instance, so the
    // caller gets it after its members are injected.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserServicePresenter(
            modelProvider.get(),
            viewProvider.get(),
            rxErrorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Returns a new factory with the same arguments, typed as Factory. Nothing is cached, so two
   * calls give two independent factories.
   */
  public static Factory<UserServicePresenter> create(
      MembersInjector<UserServicePresenter> membersInjector,
      Provider<UserServiceContract.UserServiceModel> modelProvider,
      Provider<UserServiceContract.UserServiceView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new UserServicePresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
