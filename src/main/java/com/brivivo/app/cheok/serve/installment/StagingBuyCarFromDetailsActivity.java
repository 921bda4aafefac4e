/*
 * Runs the instalment purchase form opened from a car detail page, acting as the
 * StagingFromDetView of StagingFromDetPresenter. The presenter reads the Intent in initData, fills
 * in the car summary through the setters, checks the phone number, and sends SMS or voice codes.
 * On submit, doSubmit is called when the user is logged in and login is called otherwise. The
 * phone and code rows are hidden from the start for a logged-in user, or later by hideLogin. A
 * 60-second TimeCountUtil drives the code label: onTick disables it, and onFinish re-enables it
 * and reveals the voice-code option.
 */
package com.brivivo.app.cheok.serve.installment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.ChoosePopHelper;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.util.ImageUrlUtil;
import com.brivivo.app.cheok.common.util.TimeCountUtil;
import com.brivivo.app.cheok.common.util.UrlUtils;
import com.brivivo.app.cheok.common.view.ClearEditText;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.util.image.ImageUtil;
import com.github.mzule.activityrouter.annotation.Router;

/**
 * 车源详情页发起的分期购车：车源信息来自路由参数 params（转为 CAR_DETAIL_OBJ，车源 JSON），
 * 填写首付、月供、还款年限；未登录时先用手机验证码快速登录再提交
 */
