/*
 * Connects ChargeFragment's three view fields to the views with matching ids in the given root.
 * Through findRequiredViewAsType, construction fails when a view is missing or has the wrong type.
 * unbind nulls those fields and drops the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class ChargeFragment_ViewBinding implements Unbinder {
  private ChargeFragment target;

  @UiThread public ChargeFragment_ViewBinding(ChargeFragment target, View source) {
    this.target = target;

    target.mChargeSearch = Utils.findRequiredViewAsType(source, R.id.charge_search, "field 'mChargeSearch'", EditText.class);
    target.mRcvSearchResult = Utils.findRequiredViewAsType(source, R.id.rcv_search_result, "field 'mRcvSearchResult'", RecyclerView.class);
    target.mRcvRecentDownload = Utils.findRequiredViewAsType(source, R.id.rcv_recent_download, "field 'mRcvRecentDownload'", RecyclerView.class);
  }

  @Override @CallSuper public void unbind() {
    ChargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that any later unbind call hits the null check
    // above.
    this.target = null;

    target.mChargeSearch = null;
    target.mRcvSearchResult = null;
    target.mRcvRecentDownload = null;
  }
}
