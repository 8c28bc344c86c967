/*
 * Keeps the action view passed to the constructor for the delegate factory to hand out, and
 * bindModel returns the given PasswordModel unchanged, typed as the action contract model.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ActionContract;
import com.dalsalor.guardian.mvp.model.PasswordModel;

public class ActionModule {
    private ActionContract.ActionView delegate;

    public ActionModule(ActionContract.ActionView delegate) {
        this.delegate = delegate;
    }

    ActionContract.ActionView getDelegate() {
        return delegate;
    }

    ActionContract.ActionModel bindModel(PasswordModel model) {
        return model;
    }
}
