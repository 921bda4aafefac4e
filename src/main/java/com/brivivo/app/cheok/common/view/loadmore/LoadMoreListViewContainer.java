/*
 * Gates page requests with two flags. mHasMore is set only by loadMoreFinish. mIsLoading is set in
 * tryToLoadMore and cleared in loadMoreFinish. Both the scroll-stop check and the footer tap go
 * through tryToLoadMore, so only one request is outstanding at a time and nothing is requested
 * before the first page is reported.
 */
package com.brivivo.app.cheok.common.view.loadmore;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivo.app.commonlib.util.DensityUtils;

/**
 * 包裹ListView的加载更多容器。布局中把ListView放在本容器里；
 * 列表滑到底部停下、或点击底部提示时，若还有更多数据且不在加载中，就回调LoadMoreHandler。
 * 每页数据返回后由调用方通过loadMoreFinish告知是否为空、是否还有下一页。
 */
public class LoadMoreListViewContainer extends LinearLayout implements LoadMoreContainer {

    private ListView mListView;
    private TextView mFooterText;
    private LoadMoreHandler mLoadMoreHandler;
    // 第一页返回之前没有“下一页”，不触发加载
    private boolean mHasMore = false;
    /**
     * True from a request until loadMoreFinish. Until the handler reports back, no further page is
     * requested.
     */
    private boolean mIsLoading = false;
    /**
     * Updated on every scroll and read when scrolling stops.
     */
    private boolean mReachEnd = false;

    public LoadMoreListViewContainer(Context context) {
        super(context);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first ListView child is used. The inflated layout must contain one, because the
        // listener is set on it straight away.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ListView) {
                mListView = (ListView) getChildAt(i);
                break;
            }
        }
        // Replaces any scroll listener set earlier on that ListView.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 滑动停止时已到底部，加载下一页
                if (scrollState == SCROLL_STATE_IDLE && mReachEnd) {
                    tryToLoadMore();
                }
            }

            // Counts include the footer row. With 20 rows plus the footer, total is 21, so first
            // 12 + visible 8 = 20 already counts as the end.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 最后一行（底部提示）或其上一行可见即视为到底
                mReachEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
            }
        });
    }

    @Override
    public void useDefaultFooter() {
        // A second call adds no second footer. It must run after inflation, because it adds the
        // footer to mListView.
        if (mFooterText != null) {
            return;
        }
        // 外层容器高度随提示文字，文字隐藏时底部不占空间
        FrameLayout footer = new FrameLayout(getContext());
        // The outer frame wraps the text, so the footer takes no space while the text is GONE.
        footer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooterText = new TextView(getContext());
        mFooterText.setGravity(Gravity.CENTER);
        mFooterText.setTextSize(14);
        mFooterText.setTextColor(Color.parseColor("#999999"));
        footer.addView(mFooterText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(getContext(), 48)));
        mFooterText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tryToLoadMore();
            }
        });
        mFooterText.setVisibility(GONE);
        // Passing false makes the footer row not selectable, so only the text's own click listener
        // reacts. On older platform versions, footer views must be added before the adapter is
        // set.
        mListView.addFooterView(footer, null, false);
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        mLoadMoreHandler = handler;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        // Cleared whether or not a footer exists, so the next trigger is accepted when hasMore is
        // true.
        mIsLoading = false;
        mHasMore = hasMore;
        if (mFooterText == null) {
            return;
        }
        if (emptyResult) {
            // 空列表由页面自己的空视图提示
            mFooterText.setVisibility(GONE);
        } else if (hasMore) {
            // For a non-empty page the footer says whether another page can be loaded by tapping.
            showFooter("点击加载更多");
        } else {
            showFooter("没有更多了");
        }
    }

    private void tryToLoadMore() {
        // Ignores the trigger while a page is pending, after the last page, or when no handler is
        // set.
        if (mIsLoading || !mHasMore || mLoadMoreHandler == null) {
            return;
        }
        mIsLoading = true;
        if (mFooterText != null) {
            // The status is shown before the callback, so a handler that answers at once through
            // loadMoreFinish overwrites it with the final state.
            showFooter("加载中...");
        }
        mLoadMoreHandler.onLoadMore(this);
    }

    private void showFooter(String text) {
        mFooterText.setText(text);
        mFooterText.setVisibility(VISIBLE);
    }
}
