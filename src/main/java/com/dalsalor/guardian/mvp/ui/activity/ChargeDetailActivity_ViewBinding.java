/*
 * Connects ChargeDetailActivity's annotated fields to views found under a root view, and routes
 * clicks on the three row containers to onViewClicked. The constructor looks up every view by id
 * and fails if an id is missing or has the wrong type. It also keeps its own reference to each
 * clickable row. unbind then nulls the activity's fields, detaches the listeners through those
 * kept references, and may run only once per binding.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class ChargeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it as the marker that the bindings were already cleared.
   */
  private ChargeDetailActivity target;

  private View viewRlGuardian;

  private View viewRlZfb;

  private View viewRlWeixin;

  @UiThread
  public ChargeDetailActivity_ViewBinding(final ChargeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvGuardianDesc = Utils.findRequiredViewAsType(source, R.id.tv_guardian_desc, "field 'mTvGuardianDesc'", TextView.class);
    target.mIvGuardianSelect = Utils.findRequiredViewAsType(source, R.id.iv_guardian_select, "field 'mIvGuardianSelect'", ImageView.class);
    // The row is looked up once as a plain View so that the same reference can be cast into the
    // field, stored for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_guardian, "field 'mRlGuardian' and method 'onViewClicked'");
    target.mRlGuardian = Utils.castView(view, R.id.rl_guardian, "field 'mRlGuardian'", RelativeLayout.class);
    viewRlGuardian = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvZfbDesc = Utils.findRequiredViewAsType(source, R.id.tv_zfb_desc, "field 'mTvZfbDesc'", TextView.class);
    target.mIvZfbSelect = Utils.findRequiredViewAsType(source, R.id.iv_zfb_select, "field 'mIvZfbSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'mRlZfb' and method 'onViewClicked'");
    target.mRlZfb = Utils.castView(view, R.id.rl_zfb, "field 'mRlZfb'", RelativeLayout.class);
    viewRlZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvWeixinDesc = Utils.findRequiredViewAsType(source, R.id.tv_weixin_desc, "field 'mTvWeixinDesc'", TextView.class);
    target.mIvWeixinSelect = Utils.findRequiredViewAsType(source, R.id.iv_weixin_select, "field 'mIvWeixinSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'mRlWeixin' and method 'onViewClicked'");
    target.mRlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'mRlWeixin'", RelativeLayout.class);
    viewRlWeixin = view;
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
    ChargeDetailActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches any later call.
    this.target = null;

    target.mTvGuardianDesc = null;
    target.mIvGuardianSelect = null;
    target.mRlGuardian = null;
    target.mTvZfbDesc = null;
    target.mIvZfbSelect = null;
    target.mRlZfb = null;
    target.mTvWeixinDesc = null;
    target.mIvWeixinSelect = null;
    target.mRlWeixin = null;

    // Listeners are removed through the stored row views because the activity's row fields are
    // already null at this point.
    viewRlGuardian.setOnClickListener(null);
    viewRlGuardian = null;
    viewRlZfb.setOnClickListener(null);
    viewRlZfb = null;
    viewRlWeixin.setOnClickListener(null);
    viewRlWeixin = null;
  }
}
