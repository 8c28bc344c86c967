/*
 * Builds ForgetPwdPresenter objects for Dagger. The constructor keeps a MembersInjector and one
 * Provider for each presenter constructor argument. Each createPresenter call pulls a fresh value
 * from every provider, constructs the presenter and then runs member injection on it. get forwards
 * to createPresenter, so what it returns is a ForgetPwdPresenter even though its declared type is
 * Object.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ActionContract.ActionModel;
import com.dalsalor.guardian.mvp.contract.ActionContract.ActionView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.widget.imageloader.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ForgetPwdPresenter on every get(); nothing is cached, so scoping must come from the
 * caller.
 */
public final class ForgetPwdPresenterFactory implements Factory {
  /**
   * Applied to each presenter after its constructor has finished, never before.
   */
  private final MembersInjector<ForgetPwdPresenter> membersInjector;

  private final Provider<ActionModel> modelProvider;

  private final Provider<ActionView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Each assert checks one argument just before it is stored. Java asserts only run when the JVM
   * enables them; with them off, a null provider is stored and fails only when createPresenter
   * calls get on it.
   */
  public ForgetPwdPresenterFactory(
      MembersInjector<ForgetPwdPresenter> membersInjector,
      Provider<ActionModel> modelProvider,
      Provider<ActionView> viewProvider,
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
   * Static entry point that just wraps the constructor, returning the factory typed to
   * ForgetPwdPresenter.
   */
  public static Factory<ForgetPwdPresenter> create(
      MembersInjector<ForgetPwdPresenter> membersInjector,
      Provider<ActionModel> modelProvider,
      Provider<ActionView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ForgetPwdPresenterFactory(
            membersInjector,
            modelProvider,
            viewProvider,
            errorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider);
  }

  /**
   * Provider values are read in the constructor's parameter order: model, view, error handler,
   * application, image loader, app manager. The finished presenter goes through
   * MembersInjectors.injectMembers, which injects its members and returns that same instance.
   */
  public ForgetPwdPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
            new ForgetPwdPresenter(
                modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get()));
  }

  /**
   * The raw Factory type declares Object, so callers cast the result to ForgetPwdPresenter
   * themselves.
   */
  @Override
  public Object get() {
    return createPresenter();
  }
}
