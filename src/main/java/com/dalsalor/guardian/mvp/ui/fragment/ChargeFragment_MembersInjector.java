/*
 * Fills in the presenter of a ChargeFragment from a Provider<ChargePresenter>. The provider is
 * fixed when the injector is built, by the constructor or by create, and injectMembers rejects a
 * null fragment before handing it to BaseFragment_MembersInjector.injectPresenter.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.ChargePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeFragment_MembersInjector implements MembersInjector<ChargeFragment> {
  private final Provider<ChargePresenter> presenterProvider;

  public ChargeFragment_MembersInjector(Provider<ChargePresenter> presenterProvider) {
    // The assert runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored without complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChargeFragment> create(
      Provider<ChargePresenter> presenterProvider) {
    return new ChargeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChargeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
