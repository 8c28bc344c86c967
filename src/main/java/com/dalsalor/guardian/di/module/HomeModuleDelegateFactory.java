/*
 * Returns the home view stored in HomeModule from provide and get, and throws instead of returning
 * null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.HomeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModuleDelegateFactory implements Factory {
    private final HomeModule module;

    public HomeModuleDelegateFactory(HomeModule module) {
        // This check runs only with assertions enabled; otherwise a null module fails inside
        // provide.
        assert module != null;
        this.module = module;
    }

    public static Factory<HomeContract.HomeView> create(HomeModule module) {
        return new HomeModuleDelegateFactory(module);
    }

    public HomeContract.HomeView provide() {
        // If HomeModule was built with a null view, this throws NullPointerException with the
        // given message.
        return Preconditions.checkNotNull(
                module.getDelegate(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Object get() {
        return provide();
    }
}
