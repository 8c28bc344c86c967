/*
 * Fills HomeTitleHolder's title TextView from a root view by id and clears it on unbind. The
 * constructor throws if the layout lacks that id or it is not a TextView.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class HomeTitleHolder_ViewBinding implements Unbinder {
  private HomeTitleHolder target;

  @UiThread
  public HomeTitleHolder_ViewBinding(HomeTitleHolder target, View source) {
    this.target = target;

    target.mRcvTitleName = Utils.findRequiredViewAsType(source, R.id.rcv_title_name, "field 'mRcvTitleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTitleHolder target = this.target;
    // Only the first unbind clears the field; after target is nulled, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvTitleName = null;
  }
}
