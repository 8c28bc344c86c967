/*
 * Connects a GameFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and attaches click listeners to three of them. All three
 * listeners forward to the fragment's single onClick method, which must tell them apart by the
 * view passed in. The three clickable views are also kept in this object's own fields so that
 * unbind can later remove their listeners. unbind must be called once after construction; it
 * clears every field it set and throws if called again.
 */
package com.dalsalor.guardian.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class GameFragment_ViewBinding implements Unbinder {
  private GameFragment target;

  /**
   * Kept only so unbind can detach the click listener set on this view; the next two fields serve
   * the same purpose for their views.
   */
  private View searchLayoutView;

  private View searchImgView;

  private View gameTypeView;

  @UiThread
  public GameFragment_ViewBinding(final GameFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the source view or the view has the wrong type;
    // the quoted string names the field in that error message.
    target.tag_layout_cont = Utils.findRequiredViewAsType(source, R.id.tag_layout_cont, "field 'tag_layout_cont'", HorizontalScrollView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'radioGroup'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.game_list, "field 'viewPager'", ViewPager.class);
    // Found as a plain View first so the same reference can be cast for the field and also receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.public_topbar_search_layout, "field 'searchLayout' and method 'onClick'");
    target.searchLayout = Utils.castView(view, R.id.public_topbar_search_layout, "field 'searchLayout'", RelativeLayout.class);
    searchLayoutView = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread re-enables
    // it after the previous click, so rapid taps do not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.game_rcvlist, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_public_edit_search, "field 'mSearchImg' and method 'onClick'");
    target.mSearchImg = Utils.castView(view, R.id.btn_public_edit_search, "field 'mSearchImg'", ImageView.class);
    searchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_type_tv, "field 'gameTypeTv' and method 'onClick'");
    target.gameTypeTv = Utils.castView(view, R.id.game_type_tv, "field 'gameTypeTv'", TextView.class);
    gameTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.game_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.public_topbar_search_textview, "field 'mSearchTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag_layout_cont = null;
    target.radioGroup = null;
    target.viewPager = null;
    target.searchLayout = null;
    target.recyclerView = null;
    target.mSearchImg = null;
    target.gameTypeTv = null;
    target.refreshLayout = null;
    target.mSearchTv = null;

    // Detaching the listeners drops the anonymous classes' references to the fragment, so these
    // views no longer hold on to it.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    searchImgView.setOnClickListener(null);
    searchImgView = null;
    gameTypeView.setOnClickListener(null);
    gameTypeView = null;
  }
}
