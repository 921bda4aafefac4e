/*
 * Activity where the user fills in an installment car-purchase request: car brand, down payment,
 * monthly payment and repayment years, plus phone and verification code when not logged in. It
 * serves as the StagingBuyView for StagingBuyPresenter. The presenter is created and started in
 * onCreate, reads the form through the getter methods, writes back through setters such as
 * setCarBrandName and setStageYear, and receives onActivityResult and destroy from the lifecycle.
 * Brand picking goes through BrandSleActivity for a result, and the year choice comes through
 * ChoosePopHelper's popup callback. A header pager with dot indicators shows banner images, and a
 * 60-second countdown gates re-requesting the SMS code.
 */
package com.brivivo.app.cheok.serve.installment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.select.BrandSleActivity;
import com.brivivo.app.cheok.common.util.ChoosePopHelper;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.util.TimeCountUtil;
import com.brivivo.app.cheok.common.view.AutoScrollViewPager;
import com.brivivo.app.cheok.common.view.ClearEditText;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.model.ad.ADPlaceholderVo;
import com.brivivo.app.cheok.web.WebConstants;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.util.DensityUtils;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this activity with the activity router under this path, so Routers.open calls for that
 * path start it.
 */
@Router("service/installment/intention")
public class StagingBuyCarActivity extends BaseActivity implements ChoosePopHelper.OnFinishSelectTime, StagingBuyView, TimeCountUtil.OnTimCountInterface, TextWatcher {
    /**
     * Request code used when starting BrandSleActivity; this class does not check it itself and
     * leaves the brand result to the presenter's onActivityResult.
     */
    public static final int SEL_BRAND_CODE = 0x150;
    private Context mContext;
    /**
     * Pages served by ActivePageAdapter; refreshAD replaces the whole list, and its size also
     * bounds the dot-selection loop in onPageSelected.
     */
    private List<ImageView> mAdImages;
    private ActivePageAdapter mActivePageAdapter;
    /**
     * Banner data handed to refreshAD; null or empty makes refreshAD show the single built-in
     * banner image.
     */
    private List<ADPlaceholderVo> advertisementPictureVos;
    private ChoosePopHelper choosePopHelper;
    /**
     * Title-bar menu view created in initTitle; hideLogin makes it visible, so initTitle must have
     * run before the presenter calls hideLogin.
     */
    private TextView tvMenu;

    private StagingBuyPresenter stagingBuyPresenter;

    /**
     * Created lazily by the first initTimeCount and reused afterwards; showConfirmDialog cancels
     * it, so it expects initTimeCount to have run first.
     */
    private TimeCountUtil mTimeCount;


    @BindView(R.id.view_title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.vp_headView)
    AutoScrollViewPager mAutoScrollViewPager;
    @BindView(R.id.ll_index_dot)
    LinearLayout llIndexDot;

    @BindView(R.id.item_car_brand)
    LinearLayout itemCarBrand;
    @BindView(R.id.item_refund_year)
    LinearLayout itemRefundYear;
    @BindView(R.id.root_view)
    LinearLayout rootView;

