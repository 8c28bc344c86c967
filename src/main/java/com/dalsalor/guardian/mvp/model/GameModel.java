package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.GameDetailContract;
import com.dalsalor.guardian.mvp.model.api.cache.CommonCache;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

/**
 * Game model. It loads game details and download info through the cache.
 */
public class GameModel extends BaseModel implements GameDetailContract.GameDetailModel {
    private Gson gson;
    private Application application;

    public GameModel(IRepositoryManager repositoryManager, Gson gson, Application application){
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<GameDetailResult> fetchGameDetail(String gid, String cid, boolean update) {
        // The network call is only built here. The cache decides whether to subscribe to it.
        Observable<GameDetailResult> network = mRepositoryManager.obtainRetrofitService(CommonService.class).getGameDetail(gid, cid);
        // The key is cid, the game's id (GameDetailPresenter sends the app's channel as gid). When
        // update is true the entry is evicted and fetched again.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getGameDetail(network, new DynamicKey(cid), new EvictDynamicKey(update))
                .flatMap((Reply<GameDetailResult> gameDetailResultReply) -> Observable.just(gameDetailResultReply.getData()));
    }

    @Override
    public Observable<DownloadInfoResult> fetchDownloadInfo(String gid, String cid, String system, boolean update) {
        // Same as the detail call, but system is also sent to the network.
        Observable<DownloadInfoResult> network = mRepositoryManager.obtainRetrofitService(CommonService.class).getDownloadInfo(gid, cid, system);
        // The key is cid and system. When update is true a new fetch is forced. The Reply wrapper
        // is removed.
        return mRepositoryManager.obtainCacheService(CommonCache.class).getDownloadInfo(network, new DynamicKey(cid+"*"+system), new EvictDynamicKey(update))
                .flatMap((Reply<DownloadInfoResult> downloadResultReply) -> Observable.just(downloadResultReply.getData()));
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
