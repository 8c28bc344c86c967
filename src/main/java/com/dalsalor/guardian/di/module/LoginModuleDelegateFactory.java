/*
 * Hands out the login view stored in LoginModule from both provide and get, and throws rather than
 * return null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.LoginContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleDelegateFactory implements Factory {
    private final LoginModule module;

    public LoginModuleDelegateFactory(LoginModule module) {
        // Checked only with assertions enabled; without them, a null module surfaces as a
        // NullPointerException in provide.
        assert module != null;
        this.module = module;
    }

    public static Factory<LoginContract.LoginView> create(LoginModule module) {
        return new LoginModuleDelegateFactory(module);
    }

    public LoginContract.LoginView provide() {
        // checkNotNull throws NullPointerException with this message when LoginModule was built
        // with a null view.
        return Preconditions.checkNotNull(
                module.getDelegate(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Object get() {
        return provide();
    }
}
