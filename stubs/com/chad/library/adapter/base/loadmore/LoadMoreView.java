// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.loadmore.LoadMoreView). Written from
// this app's callers (the app's CustomLoadMoreView subclasses it).
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The load-more footer of a BaseQuickAdapter: a layout holding a "loading", a "failed" and an "end" view.
 * Which of them shows follows the footer's status; in the default status none shows, and no status shows
 * the "failed" view (the adapter has no failed state).
 */
public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    /** Makes the footer's view (the adapter calls this once per footer holder). */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    /** Shows the view that fits the status and hides the others. */
    public void convert(BaseViewHolder holder) {
        holder.setGone(getLoadingViewId(), loadMoreStatus == STATUS_LOADING);
        // The library shows this view for STATUS_FAIL, 3, which this stub lacks.
        holder.setGone(getLoadFailViewId(), false);
        holder.setGone(getLoadEndViewId(), loadMoreStatus == STATUS_END);
    }

    /** The footer layout. */
    protected abstract int getLayoutId();

    /** The id of the view shown while a page loads. */
    protected abstract int getLoadingViewId();

    /** The id of the view for a failed load, kept hidden. */
    protected abstract int getLoadFailViewId();

    /** The id of the view shown when there is nothing more to load. */
    protected abstract int getLoadEndViewId();
}
