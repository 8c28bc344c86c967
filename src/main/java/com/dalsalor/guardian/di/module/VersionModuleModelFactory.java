/*
 * Produces the version contract model from a VersionModel obtained through the injected provider.
 * The model is passed through VersionModule.bindModel, which returns the same instance under the
 * contract type. The static create method wraps the constructor and returns the factory typed as a
 * Factory of that model. There is no delegate factory in this group of files for the version view.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.VersionContract;
import com.dalsalor.guardian.mvp.model.VersionModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the version model via the module binding of VersionModel.
 */
public final class VersionModuleModelFactory implements Factory {
    private final VersionModule module;
    private final Provider<VersionModel> modelProvider;

    public VersionModuleModelFactory(VersionModule module, Provider<VersionModel> modelProvider) {
        assert module != null;
        this.module = module;
        // This assertion is enforced only when assertions are enabled; otherwise a null provider
        // fails on its first use in provide.
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static Factory<VersionContract.VersionModel> create(
            VersionModule module, Provider<VersionModel> modelProvider) {
        return new VersionModuleModelFactory(module, modelProvider);
    }

    /**
     * Asks the provider each call, so VersionModel's scope decides instance sharing.
     */
    public VersionContract.VersionModel provide() {
        // A null returned by the provider or by bindModel makes checkNotNull throw
        // NullPointerException with this message instead of passing null to the caller.
        return Preconditions.checkNotNull(
                module.bindModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Because the implemented Factory is raw, get has an Object return type and calls provide, so
     * both paths behave the same.
     */
    @Override public Object get() {
        return provide();
    }
}
