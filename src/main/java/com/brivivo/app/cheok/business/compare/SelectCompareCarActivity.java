/*
 * Builds a car-comparison picker screen with two tabs (recently browsed and collected cars), a
 * header card for one car, and a compare button. The activity is a passive view:
 * SelectCompareCarPresenter holds the set of selected car IDs and pushes header content, loading
 * state and button state back through the SelectCompareCarView methods. The tab fragments reach
 * that shared selection only through getSelectCarIds, addCarID, removeCarID and initCheckIDs,
 * which forward to the presenter. onCreate must create the presenter and call initData before
 * initView builds the pager. The routed int extras "type" and "id" default to 2 and 0, and type 3
 * opens on the collection tab.
 */
package com.brivivo.app.cheok.business.compare;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.business.compare.presenter.SelectCompareCarPresenter;
import com.brivivo.app.cheok.business.compare.view.SelectCompareCarView;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.view.SimpleViewPager;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.tablayout.SlidingTabLayout;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.util.image.ImageUtil;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;

import java.util.ArrayList;
import java.util.List;

/**
 * 对比
 */
@Router(value = {"business/compare/car_select"}
        , intParams = {"type", "id"}
)
public class SelectCompareCarActivity extends BaseActivity implements SelectCompareCarView {
    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_header_line)
    View mViewHeaderLine;
    @BindView(R.id.item_car_image)
    ImageView mItemCarImage;
    @BindView(R.id.car_img_status_grid)
    ImageView mCarImgStatusGrid;
    @BindView(R.id.item_car_name)
    TextView mItemCarName;
    @BindView(R.id.item_content)
    TextView mItemContent;
    @BindView(R.id.car_price)
    TextView mCarPrice;
    @BindView(R.id.item_new_car)
    TextView mItemNewCar;
    @BindView(R.id.car_person)
    TextView mCarPerson;
    @BindView(R.id.car_merchant)
    TextView mCarMerchant;
    @BindView(R.id.car_bbc)
    TextView mCarBbc;
    @BindView(R.id.item_good_car)
    TextView mItemGoodCar;
    @BindView(R.id.item_is_sell)
    TextView mItemIsSell;
    @BindView(R.id.item_km_bg)
    TextView mItemKmBg;
    @BindView(R.id.item_sell_status_list)
    RelativeLayout mItemSellStatusList;
    @BindView(R.id.check_del)
    ImageView mCheckDel;
    @BindView(R.id.item_layout)
    RelativeLayout mItemLayout;
    @BindView(R.id.layout_header_view)
    LinearLayout mLayoutHeaderView;
    @BindView(R.id.view_split_line)
    View mViewSplitLine;
    @BindView(R.id.view_page)
    SimpleViewPager mViewPage;
    @BindView(R.id.base_load_view)
    BaseLoadingView mBaseLoadView;
    @BindView(R.id.btn_compare_car)
    Button mBtnCompareCar;
    // Owns the selected-ID state and decides header and button content; it exists only after
    // onCreate, so the public delegate methods below require onCreate to have run first.
    private SelectCompareCarPresenter mPresenter;

    // Order matters: index 0 is the browse fragment and index 1 the collection fragment, matching
    // mTabTitle and the casts in instantiateItem.
    private List<Fragment> mFragmentList;
    // Tab titles indexed by page position, so their order must match mFragmentList.
    private String[] mTabTitle = {"最近浏览", "我的收藏"};
    private CompareCarSelectAdapter mCompareCarSelectAdapter;

    // Kept so notifyData can refresh both lists; instantiateItem reassigns them to the instances
    // the pager actually shows.
    private CompareBrowseFragment mCompareBrowseFragment;
    private CompareCollectFragment mCompareCollectFragment;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_compare_car);
        ButterKnife.bind(this);
        mViewTitleBar.setTitleText("对比");
        mPresenter = new SelectCompareCarPresenter(this);
        // Reads the same extras as initView with the same defaults, so presenter and browse
        // fragment agree on type and id even when the extras are absent.
        mPresenter.initData(getIntent().getIntExtra("type", 2), getIntent().getIntExtra("id", 0));
        initView();
    }

    private void initView() {
        mFragmentList = new ArrayList<>();
        mCompareBrowseFragment = CompareBrowseFragment.newInstance(getIntent().getIntExtra("type", 2), getIntent().getIntExtra("id", 0));
        mCompareCollectFragment = CompareCollectFragment.newInstance();
        mFragmentList.add(mCompareBrowseFragment);
        mFragmentList.add(mCompareCollectFragment);
        mCompareCarSelectAdapter = new CompareCarSelectAdapter(getSupportFragmentManager());
        mViewPage.setAdapter(mCompareCarSelectAdapter);
        mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Reports a click event for the tab that became current. The listener is added before
            // setCurrentItem, so opening with type 3 moves from page 0 to 1 and also sends the
            // collection report.
            @Override
            public void onPageSelected(int position) {

                if (position == 0) {
                    ReportUtil.reportClick("c_contrast_browsebtn");
                } else {
                    ReportUtil.reportClick("c_contrast_collectionbtn");
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Paging is enabled so the user can swipe between the two tabs as well as tapping them.
        mViewPage.setPagingEnabled(true);
        // Runs after the adapter is attached, so the tab layout is bound to a pager that already
        // has both pages and their titles.
        setTabLayoutData();
        // Only type 3 starts on the collection page; every other value, including the default 2,
        // starts on browse.
        if (getIntent().getIntExtra("type", 2) == 3) {
            mViewPage.setCurrentItem(1);
        } else {
            mViewPage.setCurrentItem(0);
        }
        mViewSplitLine.setVisibility(View.GONE);
        mViewHeaderLine.setVisibility(View.VISIBLE);
        // Retry asks the presenter to fetch the header car again; the outcome comes back through
        // handleSuccess or handleError.
        mBaseLoadView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getHeaderCarInfo();
            }
        });
    }


    private void setTabLayoutData() {
        mTabLayout.setTabTitleTextSize(16);
        // Passes colour resource IDs for the selected tab (red) and unselected tabs, plus a
        // dimension resource for the strip width.
        mTabLayout.setTitleTextColor(R.color.red, R.color.cube_555555);
        mTabLayout.setTabStripWidth(R.dimen.DIMEN_100PX);
        mTabLayout.setSelectedIndicatorColors(R.color.red);
        mTabLayout.setDistributeEvenly(true);
        mTabLayout.setViewPager(mViewPage);
    }


    // Both the compare button and the header's check icon go to the presenter, which receives the
    // clicked view and acts on it.
    @OnClick({R.id.btn_compare_car, R.id.check_del})
    public void onClickListener(View view) {
        mPresenter.onClickListener(view);
    }


    @Override
    public void showError(String err) {
        T.showShort(this, err);
    }

    @Override
    public void enterDetailView() {
        // The header car card appears only in the detail mode; the collect and browse modes hide
        // it.
        mLayoutHeaderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void enterCollectView() {
        mLayoutHeaderView.setVisibility(View.GONE);
    }

    @Override
    public void enterBrowserView() {
        mLayoutHeaderView.setVisibility(View.GONE);
    }

    // A state of 1 shows the checked icon. The card is dimmed to half opacity with muted colours
    // only when the car is unchecked and at least three IDs are already selected. For example,
    // three selected with state 0 dims the card, while three selected with state 1 shows it at
    // full opacity.
    @Override
    public void setHeaderCheck(final int state) {
        mCheckDel.setImageResource(state == 1 ? R.drawable.ic_car_select_press : R.drawable.ic_car_select_normal);
        if (mPresenter.getSelectCarIds().size() >= 3 && state == 0) {
            mCheckDel.setAlpha(0.5f);
            mItemCarImage.setAlpha(0.5f);
            mCarImgStatusGrid.setAlpha(0.5f);
            mItemCarName.setTextColor(ContextCompat.getColor(this, R.color.gray));
            mCarPrice.setTextColor(ContextCompat.getColor(this, R.color.cube_f29e9d));
            mItemGoodCar.setAlpha(0.5f);
        } else {
            mCheckDel.setAlpha(1f);
            mItemCarImage.setAlpha(1f);
            mCarImgStatusGrid.setAlpha(1f);
            mItemCarName.setTextColor(ContextCompat.getColor(this, R.color.deep_black));
            mCarPrice.setTextColor(ContextCompat.getColor(this, R.color.btn_red_able_normal));
            mItemGoodCar.setAlpha(1f);
        }
    }

    // Called after the selection changes so both lists redraw their check marks; the null checks
    // skip a fragment that has not been created yet.
    @Override
    public void notifyData() {
        if (mCompareBrowseFragment != null) {
            mCompareBrowseFragment.notifyListData();
        }
        if (mCompareCollectFragment != null) {
            mCompareCollectFragment.notifyListData();
        }
    }

    // Label and enabled state change together, so a disabled button always says to pick cars
    // first.
    @Override
    public void setBetEnable(boolean enable) {
        if (enable) {
            mBtnCompareCar.setText("开始对比");
        } else {
            mBtnCompareCar.setText("先选择对比的车辆");
        }
        mBtnCompareCar.setEnabled(enable);
    }

    @Override
    public void openTargetActivity(String startActivity, Bundle bundle) {
        Routers.open(this, startActivity, bundle);
    }


    @Override
    public void setCarImg(String url, int width, int height, int round, ImageView.ScaleType type, int rId, int errorRId) {
        // Loads the header image with the size, corner radius, scale type, placeholder and error
        // resources the presenter supplies.
        ImageUtil.loadRoundSizeResImg(this, url, mItemCarImage, width, height, round, type, rId, errorRId);
    }

    @Override
    public void setCarName(String carName) {
        mItemCarName.setText(carName);
    }

    @Override
    public void setCarKmTime(String str) {
        mItemContent.setText(str);
    }

    @Override
    public void setCarPrice(String price) {
        mCarPrice.setText(price);
    }

    @Override
    public void setIsNewCar(int status) {
        // The status is used directly as a View visibility constant such as View.VISIBLE or
        // View.GONE.
        mCarImgStatusGrid.setVisibility(status);
    }

    @Override
    public void setThemeStatus(int status) {
        mItemGoodCar.setVisibility(status);
    }

    @Override
    public void setThemeName(String themeName) {
        mItemGoodCar.setText(themeName);
    }

    @Override
    public void setThemeBackGround(int resId) {
        mItemGoodCar.setBackgroundResource(resId);
    }

    // Recolours the badge only for a non-empty colour string. The background must already be a
    // GradientDrawable, as set through setThemeBackGround. mutate() keeps the colour change from
    // reaching other views that share the drawable's state. Color.parseColor throws on a string it
    // cannot parse.
    @Override
    public void changeThemeBackGroundColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            GradientDrawable grad = (GradientDrawable) mItemGoodCar.getBackground();
            if (grad != null)
                ((GradientDrawable) grad.mutate()).setColor(Color.parseColor(color));
        }
    }

    @Override
    public void handleSuccess() {
        // Hides the loading overlay once the header data has arrived.
        mBaseLoadView.handleSuccess();
    }

    @Override
    public void handleError() {
        // Shows the network-failure state, whose retry button calls getHeaderCarInfo again.
        mBaseLoadView.handleNetworkFailed();
    }

    // Lets the tab fragments read the presenter's shared list of selected IDs.
    public List<Integer> getSelectCarIds() {
        return mPresenter.getSelectCarIds();
    }

    public void removeCarID(Integer carID) {
        mPresenter.removeCarId(carID);
    }


    public void addCarID(Integer carID) {
        mPresenter.addCarId(carID);
    }

    // Asks the presenter to initialise its selected-ID state; the fragments call it through this
    // activity.
    public void initCheckIDs() {
        mPresenter.initCheckIDs();
    }


    // Serves the fragments from mFragmentList and keeps the activity's fragment fields pointing at
    // the pages that are actually shown.
    class CompareCarSelectAdapter extends FragmentPagerAdapter {
        public CompareCarSelectAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList == null ? null : mFragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the fragment manager may hand back the restored page, so the held
            // fields follow the instance that is actually shown.
            Object item = super.instantiateItem(container, position);
            // Position 0 is always the browse page and any other position the collection page, so
            // these casts depend on the order of mFragmentList.
            if (position == 0) {
                mCompareBrowseFragment = (CompareBrowseFragment) item;
            } else {
                mCompareCollectFragment = (CompareCollectFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            // Reports no pages while the list is null, so the pager never asks getItem for a page
            // before initView fills the list.
            return mFragmentList != null ? mFragmentList.size() : 0;
        }


        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The position must be 0 or 1, the two entries of mTabTitle.
            return mTabTitle[position];
        }
    }
}
