/*
 * Exposes the ChargeView held by ChargeModule as a Factory. create() stores the module, and each
 * get() or provide() returns the module's current view without caching, throwing
 * NullPointerException if the module was constructed with null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ChargeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in the charge module.
 */
public final class ChargeModuleDelegateFactory implements Factory {
    private final ChargeModule module;

    public ChargeModuleDelegateFactory(ChargeModule module) {
        // Enforced only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    public static Factory<ChargeContract.ChargeView> create(ChargeModule module) {
        return new ChargeModuleDelegateFactory(module);
    }

    public ChargeContract.ChargeView provide() {
        return Preconditions.checkNotNull(
                module.getDelegate(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Object get() {
        return provide();
    }
}
