/*
 * Binds SearchGameResult.GameInfo items into a RecyclerView through the DefaultAdapter base. Every
 * view type uses the rcv_search_item layout, and each row is wrapped in a SearchGameHolder, which
 * fills the views from its item.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.dalsalor.guardian.mvp.ui.holder.SearchGameHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class SearchGameAdapter extends DefaultAdapter<SearchGameResult.GameInfo> {

  public SearchGameAdapter(List<SearchGameResult.GameInfo> infos) {
    super(infos);
  }

  @Override public int getLayoutId(int viewType) {
    return R.layout.rcv_search_item;
  }

  @Override public BaseHolder<SearchGameResult.GameInfo> getHolder(View view, int viewType) {
    return new SearchGameHolder(view);
  }
}
