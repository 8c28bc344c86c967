/*
 * Chains a PlainModel provider through ChargeModule.bindModel so that the consumer receives a
 * ChargeContract.ChargeModel. The provider is queried on every provide(), so whether instances are
 * shared depends entirely on what create() was given.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ChargeContract;
import com.dalsalor.guardian.mvp.model.PlainModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the charge model via the module binding of PlainModel.
 */
public final class ChargeModuleModelFactory implements Factory {
    private final ChargeModule module;
    private final Provider<PlainModel> modelProvider;

    public ChargeModuleModelFactory(ChargeModule module, Provider<PlainModel> modelProvider) {
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static Factory<ChargeContract.ChargeModel> create(
            ChargeModule module, Provider<PlainModel> modelProvider) {
        return new ChargeModuleModelFactory(module, modelProvider);
    }

    public ChargeContract.ChargeModel provide() {
        // Throws NullPointerException with this message when modelProvider yields null, since
        // bindModel passes null straight through.
        return Preconditions.checkNotNull(
                module.bindModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Object get() {
        return provide();
    }
}
