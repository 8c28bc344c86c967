/*
 * Wraps a VersionModule and, on each get() or provide(), returns whatever its getDelegate() yields
 * as a VersionView. It throws NullPointerException with the given message when that value is null,
 * and create() reads nothing from the module.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.VersionContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in the version module.
 */
public final class VersionModuleDelegateFactory implements Factory {
    private final VersionModule module;

    public VersionModuleDelegateFactory(VersionModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    public static Factory<VersionContract.VersionView> create(VersionModule module) {
        return new VersionModuleDelegateFactory(module);
    }

    public VersionContract.VersionView provide() {
        return Preconditions.checkNotNull(
                module.getDelegate(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Object get() {
        return provide();
    }
}
