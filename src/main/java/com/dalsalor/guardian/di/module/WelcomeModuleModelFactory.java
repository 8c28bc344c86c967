/*
 * Lets the dependency graph obtain the welcome model: each get() asks the EmptyModel provider for
 * an instance and passes it through WelcomeModule.bindModel, so whether the model is fresh or
 * shared depends only on that provider.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelcomeContract;
import com.dalsalor.guardian.mvp.model.EmptyModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the welcome model via the module binding of EmptyModel.
 */
public final class WelcomeModuleModelFactory implements Factory {
    private final WelcomeModule module;
    private final Provider<EmptyModel> modelProvider;

    public WelcomeModuleModelFactory(WelcomeModule module, Provider<EmptyModel> modelProvider) {
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static Factory<WelcomeContract.WelcomeModel> create(
            WelcomeModule module, Provider<EmptyModel> modelProvider) {
        return new WelcomeModuleModelFactory(module, modelProvider);
    }

    public WelcomeContract.WelcomeModel provide() {
        // The provider is called on every provide(), so nothing is cached here; a null from the
        // provider fails with NullPointerException.
        return Preconditions.checkNotNull(
                module.bindModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Object get() {
        return provide();
    }
}
