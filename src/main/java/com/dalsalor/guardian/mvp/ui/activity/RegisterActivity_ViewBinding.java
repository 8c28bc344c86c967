/*
 * Binds RegisterActivity's seven view fields from a source view and routes clicks on the back
 * button, the code-sending text view and the register button to onViewClicked; unbind reverses
 * both. Each clickable view is kept in its own field so that unbind can remove its listener.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131624401;

  private View view2131624300;

  private View view2131624302;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Reused local that holds each clickable view between its lookup, its cast and its listener
    // setup.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    // Views that also get a listener are fetched with findRequiredView so the raw view can be
    // stored, while plain fields use findRequiredViewAsType. The description string names both the
    // field and the method, for the message if the id is not found.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    view2131624401 = view;
    // Each clickable view gets its own DebouncingOnClickListener. All three call the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVertifyTelEt = Utils.findRequiredViewAsType(source, R.id.vertify_tel_et, "field 'mVertifyTelEt'", EditText.class);
    target.mVertifyCodeEt = Utils.findRequiredViewAsType(source, R.id.vertify_code_et, "field 'mVertifyCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vertify_input_tv, "field 'mVertifyInputTv' and method 'onViewClicked'");
    target.mVertifyInputTv = Utils.castView(view, R.id.vertify_input_tv, "field 'mVertifyInputTv'", TextView.class);
    view2131624300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPasswordVerifyEt = Utils.findRequiredViewAsType(source, R.id.password_verify_et, "field 'mPasswordVerifyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vertify_register_btn, "field 'mVertifyRegisterBtn' and method 'onViewClicked'");
    target.mVertifyRegisterBtn = Utils.castView(view, R.id.vertify_register_btn, "field 'mVertifyRegisterBtn'", Button.class);
    view2131624302 = view;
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
    RegisterActivity target = this.target;
    // target also serves as the bound flag: unbind sets it to null first, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mVertifyTelEt = null;
    target.mVertifyCodeEt = null;
    target.mVertifyInputTv = null;
    target.mPasswordVerifyEt = null;
    target.mVertifyRegisterBtn = null;

    // Clearing the listeners stops clicks from reaching the activity after unbind, and nulling the
    // fields drops the references to the views.
    view2131624401.setOnClickListener(null);
    view2131624401 = null;
    view2131624300.setOnClickListener(null);
    view2131624300 = null;
    view2131624302.setOnClickListener(null);
    view2131624302 = null;
  }
}
