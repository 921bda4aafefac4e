/*
 * Shows a two-page screen of loan bills: a ViewPager whose adapter hands out two list fragments
 * built with types 0 and 1 and titled from mTabTitle by the same index, plus a SlidingTabLayout
 * bound to that pager. onCreate inflates the layout and binds the view fields with ButterKnife,
 * then initTitle sets up the title bar and init wires the pager and tabs, both relying on those
 * fields. An optional "type" intent extra picks the starting page, and a menu item in the title
 * bar opens the bank card route. Each method first offers the call to Robust's PatchProxy and
 * returns early when an installed patch handles it.
 */
package com.brivivo.app.cheok.serve.goodloan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.tablayout.SlidingTabLayout;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 功能：很好贷
 */

@Router("service/easy_loan/list")
public class GoodLoanListActivity extends BaseActivity {
    /**
     * Robust patch hook shared by every instance; while it holds no patch, PatchProxy reports the
     * call as unsupported and the method body runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_page)
    ViewPager mViewPage;
    private View mMenuView;
    private TextView mMenuTextView;
    private int type;

    /**
     * Titles pair with mFragments by index, so both arrays must keep the same length and order,
     * because getPageTitle indexes this array with positions counted from mFragments.length.
     */
    private String[] mTabTitle = new String[]{"待还款", "已结清"};
    /**
     * Both fragments are created once with the activity and reused for every getItem call; index 0
     * is built with type 0 and index 1 with type 1.
     */
    private Fragment[] mFragments = new Fragment[]{
            GoodLoanListFragment.newInstance(0),
            GoodLoanListFragment.newInstance(1)
    };
    private GoodloanPageAdapter mGoodloanPageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2811,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since the binding looks the views up in
        // the inflated content.
        setContentView(R.layout.activity_good_loan_list);
        ButterKnife.bind(this);
        // Both setup steps dereference the bound fields, so they must run after bind or they would
        // hit null.
        initTitle();
        init();
    }

    private void initTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2812, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Inflated with no parent, so the menu view gets its layout params only when the title bar
        // adds it.
        mMenuView = LayoutInflater.from(this).inflate(R.layout.menu_textview, null);
        mMenuTextView = (TextView) mMenuView.findViewById(R.id.menu_text);
        mMenuTextView.setText("还款卡");

        mViewTitleBar.setTitleText("很好贷还款");
        mViewTitleBar.setRightActionsVisible(true);
        mViewTitleBar.addMenuActionView(mMenuView, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2815,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Opens the bank card page through the router, passing type 1 as a parameter.
                Routers.open(GoodLoanListActivity.this, RouterPathBuilder.newInstance()
                        .setPath("btcust://www.brivivo.com/service/car_loan/bankcard")
                        .addParams("type", 1)
                        .build());
            }
        });
    }

    /*
     * type 为打开时默认选中的页签，-1 表示不指定
     */
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2813, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // A missing extra gives -1, which skips initPageType and leaves the pager on its first
        // page.
        type = getIntent().getIntExtra("type", -1);
        mGoodloanPageAdapter = new GoodloanPageAdapter(getSupportFragmentManager());
        mViewPage.setAdapter(mGoodloanPageAdapter);
        if (type != -1) {
            // Runs after setAdapter, because setCurrentItem needs the adapter to know there are
            // two pages.
            initPageType();
        }

        mTabLayout.setTabTitleTextSize(16);
        mTabLayout.setTitleTextColor(R.color.cube_f24545, R.color.cube_555555);
        mTabLayout.setTabStripWidth(R.dimen.DIMEN_100PX);
        mTabLayout.setSelectedIndicatorColors(R.color.cube_f24545);
        mTabLayout.setDistributeEvenly(true);
        // Bound to the pager last, after the adapter and any starting page are set and the tab
        // styling is applied.
        mTabLayout.setViewPager(mViewPage);
    }


    private void initPageType() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2814, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Values other than 0 and 1 fall back to page 0; for example, type 5 opens the first tab
        // and type 1 opens the second.
        switch (type) {
            case 0:
                mViewPage.setCurrentItem(0);
                break;
            case 1:
                mViewPage.setCurrentItem(1);
                break;
            default:
                mViewPage.setCurrentItem(0);
                break;
        }
    }

    //ViewPager适配器
    class GoodloanPageAdapter extends FragmentPagerAdapter {
        /**
         * FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem is only
         * asked for a page that is not yet attached there.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public GoodloanPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this,
                    changeQuickRedirect, false, 2816, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            // The pager passes positions from 0 to getCount() minus 1, here 0 or 1, so the array
            // index stays in range.
            return mFragments[position];
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2817,
                    new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return mFragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this,
                    changeQuickRedirect, false, 2818, new Class[]{Integer.TYPE}, CharSequence.class);
            if (result.isSupported) {
                return (CharSequence) result.result;
            }
            return mTabTitle[position];
        }
    }
}
