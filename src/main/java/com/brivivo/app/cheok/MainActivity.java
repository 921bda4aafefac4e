/*
 * Hosts the app's four main screens (home, car buying, service, mine) as fragments in a pager that
 * cannot be swiped, driven only by a custom tab bar. Startup builds the tabs, starts an update
 * check and a download-complete receiver, then shows the agreement dialog until it is accepted;
 * only after acceptance are permissions requested and location started. A located or user-picked
 * region is handed to LocationManager and pushed into the home and buy-car fragments, which are
 * found by the tags the pager adapter assigns. Router deep links switch tabs in onNewIntent, and
 * the back key must be pressed twice within three seconds to exit.
 */
package com.brivivo.app.cheok;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.business.BusinessFragment;
import com.brivivo.app.cheok.common.adapter.CustomFragmentPagerAdapter;
import com.brivivo.app.cheok.common.util.ActivityManager;
import com.brivivo.app.cheok.common.util.LocationManager;
import com.brivivo.app.cheok.common.util.PushHelper;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.common.util.UpdateManager;
import com.brivivo.app.cheok.common.util.UserLocationHelper;
import com.brivivo.app.cheok.common.util.permission.PermissionUtil;
import com.brivivo.app.cheok.common.view.SimpleViewPager;
import com.brivivo.app.cheok.common.view.agreementDialog.AgreementDialog;
import com.brivivo.app.cheok.constant.EventBusConstant;
import com.brivivo.app.cheok.index.IndexFragment;
import com.brivivo.app.cheok.mine.MineFragment;
import com.brivivo.app.cheok.model.AreaModel;
import com.brivivo.app.cheok.model.TRegion;
import com.brivivo.app.cheok.serve.ServiceFragment;
import com.brivivo.app.cheok.service.AikaService;
import com.brivivo.app.cheok.service.SyncEventExData;
import com.brivivo.app.cheok.service.event.EventManager;
import com.brivivo.app.cheok.service.receiver.UpdateReceiver;
import com.brivivo.app.cheok.web.WebConstants;
import com.brivivo.app.cheok.web.dao.IndexUiInterface;
import com.brivivo.app.cheok.web.dao.WebUIInterface;
import com.brivivo.app.cheok.web.model.WebMenu;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.location.LocationHelper;
import com.brivivo.app.commonlib.location.model.LocationModel;
import com.brivivo.app.commonlib.util.AppManager;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.brivivo.app.commonlib.util.L;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;
import com.igexin.sdk.PushManager;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Routes for the four tab paths open this activity; onNewIntent maps each path to a pager
 * position, and the declared params are read by the buy-car fragment's filter methods.
 */
@Router(value = {"index/main", "index/car", "index/service", "index/mine"}, stringParams = {"brand_name", "model_name"},
        intParams = {"car_type", "min_price", "max_price", "brand_id", "model_id", "all_recommend", "more_filter"},
        booleanParams = {"clear_label"})
public class MainActivity extends BaseActivity implements TabHost.OnTabChangeListener, LocationHelper.OnLocationFinished, WebUIInterface, IndexUiInterface, LocationManager.ChangeIndexLocation {

    // These four tags are both the fragment tags returned by MainPagerAdapter.makeFragmentName for
    // positions 0 to 3 and the ids passed to getIndicatorByTabId and onTabChanged, so renaming one
    // breaks every findFragmentByTag lookup here.
    public static final String TAB_TAG_INDEX = "TAB_TAG_INDEX";
    public static final String TAB_TAG_BUSINESS = "TAB_TAG_BUSINESS";
    public static final String TAB_TAG_SERVICE = "TAB_TAG_SERVICE";
    public static final String TAB_TAG_MINE = "TAB_TAG_MINE";
    // Request codes for startActivityForResult; onActivityResult switches on them only when the
    // result is RESULT_OK.
    public static final int SELECT_CITY_CODE = 18;
    public static final int INTENT_SEARCH = 19;

    @BindView(R.id.iv_guide)
    ImageView mIvGuide;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    SimpleViewPager mViewPager;

