package com.dalsalor.guardian.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

/**
 * Binds the icon and name of an rcv_charge_item row. RecentDownloadHolder, a subclass, is bound by this
 * class too (ButterKnife looks up the nearest superclass binding).
 */
public class ChargeSearchHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a second unbind() then throws.
   */
  private ChargeSearchHolder target;

  @UiThread
  public ChargeSearchHolder_ViewBinding(ChargeSearchHolder target, View source) {
    this.target = target;

    // Throws if the row lacks rcv_game_icon or it is not an ImageView. The same applies to
    // rcv_game_name and TextView.
    target.mRcvGameIcon = Utils.findRequiredViewAsType(source, R.id.rcv_game_icon, "field 'mRcvGameIcon'", ImageView.class);
    target.mRcvGameName = Utils.findRequiredViewAsType(source, R.id.rcv_game_name, "field 'mRcvGameName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeSearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvGameIcon = null;
    target.mRcvGameName = null;
  }
}
