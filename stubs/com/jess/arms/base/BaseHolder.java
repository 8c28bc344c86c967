// Stand-in for MVPArms (com.jess.arms): a RecyclerView holder whose @BindView fields are bound on itemView.
package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /** Shows data, the item at position. */
    public abstract void setData(T data, int position);

    /** Lets go of what the row holds; called by DefaultAdapter.release. */
    protected void onRelease() {
    }
}
