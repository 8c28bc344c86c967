/*
 * Supplies the game detail contract model. It fetches a GameModel from the injected provider and
 * passes it through GameDetailModule.bindModel, which returns the same object typed as the
 * contract. create wraps the constructor and exposes the result as a typed Factory.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameDetailContract;
import com.dalsalor.guardian.mvp.model.GameModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GameDetailModuleModelFactory implements Factory {
    private final GameDetailModule module;
    private final Provider<GameModel> modelProvider;

    public GameDetailModuleModelFactory(GameDetailModule module, Provider<GameModel> modelProvider) {
        assert module != null;
        this.module = module;
        // With assertions disabled this check does nothing, and a null provider fails only when
        // provide first calls it.
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static Factory<GameDetailContract.GameDetailModel> create(
            GameDetailModule module, Provider<GameModel> modelProvider) {
        return new GameDetailModuleModelFactory(module, modelProvider);
    }

    public GameDetailContract.GameDetailModel provide() {
        // Each call queries the provider again, so the provider alone decides whether a GameModel
        // is reused. A null here throws NullPointerException.
        return Preconditions.checkNotNull(
                module.bindModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Because the implemented Factory is raw, get is declared to return Object and forwards to
     * provide.
     */
    @Override public Object get() {
        return provide();
    }
}
