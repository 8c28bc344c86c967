package com.dalsalor.guardian.mvp.ui.holder;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the holders made with no argument (GameHolder, HomeTitleHolder): {@link #bind(View)} attaches one to
 * its row, fills its @BindView fields and sends taps on the row, with the item last set, to the listener.
 */
public class ClickableViewHolder<T> implements View.OnClickListener {

    /** A tap on a row: the row, its item and its position. */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data, int position);
    }

    private T data;
    private int position;
    private OnItemClickListener<T> listener;

    public void bind(View view) {
        ButterKnife.bind(this, view);
        // The holder itself is the row's click listener. Bind each holder to a single row.
        view.setOnClickListener(this);
    }

    /**
     * Call this on every rebind; otherwise a tap reports the previous item and position.
     */
    public void setData(T data, int position) {
        this.data = data;
        this.position = position;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Taps before a listener is set are dropped.
        if (listener != null) {
            listener.onItemClick(v, data, position);
        }
    }
}
