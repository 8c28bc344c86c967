package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.FeedbackContract;
import com.dalsalor.guardian.mvp.model.AccountModel;

/**
 * Holds the registration view and binds AccountModel as the registration (feedback) contract model.
 */
public class RegisterModule {
    private FeedbackContract.FeedbackView delegate;

    public RegisterModule(FeedbackContract.FeedbackView view) {
        delegate = view;
    }

    FeedbackContract.FeedbackView getDelegate() {
        return delegate;
    }

    /**
     * Passes the AccountModel through unchanged as the contract type.
     */
    FeedbackContract.FeedbackModel bindModel(AccountModel model) {
        return model;
    }
}
