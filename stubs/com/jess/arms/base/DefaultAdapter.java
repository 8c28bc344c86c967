// Stand-in for MVPArms (com.jess.arms): the RecyclerView adapter base over BaseHolder.
package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class DefaultAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    /** Item clicks: the row view, its view type, its item and its position. */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int viewType, Object data, int position);
    }

    protected List<T> mInfos;
    private OnRecyclerViewItemClickListener onItemClickListener;

    public DefaultAdapter(List<T> infos) {
        this.mInfos = infos;
    }

    /** The row layout for viewType. */
    public abstract int getLayoutId(int viewType);

    /** The holder for an inflated row. */
    public abstract BaseHolder<T> getHolder(View v, int viewType);

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        final BaseHolder<T> holder = getHolder(view, viewType);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION
                        && mInfos != null && position < mInfos.size()) {
                    onItemClickListener.onItemClick(v, viewType, mInfos.get(position), position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        holder.setData(mInfos.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    /** Calls onRelease on the holder of every row now in recyclerView. */
    public static void release(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof BaseHolder) {
                ((BaseHolder<?>) holder).onRelease();
            }
        }
    }
}
