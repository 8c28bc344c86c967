package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ProfileContract;
import com.dalsalor.guardian.mvp.model.EmptyModel;

/**
 * Holds the launcher (profile) view and binds EmptyModel as the profile contract model.
 */
public class ProfileModule {
    private ProfileContract.View delegate;

    /**
     * The view is stored as given, null included; a null view only fails when the delegate factory
     * provides it.
     */
    public ProfileModule(ProfileContract.View view) {
        delegate = view;
    }

    /**
     * Package-private, so only the factories in this package read it.
     */
    ProfileContract.View getDelegate() {
        return delegate;
    }

    /**
     * Passes the EmptyModel through unchanged as the contract type.
     */
    ProfileContract.Model bindModel(EmptyModel model) {
        return model;
    }
}
