/*
 * Returns the game detail view stored in GameDetailModule from both provide and get, and throws
 * instead of passing on null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameDetailContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameDetailModuleDelegateFactory implements Factory {
    private final GameDetailModule module;

    public GameDetailModuleDelegateFactory(GameDetailModule module) {
        // Active only when assertions are enabled; without them, a null module fails later inside
        // provide.
        assert module != null;
        this.module = module;
    }

    public static Factory<GameDetailContract.GameDetailView> create(GameDetailModule module) {
        return new GameDetailModuleDelegateFactory(module);
    }

    public GameDetailContract.GameDetailView provide() {
        // checkNotNull throws NullPointerException with this message when the view passed to
        // GameDetailModule was null.
        return Preconditions.checkNotNull(
                module.getDelegate(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Object get() {
        return provide();
    }
}
