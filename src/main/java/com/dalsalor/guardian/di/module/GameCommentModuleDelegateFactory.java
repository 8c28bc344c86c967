/*
 * Hands out the game comment view held by GameCommentModule from both get and provide, and turns a
 * missing view into an immediate failure.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameCommentContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameCommentModuleDelegateFactory implements Factory {
    private final GameCommentModule module;

    public GameCommentModuleDelegateFactory(GameCommentModule module) {
        // This check is active only with assertions enabled; otherwise a null module shows up as a
        // NullPointerException when provide runs.
        assert module != null;
        this.module = module;
    }

    public static Factory<GameCommentContract.GameCommentView> create(
            GameCommentModule module) {
        return new GameCommentModuleDelegateFactory(module);
    }

    public GameCommentContract.GameCommentView provide() {
        // If the module holds a null view, checkNotNull throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                module.getDelegate(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Object get() {
        return provide();
    }
}
