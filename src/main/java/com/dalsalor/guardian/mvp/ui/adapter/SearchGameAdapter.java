package com.dalsalor.guardian.mvp.ui.adapter;

import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.dalsalor.guardian.mvp.ui.holder.SearchGameHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.h;

import java.util.List;

/**
 * Binds SearchGameResult.GameInfo items to rcv_search_item rows through SearchGameHolder.
 */
public class SearchGameAdapter extends h<SearchGameResult.GameInfo> {

  public SearchGameAdapter(List<SearchGameResult.GameInfo> infos) {
    super(infos);
  }

  @Override public int a(int viewType) {
    return R.layout.rcv_search_item;
  }

  @Override public BaseHolder<SearchGameResult.GameInfo> a(View view, int viewType) {
    return new SearchGameHolder(view);
  }
}
