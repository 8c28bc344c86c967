package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.AccountContract;
import com.dalsalor.guardian.mvp.contract.EmptyContract;
import com.dalsalor.guardian.mvp.contract.ProfileContract;
import com.dalsalor.guardian.mvp.contract.WelcomeContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Model with no requests of its own; it only holds the injected dependencies and releases them in
 * onDestroy. It is the model of the screens that load nothing: my downloads (AccountContract), the
 * launcher (ProfileContract) and the first-start pages (WelcomeContract).
 */
public class EmptyModel extends BaseModel implements EmptyContract.Model, AccountContract.AccountModel,
        ProfileContract.Model, WelcomeContract.WelcomeModel {

    private Gson gson;
    private Application application;

    @Inject
    public EmptyModel(IRepositoryManager repositoryManager
            , Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
