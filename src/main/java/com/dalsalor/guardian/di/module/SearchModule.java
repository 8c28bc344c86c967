package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.SearchContract;

/**
 * Holds the search view and binds SearchModel as the search contract model.
 */
public class SearchModule {
    private SearchContract.SearchView delegate;

    /**
     * The view is stored as given, null included.
     */
    public SearchModule(SearchContract.SearchView view) {
        delegate = view;
    }

    SearchContract.SearchView getDelegate() {
        return delegate;
    }

    /**
     * Passes the SearchModel through unchanged as the contract type.
     */
    SearchContract.SearchModel bindModel(com.dalsalor.guardian.mvp.model.SearchModel model) {
        // The parameter is fully qualified so it is not confused with the contract's nested
        // SearchModel of the same simple name.
        return model;
    }
}
