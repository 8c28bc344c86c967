package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.AccountContract;
import com.dalsalor.guardian.mvp.contract.MyDownloadContract;
import com.dalsalor.guardian.mvp.model.EmptyModel;

/**
 * Holds the my-downloads view and binds EmptyModel as the account contract model. The my-downloads
 * screen is served by AccountPresenter, so the view is handed on as an AccountView.
 */
public class DownloadModule {
    /**
     * Stored as MyDownloadView but read out as AccountView, so MyDownloadView must stay assignable
     * to AccountView or getDelegate stops compiling.
     */
    private MyDownloadContract.MyDownloadView delegate;

    /**
     * The view is stored as given, null included.
     */
    public DownloadModule(MyDownloadContract.MyDownloadView view) {
        delegate = view;
    }

    AccountContract.AccountView getDelegate() {
        return delegate;
    }

    /**
     * Passes the EmptyModel through unchanged as the contract type.
     */
    AccountContract.AccountModel bindModel(EmptyModel model) {
        return model;
    }
}
