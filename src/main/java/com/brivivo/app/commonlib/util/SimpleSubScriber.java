/*
 * Base Flowable subscriber whose callbacks do nothing, so subclasses override only the events they
 * need.
 */
package com.brivivo.app.commonlib.util;

import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscription;

/**
 * 简化的订阅者：订阅时请求全部数据，onNext/onError/onComplete默认空实现，按需覆写。
 * <p>
 * 同一个实例可以先后订阅多个请求（如登录页的几个请求共用一个），每次订阅都独立请求数据，
 * 不会取消之前的订阅。
 */
public class SimpleSubScriber<T> implements FlowableSubscriber<T> {

    @Override
    public void onSubscribe(Subscription s) {
        // Long.MAX_VALUE signals unbounded demand under Reactive Streams; the Subscription is not
        // kept, so it cannot be cancelled from here.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
    }

    /**
     * Errors are dropped unless a subclass overrides this.
     */
    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onComplete() {
    }
}