@Router("service/installment")
public class StagingBuyCarFromDetailsActivity extends BaseActivity implements StagingFromDetView,
        ChoosePopHelper.OnFinishSelectTime, TimeCountUtil.OnTimCountInterface, View.OnClickListener {

    private TitleBar mTitleBar;
    private LinearLayout rootView;
    private ImageView imgCar;
    private TextView txtCarBrand;
    private TextView txtCarYearKm;
    private TextView txtCarPrice;
    private ClearEditText etFirstPay;
    private ClearEditText etMonthRefund;
    private TextView txtRefundYear;
    private LinearLayout linLogin;
    private ClearEditText etPhone;
    private ClearEditText etCode;
    private TextView tvGetCode;
    private LinearLayout linVoiceCode;

    private StagingFromDetPresenter mPresenter;
    private ChoosePopHelper choosePopHelper;
    /**
     * Created on the first code request by initTimeCount and reused afterwards; it stays null
     * until then, which onDestroy checks.
     */
    private TimeCountUtil mTimeCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staging_buy_car_from_details);
        initView();
        mTitleBar.setTitleText("分期购车");
        mTitleBar.setLeftActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A logged-in user skips the phone and code fields; otherwise they stay visible for the
        // quick login.
        if (UserInfoManager.getInstance().isLogin()) {
            linLogin.setVisibility(View.GONE);
        }
        choosePopHelper = ChoosePopHelper.newInstance();
        mPresenter = new StagingFromDetPresenter(this);
        mPresenter.start();
        // start runs before initData, so whatever start prepares is in place when the Intent is
        // read.
        mPresenter.initData(getIntent());
    }

    private void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.view_title_bar);
        rootView = (LinearLayout) findViewById(R.id.root_view);
        imgCar = (ImageView) findViewById(R.id.item_car_image);
        txtCarBrand = (TextView) findViewById(R.id.item_car_name);
        txtCarYearKm = (TextView) findViewById(R.id.item_content);
        txtCarPrice = (TextView) findViewById(R.id.car_price);
        etFirstPay = (ClearEditText) findViewById(R.id.et_first_pay);
        etMonthRefund = (ClearEditText) findViewById(R.id.et_month_refund);
        txtRefundYear = (TextView) findViewById(R.id.txt_refund_year);
        linLogin = (LinearLayout) findViewById(R.id.lin_login);
        etPhone = (ClearEditText) findViewById(R.id.et_phone);
        etCode = (ClearEditText) findViewById(R.id.et_code);
        tvGetCode = (TextView) findViewById(R.id.txt_get_valid_code);
        linVoiceCode = (LinearLayout) findViewById(R.id.ll_voice_code);
        Button btnSubmit = (Button) findViewById(R.id.btn_submit_apply);
        findViewById(R.id.item_refund_year).setOnClickListener(this);
        findViewById(R.id.txt_get_voice_code).setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //还款年限
            case R.id.item_refund_year:
                choosePopHelper.show(this, rootView, 1);
                // The listener is set right after showing the popup; the chosen period comes back
                // through onFinishSelRegion.
                choosePopHelper.setOnFinishSelectTime(this);
                break;
            //短信验证码
            case R.id.txt_get_valid_code:
                // Both code buttons check the phone first; nothing is requested when checkPhone
                // returns false.
                if (mPresenter.checkPhone()) mPresenter.getSMSCode();
                break;
            //语音验证码
            case R.id.txt_get_voice_code:
                if (mPresenter.checkPhone()) mPresenter.getVoiceCode();
                break;
            //提交申请
            case R.id.btn_submit_apply:
                // The click is reported before the login branch, so it is counted whether or not
                // the user is logged in.
                mPresenter.reportClick();
                if (UserInfoManager.getInstance().isLogin()) mPresenter.doSubmit();
                else mPresenter.login();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Confirmation is asked only when checkBack returns true; the supplied listener dismisses
        // the dialog and finishes.
        if (mPresenter.checkBack()) {
            DialogUtil.getInstance().showDialog(this, "", getString(R.string.staging_buy_car), null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.getInstance().dismiss();
                    finish();
                }
            }, "退出", "继续填写", true);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimeCount != null) {
            // The countdown is cancelled so that no tick updates views after destruction.
            mTimeCount.cancel();
        }
        mPresenter.destroy();
    }

    @Override
    public void onFinishSelRegion(String time) {
        mPresenter.onFinishSelRegion(time);
    }

    @Override
    public void showError(String msg) {
        T.showShort(this, msg);
    }

    @Override
    public void showSubmitDialog(String msg) {
        DialogUtil.getInstance().showProgressDialog(this, msg);
    }

    @Override
    public void disSubmitDialog() {
        DialogUtil.getInstance().dismiss();
    }

    @Override
    public void setCatImg(String carUrl) {
        // An empty path keeps the layout's default image. Otherwise the path becomes a full file
        // address, then its 300 variant, with ic_car_normal as the placeholder and error image.
        if (!TextUtils.isEmpty(carUrl)) {
            ImageUtil.loadImage(this, ImageUrlUtil.get300Url(UrlUtils.getFileNetUrl(carUrl)), imgCar,
                    R.drawable.ic_car_normal, R.drawable.ic_car_normal);
        }
    }

    @Override
    public void setCarBrand(String carBrand) {
        txtCarBrand.setText(carBrand);
    }

    @Override
    public void setCarTimerAndKm(String carYearKm) {
        txtCarYearKm.setText(carYearKm);
    }

    @Override
    public void setCarPrice(String carPrice) {
        txtCarPrice.setText(carPrice);
    }

    @Override
    public void setStageYear(String stageYear) {
        txtRefundYear.setText(stageYear);
    }

    @Override
    public String getFirstPay() {
        return etFirstPay.getText().toString();
    }

    @Override
    public String getMonthRepay() {
        return etMonthRefund.getText().toString();
    }

    @Override
    public String getRepayYear() {
        // The period is read back from its label, so it is whatever setStageYear last wrote.
        return txtRefundYear.getText().toString();
    }

    @Override
    public double getFirstPayMoney() {
        // Parses the raw text; empty or non-numeric input throws NumberFormatException, so the
        // input must be validated before this is called.
        return Double.parseDouble(etFirstPay.getText().toString());
    }

    @Override
    public double getrepayMonthMoney() {
        // Same parsing rule as getFirstPayMoney, for the monthly payment text.
        return Double.parseDouble(etMonthRefund.getText().toString());
    }

    @Override
    public void gotoSuccessView(int carId, double firstPayMoney) {
        // 成功页按车源 id 推荐车源；用 Intent 直接带上布尔值和整型，路由参数只能是字符串
        Intent intent = new Intent(this, StagingBuyCarSuccessActivity.class);
        intent.putExtra("EXTARA_IS_FROM_H5", true);
        // The extra keys must match what StagingBuyCarSuccessActivity reads; the first-payment
        // amount travels under EXTRA_CAR_PRICE.
        intent.putExtra("carID", carId);
        intent.putExtra("EXTRA_CAR_PRICE", firstPayMoney);
        startActivity(intent);
        // Finishing removes the form from the back stack, so pressing back on the success page
        // does not return to it.
        finish();
    }

    @Override
    public void showConfirmDialog(String message) {
        // 语音验证码链接只在短信倒计时结束后出现，此时计时器已创建
        mTimeCount.cancel();
        // Calling onFinish directly puts the code label into its ready state at once, without
        // waiting for the countdown, and keeps the voice option visible.
        onFinish();
        DialogUtil.getInstance().showConfirmDialog(this, null, message, null);
    }

    @Override
    public String getCode() {
        return etCode.getText().toString();
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public void initTimeCount() {
        // The first request creates a 60000 ms countdown with 1000 ms ticks; later requests
        // restart the same timer.
        if (mTimeCount == null) {
            mTimeCount = new TimeCountUtil(60 * 1000, 1000);
            mTimeCount.setOnTimCountInterface(this);
        }
        mTimeCount.start();
    }

    @Override
    public void hideLogin() {
        linLogin.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long l) {
        tvGetCode.setEnabled(false);
        // l is the milliseconds left, shown in whole seconds; for example, 59500 ms shows 59.
        tvGetCode.setText(String.format(getResources().getString(R.string.waiting_to_retry), String.valueOf(l / 1000)));
        tvGetCode.setTextColor(getResources().getColor(R.color.gray));
    }

    @Override
    public void onFinish() {
        tvGetCode.setText(R.string.resend);
        tvGetCode.setEnabled(true);
        tvGetCode.setTextColor(getResources().getColor(R.color.btn_red_able_normal));
        // Once revealed, the voice-code row stays visible for the rest of the screen's life.
        linVoiceCode.setVisibility(View.VISIBLE);
    }
}
