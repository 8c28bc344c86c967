/*
 * Sets the presenter of a GameFragment from a Provider<PlatformPresenter> held since construction.
 * Each injectMembers call refuses a null fragment with NullPointerException, then passes the
 * fragment and provider to BaseFragment_MembersInjector.injectPresenter.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.PlatformPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameFragment_MembersInjector implements MembersInjector<GameFragment> {
  private final Provider<PlatformPresenter> presenterProvider;

  public GameFragment_MembersInjector(Provider<PlatformPresenter> presenterProvider) {
    // Checked only with assertions enabled, so without them a null provider is kept as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GameFragment> create(
      Provider<PlatformPresenter> presenterProvider) {
    return new GameFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GameFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
