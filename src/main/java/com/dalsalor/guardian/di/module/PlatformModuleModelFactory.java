/*
 * Each provide or get call pulls a PlatformModel from the injected provider and passes it through
 * PlatformModule.bindModel, which returns it untouched. Because the provider is asked again every
 * time, that provider alone decides whether the same instance comes back. create wraps the
 * constructor and exposes the result as a typed Factory of the platform contract model.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.PlatformContract;
import com.dalsalor.guardian.mvp.model.PlatformModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the platform model through the module binding of PlatformModel.
 */
public final class PlatformModuleModelFactory implements Factory {
    private final PlatformModule module;
    private final Provider<PlatformModel> modelProvider;

    public PlatformModuleModelFactory(PlatformModule module, Provider<PlatformModel> modelProvider) {
        assert module != null;
        this.module = module;
        // With assertions disabled, a null provider passes this check and only fails with a
        // NullPointerException when provide calls it.
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static Factory<PlatformContract.PlatformModel> create(
            PlatformModule module, Provider<PlatformModel> modelProvider) {
        return new PlatformModuleModelFactory(module, modelProvider);
    }

    public PlatformContract.PlatformModel provide() {
        // A null from the provider or from bindModel makes checkNotNull throw NullPointerException
        // with this message.
        return Preconditions.checkNotNull(
                module.bindModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The implemented Factory is raw, so get is declared to return Object and forwards to provide,
     * giving both paths the same null check.
     */
    @Override public Object get() {
        return provide();
    }
}
