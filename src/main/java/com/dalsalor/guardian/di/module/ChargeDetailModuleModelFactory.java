/*
 * Turns a PlainModel provider into a ChargeDetailModel factory. Each provide() first pulls a
 * PlainModel from modelProvider, then passes it through the module's bindModel, which returns it
 * unchanged under the contract type. Nothing is cached here, so repeated calls share one model
 * only if modelProvider itself does.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ChargeDetailContract;
import com.dalsalor.guardian.mvp.model.PlainModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the charge detail model via the module binding of PlainModel.
 */
public final class ChargeDetailModuleModelFactory implements Factory {
    private final ChargeDetailModule module;
    private final Provider<PlainModel> modelProvider;

    public ChargeDetailModuleModelFactory(ChargeDetailModule module, Provider<PlainModel> modelProvider) {
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static Factory<ChargeDetailContract.ChargeDetailModel> create(
            ChargeDetailModule module, Provider<PlainModel> modelProvider) {
        return new ChargeDetailModuleModelFactory(module, modelProvider);
    }

    public ChargeDetailContract.ChargeDetailModel provide() {
        // bindModel returns its argument as is, so a null from modelProvider becomes a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.bindModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The raw Factory's get() is typed Object; it simply forwards to provide(), so both paths do
     * the same work.
     */
    @Override public Object get() {
        return provide();
    }
}
