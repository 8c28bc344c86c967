/*
 * Declares RxCache providers. Each method takes the Observable that fetches fresh data and returns
 * its result wrapped in a Reply. RxCache builds the implementation from these signatures and the
 * LifeCache annotations. Every method shown keeps an entry for two minutes. The DynamicKey splits
 * entries by key, and the EvictProvider lets a caller drop the stored entry before the fetch.
 */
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

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.concurrent.TimeUnit;

public interface CommonCache {

    /**
     * 首页更新时效：2 分钟
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<HomeDataResult>> getHomeData(Observable<HomeDataResult> oRepos, DynamicKey idLastCached, EvictProvider evictProvider);

    /**
     * Entries are stored per DynamicKey value, so different keys are cached and expire on their
     * own.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<UserServiceResult>> getUserService(Observable<UserServiceResult> oRepos, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * Inside the two-minute window, RxCache answers from the stored entry instead of subscribing
     * to oRepos.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<PlatformResult>> getPlatform(Observable<PlatformResult> oRepos, DynamicKey dynamicKey, EvictProvider evictProvider);

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<PlatformAllGameResult>> getAllGame(Observable<PlatformAllGameResult> oRepos, DynamicKey idLastCached, EvictProvider evictProvider);

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<PlatformGameResult>> getPlatformGame(Observable<PlatformGameResult> oRepos, DynamicKey idLastCached, EvictProvider evictProvider);

    /**
     * Passing an EvictProvider built with true discards the cached entry, so oRepos is fetched
     * again even within two minutes.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<DownloadInfoResult>> getDownloadInfo(Observable<DownloadInfoResult> oRepos, DynamicKey idLastCached, EvictProvider evictProvider);

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<GameDetailResult>> getGameDetail(Observable<GameDetailResult> oRepos, DynamicKey idLastCached, EvictProvider evictProvider);

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<Gank>> getGanks(Observable<Gank> oRepos, DynamicKey idLastCached, EvictProvider evictProvider);

    /**
     * The Reply wraps the data together with where it came from, so callers can tell a cached
     * answer from a fresh one.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<VersionResult>> getVersionInfo(Observable<VersionResult> oRepos, DynamicKey idLastCached, EvictProvider evictProvider);
}
