package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.GameDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the presenter of a GameInfoActivity from a provider; the provider is read through on
 * each injection, not stored as a resolved value.
 */
public final class GameInfoActivity_MembersInjector implements MembersInjector<GameInfoActivity> {
  /**
   * Kept as a Provider. injectPresenter receives the provider itself, not a presenter.
   */
  private final Provider<GameDetailPresenter> presenterProvider;

  public GameInfoActivity_MembersInjector(Provider<GameDetailPresenter> presenterProvider) {
    // Checked only with assertions enabled. Otherwise a null provider fails later, at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GameInfoActivity> create(Provider<GameDetailPresenter> presenterProvider) {
    return new GameInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GameInfoActivity instance) {
    // A null activity fails fast with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set through the base activity's injector, which takes the provider.
    com.jess.arms.base.BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
