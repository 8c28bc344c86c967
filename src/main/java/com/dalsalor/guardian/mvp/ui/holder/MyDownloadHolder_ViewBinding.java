/*
 * Fills MyDownloadHolder's nine view fields from a root view by id, and nulls them on unbind. The
 * holder's setData relies on every one of these being set, and the constructor performs all
 * lookups at once, so a layout missing any id fails when the binding is built rather than at the
 * first bind.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class MyDownloadHolder_ViewBinding implements Unbinder {
  private MyDownloadHolder target;

  @UiThread
  public MyDownloadHolder_ViewBinding(MyDownloadHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the found view is not of the
    // given class, naming the field in its message; progress bar and layout fields are checked
    // against their own classes, not TextView.
    target.mDownloadGameIconImg = Utils.findRequiredViewAsType(source, R.id.download_game_icon_img, "field 'mDownloadGameIconImg'", ImageView.class);
    target.mTvDownloadGameName = Utils.findRequiredViewAsType(source, R.id.tv_download_game_name, "field 'mTvDownloadGameName'", TextView.class);
    target.mTvDownloadTime = Utils.findRequiredViewAsType(source, R.id.tv_download_time, "field 'mTvDownloadTime'", TextView.class);
    target.mTvDownloadChannel = Utils.findRequiredViewAsType(source, R.id.tv_download_channel, "field 'mTvDownloadChannel'", TextView.class);
    target.mTvDownloadSize = Utils.findRequiredViewAsType(source, R.id.tv_download_size, "field 'mTvDownloadSize'", TextView.class);
    target.mDownloadItemProgressBarId = Utils.findRequiredViewAsType(source, R.id.download_item_progress_bar_id, "field 'mDownloadItemProgressBarId'", ProgressBar.class);
    target.mDownLoadItemSpeedTv = Utils.findRequiredViewAsType(source, R.id.down_load_item_speed_tv, "field 'mDownLoadItemSpeedTv'", TextView.class);
    target.mRechargePayTv = Utils.findRequiredViewAsType(source, R.id.recharge_pay_tv, "field 'mRechargePayTv'", TextView.class);
    target.mDowloadLay = Utils.findRequiredViewAsType(source, R.id.dowload_lay, "field 'mDowloadLay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDownloadHolder target = this.target;
    // A second unbind on the same binding throws here, because target is nulled before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row's views; after this, any
    // setData call or pending status callback that touches these fields would meet null.
    target.mDownloadGameIconImg = null;
    target.mTvDownloadGameName = null;
    target.mTvDownloadTime = null;
    target.mTvDownloadChannel = null;
    target.mTvDownloadSize = null;
    target.mDownloadItemProgressBarId = null;
    target.mDownLoadItemSpeedTv = null;
    target.mRechargePayTv = null;
    target.mDowloadLay = null;
  }
}
