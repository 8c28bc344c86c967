/*
 * Sets the presenter on a UserCenterFragment by passing the fragment and the held
 * Provider<UserServicePresenter> to BaseFragment_MembersInjector.injectPresenter. The provider is
 * captured once through the constructor or create and reused for every call.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import com.dalsalor.guardian.mvp.presenter.UserServicePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the UserServicePresenter for UserCenterFragment. It is invoked through the component
 * built in the fragment's injectComponent(appComponent).
 */
public final class UserCenterFragment_MembersInjector implements MembersInjector<UserCenterFragment> {
  private final Provider<UserServicePresenter> presenterProvider;

  public UserCenterFragment_MembersInjector(Provider<UserServicePresenter> presenterProvider) {
    // Takes effect only when assertions are enabled; without them a null provider is accepted
    // here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserCenterFragment> create(
      Provider<UserServicePresenter> presenterProvider) {
    return new UserCenterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserCenterFragment instance) {
    // A null fragment fails with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
