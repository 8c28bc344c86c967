package com.dalsalor.guardian.mvp.ui.holder;

import android.view.View;

/**
 * A recently downloaded game in rcv_charge_item: the same row and data as ChargeSearchHolder, so it is one.
 */
public class RecentDownloadHolder extends ChargeSearchHolder {

    /**
     * All views are bound by ChargeSearchHolder's binding; this class adds none.
     */
    public RecentDownloadHolder(View view) {
        super(view);
    }
}
