/*
 * Butter Knife binding for PlatformHolder. The constructor finds each view by id, checks it
 * against the declared type and writes it into the holder's field. unbind clears those fields.
 * findRequiredViewAsType throws with the quoted field description when an id is missing or the
 * view has another type.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.RoundImageView;

public class PlatformHolder_ViewBinding implements Unbinder {
  private PlatformHolder target;

  @UiThread
  public PlatformHolder_ViewBinding(PlatformHolder target, View source) {
    this.target = target;

    // The quoted description appears only in the exception message when this view is missing or of
    // the wrong type.
    target.mBtnItemDownload = Utils.findRequiredViewAsType(source, R.id.btn_item_download, "field 'mBtnItemDownload'", TextView.class);
    target.mTvDownloadName = Utils.findRequiredViewAsType(source, R.id.tv_download_name, "field 'mTvDownloadName'", TextView.class);
    target.mTvDownloadPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform_name, "field 'mTvDownloadPlatform'", TextView.class);
    target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'mTvFirst'", TextView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
    target.mIvIconPlatform = Utils.findRequiredViewAsType(source, R.id.iv_icon_platform, "field 'mIvIconPlatform'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnItemDownload = null;
    target.mTvDownloadName = null;
    target.mTvDownloadPlatform = null;
    target.mTvFirst = null;
    target.mTvSecond = null;
    target.mIvIconPlatform = null;
  }
}
