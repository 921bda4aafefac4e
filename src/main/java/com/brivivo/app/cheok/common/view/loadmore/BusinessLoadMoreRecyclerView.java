/*
 * Extends RecyclerView with an automatic load-more footer and an optional filter header by
 * wrapping whatever adapter it is given in AutoLoadAdapter. A scroll listener installed by every
 * constructor watches downward scrolls. When the last visible position reaches the final wrapper
 * row, it marks a load as pending and calls the LoadMoreListener, and the caller ends that cycle
 * with notifyMoreFinish. The header shows filter labels, a reset button, popular-series labels, an
 * activity image and a no-result panel, driven by state fields that the setters below change
 * before forcing a full rebind. setAdapter must run with a non-null adapter before any header or
 * label setter, because those call straight into the wrapper.
 */
package com.brivivo.app.cheok.common.view.loadmore;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.util.ActivityManager;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.view.FlowLayout;
import com.brivivo.app.cheok.model.BBCStatusModel;
import com.brivivo.app.cheok.model.ScreenLabelModel;
import com.brivivo.app.cheok.model.filter.RecommendLabelModel;
import com.brivivo.app.commonlib.util.AppManager;
import com.brivivo.app.commonlib.util.DensityUtils;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.timepick.lib.DensityUtil;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;

import java.util.List;

public class BusinessLoadMoreRecyclerView extends RecyclerView {
    /**
     * View-type codes returned by AutoLoadAdapter.getItemViewType. Header and footer are handled
     * by the wrapper, while the four content codes (NORMAL, LIST, STAGGER, GRID) are passed to the
     * wrapped adapter's onCreateViewHolder in place of its own types.
     */
    public static final int TYPE_NORMAL = 0;

    public static final int TYPE_HEADER = 1;

    public static final int TYPE_FOOTER = 2;

    public static final int TYPE_LIST = 3;

    public static final int TYPE_STAGGER = 4;

    public static final int TYPE_GRID = 5;


    // used to indicate whether loadMore is enabled, disable by default
    private boolean mIsFooterEnable = false;

    /**
     * Wrapper built in setAdapter; it stays null until a non-null adapter is set, so the header,
     * label and notify methods below fail before then.
     */
    private AutoLoadAdapter mAutoLoadAdapter;

    private LoadMoreListener mListener;

    // used to indicate whether is loading more
    private boolean mIsLoadingMore;

    /**
     * Position recorded when a load starts (the last visible row, normally the footer) and
     * reported as removed by notifyMoreFinish; setFootPosition can overwrite it.
     */
    private int mLoadMorePosition;

    private HeaderViewListener headerListener;

    private OnPopularItemClick mOnPopularItemClick;

    private OnCarIntentClick mOnCarIntentClick;

    //判断是否显示标签
    private boolean isShowHeaderView = false;

    /**
     * Filter labels rendered as chips in the header; their indexes are what LabelListener
     * receives.
     */
    private List<ScreenLabelModel> screenLabelModels;

    //热门车系标签

    private List<RecommendLabelModel> mRecommendLabelModels;

    /**
     * Each constructor calls init, so the load-more scroll listener is present however the view is
     * created.
     */
    public BusinessLoadMoreRecyclerView(Context context) {
        super(context);
        init();
    }

