/*
 * The contract between a paged list and its loader: set a handler, optionally choose the default
 * footer, and report each finished page so the container knows whether to ask again.
 */
package com.brivivo.app.cheok.common.view.loadmore;

/**
 * 加载更多容器：包裹一个列表，在列表底部显示加载状态，并在需要时通知LoadMoreHandler
 */
public interface LoadMoreContainer {

    /**
     * 使用默认的底部提示（加载中、点击加载更多、没有更多了）
     */
    void useDefaultFooter();

    void setLoadMoreHandler(LoadMoreHandler handler);

    /**
     * 一页数据加载结束后调用
     *
     * @param emptyResult 列表是否为空
     * @param hasMore     是否还有下一页
     */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);
}
