/*
 * Loads home screen data through a cache. A Retrofit request is built and handed to RxCache's
 * CommonCache provider as its loader, and the cache answers with either the stored reply or the
 * network result. The Reply wrapper is then unwrapped to a bare HomeDataResult. The gson and
 * application fields are held only until onDestroy clears them.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.HomeContract;
import com.dalsalor.guardian.mvp.model.api.cache.CommonCache;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

public class HomeDataModel extends BaseModel implements HomeContract.HomeModel {

    private Gson gson;
    private Application application;

    @Inject
    public HomeDataModel(IRepositoryManager repositoryManager
            , Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<HomeDataResult> fetchHomeData(String tag, String userId, String status, boolean next) {

        // The third argument is fixed to "1" for every call; tag, userId and status come from the
        // caller.
        Observable<HomeDataResult> fromNetwork = mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getHomeData(tag, userId, "1", status);
        // The key joins userId and status with "*", so userId "42" and status "2" use the entry
        // "42*2" whatever the tag is; next set to true evicts that entry first.
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                .getHomeData(fromNetwork, new DynamicKey(userId+"*"+status), new EvictDynamicKey(next))
                .flatMap(new Function<Reply<HomeDataResult>, ObservableSource<HomeDataResult>>() {
                    @Override
                    public ObservableSource<HomeDataResult> apply(Reply<HomeDataResult> listReply) throws Exception {
                        // Only the payload goes on; the Reply's note of whether the data came from
                        // cache or network is dropped.
                        return Observable.just(listReply.getData());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
