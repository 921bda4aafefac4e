/*
 * Runs the buy-car screen: a paged, pull-to-refresh list of cars with a menu bar of four filter
 * labels whose drop-down panels are child fragments shown in fl_sel_container. It acts as the
 * BusinessView for a BusinessPresenter that owns the car list, filters and paging. User input
 * reaches the presenter from clicks, pull-to-refresh, load-more, header label taps, the local
 * "ACTION_SEL_EVENT" broadcast, city, search and H5 filter callbacks, and activity results. The
 * presenter then calls back the view methods here to change the list, labels, title and loading
 * state. The fields currentSelTag and menuFragmentIsShow record which panel is open, and the
 * AppBar behaviour and the offset listener read them to block dragging and refreshing.
 * onCreateView must bind views, build the title bar and create the presenter before any other
 * method runs, because nearly every method uses those fields.
 */
package com.brivivo.app.cheok.business;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.adapter.BusinessCarAdapter;
import com.brivivo.app.cheok.base.BaseFragment;
import com.brivivo.app.cheok.business.buycar.BusinessPresenter;
import com.brivivo.app.cheok.business.buycar.BusinessView;
import com.brivivo.app.cheok.business.filter.BrandFragment;
import com.brivivo.app.cheok.business.filter.PriceFragment;
import com.brivivo.app.cheok.business.filter.SortFragment;
import com.brivivo.app.cheok.common.dao.OnRecyclerViewItemClickListener;
import com.brivivo.app.cheok.common.subscribe.SubscribeCarView;
import com.brivivo.app.cheok.common.util.CommonDataUtil;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.loadmore.BusinessLoadMoreRecyclerView;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.cheok.constant.EventBusConstant;
import com.brivivo.app.cheok.index.IndexFragment;
import com.brivivo.app.cheok.model.ScreenLabelModel;
import com.brivivo.app.cheok.model.TRegion;
import com.brivivo.app.cheok.model.filter.RecommendLabelModel;
import com.brivivo.app.cheok.model.filter.SpecialCarListModel;
import com.brivivo.app.cheok.service.SyncEventExData;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.base.BaseCompatFragment;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.github.mzule.activityrouter.router.Routers;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * 买车页
 */
public class BusinessFragment extends BaseFragment implements BusinessView, AppBarLayout.OnOffsetChangedListener, View.OnClickListener, OnRecyclerViewItemClickListener, BusinessLoadMoreRecyclerView.HeaderViewListener, BusinessLoadMoreRecyclerView.OnPopularItemClick, BusinessLoadMoreRecyclerView.OnCarIntentClick, BusinessCarAdapter.OnCarIntentClick {
    /**
     * Shared by this class and all its anonymous inner classes. When it is non-null and
     * PatchProxy.isSupport accepts a method's index, that method's whole body is replaced by
     * PatchProxy.accessDispatch. When it is null, every body below runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //需要判断返回情况，定义用于传递筛选条件数据对象
    public final static int REQUEST_SEARCH_CAR = 0x30;
    /**
     * Request codes that onActivityResult matches, together with REQUEST_SEARCH_CAR. 0x30 (48) is
     * for a search result and goes to updateFromSel with the search flag set. 0x31 (49) is for a
     * screening result, whose "SCREEN_OBJECT" parcelable goes to handleScreenData.
     */
    public final static int REQUEST_CAR_SCREEN = 0x31;
    //品牌车型
    public final static String TAG_CAR_TYPE = "TAG_CAR_TYPE";

    //价格
    public final static String TAG_CAR_PRICE = "TAG_CAR_PRICE";

    //排序
    public final static String TAG_CAR_SORT = "TAG_CAR_SORT";

    //车型
    public final static int TYPE_MODEL = 0;
    //品牌
    public final static int TYPE_BRAND = 1;
    //价格
    public final static int TYPE_PRICE = TYPE_BRAND + 1;

    /**
     * 筛选条件参数类型
     **/
    public final static int TYPE_SCREEN_MODEL = TYPE_PRICE + 1;

    /**
     * Worked values, with TYPE_BRAND = 1 and TYPE_PRICE = 2: the screen types here run from
     * TYPE_SCREEN_MODEL 3 up to TYPE_SCREEN_COLOR 9. After them come TYPE_SEARCH 10,
     * TYPE_SCREEN_CITY 11, TYPE_GEARBOX 12 and TYPE_DISPLACEMENT 13, so declaration order and
     * numeric order differ. Keep every value distinct when adding a type.
     */
    public final static int TYPE_SCREEN_CAR_TYPE = TYPE_PRICE + 2;

    public final static int TYPE_SCREEN_CAR_AGE = TYPE_PRICE + 3;

    public final static int TYPE_SCREEN_CAR_KM = TYPE_PRICE + 4;

    public final static int TYPE_SCREEN_LET = TYPE_PRICE + 5;

    public final static int TYPE_SCREEN_THEME = TYPE_PRICE + 6;

    public final static int TYPE_SCREEN_COLOR = TYPE_PRICE + 7;

    /**
     * Uses TYPE_PRICE + 9 = 11, while TYPE_SEARCH, declared after it, uses + 8 = 10. Check both
     * offsets before inserting a new constant between them.
     */
    public final static int TYPE_SCREEN_CITY = TYPE_PRICE + 9;

    /**
     * 搜索参数类型
     **/
    public final static int TYPE_SEARCH = TYPE_PRICE + 8;

    public final static int TYPE_GEARBOX = TYPE_PRICE + 10;

    public final static int TYPE_DISPLACEMENT = TYPE_PRICE + 11;

    /**
     * The Message.what handled by mHandler. showCarNumber queues it with a delay so that the
     * car-count banner fades out.
     */
    private static final int HIDE_VIEW = 0x11;

    @BindView(R.id.car_type)
    TextView carType;

    @BindView(R.id.car_price)
    TextView carPrice;

    @BindView(R.id.car_mileage)
    TextView carSort;

    @BindView(R.id.car_years)
    TextView carScreen;

    /**
     * Hosts whichever drop-down panel fragment toggleCarType adds or shows. Its top margin is
     * recomputed by initFragmentManager each time a panel opens, so the panel sits just below the
     * menu bar.
     */
    @BindView(R.id.fl_sel_container)
    FrameLayout flSelContainer;

