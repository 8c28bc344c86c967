package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelcomeContract;
import com.dalsalor.guardian.mvp.model.EmptyModel;

/**
 * Holds the welcome view and binds EmptyModel as the welcome contract model.
 */
public class WelcomeModule {
    /**
     * Set once by the constructor and returned unchanged by getDelegate, even when null.
     */
    private WelcomeContract.WelcomeView delegate;

    public WelcomeModule(WelcomeContract.WelcomeView view) {
        delegate = view;
    }

    /**
     * Package-private so the factories in this package can read the view.
     */
    WelcomeContract.WelcomeView getDelegate() {
        return delegate;
    }

    /**
     * Passes the EmptyModel through unchanged as the contract type.
     */
    WelcomeContract.WelcomeModel bindModel(EmptyModel model) {
        return model;
    }
}
