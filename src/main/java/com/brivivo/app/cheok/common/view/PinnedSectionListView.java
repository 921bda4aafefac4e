/*
 * Draws a copy of the current section header over the top of the list. It installs its own scroll
 * listener and forwards each event to the caller's listener. After every scroll, layout and
 * adapter change, updatePinnedSection finds the nearest header at or above the first visible row,
 * builds a detached view for it with createPinnedView, and computes how far the next header pushes
 * it up. dispatchDraw then paints it after the rows.
 */
package com.brivivo.app.cheok.common.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组标题吸顶的ListView：适配器实现PinnedSectionListAdapter，标记哪种item类型是分组标题；
 * 滚动时把当前分组的标题固定画在列表顶部，下一个标题到达时把它推上去。
 * 自己设置的OnScrollListener照常收到回调。
 */
public class PinnedSectionListView extends ListView {

    public interface PinnedSectionListAdapter extends ListAdapter {
        /**
         * @return 该类型的item是否为需要吸顶的分组标题
         */
        boolean isItemViewTypePinned(int viewType);
    }

    /**
     * The caller's listener. setOnScrollListener is overridden to store it here, so the internal
     * listener stays installed.
     */
    private OnScrollListener mDelegateScrollListener;
    private View mPinnedView;
    /**
     * Adapter position of mPinnedView, or -1. It is compared on each update so the view is not
     * rebuilt while the same section stays pinned.
     */
    private int mPinnedPosition = -1;
    /**
     * View type of mPinnedView, so the old view is reused as convertView only for a header of the
     * same type.
     */
    private int mPinnedViewType = -1;
    /**
     * Zero, or negative while the next header is pushing the pinned one up.
     */
    private int mTranslateY;
    private boolean mShadowVisible = true;
    private final GradientDrawable mShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{0x33000000, 0x00000000});
    /**
     * 4dp converted to pixels.
     */
    private final int mShadowHeight;

    private final OnScrollListener mOnScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (mDelegateScrollListener != null) {
                mDelegateScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (mDelegateScrollListener != null) {
                mDelegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            // Runs after the delegate on every scroll, so the header follows each frame.
            updatePinnedSection();
        }
    };

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Any data change can move headers, so the cached view and position are dropped and
            // the requested layout rebuilds them.
            recreatePinnedSection();
        }

        @Override
        public void onInvalidated() {
            recreatePinnedSection();
        }
    };

    public PinnedSectionListView(Context context) {
        this(context, null);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls super directly to bypass the override, which would only store the listener.
        super.setOnScrollListener(mOnScrollListener);
        mShadowHeight = (int) (4 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        mDelegateScrollListener = listener;
    }

    /**
     * 吸顶标题下方是否显示阴影
     */
    public void setShadowVisible(boolean visible) {
        mShadowVisible = visible;
        invalidate();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        ListAdapter old = getAdapter();
        if (old != null) {
            // Unregistering from the old adapter stops changes to a list that is no longer shown
            // from triggering rebuilds.
            old.unregisterDataSetObserver(mDataSetObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            // 注册在外层适配器上（有表头时为HeaderViewListAdapter，它转发内层的变化）
            getAdapter().registerDataSetObserver(mDataSetObserver);
        }
        recreatePinnedSection();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // A size change may change the header width. Resetting the position forces a rebuild
            // while keeping mPinnedViewType, so the old view can still be reused.
            mPinnedPosition = -1;
        }
        updatePinnedSection();
    }

    private void recreatePinnedSection() {
        mPinnedView = null;
        mPinnedPosition = -1;
        mPinnedViewType = -1;
        requestLayout();
    }

    /**
     * Positions use the outer adapter's numbering, header rows included, because the view type is
     * taken from getAdapter().
     */
    private boolean isPinned(int position) {
        ListAdapter adapter = getAdapter();
        PinnedSectionListAdapter pinnedAdapter = getPinnedAdapter();
        if (pinnedAdapter == null || position < 0 || position >= adapter.getCount()) {
            return false;
        }
        int type = adapter.getItemViewType(position);
        // 表头、表尾的类型为负数
        return type >= 0 && pinnedAdapter.isItemViewTypePinned(type);
    }

    private PinnedSectionListAdapter getPinnedAdapter() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
    }

    private void updatePinnedSection() {
        int first = getFirstVisiblePosition();
        if (getChildCount() == 0 || getPinnedAdapter() == null) {
            mPinnedView = null;
            return;
        }
        int section = -1;
        // Walks up from the first visible row, so the cost grows with the distance to the previous
        // header.
        for (int i = first; i >= 0; i--) {
            if (isPinned(i)) {
                section = i;
                break;
            }
        }
        // 首个可见项本身就是完整显示的标题，或上方没有标题时不需要吸顶
        if (section < 0 || (section == first && getChildAt(0).getTop() >= getListPaddingTop())) {
            mPinnedView = null;
            mPinnedPosition = -1;
            invalidate();
            return;
        }
        // Rebuilds only when the section changes or after a reset.
        if (section != mPinnedPosition || mPinnedView == null) {
            createPinnedView(section);
        }
        // 下一个标题顶上来时，把吸顶标题往上推
        mTranslateY = 0;
        // The height is valid because createPinnedView has already measured and laid out the view.
        int pinnedHeight = mPinnedView.getHeight();
        for (int i = 1; i < getChildCount(); i++) {
            // Only the first header below the top row matters. With a 60px pinned header and the
            // next header 40px below the list top, mTranslateY becomes -20, so the pinned header's
            // bottom meets the next header's top.
            if (isPinned(first + i)) {
                int nextTop = getChildAt(i).getTop() - getListPaddingTop();
                if (nextTop < pinnedHeight) {
                    mTranslateY = nextTop - pinnedHeight;
                }
                break;
            }
        }
        invalidate();
    }

    private void createPinnedView(int position) {
        ListAdapter adapter = getAdapter();
        int type = adapter.getItemViewType(position);
        View convertView = type == mPinnedViewType ? mPinnedView : null;
        View view = adapter.getView(position, convertView, this);
        // The pinned view takes the list's content width; its height is the fixed layout height if
        // one is set, otherwise its own wrapped height.
        int width = getWidth() - getListPaddingLeft() - getListPaddingRight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        // Laid out at the origin; dispatchDraw translates the canvas to put it in place.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        mPinnedView = view;
        mPinnedPosition = position;
        mPinnedViewType = type;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mPinnedView == null) {
            return;
        }
        int saveCount = canvas.save();
        // Drawn at the list's top padding and shifted up by mTranslateY. save and restore keep the
        // translation from affecting later drawing.
        canvas.translate(getListPaddingLeft(), getListPaddingTop() + mTranslateY);
        mPinnedView.draw(canvas);
        if (mShadowVisible) {
            // The shadow strip sits directly under the header and moves with it.
            mShadow.setBounds(0, mPinnedView.getHeight(), mPinnedView.getWidth(), mPinnedView.getHeight() + mShadowHeight);
            mShadow.draw(canvas);
        }
        canvas.restoreToCount(saveCount);
    }
}
