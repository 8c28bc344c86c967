package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.VersionContract;
import com.dalsalor.guardian.mvp.model.VersionDataModel;

/**
 * Holds the version view and binds VersionDataModel as the version contract model.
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
     * Passes the VersionDataModel through unchanged as the contract type.
     */
    VersionContract.VersionModel bindModel(VersionDataModel model) {
        return model;
    }
}
