/*
 * Each method builds a fresh Retrofit request from CommonService and returns it without a cache,
 * so repeated subscriptions send repeated requests. Both methods answer with a BaseResult. The
 * injected gson and application are dropped in onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.RegisterContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * Model backing the register contract; its methods call verify-code and register
 * endpoints.
 */
public class UserRegisterModel extends BaseModel implements RegisterContract.RegisterModel {

    private Gson gson;
    private Application application;

    @Inject
    public UserRegisterModel(IRepositoryManager repositoryManager
            , Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResult> sendVerifyCode(String currentAccount) {
        // The second argument is fixed to "1" for every verify code request; only the account
        // varies.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getVerifyCode(currentAccount, "1");
    }

    @Override
    public Observable<BaseResult> register(String account, String channel, String pass, String verifyCode) {
        // The four values are forwarded in the order received, with no checks here; supplying a
        // matching verify code is left to the caller.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .register(account, channel, pass, verifyCode);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
