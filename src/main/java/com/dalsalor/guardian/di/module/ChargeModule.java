package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ChargeContract;
import com.dalsalor.guardian.mvp.model.PlainModel;

/**
 * Holds the charge view and binds PlainModel as the charge contract model.
 */
public class ChargeModule {
    private ChargeContract.ChargeView delegate;

    /**
     * The view is stored as given, null included; a null view only fails when the delegate factory
     * provides it.
     */
    public ChargeModule(ChargeContract.ChargeView view) {
        delegate = view;
    }

    /**
     * Package-private, so only the factories in this package read it.
     */
    ChargeContract.ChargeView getDelegate() {
        return delegate;
    }

    /**
     * Passes the PlainModel through unchanged as the contract type.
     */
    ChargeContract.ChargeModel bindModel(PlainModel model) {
        return model;
    }
}
