/*
 * Shows a car-brand picker: a pinned-section list of brands grouped by the first letter of their
 * code, a grid of hot brands as the list header, and a letter index on the right that jumps to a
 * group. The arguments from newInstance set how deep the selection goes, whether a "no limit"
 * brand row is added, and which search and put-away views show. Picking a brand either finishes
 * the hosting BrandSleActivity with that brand or opens a ModelFragment under the tag
 * "TYPE_CAR_MODEL" in car_model_frame; tapping the same brand again closes it. The model chosen in
 * that fragment comes back as a local broadcast, which hides the fragment and sends the current
 * brand and model on as ACTION_SEL_EVENT. The shared state is the current brand and model ids and
 * names, oldBrandId for detecting a repeat tap, and firstAlphaMap, which maps a letter to the
 * index of its section header.
 */
package com.brivivo.app.cheok.business.filter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseFragment;
import com.brivivo.app.cheok.common.select.BrandSleActivity;
import com.brivivo.app.cheok.common.select.ModelFragment;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.common.util.UrlUtils;
import com.brivivo.app.cheok.common.view.MyLetterView;
import com.brivivo.app.cheok.common.view.PinnedSectionListView;
import com.brivivo.app.cheok.common.view.SimpleGridView;
import com.brivivo.app.cheok.constant.EventBusConstant;
import com.brivivo.app.cheok.model.car.TBrand;
import com.brivivo.app.cheok.model.car.TCarModel;
import com.brivivo.app.cheok.service.SyncEventExData;
import com.brivivo.app.commonlib.util.AppManager;
import com.brivivo.app.commonlib.util.image.ImageUtil;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 品牌Fragment
 * <p>
 * 该Fragment三合一，选择品牌、品牌型号、车辆款式共用(brandDeep决定)
 * 该Fragment可显示收起按钮(hidePutAway)
 * 该Fragment可添加"不限(showNotLimit)"选项
 * </p>
 */
public class BrandFragment extends BaseFragment {

