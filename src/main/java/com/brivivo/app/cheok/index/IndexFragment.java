package com.brivivo.app.cheok.index;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.base.BaseFragment;
import com.brivivo.app.cheok.common.adapter.AdvertisementAdapter;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.util.permission.CameraPermissionCompat;
import com.brivivo.app.cheok.common.util.permission.PermissionUtil;
import com.brivivo.app.cheok.common.view.AutoScrollViewPager;
import com.brivivo.app.cheok.common.view.ptr.IPositionChangeListener;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.cheok.constant.EventBusConstant;
import com.brivivo.app.cheok.model.TRegion;
import com.brivivo.app.cheok.model.UserInfoModel;
import com.brivivo.app.cheok.model.WebIndexNeedModel;
import com.brivivo.app.cheok.service.SyncEventExData;
import com.brivivo.app.cheok.service.syncEvent.ad.ADHelper;
import com.brivivo.app.cheok.service.syncEvent.ad.image.CommonAdImageImpl;
import com.brivivo.app.cheok.web.IndexWebFragment;
import com.brivivo.app.cheok.web.WebConstants;
import com.brivivo.app.cheok.web.WebFragment;
import com.brivivo.app.cheok.web.util.SpecharsUtils;
import com.brivivo.app.cheok.web.util.WebCommonUtil;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.DensityUtils;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.brivivo.timepick.lib.DensityUtil;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * app首页
 */
public class IndexFragment extends BaseFragment implements IPositionChangeListener {

