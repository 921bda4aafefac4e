/*
 * Hosts a BrandFragment for picking a vehicle brand, model and style, and is reached through the
 * common/select/brand-sle route. onCreate sets the layout, binds the views, titles the screen and
 * reads the type id. initFrame then copies every other option from the launching Intent into
 * fields and passes them all to BrandFragment.newInstance. In this class these fields only carry
 * values into the fragment. Back finishes the activity instead of popping the fragment.
 */
package com.brivivo.app.cheok.common.select;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.business.filter.BrandFragment;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.github.mzule.activityrouter.annotation.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Router("common/select/brand-sle")
public class BrandSleActivity extends BaseActivity {
    /**
     * All hide values are 0 and all matching show values below are 1. initFrame uses the hide
     * values as defaults for the Intent flags.
     */
    public static final int TYPE_HIDE_PUT = 0;
    public static final int TYPE_HIDE_SEARCH = 0;
    public static final int TYPE_HIDE_NOT_LIMIT = 0;

    /**
     * Selection depths by name. initFrame's BRAND_DEEP default of 3 equals TYPE_BRAND_MODEL_STYLE.
     */
    public static final int TYPE_BRAND = 1;
    public static final int TYPE_BRAND_MODEL = 2;
    public static final int TYPE_BRAND_MODEL_STYLE = 3;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Values for the EXTRA_BRAND_TYPE extra. onCreate defaults it to 1, which equals TYPE_SALE.
     */
    public static final int TYPE_SALE = 1;
    public static final int TYPE_EVAL = 2;
    public static final int TYPE_SHOW_PUT = 1;
    public static final int TYPE_SHOW_SEARCH = 1;
    public static final int TYPE_SHOW_NOT_LIMIT = 1;
    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;
    @BindView(R.id.brand_frame)
    FrameLayout brandFrame;
    private BrandFragment brandFragment;
    private int receiveBrandId;
    private int brandDeep;
    private int hideSearchView;
    private int hidePutAway;
    private int showNotLimitBrand;
    private int showNotLimitModel;
    private int showNotLimitStyle;
    private int receiveModelId;
    private int receiveStyleId;
    private boolean fromHtml = false;
    private int typeId;
    private FragmentTransaction fragmentTransaction;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a redirect handles onCreate, even super.onCreate and setContentView are skipped, so
        // the redirect has to perform the whole setup itself.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 908, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_select);
        // Binding must follow setContentView so that the title bar exists before setTitleText is
        // called.
        ButterKnife.bind(this);
        mViewTitleBar.setTitleText("选择车型");

        typeId = getIntent().getIntExtra("EXTRA_BRAND_TYPE", 1);
        initFrame();
    }

    private void initFrame() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 909, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Defaults for missing extras are depth 3, hidden search, put-away and not-limit options,
        // no HTML origin, and ids of 0.
        brandDeep = getIntent().getIntExtra("BRAND_DEEP", 3);
        hideSearchView = getIntent().getIntExtra("SHOW_SEARCH_VIEW", TYPE_HIDE_SEARCH);
        hidePutAway = getIntent().getIntExtra("SHOW_PUT_AWAY_VIEW", TYPE_HIDE_PUT);
        showNotLimitBrand = getIntent().getIntExtra("SHOW_NOT_LIMIT_BRAND", TYPE_HIDE_NOT_LIMIT);
        showNotLimitModel = getIntent().getIntExtra("SHOW_NOT_LIMIT_MODEL", TYPE_HIDE_NOT_LIMIT);
        showNotLimitStyle = getIntent().getIntExtra("SHOW_NOT_LIMIT_STYLE", TYPE_HIDE_NOT_LIMIT);
        fromHtml = getIntent().getBooleanExtra("SELECT_FROM_HTML", false);

        receiveBrandId = getIntent().getIntExtra("EXTRA_BRAND_ID", 0);
        receiveModelId = getIntent().getIntExtra("EXTRA_CAR_MODEL_ID", 0);
        receiveStyleId = getIntent().getIntExtra("EXTRA_CAR_STYLE_ID", 0);

        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Most arguments are ints, so they must stay in newInstance's parameter order; swapping
        // two of them would still compile.
        brandFragment = BrandFragment.newInstance(fromHtml, brandDeep, hideSearchView, hidePutAway, showNotLimitBrand, showNotLimitModel, showNotLimitStyle, typeId, receiveBrandId, receiveModelId, receiveStyleId);
        fragmentTransaction.replace(R.id.brand_frame, brandFragment);
        // The root fragment goes onto the back stack, but onBackPressed below never calls super,
        // so back closes the activity instead of leaving an empty container.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 910, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        finish();
    }
}