    /**
     * Hook field passed to every PatchProxy.proxy call in this class. When a patch reports a call
     * as supported, that method returns the patch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The views bound here are filled by ButterKnife in onCreateView and set back to null by
     * unbinder in onDestroyView.
     */
    @BindView(R.id.view_brand)
    View viewBrand;
    @BindView(R.id.plv_brand)
    PinnedSectionListView plvBrand;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.right_letter)
    MyLetterView rightLetter;
    @BindView(R.id.car_model_frame)
    FrameLayout carModelFrame;
    @BindView(R.id.layout_put_away)
    LinearLayout layoutPutAway;
    @BindView(R.id.layout_search_view)
    LinearLayout mLayoutSearchView;
    //表头
    private View hotCarHeadView;
    /**
     * Title row above the hot grid. initData shows it only when the hot list is non-null and
     * non-empty.
     */
    private LinearLayout layoutHotTitle;
    //热门
    private View viewHote;
    //热门品牌Grid
    private SimpleGridView mHotGridView;
    /**
     * Its list field is the same object as hotCarList; onDataChanged replaces both together.
     */
    private HotCarGridViewAdapter hotCarGridViewAdapter;
    /**
     * Indexed directly by the hot grid's click position, so it must stay in step with the
     * adapter's mHotList.
     */
    private List<TBrand> hotCarList;
    //品牌列表
    private BrandPinnedSectionListAdapter brandPinnedSectionListAdapter;

    //当前选中的品牌、车型
    private int currentBrandId = -1;
    /**
     * -1 with a null name means no model is chosen; the search result path instead uses 0 for
     * that.
     */
    private int currentModelID = -1;
    private String currentBrandName = null;
    private String currentModelName = null;
    /**
     * FragmentManager tag under which addModelFragment adds the model panel and under which
     * checkFragmentIsHide and removeModelFragment find it.
     */
    private String tag = "TYPE_CAR_MODEL";

    //是否是从h5跳转过来
    private boolean fromHtml = false;
    //品牌类型
    private int typeId = 1;

    //选择深度：1只选品牌，3选到款式
    private int brandDeep;
    //是否显示不限
    private int showNotLimitBrand;
    private int showNotLimitModel;
    private int showNotLimitStyle;
    /**
     * Brand whose model panel was opened last, or -1. A second tap on the same id closes the panel
     * instead of reopening it. Every path that closes the panel by scroll, search tap or broadcast
     * sets it back to -1.
     */
    private int oldBrandId = -1;
    //是否显示收起
    private int hidePutAway;
    //是否显示搜索
    private int hideSearchView;
    //外部传入的选中品牌、车型、款式
    private int receiveBrandId;
    /**
     * The preselection passed in the arguments, where 0 means none. addModelFragment forwards the
     * model and style only for the matching brand and then zeroes all three, so they take effect
     * once.
     */
    private int receiveModelId;
    private int receiveStyleId;

    /**
     * Letter to index in brandList of that letter's section-header entry. It is filled by
     * buildBrandsForAlpha and read by getItemViewType and by the letter index listener.
     */
    private HashMap<String, Integer> firstAlphaMap;

    private StaticDataHelper staticDataMng;
    /**
     * Flat list behind the pinned list: the optional no-limit row first, then for each letter a
     * header entry (the letter's first brand object added twice) followed by that letter's brands.
     */
    private List<TBrand> brandList;
    /**
     * Letters shown in the right-hand index. A touched letter that has no key in firstAlphaMap
     * does not move the list.
     */
    private String[] literList = new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Request code for the search screen, matched in onActivityResult.
     */
    public static final int SEARCH_BRAND_MODEL = 291;

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 473, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A patch may supply the whole view; in that case no binding, argument reading or initData
        // runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 474, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        View view = inflater.inflate(R.layout.fragment_brand_view, null);
        // Binding has to come before initData, which uses the bound views straight away.
        unbinder = ButterKnife.bind(this, view);

        // The hot-brand header is inflated on its own because initData adds it to plvBrand as a
        // list header before the adapter is set.
        hotCarHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_brand_head, null);
        mHotGridView = (SimpleGridView) hotCarHeadView.findViewById(R.id.hot_car_gridview);
        viewHote = hotCarHeadView.findViewById(R.id.view_hot);
        layoutHotTitle = (LinearLayout) hotCarHeadView.findViewById(R.id.layout_hot_title);

        // Defaults when an argument is absent: not from HTML, depth 3, every show flag 0,
        // preselected ids 0, brand type 1. The search flag is stored in hideSearchView; a value of
        // 1 makes the search bar visible.
        fromHtml = getArguments().getBoolean("SELECT_FROM_HTML", false);
        brandDeep = getArguments().getInt("BRAND_DEEP", 3);
        showNotLimitBrand = getArguments().getInt("SHOW_NOT_LIMIT_BRAND", 0);
        showNotLimitModel = getArguments().getInt("SHOW_NOT_LIMIT_MODEL", 0);
        showNotLimitStyle = getArguments().getInt("SHOW_NOT_LIMIT_STYLE", 0);
        hideSearchView = getArguments().getInt("SHOW_SEARCH_VIEW", 0);
        hidePutAway = getArguments().getInt("SHOW_PUT_AWAY_VIEW", 0);
        //外部传入的选中项
        receiveBrandId = getArguments().getInt("EXTRA_BRAND_ID", 0);
        receiveModelId = getArguments().getInt("EXTRA_CAR_MODEL_ID", 0);
        receiveStyleId = getArguments().getInt("EXTRA_CAR_STYLE_ID", 0);

        typeId = getArguments().getInt("EXTRA_BRAND_TYPE", 1);

        // initData reads every field set above, so it must run after them.
        initData();

        return view;
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 475, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onStart();
        // Registered here and unregistered in onStop, so model selections are heard only while the
        // fragment is started.
        IntentFilter filter = new IntentFilter("ACTION_SEL_EVENT_MODEL");
        LocalBroadcastManager.getInstance(getBaseCompatActivity()).registerReceiver(selEventReceiver, filter);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 476, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 477, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 478, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onStop();
        LocalBroadcastManager.getInstance(getBaseCompatActivity()).unregisterReceiver(selEventReceiver);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 479, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroyView();
        // After this, the bound view fields are null, so later callbacks must not touch them.
        unbinder.unbind();
    }

    /**
     * Result channel from the model panel. Every ACTION_SEL_EVENT_MODEL hides the panel. Only when
     * ACTION_SEL_EVENT_STATUS is true is the chosen model stored and passed on.
     */
    private BroadcastReceiver selEventReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 494, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                return;
            }

            if (intent.getAction().equals("ACTION_SEL_EVENT_MODEL")) {

                removeModelFragment();

                boolean isClicked = intent.getBooleanExtra("ACTION_SEL_EVENT_STATUS", false);
                if (isClicked) {
                    // Only the model comes from this intent. The brand id and name sent with it
                    // are the ones already held in currentBrandId and currentBrandName from the
                    // last brand click.
                    currentModelID = intent.getIntExtra("EXTRA_CAR_MODEL_ID", -1);
                    currentModelName = intent.getStringExtra("EXTRA_CAR_MODEL_NAME");
                    sendBroadCastForRefresh();
                }

            }

        }
    };

    /**
     * Packs the options into the argument bundle under the keys onCreateView reads back.
     * showSearchView goes under SHOW_SEARCH_VIEW and hidePutAway under SHOW_PUT_AWAY_VIEW. For
     * each int flag, a value of 1 turns it on.
     */
    public static BrandFragment newInstance(boolean isHtml, int brandDeep, int showSearchView, int hidePutAway, int showNotLimitBrand, int showNotLimitModel, int showNotLimitStyle, int brandType, int brandId, int carModelId, int carStyleId) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isHtml ? (byte) 1 : (byte) 0), new Integer(brandDeep), new Integer(showSearchView), new Integer(hidePutAway), new Integer(showNotLimitBrand), new Integer(showNotLimitModel), new Integer(showNotLimitStyle), new Integer(brandType), new Integer(brandId), new Integer(carModelId), new Integer(carStyleId)}, null, changeQuickRedirect, true, 480, new Class[]{boolean.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class}, BrandFragment.class);
        if (result.isSupported) {
            return (BrandFragment) result.result;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("SELECT_FROM_HTML", isHtml);
        bundle.putInt("BRAND_DEEP", brandDeep);
        bundle.putInt("SHOW_SEARCH_VIEW", showSearchView);
        bundle.putInt("SHOW_PUT_AWAY_VIEW", hidePutAway);
        bundle.putInt("SHOW_NOT_LIMIT_BRAND", showNotLimitBrand);
        bundle.putInt("SHOW_NOT_LIMIT_MODEL", showNotLimitModel);
        bundle.putInt("SHOW_NOT_LIMIT_STYLE", showNotLimitStyle);
        bundle.putInt("EXTRA_BRAND_TYPE", brandType);
        bundle.putInt("EXTRA_BRAND_ID", brandId);
        bundle.putInt("EXTRA_CAR_MODEL_ID", carModelId);
        bundle.putInt("EXTRA_CAR_STYLE_ID", carStyleId);

        BrandFragment fragment = new BrandFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 481, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // hideSearchView holds SHOW_SEARCH_VIEW, so a value of 1 shows the search bar and anything
        // else hides it.
        mLayoutSearchView.setVisibility(hideSearchView == 1 ? View.VISIBLE : View.GONE);
        // A value of 1 shows both divider views. The fromHtml check below runs afterwards and can
        // hide viewBrand again.
        if (hidePutAway == 1) {
            viewBrand.setVisibility(View.VISIBLE);
            viewHote.setVisibility(View.VISIBLE);
        } else {
            viewBrand.setVisibility(View.GONE);
            viewHote.setVisibility(View.GONE);
        }

        // Coming from HTML hides the put-away button and the brand divider whatever hidePutAway
        // says.
        if (fromHtml) {
            layoutPutAway.setVisibility(View.GONE);
            viewBrand.setVisibility(View.GONE);
        } else {
            if (hidePutAway == 1) {
                layoutPutAway.setVisibility(View.VISIBLE);
            } else {
                layoutPutAway.setVisibility(View.GONE);
            }
        }

        staticDataMng = StaticDataHelper.getInstance();
        firstAlphaMap = new HashMap<>();//品牌（字母，位置）
        // Can be null; the title visibility below and the adapter's getCount both treat null as
        // empty.
        hotCarList = staticDataMng.getHotBrands(typeId);//热门汽车

        if (hotCarList != null) {
            if (hotCarList.size() > 0) {
                layoutHotTitle.setVisibility(View.VISIBLE);
            } else {
                layoutHotTitle.setVisibility(View.GONE);
            }
        } else {
            layoutHotTitle.setVisibility(View.GONE);
        }

        // The adapter holds this list reference; onDataChanged hands it any new hotCarList.
        hotCarGridViewAdapter = new HotCarGridViewAdapter(hotCarList);
        mHotGridView.setAdapter(hotCarGridViewAdapter);
        // Mirrors brandClick for taps on the hot grid, but a negative id here always resets and
        // finishes, without first checking whether the model panel is open.
        mHotGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 495, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
                    return;
                }

                ReportUtil.reportClick("c_list_sort_brand");
                // position indexes hotCarList directly, since the grid has no header.
                currentBrandId = hotCarList.get(position).getFID();
                currentBrandName = hotCarList.get(position).getFName();

                // For example, an entry with id -1 sets brand and model to -1 with null names,
                // broadcasts that cleared state, then finishes BrandSleActivity with brand -1.
                if (currentBrandId < 0) {
                    //不限品牌
                    currentBrandName = null;
                    currentModelName = null;
                    currentBrandId = -1;
                    currentModelID = -1;
                    sendBroadCastForRefresh();
                    brandCallBack();
                } else {
                    // Depth 1 picks a brand only, so the picker finishes at once with the brand.
                    if (brandDeep == 1) {
                        brandCallBack();
                    } else {
                        // Toggle example: with oldBrandId -1, tapping brand 12 opens its panel and
                        // sets oldBrandId to 12. Tapping 12 again hides the panel and resets to
                        // -1. Tapping 15 instead hides the open panel, adds one for 15 and records
                        // 15.
                        if (oldBrandId != currentBrandId) {
                            if (!checkFragmentIsHide()) {
                                removeModelFragment();
                            }

                            addModelFragment(currentBrandId);
                            oldBrandId = currentBrandId;
                        } else {
                            removeModelFragment();
                            oldBrandId = -1;
                        }
                    }
                }

                // Both adapters are refreshed so the grid and the list redraw together.
                hotCarGridViewAdapter.notifyDataSetChanged();
                brandPinnedSectionListAdapter.notifyDataSetChanged();

            }
        });

        // Must run before handleBrandSelect, which walks brandList, and before the list adapter is
        // attached.
        buildBrandsForAlpha();//品牌分组
        // With a preselected brand and depth above 1, this can open the model panel before the
        // list is shown.
        handleBrandSelect();//根据外部传入的品牌，进行品牌的选中

        // The header has to be added before setAdapter. The list then counts the header as
        // position 0 and shifts the adapter rows by one, which the click listener below undoes.
        plvBrand.addHeaderView(hotCarHeadView);
        brandPinnedSectionListAdapter = new BrandPinnedSectionListAdapter();
        plvBrand.setAdapter(brandPinnedSectionListAdapter);
        plvBrand.setShadowVisible(false);

        //右侧字母索引
        rightLetter.setTextView(dialog);
        rightLetter.setLiterList(literList);
        // Each touched letter is handled by LetterListViewListener, which scrolls to that letter's
        // header.
        rightLetter.setOnTouchingLetterChangedListener(new LetterListViewListener());

        plvBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 496, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Position 0 is hotCarHeadView; its own grid handles taps.
                if (position == 0) {
                    //表头
                    return;
                } else {
                    ReportUtil.reportClick("c_list_sort_car");
                }

                // position - 1 turns the list position into the adapter index past the single
                // header. Section-header rows (TYPE_PINNED) ignore taps.
                int type = brandPinnedSectionListAdapter.getItemViewType(position - 1);
                if (type != BrandPinnedSectionListAdapter.TYPE_PINNED) {
                    TBrand bean = brandPinnedSectionListAdapter.getItem(position - 1);
                    brandClick(bean);

                    brandPinnedSectionListAdapter.notifyDataSetChanged();
                    //下面适配器刷新让平铺的时候上面也刷新
                    hotCarGridViewAdapter.notifyDataSetChanged();
                }

            }
        });

        plvBrand.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, 497, new Class[]{AbsListView.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Any change in scroll state closes an open model panel and resets the toggle, so
                // the panel closes as soon as the list starts or stops scrolling.
                if (!checkFragmentIsHide()) {
                    removeModelFragment();
                    oldBrandId = -1;
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

    }

    /**
     * 根据外部传入的品牌，进行品牌的选中
     */
    private void handleBrandSelect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 482, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Nothing to match when the list was never built.
        if (brandList == null) {
            return;
        }

        // Scans for the first entry whose id equals receiveBrandId. A letter's header is the same
        // object as its first brand, so the first match may be that header copy, which brandClick
        // handles the same way.
        for (int i = 0; i < brandList.size(); i++) {
            TBrand bean = brandList.get(i);

            if (bean == null) {
                continue;
            }

            if (bean.getFID() == receiveBrandId) {
                // At depth 1 a match only ends the scan; nothing is selected or opened.
                if (brandDeep != 1) {
                    brandClick(bean);
                }
                return;
            }
        }
    }

    /**
     * Shared by list taps and preselection. It records the brand, then either finishes, opens or
     * closes the model panel, or resets.
     */
    private void brandClick(TBrand bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 483, new Class[]{TBrand.class}, Void.TYPE).isSupported) {
            return;
        }

        currentBrandId = bean.getFID();
        currentBrandName = bean.getFName();

        // The no-limit row has id -1. While no panel shows, the tap clears the selection,
        // broadcasts it and finishes; while a panel is open, the tap only closes it.
        if (currentBrandId < 0) {
            //不限品牌
            if (checkFragmentIsHide()) {
                currentBrandName = null;
                currentModelName = null;
                currentBrandId = -1;
                currentModelID = -1;
                sendBroadCastForRefresh();

                brandCallBack();
            } else {
                removeModelFragment();
            }

        } else {
            // Depth 1 finishes with the brand; deeper selection toggles that brand's model panel,
            // like the hot-grid path.
            if (brandDeep == 1) {
                brandCallBack();
            } else {
                if (oldBrandId != currentBrandId) {
                    //新品牌
                    if (!checkFragmentIsHide()) {
                        removeModelFragment();
                    }

                    addModelFragment(currentBrandId);
                    oldBrandId = currentBrandId;
                } else {
                    //同品牌，关闭
                    removeModelFragment();
                    // Resetting lets the next tap on this brand open the panel again.
                    oldBrandId = -1;
                }
            }
        }


    }

    /**
     * Finishes BrandSleActivity through AppManager with only the brand id and name as the result;
     * no model is included.
     */
    private void brandCallBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 484, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("EXTRA_BRAND_ID", currentBrandId);
        intent.putExtra("EXTRA_BRAND_NAME", currentBrandName);
        AppManager.getAppManager().finishActivity(BrandSleActivity.class, intent);
    }

    private boolean checkFragmentIsHide() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 485, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Same fragment manager that addModelFragment uses, so this finds the panel it added. The
        // result is true when no fragment has the tag or it is hidden, meaning no panel is
        // showing.
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null ? true : fragment.isHidden();
    }

    /**
     * One handler for both buttons, told apart by view id.
     */
    @OnClick({R.id.layout_put_away, R.id.layout_search_view})
    public void OnClickListener(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 486, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        switch (view.getId()) {
            case R.id.layout_put_away:
                //快速筛选

                Intent intentPutAway = new Intent("ACTION_SEL_EVENT");
                // Status true with no brand or model extras; the receiver of ACTION_SEL_EVENT
                // tells this apart from the refresh sent by sendBroadCastForRefresh.
                intentPutAway.putExtra("ACTION_SEL_EVENT_STATUS", true);
                //发送广播
                LocalBroadcastManager.getInstance(getBaseCompatActivity()).sendBroadcast(intentPutAway);

                return;
            // A search tap while a model panel is open only closes the panel. Otherwise it opens
            // the search screen, whose result returns through onActivityResult with
            // SEARCH_BRAND_MODEL.
            case R.id.layout_search_view:
                /*
                 * 品牌型号界面展开时先关闭，否则打开搜索页面
                 */
                if (!checkFragmentIsHide()) {
                    removeModelFragment();
                    oldBrandId = -1;
                } else {
                    //打开搜索选车界面
                    Routers.openForResult(getBaseCompatActivity(), RouterPathBuilder.newInstance().setPath("btcust://www.brivivo.com/common/select/search-brand-model").build(), SEARCH_BRAND_MODEL);
                    getBaseCompatActivity().overridePendingTransition(0, 0); //屏蔽默认的切换动画
                }

                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 487, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for SEARCH_BRAND_MODEL with non-null data is handled. Missing ids default
        // to 0, meaning not chosen. Brand 0 does nothing. A brand with model 0 opens that brand's
        // model panel. A brand and model at depth 3 routes to style selection. Any other depth
        // finishes the picker with the brand and model.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case SEARCH_BRAND_MODEL:
                        if (data != null) {
                            currentBrandName = data.getStringExtra("brandName");
                            currentModelName = data.getStringExtra("modelName");
                            currentBrandId = data.getIntExtra("brandId", 0);
                            currentModelID = data.getIntExtra("modelId", 0);

                            if (currentBrandId != 0) {
                                if (currentModelID != 0) {
                                    if (brandDeep == 3) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("EXTRA_CAR_MODEL_ID", currentModelID);
                                        bundle.putInt("EXTRA_BRAND_ID", currentBrandId);
                                        bundle.putInt("EXTRA_BRAND_TYPE", typeId);

                                        Routers.open(getBaseCompatActivity(), "btcust://www.brivivo.com/common/select/car-style-select", bundle);
                                    } else {
                                        // The model name is taken from StaticDataHelper by id, not
                                        // from the modelName extra stored above.
                                        TCarModel model = staticDataMng.findCarModel(currentModelID);

                                        Intent intent = new Intent();
                                        intent.putExtra("EXTRA_BRAND_ID", currentBrandId);
                                        intent.putExtra("EXTRA_BRAND_NAME", currentBrandName);
                                        intent.putExtra("EXTRA_CAR_MODEL_ID", currentModelID);
                                        intent.putExtra("EXTRA_CAR_MODEL_NAME", model.getFName());

                                        AppManager.getAppManager().finishActivity(BrandSleActivity.class, intent);
                                    }
                                } else {
                                    addModelFragment(currentBrandId);
                                }
                            }

                        }
                        break;
                }
                break;
        }
    }

    /**
     * Adds a new ModelFragment into car_model_frame under tag. The preselected model and style are
     * passed only when brandId equals receiveBrandId. For example, with receiveBrandId 12 and
     * receiveModelId 34, opening brand 12 passes 34 and opening brand 15 passes 0.
     */
    private void addModelFragment(int brandId) {
        if (PatchProxy.proxy(new Object[]{new Integer(brandId)}, this, changeQuickRedirect, false, 488, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.in_right_to_left, R.anim.out_left_to_right, R.anim.in_right_to_left, R.anim.out_left_to_right);

        try {
            ModelFragment fragment = ModelFragment.newInstance(brandId, showNotLimitModel, brandDeep, typeId, brandId == receiveBrandId ? receiveModelId : 0, brandId == receiveBrandId ? receiveStyleId : 0);
            transaction.add(R.id.car_model_frame, fragment, tag);
            transaction.show(fragment);
            // commitNow applies the change at once, so checkFragmentIsHide sees the new panel
            // straight after. If it throws, the transaction falls back to commitAllowingStateLoss.
            transaction.commitNow();
        } catch (Exception e) {
            e.printStackTrace();
            transaction.commitAllowingStateLoss();
        }

        //外部传入的选中项只在首次打开时使用
        receiveBrandId = 0;
        // Zeroing follows the add, so a later call for the same brand gets no preselection.
        receiveModelId = 0;
        receiveStyleId = 0;
    }

    private void removeModelFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 489, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Hides rather than removes the panel, so the fragment stays registered under tag.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.in_right_to_left, R.anim.out_left_to_right, R.anim.in_right_to_left, R.anim.out_left_to_right);
        Fragment fragment = fm.findFragmentByTag(tag);

        // Does nothing when no panel exists or it is already hidden.
        if (fragment == null || fragment.isHidden()) {
            return;
        }

        try {
            transaction.hide(fragment);
            // Same fallback as in addModelFragment: if commitNow throws IllegalStateException, the
            // hide is committed allowing state loss.
            transaction.commitNow();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            transaction.commitAllowingStateLoss();
        }
    }

    private void sendBroadCastForRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 490, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Publishes the current brand and model; after a reset the ids are -1 and the names null.
        final Intent intent = new Intent("ACTION_SEL_EVENT");
        intent.putExtra("EXTRA_BRAND_ID", currentBrandId);
        intent.putExtra("EXTRA_CAR_MODEL_ID", currentModelID);
        intent.putExtra("EXTRA_BRAND_NAME", currentBrandName);
        intent.putExtra("EXTRA_CAR_MODEL_NAME", currentModelName);

        LocalBroadcastManager.getInstance(getBaseCompatActivity()).sendBroadcast(intent);
        //每次修改品牌之后，表示下一波新的品牌点击，那么这里必须要回归本源
        oldBrandId = -1;
    }

    /**
     * 将品牌信息根据首字母进行分组
     */
    private void buildBrandsForAlpha() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 491, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Called once from initData; firstAlphaMap is new and empty at that point, so each letter
        // gets exactly one header.
        List<TBrand> temp = staticDataMng.getBrands(typeId);
        brandList = new ArrayList<>();
        // The no-limit row uses id -1 and code "#" and goes in before any group, so it sits at
        // index 0 and shifts every header index by one.
        if (showNotLimitBrand == 1) {
            TBrand bean = new TBrand();
            bean.setFID(-1);
            bean.setFName("不限品牌");
            bean.setFCode("#");
            brandList.add(bean);
        }
        if (temp != null) {
            for (int i = 0; i < temp.size(); i++) {
                TBrand bean = temp.get(i);
                // Worked example: codes "A1", "A2", "B1" give [A1, A1, A2, B1, B1] and map {A:0,
                // B:3}. With the no-limit row first, the map becomes {A:1, B:4}. A letter gets a
                // header only the first time it is seen.
                if (firstAlphaMap.get(bean.getFCode().substring(0, 1)) == null) {
                    //标识A分组开始
                    brandList.add(bean);
                    // The header's index is the position just added.
                    firstAlphaMap.put(bean.getFCode().substring(0, 1), brandList.size() - 1);
                }
                //增加具体品牌
                brandList.add(bean);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 492, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onHiddenChanged(hidden);
        // Hiding this fragment also hides the model panel, so the panel is not left showing on its
        // own.
        if (hidden) {
            removeModelFragment();
        }
    }

    @Override
    public void onDataChanged(Object data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 493, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onDataChanged(data);
        // Only brand events reload the hot list, and only after initData has set staticDataMng.
        if (data != null) {
            //热门品牌处理
            SyncEventExData eventData = (SyncEventExData) data;
            // Refreshes the field, gives the same list to the grid adapter and redraws the grid.
            if (eventData.getEventType() == EventBusConstant.TYPE_BRAND && staticDataMng != null) {
                // Reloads with the same typeId given at creation.
                hotCarList = staticDataMng.getHotBrands(typeId);
                hotCarGridViewAdapter.mHotList = hotCarList;
                hotCarGridViewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Row views of item_brand_divider_style, filled through the generated ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.alpha)
        TextView alpha;
        @BindView(R.id.sdv_data_icon)
        ImageView sdvDataIcon;
        @BindView(R.id.tv_data_show)
        TextView tvDataShow;
        @BindView(R.id.fl_data)
        FrameLayout flData;
        @BindView(R.id.layout_brand_all)
        LinearLayout layoutBrandAll;
        @BindView(R.id.layout_brand)
        LinearLayout layoutBrand;
        @BindView(R.id.tv_data_show_all)
        TextView tvDataShowAll;
        @BindView(R.id.split_line)
        View splitLine;
        @BindView(R.id.foot_split_line)
        View footSplitLine;

        /**
         * Binding through the generated class means a row lacking any of these ids fails here.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Rows come straight from brandList, and adapter indexes exclude the list header. A row is a
     * pinned section header when its index equals firstAlphaMap's entry for its letter.
     */
    private class BrandPinnedSectionListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

        public static final int TYPE_NORMAL = 0;
        /**
         * isItemViewTypePinned keys on this value, 1.
         */
        public static final int TYPE_PINNED = 1;

        @Override
        public int getItemViewType(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 498, new Class[]{int.class}, Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }

            String alpha = getItem(position).getFCode().substring(0, 1);
            // With map {A:1}, index 1 (first A brand as header) gives TYPE_PINNED and index 2 (the
            // same brand again) gives TYPE_NORMAL. Rows whose code starts with "#", such as the
            // no-limit row, are always normal.
            return firstAlphaMap.get(alpha) != null && firstAlphaMap.get(alpha) == position && !alpha.equals("#") ? TYPE_PINNED : TYPE_NORMAL;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            return viewType == 1;
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 499, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }

            // 0 rows until buildBrandsForAlpha has built the list.
            return brandList != null ? brandList.size() : 0;
        }

        @Override
        public TBrand getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 500, new Class[]{int.class}, TBrand.class);
            if (result.isSupported) {
                return (TBrand) result.result;
            }

            return brandList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 501, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }

            ViewHolder holder;
            View view;
            // A recycled row already carries its holder in the tag set below.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            } else {
                view = LayoutInflater.from(getBaseCompatActivity()).inflate(com.brivivo.app.cheok.R.layout.item_brand_divider_style, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            }

            TBrand bean = getItem(position);
            // get item view type
            int viewType = getItemViewType(position);
            // Headers show only the letter and top line; the brand area and bottom line are
            // hidden.
            if (viewType == TYPE_PINNED) {//字母分组
                holder.alpha.setVisibility(View.VISIBLE);
                holder.splitLine.setVisibility(View.VISIBLE);
                holder.flData.setVisibility(View.GONE);
                holder.footSplitLine.setVisibility(View.GONE);
            } else {//具体品牌
                // Brand rows set a white background on each bind.
                view.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.alpha.setVisibility(View.GONE);
                holder.splitLine.setVisibility(View.GONE);
                holder.flData.setVisibility(View.VISIBLE);
                holder.footSplitLine.setVisibility(View.VISIBLE);
                if (position == 0) {
                    //顶部
                    holder.splitLine.setVisibility(View.VISIBLE);
                    // Index 0 is normal only for a "#"-coded entry such as the no-limit row. It
                    // gets a top line, though the check below may turn the bottom line back on.
                    holder.footSplitLine.setVisibility(View.GONE);
                }

                // The bottom line is hidden right before a section header so it does not sit
                // against the header's own line. The last row keeps the value set above.
                if (position != brandList.size() - 1) {
                    if (getItemViewType(position + 1) == TYPE_PINNED) {
                        holder.footSplitLine.setVisibility(View.GONE);
                    } else {
                        holder.footSplitLine.setVisibility(View.VISIBLE);
                    }
                }

            }

            holder.tvDataShow.setText(bean.getFName());
            // Also set on brand rows, where the letter view is hidden.
            holder.alpha.setText(bean.getFCode().substring(0, 1));

            // Any negative id hides the logo. Id -1 also switches to the wide no-limit layout
            // below.
            if (bean.getFID() < 0) {
                holder.sdvDataIcon.setVisibility(View.GONE);
            } else {
                holder.sdvDataIcon.setVisibility(View.VISIBLE);
            }

            if (bean.getFID() == -1) {
                //不限品牌
                holder.layoutBrandAll.setVisibility(View.VISIBLE);
                holder.layoutBrand.setVisibility(View.GONE);
                holder.tvDataShowAll.setText(bean.getFName());
            } else {
                holder.layoutBrandAll.setVisibility(View.GONE);
                holder.layoutBrand.setVisibility(View.VISIBLE);
            }


            // An empty URL shows the default logo. A URL starting with "http" is used as it is;
            // any other is passed through UrlUtils.getFileNetUrl. The default logo is also given
            // for both fallback images.
            if (TextUtils.isEmpty(bean.getFUrl())) {
                ImageUtil.loadImage(getBaseCompatActivity(), R.drawable.ic_brand_logo, holder.sdvDataIcon);
            } else {
                //本地id或者网络路径的图片
                String netUrl = bean.getFUrl().startsWith("http") ?
                        bean.getFUrl() : UrlUtils.getFileNetUrl(bean.getFUrl());
                ImageUtil.loadImage(getBaseCompatActivity(), netUrl, holder.sdvDataIcon, R.drawable.ic_brand_logo, R.drawable.ic_brand_logo);
            }

            return view;
        }

    }

    /**
     * 为ListView设置索引部分触摸响应监听器
     */
    private class LetterListViewListener implements MyLetterView.OnTouchingLetterChangedListener {

        /**
         * Only the first character of the touched string is looked up.
         */
        public void onTouchingLetterChanged(String s) {
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 506, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }


            // -1 for a letter with no brands, which leaves the list where it is.
            int alphaPostion = firstAlphaMap.get("" + s.charAt(0)) == null ? -1 : firstAlphaMap.get("" + s.charAt(0));

            if (alphaPostion != -1) {
                // Moves to the letter's header entry in brandList.
                plvBrand.setSelection(alphaPostion);
            }

        }

    }

    /**
     * 热门汽车Adapter
     */
    private class HotCarGridViewAdapter extends BaseAdapter {

        /**
         * Same list object as hotCarList; onDataChanged assigns a new one straight into this
         * field.
         */
        private List<TBrand> mHotList;

        public HotCarGridViewAdapter(List<TBrand> hot) {
            mHotList = hot;
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 503, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }

            // A null list shows an empty grid.
            return mHotList != null ? mHotList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 504, new Class[]{int.class}, Object.class);
            if (result.isSupported) {
                return (Object) result.result;
            }

            return mHotList == null ? null : mHotList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0, so ids cannot tell hot entries apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 505, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }

            CarModelViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_car, null);
                holder = new CarModelViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CarModelViewHolder) convertView.getTag();
            }

            // The item background is set again on each bind, including recycled cells.
            holder.itemLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.hot_car_item_bg));

            holder.txtHotCar.setText(mHotList.get(position).getFName());

            // Only a null URL gets the default logo here. Otherwise an "http" URL is used as it
            // is, and other values are resolved by UrlUtils.getFileNetUrl.
            if (mHotList.get(position).getFUrl() == null) {
                ImageUtil.loadImage(getBaseCompatActivity(), R.drawable.ic_brand_logo, holder.imgHotCar);
            } else {
                //本地id或者网络路径的图片
                String netUrl = mHotList.get(position).getFUrl().startsWith("http") ?
                        mHotList.get(position).getFUrl() : UrlUtils.getFileNetUrl(mHotList.get(position).getFUrl());
                ImageUtil.loadImage(getBaseCompatActivity(), netUrl, holder.imgHotCar, R.drawable.ic_brand_logo, R.drawable.ic_brand_logo);
            }

            return convertView;
        }
    }

    /**
     * Views of one item_hot_car grid cell.
     */
    static class CarModelViewHolder {
        @BindView(R.id.img_hot_car)
        ImageView imgHotCar;
        @BindView(R.id.txt_hot_car)
        TextView txtHotCar;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        /**
         * Finds the generated BrandFragment$CarModelViewHolder_ViewBinding, which fills the three
         * fields.
         */
        CarModelViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
