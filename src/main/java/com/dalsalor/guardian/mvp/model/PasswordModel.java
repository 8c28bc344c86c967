/*
 * Sends the two password-reset requests straight to the Retrofit CommonService, with no caching.
 * One asks for a verification code for a phone number; the other submits the phone, the new
 * password and the code. Both hand back the service's BaseResult Observable unchanged.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ActionContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class PasswordModel extends BaseModel implements ActionContract.ActionModel {
    private Gson gson;
    private Application application;

    public PasswordModel(IRepositoryManager repositoryManager, Gson gson, Application application){
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResult> requestVerificationCode(String phone) {
        // Only the phone varies between calls; the second argument is always the fixed string "2".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVerifyCode(phone,"2");
    }

    @Override
    public Observable<BaseResult> resetPassword(String phone, String pwd, String code) {
        // The service takes the code before the password, so the two are passed in the opposite
        // order to this method's parameters.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).resetPassword(phone,code,pwd);
    }

    // releases the held references when the model is destroyed
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
