/*
 * Loads the UserServiceResult for a gid through RxCache. The Retrofit request is handed to
 * CommonCache as the data source, keyed by gid, and the Reply envelope from the cache is unwrapped
 * so callers see only the payload. Gson and Application are kept and cleared in onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.api.cache.CommonCache;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

public class UserModel extends BaseModel implements UserServiceContract.UserServiceModel {
    private Gson gson;
    private Application application;

    public UserModel(IRepositoryManager repositoryManager, Gson gson, Application application){
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<UserServiceResult> fetchUserService(String gid) {
        // Building this Observable sends nothing yet. The cache service subscribes to it only when
        // it has no usable entry. Because eviction is fixed at false below, this method never
        // forces a stored entry out, so callers cannot request a fresh fetch through it.
        Observable<UserServiceResult> network = mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(gid);
        // cached per gid
        return mRepositoryManager.obtainCacheService(CommonCache.class).getUserService(network, new DynamicKey(gid), new EvictDynamicKey(false))
                .flatMap((Reply<UserServiceResult> userServiceResultReply) -> Observable.just(userServiceResultReply.getData()));
    }

    // releases the held references when the model is destroyed
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
