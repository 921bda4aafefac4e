/*
 * Shows emission categories as swipeable tabs, each tab a LimitCheckCityFragment for one emission
 * type. onCreate binds the views and sends the limitEmission request; the loading view's retry
 * button sends it again. A successful reply with at least one model fills mEmissionModels and
 * calls initView. initView builds parallel title and fragment arrays for the inner page adapter,
 * sizes the tab indicator from the screen width, and selects the tab for the routed type. An empty
 * reply shows the no-data state; a failed reply or an error shows the failure state.
 */
package com.brivivo.app.cheok.serve.limit;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.tablayout.SlidingTabLayout;
import com.brivivo.app.cheok.model.LimitEmissionModel;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.DensityUtils;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.github.mzule.activityrouter.annotation.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * The route passes type as an integer extra, which initView reads with a default of -1.
 */
@Router(value = "service/limit_check/city", intParams = "type")
public class LimitCheckCityActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_page)
    ViewPager mViewPage;
    @BindView(R.id.base_load_view)
    BaseLoadingView mBaseLoadView;

    /**
     * mTabTitle and mFragments are parallel: index i in each belongs to model i. Both are built
     * together in initView and read by CityPageAdapter.
     */
    private String[] mTabTitle;
    private Fragment[] mFragments;

    private List<LimitEmissionModel> mEmissionModels;
    private CityPageAdapter mPageAdapter;

    /**
     * The emission type the caller asked to open. It is -1 when the extra is absent.
     */
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3001, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limit_check_city);
        ButterKnife.bind(this);
        mViewTitleBar.setTitleText("限迁城市");
        // Retry goes through requestData, so a reload gets the same success, empty and failure
        // handling.
        mBaseLoadView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3005, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                requestData();
            }
        });
        requestData();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3002, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        //上报
        ReportUtil.reportClick("s_limitmove_limitcity");
    }

    private void requestData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3003, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("limitEmission");
        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject httpObject) {
                if (PatchProxy.proxy(new Object[]{httpObject}, this, changeQuickRedirect, false, 3006, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (httpObject.isSuccess()) {
                    // The reply object is cast to the model list. The cast is unchecked, so a
                    // payload of another type fails only when its elements are used.
                    mEmissionModels = (List<LimitEmissionModel>) httpObject.getObject();
                    // A null or empty list counts as no data. This way initView never sees zero
                    // models, which keeps the indicator-width division from dividing by zero.
                    if (mEmissionModels != null && mEmissionModels.size() > 0) {
                        mBaseLoadView.handleSuccess();
                        initView();
                    } else {
                        mBaseLoadView.handleNoData();
                    }
                } else {
                    mBaseLoadView.handleRequestFailed();
                    // On a failed reply the server's message is shown as a short toast, alongside
                    // the failure state.
                    T.showShort(LimitCheckCityActivity.this, httpObject.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3007, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Transport errors show only the failure state, with no toast.
                mBaseLoadView.handleRequestFailed();
            }
        });
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3004, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both arrays are sized to the model count, so the adapter's page count equals the number
        // of models.
        mTabTitle = new String[mEmissionModels.size()];
        mFragments = new Fragment[mEmissionModels.size()];

        for (int i = 0; i < mEmissionModels.size(); i++) {
            mTabTitle[i] = mEmissionModels.get(i).getEmission();
            mFragments[i] = LimitCheckCityFragment.newInstance(mEmissionModels.get(i).getEmissionType());
        }

        mPageAdapter = new CityPageAdapter(getSupportFragmentManager());
        mViewPage.setAdapter(mPageAdapter);
        // Tab title text size is 16.
        mTabLayout.setTabTitleTextSize(16);
        //设置Tab标题颜色
        mTabLayout.setTitleTextColor(R.color.cube_f24545, R.color.cube_555555);
        //设置Tab指示器Indicator的宽度
        int width = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // Integer math. For a 1080px-wide screen, 3 models and a density of 3: 1080 / 3 - 90 gives
        // a 270px indicator.
        mTabLayout.setTabStripWidthPx(width / mEmissionModels.size() - DensityUtils.dp2px(this, 30));
        mTabLayout.setSelectedIndicatorColors(R.color.cube_f24545);
        mTabLayout.setDistributeEvenly(true);
        mTabLayout.setViewPager(mViewPage);
        // Read here, so the type is matched each time a successful load rebuilds the tabs.
        type = getIntent().getIntExtra("type", -1);
        // Each model whose type matches selects its page, so if several match the last one wins.
        // If none match, the pager stays on its current page.
        for (int i = 0; i < mEmissionModels.size(); i++) {
            if (mEmissionModels.get(i).getEmissionType() == type) {
                mViewPage.setCurrentItem(i);
            }
        }
    }

    /**
     * An inner class, so it serves the activity's current arrays. It is created only in initView,
     * after those arrays are filled.
     */
    class CityPageAdapter extends FragmentPagerAdapter {
        public CityPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3008, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            // FragmentPagerAdapter asks for a fragment only when its manager holds none for this
            // position. The prebuilt instance is handed over then, and the manager keeps it from
            // then on.
            return mFragments[position];
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3009, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // The page count follows the fragment array, which has the same length as mTabTitle.
            return mFragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3010, new Class[]{Integer.TYPE}, CharSequence.class);
            if (result.isSupported) {
                return (CharSequence) result.result;
            }
            return mTabTitle[position];
        }
    }
}
