package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.ForgetPwdPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the presenter of a ForgetPwdActivity from a provider; the provider is read through on
 * each injection, not stored as a resolved value.
 */
public final class ForgetPwdActivity_MembersInjector implements MembersInjector<ForgetPwdActivity> {
  /**
   * Kept as a Provider. injectPresenter receives the provider itself, not a presenter.
   */
  private final Provider<ForgetPwdPresenter> presenterProvider;

  public ForgetPwdActivity_MembersInjector(Provider<ForgetPwdPresenter> presenterProvider) {
    // Checked only with assertions enabled. Otherwise a null provider fails later, at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgetPwdActivity> create(Provider<ForgetPwdPresenter> presenterProvider) {
    return new ForgetPwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    // A null activity fails fast with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set through the base activity's injector, which takes the provider.
    com.jess.arms.base.BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
