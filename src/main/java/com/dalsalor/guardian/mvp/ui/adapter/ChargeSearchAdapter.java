/*
 * Adapter over a list of strings that inflates rcv_charge_item for every view type and binds each
 * row through a new ChargeSearchHolder built on the inflated view.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.holder.ChargeSearchHolder;

import java.util.List;

public class ChargeSearchAdapter extends com.jess.arms.base.DefaultAdapter<String> {
    public ChargeSearchAdapter(List<String> hotWordList) {
        super(hotWordList);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.rcv_charge_item;
    }

    @Override
    public com.jess.arms.base.BaseHolder<String> getHolder(View v, int viewType) {
        return new ChargeSearchHolder(v);
    }
}
