/*
 * Receives the container, so the loader can call loadMoreFinish on it when the page arrives.
 */
package com.brivivo.app.cheok.common.view.loadmore;

/**
 * 加载更多回调：列表滑到底部（或点击底部提示）且还有更多数据时调用
 */
public interface LoadMoreHandler {

    void onLoadMore(LoadMoreContainer loadMoreContainer);
}
