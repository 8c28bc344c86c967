/*
 * Dagger members injector for RegisterActivity: the constructor, or create, keeps a
 * UserRegisterPresenter provider, and injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.UserRegisterPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<UserRegisterPresenter> presenterProvider;

  public RegisterActivity_MembersInjector(Provider<UserRegisterPresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(Provider<UserRegisterPresenter> presenterProvider) {
    return new RegisterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // A null activity is rejected before delegation, so the base injector never receives null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
