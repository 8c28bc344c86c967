/*
 * Sends a login request with a phone number and password directly through CommonService, without
 * caching. It returns the LoginResult Observable for the caller to subscribe to. gson and
 * application are held only until onDestroy nulls them.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class UserLoginModel extends BaseModel implements LoginContract.LoginModel {

    private Gson gson;
    private Application application;

    @Inject
    public UserLoginModel(IRepositoryManager repositoryManager
            , Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<LoginResult> login(String phone, String pwd) {
        // Both values go to the request exactly as given; nothing is checked at this layer.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .userLogin(phone, pwd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
