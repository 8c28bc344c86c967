/*
 * Feeds UserCenterModule's stored view, as a UserServiceView, to the presenter factory wired in
 * UserCenterComponent. create() only wraps the module, and every get() or provide() rereads and
 * null-checks the view.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in the user service module.
 */
public final class UserCenterModuleDelegateFactory implements Factory {
    private final UserCenterModule module;

    public UserCenterModuleDelegateFactory(UserCenterModule module) {
        // Enforced only with assertions enabled; otherwise a null module throws
        // NullPointerException in provide().
        assert module != null;
        this.module = module;
    }

    public static Factory<UserServiceContract.UserServiceView> create(UserCenterModule module) {
        return new UserCenterModuleDelegateFactory(module);
    }

    public UserServiceContract.UserServiceView provide() {
        return Preconditions.checkNotNull(
                module.getDelegate(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Object get() {
        return provide();
    }
}
