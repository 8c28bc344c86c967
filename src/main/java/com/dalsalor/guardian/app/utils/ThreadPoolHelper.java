package com.dalsalor.guardian.app.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 设置：线程池类型、核心线程池数目、周期性任务
 */
public final class ThreadPoolHelper {

    private ExecutorService pool;
    private ScheduledExecutorService scheduledPool;

    /**
     * Never used; any reflective call of it throws.
     */
    private ThreadPoolHelper(){
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * @param threadPoolType 线程池类型（构造类型：固定大小，可变大小，单类型）
     * @param corePoolSize 线程池大小
     */
    public ThreadPoolHelper(int threadPoolType,int corePoolSize) {
        // The scheduled pool is always created, whatever the type.
        scheduledPool = Executors.newScheduledThreadPool(corePoolSize);

        // Any type other than 0, 1 or 2 leaves pool null, and shutdown then throws a
        // NullPointerException.
        switch (threadPoolType) {
            case 0:
                pool=Executors.newFixedThreadPool(corePoolSize);// 定长线程池
                break;
            case 1:
                pool= Executors.newCachedThreadPool();// 可变线程池
                break;
            case 2:
                pool=Executors.newSingleThreadExecutor();// 单线程池
                break;
        }
    }

    /**
     * @return  returns a ScheduledFuture representing pending completion of task.
     * @param runnable
     * @param initialDelay
     * @param period
     * @param unit
     * 介绍下前面的方法执行规则：1 initialDelay=1, period=3, 这代表：任务的第一次执行是当前时刻的1秒之后，之后每隔3秒执行一次。
     */
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay,
                                                 long period, TimeUnit unit) {
        // Runs on the scheduled pool until the returned future is cancelled or shutdown is called.
        return scheduledPool.scheduleAtFixedRate(runnable, initialDelay, period, unit);
    }

    public void  shutdown(){
        // Both pools are shut down; periodic tasks do not run again.
        pool.shutdown();
        scheduledPool.shutdown();
    }


}
