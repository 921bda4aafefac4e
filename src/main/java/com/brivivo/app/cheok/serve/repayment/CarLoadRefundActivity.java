/*
 * Car-loan repayment screen with two pager tabs, pending and repaid, and a title-bar action that
 * opens the repayment-card screen for type 0. The type extra chooses the starting tab: only 1
 * selects the repaid tab, and any other value, including the default -1, stays on the first. The
 * fragments are created once per activity instance in field initializers and served by index
 * through the adapter.
 */
package com.brivivo.app.cheok.serve.repayment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.tablayout.SlidingTabLayout;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;

/**
 * 车贷还款：待还款 / 已还款两个页签；type 为打开时选中的页签，-1 表示不指定
 */
@Router(value = "service/car_loan/list", intParams = "type")
public class CarLoadRefundActivity extends BaseActivity {

    private TitleBar mViewTitleBar;
    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPage;

    /**
     * Titles and fragments are matched by index; adding a tab means extending both arrays in the
     * same order.
     */
    private String[] mTabTitle = new String[]{"待还款", "已还款"};
    /**
     * FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for that
     * position, so after recreation these new instances may go unused.
     */
    private Fragment[] mFragments = new Fragment[]{
            new CarLoadWaitRefundFragment(),
            new CarLoadAlreadyRefundFragment()
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 与很好贷还款页同样的"标题栏 + 页签 + ViewPager"布局
        setContentView(R.layout.activity_good_loan_list);
        mViewTitleBar = (TitleBar) findViewById(R.id.view_title_bar);
        mTabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        mViewPage = (ViewPager) findViewById(R.id.view_page);
        initTitle();
        init();
    }

    private void initTitle() {
        View menuView = LayoutInflater.from(this).inflate(R.layout.menu_textview, null);
        ((TextView) menuView.findViewById(R.id.menu_text)).setText("还款卡");
        mViewTitleBar.setTitleText("车贷还款");
        mViewTitleBar.setRightActionsVisible(true);
        mViewTitleBar.addMenuActionView(menuView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type 0：车贷的还款卡
                Routers.open(CarLoadRefundActivity.this, RouterPathBuilder.newInstance()
                        .setPath("btcust://www.brivivo.com/service/car_loan/bankcard")
                        .addParams("type", 0)
                        .build());
            }
        });
    }

    private void init() {
        mViewPage.setAdapter(new CarLoadPageAdapter(getSupportFragmentManager()));
        // For example, type 1 opens on "已还款", while type 0 or a missing extra (-1) stays on "待还款".
        int type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            mViewPage.setCurrentItem(1);
        }
        mTabLayout.setTabTitleTextSize(16);
        // Resource ids are passed as they are; SlidingTabLayout receives ids, not resolved colors.
        mTabLayout.setTitleTextColor(R.color.cube_f24545, R.color.cube_555555);
        mTabLayout.setTabStripWidth(R.dimen.DIMEN_100PX);
        mTabLayout.setSelectedIndicatorColors(R.color.cube_f24545);
        mTabLayout.setDistributeEvenly(true);
        // The pager already has its adapter and current page when it is attached to the tab strip.
        mTabLayout.setViewPager(mViewPage);
    }

    class CarLoadPageAdapter extends FragmentPagerAdapter {

        CarLoadPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position indexes both arrays; getCount comes from mFragments, so mTabTitle must be
            // at least as long.
            return mFragments[position];
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitle[position];
        }
    }
}
