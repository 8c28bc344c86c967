// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.BaseQuickAdapter). Written from this
// app's callers.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T, one layout per row, with an optional header (views added with
 * {@link #addHeaderView(View)} stack in one full-width header row), a load-more footer and item (long) clicks.
 * Positions handed to listeners and to {@link #getItem(int)} are data positions (the header is not counted).
 * <p>
 * Load-more: once a listener is set ({@link #setOnLoadMoreListener(RequestLoadMoreListener, RecyclerView)}) and load-more is enabled, the footer shows
 * after the rows; when it is bound, the listener is asked for the next page (once, until {@link #loadMoreComplete()} says
 * the page came or {@link #loadMoreEnd()} says there is no more).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x00000111;
    private static final int LOADING_VIEW = 0x00000222;

    /** Item click: the data position of the row tapped. */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Item long click: the data position; true consumes the long click. */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Load-more request: load the next page, then call loadMoreComplete() (or loadMoreEnd() when there is none). */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private LinearLayout headerLayout;
    private LoadMoreView loadMoreView = new SimpleLoadMoreView();
    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private RecyclerView recyclerView;

    /** The list is kept, not copied: a caller that changes it calls notifyDataSetChanged itself. */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    /** Fills a row. */
    protected abstract void convert(K helper, T item);

    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    // ---- data ----

    /** The data list. */
    public List<T> getData() {
        return mData;
    }

    /** The item at that data position, or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Replaces the data (a refresh); load-more starts over. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        // Only the footer status is reset here. With a load-more listener set, the library also
        // turns load-more back on; this stub leaves it as it was.
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyDataSetChanged();
    }

    /** Appends a page. */
    public void addData(Collection<? extends T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int oldSize = mData.size();
        mData.addAll(data);
        if (oldSize == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(getHeaderLayoutCount() + oldSize, data.size());
        }
    }

    // ---- header ----

    /** Adds a view to the header row (made on first use). */
    public void addHeaderView(View header) {
        boolean had = headerLayout != null;
        if (!had) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        if (!had) {
            notifyItemInserted(0);
        }
    }

    private int getHeaderLayoutCount() {
        return headerLayout == null ? 0 : 1;
    }

    // ---- load more ----

    /** Uses that footer instead of the default one (set before the load-more listener). */
    public void setLoadMoreView(LoadMoreView view) {
        loadMoreView = view;
    }

    /** Sets the load-more listener and enables load-more (requests are posted to the bindToRecyclerView view). */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView view) {
        // The view argument is ignored here. The library binds it as the adapter's RecyclerView
        // when none is bound yet. In this stub, only bindToRecyclerView sets the view that
        // requests are posted to.
        loadMoreListener = listener;
        loadMoreEnabled = true;
        notifyDataSetChanged();
    }

    /** Enables or disables load-more (the footer comes or goes); enabling again does nothing. */
    public void setEnableLoadMore(boolean enable) {
        if (enable == loadMoreEnabled) {
            return;
        }
        int before = getLoadMoreViewCount();
        loadMoreEnabled = enable;
        int after = getLoadMoreViewCount();
        int footer = getHeaderLayoutCount() + mData.size();
        if (before == 1 && after == 0) {
            notifyItemRemoved(footer);
        } else if (before == 0 && after == 1) {
            loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            notifyItemInserted(footer);
        }
    }

    /** Is load-more enabled? */
    public boolean isLoadMoreEnable() {
        return loadMoreEnabled;
    }

    /** There is no more to load: the footer shows its end view and asks for nothing more. */
    public void loadMoreEnd() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        notifyItemChanged(getHeaderLayoutCount() + mData.size());
    }

    /** The page came: the footer goes back to its default state (and asks again when it is shown). */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(getHeaderLayoutCount() + mData.size());
    }

    private int getLoadMoreViewCount() {
        return loadMoreListener != null && loadMoreEnabled && !mData.isEmpty() ? 1 : 0;
    }

    private void requestLoadMore() {
        if (loadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        // Not during binding: the listener may change the adapter, which RecyclerView forbids mid-layout.
        recyclerView.post(loadMoreListener::onLoadMoreRequested);
    }

    // ---- clicks and RecyclerView ----

    /** Item click listener. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Item long-click listener. */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    /** Binds to the RecyclerView showing this adapter (load-more posts its requests there). */
    public void bindToRecyclerView(RecyclerView view) {
        recyclerView = view;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        super.onAttachedToRecyclerView(view);
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // header and footer take the full width of a grid
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return type == HEADER_VIEW || type == LOADING_VIEW ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        if (position - headers < mData.size()) {
            return 0;
        }
        return LOADING_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW) {
            ViewParent old = headerLayout.getParent();
            if (old instanceof ViewGroup) {
                ((ViewGroup) old).removeView(headerLayout);
            }
            return createBaseViewHolder(headerLayout);
        }
        if (viewType == LOADING_VIEW) {
            return createBaseViewHolder(loadMoreView.createView(parent));
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        final K holder = createBaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                if (itemClickListener != null && position >= 0 && position < mData.size()) {
                    itemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition() - getHeaderLayoutCount();
                return itemLongClickListener != null && position >= 0 && position < mData.size()
                        && itemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW) {
            return;
        }
        if (type == LOADING_VIEW) {
            requestLoadMore();
            loadMoreView.convert(holder);
            return;
        }
        convert(holder, mData.get(position - getHeaderLayoutCount()));
    }
}
