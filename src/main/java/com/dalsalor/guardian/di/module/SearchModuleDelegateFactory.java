/*
 * Serves SearchModule's stored SearchView through the Factory interface. Each get() or provide()
 * reads the view from the module at call time and throws NullPointerException when the module was
 * given a null view.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.SearchContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view stored in the search module.
 */
public final class SearchModuleDelegateFactory implements Factory {
    private final SearchModule module;

    public SearchModuleDelegateFactory(SearchModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    public static Factory<SearchContract.SearchView> create(SearchModule module) {
        return new SearchModuleDelegateFactory(module);
    }

    public SearchContract.SearchView provide() {
        return Preconditions.checkNotNull(
                module.getDelegate(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Object get() {
        return provide();
    }
}
