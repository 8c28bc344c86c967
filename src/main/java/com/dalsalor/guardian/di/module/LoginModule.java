package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.LoginDataModel;

/**
 * Holds the login view and binds LoginDataModel as the login contract model.
 */
public class LoginModule {
    private LoginContract.LoginView delegate;

    public LoginModule(LoginContract.LoginView view) {
        delegate = view;
    }

    LoginContract.LoginView getDelegate() {
        return delegate;
    }

    /**
     * Returns the same LoginDataModel instance as the contract type.
     */
    LoginContract.LoginModel bindModel(LoginDataModel model) {
        return model;
    }
}
