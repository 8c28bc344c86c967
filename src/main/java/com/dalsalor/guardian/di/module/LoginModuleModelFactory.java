/*
 * Asks the injected provider for a UserLoginModel on every provide or get call and passes it
 * through LoginModule.bindModel, which returns the same object. The static create method wraps the
 * constructor and returns the result typed as a Factory of the login contract model.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.UserLoginModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the login model through the module binding of UserLoginModel.
 */
public final class LoginModuleModelFactory implements Factory {
    private final LoginModule module;
    private final Provider<UserLoginModel> modelProvider;

    public LoginModuleModelFactory(LoginModule module, Provider<UserLoginModel> modelProvider) {
        assert module != null;
        this.module = module;
        // Ignored when assertions are disabled, in which case a null provider fails only once
        // provide calls it.
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static Factory<LoginContract.LoginModel> create(
            LoginModule module, Provider<UserLoginModel> modelProvider) {
        return new LoginModuleModelFactory(module, modelProvider);
    }

    public LoginContract.LoginModel provide() {
        // Because the provider is consulted on every call, it decides whether callers share one
        // UserLoginModel. A null from it throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.bindModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Since the implemented Factory is raw, get returns Object and defers to provide, so both
     * paths apply the same null check.
     */
    @Override public Object get() {
        return provide();
    }
}
