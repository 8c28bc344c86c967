/*
 * Keeps the home view given at construction, and bindModel returns the given HomeDataModel
 * unchanged as the home contract model.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.HomeDataModel;

public class HomeModule {
    private HomeContract.HomeView delegate;

    public HomeModule(HomeContract.HomeView view) {
        delegate = view;
    }

    HomeContract.HomeView getDelegate() {
        return delegate;
    }

    HomeContract.HomeModel bindModel(HomeDataModel model) {
        return model;
    }
}
