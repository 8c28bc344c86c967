/*
 * Butter Knife binding for the search screen. The constructor looks up five views under source and
 * stores them in the activity's fields. The back button and the search button are also kept here,
 * each with a debounced listener that calls onViewClicked(View). unbind nulls the activity fields
 * and detaches both listeners, and only the first unbind call is allowed.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

/**
 * Binds SearchActivity's views; back and the search button go to onViewClicked.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which uses null to refuse a second call.
   */
  private SearchActivity target;

  /**
   * Only the two clickable views are kept, because only they need their listeners removed in
   * unbind.
   */
  private View viewTopBackBtn;

  private View viewBtnPublicEditSearch;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", ImageView.class);
    viewTopBackBtn = view;
    // Both clickable views share onViewClicked, and the activity distinguishes them by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search text field has no listener here and is only stored.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_public_edit_search, "field 'mBtnPublicEditSearch' and method 'onViewClicked'");
    target.mBtnPublicEditSearch = Utils.castView(view, R.id.btn_public_edit_search, "field 'mBtnPublicEditSearch'", ImageView.class);
    viewBtnPublicEditSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The error text and the result list are bound without listeners, so unbind only nulls them.
    target.mSearchErr = Utils.findRequiredViewAsType(source, R.id.search_err_tv, "field 'mSearchErr'", TextView.class);
    target.mRcvSearch = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'mRcvSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Throws on a repeat call rather than running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackBtn = null;
    target.mEtSearch = null;
    target.mBtnPublicEditSearch = null;
    target.mSearchErr = null;
    target.mRcvSearch = null;

    // Detaching the listeners drops their references to the activity held through these views.
    viewTopBackBtn.setOnClickListener(null);
    viewTopBackBtn = null;
    viewBtnPublicEditSearch.setOnClickListener(null);
    viewBtnPublicEditSearch = null;
  }
}
