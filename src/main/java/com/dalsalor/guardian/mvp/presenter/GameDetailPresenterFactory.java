/*
 * Produces GameDetailPresenter objects on demand. It holds one provider for each presenter
 * constructor argument plus a members injector. createPresenter reads all six providers, builds
 * the presenter and passes it through member injection before returning it. get delegates to
 * createPresenter, so both entry points yield a freshly built presenter each time.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GameDetailContract.GameDetailModel;
import com.dalsalor.guardian.mvp.contract.GameDetailContract.GameDetailView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * No caching happens here, so each get yields a distinct presenter unless the provider holding
 * this factory adds scoping.
 */
public final class GameDetailPresenterFactory implements Factory {
  private final MembersInjector<GameDetailPresenter> membersInjector;

  private final Provider<GameDetailModel> modelProvider;

  private final Provider<GameDetailView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Assertions guard each argument when enabled. With assertions off, a null value is stored and
   * only surfaces when createPresenter reads that provider.
   */
  public GameDetailPresenterFactory(
      MembersInjector<GameDetailPresenter> membersInjector,
      Provider<GameDetailModel> modelProvider,
      Provider<GameDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert errorHandlerProvider != null;
    this.errorHandlerProvider = errorHandlerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static wrapper over the constructor that returns the factory as Factory<GameDetailPresenter>.
   */
  public static Factory<GameDetailPresenter> create(
      MembersInjector<GameDetailPresenter> membersInjector,
      Provider<GameDetailModel> modelProvider,
      Provider<GameDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GameDetailPresenterFactory(
        membersInjector,
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * The presenter is constructed before injectMembers runs, and injectMembers returns the same
   * instance it was given. Each call reads every provider once, in the constructor's argument
   * order.
   */
  public GameDetailPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new GameDetailPresenter(
            modelProvider.get(),
            viewProvider.get(),
            errorHandlerProvider.get(),
            applicationProvider.get(),
            imageLoaderProvider.get(),
            appManagerProvider.get()));
  }

  /**
   * Exists to satisfy the raw Factory interface; the result is a GameDetailPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