    @BindView(R.id.base_load_view)
    BaseLoadingView mBaseLoadView;

    @BindView(R.id.layout_menu_view)
    LinearLayout layoutMenuView;

    /**
     * The pull-to-refresh frame. onOffsetChanged enables it only when the AppBar is fully expanded
     * and no panel is open.
     */
    @BindView(R.id.classic_ptr_frame)
    PtrCustomFrameLayout classicPtrFrame;

    /**
     * A transient banner with the result count, shown by showCarNumber and hidden again by
     * mHandler.
     */
    @BindView(R.id.txt_car_list_number)
    TextView mTxtCarNumber;

    @BindView(R.id.load_more_list_view)
    BusinessLoadMoreRecyclerView loadMoreListView;

    @BindView(R.id.layout_coordinator)
    CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;

    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;

    @BindView(R.id.item_car_type)
    RelativeLayout mItemCarType;

    @BindView(R.id.item_car_price)
    RelativeLayout mItemCarPrice;

    @BindView(R.id.item_car_sort)
    RelativeLayout mItemCarSort;

    @BindView(R.id.item_car_screen)
    RelativeLayout mItemCarScreen;

    /**
     * A loading placeholder. The retry click makes it visible, and handleSuccess, handleNetError
     * and handleReqError hide it again.
     */
    @BindView(R.id.scroll_business_base_loading)
    ScrollView mLlBusinessBaseLoading;

