/*
 * Connects LoginActivity's seven view fields to the layout. Each required view is found by id,
 * cast and stored, and the back, forgot-password, register and login views get click listeners
 * that forward to the shared onViewClicked. unbind clears every field, detaches the four
 * listeners, and throws if called twice.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private LoginActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View registerView;

  private View backButtonView;

  private View forgetPwdView;

  private View loginButtonView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    // Fetched uncast first because the same view also gets a listener; the description string is
    // used in the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The phone and password fields are bound without listeners; their text is read only on the
    // login tap.
    target.mTel = Utils.findRequiredViewAsType(source, R.id.login_tel_et, "field 'mTel'", EditText.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'mPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_forgetpwd_tv, "field 'mForgetPwd' and method 'onViewClicked'");
    target.mForgetPwd = Utils.castView(view, R.id.login_forgetpwd_tv, "field 'mForgetPwd'", TextView.class);
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_tv, "field 'mRegister' and method 'onViewClicked'");
    target.mRegister = Utils.castView(view, R.id.login_register_tv, "field 'mRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = Utils.castView(view, R.id.login_btn, "field 'mLogin'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mTel = null;
    target.mPwd = null;
    target.mForgetPwd = null;
    target.mRegister = null;
    target.mLogin = null;

    // The listeners are removed so the views stop referencing the activity through them.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
