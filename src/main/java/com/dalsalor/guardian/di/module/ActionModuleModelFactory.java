/*
 * Produces the action contract model in two steps. It takes a PasswordModel from the injected
 * provider, then passes it through ActionModule.bindModel, which returns the same object under the
 * contract type. create hands back the factory typed as a Factory of that model, which the raw
 * implements clause allows.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ActionContract;
import com.dalsalor.guardian.mvp.model.PasswordModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActionModuleModelFactory implements Factory {
    private final ActionModule module;
    private final Provider<PasswordModel> modelProvider;

    public ActionModuleModelFactory(ActionModule module, Provider<PasswordModel> modelProvider) {
        assert module != null;
        this.module = module;
        // Like the module check above, this assert is skipped unless assertions are enabled.
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static Factory<ActionContract.ActionModel> create(
            ActionModule module, Provider<PasswordModel> modelProvider) {
        return new ActionModuleModelFactory(module, modelProvider);
    }

    public ActionContract.ActionModel provide() {
        // The provider is called every time, so whether callers share one PasswordModel depends on
        // how that provider is built. A null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.bindModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Because the implemented Factory is raw, get returns Object and simply defers to provide.
     */
    @Override public Object get() {
        return provide();
    }
}
