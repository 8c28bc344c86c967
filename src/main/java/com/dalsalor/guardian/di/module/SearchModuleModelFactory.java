/*
 * Gives the search contract its model. provide() takes a concrete SearchModel from modelProvider,
 * routes it through SearchModule.bindModel, which returns it unchanged under the contract type,
 * and null-checks it. Nothing is stored between calls, so the provider decides whether instances
 * repeat.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.SearchContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the search model via the module binding of SearchModel.
 */
public final class SearchModuleModelFactory implements Factory {
    private final SearchModule module;
    /**
     * Fully qualified to keep the concrete model apart from the nested SearchContract.SearchModel
     * that provide() returns.
     */
    private final Provider<com.dalsalor.guardian.mvp.model.SearchModel> modelProvider;

    public SearchModuleModelFactory(
            SearchModule module, Provider<com.dalsalor.guardian.mvp.model.SearchModel> modelProvider) {
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static Factory<SearchContract.SearchModel> create(
            SearchModule module, Provider<com.dalsalor.guardian.mvp.model.SearchModel> modelProvider) {
        return new SearchModuleModelFactory(module, modelProvider);
    }

    public SearchContract.SearchModel provide() {
        return Preconditions.checkNotNull(
                module.bindModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Object get() {
        return provide();
    }
}
