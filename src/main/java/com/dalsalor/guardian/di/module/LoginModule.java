package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.UserLoginModel;

/**
 * Holds the login view and binds UserLoginModel as the login contract model.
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
     * Returns the same UserLoginModel instance as the contract type.
     */
    LoginContract.LoginModel bindModel(UserLoginModel model) {
        return model;
    }
}
