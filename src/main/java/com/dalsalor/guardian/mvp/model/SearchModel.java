/*
 * Runs a game search by name straight against CommonService with no cache layer, so each call
 * returns a new request Observable. The gson and application references are kept only until
 * onDestroy clears them.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.SearchContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class SearchModel extends BaseModel implements SearchContract.SearchModel {

    private Gson gson;
    private Application application;

    @Inject
    public SearchModel(IRepositoryManager repositoryManager
            , Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<SearchGameResult> searchGames(String accountId, String gameName) {
        // accountId and gameName are passed on unchanged; this layer makes no trimming or empty
        // check, so an empty name reaches the request as is.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getGameInfoByName(accountId, gameName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
