/*
 * Binds a list of strings into a RecyclerView through the DefaultAdapter base. Every view type
 * inflates rcv_charge_item, and each row is wrapped in a RecentDownloadHolder, which does the
 * per-item binding.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.holder.RecentDownloadHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class RecentDownloadAdapter extends DefaultAdapter<String> {

  public RecentDownloadAdapter(List<String> infos) {
    super(infos);
  }

  @Override public int getLayoutId(int viewType) {
    return R.layout.rcv_charge_item;
  }

  @Override public BaseHolder<String> getHolder(View view, int viewType) {
    return new RecentDownloadHolder(view);
  }
}
