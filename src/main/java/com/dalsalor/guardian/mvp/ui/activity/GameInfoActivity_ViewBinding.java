/*
 * Connects GameInfoActivity's view fields to the inflated layout. The constructor finds each
 * required view by id, casts it and stores it in the activity, then gives the back and comment
 * views click listeners that forward to onViewClicked. unbind reverses this, clearing every field
 * and both listeners, and may run only once per binding.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.widget.CollapsibleView;
import com.dalsalor.guardian.mvp.ui.widget.HorizontalListView;

public class GameInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private GameInfoActivity target;

  /**
   * The back and comment views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View backButtonView;

  private View commentButtonView;

  @UiThread
  public GameInfoActivity_ViewBinding(final GameInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    // The raw view is fetched before casting because it also receives the click listener; the
    // description string names the field and method for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    backButtonView = view;
    // Forwards to onViewClicked, which switches on the view id; the comment view below shares the
    // same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvGameDescShow = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'mTvGameDescShow'", CollapsibleView.class);
    target.mHorizontalLayout = Utils.findRequiredViewAsType(source, R.id.horizontal_layout, "field 'mHorizontalLayout'", HorizontalListView.class);
    target.mBtnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'mBtnDownload'", TextView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mTvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'mTvGameType'", TextView.class);
    target.mTvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'mTvGameSize'", TextView.class);
    target.mIvGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'mIvGameIcon'", ImageView.class);
    target.mTvGameVersion = Utils.findRequiredViewAsType(source, R.id.tv_game_material, "field 'mTvGameVersion'", TextView.class);
    target.mProfit = Utils.findRequiredViewAsType(source, R.id.tv_game_profit, "field 'mProfit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'mrlComment' and method 'onViewClicked'");
    target.mrlComment = Utils.castView(view, R.id.btn_comment, "field 'mrlComment'", RelativeLayout.class);
    commentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameInfoActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mTvGameDescShow = null;
    target.mHorizontalLayout = null;
    target.mBtnDownload = null;
    target.mTvGameName = null;
    target.mTvGameType = null;
    target.mTvGameSize = null;
    target.mIvGameIcon = null;
    target.mTvGameVersion = null;
    target.mProfit = null;
    target.mrlComment = null;

    // Detaching the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    commentButtonView.setOnClickListener(null);
    commentButtonView = null;
  }
}
