/*
 * Butter Knife binding for the reset-password screen. The constructor finds each view by id under
 * source and casts it into the matching activity field. For the three clickable views, it also
 * keeps the view and attaches a debounced listener that forwards to onViewClicked(View). unbind
 * undoes both steps and may succeed only once. The constructor is marked to run on the UI thread,
 * before the activity reads any of these fields.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

/**
 * Binds ForgetPwdActivity's views; back, send-code and submit go to onViewClicked.
 */
public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as already cleared.
   */
  private ForgetPwdActivity target;

  /**
   * The three clickable views are held by this binding so unbind can remove their listeners after
   * it has nulled the activity's fields.
   */
  private View viewTopBackBtn;

  private View viewResetInputTv;

  private View viewResetForgetpwdTv;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    // castView checks that the view is an ImageView and throws with the field name if it is not.
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", ImageView.class);
    viewTopBackBtn = view;
    // All three listeners call the same onViewClicked, so the activity tells them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and the phone, code and password inputs are bound without listeners, so unbind
    // only has to null them.
    target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTopTitleTv'", TextView.class);
    target.mResetTelEt = Utils.findRequiredViewAsType(source, R.id.reset_tel_et, "field 'mResetTelEt'", EditText.class);
    target.mResetCodeEt = Utils.findRequiredViewAsType(source, R.id.reset_code_et, "field 'mResetCodeEt'", EditText.class);
    target.mPasswordResetEt = Utils.findRequiredViewAsType(source, R.id.password_reset_et, "field 'mPasswordResetEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_input_tv, "field 'mResetInputTv' and method 'onViewClicked'");
    target.mResetInputTv = Utils.castView(view, R.id.reset_input_tv, "field 'mResetInputTv'", TextView.class);
    viewResetInputTv = view;
    // Debouncing keeps a quick double tap from asking for two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound the same way as the back button and the send-code view: field, kept view, debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.reset_forgetpwd_tv, "field 'mResetForgetpwdTv' and method 'onViewClicked'");
    target.mResetForgetpwdTv = Utils.castView(view, R.id.reset_forgetpwd_tv, "field 'mResetForgetpwdTv'", TextView.class);
    viewResetForgetpwdTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared first, using the local copy of target, since the field was
    // already nulled.
    target.mTopBackBtn = null;
    target.mTopTitleTv = null;
    target.mResetTelEt = null;
    target.mResetCodeEt = null;
    target.mPasswordResetEt = null;
    target.mResetInputTv = null;
    target.mResetForgetpwdTv = null;

    // Removing each listener drops the listener's reference to the activity through that view.
    viewTopBackBtn.setOnClickListener(null);
    viewTopBackBtn = null;
    viewResetInputTv.setOnClickListener(null);
    viewResetInputTv = null;
    viewResetForgetpwdTv.setOnClickListener(null);
    viewResetForgetpwdTv = null;
  }
}
