/*
 * Hands out ProfileModule's stored ProfileContract.View through the Factory interface. create()
 * merely wraps the module, and each get() or provide() reads and null-checks the view at call
 * time.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ProfileContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in the profile module.
 */
public final class ProfileModuleDelegateFactory implements Factory {
    private final ProfileModule module;

    public ProfileModuleDelegateFactory(ProfileModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<ProfileContract.View> create(ProfileModule module) {
        return new ProfileModuleDelegateFactory(module);
    }

    public ProfileContract.View provide() {
        // Nothing is cached, so the returned value reflects the module's field on every call.
        return Preconditions.checkNotNull(
                module.getDelegate(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Object get() {
        return provide();
    }
}
