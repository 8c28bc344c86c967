/*
 * Fills HomeGameHolder's name, image and description fields from a root view by id, and nulls them
 * on unbind. The lookups all happen in the constructor, so a layout without one of these ids fails
 * when the binding is built.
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

public class HomeGameHolder_ViewBinding implements Unbinder {
  private HomeGameHolder target;

  @UiThread
  public HomeGameHolder_ViewBinding(HomeGameHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mRcvGameName = Utils.findRequiredViewAsType(source, R.id.rcv_game_name, "field 'mRcvGameName'", TextView.class);
    target.mRcvGameImage = Utils.findRequiredViewAsType(source, R.id.rcv_game_image, "field 'mRcvGameImage'", ImageView.class);
    target.mRcvGameDesc = Utils.findRequiredViewAsType(source, R.id.rcv_game_desc, "field 'mRcvGameDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGameHolder target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvGameName = null;
    target.mRcvGameImage = null;
    target.mRcvGameDesc = null;
  }
}
