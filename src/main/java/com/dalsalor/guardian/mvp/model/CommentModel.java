package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GameCommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Comment model. It posts a game comment straight to the service, with no cache.
 */
public class CommentModel extends BaseModel implements GameCommentContract.GameCommentModel {
    private Gson gson;
    private Application application;

    public CommentModel(IRepositoryManager repositoryManager, Gson gson, Application application){
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResult> publishComment(String preventAddicted, String mobileSys, String gameName, String order_id, String gameContent, String rating, String imglist, String token, String configId) {
        // All arguments are passed in the order the service method declares them. Every value,
        // including rating and configId, is a string.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).commitComment(preventAddicted, mobileSys, gameName, order_id, gameContent, rating, imglist, token, configId);
    }

    // releases the held references when the model is destroyed
    @Override
    public void onDestroy() {
        // The base class is cleared first, then the fields of this class.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
