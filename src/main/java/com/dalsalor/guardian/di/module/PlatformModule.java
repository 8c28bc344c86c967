package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.PlatformContract;
import com.dalsalor.guardian.mvp.model.PlatformModel;

/**
 * Holds the platform view and binds PlatformModel as the platform contract model.
 */
public class PlatformModule {
    private PlatformContract.PlatformView delegate;

    public PlatformModule(PlatformContract.PlatformView view) {
        delegate = view;
    }

    PlatformContract.PlatformView getDelegate() {
        return delegate;
    }

    /**
     * Returns the same PlatformModel instance, typed as the contract model.
     */
    PlatformContract.PlatformModel bindModel(PlatformModel model) {
        return model;
    }
}
