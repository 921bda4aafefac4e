/*
 * First-run guide screen: a ViewPager shows three GuideFragment pages, a row of dots marks the
 * current page, and a ColorAnimationView is given the pager and three colours. The fragments array
 * drives the adapter, the dot count and the page count passed to the colour view, so these stay in
 * step. Selecting a page updates the dots, and the skip view closes the screen and opens the main
 * page route.
 */
package com.brivivo.app.cheok.splash;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.view.ColorAnimationView;
import com.brivivo.app.commonlib.util.DensityUtils;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.gyf.immersionbar.ImmersionBar;

/**
 * description: 新手引导页
 */
@Router("launcher/guide")
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Built once, when the activity is created, with page indexes 0 to 2; the adapter hands out
     * these same instances instead of creating new ones.
     */
    private Fragment[] fragments = new Fragment[]{GuideFragment.newInstance(0), GuideFragment.newInstance(1), GuideFragment.newInstance(2)};
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.cricle)
    LinearLayout mCricle;
    @BindView(R.id.colorAnimationView)
    ColorAnimationView colorAnimationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mIsSetStatusBar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        // 设置导航栏背景色
        ImmersionBar.with(this).navigationBarColor(R.color.style_color_primary).init();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        viewpage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        viewpage.setOnPageChangeListener(this);
        // Three colours are passed, one for each of the three pages.
        colorAnimationView.setmViewPager(viewpage, fragments.length, ContextCompat.getColor(getBaseContext(), R.color.cube_ebab51),
                ContextCompat.getColor(getBaseContext(), R.color.cube_f77170),
                ContextCompat.getColor(getBaseContext(), R.color.cube_71b1dd));
        // The activity is also registered with colorAnimationView, besides being the pager's own
        // listener above.
        colorAnimationView.setOnPageChangeListener(this);
        createDot();
    }

    /**
     * Adds one 8dp dot per fragment and marks the first as selected, to match the pager's starting
     * page 0. removeAllViews runs first so a repeated call does not add extra dots. The 15 margins
     * are raw pixels, not dp.
     */
    private void createDot() {
        mCricle.removeAllViews();
        for (int i = 0; i < fragments.length; i++) {
            ImageView image = new ImageView(this);
            image.setImageResource(R.drawable.guide_dot_selector_white);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtils.dp2px(this, 8), DensityUtils.dp2px(this, 8));
            params.setMargins(15, 0, 15, 0);
            image.setLayoutParams(params);
            if (i == 0) {
                image.setSelected(true);
            }
            // Adding at index i makes child j the dot for page j, which onPageSelected relies on.
            mCricle.addView(image, i);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @OnClick(R.id.tiaoguo)
    public void onClick() {
        finish();
        // The activity is finished before the main route opens, so back navigation from the main
        // page does not return to the guide.
        Routers.open(this, "btcust://www.shop.example/index/main");
    }

    @Override
    public void onPageSelected(int i) {
        for (int j = 0; j < fragments.length; j++) {
            ImageView image = (ImageView) mCricle.getChildAt(j);
            if (j == i) {
                image.setSelected(true);
            } else {
                image.setSelected(false);
            }
        }
    }
}
