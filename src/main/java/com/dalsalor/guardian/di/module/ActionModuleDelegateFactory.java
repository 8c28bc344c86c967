/*
 * Hands out the view stored in ActionModule on each get or provide call, and throws rather than
 * return null.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ActionContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActionModuleDelegateFactory implements Factory {
    private final ActionModule module;

    public ActionModuleDelegateFactory(ActionModule module) {
        // The assert runs only when assertions are enabled. Without them, a null module is not
        // caught here and fails later in provide with a NullPointerException.
        assert module != null;
        this.module = module;
    }

    public static Factory<ActionContract.ActionView> create(ActionModule module) {
        return new ActionModuleDelegateFactory(module);
    }

    public ActionContract.ActionView provide() {
        // checkNotNull throws NullPointerException with this message if ActionModule was built
        // with a null view. Otherwise it returns that same view.
        return Preconditions.checkNotNull(
                module.getDelegate(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Object get() {
        return provide();
    }
}
