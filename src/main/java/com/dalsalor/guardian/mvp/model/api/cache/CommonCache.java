package com.dalsalor.guardian.mvp.model.api.cache;

import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.Gank;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformAllGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;

import io.reactivex.n;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.concurrent.TimeUnit;

/**
 * Each method wraps its source oRepos: a cached reply is served while younger than its LifeCache,
 * otherwise the source is fetched. The home data entry lives two minutes.
 */
public interface CommonCache {

    /**
     * 首页更新时效：2 分钟
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    n<Reply<HomeDataResult>> getHomeData(n<HomeDataResult> oRepos, DynamicKey idLastCached, EvictProvider evictProvider);

    /**
     * The DynamicKey keeps a separate entry per key value; an EvictProvider set to evict drops the
     * entry and forces a fetch.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    n<Reply<UserServiceResult>> getUserService(n<UserServiceResult> oRepos, DynamicKey dynamicKey, EvictProvider evictProvider);

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    n<Reply<PlatformResult>> getPlatform(n<PlatformResult> oRepos, DynamicKey dynamicKey, EvictProvider evictProvider);

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    n<Reply<PlatformAllGameResult>> getAllGame(n<PlatformAllGameResult> oRepos, DynamicKey idLastCached, EvictProvider evictProvider);

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    n<Reply<PlatformGameResult>> getPlatformGame(n<PlatformGameResult> oRepos, DynamicKey idLastCached, EvictProvider evictProvider);

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    n<Reply<DownloadInfoResult>> getDownloadInfo(n<DownloadInfoResult> oRepos, DynamicKey idLastCached, EvictProvider evictProvider);

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    n<Reply<GameDetailResult>> getGameDetail(n<GameDetailResult> oRepos, DynamicKey idLastCached, EvictProvider evictProvider);

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    n<Reply<Gank>> getGanks(n<Gank> oRepos, DynamicKey idLastCached, EvictProvider evictProvider);

    /**
     * Version info is also cached for two minutes, so a newly published version can take that long
     * to appear.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    n<Reply<VersionResult>> getVersionInfo(n<VersionResult> oRepos, DynamicKey idLastCached, EvictProvider evictProvider);
}
