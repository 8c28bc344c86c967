/*
 * Makes RegisterModule's registration view available as a Factory of RegisterView. The module is
 * read on every get() or provide(), and a null view throws NullPointerException here instead of
 * being passed on.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.RegisterContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in the registration module.
 */
public final class RegisterModuleDelegateFactory implements Factory {
    private final RegisterModule module;

    public RegisterModuleDelegateFactory(RegisterModule module) {
        // Enforced only when Java assertions are on; otherwise a null module fails later inside
        // provide().
        assert module != null;
        this.module = module;
    }

    public static Factory<RegisterContract.RegisterView> create(RegisterModule module) {
        return new RegisterModuleDelegateFactory(module);
    }

    public RegisterContract.RegisterView provide() {
        return Preconditions.checkNotNull(
                module.getDelegate(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Object get() {
        return provide();
    }
}
