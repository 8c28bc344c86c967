package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RegisterContract;
import com.dalsalor.guardian.mvp.model.AccountModel;

/**
 * Holds the registration view and binds AccountModel as the registration contract model.
 */
public class RegisterModule {
    private RegisterContract.RegisterView delegate;

    public RegisterModule(RegisterContract.RegisterView view) {
        delegate = view;
    }

    RegisterContract.RegisterView getDelegate() {
        return delegate;
    }

    /**
     * Passes the AccountModel through unchanged as the contract type.
     */
    RegisterContract.RegisterModel bindModel(AccountModel model) {
        return model;
    }
}
