/*
 * Requests version information for a tag and platform directly from CommonService, without a
 * cache, and returns the VersionResult Observable. gson and application are held until onDestroy
 * nulls them.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.VersionContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

public class VersionModel extends BaseModel implements VersionContract.VersionModel {

    private Gson gson;
    private Application application;

    @Inject
    public VersionModel(IRepositoryManager repositoryManager
            , Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<VersionResult> fetchVersion(String tag, String platform, int version) {
        // The int version is sent as its decimal string, so 12 becomes "12" and -1 becomes "-1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getVersionInfo(tag, platform, version+"");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
