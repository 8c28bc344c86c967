package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.VersionContract;
import com.dalsalor.guardian.mvp.model.VersionDataModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the version model via the module binding of VersionDataModel.
 */
public final class VersionModuleModelFactory implements Factory {
    private final VersionModule module;
    private final Provider<VersionDataModel> modelProvider;

    public VersionModuleModelFactory(VersionModule module, Provider<VersionDataModel> modelProvider) {
        // Asserts run only with assertions enabled; otherwise a null fails on first provide.
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static Factory<VersionContract.VersionModel> create(
            VersionModule module, Provider<VersionDataModel> modelProvider) {
        return new VersionModuleModelFactory(module, modelProvider);
    }

    /**
     * Asks the provider each call, so VersionDataModel's scope decides instance sharing.
     */
    public VersionContract.VersionModel provide() {
        // A null from the binding throws a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.bindModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Object get() {
        return provide();
    }
}
