package com.dalsalor.guardian.mvp.contract;

/**
 * Contract of the my-downloads screen (MyDownloadActivity). Its presenter is AccountPresenter, so the
 * view is an AccountContract.AccountView and the model is AccountContract.AccountModel.
 */
public interface MyDownloadContract {
    /**
     * Every MyDownloadView is an AccountView, so AccountPresenter can drive this screen.
     */
    interface MyDownloadView extends AccountContract.AccountView {
    }
}
