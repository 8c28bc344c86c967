/*
 * Dagger members injector for MyDownloadActivity: the constructor, or create, keeps an
 * AccountPresenter provider, and injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import com.dalsalor.guardian.mvp.presenter.AccountPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyDownloadActivity_MembersInjector implements MembersInjector<MyDownloadActivity> {
  private final Provider<AccountPresenter> presenterProvider;

  public MyDownloadActivity_MembersInjector(Provider<AccountPresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyDownloadActivity> create(Provider<AccountPresenter> presenterProvider) {
    return new MyDownloadActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyDownloadActivity instance) {
    // A null activity is rejected before delegation, so the base injector never receives null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.jess.arms.base.BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
