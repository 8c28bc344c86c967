package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.VersionPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the presenter of a MainActivity from a provider; the provider is read through on
 * each injection, not stored as a resolved value.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Kept as a Provider. injectPresenter receives the provider itself, not a presenter.
   */
  private final Provider<VersionPresenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<VersionPresenter> presenterProvider) {
    // Checked only with assertions enabled. Otherwise a null provider fails at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<VersionPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity fails fast with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set through the base activity's injector, using the provider.
    com.jess.arms.base.BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