    /**
     * Title bar above the banner; its background alpha follows the scroll position and it is
     * hidden while the pull-to-refresh header is moving.
     */
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.img_scan)
    ImageView imgScan;
    @BindView(R.id.as_ad)
    AutoScrollViewPager asAd;
    @BindView(R.id.ll_index_dot)
    LinearLayout llIndexDot;
    @BindView(R.id.txt_home_location)
    TextView txtHomeLocation;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;

    @BindView(R.id.web_container)
    FrameLayout mWebContainer;

    @BindView(R.id.ptrFrameLayout)
    PtrCustomFrameLayout ptrFrameLayout;
    private Unbinder mUnbinder;

    /**
     * Banner images shown by the pager; replaced with a fresh list whenever the ad helper returns
     * a non-empty set, and its size drives how many dots onPageSelected walks.
     */
    private List<ImageView> mAdImages;
    private AdvertisementAdapter mAdAdapter;
    /**
     * Shared subscriber for every request made from this fragment; built in doResponse, which must
     * run before getUserInfo subscribes it.
     */
    private SimpleSubScriber<HttpObject> mSimpleSubScriber;

    /**
     * -1 means no province or city is selected; doRefreshWebView leaves the field out of the web
     * payload for -1 or 0.
     */
    private int provinceId = -1;
    private int cityId = -1;
    private String addressName;

    /**
     * Last location payload sent to the web page, kept after each doRefreshWebView call.
     */
    private String doCallBackJson;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before initView and initWebHeight, because both read the bound
        // view fields.
        View rootView = inflater.inflate(R.layout.fragment_index, null);
        mUnbinder = ButterKnife.bind(this, rootView);
        initView();
        initWebHeight();
        // 初始化各项服务，数据
        ((MainActivity) getBaseCompatActivity()).indexStart();
        // Creates the subscriber here so it exists before a pull-to-refresh can call getUserInfo.
        doResponse();
        //无需请求更新广告时直接显示
        if (!ADHelper.getInstance().requestIsUpdateAd("home_topbanner")) {
            refreshAD();
        }

        return rootView;
    }

    private void initLocation() {
        // Reads the saved selection on each onStart, so a city picked elsewhere shows when the
        // page returns; a missing name falls back to 全国.
        cityId = PreferenceUtil.getInstance(Context.MODE_PRIVATE, getActivity()).getIntegerPreference("PREF_CITY_ID", -1);
        provinceId = PreferenceUtil.getInstance(Context.MODE_PRIVATE, getActivity()).getIntegerPreference("PREF_PROVINCE_ID", -1);
        addressName = PreferenceUtil.getInstance(Context.MODE_PRIVATE, getActivity()).getStringPreference("PREF_CITY_NAME");
        txtHomeLocation.setText(TextUtils.isEmpty(addressName) ? "全国" : addressName);
    }

    private void initView() {
        ptrFrameLayout.disableWhenHorizontalMove(true);
        // Higher resistance makes the header move slower than the finger, and the refresh fires
        // only once the pull passes 1.2 times the header height.
        ptrFrameLayout.setResistance(1.7f);
        ptrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        //使用默认下拉回弹动画缓慢的时间
        ptrFrameLayout.setDurationToClose(200);
        ptrFrameLayout.setDurationToCloseHeader(1000);
        //使用默认的刷新交互逻辑
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh only re-requests user info; the response handler then reloads the
                // banner and tells the web page to refresh.
                getUserInfo();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when the content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        svContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //顶部高度
                L.e("test", scrollX + "   " + scrollY + "   " + oldScrollX + "    " + oldScrollY);
                // Fades the title in over the first 390 px of scroll: scrollY 0 gives 0, 195 gives
                // 0.5 (alpha 127), and 390 or more gives 1 (alpha 255).
                float offset = 1f - Math.max((390f - scrollY) / 390f, 0.0f);

                L.e("offset=========" + offset);


                // A negative scrollY, as in an overscroll, makes the ratio exceed 1 and the offset
                // negative, so the colour is left unchanged.
                if (offset < 0) return;
                llTitle.setBackgroundColor(Color.argb((int) (offset * 255), 255, 0, 0));
            }
        });

        // Lets onPositionChange hide the title bar while the header is being pulled.
        ptrFrameLayout.setOnPositionChangeListener(this);
        initADPager();
    }

    /**
     * 通知web刷新数据
     */
    private void doRefreshHomeData() {
        if (getWebFragment() != null) {
            getWebFragment().refreshHome();
        }
    }

    private void getUserInfo() {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getUserInfo");
        RequestManager.getInstance().makeRequest(requestObject)
                .subscribe(mSimpleSubScriber);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Rebuilds the list and adapter empty after initView already did; onStart then calls
        // refreshAD to fill the banner again.
        initADPager();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Location is read before the banner refresh on every start, not only on the first
        // creation.
        initLocation();
        refreshAD();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll runs only while resumed; onPause stops it.
        asAd.startAutoScroll();
        // 添加WebView
        addWebFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
        asAd.stopAutoScroll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, which is why the callbacks below check them for
        // null.
        mUnbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports a home page view each time the fragment becomes visible to the user, including
        // repeat visits.
        if (getUserVisibleHint()) {
            //首页访问统计
            ReportUtil.reportClick("s_home");
        }
    }


    private void initADPager() {
        mAdImages = new ArrayList<>();
        mAdAdapter = new AdvertisementAdapter(mAdImages);
        double width = DensityUtils.getScreenWidth(getBaseCompatActivity());
        //设置广告比例为370*750；
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) asAd.getLayoutParams();
        // Keeps the banner at the 750:370 ratio of the screen width, e.g. a 1080 px wide screen
        // gives 1080 * 370 / 750 = 532 px.
        params.height = (int) (width * 370 / 750);
        asAd.setLayoutParams(params);
        asAd.setAutoScrollDurationFactor(4);
        asAd.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (llIndexDot == null) {
                    return;
                }
                // Dots and images can differ in count, for example a single ad creates no dots, so
                // a missing or wrong child would throw; the catch keeps page changes from
                // crashing.
                try {
                    for (int i = 0; i < mAdImages.size(); i++) {
                        ImageView imageView = (ImageView) llIndexDot.getChildAt(i);
                        // Exactly one dot is selected, the one matching the new page.
                        if (i == position) {
                            imageView.setSelected(true);
                        } else {
                            imageView.setSelected(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        asAd.setAdapter(mAdAdapter);
    }

    private void createDotSwitch(int length) {
        // One image needs no indicator, so the row is hidden; INVISIBLE keeps its space so the
        // layout does not shift.
        if (length > 1) {
            llIndexDot.setVisibility(View.VISIBLE);
            // Clears old dots first so repeated refreshes do not stack them.
            llIndexDot.removeAllViews();
            for (int i = 0; i < length; i++) {
                ImageView imageView = new ImageView(getBaseCompatActivity());
                imageView.setImageResource(R.drawable.dot_selector);
                // Each dot is a 5 dp square; the 10 margin on each side is in raw pixels, not dp.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(getBaseCompatActivity(), 5), DensityUtils.dp2px(getBaseCompatActivity(), 5));
                layoutParams.setMargins(10, 0, 10, 0);
                imageView.setLayoutParams(layoutParams);
                llIndexDot.addView(imageView, i);
            }
        } else {
            llIndexDot.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDataChanged(Object object) {
        super.onDataChanged(object);
        // Assumes every event delivered here is a SyncEventExData.
        SyncEventExData exData = (SyncEventExData) object;
        switch (exData.getEventType()) {
            case EventBusConstant.TYPE_AD_INFO:
                // Only ad updates for the home top banner slot trigger a redraw; other ad
                // positions are ignored.
                if (exData.getExtraData("locationCode").equals("home_topbanner")) {
                    refreshAD();
                }

                break;
            case EventBusConstant.TYPE_AD_PLACEHOLDER:
                //请求首页banner广告
                refreshAD();
                break;
        }
    }

    private void refreshAD() {
        // Builds image views for the home_topbanner slot, with ic_banner_index as the fallback
        // drawable and the activity as the image context.
        List<ImageView> viewList = ADHelper.getInstance().getShowImageList("home_topbanner", new CommonAdImageImpl() {
            @Override
            public Context getContext() {
                return getBaseCompatActivity();
            }
        }, R.drawable.ic_banner_index, new ADHelper.OnAdClickListener() {
            @Override
            public void onLoadResult(boolean result) {

            }

            @Override
            public void onAdClickListener(String url) {
                // Click reports carry the ad target url; clicks without a url are not reported.
                if (!TextUtils.isEmpty(url)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("url", url);

                    ReportUtil.reportClick("c_home_focus", map);
                }
            }
        });
        // A null or empty result keeps the current images and adapter instead of clearing the
        // banner.
        if (viewList != null && viewList.size() > 0) {
            mAdImages = viewList;
            //动态添加dot
            createDotSwitch(mAdImages.size());
            // A new adapter is set rather than notifying the old one, so the pager always pages
            // through the latest list.
            mAdAdapter = new AdvertisementAdapter(mAdImages);
            asAd.setAdapter(mAdAdapter);
        }
    }


    private void doResponse() {
        mSimpleSubScriber = new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject httpObject) {
                // Ends the header animation whether the request succeeded or failed at the server
                // level.
                if (null != ptrFrameLayout && ptrFrameLayout.isRefreshing()) {
                    ptrFrameLayout.refreshComplete();
                }
                //广告图主动接口回调
                if (null != asAd && null != llIndexDot) {
                    refreshAD();
                }
                //主动调用web接口回调
                refreshWebFragment();

                // Only getUserInfo is handled; other successful actions only trigger the shared
                // banner and web refresh above.
                if (httpObject.isSuccess()) {

                    String action = httpObject.getAction();
                    switch (action) {
                        case "getUserInfo":
                            UserInfoModel userInfoModel = (UserInfoModel) httpObject.getObject();
                            UserInfoManager.getInstance().saveUserInfo(userInfoModel);
                            break;
                    }
                } else {
                    // Server-side failures show the returned message as a short toast.
                    com.brivivo.app.commonlib.hint.T.showShort(getBaseCompatActivity(), httpObject.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network errors also close the header, so the refresh spinner never stays open.
                if (null != ptrFrameLayout && ptrFrameLayout.isRefreshing()) {
                    ptrFrameLayout.refreshComplete();
                }
                L.e(e.getMessage());
            }
        };
    }

    private void initWebHeight() {
        ViewGroup.LayoutParams params = mWebContainer.getLayoutParams();
        // Starting height of 984 dp until the page reports its real height through setWebHeight.
        params.height = DensityUtil.dip2px(getBaseCompatActivity(), 984);
        mWebContainer.setLayoutParams(params);
    }

    public void setWebHeight(final int height) {
        // Runs on the UI thread so it can be called from any thread; the null check covers calls
        // after the view was unbound.
        getBaseCompatActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWebContainer != null) {
                    ViewGroup.LayoutParams params = mWebContainer.getLayoutParams();
                    // Height arrives in dp and is converted to pixels, e.g. 500 becomes 1500 px at
                    // density 3.0.
                    params.height = DensityUtil.dip2px(getBaseCompatActivity(), height);
                    mWebContainer.setLayoutParams(params);
                }
            }
        });
    }

    private void refreshWebFragment() {
        doRefreshHomeData();
    }

    /**
     * 添加WebView
     */
    private void addWebFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        // Only adds the web page when the container is empty, so each onResume does not stack
        // another fragment.
        if (fragmentManager.findFragmentById(R.id.web_container) == null) {
            WebFragment fragment = IndexWebFragment.newInstance(IndexWebFragment.class,
                    3,
                    WebCommonUtil.getLocalWebFilePath(WebConstants.INDEX));
            // A normal commit throws once state has been saved; the fallback still adds the
            // fragment at the cost of losing it if state is restored.
            try {
                fragmentManager.beginTransaction()
                        .add(R.id.web_container, fragment).commit();
            } catch (Exception e) {
                e.printStackTrace();
                fragmentManager.beginTransaction().add(R.id.web_container, fragment).commitAllowingStateLoss();
            }
        }
    }

    @OnClick({R.id.ll_search, R.id.ll_scan, R.id.ll_home_location})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the city picker with request code 18; the chosen region comes back through
            // filterCity.
            case R.id.ll_home_location:
                //一层级，点击首页定位
                ReportUtil.reportClick("c_home_changecity");
                RouterPathBuilder path = RouterPathBuilder.newInstance().setPath("btcust://www.brivivo.com/common/select/city");
                Routers.openForResult(getBaseCompatActivity(), path.build(), 18);
                break;
            case R.id.ll_scan:

                // The scanner screen opens only after the camera permission is granted.
                CameraPermissionCompat.checkCameraPermission(getActivity(), new
                        PermissionUtil.OnPermissionGrantedCallback() {
                            @Override
                            public void onGranted() {
                                RouterPathBuilder path = RouterPathBuilder.newInstance().setPath(
                                        "btcust://www.brivivo.com/common/qrcode");
                                Routers.open(getBaseCompatActivity(), path.build());
                            }

                        });

                break;
            case R.id.ll_search:
                //一层级,点击搜素
                ReportUtil.reportClick("c_publice_search_touchbox");
                // Search opens with request code 19 and both flags set to true.
                Routers.openForResult(getBaseCompatActivity(), RouterPathBuilder.newInstance().setPath("btcust://www.brivivo.com/car/search").addParams
                        ("go_back", true).addParams("index_search", true).build(), 19);
                break;
        }
    }

    public void filterCity(final TRegion tRegion) {
        // Posts to the UI thread because it updates views and may be called from outside it.
        getBaseCompatActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tRegion != null) {
                    String cityName = tRegion.getFName();
                    // A province clears the city; a city takes its parent as the province; any
                    // other type, like a null region, resets both to -1 and shows the nationwide
                    // view.
                    if ("Province".equals(tRegion.getFType())) {
                        provinceId = tRegion.getFServerID();
                        cityId = -1;
                    } else if ("City".equals(tRegion.getFType())) {
                        cityId = tRegion.getFServerID();
                        provinceId = tRegion.getFParentServerID();
                    } else {
                        provinceId = -1;
                        cityId = -1;
                    }
                    // The web page is updated before the label, using the ids just set.
                    doRefreshWebView();
                    if (!TextUtils.isEmpty(cityName) && cityName.endsWith("市")) {
                        // Strips the trailing 市 for display, so 广州市 shows as 广州.
                        cityName = cityName.replace(cityName.charAt(cityName.length() - 1) + "", "");
                        txtHomeLocation.setText(cityName);
                    } else {
                        txtHomeLocation.setText(cityName);
                    }
                } else {
                    //如果没有数据
                    provinceId = -1;
                    cityId = -1;
                    doRefreshWebView();
                    txtHomeLocation.setText("全国");
                }
            }
        });

    }

    public void doRefreshWebView() {
        // Ids of -1 or 0 are not set, so an all-empty selection sends a payload with neither
        // field.
        WebIndexNeedModel needModel = new WebIndexNeedModel();
        if (provinceId != -1 && provinceId != 0) {
            needModel.setProvinceId(provinceId);
        }
        if (cityId != -1 && cityId != 0) {
            needModel.setCityId(cityId);
        }
        //如果全部无数据，则刷新web时传入的数据为空
        String jsonStr = GsonUtil.Object2Json2(needModel);
        // The payload is stored even when the web fragment is not yet attached.
        doCallBackJson = SpecharsUtils.string2Json(jsonStr);
        if (getWebFragment() != null) {
            getWebFragment().locationJsonString(doCallBackJson);
        }
    }

    @Override
    public void onPositionChange(boolean isUnderTouch, byte status, PtrIndicator mPtrIndicator) {
        // Shows the title bar only in status 1, the pull-to-refresh library's idle state, so it
        // hides while the header is pulled or refreshing.
        llTitle.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新首页足迹数据
     */
    public void refreshIndexFootprint() {
        // Forwards to the web page only when it has been added.
        if (getWebFragment() != null) {
            getWebFragment().loadFootprintCallBack();
        }
    }

    /**
     * Returns null before addWebFragment has committed, so every caller checks for null.
     */
    private IndexWebFragment getWebFragment() {
        return (IndexWebFragment) getChildFragmentManager()
                .findFragmentById(R.id.web_container);
    }
}