    @BindView(R.id.txt_car_brand)
    TextView txtCarBrand;//汽车品牌
    @BindView(R.id.et_first_pay)
    ClearEditText etFirstPay;
    @BindView(R.id.et_month_refund)
    ClearEditText etMonthRefund;
    @BindView(R.id.txt_refund_year)
    TextView txtRefundYear;

    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.txt_get_valid_code)
    TextView tvGetCode;
    /**
     * Phone and code section, hidden in onCreate for logged-in users or later through hideLogin.
     */
    @BindView(R.id.lin_login)
    LinearLayout linLogin;
    @BindView(R.id.layout_advertisement)
    LinearLayout layoutAdvertisement;

    @BindView(R.id.check_agree)
    CheckBox mCheckAgree;//是否同意协议

    @BindView(R.id.ll_agree)
    LinearLayout mLlAgree;

    @BindView(R.id.btn_submit_apply)
    Button btnSubmitApply;

    /**
     * Voice-code row, shown only after a countdown finishes.
     */
    @BindView(R.id.ll_voice_code)
    LinearLayout linVioceCode;



    /**
     * Request code for the success page (32, distinct from SEL_BRAND_CODE's 336); a result with
     * this code clears the purchase fields in onActivityResult.
     */
    private int RESULT_CODE = 32;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staging_buy_car);
        // Binding must follow setContentView so every @BindView field resolves; the title, login
        // and pager code below all use these fields.
        ButterKnife.bind(this);
        mTitleBar.setTitleText("分期购车");
        initTitle();
        mContext = this;
        // Logged-in users skip phone verification, so the login section and agreement row are both
        // hidden.
        if (UserInfoManager.getInstance().isLogin()) {
            linLogin.setVisibility(View.GONE);
            mLlAgree.setVisibility(View.GONE);
        }
        choosePopHelper = ChoosePopHelper.newInstance();
        // The presenter gets this activity as its view; start runs only after the views are bound,
        // since the presenter reads and writes them through the view methods.
        stagingBuyPresenter = new StagingBuyPresenter(this);
        stagingBuyPresenter.start();
        // initViewPager must come before getAdData, because refreshAD calls notifyDataSetChanged
        // on the adapter created here.
        initViewPager();
        getAdData();
        mTitleBar.setLeftActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only when checkBack returns true is the user asked to confirm leaving; otherwise
                // the activity closes at once.
                if (stagingBuyPresenter.checkBack()) showBackDialog();
                else finish();
            }
        });
    }


    private void initTitle() {
        // Inflated with no parent; addMenuActionView attaches it to the title bar.
        tvMenu = (TextView) LayoutInflater.from(this).inflate(R.layout.tv_title_menu_edit, null);
        tvMenu.setText("申请记录");
        // Registering the phone watcher and disabling the code button here means the button stays
        // off until afterTextChanged sees an 11-character number.
        etPhone.addTextChangedListener(this);
        tvGetCode.setEnabled(false);
        mTitleBar.addMenuActionView(tvMenu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportUtil.reportClick("c_service_installment_applicationrecord");
                // Logged-in users open the application-history web page, with its URL encoded as a
                // parameter; others are sent to the login route.
                if (UserInfoManager.getInstance().isLogin()) {
                    Routers.open(
                            mContext,
                            RouterPathBuilder.newInstance()
                                    .setPath("btcust://www.app.example/common/web")
                                    .addEncodeParams("url", WebConstants.STAGING_BUY_CAR_HISTORY)
                                    .addParams("title", "申请记录")
                                    .build()
                    );
                } else {
                    Routers.open(
                            mContext,
                            RouterPathBuilder.newInstance()
                                    .setPath("btcust://www.app.example/login")
                                    .build()
                    );
                }

            }
        });
        mTitleBar.setRightActionsVisible(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-scroll runs while the activity is started and is stopped in onPause, so the pager
        // does not keep paging while the activity is not in the foreground.
        mAutoScrollViewPager.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAutoScrollViewPager.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        ReportUtil.reportClick("s_service_installment");
    }

    private void showBackDialog() {
        // The one listener supplied dismisses the shared dialog before finishing, so the dialog is
        // not left attached to a finishing activity.
        DialogUtil.getInstance().showDialog(this, "", getString(R.string.staging_buy_car), null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.getInstance().dismiss();
                finish();
            }
        }, "退出", "继续填写", true);
    }


    private void getAdData() {
        layoutAdvertisement.setVisibility(View.VISIBLE);
        refreshAD(advertisementPictureVos);
    }


    /**
     * One ButterKnife handler serves six clickable views and dispatches on the view id.
     */
    @OnClick({R.id.item_car_brand, R.id.item_refund_year, R.id.txt_get_valid_code, R.id.txt_get_voice_code, R.id.btn_submit_apply, R.id.txt_agreement})
    public void OnClickListener(View view) {
        switch (view.getId()) {
            //品牌
            case R.id.item_car_brand:
                Bundle bunBrand = new Bundle();
                // Extras read by BrandSleActivity; its chosen brand comes back through
                // onActivityResult to the presenter.
                bunBrand.putInt("EXTRA_BRAND_TYPE", 2);
                bunBrand.putInt("SHOW_SEARCH_VIEW", 1);
                Intent intent = new Intent();
                intent.setClass(this, BrandSleActivity.class);
                intent.putExtras(bunBrand);
                startActivityForResult(intent, SEL_BRAND_CODE);
                break;
            //还款年限
            case R.id.item_refund_year:
                choosePopHelper.show(this, rootView, 1);
                // The listener is set on every click, so the shared popup helper reports the
                // chosen value back to this activity's onFinishSelRegion.
                choosePopHelper.setOnFinishSelectTime(this);
                break;
            //协议
            case R.id.txt_agreement:
                Routers.open(this, RouterPathBuilder.newInstance().setPath("btcust://www.app.example/common/web").addEncodeParams("url", WebConstants.REG_AGREEMENT).build());
                break;
            //短信验证码
            case R.id.txt_get_valid_code:
                // SMS and voice code requests go out only when the presenter's checkPhone passes.
                if (stagingBuyPresenter.checkPhone())
                    stagingBuyPresenter.getSMSCode();
                break;
            //电话语音验证码
            case R.id.txt_get_voice_code:
                if (stagingBuyPresenter.checkPhone())
                    stagingBuyPresenter.getVoiceCode();
                break;
            //申请确认
            case R.id.btn_submit_apply:
                ReportUtil.reportClick("c_service_installment_submit");
                // The agreement box must be ticked first; after that, logged-in users submit
                // directly, and everyone else goes through the presenter's login step.
                if (!mCheckAgree.isChecked()) {
                    showError("请接受服务条款");
                    return;
                }
                if (UserInfoManager.getInstance().isLogin())
                    stagingBuyPresenter.doSubmitLoad();
                else stagingBuyPresenter.login();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stagingBuyPresenter.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the presenter first, brand selection included; the success-page
        // result then also clears the form.
        stagingBuyPresenter.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_CODE) {
            clearStagingInfo();
        }
    }

    /**
     * Clears only the four purchase fields; phone and code are kept.
     */
    private void clearStagingInfo() {
        txtCarBrand.setText("");
        etFirstPay.setText("");
        etMonthRefund.setText("");
        txtRefundYear.setText("");
    }

    /**
     * 刷新广告栏
     */

    private void refreshAD(List<ADPlaceholderVo> data) {
        // A fresh list is built and swapped in at the end, so the adapter keeps reading the old
        // list until notifyDataSetChanged.
        List<ImageView> adImages = new ArrayList<>();

        // One full-size, center-cropped ImageView per entry, each with a click listener that does
        // nothing.
        if (data != null && data.size() > 0) {
            for (ADPlaceholderVo vo : data) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                adImages.add(imageView);
            }
        } else {
            // Null or empty data yields one page with the bundled banner, so createDotSwitch(1)
            // hides the dots.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.drawable.ic_stage_buycar);
            adImages.add(imageView);
        }

        if (adImages.size() > 0) {
            mAdImages = adImages;
            createDotSwitch(mAdImages.size());
            mActivePageAdapter.notifyDataSetChanged();
        }
    }

    private void initViewPager() {
        // The cast assumes the pager's parent is a FrameLayout; any other parent would throw
        // ClassCastException.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mAutoScrollViewPager.getLayoutParams();

        // Height is 0.813 of the screen width: on a 1080 px wide screen, 1080 × 0.813 = 878.04,
        // cast to 878 px.
        lp.height = (int) (DensityUtils.getScreenWidth(this) * 0.813);
        lp.width = DensityUtils.getScreenWidth(this);
        mAutoScrollViewPager.setLayoutParams(lp);

        mActivePageAdapter = new ActivePageAdapter();
        mAdImages = new ArrayList<>();
        mAutoScrollViewPager.setAdapter(mActivePageAdapter);
        mAutoScrollViewPager.setAutoScrollDurationFactor(4);
        mAutoScrollViewPager.startAutoScroll();
        mAutoScrollViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Marks the dot at the selected position and clears the rest; this relies on
                // llIndexDot holding one child per image, which createDotSwitch sets up from the
                // same list size.
                for (int i = 0; i < mAdImages.size(); i++) {
                    ImageView childAt = (ImageView) llIndexDot.getChildAt(i);
                    if (i == position) {
                        childAt.setSelected(true);
                    } else {
                        childAt.setSelected(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Serves views straight from mAdImages; since a view can have only one parent, destroyItem
     * must remove the same view before instantiateItem can add it again.
     */
    private class ActivePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mAdImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the view itself, because instantiateItem returns the ImageView it
            // added.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = mAdImages.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mAdImages.get(position));

        }
    }

    /**
     * Builds one 5 dp dot per page, so 3 pages give 3 dots. A single page hides the indicator
     * after still building its dot, and zero or fewer hides it without rebuilding.
     */
    private void createDotSwitch(int dotNum) {
        if (dotNum == 1) {
            llIndexDot.setVisibility(View.INVISIBLE);
        }
        if (dotNum > 0) {
            llIndexDot.removeAllViews();
            for (int i = 0; i < dotNum; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setImageResource(R.drawable.dot_selector);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(this, 5), DensityUtils.dp2px(this, 5));
                // Margins are raw pixels (10 px each side), while the dot size is converted from
                // dp.
                params.setMargins(10, 0, 10, 0);
                imageView.setLayoutParams(params);
                llIndexDot.addView(imageView, i);

            }
        } else {
            llIndexDot.setVisibility(View.INVISIBLE);

        }

    }


    /**
     * The popup's choice is passed unchanged to the presenter.
     */
    @Override
    public void onFinishSelRegion(String time) {
        stagingBuyPresenter.onFinishSelRegion(time);
    }

    @Override
    public void showError(String str) {
        T.showShort(this, str);
    }

    @Override
    public void gotoSuccessView(int brand_id, int carModel_id, int style_id, double totalPrice) {
        // Opens the success page for a result with RESULT_CODE and the chosen ids and price, then
        // finishes this activity straight away.
        Routers.openForResult(
                this,
                RouterPathBuilder.newInstance()
                        .setPath("btcust://www.app.example/service/installment/success")
                        .addParams("EXTRA_BRAND_ID", brand_id)
                        .addParams("EXTRA_CAR_MODEL_ID", carModel_id)
                        .addParams("EXTRA_CAR_STYLE_ID", style_id)
                        .addParams("EXTRA_CAR_PRICE", totalPrice)
                        .build(),
                RESULT_CODE
        );
        finish();
    }

    @Override
    public void setCarBrandName(String name) {
        txtCarBrand.setText(name);
    }


    @Override
    public void setStageYear(String str) {
        txtRefundYear.setText(str);
    }

    @Override
    public String getCarBrand() {
        return txtCarBrand.getText().toString();
    }

    @Override
    public String getFirstPayMoney() {
        return etFirstPay.getText().toString();
    }

    @Override
    public String getMonthPayMoney() {
        return etMonthRefund.getText().toString();
    }

    @Override
    public String getStagePayYear() {
        return txtRefundYear.getText().toString();
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public String getCode() {
        return etCode.getText().toString();
    }

    @Override
    public double getFirstPay() {
        // Double.parseDouble throws NumberFormatException on empty or non-numeric text such as ""
        // or "1,000", so callers must check getFirstPayMoney first; "12.5" gives 12.5.
        return Double.parseDouble(etFirstPay.getText().toString());
    }

    @Override
    public double getRepayMonthly() {
        // Same parsing rule as getFirstPay, applied to the monthly payment field.
        return Double.parseDouble(etMonthRefund.getText().toString());
    }

    @Override
    public void showSubmitDialog(String str) {
        DialogUtil.getInstance().showProgressDialog(this, str);
    }

    @Override
    public void disSubmitDialog() {
        DialogUtil.getInstance().dismiss();
    }

    @Override
    public void hideLogin() {
        linLogin.setVisibility(View.GONE);
        tvMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void initTimeCount() {
        if (mTimeCount == null) {
            // A 60 000 ms countdown with 1 000 ms ticks, so onTick fires about once a second for
            // about a minute.
            mTimeCount = new TimeCountUtil(60 * 1000, 1000);
            mTimeCount.setOnTimCountInterface(this);
        }
        mTimeCount.start();
    }

    @Override
    public void showConfirmDialog(String msg) {
        // Stops any running countdown before showing the message; mTimeCount must already exist.
        mTimeCount.cancel();
        DialogUtil.getInstance().showConfirmDialog(this, null, msg, null);
    }

    @Override
    public boolean isCheckAgree() {
        return mCheckAgree.isChecked();
    }

    @Override
    public void onTick(long l) {
        tvGetCode.setEnabled(false);
        // Remaining milliseconds are shown as whole seconds by integer division: 45 300 ms shows
        // "45".
        tvGetCode.setText(String.format(getResources().getString(R.string.waiting_to_retry), String.valueOf(l / 1000)));
        tvGetCode.setTextColor(getResources().getColor(R.color.gray));
    }

    @Override
    public void onFinish() {
        // When the countdown ends, the code button is re-enabled with resend text and the
        // voice-code row appears as an alternative.
        tvGetCode.setText(R.string.resend);
        tvGetCode.setEnabled(true);
        tvGetCode.setTextColor(getResources().getColor(R.color.btn_red_able_normal));
        linVioceCode.setVisibility(View.VISIBLE);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only an exactly 11-character phone enables the code button; 10 digits or an empty field
        // disable it. During a countdown, each onTick disables the button again.
        if (TextUtils.isEmpty(etPhone.getText().toString()) || etPhone.getText().toString().length() != 11) {
            tvGetCode.setEnabled(false);
        } else {
            tvGetCode.setEnabled(true);
        }
    }
}
