/*
 * Process-wide singleton that holds one cached thread pool and exposes it as a plain Executor.
 */
package com.brivivo.app.commonlib.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 全局线程池（缓存线程池），网络请求和上报共用
 */
public class ThreadPool {
    private static ThreadPool sThreadPool;
    /**
     * A cached pool creates threads on demand and reuses idle ones, so bursts of tasks run
     * concurrently with no queue bound.
     */
    private ExecutorService mExecutor = Executors.newCachedThreadPool();

    private ThreadPool() {
    }

    /**
     * synchronized guarantees that concurrent first calls create only one instance and one pool.
     */
    public static synchronized ThreadPool getInstance() {
        if (sThreadPool == null) {
            sThreadPool = new ThreadPool();
        }
        return sThreadPool;
    }

    public Executor getExecutor() {
        return mExecutor;
    }
}
