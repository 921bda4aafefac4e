/*
 * Screen that verifies a payment by SMS: the user asks for a code sent to the logged-in mobile,
 * then submits it with the bizType and bizID from the launching intent. A successful getSmsCode
 * starts a 60-second countdown that disables the resend control; submitting calls commonPay.
 * Server failures are shown inline through showErrorView, and the screen closes only when
 * commonPay reports success.
 */
package com.brivivo.app.cheok.pay.verify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.util.TimeCountUtil;
import com.brivivo.app.cheok.common.view.ClearEditText;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.github.mzule.activityrouter.annotation.Router;

/**
 * 支付手机验证：通用支付（commonPay）要求短信验证时由服务端返回本页路由（带 bizType、bizID），
 * 向登录手机号发验证码后带验证码再次提交；只有服务端返回成功才算支付完成
 */
@Router("check/pay/phone")
public class PayVerifyActivity extends BaseActivity implements View.OnClickListener, TimeCountUtil.OnTimCountInterface {

    private TextView mTxtErrMsg;
    private ClearEditText mEtCode;
    private TextView mTvGetCode;
    private TimeCountUtil mTimeCount;
    /**
     * mMobile stays null unless the user is logged in when the screen is created; both the masked
     * hint and the send check depend on it.
     */
    private String mMobile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_verify);
        TitleBar titleBar = (TitleBar) findViewById(R.id.view_title_bar);
        titleBar.setTitleText("支付验证");
        mTxtErrMsg = (TextView) findViewById(R.id.txt_err_msg);
        mEtCode = (ClearEditText) findViewById(R.id.et_code);
        mTvGetCode = (TextView) findViewById(R.id.txt_get_valid_code);
        mTvGetCode.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        if (UserInfoManager.getInstance().isLogin()) {
            mMobile = UserInfoManager.getInstance().getUserInfoModel().getMobile();
        }
        // The pattern keeps the first three and last four digits of an 11-digit run, so
        // 13800001234 shows as 138****1234; text that does not match is shown unchanged.
        if (!TextUtils.isEmpty(mMobile)) {
            ((TextView) findViewById(R.id.txt_pay_phone)).setText("验证码将发送至手机 "
                    + mMobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_get_valid_code:
                if (TextUtils.isEmpty(mMobile)) {
                    showErrorView("请先登录");
                    return;
                }
                showErrorView("");
                DialogUtil.getInstance().showProgressDialog(this, "验证码获取中");
                RequestObject codeReq = new RequestObject();
                codeReq.setAction("getSmsCode");
                codeReq.addParam("mobile", mMobile);
                codeReq.addParam("useType", "10");// 支付验证
                RequestManager.getInstance().makeRequest(codeReq).subscribe(new SimpleSubScriber<HttpObject>() {
                    @Override
                    public void onNext(HttpObject httpObject) {
                        // The dialog is closed in both onNext and onError, so it never outlives
                        // the request whatever the result.
                        DialogUtil.getInstance().dismiss();
                        if (httpObject.isSuccess()) {
                            // The countdown starts only after the server accepts the send, so a
                            // failed send leaves the button enabled for another try.
                            startTimeCount();
                        } else {
                            showErrorView(httpObject.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A network error only closes the dialog: no message is shown and the
                        // countdown does not start.
                        DialogUtil.getInstance().dismiss();
                    }
                });
                break;
            case R.id.btn_submit:
                if (TextUtils.isEmpty(mEtCode.getText().toString())) {
                    showErrorView("请输入验证码");
                    return;
                }
                showErrorView("");
                DialogUtil.getInstance().showProgressDialog(this, "");
                RequestObject payReq = new RequestObject();
                payReq.setAction("commonPay");
                // bizType and bizID are read with getStringExtra, so the route must carry them as
                // strings; a missing or non-string extra gives null.
                payReq.addParam("bizType", getIntent().getStringExtra("bizType"));
                payReq.addParam("bizID", getIntent().getStringExtra("bizID"));
                payReq.addParam("code", mEtCode.getText().toString());
                RequestManager.getInstance().makeRequest(payReq).subscribe(new SimpleSubScriber<HttpObject>() {
                    @Override
                    public void onNext(HttpObject httpObject) {
                        DialogUtil.getInstance().dismiss();
                        // On success the screen shows the server message and finishes; on a server
                        // failure it stays open with the message inline so the user can submit
                        // again.
                        if (httpObject.isSuccess()) {
                            T.showShort(PayVerifyActivity.this, httpObject.getMessage());
                            finish();
                        } else {
                            showErrorView(httpObject.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        DialogUtil.getInstance().dismiss();
                        T.showShort(PayVerifyActivity.this, throwable.toString());
                    }
                });
                break;
        }
    }

    /**
     * An empty message hides the view with GONE, so calling this with "" clears the error and
     * frees its space in the layout.
     */
    private void showErrorView(String message) {
        mTxtErrMsg.setText(message);
        mTxtErrMsg.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /**
     * The timer is created once and reused; later calls restart the same instance, so the listener
     * is attached only once.
     */
    private void startTimeCount() {
        if (mTimeCount == null) {
            mTimeCount = new TimeCountUtil(60 * 1000, 1000);
            mTimeCount.setOnTimCountInterface(this);
        }
        mTimeCount.start();
    }

    @Override
    public void onTick(long l) {
        mTvGetCode.setEnabled(false);
        // l / 1000 is integer division, so 59500 shows as 59; the format comes from the
        // waiting_to_retry string resource.
        mTvGetCode.setText(String.format(getResources().getString(R.string.waiting_to_retry), String.valueOf(l / 1000)));
        mTvGetCode.setTextColor(getResources().getColor(R.color.gray));
    }

    @Override
    public void onFinish() {
        mTvGetCode.setText(R.string.resend);
        mTvGetCode.setEnabled(true);
        mTvGetCode.setTextColor(getResources().getColor(R.color.btn_red_able_normal));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled here so it stops calling onTick and onFinish after the activity
        // is gone; it is null if no code was ever sent.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }
}