    public BusinessLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BusinessLoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * handle load more
     */
    private void init() {
        // Both callbacks read the current layout manager on every event, so they follow later
        // switchLayoutManager changes.
        super.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // After each scroll-state change a staggered layout gets gap handling set to 0
                // (GAP_HANDLING_NONE) and its span assignments invalidated, so the next layout
                // recomputes which column each item goes in.
                super.onScrollStateChanged(recyclerView, newState);

                //解决RecyclerView StaggeredGridLayout item之间产生空白问题
                if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    ((StaggeredGridLayoutManager) getLayoutManager()).setGapStrategy(0);
                    ((StaggeredGridLayoutManager) getLayoutManager()).invalidateSpanAssignments();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Acts only on downward scrolls (dy > 0), and only when a listener exists,
                // load-more is on and no load is pending. mIsLoadingMore stays true until
                // notifyMoreFinish or setLoadingMore(false), which keeps it to one load per cycle.
                if (mListener != null && mIsFooterEnable && !mIsLoadingMore && dy > 0) {
                    int lastPosition = getLastVisiblePosition();
                    // Fires when the last visible row is the wrapper's final row. Example: 20
                    // inner items with header and footer give a count of 22, so the call happens
                    // once position 21, the footer, is on screen.
                    if (lastPosition + 1 == mAutoLoadAdapter.getItemCount()) {
                        // The flag is set before the listener runs so further scroll events during
                        // the load do not call it again.
                        setLoadingMore(true);
                        mLoadMorePosition = lastPosition;
                        mListener.onLoadMore();
                    }
                }
            }
        });

    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        mListener = listener;
    }

    /**
     * Lets callers set or clear the pending-load flag directly, outside the notifyMoreFinish path.
     */
    public void setLoadingMore(boolean loadingMore) {
        this.mIsLoadingMore = loadingMore;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A null adapter keeps the previous wrapper, so that one (or null if none was ever built)
        // is what gets swapped in.
        if (adapter != null) {
            mAutoLoadAdapter = new AutoLoadAdapter(adapter);
        }
        // swapAdapter with true removes and recycles the current views, so no holder built for an
        // older wrapper is reused.
        super.swapAdapter(mAutoLoadAdapter, true);
    }

    public void switchLayoutManager(LayoutManager layout) {
        // The first visible position is read from the old layout manager before the swap and then
        // scrolled to in the new one, keeping about the same rows in view.
        int firstPosition = getFirstVisiblePosition();
        this.setLayoutManager(layout);
        this.getLayoutManager().scrollToPosition(firstPosition);
    }

    /**
     * Returns 0 when no layout manager of a known kind is set; for a staggered grid it takes the
     * smallest first-visible position across the spans.
     */
    private int getFirstVisiblePosition() {
        int position = 0;
        if (this.getLayoutManager() instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) this.getLayoutManager()).findFirstVisibleItemPosition();
        } else if (this.getLayoutManager() instanceof GridLayoutManager) {
            position = ((GridLayoutManager) this.getLayoutManager()).findFirstVisibleItemPosition();
        } else if (this.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) this.getLayoutManager();
            int[] lastPositions = new int[manager.getSpanCount()];
            manager.findFirstVisibleItemPositions(lastPositions);
            position = getMinPositions(lastPositions);
        }
        return position;
    }

    /**
     * Smallest entry, e.g. {4, 2, 5} gives 2; an empty array leaves Integer.MAX_VALUE.
     */
    private int getMinPositions(int[] positions) {
        int minNum = Integer.MAX_VALUE;
        for (int num : positions) {
            minNum = Math.min(minNum, num);
        }
        return minNum;
    }

    /**
     * For a staggered grid the largest last-visible position across spans is used. Any other
     * manager falls back to its item count minus one, which matches the wrapper's final row
     * whenever that count equals the wrapper's.
     */
    private int getLastVisiblePosition() {
        int position;
        if (getLayoutManager() instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        } else if (getLayoutManager() instanceof GridLayoutManager) {
            position = ((GridLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) getLayoutManager();
            int[] lastPositions = new int[layoutManager.getSpanCount()];
            layoutManager.findLastVisibleItemPositions(lastPositions);
            position = getMaxPosition(lastPositions);
        } else {
            position = getLayoutManager().getItemCount() - 1;
        }
        return position;
    }

    /**
     * Largest entry, e.g. {7, 9, 8} gives 9; an empty array leaves Integer.MIN_VALUE.
     */
    private int getMaxPosition(int[] positions) {
        int maxPosition = Integer.MIN_VALUE;
        for (int position : positions) {
            maxPosition = Math.max(maxPosition, position);
        }
        return maxPosition;
    }

    /**
     * Only records the layout id. getItemViewType treats row 0 as the header only when
     * setHeaderEnable(true) has also been called and this id is positive.
     */
    public void addHeaderView(int layout) {
        mAutoLoadAdapter.addHeaderView(layout);
    }

    public void setHeaderEnable(boolean headerEnable) {
        mAutoLoadAdapter.setHeaderEnable(headerEnable);
    }

    /**
     * Controls both the footer row in the count and whether scrolling can start a load; it takes
     * effect on the next rebind or scroll.
     */
    public void setAutoLoadMoreEnable(boolean loadMoreEnable) {
        mIsFooterEnable = loadMoreEnable;
    }

    /**
     * notify the finish of the LoadMore and set whether auto load more stays enabled
     */
    public void notifyMoreFinish(boolean enable) {
        // Updates the enable flag, reports the row at mLoadMorePosition as removed, then clears
        // the pending flag so the next downward scroll to the end can fire again; passing false
        // also drops the footer from getItemCount.
        setAutoLoadMoreEnable(enable);
        getAdapter().notifyItemRemoved(mLoadMorePosition);
        mIsLoadingMore = false;
    }

    /**
     * Overrides the position notifyMoreFinish reports; a load started by scrolling replaces it
     * again.
     */
    public void setFootPosition(int pos) {
        mLoadMorePosition = pos;
    }

    public void setHeaderListener(HeaderViewListener listener) {
        this.headerListener = listener;
    }

    public void setOnPopularItemClick(OnPopularItemClick listener) {
        this.mOnPopularItemClick = listener;
    }

    public void setOnCarIntentClick(OnCarIntentClick listener) {
        this.mOnCarIntentClick = listener;
    }

    private boolean handleNoData = false;

    /**
     * When true the header stretches to fill the list and shows the no-data layout, unless the
     * pattern is 2. Every flag setter here triggers a full rebind of the wrapper.
     */
    public void handleNoData(boolean isNoData) {
        handleNoData = isNoData;
        mAutoLoadAdapter.notifyDataSetChanged();
    }

    public void setShowHeader(boolean isShow) {
        // Set directly here, but setLabelData also recomputes this flag from its list, so the last
        // of the two calls wins.
        isShowHeaderView = isShow;
        mAutoLoadAdapter.notifyDataSetChanged();
    }

    public void setLabelData(List<ScreenLabelModel> screenLabels) {
        screenLabelModels = screenLabels;
        // A null or empty list hides the reset button and label area; any labels show them.
        if (screenLabels != null && screenLabels.size() > 0) {
            isShowHeaderView = true;
        } else {
            isShowHeaderView = false;
        }
        mAutoLoadAdapter.notifyDataSetChanged();
    }

    /*设置热门车系标签*/
    public void setPopularCarLabels(List<RecommendLabelModel> recommendLabelModels) {
        // A non-null list, even an empty one, shows the popular-series section and hides the
        // leave-intention panel at the next header bind; null hides the section.
        this.mRecommendLabelModels = recommendLabelModels;
        mAutoLoadAdapter.notifyDataSetChanged();
    }


    private int pattern;

    /*筛选出现无结果，差异化模式处理*/
    public void setDifferentPattern(int pattern) {
        // Only the value 2 is tested in the header bind: it shows the leave-intention panel and
        // keeps the no-data layout hidden.
        this.pattern = pattern;
        mAutoLoadAdapter.notifyDataSetChanged();
    }


    private int intention;

    /*买车意向分为2种 （0 订阅 1买车意向）*/
    public void setBuyIntentionCity(int city) {
        // The city argument is stored as the intention mode read by the header bind. 0 and 1 pick
        // the panel text, background and click action; any other value leaves the text as it was,
        // and clicks take the non-zero branch.
        this.intention = city;
        mAutoLoadAdapter.notifyDataSetChanged();
    }

    /**
     * Rebinds the wrapper, header and footer included, rather than only the adapter the caller
     * passed in.
     */
    public void notifyDataSetChanged() {
        mAutoLoadAdapter.notifyDataSetChanged();
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public interface HeaderViewListener {

        /**
         * Called by the reset button and by the subscribe action of the leave-intention panel.
         */
        void ResetListener();

        /**
         * Receives the index of the tapped filter label in the list given to setLabelData.
         */
        void LabelListener(int position);
    }

    public interface OnPopularItemClick {
        /**
         * Receives the index of the tapped popular-series label in the list given to
         * setPopularCarLabels.
         */
        void onPopularItemClick(int pos);
    }

    public interface OnCarIntentClick {
        /**
         * Called when the leave-intention button is tapped in any intention mode other than 0.
         */
        void openCarIntentView();
    }

    /**
     * Adapter is only responsible for enabling loadMore and adding header
     */
    public class AutoLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Supplies the content rows; its own view types are not consulted, and it creates holders
         * for the layout-based type codes.
         */
        private RecyclerView.Adapter mInternalAdapter;

        /**
         * Starts false in the constructor and adds one row to the count when set.
         */
        private boolean mIsHeaderEnable;
        private int mHeaderResId;

        public AutoLoadAdapter(RecyclerView.Adapter adapter) {
            mInternalAdapter = adapter;
            mIsHeaderEnable = false;
        }

        @Override
        public int getItemViewType(int position) {
            // Row rules, in order: position 0 is the header when enabled with a positive layout
            // id, the last row is the footer when load-more is on, and any other row gets a code
            // from the layout manager. Example: 10 inner items with both enabled give 12 rows,
            // with the header at 0 and the footer at 11.
            int totalPosition = getItemCount() - 1;
            if (position == 0 && mIsHeaderEnable && mHeaderResId > 0) {
                return TYPE_HEADER;
            }

            if (totalPosition == position && mIsFooterEnable) {
                return TYPE_FOOTER;
            }

            // GridLayoutManager is tested before LinearLayoutManager because it is a subclass and
            // would otherwise be reported as a list.
            if (getLayoutManager() instanceof GridLayoutManager) {
                return TYPE_GRID;
            }
            if (getLayoutManager() instanceof LinearLayoutManager) {
                return TYPE_LIST;
            }
            if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                return TYPE_STAGGER;
            }
            return TYPE_NORMAL;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (viewType == TYPE_HEADER) {
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(mHeaderResId, parent, false));
            }

            if (viewType == TYPE_FOOTER) {
                return new FooterViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cube_views_load_more_default_footer, parent, false));
            }
            // Content rows are created by the inner adapter from the layout-based type code.
            return mInternalAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Header and footer rows are bound here and return early; every other row goes to the
            // inner adapter.
            int itemType = getItemViewType(position);
            if (itemType == TYPE_FOOTER || itemType == TYPE_HEADER) {
                if (itemType == TYPE_FOOTER) {
                    FooterViewHolder viewHolder = (FooterViewHolder) holder;
                    viewHolder.cubeViewsLoadMoreDefaultFooterTextView.setText("加载更多...");
                    viewHolder.cubeViewsLoadMoreDefaultFooterTextView.setBackgroundColor(getResources().getColor(R.color.white));
                    // In a staggered grid the footer gets full-span params so it stretches across
                    // every column.
                    if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        lp.setFullSpan(true);
                        holder.itemView.setLayoutParams(lp);
                    } else if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        lp.setFullSpan(false);
                        holder.itemView.setLayoutParams(lp);
                    }
                } else {
                    //显示活动车源图片
                    final BBCStatusModel bbcModel = ActivityManager.getInstance().getModel();
                    // Status 2 or 3 shows the activity image, and its click opens the web route
                    // with the model's host URL encoded as the url parameter. Other statuses hide
                    // the image, so a recycled holder does not keep a stale one.
                    if (bbcModel.getBbcStatus() == 2 || bbcModel.getBbcStatus() == 3) {
                        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                        headerViewHolder.mImageActivity.setVisibility(View.VISIBLE);
                        headerViewHolder.mImageActivity.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                L.e("全部活动车源");
                                Routers.open(AppManager.getAppManager().currentActivity(), RouterPathBuilder.newInstance().setPath("btcust://www.carmarket.example/common/web")
                                        .addEncodeParams("url", bbcModel.getBbcHostUrl()).build());
                            }
                        });
                    } else {
                        ((HeaderViewHolder) holder).mImageActivity.setVisibility(View.GONE);
                    }
                    //订阅筛选条件、留下意向视图处理
                    if (2 == pattern) {
                        ((HeaderViewHolder) holder).llNoDataLeaveIntention.setVisibility(View.VISIBLE);
                        if (intention == 0) {
                            ((HeaderViewHolder) holder).btnLeaveIntention.setText("订阅筛选条件");
                            ((HeaderViewHolder) holder).txtYourIntent.setText("添加订阅，上新第一时间通知您");
                            ((HeaderViewHolder) holder).llNoDataLeaveIntention.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_bg_subscribe));
                        }
                        if (1 == intention) {
                            ((HeaderViewHolder) holder).btnLeaveIntention.setText("留下意向");
                            ((HeaderViewHolder) holder).txtYourIntent.setText("留下您的意向，易驰帮您找车");
                            ((HeaderViewHolder) holder).llNoDataLeaveIntention.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_shopping_planning));
                        }
                        ((HeaderViewHolder) holder).btnLeaveIntention.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // With intention 0 the click resets through the header listener
                                // and reports the subscribe event only if a listener is set. Any
                                // other value reports the purpose event, then opens the car intent
                                // view if a listener is set.
                                if (intention == 0) {
                                    if (headerListener != null) {
                                        headerListener.ResetListener();
                                        ReportUtil.reportClick("c_list_retrievalempty_subscribe");
                                    }
                                } else {
                                    ReportUtil.reportClick("c_list_retrievalempty_purpose");
                                    if (mOnCarIntentClick != null) {
                                        mOnCarIntentClick.openCarIntentView();
                                    }
                                }
                            }
                        });
                    } else {
                        ((HeaderViewHolder) holder).llNoDataLeaveIntention.setVisibility(View.GONE);
                    }

                    /*热门车系视图章列表中展示*/
                    if (((HeaderViewHolder) holder).mLayoutPopularCarLable != null) {
                        ((HeaderViewHolder) holder).mLayoutPopularCarLable.removeAllViews();
                    }
                    // The popular area was emptied just above because the same holder is rebound
                    // on each notifyDataSetChanged and would otherwise pile up labels. A non-null
                    // list also hides the leave-intention panel, overriding the pattern-2 setting
                    // above, so this block must stay after it.
                    if (mRecommendLabelModels != null) {
                        ((HeaderViewHolder) holder).llPopularCars.setVisibility(View.VISIBLE);
                        ((HeaderViewHolder) holder).llNoDataLeaveIntention.setVisibility(View.GONE);
                        for (int i = 0; i < mRecommendLabelModels.size(); i++) {
                            TextView textView = new TextView(getContext());
                            // Label text is the brand name followed directly by the model name,
                            // with no separator.
                            textView.setText(mRecommendLabelModels.get(i).getBrandName() + mRecommendLabelModels.get(i).getModelName());
                            textView.setPadding(DensityUtils.dp2px(getContext(), 12), 0, DensityUtil.dip2px(getContext(), 12), 0);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                            textView.setTextColor(getResources().getColor(R.color.light_black));
                            textView.setBackgroundResource(R.drawable.bg_white_table);
                            textView.setGravity(Gravity.CENTER);
                            LinearLayout.LayoutParams lin = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(getContext(), 28));

                            // Each label is 28dp tall with 12dp side padding and 15dp left and
                            // bottom margins. finalI captures the loop index for the click
                            // callback, and addView at index i keeps list order.
                            lin.setMargins(DensityUtil.dip2px(getContext(), 15), 0, 0, DensityUtil.dip2px(getContext(), 15));
                            //添加进父控件
                            final int finalI = i;
                            ((HeaderViewHolder) holder).mLayoutPopularCarLable.addView(textView, i, lin);
                            textView.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (mOnPopularItemClick != null) {
                                        mOnPopularItemClick.onPopularItemClick(finalI);
                                    }
                                }
                            });
                        }
                    }else {
                        ((HeaderViewHolder) holder).llPopularCars.setVisibility(View.GONE);
                    }

                    //刷选条件标签
                    final HeaderViewHolder headerViewHolder = ((HeaderViewHolder) holder);
                    // The reset button and filter label area share one visibility flag.
                    if (isShowHeaderView) {
                        headerViewHolder.mBtnReset.setVisibility(View.VISIBLE);
                        headerViewHolder.layoutLabel.setVisibility(View.VISIBLE);
                    } else {
                        headerViewHolder.mBtnReset.setVisibility(View.GONE);
                        headerViewHolder.layoutLabel.setVisibility(View.GONE);
                    }

                    // With no data the parent becomes match-parent in both directions so the
                    // header fills the list and shows the no-data layout; pattern 2 hides that
                    // layout again.
                    if (handleNoData) {
                        android.widget.AbsListView.LayoutParams layoutParams =
                                new android.widget.AbsListView.LayoutParams(android.widget.AbsListView.LayoutParams.MATCH_PARENT, android.widget.AbsListView.LayoutParams.MATCH_PARENT);
                        headerViewHolder.layoutParent.setLayoutParams(layoutParams);
                        headerViewHolder.layoutNoData.setVisibility(View.VISIBLE);
                        if (pattern == 2) {
                            headerViewHolder.layoutNoData.setVisibility(View.GONE);
                        }

                    } else {
                        // Otherwise the header wraps its content and the no-data layout stays
                        // hidden.
                        android.widget.AbsListView.LayoutParams layoutParams =
                                new android.widget.AbsListView.LayoutParams(android.widget.AbsListView.LayoutParams.MATCH_PARENT, android.widget.AbsListView.LayoutParams.WRAP_CONTENT);
                        headerViewHolder.layoutParent.setLayoutParams(layoutParams);
                        headerViewHolder.layoutNoData.setVisibility(View.GONE);
                    }

                    if (headerViewHolder.layoutLabel != null) {
                        headerViewHolder.layoutLabel.removeAllViews();
                    }
                    // One delete icon drawable, bounded once at its minimum size, is shared by
                    // every filter label; setCompoundDrawables needs those bounds because it does
                    // not size the drawable itself.
                    Drawable rightDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_delete);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    // Labels get 10dp horizontal and 5dp vertical padding; the 5dp value is reused
                    // as the icon gap and as all four margins.
                    int leftRightPadding = DensityUtils.dp2px(getContext(), 10);
                    int topBottomPadding = DensityUtils.dp2px(getContext(), 5);

                    if (screenLabelModels != null && screenLabelModels.size() > 0) {
                        for (int i = 0; i < screenLabelModels.size(); i++) {
                            TextView tv = new TextView(getContext());
                            tv.setText(screenLabelModels.get(i).getScreenName());
                            tv.setPadding(leftRightPadding, topBottomPadding, leftRightPadding, topBottomPadding);
                            tv.setGravity(Gravity.CENTER);
                            tv.setSingleLine();
                            tv.setEllipsize(TextUtils.TruncateAt.END);
                            // Plain setTextSize(12) is in scaled pixels, unlike the popular
                            // labels, which are sized in dip.
                            tv.setTextSize(12);
                            tv.setBackgroundResource(R.drawable.screen_label_bg);
                            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.light_black));
                            tv.setCompoundDrawables(null, null, rightDrawable, null);
                            tv.setCompoundDrawablePadding(topBottomPadding);
                            LinearLayout.LayoutParams lin = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            lin.setMargins(topBottomPadding, topBottomPadding, topBottomPadding, topBottomPadding);
                            //添加进父控件
                            final int finalI = i;
                            // Labels are appended in list order after removeAllViews cleared the
                            // previous bind's chips.
                            headerViewHolder.layoutLabel.addView(tv, lin);
                            tv.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (headerListener != null) {
                                        headerListener.LabelListener(finalI);
                                    }
                                }
                            });
                        }
                    }


                    //重置按钮文字大小改变
                    String getStr = getResources().getString(R.string.subscribe);
                    // The first character is drawn at 16dp and the rest at 12dp, so the string
                    // resource must hold at least one character.
                    SpannableString spanStr = new SpannableString(getStr);
                    spanStr.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanStr.setSpan(new AbsoluteSizeSpan(12, true), 1, getStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    headerViewHolder.mBtnReset.setText(spanStr);
                    headerViewHolder.mBtnReset.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (headerListener != null) {
                                headerListener.ResetListener();
                            }
                        }
                    });
                }
                // Skips the inner adapter for header and footer rows.
                return;
            }
            // The wrapper position is passed unchanged, so with the header enabled the inner
            // adapter's first item arrives as position 1.
            mInternalAdapter.onBindViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            // Inner count plus one for an enabled footer and one for an enabled header; e.g. 0
            // inner items with both enabled give 2 rows.
            int totalItemCount = mInternalAdapter.getItemCount();
            if (mIsFooterEnable) {
                ++totalItemCount;
            }
            if (mIsHeaderEnable) {
                ++totalItemCount;
            }
            return totalItemCount;
        }

        public void setHeaderEnable(boolean headerEnable) {
            mIsHeaderEnable = headerEnable;
        }

        public void addHeaderView(int layout) {
            mHeaderResId = layout;
        }

        /**
         * Fields are filled by ButterKnife's generated binding for this holder, so the inflated
         * header layout must contain every id listed.
         */
        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.btn_reset)
            Button mBtnReset;
            @BindView(R.id.layout_screen_lable)
            FlowLayout layoutLabel;
            @BindView(R.id.ll_no_data_leave_intention)
            LinearLayout llNoDataLeaveIntention;
            @BindView(R.id.btn_leave_intention)
            Button btnLeaveIntention;
            @BindView(R.id.layout_parent)
            LinearLayout layoutParent;
            @BindView(R.id.layout_handle_nodata)
            LinearLayout layoutNoData;
            @BindView(R.id.layout_popular_car_lable)
            FlowLayout mLayoutPopularCarLable;
            @BindView(R.id.img_activity)
            ImageView mImageActivity;
            @BindView(R.id.txt_your_intent)
            TextView txtYourIntent;
            @BindView(R.id.ll_popular_cars)
            LinearLayout llPopularCars;

            public HeaderViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Holds the text view of the fixed load-more footer layout, filled through ButterKnife's
         * generated binding.
         */
        public class FooterViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.cube_views_load_more_default_footer_text_view)
            TextView cubeViewsLoadMoreDefaultFooterTextView;

            public FooterViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }


    }


}
