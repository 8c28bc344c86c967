/*
 * Lets the dependency graph obtain the welcome view: each get() forwards to provide(), which
 * returns the view held by the WelcomeModule given at construction.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WelcomeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in the welcome module.
 */
public final class WelcomeModuleDelegateFactory implements Factory {
    private final WelcomeModule module;

    public WelcomeModuleDelegateFactory(WelcomeModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<WelcomeContract.WelcomeView> create(WelcomeModule module) {
        return new WelcomeModuleDelegateFactory(module);
    }

    public WelcomeContract.WelcomeView provide() {
        // Throws NullPointerException with this message if the module was built with a null view,
        // instead of injecting null.
        return Preconditions.checkNotNull(
                module.getDelegate(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Object get() {
        return provide();
    }
}
