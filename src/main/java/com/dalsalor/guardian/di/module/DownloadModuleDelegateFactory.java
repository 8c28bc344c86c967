/*
 * Reads the my-downloads view stored in DownloadModule, which getDelegate hands out typed as
 * AccountView, and offers it through Factory to account-contract consumers. Each call reads the
 * module again and rejects a null view.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.AccountContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in the account module.
 */
public final class DownloadModuleDelegateFactory implements Factory {
    private final DownloadModule module;

    public DownloadModuleDelegateFactory(DownloadModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<AccountContract.AccountView> create(DownloadModule module) {
        return new DownloadModuleDelegateFactory(module);
    }

    public AccountContract.AccountView provide() {
        // With a DownloadModule built from a null view, every call throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(
                module.getDelegate(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Object get() {
        return provide();
    }
}
