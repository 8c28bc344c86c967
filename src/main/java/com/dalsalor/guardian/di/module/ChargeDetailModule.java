package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ChargeDetailContract;
import com.dalsalor.guardian.mvp.model.PlainModel;

/**
 * Holds the charge detail view and binds PlainModel as the charge detail contract model.
 */
public class ChargeDetailModule {
    private ChargeDetailContract.ChargeDetailView delegate;

    /**
     * The view is stored as given, null included; a null view only fails when the delegate factory
     * provides it.
     */
    public ChargeDetailModule(ChargeDetailContract.ChargeDetailView view) {
        delegate = view;
    }

    /**
     * Package-private, so only the factories in this package read it.
     */
    ChargeDetailContract.ChargeDetailView getDelegate() {
        return delegate;
    }

    /**
     * Passes the PlainModel through unchanged as the contract type.
     */
    ChargeDetailContract.ChargeDetailModel bindModel(PlainModel model) {
        return model;
    }
}
