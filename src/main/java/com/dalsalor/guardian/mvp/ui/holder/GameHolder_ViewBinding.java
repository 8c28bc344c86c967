/*
 * Fills GameHolder's five view fields from a root view by resource id, and nulls them again on
 * unbind. Every lookup runs in the constructor, so a missing or wrongly typed view fails as soon
 * as the binding is built.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class GameHolder_ViewBinding implements Unbinder {
  private GameHolder target;

  @UiThread
  public GameHolder_ViewBinding(GameHolder target, View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws if the id is absent or the view
    // is not of the given class, and the quoted text names the field in the message.
    target.mRcvEssenceIcon = Utils.findRequiredViewAsType(source, R.id.rcv_essence_icon, "field 'mRcvEssenceIcon'", ImageView.class);
    target.mRcvEssenceName = Utils.findRequiredViewAsType(source, R.id.rcv_essence_name, "field 'mRcvEssenceName'", TextView.class);
    target.mRcvEssenceSize = Utils.findRequiredViewAsType(source, R.id.rcv_essence_size, "field 'mRcvEssenceSize'", TextView.class);
    target.mRcvEssenceVcode = Utils.findRequiredViewAsType(source, R.id.rcv_essence_vcode, "field 'mRcvEssenceVcode'", TextView.class);
    target.mGameProfit = Utils.findRequiredViewAsType(source, R.id.tv_game_profit, "field 'mGameProfit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameHolder target = this.target;
    // Clearing target first makes unbind a one-time call, so a second call finds null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvEssenceIcon = null;
    target.mRcvEssenceName = null;
    target.mRcvEssenceSize = null;
    target.mRcvEssenceVcode = null;
    target.mGameProfit = null;
  }
}
