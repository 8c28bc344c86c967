/*
 * Adapts ChargeDetailModule to Dagger's Factory interface. create() only wraps the module, and
 * every get() or provide() reads the module's stored view at that moment, returns it as a
 * ChargeDetailView, and throws if it is null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ChargeDetailContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in the charge detail module.
 */
public final class ChargeDetailModuleDelegateFactory implements Factory {
    private final ChargeDetailModule module;

    public ChargeDetailModuleDelegateFactory(ChargeDetailModule module) {
        // Java asserts run only when assertions are enabled; otherwise a null module surfaces
        // later as a NullPointerException in provide().
        assert module != null;
        this.module = module;
    }

    public static Factory<ChargeDetailContract.ChargeDetailView> create(ChargeDetailModule module) {
        return new ChargeDetailModuleDelegateFactory(module);
    }

    public ChargeDetailContract.ChargeDetailView provide() {
        return Preconditions.checkNotNull(
                module.getDelegate(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Object get() {
        return provide();
    }
}
