package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.ChargeDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the presenter of a ChargeDetailActivity from a provider; the provider is read through on
 * each injection, not stored as a resolved value.
 */
public final class ChargeDetailActivity_MembersInjector implements MembersInjector<ChargeDetailActivity> {
  /**
   * Kept as a Provider. injectPresenter receives the provider itself, not a presenter.
   */
  private final Provider<ChargeDetailPresenter> presenterProvider;

  public ChargeDetailActivity_MembersInjector(Provider<ChargeDetailPresenter> presenterProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider is stored and fails at
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChargeDetailActivity> create(Provider<ChargeDetailPresenter> presenterProvider) {
    return new ChargeDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChargeDetailActivity instance) {
    // A null activity fails fast with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set through the base activity's injector, which takes the provider.
    com.jess.arms.base.BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