    // Created once with the activity and returned by MainPagerAdapter.getItem, so array index
    // equals pager position and tab index.
    private Fragment[] mFragments = new Fragment[]{
            new IndexFragment(),
            new BusinessFragment(),
            new ServiceFragment(),
            new MineFragment()
    };
    // Counts back presses inside the exit window: 0 shows the hint, 1 finishes, and a timer puts
    // it back to 0 after 3000 ms.
    private int keyBackClickCount;
    // One-based, unlike pager positions: home is 1 and mine is 4.
    private int currentTabIndex;
    // Cached current region; set by location results and lazily filled from preferences by
    // getTRegionData.
    private TRegion mTRegion;
    private AreaModel areaModel;
    // Set once the home and buy-car screens report ready through indexStart and businessStart, and
    // passed to LocationManager so it knows which screens can take a region.
    private boolean indexIsInit = false;
    private boolean businessIsInit = false;
    private UpdateReceiver mUpdateReceiver;
    private UpdateManager mUpdateManager;
    private MainPagerAdapter mAdapter;
    private String deviceToken;
    private Animation scaleAnimation;
    // A value from 1 to 4 selects the alternate tab icons and colours and turns on the tap scale
    // animation; any other value uses the default set.
    private int status;
    private ColorStateList colors;
    private int[] imgList;
    private AgreementDialog mAgreementDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tabs are built first so the pager and tab views exist before pending events and router
        // paths are handled, and the agreement check runs last because it starts location.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        setupTabs();
        initUpdate();
        EventManager.handleNotDeal();
        Routers.dealWithUnHandlePath(this);
        handleAgreementDialog();

    }

    private void handleAgreementDialog() {
        // Defaults to true, so on a first launch the preference is missing and the dialog is
        // shown; accepting writes false so later launches go straight to location.
        boolean isHasNew = PreferenceUtil.getInstance(0, this).getBooleanPreference("PREF_APP_AGREEMENT", true);
        if (isHasNew) {
            mAgreementDialog = new AgreementDialog();
            String agreementStr = getString(R.string.agreement_str);
            SpannableStringBuilder ssb = new SpannableStringBuilder(agreementStr);

            // Both spans look the same, red with no underline or shadow, and differ only in which
            // web page they open through the router.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.red));
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }

                @Override
                public void onClick(@NonNull View widget) {
                    Routers.open(MainActivity.this, RouterPathBuilder.newInstance()
                            .setPath("app://www.app.example/common/web").addEncodeParams("url", WebConstants.PROTOCOL_PATH).build());
                }
            };

            ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Routers.open(MainActivity.this, RouterPathBuilder.newInstance()
                            .setPath("app://www.app.example/common/web").addEncodeParams("url", WebConstants.PRIVACY_PATH).build());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.red));
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            };
            //《服务协议》
            int indexStart1 = agreementStr.indexOf("《服");
            // indexOf returns the start of the two-character closing text, so adding 2 moves the
            // end past the closing bracket and the span covers the whole bracketed title, since
            // setSpan's end is exclusive.
            int indexStart2 = agreementStr.indexOf("议》") + 2;

            //《隐私政策》
            int indexStartPrivacy1 = agreementStr.indexOf("《隐");
            int indexStartPrivacy2 = agreementStr.indexOf("策》") + 2;

            ssb.setSpan(clickableSpan, indexStart1, indexStart2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ssb.setSpan(clickableSpanPrivacy, indexStartPrivacy1, indexStartPrivacy2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            // The first callback is the refusal path and closes every activity tracked by
            // AppManager; the second is acceptance, which stores the flag and only then starts
            // location.
            mAgreementDialog.showAgreementDialog(this, ssb, (agreementInterface) -> {
                        agreementInterface.dismiss();
                        AppManager.getAppManager().finishAllActivity();
                    }, (agreementInterface) -> {
                        agreementInterface.dismiss();
                        PreferenceUtil.getInstance(0, MainActivity.this).setBooleanPreference("PREF_APP_AGREEMENT", false);
                        initLocation();
                    }
            );
        } else {
            initLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered on each resume and cleared in onDestroy so LocationManager can call
        // ChangeIndexLocation on this activity.
        LocationManager.getInstance().setIndexLocationListener(this);

        // For a logged-in user the push client id is sent for device binding on every resume, not
        // just once.
        if (UserInfoManager.getInstance().isLogin()) {
            deviceToken = PushManager.getInstance().getClientid(MyApplication.getInstance());
            PushHelper.getInstance().sendBindDeviceRequest(deviceToken);
        }
    }

    /**
     * 初始化升级
     */
    private void initUpdate() {
        mUpdateManager = UpdateManager.getInstance();
        // Marks this as the check made at startup before asking for an update.
        mUpdateManager.setFirstBootCheck(true);
        mUpdateManager.checkUpdate();
        // The receiver listens for finished DownloadManager downloads and stays registered until
        // onDestroy unregisters it; the two calls must stay paired.
        mUpdateReceiver = new UpdateReceiver();
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(mUpdateReceiver, intentFilter);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        PermissionUtil permissionUtil = PermissionUtil.getInstance();
        // Location starts only inside the grant callback, and its result comes back to
        // OnLocationFinished because this activity is the listener passed in.
        permissionUtil.checkInitPermission(this, new PermissionUtil.OnPermissionGrantedCallback() {
            @Override
            public void onGranted() {
                LocationHelper.getInstance().startLocation(MainActivity.this);
            }
        });
    }

    private void setupTabs() {
        // Must run before getIndicatorByTabId, which reads imgList and colors when building each
        // tab view.
        initBottomViewData();
        scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.tab_scale);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // With a limit of 4 and only four pages, every fragment stays alive after it is created,
        // so the tag lookups keep finding them after tab switches.
        mViewPager.setOffscreenPageLimit(4);
        // Swiping is off; pages change only through tab selection, deep links and activity
        // results.
        mViewPager.setPagingEnabled(false);
        // This creates one tab per adapter page, and the custom views are put on those tabs below,
        // so setupWithViewPager has to come first.
        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Turns the position back into a tab tag, e.g. position 2 gives TAB_TAG_SERVICE,
                // which onTabChanged stores as currentTabIndex 3.
                onTabChanged(mAdapter.makeFragmentName(0, position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switches page without a scroll animation, then sends the analytics events for
                // that tab; home and buy-car send two events, the others one.
                mViewPager.setCurrentItem(tab.getPosition(), false);
                switch (tab.getPosition()) {
                    case 0:
                        ReportUtil.reportClick("c_publice_navigation_home");
                        ReportUtil.reportClick("s_home");
                        break;
                    case 1:
                        ReportUtil.reportClick("c_publice_navigation_buycar");
                        ReportUtil.reportClick("s_list");
                        break;
                    case 2:
                        ReportUtil.reportClick("c_publice_navigation_service");
                        break;
                    case 3:
                        ReportUtil.reportClick("c_publice_navigation_personal");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // getTabAt assumes exactly four tabs from the adapter; positions 0 to 3 line up with
        // imgList and the TAB_TAG constants.
        mTabLayout.getTabAt(0).setCustomView(getIndicatorByTabId(TAB_TAG_INDEX));
        mTabLayout.getTabAt(1).setCustomView(getIndicatorByTabId(TAB_TAG_BUSINESS));
        mTabLayout.getTabAt(2).setCustomView(getIndicatorByTabId(TAB_TAG_SERVICE));
        mTabLayout.getTabAt(3).setCustomView(getIndicatorByTabId(TAB_TAG_MINE));
    }

    /**
     * 初始化底部tab数据
     */
    private void initBottomViewData() {
        status = ActivityManager.getInstance().getModel().getBbcStatus();
        // The same 1 to 4 range is checked again in the tab click handler to decide whether to
        // play the scale animation.
        if (status >= 1 && status <= 4) {

            imgList = new int[]{R.drawable.tab_bbc_index_selector, R.drawable.tab_bbc_buy_car_selector,
                    R.drawable.tab_bbc_service_selector, R.drawable.tab_bbc_mine_selector};
            // Selected-state colour comes first and the empty state set is the fallback, because a
            // ColorStateList uses the first state set that matches.
            colors = new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                    new int[]{getResources().getColor(R.color.tab_bbc_text_press), getResources().getColor(R.color.tab_bbc_text_normal)});
        } else {
            imgList = new int[]{R.drawable.tab_index_selector, R.drawable.tab_buy_car_selector,
                    R.drawable.tab_service_selector, R.drawable.tab_mine_selector};
            colors = new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                    new int[]{getResources().getColor(R.color.tab_text_press), getResources().getColor(R.color.tab_text_normal)});
        }
    }

    private View getIndicatorByTabId(final String tabId) {
        // Inflated without a parent; TabLayout attaches it as the tab's custom view.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item_layout, null);

        final ImageView ivImg = view.findViewById(R.id.iv_img);
        TextView tvLabel = view.findViewById(R.id.tv_label);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        TextView tvPoint = view.findViewById(R.id.tv_point);

        if (TAB_TAG_INDEX.equals(tabId)) {
            tvLabel.setText(R.string.tab_index);
            ivImg.setImageResource(imgList[0]);
            // Only the home tab starts in the selected state, matching the pager's first page, so
            // its selector icon and text colour show as active at launch.
            view.setSelected(true);
        }

        if (TAB_TAG_BUSINESS.equals(tabId)) {
            tvLabel.setText(R.string.tab_business);
            ivImg.setImageResource(imgList[1]);
        }

        if (TAB_TAG_SERVICE.equals(tabId)) {
            tvLabel.setText(R.string.tab_service);
            ivImg.setImageResource(imgList[2]);
        }

        if (TAB_TAG_MINE.equals(tabId)) {
            tvLabel.setText(R.string.tab_mine);
            ivImg.setImageResource(imgList[3]);
        }

        tvLabel.setTextColor(colors);

        // Clicking the custom view reports the click and moves the pager straight to the tab's
        // page, and for status 1 to 4 it also plays the scale animation on the icon.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (tabId) {
                    case TAB_TAG_INDEX:
                        ReportUtil.reportClick("c_publice_navigation_home");
                        mViewPager.setCurrentItem(0, false);
                        break;
                    case TAB_TAG_BUSINESS:
                        ReportUtil.reportClick("c_publice_navigation_buycar");
                        mViewPager.setCurrentItem(1, false);
                        break;
                    case TAB_TAG_SERVICE:
                        ReportUtil.reportClick("c_publice_navigation_service");
                        mViewPager.setCurrentItem(2, false);
                        break;
                    case TAB_TAG_MINE:
                        ReportUtil.reportClick("c_publice_navigation_personal");
                        mViewPager.setCurrentItem(3, false);
                        break;
                }
                if (status >= 1 && status <= 4) {
                    ivImg.startAnimation(scaleAnimation);
                }
            }
        });
        return view;
    }

    @Override
    public void onTabChanged(String tabId) {
        // Each tab change asks the buy-car fragment, if it exists, to hide whatever hideFragment
        // hides, whichever tab is chosen.
        BusinessFragment baseFragment = (BusinessFragment) getSupportFragmentManager().findFragmentByTag(TAB_TAG_BUSINESS);
        if (baseFragment != null) {
            baseFragment.hideFragment();
        }
        if (tabId.equals(TAB_TAG_INDEX)) {
            currentTabIndex = 1;
        } else if (tabId.equals(TAB_TAG_BUSINESS)) {
            currentTabIndex = 2;
        } else if (tabId.equals(TAB_TAG_SERVICE)) {
            currentTabIndex = 3;
        } else if (tabId.equals(TAB_TAG_MINE)) {
            currentTabIndex = 4;
        }
    }

    @Override
    public void OnLocationFinished(LocationModel location) {
        String cityCode = "";
        // With no location or no city name, the user picks a city instead, and the result comes
        // back through onActivityResult with SELECT_CITY_CODE.
        if (location == null || location.getCityName() == null) {//如果为null 则跳转城市选择
            Routers.openForResult(this,
                    RouterPathBuilder.newInstance().setPath("app://www.app.example/common/select/city").build(), SELECT_CITY_CODE);
            return;
        }
        cityCode = location.getCityCode();
        // The city code from the location result is turned into the app's region object, which is
        // cached in mTRegion before being saved.
        mTRegion = StaticDataHelper.getInstance().getCityCode(cityCode);

        // The ready flags tell LocationManager which screens are already up when the location
        // arrives.
        LocationManager.getInstance().saveLocationInformation(mTRegion, this, indexIsInit, businessIsInit);
    }

    private void changeIndexLocation(TRegion mTRegion) {
        // Does nothing when the home fragment has not been created yet.
        IndexFragment indexFragment = (IndexFragment) getSupportFragmentManager().findFragmentByTag(TAB_TAG_INDEX);
        if (indexFragment != null) {
            indexFragment.filterCity(mTRegion);
        }
    }

    private void changeBusinessLocation(TRegion mTRegion) {
        //购车
        BusinessFragment businessFragment = (BusinessFragment) getSupportFragmentManager().findFragmentByTag(TAB_TAG_BUSINESS);
        if (businessFragment != null) {
            businessFragment.filterCity(mTRegion);
        }
    }

    private void setFragmentLocation(TRegion region) {
        changeIndexLocation(region);
        changeBusinessLocation(region);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored; only RESULT_OK is matched on the request code.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case SELECT_CITY_CODE:
                        // The picked region is saved as the user's location first, then pushed to
                        // both the home and buy-car fragments.
                        TRegion selectTRegion = data.getParcelableExtra("data");
                        handleUserLocation(selectTRegion);
                        setFragmentLocation(selectTRegion);
                        break;
                    case INTENT_SEARCH:
                        // Switches to the buy-car page before handing it the search result intent.
                        mViewPager.setCurrentItem(1, false);
                        setBusinessSearch(data);
                        break;
                }
                break;
        }
    }

    /**
     * 处理定位
     */
    private void handleUserLocation(TRegion selectTRegion) {
        // -1 marks an id with no value: a province fills only provinceId, a city fills regionId
        // and takes provinceId from its parent, any other type leaves both at -1 but keeps the
        // name, and a null region saves -1, -1 and a null name.
        int regionId = -1;
        int provinceId = -1;
        String regionName = null;
        if (selectTRegion != null) {
            regionName = selectTRegion.getFName();
            if ("Province".equals(selectTRegion.getFType())) {
                provinceId = selectTRegion.getFServerID();
            } else if ("City".equals(selectTRegion.getFType())) {
                regionId = selectTRegion.getFServerID();
                provinceId = selectTRegion.getFParentServerID();
            }
        }
        UserLocationHelper.saveUserLocation(regionId, provinceId, regionName);
        LocationManager.saveCityObject(selectTRegion);
    }

    private void setBusinessSearch(Intent data) {
        BusinessFragment businessFragment = (BusinessFragment) getSupportFragmentManager().findFragmentByTag(TAB_TAG_BUSINESS);
        if (businessFragment != null) {
            businessFragment.filterSearch(data);
        }
    }

    /**
     * 购车界面初始化完成
     */
    public void businessStart() {
        // The flag is set before the region check, so LocationManager sees this screen as ready
        // even when no region is cached; the region is applied only when a cached one exists and
        // isNeedChangeLocation is true.
        businessIsInit = true;
        mTRegion = getTRegionData();
        if (mTRegion != null && isNeedChangeLocation) {
            changeBusinessLocation(mTRegion);
        }
    }

    /**
     * 首页初始化完成
     */
    public void indexStart() {
        indexIsInit = true;
        mTRegion = getTRegionData();
        if (mTRegion != null && isNeedChangeLocation) {
            changeIndexLocation(mTRegion);
        }
    }

    /**
     * 查询本地定位缓存
     */
    private TRegion getTRegionData() {
        // The preference is read only while mTRegion is null; once a region is cached, later calls
        // return it without reading again.
        if (mTRegion == null) {
            String object = PreferenceUtil.getInstance(0, this).getStringPreference("PREF_CITY_OBJECT");
            if (!TextUtils.isEmpty(object)) {
                try {
                    mTRegion = GsonUtil.json2T(object, TRegion.class);
                } catch (Exception e) {
                    L.e(e.toString());
                }
            }
        }
        return mTRegion;
    }

    @Override
    public void onDataChanged(Object data) {
        super.onDataChanged(data);
        // A location event updates only the home fragment, while a status event reloads the icon
        // set and colours and puts them on the four existing tab views without rebuilding them.
        SyncEventExData exData = (SyncEventExData) data;
        if (exData != null) {
            if (exData.getEventType() == EventBusConstant.TYPE_LOCATION) {
                TRegion region = (TRegion) exData.getExtraData(EventBusConstant.REGION_OBJECT);
                resetIndexLocation(region);
            }
            if (exData.getEventType() == EventBusConstant.TYPE_BBC_STATUS) {
                initBottomViewData();
                // The loop bound 4 matches the tab count and the length of imgList.
                for (int i = 0; i < 4; i++) {
                    View view = mTabLayout.getTabAt(i).getCustomView();
                    ImageView ivImg = view.findViewById(R.id.iv_img);
                    TextView tvLabel = view.findViewById(R.id.tv_label);

                    ivImg.setImageResource(imgList[i]);
                    tvLabel.setTextColor(colors);

                }
            }
        }
    }

    public void resetIndexLocation(TRegion region) {
        changeIndexLocation(region);
    }

    @Override
    public void setWebViewHeight(int height) {
        // Forwards a height from the web layer to the home fragment, if it exists.
        IndexFragment indexFragment = (IndexFragment) getSupportFragmentManager().findFragmentByTag(TAB_TAG_INDEX);
        if (indexFragment != null) {
            indexFragment.setWebHeight(height);
        }
    }

    @Override
    public void setWebTitle(String title) {

    }

    @Override
    public void renderRightMenu(List<WebMenu> list) {

    }

    @Override
    public void refreshHome() {

    }

    @Override
    public String getWebTitle() {
        return null;
    }


    @Override
    public void doWebPageFinishLoad() {
    }

    @Override
    public void doLocationCallBack() {
        //刷新一下首页
        IndexFragment indexFragment = (IndexFragment) getSupportFragmentManager().findFragmentByTag(TAB_TAG_INDEX);
        if (indexFragment != null) {
            indexFragment.doRefreshWebView();
        }
    }

    // Set by ChangeIndexLocation and read by indexStart and businessStart to decide whether a
    // screen that becomes ready late should also get the cached region.
    boolean isNeedChangeLocation = false;

    @Override
    public void ChangeIndexLocation(boolean isNeedChangeLocation, TRegion tRegion) {
        // A null region is ignored completely, including the flag, so the previous
        // isNeedChangeLocation value stays.
        if (tRegion == null) return;
        changeIndexLocation(tRegion);
        changeBusinessLocation(tRegion);
        this.isNeedChangeLocation = isNeedChangeLocation;
    }


    /**
     * For H5 跳转判断
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The raw URL stored by the router takes priority over the intent's data URI, and only the
        // URI path is compared, e.g. "/index/service" selects page 2.
        String path = intent.getStringExtra(Routers.KEY_RAW_URL);
        Uri uri;
        if (!TextUtils.isEmpty(path)) {
            uri = Uri.parse(path);
        } else {
            uri = intent.getData();
        }
        if (uri == null) return;
        if (uri.getPath().equals("/index/car")) {
            // Uses the one-argument setCurrentItem, unlike the other branches, then hands the
            // whole intent to the buy-car fragment's H5 filter.
            mViewPager.setCurrentItem(1);
            BusinessFragment businessFragment = (BusinessFragment) getSupportFragmentManager().findFragmentByTag(TAB_TAG_BUSINESS);
            if (businessFragment != null) {
                businessFragment.filterH5Screen(intent);
            }
        } else if (uri.getPath().equals("/index/main")) {
            mViewPager.setCurrentItem(0, false);
            // Goes to the home page, and only when clear_label is true does it ask the buy-car
            // fragment to clear its label view using the intent.
            boolean isClear_label = intent.getBooleanExtra("clear_label", false);
            if (isClear_label) {
                BusinessFragment businessFragment = (BusinessFragment) getSupportFragmentManager().findFragmentByTag(TAB_TAG_BUSINESS);
                if (businessFragment != null) {
                    businessFragment.clearLabelView(intent);
                }
            }
        } else if (uri.getPath().equals("/index/service")) {
            mViewPager.setCurrentItem(2, false);
        } else if (uri.getPath().equals("/index/mine")) {
            mViewPager.setCurrentItem(3, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in onResume and initUpdate, and also stops AikaService.
        LocationManager.getInstance().setIndexLocationListener(null);
        unregisterReceiver(mUpdateReceiver);
        stopService(new Intent(this, AikaService.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Post-increment: the first press sees 0 and shows the hint, a second press within
            // 3000 ms sees 1 and finishes, and presses after that until the timer resets hit
            // default. The back key is always consumed.
            switch (keyBackClickCount++) {
                case 0:
                    T.showShort(this, "再按一次退出");
                    // Each first press schedules a new Timer that puts the count back to 0 on a
                    // background thread.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            keyBackClickCount = 0;
                        }
                    }, 3000);
                    break;
                case 1:
                    T.dismiss();
                    finish();
                    break;
                default:
                    break;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class MainPagerAdapter extends CustomFragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragments made with the activity rather than new ones, so each position
            // always gives the same instance.
            return mFragments[position];
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }

        @Override
        public String makeFragmentName(int viewId, long id) {
            String path = "";
            // Positions 0 to 3 get the fixed TAB_TAG names, e.g. id 1 gives TAB_TAG_BUSINESS; any
            // other id uses the parent's naming.
            switch ((int) id) {
                case 0:
                    path = MainActivity.TAB_TAG_INDEX;
                    break;
                case 1:
                    path = MainActivity.TAB_TAG_BUSINESS;
                    break;
                case 2:
                    path = MainActivity.TAB_TAG_SERVICE;
                    break;
                case 3:
                    path = MainActivity.TAB_TAG_MINE;
                    break;
                default:
                    path = super.makeFragmentName(viewId, id);
                    break;
            }
            return path;
        }
    }

    public BusinessFragment getBusinessFragment() {
        // Returns null until the buy-car fragment has been added under its tag, so callers must
        // check for null.
        return (BusinessFragment) getSupportFragmentManager().findFragmentByTag(TAB_TAG_BUSINESS);
    }
}
