/*
 * Keeps the game detail view from the constructor for the delegate factory, and bindModel returns
 * the given GameModel unchanged as the game detail contract model.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameDetailContract;
import com.dalsalor.guardian.mvp.model.GameModel;

public class GameDetailModule {
    private GameDetailContract.GameDetailView delegate;

    public GameDetailModule(GameDetailContract.GameDetailView view) {
        delegate = view;
    }

    GameDetailContract.GameDetailView getDelegate() {
        return delegate;
    }

    GameDetailContract.GameDetailModel bindModel(GameModel model) {
        return model;
    }
}
