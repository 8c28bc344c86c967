package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.VersionContract;
import com.dalsalor.guardian.mvp.model.VersionModel;

/**
 * Holds the version view and binds VersionModel as the version contract model.
 */
public class VersionModule {
    private VersionContract.VersionView delegate;

    public VersionModule(VersionContract.VersionView view) {
        delegate = view;
    }

    VersionContract.VersionView getDelegate() {
        return delegate;
    }

    /**
     * Passes the VersionModel through unchanged as the contract type.
     */
    VersionContract.VersionModel bindModel(VersionModel model) {
        return model;
    }
}
