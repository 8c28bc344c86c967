/*
 * Connects CommentActivity's annotated fields to views under a root view, and sends clicks on the
 * back button, submit text and regulation text to onViewClicked. Each lookup fails at once when an
 * id is absent or has the wrong type. The three clickable views are kept in fields of their own so
 * that unbind can remove their listeners after the activity's fields are nulled. A second unbind
 * throws.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there to reject a repeated call.
   */
  private CommentActivity target;

  private View viewTopBackBtn;

  private View viewTvRightTitle;

  private View viewTvRegulation;

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    viewTopBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit text uses the shared title-bar id tv_right_title, and this listener is what lets
    // onViewClicked publish the comment.
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_right_title, "field 'mTvCommit'", TextView.class);
    viewTvRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMyStar = Utils.findRequiredViewAsType(source, R.id.tv_my_star, "field 'mTvMyStar'", TextView.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    // The radio group gets no listener here, because CommentActivity attaches its own
    // checked-change listener in initData.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_tag, "field 'mRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_regulation, "field 'mRegulation' and method 'onViewClicked'");
    target.mRegulation = Utils.castView(view, R.id.tv_regulation, "field 'mRegulation'", TextView.class);
    viewTvRegulation = view;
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
    CommentActivity target = this.target;
    // Throws on a second unbind instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mTvCommit = null;
    target.mTvMyStar = null;
    target.mEtComment = null;
    target.mRadioGroup = null;
    target.mRegulation = null;

    // Listeners are detached through the stored views because the matching activity fields were
    // nulled just above.
    viewTopBackBtn.setOnClickListener(null);
    viewTopBackBtn = null;
    viewTvRightTitle.setOnClickListener(null);
    viewTvRightTitle = null;
    viewTvRegulation.setOnClickListener(null);
    viewTvRegulation = null;
  }
}
