/*
 * City picker reached through the common/select/city route. onCreate reads the hide-all-city flag,
 * sets the title and a close menu, and chooses left or right title actions from the boolean back
 * extra. It then places a ProvinceSelectFragment, built from the launching Intent, in
 * fragment_container. onProvinceSelect either slides a CitySelectFragment into city_model_frame
 * under the TYPE_CITY tag, which removeModelFragment later hides, or returns the resolved city as
 * the result and closes. The search row opens a separate search screen and stays hidden until
 * onResume shows it again.
 */
package com.brivivo.app.cheok.common.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.util.SelectCityManager;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.model.TRegion;
import com.brivivo.app.commonlib.util.L;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Router(value = {"common/select/city"}, booleanParams = {"back"})
public class BusProvincesActivity extends BaseActivity implements View.OnClickListener {
    public static final int TYPE_HIDE_LOCATION = 1;
    public static final int TYPE_HIDE_HOT = 1;
    public static final int TYPE_HIDE_RECENT = 1;
    public static final int TYPE_HIDE_ALL_CITY = 1;
    public static final int TYPE_HIDE_ALL_PROVINCE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    @BindView(R.id.city_model_frame)
    FrameLayout mCityModelFrame;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.layout_search_parent)
    LinearLayout layoutSearchParent;
    private View menuView;
    private ProvinceSelectFragment mProvinceFragment;
    private FragmentTransaction fragmentTransaction;
    private int isHideAllCity;
    // Tag shared by onProvinceSelect, which adds the city fragment under it, and
    // removeModelFragment, which looks the fragment up by it to hide it.
    private String tag = "TYPE_CITY";
    // Set from the back extra in initView. When true, the left action is shown and onBackPressed
    // closes without the slide-down animation.
    private boolean isBack = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 912, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        // Views are bound before initView, because initView configures the title bar.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 913, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Defaults to 0 and is passed unchanged to every CitySelectFragment created in
        // onProvinceSelect.
        isHideAllCity = getIntent().getIntExtra("EXTRA_HIDE_ALL_CITY", 0);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 914, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mViewTitleBar.setTitleText("选择城市");

        // Inflated without a parent so the title bar can attach it as a menu view. Its click goes
        // through onBackPressed, so it follows the same back-flag rules.
        menuView = LayoutInflater.from(this).inflate(R.layout.title_menu_close, null);
        mViewTitleBar.addMenuActionView(menuView, new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Inside the listener, this is the anonymous object, not the activity.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 926, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                onBackPressed();
            }
        });
        isBack = getIntent().getBooleanExtra("back", false);
        // With back=true only the left action is visible; otherwise only the right close action
        // is.
        if (isBack) {
            mViewTitleBar.setRightActionsVisible(false);
            mViewTitleBar.setLeftActionVisible(true);
        } else {
            mViewTitleBar.setRightActionsVisible(true);
            mViewTitleBar.setLeftActionVisible(false);
        }
        initFragment();
    }

    public void removeModelFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 915, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The arguments are enter, exit, pop-enter and pop-exit, so pushing and popping use the
        // same pair of animations.
        transaction.setCustomAnimations(R.anim.in_right_to_left, R.anim.out_left_to_right, R.anim.in_right_to_left, R.anim.out_left_to_right);
        Fragment text = fragmentManager.findFragmentByTag(tag);
        // Acts only when the city fragment exists and is visible, so repeated calls do nothing.
        if (text != null && !text.isHidden()) {
            try {
                transaction.hide(text);
                // commitNow applies the hide synchronously. If it throws IllegalStateException,
                // for example after state has been saved, the same transaction is committed with
                // commitAllowingStateLoss instead, and that change can be lost if the activity is
                // restored.
                transaction.commitNow();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                transaction.commitAllowingStateLoss();
            }
        }
    }

    private void initFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 916, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The province fragment receives the whole launching Intent, so every extra passed to this
        // route reaches it.
        mProvinceFragment = ProvinceSelectFragment.getInstance(getIntent());
        fragmentTransaction.replace(R.id.fragment_container, mProvinceFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 917, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        L.i("onStart");
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 918, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Restores the search row that the search click hid when the user comes back to this
        // screen.
        layoutSearchParent.setVisibility(View.VISIBLE);
        L.i("onResume");
        // Reports an s_city click event on every resume, not only the first one.
        ReportUtil.reportClick("s_city");
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 919, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        L.i("onPause");
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 920, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        L.i("onStop");
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 921, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        L.i("onDestroy");
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 922, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        view.getId();
    }

    @OnClick({R.id.layout_search})
    public void OnClickListener(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 923, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens the city search screen by route with no transition animation, then hides the
        // search row; onResume shows it again when this screen returns.
        Routers.open(this, RouterPathBuilder.newInstance().setPath("btcust://www.app.example/common/search/city").build());
        overridePendingTransition(R.anim.slide_none, R.anim.slide_none);
        layoutSearchParent.setVisibility(View.GONE);
    }


    @Override // android.support.v4.app.FragmentActivity
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 924, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both branches finish. Only a launch without the back flag adds the slide-bottom-out exit
        // animation.
        if (isBack) {
            finish();
        } else {
            finish();
            overridePendingTransition(R.anim.slide_none, R.anim.slide_bottom_out);
        }
    }

    public void onProvinceSelect(TRegion province) {
        if (PatchProxy.proxy(new Object[]{province}, this, changeQuickRedirect, false, 925, new Class[]{TRegion.class}, Void.TYPE).isSupported) {
            return;
        }
        String text = province.getFName();
        // Beijing, Tianjin, Shanghai and Chongqing, matched by exact name, and any region whose
        // type is City are taken directly; every other province opens a city list. For example,
        // picking 上海 skips the fragment and returns its city at once.
        if (!"北京".equals(text) && !"天津".equals(text) && !"上海".equals(text) && !"重庆".equals(text) && !province.getFType().equals("City")) {
            this.fragmentTransaction = getSupportFragmentManager().beginTransaction();
            this.fragmentTransaction.setCustomAnimations(R.anim.in_right_to_left, R.anim.out_left_to_right, R.anim.in_right_to_left, R.anim.out_left_to_right);
            try {
                // The fragment receives the picked province and the hide-all-city flag read in
                // initData.
                CitySelectFragment cityFragment = CitySelectFragment.getInstance(province, this.isHideAllCity);
                // Replacing under the shared tag lets removeModelFragment find whichever city
                // fragment is current, and a later province pick swaps out the earlier one.
                this.fragmentTransaction.replace(R.id.city_model_frame, cityFragment, this.tag);
                this.fragmentTransaction.show(cityFragment);
                // Same fallback as removeModelFragment, except that any Exception triggers
                // commitAllowingStateLoss, not only IllegalStateException.
                this.fragmentTransaction.commitNow();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                this.fragmentTransaction.commitAllowingStateLoss();
                return;
            }
        }

        // The city is looked up as the child of the picked region's server id, and its FID is
        // saved as a recent search before it is returned.
        TRegion city = StaticDataHelper.getInstance().getCitiesByfparentserverid(province.getFServerID());
        SelectCityManager.getInstance().saveOrUpdateSearchCity(city.getFID());
        Intent intent = new Intent();
        // The city is sent under both the data and city keys and the picked region under province,
        // so callers can read either key.
        intent.putExtra("data", city);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        // -1 is Activity.RESULT_OK. The exit animation is applied after finish so the screen
        // slides out downward.
        setResult(-1, intent);
        finish();
        overridePendingTransition(R.anim.slide_none, R.anim.slide_bottom_out);

    }
}
