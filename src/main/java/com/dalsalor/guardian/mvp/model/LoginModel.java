/*
 * Implements LoginContract.Model without adding any methods. It carries only the repository
 * manager held by BaseModel plus Gson and Application references, which onDestroy nulls out after
 * the base class has cleaned up.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class LoginModel extends BaseModel implements LoginContract.Model {
    private Gson gson;
    private Application application;

    public LoginModel(IRepositoryManager repositoryManager, Gson gson, Application application){
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    // releases the held references when the model is destroyed
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
