/*
 * Creates the home contract model from a HomeDataModel obtained through the injected provider,
 * routed through HomeModule.bindModel, which returns the same instance under the contract type.
 * create wraps the constructor so callers receive a typed Factory.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.HomeDataModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeModuleModelFactory implements Factory {
    private final HomeModule module;
    private final Provider<HomeDataModel> modelProvider;

    public HomeModuleModelFactory(HomeModule module, Provider<HomeDataModel> modelProvider) {
        assert module != null;
        this.module = module;
        // This check is ignored unless assertions are enabled, so a null provider fails on first
        // use instead.
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static Factory<HomeContract.HomeModel> create(
            HomeModule module, Provider<HomeDataModel> modelProvider) {
        return new HomeModuleModelFactory(module, modelProvider);
    }

    public HomeContract.HomeModel provide() {
        // The provider is asked again on every call, so it decides whether instances are shared. A
        // null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.bindModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The raw Factory gives get an Object return type; it forwards to provide.
     */
    @Override public Object get() {
        return provide();
    }
}
