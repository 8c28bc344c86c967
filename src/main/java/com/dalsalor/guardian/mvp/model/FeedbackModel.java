/*
 * Implements RegisterContract.Model and adds no request methods. It keeps the repository manager
 * through BaseModel and holds Gson and Application, setting both to null in onDestroy once the
 * base teardown has run.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.RegisterContract;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class FeedbackModel extends BaseModel implements RegisterContract.Model {
    private Gson gson;
    private Application application;

    public FeedbackModel(IRepositoryManager repositoryManager, Gson gson, Application application){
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
