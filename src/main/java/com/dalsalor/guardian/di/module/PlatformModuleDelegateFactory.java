/*
 * Supplies the platform view stored in PlatformModule from provide and get, and throws instead of
 * handing out null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.PlatformContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlatformModuleDelegateFactory implements Factory {
    private final PlatformModule module;

    public PlatformModuleDelegateFactory(PlatformModule module) {
        // This assertion is checked only when assertions are enabled; otherwise a null module
        // fails later inside provide.
        assert module != null;
        this.module = module;
    }

    public static Factory<PlatformContract.PlatformView> create(PlatformModule module) {
        return new PlatformModuleDelegateFactory(module);
    }

    public PlatformContract.PlatformView provide() {
        // If PlatformModule received a null view, checkNotNull throws NullPointerException with
        // this message. Otherwise it returns that same view.
        return Preconditions.checkNotNull(
                module.getDelegate(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Object get() {
        return provide();
    }
}
