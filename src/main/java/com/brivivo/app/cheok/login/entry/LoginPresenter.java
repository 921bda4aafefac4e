/*
 * Runs a phone-number login screen: the view passes clicks to onClickListener, which validates
 * input and sends one of three server requests (SMS code, voice code or quick login). Every
 * response comes back through one shared subscriber built in start(), so start() has to run before
 * any click reaches a request method. That subscriber switches on the response action. It starts a
 * 60-second resend countdown, cancels it when a voice code is requested, or saves the user profile
 * and access token after login. Countdown ticks and the finish event are passed straight on to the
 * view.
 */
package com.brivivo.app.cheok.login.entry;

import android.text.TextUtils;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.base.BasePresent;
import com.brivivo.app.cheok.common.util.TimeCountUtil;
import com.brivivo.app.cheok.model.LoginModel;
import com.brivivo.app.cheok.model.UserInfoModel;
import com.brivivo.app.cheok.web.WebConstants;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.AppManager;
import com.brivivo.app.commonlib.util.CheckMobileUtil;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.NetUtils;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.igexin.sdk.PushManager;

public class LoginPresenter implements BasePresent, TimeCountUtil.OnTimCountInterface {
    private LoginView mView;
    /**
     * Created on the first successful SMS request and reused afterwards, so each later SMS request
     * restarts the same timer.
     */
    private TimeCountUtil mTimeCount;
    /**
     * Shared by all three request methods; it is assigned only in start().
     */
    private SimpleSubScriber<HttpObject> mSimpleSubScriber;

    public LoginPresenter(LoginView view) {
        mView = view;
    }

    public void start() {
        // One subscriber serves all three actions, and onNext tells them apart by the action
        // string in the response; the case labels match the names set in login, getSMSCode and
        // getVoiceCode.
        mSimpleSubScriber = new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject o) {
                // Closes the progress dialog that each request method opened, whether the call
                // succeeded or not.
                mView.dismiss();
                if (o.isSuccess()) {
                    switch (o.getAction()) {
                        case "getSmsCode":
                            if (mTimeCount == null) {
                                // A total of 60 * 1000 ms in steps of 1000 ms gives 60 ticks, each
                                // of which reaches the view through onTick.
                                mTimeCount = new TimeCountUtil(60 * 1000, 1000);
                                mTimeCount.setOnTimCountInterface(LoginPresenter.this);
                            }
                            mTimeCount.start();
                            break;
                        case "getVoiceCode":
                            // A voice code stops any running SMS countdown; the timer object is
                            // kept so a later SMS request can restart it.
                            if (mTimeCount != null) {
                                mTimeCount.cancel();
                            }
                            mView.showConfirmDialog(AppManager.getAppManager().currentActivity().getResources().getString(R.string.voice_code_hint));
                            break;
                        case "fastLogin":
                            LoginModel loginModel = (LoginModel) o.getObject();
                            // A successful response with no payload is still reported as a failed
                            // login.
                            if (loginModel == null) {
                                mView.showError("登录失败");
                                return;
                            }
                            UserInfoModel userInfoModel = getUserInfo(loginModel);
                            // The profile and token are saved before startAndFinish, so the next
                            // screen can already read them.
                            UserInfoManager.getInstance().saveUserInfo(userInfoModel);
                            UserInfoManager.getInstance().saveAccessToken(loginModel.getAccessToken());
                            mView.showError("登录成功");
                            mView.startAndFinish();
                            break;
                    }
                } else {
                    // Failed responses show the server's own message unchanged.
                    mView.showError(o.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are logged, the progress dialog is closed and the user is told.
                L.e(e.toString());
                mView.dismiss();
                // Transport errors show a generic retry message instead of the exception text.
                mView.showError("请求失败，请稍后重试");
            }
        };
    }

    /**
     * Copies only photo, mobile, member id and user id; the access token is saved separately by
     * the caller.
     */
    private UserInfoModel getUserInfo(LoginModel loginModel) {
        UserInfoModel userInfoModel = new UserInfoModel();
        userInfoModel.setPhoto(loginModel.getPhoto());
        userInfoModel.setMobile(loginModel.getMobile());
        userInfoModel.setMemberId(loginModel.getMemberId());
        userInfoModel.setUserId(loginModel.getUserId());
        return userInfoModel;
    }

    public void onClickListener(int viewId) {
        switch (viewId) {
            case R.id.btn_confirm:
                // The agreement check comes first and short-circuits, so at most one error message
                // shows. checkData covers only the phone and the network, and the entered code is
                // sent without any check.
                if (checkAgreement()) {
                    if (checkData()) {
                        login();
                    }
                }
                break;
            case R.id.txt_get_valid_code:
                if (checkData()) {
                    getSMSCode();
                }
                break;
            case R.id.txt_agreement:
                mView.open(RouterPathBuilder.newInstance().setPath("btcust://app.example/common/web").addEncodeParams("url", WebConstants.REG_AGREEMENT).addParams("title", "用户协议").build());
                break;
            case R.id.txt_get_voice_code:
                if (checkData()) {
                    getVoiceCode();
                }
                break;
        }
    }

    // Whether the entered code is the fixed test code
    private boolean openEgePage() {
        if ("123456".equals(mView.getEditValidCode())) {
            return true;
        }
        return false;
    }

    /**
     * Checks run in order: phone not empty, phone format, network available. The first failure
     * shows its message and returns false. Focus moves back to the phone field only for the two
     * phone errors.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(mView.getEditPhone())) {
            mView.showError("手机号码不能为空");
            mView.requestFocusPhone();
            return false;
        }
        if (!CheckMobileUtil.checkMobile(mView.getEditPhone())) {
            mView.showError("请输入正确手机号");
            mView.requestFocusPhone();
            return false;
        }
        if (!NetUtils.isConnected(MyApplication.getInstance())) {
            mView.showError("当前网络不可用，请检查网络");
            return false;
        }
        return true;
    }

    private boolean checkAgreement() {
        if (!mView.isChecked()) {
            mView.showError("请接受服务条款");
            return false;
        }
        return true;
    }

    private void login() {
        mView.showProgressDialog("登录中");
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("fastLogin");
        requestObject.addParam("account", mView.getEditPhone());
        requestObject.addParam("code", mView.getEditValidCode());
        // Sends the push SDK's client id for this device along with the login.
        requestObject.addParam("deviceToken", PushManager.getInstance().getClientid(MyApplication.getInstance()));
        RequestManager.getInstance().makeRequest(requestObject).subscribe(mSimpleSubScriber);
    }

    private void getSMSCode() {
        mView.showProgressDialog("验证码获取中");
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getSmsCode");
        requestObject.addParam("mobile", mView.getEditPhone());
        requestObject.addParam("useType", "8");
        RequestManager.getInstance().makeRequest(requestObject).subscribe(mSimpleSubScriber);
    }

    private void getVoiceCode() {
        mView.showProgressDialog("验证码获取中");
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getVoiceCode");
        requestObject.addParam("mobile", mView.getEditPhone());
        requestObject.addParam("useType", "8");
        RequestManager.getInstance().makeRequest(requestObject).subscribe(mSimpleSubScriber);
    }

    public void destroy() {

    }

    /**
     * The timer callbacks are forwarded unchanged, so the view decides how to show the remaining
     * time.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        mView.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        mView.onFinish();
    }
}
