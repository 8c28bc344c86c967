/*
 * Binds MainActivity's views from a source view into its fields and routes clicks on the three tab
 * containers to onViewClicked; unbind reverses both. The constructor fills every field at once,
 * and unbind may run only once, since it throws when target is already null.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The three tab containers are kept here so unbind can still remove their listeners after
   * target's fields are nulled.
   */
  private View viewLlHome;

  private View viewLlGame;

  private View viewLlUser;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // quoted field in the message.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'", ImageView.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'mLlHome' and method 'onViewClicked'");
    target.mLlHome = Utils.castView(view, R.id.ll_home, "field 'mLlHome'", LinearLayout.class);
    viewLlHome = view;
    // The debouncing listener suppresses clicks that follow one another in quick succession, so
    // rapid taps on a tab reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvGame = Utils.findRequiredViewAsType(source, R.id.iv_game, "field 'mIvGame'", ImageView.class);
    target.mTvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'mTvGame'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_game, "field 'mLlGame' and method 'onViewClicked'");
    target.mLlGame = Utils.castView(view, R.id.ll_game, "field 'mLlGame'", LinearLayout.class);
    viewLlGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUser'", ImageView.class);
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'mLlUser' and method 'onViewClicked'");
    target.mLlUser = Utils.castView(view, R.id.ll_user, "field 'mLlUser'", LinearLayout.class);
    viewLlUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mActivityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'mActivityMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mIvHome = null;
    target.mTvHome = null;
    target.mLlHome = null;
    target.mIvGame = null;
    target.mTvGame = null;
    target.mLlGame = null;
    target.mIvUser = null;
    target.mTvUser = null;
    target.mLlUser = null;
    target.mActivityMain = null;

    // Removing the listeners stops these views from holding the anonymous listeners that reference
    // target.
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
    viewLlGame.setOnClickListener(null);
    viewLlGame = null;
    viewLlUser.setOnClickListener(null);
    viewLlUser = null;
  }
}
