package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.UserModel;

/**
 * Holds the user center view and binds UserModel as the user service contract model.
 */
public class UserCenterModule {
    private UserServiceContract.UserServiceView delegate;

    /**
     * The view is stored as given, null included; a null view only fails when the delegate factory
     * provides it.
     */
    public UserCenterModule(UserServiceContract.UserServiceView view) {
        delegate = view;
    }

    /**
     * Package-private, so only the factories in this package read it.
     */
    UserServiceContract.UserServiceView getDelegate() {
        return delegate;
    }

    /**
     * Passes the UserModel through unchanged as the contract type.
     */
    UserServiceContract.UserServiceModel bindModel(UserModel model) {
        return model;
    }
}
