package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RegisterContract;
import com.dalsalor.guardian.mvp.model.UserRegisterModel;

/**
 * Holds the registration view and binds UserRegisterModel as the registration contract model.
 */
public class RegisterModule {
    private RegisterContract.RegisterView delegate;

    /**
     * The view is stored as given, null included; a null view only fails when the delegate factory
     * provides it.
     */
    public RegisterModule(RegisterContract.RegisterView view) {
        delegate = view;
    }

    /**
     * Package-private, so only the factories in this package read it.
     */
    RegisterContract.RegisterView getDelegate() {
        return delegate;
    }

    /**
     * Passes the UserRegisterModel through unchanged as the contract type.
     */
    RegisterContract.RegisterModel bindModel(UserRegisterModel model) {
        return model;
    }
}
