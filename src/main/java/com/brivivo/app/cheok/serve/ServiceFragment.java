/*
 * Shows the service tab: an auto-scrolling banner of ad images with matching indicator dots, and a
 * menu of service entries whose visibility depends on a permission request. onCreateView binds the
 * views, sizes the pager and attaches it with an empty image list. It then fills the banner from
 * ADHelper unless an ad update is pending; onStart and ad-related data events refresh it again.
 * Each time the fragment becomes visible, the permission request runs and its result hides entries
 * or shows them all. On errors the loading view switches to its failure state, and its retry
 * listener reissues the request. Clicks on entries report an event and open a route, and the
 * repayment entry first checks login and then real-name status.
 */
package com.brivivo.app.cheok.serve;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.base.BaseFragment;
import com.brivivo.app.cheok.common.adapter.AdvertisementAdapter;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.view.AutoScrollViewPager;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.constant.EventBusConstant;
import com.brivivo.app.cheok.service.SyncEventExData;
import com.brivivo.app.cheok.service.syncEvent.ad.ADHelper;
import com.brivivo.app.cheok.service.syncEvent.ad.image.CommonAdImageImpl;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.DensityUtils;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServiceFragment extends BaseFragment {

    @BindView(R.id.view_title_bar)
    TitleBar viewTitleBar;
    @BindView(R.id.vp_headView)
    AutoScrollViewPager vpHeadView;
    @BindView(R.id.ll_index_dot)
    LinearLayout llIndexDot;
    @BindView(R.id.ll_advertisement)
    LinearLayout llAdvertisement;
    @BindView(R.id.base_load_view)
    BaseLoadingView mBaseLoadingView;
    @BindView(R.id.rl_installment_purchase)
    RelativeLayout mRlInstallmentPurchase;
    @BindView(R.id.rl_valuation)
    RelativeLayout mRlValuation;
    @BindView(R.id.rl_check_illegal)
    RelativeLayout mRlCheckIllegal;
    @BindView(R.id.split_line_three)
    View mSplitLineThree;
    @BindView(R.id.rl_repay_enter)
    RelativeLayout mRlRepayEnter;

    /**
     * Images shown by the banner. refreshAD replaces the whole list when ads arrive, and its size
     * bounds the dot loop in onPageSelected.
     */
    private List<ImageView> mAdImages;
    /**
     * Recreated with each new mAdImages list, because an adapter is built around the list it is
     * given.
     */
    private AdvertisementAdapter mAdvertisementAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout attributes are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_service, null);
        ButterKnife.bind(this, view);
        // Binding must come before initViewPager and refreshAD, which both use the bound pager and
        // dot row; the pager shows an empty list until ads are available.
        initViewPager();
        // Ads are read here only when requestIsUpdateAd returns false for this banner location;
        // otherwise onStart or an ad event in onDataChanged does the refresh.
        if (!ADHelper.getInstance().requestIsUpdateAd("service_topbanner")) {
            refreshAD();
        }
        initView();
        return view;
    }

    private void initView() {
        // Retrying from the loading view reissues the same permission request that runs when the
        // fragment becomes visible.
        mBaseLoadingView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMenuViewPermission();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll runs only while the fragment is resumed; onPause stops it again.
        vpHeadView.startAutoScroll();
    }

    /**
     * Asks the server for flags on menu entries 3 to 6, adding the enterValues param four times. A
     * success with a map applies it through setMenuView, and a success with no object shows all
     * entries. A failed response or a thrown error puts the loading view into its network-failed
     * state.
     */
    private void getMenuViewPermission() {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("servicePermission");
        requestObject.addParam("enterValues", "3");
        requestObject.addParam("enterValues", "4");
        requestObject.addParam("enterValues", "5");
        requestObject.addParam("enterValues", "6");
        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject httpObject) {
                if (httpObject.isSuccess()) {
                    mBaseLoadingView.handleSuccess();
                    if (httpObject.getObject() != null) {
                        // Values are treated as Doubles, which is why setMenuView compares them
                        // against 1.0.
                        HashMap<String, Double> permissionMap = (HashMap<String, Double>) httpObject.getObject();
                        setMenuView(permissionMap);
                    } else {
                        showMenuView();
                    }
                } else {
                    mBaseLoadingView.handleNetworkFailed();
                }

            }

            @Override
            public void onError(Throwable e) {
                mBaseLoadingView.handleNetworkFailed();
            }
        });
    }

    //显示所有菜单
    private void showMenuView() {
        // Used when there is no permission data; the valuation and illegal-check entries are not
        // touched here or in setMenuView.
        mRlInstallmentPurchase.setVisibility(View.VISIBLE);
        mSplitLineThree.setVisibility(View.VISIBLE);
        mRlRepayEnter.setVisibility(View.VISIBLE);
    }

    /**
     * An entry is hidden only when its flag is exactly 1.0; a missing key or any other value keeps
     * it visible. For example, {"3": 1.0, "6": 0.0} hides installment purchase but shows repayment
     * and its separator. Codes 4 and 5 are requested but never read.
     */
    private void setMenuView(HashMap<String, Double> permissionMap) {
        if (permissionMap != null) {
            mRlInstallmentPurchase.setVisibility(permissionMap.get("3") == null || permissionMap.get("3") != 1.0 ? View.VISIBLE : View.GONE);
            mRlRepayEnter.setVisibility(permissionMap.get("6") == null || permissionMap.get("6") != 1.0 ? View.VISIBLE : View.GONE);
            // The separator follows the repayment flag, so it appears and disappears together with
            // the repayment entry.
            mSplitLineThree.setVisibility(permissionMap.get("6") == null || permissionMap.get("6")!= 1.0 ? View.VISIBLE : View.GONE);
        } else {
            showMenuView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getUserVisibleHint returns the value just passed to super, so the permission request
        // repeats every time the tab becomes visible.
        if (getUserVisibleHint()) {
            getMenuViewPermission();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        vpHeadView.stopAutoScroll();
    }

    private void initViewPager() {
        // The cast requires the pager's layout params to be FrameLayout params, meaning its parent
        // must be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) vpHeadView.getLayoutParams();
        // Height keeps a 210:750 ratio to the screen width; for example, a 1080 px wide screen
        // gives 1080*210/750 = 302.4, truncated to 302 px.
        params.height = (int) (DensityUtils.getScreenWidth(getBaseCompatActivity()) * 210.0 / 750.0);
        params.width = DensityUtils.getScreenWidth(getBaseCompatActivity());
        vpHeadView.setLayoutParams(params);
        mAdImages = new ArrayList<>();
        mAdvertisementAdapter = new AdvertisementAdapter(mAdImages);
        vpHeadView.setAdapter(mAdvertisementAdapter);
        vpHeadView.setAutoScrollDurationFactor(4);
        vpHeadView.startAutoScroll();
        vpHeadView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guards against page events arriving after unbind has set the dot row to null.
                if (llIndexDot == null) {
                    return;
                }
                try {
                    // Loops over the image count, not the dot count. With one image
                    // createDotSwitch adds no dots, so getChildAt(0) returns null and the
                    // resulting exception is caught below.
                    for (int i = 0; i < mAdImages.size(); i++) {
                        ImageView indexDot = (ImageView) llIndexDot.getChildAt(i);
                        if (i == position) {
                            indexDot.setSelected(true);
                        } else {
                            indexDot.setSelected(false);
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
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes on every start, so ads that changed while the fragment was stopped are shown
        // on return.
        refreshAD();
    }

    @Override
    public void onDataChanged(Object object) {
        super.onDataChanged(object);

        // The cast assumes every object delivered here is a SyncEventExData.
        SyncEventExData data = (SyncEventExData) object;
        if (data.getEventType() == EventBusConstant.TYPE_AD_INFO) {
            // Ad-info events refresh only for this banner location, while placeholder events
            // refresh whatever their location.
            if (data.getExtraData("locationCode").equals("service_topbanner")) {
                refreshAD();
            }
        } else if (data.getEventType() == EventBusConstant.TYPE_AD_PLACEHOLDER) {
            refreshAD();
        }

    }

    private void refreshAD() {
        // ADHelper builds the ImageViews for the banner location, using the activity as context
        // and passing ic_banner_service as the drawable argument. Clicks with a non-empty url are
        // reported along with that url.
        List<ImageView> list = ADHelper.getInstance().getShowImageList("service_topbanner", new CommonAdImageImpl() {
            @Override
            public Context getContext() {
                return getBaseCompatActivity();
            }
        }, R.drawable.ic_banner_service, new ADHelper.OnAdClickListener() {
            @Override
            public void onLoadResult(boolean isSuccess) {

            }

            @Override
            public void onAdClickListener(String url) {
                if (!TextUtils.isEmpty(url)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("url", url);
                    ReportUtil.reportClick("c_service_banner", map);
                }
            }
        });
        // A null or empty list leaves the current images and adapter in place. Otherwise the dots
        // are rebuilt first, and then a new adapter replaces the old one on the pager.
        if (list != null && list.size() > 0) {
            mAdImages = list;
            createDotSwitch(mAdImages.size());
            mAdvertisementAdapter = new AdvertisementAdapter(mAdImages);
            vpHeadView.setAdapter(mAdvertisementAdapter);
        }
    }

    private void createDotSwitch(int size) {
        // Dots are created only for two or more images, one per image. With zero or one image the
        // row becomes invisible but keeps its space and any old children.
        if (size > 1) {
            llIndexDot.setVisibility(View.VISIBLE);
            llIndexDot.removeAllViews();

            for (int i = 0; i < size; i++) {
                ImageView iv = new ImageView(getBaseCompatActivity());
                iv.setImageResource(R.drawable.dot_selector);

                // Each dot is 5dp square, but the margins of 10 are raw pixels, not dp.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        DensityUtils.dp2px(getBaseCompatActivity(), 5),
                        DensityUtils.dp2px(getBaseCompatActivity(), 5));
                params.setMargins(10, 0, 10, 0);
                iv.setLayoutParams(params);

                llIndexDot.addView(iv, i);
            }
        } else {
            llIndexDot.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * A single handler serves all five entries and dispatches on the view id; each case reports a
     * click event and opens a route.
     */
    @OnClick({R.id.rl_limit_check, R.id.rl_check_illegal, R.id.rl_valuation, R.id.rl_repay_enter, R.id.rl_installment_purchase})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_limit_check:   //限行查询
                ReportUtil.reportClick("c_service_limitmove");
                ReportUtil.reportClick("service_limitmove");
                Routers.open(getBaseCompatActivity(), RouterPathBuilder.newInstance()
                        .setPath("btcust://www.company.example/service/limit_check")
                        .build());
                break;
            case R.id.rl_check_illegal:  //违章查询
                Routers.open(getBaseCompatActivity(), RouterPathBuilder.newInstance()
                        .setPath("btcust://www.company.example/service/peccancy")
                        .build());
                ReportUtil.reportClick("c_service_violationrecord");
                break;
            case R.id.rl_valuation:
                Routers.open(getBaseCompatActivity(), RouterPathBuilder.newInstance()
                        .setPath("btcust://www.company.example/service/evaluate")
                        .build());
                ReportUtil.reportClick("c_service_value");
                break;
            case R.id.rl_repay_enter:
                ReportUtil.reportClick("c_service_carrepayment");
                // Logged-in users go on to the real-name check, and everyone else is sent to the
                // login route instead.
                if (UserInfoManager.getInstance().isLogin()) {
                    checkUserIsAuthentication();
                } else {
                    Routers.open(getActivity(), RouterPathBuilder.newInstance()
                            .setPath("btcust://www.company.example/login")
                            .build());
                }
                break;
            case R.id.rl_installment_purchase: //分期购车意向
                ReportUtil.reportClick("c_service_installment");
                Routers.open(getBaseCompatActivity(), RouterPathBuilder.newInstance()
                        .setPath("btcust://www.company.example/service/installment/intention")
                        .build());
                break;
        }
    }

    /**
     * Shows a progress dialog, asks isRealName, and dismisses the dialog on both success and
     * error. On success, a returned value whose string form is "true" (ignoring case) opens the
     * repayment list, and any other value opens bill check. A failed response shows the server's
     * message.
     */
    private void checkUserIsAuthentication() {
        DialogUtil.getInstance().showProgressDialog(getContext(), "");
        RequestObject request = new RequestObject();
        request.setAction("isRealName");
        RequestManager.getInstance().makeRequest(request).subscribe(new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject object) {
                DialogUtil.getInstance().dismiss();
                if (object.isSuccess()) {
                    if (!Boolean.valueOf(object.getObject().toString())) {  //未实名认证
                        Routers.open(getBaseCompatActivity(), RouterPathBuilder.newInstance()
                                .setPath("btcust://www.company.example/wap/repayment/service/quick_loan/bill_check")
                                .build());
                    } else {
                        Routers.open(getBaseCompatActivity(), RouterPathBuilder.newInstance()
                                .setPath("btcust://www.company.example/wap/repayment/service/quick_loan/list")
                                .build());
                    }
                } else {
                    T.showShort(getBaseCompatActivity(), object.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                DialogUtil.getInstance().dismiss();
            }
        });

    }

}
