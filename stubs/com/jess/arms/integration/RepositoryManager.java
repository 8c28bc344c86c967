// Stand-in for MVPArms (com.jess.arms): Retrofit services and RxCache services, each made once per interface.
package com.jess.arms.integration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rx_cache2.RxCache;
import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Retrofit retrofit;
    private final RxCache rxCache = new RxCache();
    private final Map<Class<?>, Object> retrofitServices = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> cacheServices = new ConcurrentHashMap<>();

    /** The RxCache stand-in keeps its replies in memory, so no cache folder is needed. */
    public RepositoryManager(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public <T> T obtainRetrofitService(Class<T> service) {
        return service.cast(retrofitServices.computeIfAbsent(service, retrofit::create));
    }

    @Override
    public <T> T obtainCacheService(Class<T> cache) {
        return cache.cast(cacheServices.computeIfAbsent(cache, rxCache::using));
    }
}
