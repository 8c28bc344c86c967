/*
 * Connects a HomeFragment to its inflated layout by looking up five required views by id and
 * storing them in the fragment's fields; unbind clears those fields once and throws if called
 * again.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has the wrong type.
    // Only the list, swipe layout, toolbar search and backgrounds are bound here; the banner
    // header views are found in initData.
    target.mHomeRcv = Utils.findRequiredViewAsType(source, R.id.home_rcv, "field 'mHomeRcv'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mToolSearch = Utils.findRequiredViewAsType(source, R.id.tool_search, "field 'mToolSearch'", TextView.class);
    target.mToolBg = Utils.findRequiredViewAsType(source, R.id.tool_bg, "field 'mToolBg'", FrameLayout.class);
    // Bound as a plain View, since only its background is used.
    target.toolbar_bg = Utils.findRequiredView(source, R.id.toolbar_bg, "field 'toolbar_bg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeRcv = null;
    target.mSwipeLayout = null;
    target.mToolSearch = null;
    target.mToolBg = null;
    target.toolbar_bg = null;
  }
}