    /**
     * Created in onCreateView, and every callback forwards to it. It stays null before
     * onCreateView, which is why loadMore and clearLabelView check it.
     */
    private BusinessPresenter mPresenter;
    private BusinessCarAdapter adapter;
    private TextView carTitle;
    private LinearLayout layoutSearch;
    private CheckBox toolbarMenu;
    /**
     * True while a drop-down panel is shown. toggleCarType sets it on open, and toggleCarType's
     * close branch or hideFragment clears it. The AppBar behaviour reads it to swallow drags and
     * onOffsetChanged reads it to disable refresh.
     */
    private boolean menuFragmentIsShow = false;
    private View titleView;
    private AlphaAnimation showAnimation;
    private AlphaAnimation hideAnimation;
    private ImageView searchIcon;
    private TextView titleSearchText;
    /**
     * The fragment tag of the open panel, or "" for none. Checks use TextUtils.isEmpty, so both ""
     * and null count as no panel.
     */
    private String currentSelTag = "";
    private int verticalOffset = 0;
    private LinearLayout layoutChangeStyle;
    /**
     * Replaced by a fresh instance on every showSubscribeView call.
     */
    private SubscribeCarView mSubscribeCarView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This guard opens every redirectable method: with a redirect installed for index 169, the
        // dispatcher's View is returned and nothing below runs.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 169, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 169, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // ButterKnife.bind must come first because initToolBar uses mViewTitleBar. The presenter
        // must exist before initPtrView and initView, because their listeners call it and initView
        // reads getCarList and calls doRefresh.
        View view = inflater.inflate(R.layout.fragment_buy_car, null);
        ButterKnife.bind(this, view);
        initToolBar();
        mPresenter = new BusinessPresenter(this);
        initPtrView();
        initView();
        ((MainActivity) getBaseCompatActivity()).businessStart();
        // Runs after the list and adapter exist, so any view callback the presenter makes from it
        // finds bound views.
        mPresenter.initLocation();
        return view;
    }

    @Override
    public void onStart() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 170, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 170, new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Registered here and unregistered in onStop, so selection events arrive only while the
        // fragment is started. Broadcasts sent while it is stopped are lost, not queued.
        IntentFilter intentFilter = new IntentFilter("ACTION_SEL_EVENT");
        LocalBroadcastManager.getInstance(getBaseCompatActivity()).registerReceiver(selEventReceiver, intentFilter);
        // A one-shot hand-off through a static field. It is applied once and then nulled, so a
        // later onStart does not apply the same screening data again.
        if (CommonDataUtil.cmSRModel != null) {
            mPresenter.handleScreenData(CommonDataUtil.cmSRModel);
            CommonDataUtil.cmSRModel = null;
        }
    }

    @Override
    public void onResume() {
        if (!(changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 171, new Class[0], Void.TYPE))) {
            super.onResume();
            // Added in onResume and removed in onPause, so offset callbacks, and with them the
            // refresh enabling, stop while the fragment is paused.
            mAppbarLayout.addOnOffsetChangedListener(this);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 171, new Class[0], Void.TYPE);
    }

    @Override
    public void onPause() {
        if (!(changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 172, new Class[0], Void.TYPE))) {
            super.onPause();
            mAppbarLayout.removeOnOffsetChangedListener(this);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 172, new Class[0], Void.TYPE);
    }

    @Override
    public void onStop() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 173, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 173, new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // Balances the registration in onStart.
        LocalBroadcastManager.getInstance(getBaseCompatActivity()).unregisterReceiver(selEventReceiver);
    }

    @Override
    public void onDataChanged(Object data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 174, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 174, new Class[]{Object.class}, Void.TYPE);
            return;
        }
        super.onDataChanged(data);
        // The list is notified for every event before the type check. data must be a
        // SyncEventExData or the cast throws. Only an ad-info event whose "locationCode" is
        // "list_flowbanner", or an ad-placeholder event, triggers a full presenter refresh.
        loadMoreListView.notifyDataSetChanged();
        SyncEventExData exData = (SyncEventExData) data;
        if (exData.getEventType() == EventBusConstant.TYPE_AD_INFO) {
            if (exData.getExtraData("locationCode").equals("list_flowbanner")) {
                mPresenter.doRefresh();
            }
        } else if (exData.getEventType() == EventBusConstant.TYPE_AD_PLACEHOLDER) {
            mPresenter.doRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 175, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 175, new Class[0], Void.TYPE);
        } else {
            super.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 176, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 176, new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 177, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 177, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Reports "s_list" each time the fragment becomes visible to the user, for example on
        // every switch to this tab.
        if (getUserVisibleHint()) {
            ReportUtil.reportClick("s_list");
        }
    }

    /**
     * 初始化adapter
     */

    private void initView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 178, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 178, new Class[0], Void.TYPE);
            return;
        }
        // Both fades last 250 ms. The show animation (alpha 0 to 1) is used by showCarNumber and
        // the hide animation (1 to 0) by mHandler.
        showAnimation = new AlphaAnimation(0.0f, 1.0f);
        showAnimation.setDuration(250);
        hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideAnimation.setDuration(250);
        // The adapter is built from the presenter's getCarList result, so setListViewManager,
        // which follows, only sets the default linear layout before the adapter is attached.
        adapter = new BusinessCarAdapter(mPresenter.getCarList());
        setListViewManager();
        loadMoreListView.setAdapter(adapter);
        loadMoreListView.setAutoLoadMoreEnable(true);
        adapter.setOnItemClickListener(this);
        loadMoreListView.setHeaderEnable(true);
        // This header occupies adapter position 0, which is why onItemClick subtracts 1 to get a
        // car index.
        loadMoreListView.addHeaderView(R.layout.layout_screen_header_view);
        loadMoreListView.setHeaderListener(this);
        loadMoreListView.setOnPopularItemClick(this);
        loadMoreListView.setOnCarIntentClick(this);
        adapter.setOnCarIntentClick(this);
        //主动加载
        mPresenter.doRefresh();
        //菜单显示时不能滑动appbar
        ((CoordinatorLayout.LayoutParams) mAppbarLayout.getLayoutParams()).setBehavior(new AppBarLayout.Behavior() {
            // Replaces the AppBar's touch behaviour so that drags on the bar are stopped while a
            // drop-down panel is open.
            @Override
            public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
                if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{parent, child, ev}, this, changeQuickRedirect, false, 249, new Class[]{CoordinatorLayout.class, AppBarLayout.class, MotionEvent.class}, Boolean.TYPE)) {
                    // While a panel is open, ACTION_MOVE is consumed (returns true), so the bar
                    // does not scroll. With no panel open, MOVE returns false, and UP always
                    // returns false; neither reaches super. DOWN and every other action fall
                    // through to the default behaviour.
                    switch (ev.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (menuFragmentIsShow)
                                return true;
                            return false;
                        case MotionEvent.ACTION_UP:
                            return false;
                    }
                    return super.onTouchEvent(parent, child, ev);
                }
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{parent, child, ev}, this, changeQuickRedirect, false, 249, new Class[]{CoordinatorLayout.class, AppBarLayout.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
            }
        });

        // The retry handler on the error view reports the click, shows the loading placeholder
        // again and repeats the initial refresh.
        mBaseLoadView.setRetryListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 250, new Class[]{View.class}, Void.TYPE)) {
                    ReportUtil.reportClick("c_list_loadingerror_refresh");
                    mLlBusinessBaseLoading.setVisibility(View.VISIBLE);
                    mPresenter.doRefresh();
                    return;
                }
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 250, new Class[]{View.class}, Void.TYPE);
            }
        });
    }

    /**
     * 初始化刷新view
     */
    private void initPtrView() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 179, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 179, new Class[0], Void.TYPE);
            return;
        }
        classicPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{frame, content, header}, this, changeQuickRedirect, false, 251, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{frame, content, header}, this, changeQuickRedirect, false, 251, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE)).booleanValue();
                }
                // Refresh is allowed only when the list's first child exists and sits at y == 0,
                // meaning the list is scrolled to its top. An empty list has no child, so it can
                // never be pulled to refresh.
                View view = ((BusinessLoadMoreRecyclerView) content).getChildAt(0);
                return view != null && view.getY() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{frame}, this, changeQuickRedirect, false, 252, new Class[]{PtrFrameLayout.class}, Void.TYPE)) {
                    // The flag is set before doRefresh so that the presenter can tell a pull
                    // refresh apart from the other doRefresh calls.
                    mPresenter.setIsPullRefresh(true);
                    mPresenter.doRefresh();
                    return;
                }
                PatchProxy.accessDispatch(new Object[]{frame}, this, changeQuickRedirect, false, 252, new Class[]{PtrFrameLayout.class}, Void.TYPE);
            }
        });

        // Auto load-more calls the presenter directly, unlike loadMore further down, which first
        // checks getHasMore.
        loadMoreListView.setLoadMoreListener(new BusinessLoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 253, new Class[0], Void.TYPE)) {
                    mPresenter.loadMore();
                    return;
                }
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 253, new Class[0], Void.TYPE);
            }
        });
    }

    private void initToolBar() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 180, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 180, new Class[0], Void.TYPE);
            return;
        }
        // The inflated title view becomes the title bar's custom view. Its city title, search box
        // and list/grid checkbox all route clicks to onClick, which passes the view to
        // presenter.onClick to tell them apart.
        titleView = LayoutInflater.from(getBaseCompatActivity()).inflate(R.layout.business_title_view, null);
        carTitle = titleView.findViewById(R.id.car_title);
        searchIcon = titleView.findViewById(R.id.title_search_icon);
        titleSearchText = titleView.findViewById(R.id.title_search_txt);
        layoutSearch = titleView.findViewById(R.id.layout_search);
        toolbarMenu = titleView.findViewById(R.id.toolbar_menu);
        layoutChangeStyle = titleView.findViewById(R.id.layout_change_style);
        mViewTitleBar.setCustomView(titleView);
        toolbarMenu.setOnClickListener(this);
        layoutSearch.setOnClickListener(this);
        carTitle.setOnClickListener(this);
    }

    /**
     * 显示错误提示
     */
    @Override
    public void showError(String msg) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 181, new Class[]{String.class}, Void.TYPE)) {
            // Shows msg as a short toast on the host activity.
            T.showShort(getBaseCompatActivity(), msg);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 181, new Class[]{String.class}, Void.TYPE);
    }

    @Override
    public void hideFragment() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 182, new Class[0], Void.TYPE)) {
            // The hiding work is posted with runOnUiThread, so the fragment transaction and label
            // changes run on the main thread whatever thread the presenter calls from.
            getBaseCompatActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 254, new Class[0], Void.TYPE)) {
                        // Cleared before the tag check, so the AppBar drag block and the refresh
                        // lock lift even when no panel tag is recorded.
                        menuFragmentIsShow = false;
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // With no recorded tag, nothing is hidden and the labels keep their
                        // selected state.
                        if (!TextUtils.isEmpty(currentSelTag)) {
                            Fragment fragment = fragmentManager.findFragmentByTag(currentSelTag);
                            fragmentTransaction.setCustomAnimations(R.anim.in_top_to_bottom, R.anim.out_bottom_to_top, R.anim.in_top_to_bottom, R.anim.out_bottom_to_top);
                            // Commits only when a tagged panel exists and is still visible, so
                            // hiding twice does not commit an empty transaction.
                            if (null != fragment && !fragment.isHidden()) {
                                fragmentTransaction.hide(fragment);
                                fragmentTransaction.commit();
                            }
                            carType.setSelected(false);
                            carPrice.setSelected(false);
                            carSort.setSelected(false);
                            carScreen.setSelected(false);
                        }
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 254, new Class[0], Void.TYPE);
                }
            });
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 182, new Class[0], Void.TYPE);
    }

    @Override
    public void toggleCarType(String lastFragment, View view) {
        // Works as a toggle. For example, with the price panel open and the sort label tapped, the
        // first transaction hides TAG_CAR_PRICE and deselects all labels. The sort label is then
        // unselected, so the second transaction opens SortFragment and currentSelTag becomes
        // TAG_CAR_SORT. Tapping sort again finds it selected, so the panel is hidden and the tag
        // and flag are cleared.
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{lastFragment, view}, this, changeQuickRedirect, false, 183, new Class[]{String.class, View.class}, Void.TYPE)) {
            FragmentManager fragmentManager = (getActivity().getSupportFragmentManager());
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Only a different, already open panel is closed here. Re-tapping the open panel's own
            // label skips this block and falls to the close branch below.
            if (!TextUtils.isEmpty(currentSelTag) && !lastFragment.equals(currentSelTag)) {
                Fragment fragment = fragmentManager.findFragmentByTag(currentSelTag);
                fragmentTransaction.setCustomAnimations(R.anim.in_top_to_bottom, R.anim.out_bottom_to_top, R.anim.in_top_to_bottom, R.anim.out_bottom_to_top);
                fragmentTransaction.hide(fragment);
                fragmentTransaction.commit();
                carType.setSelected(false);
                carPrice.setSelected(false);
                carSort.setSelected(false);
                carScreen.setSelected(false);
            }
            // A fresh transaction is needed because the one above may already be committed, and a
            // committed FragmentTransaction cannot be committed again.
            fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = fragmentManager.findFragmentByTag(lastFragment);
            fragmentTransaction.setCustomAnimations(R.anim.in_top_to_bottom, R.anim.out_bottom_to_top, R.anim.in_top_to_bottom, R.anim.out_bottom_to_top);
            if (!view.isSelected()) {
                view.setSelected(true);
                menuFragmentIsShow = true;
                // The container margin is measured before the panel appears, so the panel is
                // placed under the menu bar wherever the AppBar has scrolled to.
                initFragmentManager();
                // The first open creates the panel with newInstanceByTag and adds it under that
                // tag. Later opens reuse the existing fragment with show until initScreenFragment
                // or initPriceFragment removes it.
                if (fragmentManager.findFragmentByTag(lastFragment) == null) {
                    fragment = newInstanceByTag(lastFragment);
                    fragmentTransaction.add(R.id.fl_sel_container, fragment, lastFragment);
                } else {
                    fragmentTransaction.show(fragment);
                }
                currentSelTag = lastFragment;
            } else {
                view.setSelected(false);
                fragmentTransaction.hide(fragment);
                currentSelTag = "";
                menuFragmentIsShow = false;
            }
            fragmentTransaction.commit();
            // Runs on both opening and closing, pushing the presenter's current min and max price
            // into the price panel whenever that panel is the one toggled.
            if (fragment instanceof PriceFragment) {
                ((PriceFragment) fragment).setPrice(mPresenter.getMinPrice(), mPresenter.getMaxPrice());
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{lastFragment, view}, this, changeQuickRedirect, false, 183, new Class[]{String.class, View.class}, Void.TYPE);
    }

    @Override
    public void handleNetError() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 184, new Class[0], Void.TYPE)) {
            // Network failure and request failure put the loading view into different states, but
            // both hide the loading placeholder.
            mBaseLoadView.handleNetworkFailed();
            mLlBusinessBaseLoading.setVisibility(View.GONE);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 184, new Class[0], Void.TYPE);
    }

    @Override
    public void handleReqError() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 185, new Class[0], Void.TYPE)) {
            mBaseLoadView.handleRequestFailed();
            mLlBusinessBaseLoading.setVisibility(View.GONE);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 185, new Class[0], Void.TYPE);
    }

    @Override
    public void refreshComplete() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 186, new Class[0], Void.TYPE)) {
            // Finishes only a refresh that is actually in progress, so calls after load-more or
            // after the first automatic load leave the frame alone.
            if (classicPtrFrame != null && classicPtrFrame.isRefreshing()) {
                classicPtrFrame.refreshComplete();
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 186, new Class[0], Void.TYPE);
    }

    @Override
    public void loadHandleNoData(boolean isShow) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 187, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            // Lets the list show or hide its no-data state.
            loadMoreListView.handleNoData(isShow);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 187, new Class[]{Boolean.TYPE}, Void.TYPE);
    }

    @Override
    public void handleSuccess() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 188, new Class[0], Void.TYPE)) {
            mBaseLoadView.handleSuccess();
            mLlBusinessBaseLoading.setVisibility(View.GONE);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 188, new Class[0], Void.TYPE);
    }

    @Override
    public void setAdapterData(List<SpecialCarListModel> carList) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{carList}, this, changeQuickRedirect, false, 189, new Class[]{List.class}, Void.TYPE)) {
            adapter.setData(carList);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{carList}, this, changeQuickRedirect, false, 189, new Class[]{List.class}, Void.TYPE);
    }

    @Override
    public void setHasFixedSize(boolean hasNoneNoData) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Byte(hasNoneNoData ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 190, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            loadMoreListView.setHasFixedSize(hasNoneNoData);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Byte(hasNoneNoData ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 190, new Class[]{Boolean.TYPE}, Void.TYPE);
    }

    @Override
    public boolean getCheckStatus() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 191, new Class[0], Boolean.TYPE)) {
            // The checkbox state doubles as the layout mode: initListGridView uses a linear list
            // when it is checked and a two-column grid when it is not.
            return toolbarMenu.isChecked();
        }
        return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 191, new Class[0], Boolean.TYPE)).booleanValue();
    }

    @Override
    public void switchModel(boolean isSwitch) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Byte(isSwitch ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 192, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            adapter.switchModel(toolbarMenu.isChecked());
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Byte(isSwitch ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 192, new Class[]{Boolean.TYPE}, Void.TYPE);
    }

    @Override
    public void setListViewManager() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 193, new Class[0], Void.TYPE)) {
            // The default one-column layout, also set once in initView before the adapter is
            // attached.
            loadMoreListView.setLayoutManager(new LinearLayoutManager(getBaseCompatActivity()));
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 193, new Class[0], Void.TYPE);
    }

    @Override
    public void setGridViewManager() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 194, new Class[0], Void.TYPE)) {
            // Two columns, with each item's span taken from the adapter's view type. A type of 2
            // fills a whole row and 1 fills half. A type above 2 would make GridLayoutManager
            // throw, because an item cannot need more spans than the grid has.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseCompatActivity(), 2);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 255, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                        return adapter.getItemViewType(position);
                    }
                    return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 255, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
                }
            });
            loadMoreListView.setLayoutManager(gridLayoutManager);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 194, new Class[0], Void.TYPE);
    }

    @Override
    public void notifyMoreFinish(boolean isMore) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Byte(isMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 195, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            loadMoreListView.notifyMoreFinish(isMore);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Byte(isMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 195, new Class[]{Boolean.TYPE}, Void.TYPE);
    }

    @Override
    public void setAutoLoadMoreEnable(boolean isAutoLoadMore) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Byte(isAutoLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 196, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            loadMoreListView.setAutoLoadMoreEnable(isAutoLoadMore);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Byte(isAutoLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 196, new Class[]{Boolean.TYPE}, Void.TYPE);
    }

    @Override
    public void notifyAdapterChanged() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 197, new Class[0], Void.TYPE)) {
            // Redraws every row after the presenter changes the car list in place.
            adapter.notifyDataSetChanged();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 197, new Class[0], Void.TYPE);
    }

    @Override
    public void setLoadingMore(boolean isRemoveLoadMore) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Byte(isRemoveLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 198, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            loadMoreListView.setLoadingMore(false);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Byte(isRemoveLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 198, new Class[]{Boolean.TYPE}, Void.TYPE);
    }

    @Override
    public void open(String uri) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, 199, new Class[]{String.class}, Void.TYPE)) {
            // Opens uri through the router from the host activity.
            Routers.open(getBaseCompatActivity(), uri);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, 199, new Class[]{String.class}, Void.TYPE);
    }

    @Override
    public void resetLabelViewData(boolean isClear, List<ScreenLabelModel> labels) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Byte(isClear ? (byte) 1 : (byte) 0), labels}, this, changeQuickRedirect, false, 200, new Class[]{Boolean.TYPE, List.class}, Void.TYPE)) {
            // One flag drives both the no-data state and the header visibility before the header
            // labels are replaced.
            loadMoreListView.handleNoData(isClear);
            loadMoreListView.setShowHeader(isClear);
            loadMoreListView.setLabelData(labels);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Byte(isClear ? (byte) 1 : (byte) 0), labels}, this, changeQuickRedirect, false, 200, new Class[]{Boolean.TYPE, List.class}, Void.TYPE);
    }

    @Override
    public void initScreenFragment() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 201, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 201, new Class[0], Void.TYPE);
            return;
        }
        //移除筛选fragment
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(TAG_CAR_SORT);
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }
        fragment = fragmentManager.findFragmentByTag(TAG_CAR_TYPE);
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }
        fragment = fragmentManager.findFragmentByTag(TAG_CAR_PRICE);
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void resetIndexLocation() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 202, new Class[0], Void.TYPE)) {
            // Shows "全国" as the title and passes null to MainActivity's resetIndexLocation.
            carTitle.setText("全国");
            ((MainActivity) getBaseCompatActivity()).resetIndexLocation(null);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 202, new Class[0], Void.TYPE);
    }

    @Override
    public void setTitleText(String s) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 203, new Class[]{String.class}, Void.TYPE)) {
            carTitle.setText(s);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 203, new Class[]{String.class}, Void.TYPE);
    }

    @Override
    public void resetMenuViewText() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 204, new Class[0], Void.TYPE)) {
            carSort.setText(R.string.sort);
            carPrice.setText(R.string.release_car_price);
            carType.setText(R.string.release_car_type);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 204, new Class[0], Void.TYPE);
    }

    @Override
    public void initPriceFragment() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 205, new Class[0], Void.TYPE)) {
            // Resets the price label text and removes only the price panel, so the next open
            // builds a new PriceFragment.
            carPrice.setText(R.string.release_car_price);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = fragmentManager.findFragmentByTag(TAG_CAR_PRICE);
            if (fragment != null) {
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.commit();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 205, new Class[0], Void.TYPE);
    }

    @Override
    public void setPattern(int pattern) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(pattern)}, this, changeQuickRedirect, false, 206, new Class[]{Integer.TYPE}, Void.TYPE)) {
            loadMoreListView.setDifferentPattern(pattern);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Integer(pattern)}, this, changeQuickRedirect, false, 206, new Class[]{Integer.TYPE}, Void.TYPE);
    }

    @Override
    public void setLabelData(List<ScreenLabelModel> data) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 207, new Class[]{List.class}, Void.TYPE)) {
            // Starts a refresh with the new filters before replacing the header's label chips.
            mPresenter.doRefresh();
            loadMoreListView.setLabelData(data);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 207, new Class[]{List.class}, Void.TYPE);
    }

    @Override
    public void setPopularLabelData(List<RecommendLabelModel> labels) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{labels}, this, changeQuickRedirect, false, 208, new Class[]{List.class}, Void.TYPE)) {
            loadMoreListView.setPopularCarLabels(labels);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{labels}, this, changeQuickRedirect, false, 208, new Class[]{List.class}, Void.TYPE);
    }

    @Override
    public void setBuyIntentionCity(int buyIntentionCity) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(buyIntentionCity)}, this, changeQuickRedirect, false, 209, new Class[]{Integer.TYPE}, Void.TYPE)) {
            // Passes the buy-intention city value straight to the list's header.
            loadMoreListView.setBuyIntentionCity(buyIntentionCity);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Integer(buyIntentionCity)}, this, changeQuickRedirect, false, 209, new Class[]{Integer.TYPE}, Void.TYPE);
    }

    @Override
    public void setRecommendType(int recommendType) {
        //设置推荐车型
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(recommendType)}, this, changeQuickRedirect, false, 210, new Class[]{Integer.TYPE}, Void.TYPE)) {
            // Passes recommendType to the adapter's getRecommendType.
            adapter.getRecommendType(recommendType);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Integer(recommendType)}, this, changeQuickRedirect, false, 210, new Class[]{Integer.TYPE}, Void.TYPE);
    }

    @Override
    public void setCityName() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 211, new Class[0], Void.TYPE)) {
            // The adapter receives whatever the title shows at this moment, so calling this after
            // setTitleText or resetIndexLocation passes the current city name.
            adapter.setCityName(carTitle.getText().toString());
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 211, new Class[0], Void.TYPE);
    }

    /**
     * A plain accessor without the redirect guard; the presenter reads it to know which panel is
     * open.
     */
    @Override
    public String getCurrentSelTag() {
        return currentSelTag;
    }

    @Override
    public void setCarTypeText(int res) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(res)}, this, changeQuickRedirect, false, 212, new Class[]{Integer.TYPE}, Void.TYPE)) {
            // res is a string resource id, as in the other label setters below.
            carType.setText(res);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Integer(res)}, this, changeQuickRedirect, false, 212, new Class[]{Integer.TYPE}, Void.TYPE);
    }

    @Override
    public void setTitleSearchText(String text) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 213, new Class[]{String.class}, Void.TYPE)) {
            titleSearchText.setText(text);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 213, new Class[]{String.class}, Void.TYPE);
    }

    @Override
    public void setBrandViewStatus() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 214, new Class[0], Void.TYPE)) {
            // Shows the city title and search icon and hides the search-text field.
            carTitle.setVisibility(View.VISIBLE);
            searchIcon.setVisibility(View.VISIBLE);
            titleSearchText.setVisibility(View.GONE);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 214, new Class[0], Void.TYPE);
    }

    @Override
    public void setPriceText(int res) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(res)}, this, changeQuickRedirect, false, 215, new Class[]{Integer.TYPE}, Void.TYPE)) {
            carPrice.setText(res);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Integer(res)}, this, changeQuickRedirect, false, 215, new Class[]{Integer.TYPE}, Void.TYPE);
    }

    @Override
    public void setSortText(int res) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(res)}, this, changeQuickRedirect, false, 216, new Class[]{Integer.TYPE}, Void.TYPE)) {
            carSort.setText(res);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Integer(res)}, this, changeQuickRedirect, false, 216, new Class[]{Integer.TYPE}, Void.TYPE);
    }

    @Override
    public void setSortText(String s) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, 217, new Class[]{String.class}, Void.TYPE)) {
            carSort.setText(s);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, 217, new Class[]{String.class}, Void.TYPE);
    }

    @Override
    public void setCurrentSelTag(String currentSelTag) {
        // A plain setter without the redirect guard, letting the presenter move the open-panel
        // marker directly.
        this.currentSelTag = currentSelTag;
    }

    @Override
    public void setShowHeader(boolean flag) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 218, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            loadMoreListView.setShowHeader(flag);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 218, new Class[]{Boolean.TYPE}, Void.TYPE);
    }

    @Override
    public void resetCheckStatus() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 219, new Class[0], Void.TYPE)) {
            // Flips the checkbox, which flips the list/grid mode that getCheckStatus and
            // initListGridView read.
            toolbarMenu.setChecked(!toolbarMenu.isChecked());
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 219, new Class[0], Void.TYPE);
    }

    //切换布局显示方式：list和grid两种形式
    @Override
    public void initListGridView() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 220, new Class[0], Void.TYPE)) {
            // Switches between list and grid: checked uses a linear layout, unchecked a two-column
            // grid with the same view-type span rule as setGridViewManager. The adapter is told
            // the mode first so its rows match the new manager, and only the grid branch forces a
            // full redraw.
            loadMoreListView.setHasFixedSize(true);
            adapter.switchModel(toolbarMenu.isChecked());
            if (toolbarMenu.isChecked()) {
                loadMoreListView.switchLayoutManager(new LinearLayoutManager(getActivity()));
            } else {
                GridLayoutManager layoutManager = new GridLayoutManager(getBaseCompatActivity(), 2);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                    @Override
                    public int getSpanSize(int position) {
                        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 256, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                            return adapter.getItemViewType(position);
                        }
                        return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 256, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
                    }
                });
                loadMoreListView.switchLayoutManager(layoutManager);
                adapter.notifyDataSetChanged();
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 220, new Class[0], Void.TYPE);
    }

    @Override
    public void openForResult(String uri, int requestCode) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{uri, new Integer(requestCode)}, this, changeQuickRedirect, false, 221, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            // Launches through the host activity with requestCode, for example REQUEST_SEARCH_CAR
            // or REQUEST_CAR_SCREEN, the codes that onActivityResult below handles.
            Routers.openForResult(getBaseCompatActivity(), uri, requestCode);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{uri, new Integer(requestCode)}, this, changeQuickRedirect, false, 221, new Class[]{String.class, Integer.TYPE}, Void.TYPE);
    }

    @Override
    public void openForResult(String uri, int requestCode, Bundle bundle) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{uri, new Integer(requestCode), bundle}, this, changeQuickRedirect, false, 222, new Class[]{String.class, Integer.TYPE, Bundle.class}, Void.TYPE)) {
            Routers.openForResult(getBaseCompatActivity(), uri, requestCode, bundle);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{uri, new Integer(requestCode), bundle}, this, changeQuickRedirect, false, 222, new Class[]{String.class, Integer.TYPE, Bundle.class}, Void.TYPE);
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(enterAnim), new Integer(exitAnim)}, this, changeQuickRedirect, false, 223, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            getBaseCompatActivity().overridePendingTransition(R.anim.slide_bottom_in, R.anim.out_none_anim);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Integer(enterAnim), new Integer(exitAnim)}, this, changeQuickRedirect, false, 223, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
    }

    @Override
    public void sendMsgToRefreshIndexFootprint() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 224, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 224, new Class[0], Void.TYPE);
            return;
        }
        // Looks up the index tab by the tag "TAB_TAG_INDEX" in this fragment's FragmentManager. If
        // that tab has not been added yet, nothing happens.
        IndexFragment tab = (IndexFragment) getFragmentManager().findFragmentByTag("TAB_TAG_INDEX");
        if (null != tab) {
            tab.refreshIndexFootprint();
        }
    }

    //接收筛选菜单事件
    private BroadcastReceiver selEventReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!(changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, 245, new Class[]{Context.class, Intent.class}, Void.TYPE))) {
                // An intent whose "ACTION_SEL_EVENT_STATUS" extra is true closes the open panel
                // through the presenter on the UI thread. A false or missing extra defaults to
                // false and is treated as a new search result: the search flag is set before the
                // intent is applied.
                if (intent.getAction().equals("ACTION_SEL_EVENT")) {
                    boolean isHideSelect = intent.getBooleanExtra("ACTION_SEL_EVENT_STATUS", false);
                    if (isHideSelect) {
                        getBaseCompatActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 246, new Class[0], Void.TYPE)) {
                                    mPresenter.hideFragment();
                                    return;
                                }
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 246, new Class[0], Void.TYPE);
                            }
                        });
                    } else {
                        //查询结果刷新
                        mPresenter.setIsSearch(true);
                        mPresenter.updateFromSel(intent);
                    }
                }
                return;
            }
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, 245, new Class[]{Context.class, Intent.class}, Void.TYPE);
        }
    };

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that creates the fragment. It reacts only to HIDE_VIEW and ignores every other what.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 248, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 248, new Class[]{Message.class}, Void.TYPE);
            } else if (msg.what == HIDE_VIEW) {
                // The fade-out starts before GONE is set, so the view is hidden at once rather
                // than fading over its 250 ms.
                mTxtCarNumber.startAnimation(hideAnimation);
                mTxtCarNumber.setVisibility(View.GONE);
            }
        }
    };

    private void initFragmentManager() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 225, new Class[0], Void.TYPE)) {
            // Sets the panel container's top margin to the menu bar's bottom in coordinator
            // coordinates: menuY - containerY + menuHeight. For example, a coordinator at y=100
            // and a menu at y=340 with height 120 give a margin of 360.
            int[] containerLocation = new int[2];
            mCoordinatorLayout.getLocationOnScreen(containerLocation);
            int[] menuLocation = new int[2];
            layoutMenuView.getLocationOnScreen(menuLocation);
            CoordinatorLayout.LayoutParams containerLayoutParams = (CoordinatorLayout.LayoutParams) flSelContainer.getLayoutParams();
            containerLayoutParams.topMargin = menuLocation[1] - containerLocation[1] + layoutMenuView.getHeight();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 225, new Class[0], Void.TYPE);
    }

    private Fragment newInstanceByTag(String tag) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, 226, new Class[]{String.class}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, 226, new Class[]{String.class}, Fragment.class);
        } else if (TAG_CAR_TYPE.equals(tag)) {
            // Only the three TAG constants produce a panel fragment, and any other tag returns
            // null.
            return BrandFragment.newInstance(false, 2, 0, 1, 1, 1, 1, 1, 0, 0, 0);
        } else if (TAG_CAR_PRICE.equals(tag)) {
            return new PriceFragment();
        } else return TAG_CAR_SORT.equals(tag) ? new SortFragment() : null;
    }

    //获得滑动偏移量
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{appBarLayout, new Integer(verticalOffset)}, this, changeQuickRedirect, false, 227, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE)) {
            // Pull-to-refresh is enabled only at offset 0, when the AppBar is fully expanded, and
            // only while no panel is open. Any collapse, for example an offset of -50, disables
            // it.
            if (verticalOffset == 0) {
                if (!menuFragmentIsShow)
                    classicPtrFrame.setEnabled(true);
                else classicPtrFrame.setEnabled(false);
            } else {
                classicPtrFrame.setEnabled(false);
            }
            this.verticalOffset = verticalOffset;
            return;
        }
        PatchProxy.accessDispatch(new Object[]{appBarLayout, new Integer(verticalOffset)}, this, changeQuickRedirect, false, 227, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE);
    }

    /**
     * The four menu labels reach the presenter through this ButterKnife handler. The title-bar
     * views use onClick below, and both paths end in the same presenter.onClick(v).
     */
    @OnClick({R.id.car_type, R.id.car_price, R.id.car_mileage, R.id.car_years})
    public void onClickListener(View v) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 228, new Class[]{View.class}, Void.TYPE)) {
            mPresenter.onClick(v);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 228, new Class[]{View.class}, Void.TYPE);
    }

    @Override
    public void onClick(View v) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 229, new Class[]{View.class}, Void.TYPE)) {
            mPresenter.onClick(v);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 229, new Class[]{View.class}, Void.TYPE);
    }

    @Override
    public void onItemClick(View itemView, Object data) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{itemView, data}, this, changeQuickRedirect, false, 230, new Class[]{View.class, Object.class}, Void.TYPE)) {
            // Subtracts the header at position 0, so the first car at position 1 becomes index 0.
            // A click that maps to -1 or below, such as the header itself, is ignored.
            int position = loadMoreListView.getChildPosition(itemView) - 1;
            if (position >= 0) {
                mPresenter.openActivity(position);
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{itemView, data}, this, changeQuickRedirect, false, 230, new Class[]{View.class, Object.class}, Void.TYPE);
    }

    @Override
    public void onItemLongClick(View itemView, Object data) {

    }

    @Override
    public void ResetListener() {
        // A reset tap in the list header asks the presenter to show the subscribe view.
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 231, new Class[0], Void.TYPE)) {
            mPresenter.showSubscribeView();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 231, new Class[0], Void.TYPE);
    }

    @Override
    public void LabelListener(int position) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 232, new Class[]{Integer.TYPE}, Void.TYPE)) {
            // position is the index of the header label to remove; the presenter handles the
            // removal.
            mPresenter.removeLabel(position);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 232, new Class[]{Integer.TYPE}, Void.TYPE);
    }

    /**
     * 接收城市切换的搜索结果
     *
     * @param city
     */
    public void filterCity(TRegion city) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{city}, this, changeQuickRedirect, false, 233, new Class[]{TRegion.class}, Void.TYPE)) {
            // Posted to the UI thread, so a city chosen from any thread is applied on the main
            // thread; city is captured by the Runnable.
            getBaseCompatActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 257, new Class[0], Void.TYPE)) {
                        mPresenter.filterCity(city);
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 257, new Class[0], Void.TYPE);
                }
            });
            return;
        }
        PatchProxy.accessDispatch(new Object[]{city}, this, changeQuickRedirect, false, 233, new Class[]{TRegion.class}, Void.TYPE);
    }

    /**
     * 接收搜索结果
     *
     * @param intent
     */
    public void filterSearch(Intent intent) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 234, new Class[]{Intent.class}, Void.TYPE)) {
            // Runs on the calling thread and does not set the search flag first, unlike
            // clearLabelView and the broadcast receiver.
            mPresenter.updateFromSel(intent);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 234, new Class[]{Intent.class}, Void.TYPE);
    }

    public void filterH5Screen(final Intent intent) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 235, new Class[]{Intent.class}, Void.TYPE)) {
            // Posted to the UI thread like filterCity, with the intent captured for the
            // presenter's filterH5Screen.
            getBaseCompatActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 247, new Class[0], Void.TYPE)) {
                        mPresenter.filterH5Screen(intent);
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 247, new Class[0], Void.TYPE);
                }
            });
            return;
        }
        PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 235, new Class[]{Intent.class}, Void.TYPE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 236, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            super.onActivityResult(requestCode, resultCode, data);
            // Results other than RESULT_OK, such as a cancelled search, are ignored for every
            // request code.
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case REQUEST_SEARCH_CAR:
                        mPresenter.setIsSearch(true);
                        mPresenter.updateFromSel(data);
                        break;

                    case REQUEST_CAR_SCREEN:
                        // Reads the screening result from the "SCREEN_OBJECT" parcelable extra of
                        // the returned intent.
                        mPresenter.handleScreenData(data.getParcelableExtra("SCREEN_OBJECT"));
                        break;

                    default:
                        break;
                }
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 236, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
    }

    @Override
    public void showSubscribeView(List<ScreenLabelModel> labels) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{labels}, this, changeQuickRedirect, false, 237, new Class[]{List.class}, Void.TYPE)) {
            // A new subscribe view is built and shown with the current labels on every call.
            mSubscribeCarView = new SubscribeCarView();
            mSubscribeCarView.setScreenLabelModel(labels);
            mSubscribeCarView.show(getContext());
            return;
        }
        PatchProxy.accessDispatch(new Object[]{labels}, this, changeQuickRedirect, false, 237, new Class[]{List.class}, Void.TYPE);
    }

    @Override
    public void showCarNumber(String number) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{number}, this, changeQuickRedirect, false, 238, new Class[]{String.class}, Void.TYPE)) {
            // Shows the count with a fade-in and schedules the hide after 1700 ms. removeMessages
            // drops any hide still queued, so the timer restarts: calls at t=0 and t=1000 hide the
            // banner at t=2700. The message is obtained before the removal, but it is not queued
            // yet, so the removal does not affect it.
            mTxtCarNumber.setText(number);
            mTxtCarNumber.setAnimation(showAnimation);
            mTxtCarNumber.setVisibility(View.VISIBLE);
            Message message = mHandler.obtainMessage(HIDE_VIEW);
            mHandler.removeMessages(HIDE_VIEW);
            mHandler.sendMessageDelayed(message, 1700);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{number}, this, changeQuickRedirect, false, 238, new Class[]{String.class}, Void.TYPE);
    }

    @Override
    public BaseCompatFragment getFragmentContext() {
        // Hands the presenter this fragment as its BaseCompatFragment.
        return this;
    }

    @Override
    public void onPopularItemClick(int index) {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 239, new Class[]{Integer.TYPE}, Void.TYPE)) {
            // Applies the recommended label at index and reports the tap on the empty-result
            // recommendation.
            mPresenter.setPopularCarLabel(index);
            ReportUtil.reportClick("c_list_searchempty_recomsort");
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 239, new Class[]{Integer.TYPE}, Void.TYPE);
    }

    @Override
    public void openCarIntentActivityView() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 240, new Class[0], Void.TYPE)) {
            // Reports the tap and then opens the car-intent view through the presenter.
            ReportUtil.reportClick("c_detail_purpose");
            mPresenter.openCarIntentView();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 240, new Class[0], Void.TYPE);
    }

    @Override
    public int getMaxLoadNumber() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 241, new Class[0], Integer.TYPE)) {
            // The list asks for this through its header listener, and the value comes from the
            // presenter.
            return mPresenter.getMaxLoadNumber();
        }
        return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 241, new Class[0], Integer.TYPE)).intValue();
    }

    @Override
    public void loadMore() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 242, new Class[0], Void.TYPE)) {
            // Does nothing before onCreateView creates the presenter, or once the presenter
            // reports no more pages.
            if (mPresenter != null && mPresenter.getHasMore()) {
                mPresenter.loadMore();
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 242, new Class[0], Void.TYPE);
    }

    /**
     * Opens the car-intent view through the presenter without sending a report, unlike
     * openCarIntentActivityView above.
     */
    @Override
    public void openCarIntentView() {
        if (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 243, new Class[0], Void.TYPE)) {
            mPresenter.openCarIntentView();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 243, new Class[0], Void.TYPE);
    }

    public void clearLabelView(Intent data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 244, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 244, new Class[]{Intent.class}, Void.TYPE);
        } else if (mPresenter != null) {
            mPresenter.setIsSearch(true);
            mPresenter.updateFromSel(data);
        }
    }
}
