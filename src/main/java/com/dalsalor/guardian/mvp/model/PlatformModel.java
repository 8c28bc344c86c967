/*
 * Provides the platform list and pages of a platform's games, and both follow the same pattern. A
 * Retrofit request from CommonService becomes the loader for a CommonCache provider, along with a
 * dynamic key and an evict flag. The returned Reply is then flattened to its data. The two methods
 * use separate cache providers and keys, so evicting a games page leaves the cached platform list
 * untouched.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.PlatformContract;
import com.dalsalor.guardian.mvp.model.api.cache.CommonCache;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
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

public class PlatformModel extends BaseModel implements PlatformContract.PlatformModel {

    private Gson gson;
    private Application application;

    @Inject
    public PlatformModel(IRepositoryManager repositoryManager
            , Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<PlatformResult> fetchPlatformList(String tag) {

        // The request is only built here; the cache provider decides whether it is subscribed.
        Observable<PlatformResult> fromNetwork = mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getPlatform(tag);
        // Cached per tag; eviction is never requested, so a cached list is returned until it
        // expires.
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                .getPlatform(fromNetwork, new DynamicKey(tag), new EvictDynamicKey(false))
                .flatMap(new Function<Reply<PlatformResult>, ObservableSource<PlatformResult>>() {
                    @Override
                    public ObservableSource<PlatformResult> apply(Reply<PlatformResult> listReply) throws Exception {
                        // The Reply is unwrapped so callers see only PlatformResult, not where it
                        // was served from.
                        return Observable.just(listReply.getData());
                    }
                });
    }

    /**
     * Fetches one page of a platform's games; each platform and page has its own cache entry.
     */
    @Override
    public Observable<PlatformGameResult> fetchPlatformGames(String platformId, String page, String tag, boolean update) {

        // The tag goes into the request but not into the cache key below, so platformId "7" and
        // page "3" map to the entry "7*3" for every tag.
        Observable<PlatformGameResult> fromNetwork = mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getPlatformGame(platformId, page, tag);

        // cached per platform and page; update evicts the cached entry
        return mRepositoryManager.obtainCacheService(CommonCache.class)
                .getPlatformGame(fromNetwork, new DynamicKey(platformId+"*"+page), new EvictDynamicKey(update))
                .flatMap(new Function<Reply<PlatformGameResult>, ObservableSource<PlatformGameResult>>() {
                    @Override
                    public ObservableSource<PlatformGameResult> apply(Reply<PlatformGameResult> platformGameResultReply) throws Exception {
                        // This drops the Reply wrapper in the same way as the list call, leaving
                        // only the games page data.
                        return Observable.just(platformGameResultReply.getData());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The two references are cleared after the base cleanup, so a destroyed model no longer
        // holds the Gson or the Application.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
