package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.ChargeContract;
import com.dalsalor.guardian.mvp.contract.ChargeDetailContract;
import com.dalsalor.guardian.mvp.contract.PlainContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Model with no requests of its own; it only holds the injected dependencies and releases them in
 * onDestroy. It is the model of the charge tab (ChargeContract) and the charge detail screen
 * (ChargeDetailContract), which request nothing.
 */
public class PlainModel extends BaseModel implements PlainContract.Model, ChargeContract.ChargeModel,
        ChargeDetailContract.ChargeDetailModel {

    private Gson gson;
    private Application application;

    @Inject
    public PlainModel(IRepositoryManager repositoryManager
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
