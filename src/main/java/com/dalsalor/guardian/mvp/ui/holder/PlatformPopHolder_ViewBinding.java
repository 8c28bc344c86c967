/*
 * Butter Knife binding for PlatformPopHolder: the constructor finds the one text view by id and
 * assigns it to the holder, and unbind clears it and nulls the target.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class PlatformPopHolder_ViewBinding implements Unbinder {
  private PlatformPopHolder target;

  @UiThread
  public PlatformPopHolder_ViewBinding(PlatformPopHolder target, View source) {
    this.target = target;

    // Runs before setData replaces this view's id with the platform id, so the lookup by
    // game_tab_type_tv still matches.
    target.gameType = Utils.findRequiredViewAsType(source, R.id.game_tab_type_tv, "field 'gameType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformPopHolder target = this.target;
    // A second unbind throws because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameType = null;
  }
}
