/*
 * Second step of binding: shows the bank name and card from the launch extras, asks for an SMS
 * code for the entered phone number, then binds the card with that code. Both requests are built
 * by makeBindRequest from the same extras plus the phone number; they differ only in the action
 * and the extra code parameter. A successful code request starts a 60-second countdown on the
 * get-code link. A successful bind finishes the running form activity, opens the success route and
 * closes this screen. A server failure shows its message in the error line; a transport error only
 * dismisses the progress dialog.
 */
package com.brivivo.app.cheok.serve.repayment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.BankNumberUtils;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.util.TimeCountUtil;
import com.brivivo.app.cheok.common.view.ClearEditText;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.AppManager;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;

/**
 * 绑卡短信验证：绑卡页校验通过的资料原样带来，向银行预留手机号发验证码（getBindBankCardCode），
 * 凭验证码绑定（bindRefundBankCard），成功后关闭绑卡页并显示绑定成功
 */
@Router(value = "service/car_loan/bindbk/validate", intParams = {"province_id", "city_id", "type"})
public class BindBankCardVerifyActivity extends BaseActivity implements View.OnClickListener, TimeCountUtil.OnTimCountInterface {

    private TextView mTxtErrMsg;
    private ClearEditText mEtPhone;
    private ClearEditText mEtCode;
    private TextView mTvGetCode;
    // Created on the first successful code request and reused for resends; cancelled in onDestroy.
    private TimeCountUtil mTimeCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card_verify);
        TitleBar titleBar = (TitleBar) findViewById(R.id.view_title_bar);
        titleBar.setTitleText("验证手机号");
        mTxtErrMsg = (TextView) findViewById(R.id.txt_err_msg);
        mEtPhone = (ClearEditText) findViewById(R.id.et_phone);
        mEtCode = (ClearEditText) findViewById(R.id.et_code);
        mTvGetCode = (TextView) findViewById(R.id.txt_get_valid_code);
        mTvGetCode.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.txt_bank_card_info)).setText(intent.getStringExtra("bank_name") + "  "
                + BankNumberUtils.get4BankNumber(intent.getStringExtra("account")));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_get_valid_code:
                // The phone number is only checked for emptiness; any format check is left to the
                // server response.
                if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    showErrorView("请输入银行预留手机号");
                    return;
                }
                // Clears the previous error before a new attempt, so only this request's outcome
                // is shown.
                showErrorView("");
                DialogUtil.getInstance().showProgressDialog(this, "验证码获取中");
                RequestObject codeReq = makeBindRequest("getBindBankCardCode");
                RequestManager.getInstance().makeRequest(codeReq).subscribe(new SimpleSubScriber<HttpObject>() {
                    @Override
                    public void onNext(HttpObject httpObject) {
                        // The dialog is dismissed on both the success and failure paths, and
                        // onError below dismisses it too, so it never stays open.
                        DialogUtil.getInstance().dismiss();
                        if (httpObject.isSuccess()) {
                            // The countdown starts only after success, so after a failed send the
                            // link stays clickable for an immediate retry.
                            startTimeCount();
                        } else {
                            showErrorView(httpObject.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        DialogUtil.getInstance().dismiss();
                    }
                });
                break;
            case R.id.btn_submit:
                if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                    showErrorView("请输入银行预留手机号");
                    return;
                }
                if (TextUtils.isEmpty(mEtCode.getText().toString())) {
                    showErrorView("请输入验证码");
                    return;
                }
                showErrorView("");
                DialogUtil.getInstance().showProgressDialog(this, "正在绑定...");
                RequestObject bindReq = makeBindRequest("bindRefundBankCard");
                // Same parameters as the code request plus the code; the mobile value is read
                // again now, so if the phone field was edited after sending, the new number goes
                // with this request.
                bindReq.addParam("code", mEtCode.getText().toString());
                RequestManager.getInstance().makeRequest(bindReq).subscribe(new SimpleSubScriber<HttpObject>() {
                    @Override
                    public void onNext(HttpObject httpObject) {
                        DialogUtil.getInstance().dismiss();
                        if (httpObject.isSuccess()) {
                            // 绑定完成，绑卡页一并关闭
                            AppManager.getAppManager().finishActivity(AppManager.getAppManager().getActivity(BindBankCardActivity.class));
                            // The success screen is opened before this one finishes, so it is the
                            // screen left showing.
                            Routers.open(BindBankCardVerifyActivity.this, RouterPathBuilder.newInstance()
                                    .setPath("btcust://www.app.example/service/car_loan/bindbk/success")
                                    .build());
                            finish();
                        } else {
                            showErrorView(httpObject.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        DialogUtil.getInstance().dismiss();
                    }
                });
                break;
        }
    }

    /**
     * 与绑卡页的 checkRefundBankCard 同一组资料，加上预留手机号
     */
    private RequestObject makeBindRequest(String action) {
        Intent intent = getIntent();
        RequestObject req = new RequestObject();
        req.setAction(action);
        req.addParam("name", intent.getStringExtra("name"));
        // A missing type extra is sent as "0"; type 1 is sent as "1".
        req.addParam("bizTypeNumber", "" + intent.getIntExtra("type", 0));
        req.addParam("idCard", intent.getStringExtra("id_card"));
        req.addParam("bankCode", intent.getStringExtra("bank_code"));
        req.addParam("bankName", intent.getStringExtra("bank_name"));
        req.addParam("account", intent.getStringExtra("account"));
        // A missing province or city id is sent as the string "-1", not omitted.
        req.addParam("provinceID", String.valueOf(intent.getIntExtra("province_id", -1)));
        req.addParam("provinceName", intent.getStringExtra("province_name"));
        req.addParam("cityID", String.valueOf(intent.getIntExtra("city_id", -1)));
        req.addParam("cityName", intent.getStringExtra("city_name"));
        req.addParam("bankBranch", intent.getStringExtra("bank_branch"));
        // Read from the field at build time, so each request carries whatever the phone field
        // holds at that moment.
        req.addParam("mobile", mEtPhone.getText().toString());
        return req;
    }

    private void showErrorView(String message) {
        mTxtErrMsg.setText(message);
        mTxtErrMsg.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    private void startTimeCount() {
        if (mTimeCount == null) {
            // A total of 60 000 ms with a tick every 1000 ms, so the link stays disabled for about
            // a minute.
            mTimeCount = new TimeCountUtil(60 * 1000, 1000);
            mTimeCount.setOnTimCountInterface(this);
        }
        mTimeCount.start();
    }

    @Override
    public void onTick(long l) {
        // The link is disabled on every tick, not once at start, so the disabled state holds for
        // the whole countdown.
        mTvGetCode.setEnabled(false);
        // Whole seconds left are put into waiting_to_retry, e.g. 59 500 ms gives "59".
        mTvGetCode.setText(String.format(getResources().getString(R.string.waiting_to_retry), String.valueOf(l / 1000)));
        mTvGetCode.setTextColor(getResources().getColor(R.color.gray));
    }

    @Override
    public void onFinish() {
        mTvGetCode.setText(R.string.resend);
        // The link is re-enabled with the resend text once the countdown ends.
        mTvGetCode.setEnabled(true);
        mTvGetCode.setTextColor(getResources().getColor(R.color.btn_red_able_normal));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimeCount != null) {
            // Cancelling stops tick and finish callbacks, which touch this screen's views, after
            // it is destroyed.
            mTimeCount.cancel();
        }
    }
}
