/*
 * Connects UserCenterFragment to its inflated layout. The constructor looks up eleven views by id
 * in source and casts each to the type of the fragment field it fills. It gives the eight
 * clickable ones a debouncing listener that forwards to onViewClicked, keeping those eight views
 * so unbind can detach them. unbind reverses all of this once: it drops the target, nulls every
 * field and removes every listener.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null first, which makes a second unbind throw.
   */
  private UserCenterFragment target;

  /**
   * These eight view references exist only so unbind can remove their click listeners; the two
   * contact text views and the arrow image are not clickable and get no such field.
   */
  private View usernameView;

  private View iconView;

  private View messageView;

  private View rechargeView;

  private View downloadView;

  private View phoneView;

  private View qqView;

  private View serviceView;

  /**
   * Must run on the main thread. findRequiredView throws if an id is missing from source, and
   * castView throws if the view is not of the requested class; the description strings name the
   * field and method in those errors.
   */
  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user_username_tv, "field 'mUserTvLoginTitle' and method 'onViewClicked'");
    target.mUserTvLoginTitle = Utils.castView(view, R.id.user_username_tv, "field 'mUserTvLoginTitle'", TextView.class);
    usernameView = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been
    // re-enabled on the main thread's next pass, so a quick double tap runs onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_icon_img, "field 'mUserIconImg' and method 'onViewClicked'");
    target.mUserIconImg = Utils.castView(view, R.id.user_icon_img, "field 'mUserIconImg'", RoundImageView.class);
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_message_lay, "field 'mMessagelayout' and method 'onViewClicked'");
    target.mMessagelayout = Utils.castView(view, R.id.user_message_lay, "field 'mMessagelayout'", LinearLayout.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_recharge_lay, "field 'mRechargelayout' and method 'onViewClicked'");
    target.mRechargelayout = Utils.castView(view, R.id.user_recharge_lay, "field 'mRechargelayout'", LinearLayout.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_download_lay, "field 'mDownloadlay' and method 'onViewClicked'");
    target.mDownloadlay = Utils.castView(view, R.id.user_download_lay, "field 'mDownloadlay'", LinearLayout.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_phone_lay, "field 'mPhonelayout' and method 'onViewClicked'");
    target.mPhonelayout = Utils.castView(view, R.id.service_phone_lay, "field 'mPhonelayout'", RelativeLayout.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Not clickable, so it is looked up and cast in one step and no view reference is kept.
    target.mPhonetv = Utils.findRequiredViewAsType(source, R.id.service_phone_tv, "field 'mPhonetv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_qq_lay, "field 'mQQlayout' and method 'onViewClicked'");
    target.mQQlayout = Utils.castView(view, R.id.service_qq_lay, "field 'mQQlayout'", RelativeLayout.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mQQtv = Utils.findRequiredViewAsType(source, R.id.service_qq_tv, "field 'mQQtv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_service_lay, "field 'mServicelayout' and method 'onViewClicked'");
    target.mServicelayout = Utils.castView(view, R.id.user_service_lay, "field 'mServicelayout'", RelativeLayout.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mServiceTagimg = Utils.findRequiredViewAsType(source, R.id.user_service_tag_img, "field 'mServiceTagimg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets this.target be cleared before the fields are touched; a second call
    // fails here with IllegalStateException.
    UserCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's bound fields stay null until a new binding is made.
    target.mUserTvLoginTitle = null;
    target.mUserIconImg = null;
    target.mMessagelayout = null;
    target.mRechargelayout = null;
    target.mDownloadlay = null;
    target.mPhonelayout = null;
    target.mPhonetv = null;
    target.mQQlayout = null;
    target.mQQtv = null;
    target.mServicelayout = null;
    target.mServiceTagimg = null;

    // Once each listener is removed, clicks on these views no longer reach onViewClicked.
    usernameView.setOnClickListener(null);
    usernameView = null;
    iconView.setOnClickListener(null);
    iconView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
