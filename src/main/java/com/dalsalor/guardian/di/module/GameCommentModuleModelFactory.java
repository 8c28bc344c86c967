/*
 * Builds the game comment contract model by pulling a CommentModel from the injected provider and
 * sending it through GameCommentModule.bindModel, which returns the same instance under the
 * contract type. The static create method only wraps the constructor and returns the result as a
 * typed Factory.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameCommentContract;
import com.dalsalor.guardian.mvp.model.CommentModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GameCommentModuleModelFactory implements Factory {
    private final GameCommentModule module;
    private final Provider<CommentModel> modelProvider;

    public GameCommentModuleModelFactory(GameCommentModule module, Provider<CommentModel> modelProvider) {
        assert module != null;
        this.module = module;
        // Skipped unless assertions are enabled, so a null provider would instead fail on its
        // first use in provide.
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static Factory<GameCommentContract.GameCommentModel> create(
            GameCommentModule module, Provider<CommentModel> modelProvider) {
        return new GameCommentModuleModelFactory(module, modelProvider);
    }

    public GameCommentContract.GameCommentModel provide() {
        // A fresh provider lookup happens on every call, so instance sharing is decided by the
        // provider. A null at this point throws NullPointerException.
        return Preconditions.checkNotNull(
                module.bindModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The raw Factory makes get return Object; it delegates to provide.
     */
    @Override public Object get() {
        return provide();
    }
}
