/*
 * Adapts a UserRegisterModel provider into a RegisterModel factory. provide() fetches a
 * UserRegisterModel, passes it through RegisterModule.bindModel, which returns it unchanged as the
 * contract model, and null-checks the result. The factory keeps only the module and the provider,
 * so each call asks the provider again.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RegisterContract;
import com.dalsalor.guardian.mvp.model.UserRegisterModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the registration model via the module binding of UserRegisterModel.
 */
public final class RegisterModuleModelFactory implements Factory {
    private final RegisterModule module;
    private final Provider<UserRegisterModel> modelProvider;

    public RegisterModuleModelFactory(RegisterModule module, Provider<UserRegisterModel> modelProvider) {
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static Factory<RegisterContract.RegisterModel> create(
            RegisterModule module, Provider<UserRegisterModel> modelProvider) {
        return new RegisterModuleModelFactory(module, modelProvider);
    }

    public RegisterContract.RegisterModel provide() {
        // A null from modelProvider passes through bindModel and is caught here as a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.bindModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Object get() {
        return provide();
    }
}
