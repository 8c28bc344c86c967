/*
 * Keeps the game comment view given at construction for the delegate factory, and bindModel
 * returns the given CommentModel as the game comment contract model without changing it.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.GameCommentContract;
import com.dalsalor.guardian.mvp.model.CommentModel;

public class GameCommentModule {
    /**
     * Set once in the constructor and never checked for null here; the null check happens in the
     * delegate factory.
     */
    private GameCommentContract.GameCommentView delegate;

    public GameCommentModule(GameCommentContract.GameCommentView delegate) {
        this.delegate = delegate;
    }

    GameCommentContract.GameCommentView getDelegate() {
        return delegate;
    }

    GameCommentContract.GameCommentModel bindModel(CommentModel model) {
        return model;
    }
}
