package com.dalsalor.guardian.mvp.ui.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dalsalor.guardian.R;

/**
 * The home list's load-more footer (layout view_load_more): a spinner with "正在加载…", a "加载失败，点击重试" and
 * a "没有更多了" view; the adapter shows the one that fits.
 */
public class CustomLoadMoreView extends LoadMoreView {

    /**
     * Each id below must exist in view_load_more. The adapter shows one of them at a time.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
