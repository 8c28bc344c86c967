/*
 * Connects a LoginFragment to its inflated layout. The constructor looks up the seven required
 * form views by id and assigns them to the fragment's fields, and unbind sets them back to null.
 * No listeners are attached here, so unbind has only fields to clear.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the found view is not of the
    // given type; the quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    target.mTel = Utils.findRequiredViewAsType(source, R.id.login_tel_et, "field 'mTel'", EditText.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'mPwd'", EditText.class);
    target.mForgetPwd = Utils.findRequiredViewAsType(source, R.id.login_forgetpwd_tv, "field 'mForgetPwd'", TextView.class);
    target.mRegister = Utils.findRequiredViewAsType(source, R.id.login_register_tv, "field 'mRegister'", TextView.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mTel = null;
    target.mPwd = null;
    target.mForgetPwd = null;
    target.mRegister = null;
    target.mLogin = null;
  }
}
