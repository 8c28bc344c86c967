/*
 * Connects MyDownloadActivity's @BindView fields and back-button click to views found inside a
 * source view, and unbind undoes all of it. The constructor fills the fields and keeps the back
 * button in view2131624401, so that unbind can later detach its listener.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.guardian.R;

public class MyDownloadActivity_ViewBinding implements Unbinder {
  private MyDownloadActivity target;

  private View view2131624401;

  @UiThread
  public MyDownloadActivity_ViewBinding(final MyDownloadActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTitle'", TextView.class);
    // The back button is looked up once and used both for mBack and as the click target. Its
    // DebouncingOnClickListener forwards clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.top_back_btn, "field 'mBack'", ImageView.class);
    view2131624401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.download_game_list_rcv, "field 'mRecycler'", RecyclerView.class);
    target.mRcvGetDownloadUrl = Utils.findRequiredViewAsType(source, R.id.rcv_get_download_url, "field 'mRcvGetDownloadUrl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDownloadActivity target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mRecycler = null;
    target.mRcvGetDownloadUrl = null;

    view2131624401.setOnClickListener(null);
    view2131624401 = null;
  }
}
