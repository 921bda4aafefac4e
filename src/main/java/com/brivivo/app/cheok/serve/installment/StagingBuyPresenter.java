/*
 * Drives the installment car-purchase form by checking the view's inputs and sending the purchase
 * request. It also sends the phone login and the SMS or voice verification code requests. Every
 * request subscribes the one SimpleSubScriber built in start, whose onNext dispatches on the
 * reply's action name, so start must run before any request method. The car picked on another
 * screen arrives through onActivityResult and the repayment term through onFinishSelRegion; both
 * are kept in fields and sent with the purchase. A successful fastLogin saves the user and access
 * token and then submits the purchase, so login leads straight into submit.
 */
package com.brivivo.app.cheok.serve.installment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.base.BasePresent;
import com.brivivo.app.cheok.model.LoginModel;
import com.brivivo.app.cheok.model.StagBuyMethod;
import com.brivivo.app.cheok.model.UserInfoModel;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.AppManager;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.igexin.sdk.PushManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class StagingBuyPresenter implements BasePresent {
    public static ChangeQuickRedirect changeQuickRedirect;
    private StagingBuyView stagingBuyView;
    /**
     * Shared by all four request kinds, so each reply is routed by its action string, not by which
     * method sent it.
     */
    private SimpleSubScriber<HttpObject> mSimpleSubScriber;
    /**
     * Term code from StagBuyMethod.getRepayDeadline; it stays 0 until a term is picked, and the
     * purchase request sends 0 in that case.
     */
    private int repayDeadline = 0;

    /**
     * The ids and names are set only by onActivityResult; the ids default to 0 until then.
     */
    private int currentBrandID;
    private int currentModelID;
    private int currentStyleID;
    private String currentBrandName;
    private String currentModelName;
    private String currentStyleName;
    /**
     * Display text for the chosen car, shown in the form but not sent with the request.
     */
    private String currentName;

    public StagingBuyPresenter(StagingBuyView stagingBuyView) {
        this.stagingBuyView = stagingBuyView;
    }

    @Override
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2952, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSimpleSubScriber = new SimpleSubScriber<HttpObject>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNext(HttpObject httpObject) {
                if (PatchProxy.proxy(new Object[]{httpObject}, this, changeQuickRedirect, false, 2963, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (stagingBuyView == null) {
                    return;
                }
                // The dialog is dismissed before branching, so every reply that reaches a live
                // view closes the progress dialog, whether it succeeds or not.
                stagingBuyView.disSubmitDialog();
                UserInfoModel userInfoModel;
                // Cases must match the action names set by the request methods below; a reply with
                // any other action only closes the dialog.
                switch (httpObject.getAction()) {
                    case "stageServiceBuyCar":
                        if (httpObject.isSuccess()) {
                            // The stored ids go to the success screen together with the down
                            // payment the view reports at reply time.
                            stagingBuyView.gotoSuccessView(currentBrandID, currentModelID, currentStyleID, stagingBuyView.getFirstPay());
                        } else {
                            stagingBuyView.showError(httpObject.getMessage());
                            stagingBuyView.hideLogin();
                        }
                        break;
                    case "fastLogin":
                        if (httpObject.isSuccess()) {
                            LoginModel loginModel = (LoginModel) httpObject.getObject();
                            // A success reply without a LoginModel body counts as a failed login
                            // and does not submit.
                            if (null == loginModel) {
                                stagingBuyView.showError("登录失败");
                                return;
                            }
                            userInfoModel = getUserInfo(loginModel);
                            UserInfoManager.getInstance().saveUserInfo(userInfoModel);
                            UserInfoManager.getInstance().saveAccessToken(loginModel.getAccessToken());
                            // Once the user and token are saved, the purchase is submitted from
                            // the same reply handler, and checkData runs again inside
                            // doSubmitLoad.
                            doSubmitLoad();
                        } else {
                            stagingBuyView.showError(httpObject.getMessage());
                        }
                        break;
                    case "getSmsCode":
                        if (httpObject.isSuccess()) {
                            stagingBuyView.initTimeCount();
                        } else {
                            stagingBuyView.showError(httpObject.getMessage());
                        }
                        break;
                    case "getVoiceCode":
                        if (httpObject.isSuccess()) {
                            // The hint text is read from the resources of whichever activity
                            // AppManager reports as current.
                            stagingBuyView.showConfirmDialog(AppManager.getAppManager().currentActivity().getResources().getString(R.string.voice_code_hint));
                        } else {
                            stagingBuyView.showError(httpObject.getMessage());
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 2964, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Errors only close the dialog and log the exception; no message is shown to the
                // user.
                if (stagingBuyView != null) {
                    stagingBuyView.disSubmitDialog();
                }
                L.e(e.toString());
            }
        };

    }

    /**
     * Copies only photo, mobile, member id and user id; the caller saves the access token
     * separately.
     */
    private UserInfoModel getUserInfo(LoginModel loginModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{loginModel}, this, changeQuickRedirect, false, 2953, new Class[]{LoginModel.class}, UserInfoModel.class);
        if (result.isSupported) {
            return (UserInfoModel) result.result;
        }

        UserInfoModel userInfo = new UserInfoModel();
        userInfo.setPhoto(loginModel.getPhoto());
        userInfo.setMobile(loginModel.getMobile());
        userInfo.setMemberId(loginModel.getMemberId());
        userInfo.setUserId(loginModel.getUserId());
        return userInfo;
    }

    @Override
    public void destroy() {
        // After this, late replies are ignored, and any view call on this presenter fails on the null view.
        stagingBuyView = null;
    }

    public void doSubmitLoad() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2954, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // checkData has already shown a message for the first missing field, so a false result
        // needs nothing more here.
        if (!checkData())
            return;

        stagingBuyView.showSubmitDialog("正在提交...");

        RequestObject requestObject = new RequestObject();
        requestObject.setAction("stageServiceBuyCar");
        // Every value is sent as text built by string concatenation, e.g. brand id 12 is sent as
        // 12 in string form.
        requestObject.addParam("brandID", "" + currentBrandID);
        requestObject.addParam("modelID", "" + currentModelID);
        requestObject.addParam("styleID", "" + currentStyleID);
        requestObject.addParam("brandName", "" + currentBrandName);
        requestObject.addParam("modelName", "" + currentModelName);
        requestObject.addParam("styleName", "" + currentStyleName);
        // The amounts come from the view's double getters, not from the text fields checkData
        // tested, so a down payment of 30000 is sent as 30000.0.
        requestObject.addParam("firstPayMoney", "" + stagingBuyView.getFirstPay());
        requestObject.addParam("repayMonthly", "" + stagingBuyView.getRepayMonthly());
        requestObject.addParam("repayDeadline", "" + repayDeadline);
        requestObject.addParam("submitSource", "0");
        RequestManager.getInstance().makeRequest(requestObject).subscribe(mSimpleSubScriber);
    }

    private boolean checkData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2955, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Phone and code are required only when no user is logged in; the car and payment fields
        // are always required. They are checked in form order, so only the first empty one is
        // reported.
        if (!UserInfoManager.getInstance().isLogin()) {
            if (StagBuyMethod.checkIsEmpty(stagingBuyView.getPhone())) {
                stagingBuyView.showError("请输入手机号");
                return false;
            }
            if (StagBuyMethod.checkIsEmpty(stagingBuyView.getCode())) {
                stagingBuyView.showError("请输入验证码");
                return false;
            }
        }
        if (StagBuyMethod.checkIsEmpty(stagingBuyView.getCarBrand())) {
            stagingBuyView.showError("请选择意向车型");
            return false;
        }

        if (StagBuyMethod.checkIsEmpty(stagingBuyView.getFirstPayMoney())) {
            stagingBuyView.showError("请填写首付金额");
            return false;
        }

        if (StagBuyMethod.checkIsEmpty(stagingBuyView.getMonthPayMoney())) {
            stagingBuyView.showError("请填写月还金额");
            return false;
        }

        if (StagBuyMethod.checkIsEmpty(stagingBuyView.getStagePayYear())) {
            stagingBuyView.showError("请选择还款年限");
            return false;
        }



        return true;
    }

    /**
     * Checks the phone field alone, showing the same message as checkData when it is empty.
     */
    public boolean checkPhone(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2956, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (StagBuyMethod.checkIsEmpty(stagingBuyView.getPhone())) {
            stagingBuyView.showError("请输入手机号");
            return false;
        }
        return true;
    }

    /**
     * Only an OK result for request code 336 is handled; it carries the chosen brand, model and
     * style as extras.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 2957, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        //选择车型回来
        if (resultCode == Activity.RESULT_OK && requestCode == 336) {

            // Missing id extras fall back to 0; missing name extras leave the name fields null.
            currentBrandID = data.getIntExtra("EXTRA_BRAND_ID", 0);
            currentModelID = data.getIntExtra("EXTRA_CAR_MODEL_ID", 0);
            currentStyleID = data.getIntExtra("EXTRA_CAR_STYLE_ID", 0);

            currentBrandName = data.getStringExtra("EXTRA_BRAND_NAME");
            currentModelName = data.getStringExtra("EXTRA_CAR_MODEL_NAME");
            currentStyleName = data.getStringExtra("EXTRA_CAR_STYLE_NAME");
            currentName = data.getStringExtra("EXTRA_CAR_INFO");
            stagingBuyView.setCarBrandName(currentName);
        }
    }

    public void onFinishSelRegion(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 2958, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The chosen term text is stored as a code for the request and also shown back in the
        // form.
        repayDeadline = StagBuyMethod.getRepayDeadline(text);
        stagingBuyView.setStageYear(text);
    }

    public boolean checkBack() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2959, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True when any of the car, down payment, monthly payment or term fields holds text; phone
        // and code are not considered.
        return (!TextUtils.isEmpty(stagingBuyView.getCarBrand())) ||
                (!TextUtils.isEmpty(stagingBuyView.getFirstPayMoney())) ||
                (!TextUtils.isEmpty(stagingBuyView.getMonthPayMoney())) ||
                !TextUtils.isEmpty(stagingBuyView.getStagePayYear());
    }

    public void login() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2960, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        stagingBuyView.showSubmitDialog("登录中");
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("fastLogin");
        // Account and code are sent as read from the view, with no emptiness check in this method.
        requestObject.addParam("account", stagingBuyView.getPhone());
        requestObject.addParam("code", stagingBuyView.getCode());
        // Sends the push SDK's client id for this application instance as the device token.
        requestObject.addParam("deviceToken", PushManager.getInstance().getClientid(MyApplication.getInstance()));
        RequestManager.getInstance().makeRequest(requestObject).subscribe(mSimpleSubScriber);
    }

    public void getSMSCode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2961, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        stagingBuyView.showSubmitDialog("验证码获取中");
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getSmsCode");
        requestObject.addParam("mobile", stagingBuyView.getPhone());
        // getSMSCode and getVoiceCode differ only in the action name and in how their replies are
        // handled.
        requestObject.addParam("useType", "8");
        RequestManager.getInstance().makeRequest(requestObject).subscribe(mSimpleSubScriber);
    }

    public void getVoiceCode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2962, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        stagingBuyView.showSubmitDialog("验证码获取中");
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getVoiceCode");
        requestObject.addParam("mobile", stagingBuyView.getPhone());
        requestObject.addParam("useType", "8");
        RequestManager.getInstance().makeRequest(requestObject).subscribe(mSimpleSubScriber);
    }

}
