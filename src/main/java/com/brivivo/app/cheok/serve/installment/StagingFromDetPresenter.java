/*
 * Drives the installment car-purchase form. initData parses the car passed as JSON in the Intent,
 * caches its display strings and pushes them to the view, while later calls validate the form and
 * send requests through RequestManager. start() must run first, because it builds the shared
 * subscriber that login, getSMSCode and getVoiceCode subscribe to, and that subscriber dispatches
 * each response on its action name. A successful fastLogin saves the user and token and then calls
 * doSubmit, which posts stageBuyCar with its own subscriber and opens the success screen on
 * success. destroy() clears the view reference that each callback checks before use.
 */
package com.brivivo.app.cheok.serve.installment;

import android.content.Intent;
import android.text.TextUtils;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.base.BasePresent;
import com.brivivo.app.cheok.common.util.BigDecimalUtil;
import com.brivivo.app.cheok.common.util.FormatMoneyUtil;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.util.TimeUtil;
import com.brivivo.app.cheok.model.CarModel;
import com.brivivo.app.cheok.model.LoginModel;
import com.brivivo.app.cheok.model.StagBuyMethod;
import com.brivivo.app.cheok.model.UserInfoModel;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.AppManager;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.igexin.sdk.PushManager;

import java.util.HashMap;

public class StagingFromDetPresenter implements BasePresent {

    private StagingFromDetView stagingFromDetView;
    private String imgUrl;
    private String carBrand;
    private String carYearKm;
    private String carPrice;
    private CarModel mCarModel;
    /**
     * Stays 0 until onFinishSelRegion maps a chosen period; doSubmit sends it as repayDeadline.
     */
    private int repayDeadline;
    private int carId;
    /**
     * Built only in start(); the login and code requests subscribe this instance, so calling them
     * before start() passes null to subscribe.
     */
    private SimpleSubScriber<HttpObject> mSimpleSubScriber;


    public StagingFromDetPresenter(StagingFromDetView stagingFromDetView) {
        this.stagingFromDetView = stagingFromDetView;
    }

    @Override
    public void start() {
        mSimpleSubScriber = new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(final HttpObject object) {
                // A response can arrive after destroy(), so the view is checked before anything
                // touches it.
                if (stagingFromDetView == null) {
                    return;
                }
                // Each request method opens the submit dialog first, so every response closes it
                // before branching.
                stagingFromDetView.disSubmitDialog();
                switch (object.getAction()) {
                    case "stageBuyCar":
                        // 填写提交分期购车资料
                        if (object.isSuccess()) {
                            stagingFromDetView.gotoSuccessView(carId, stagingFromDetView.getFirstPayMoney());
                        } else {
                            stagingFromDetView.showError(object.getMessage());
                            // On a failed stageBuyCar the error is shown and the login area is
                            // hidden as well.
                            stagingFromDetView.hideLogin();
                        }
                        break;
                    case "getSmsCode":
                        // 获取手机验证码
                        if (object.isSuccess()) {
                            stagingFromDetView.initTimeCount();
                        } else {
                            stagingFromDetView.showError(object.getMessage());
                        }
                        break;
                    case "getVoiceCode":
                        // 获取语音验证码
                        if (object.isSuccess()) {
                            // The hint text is read from the resources of whatever activity is
                            // current when the response arrives.
                            stagingFromDetView.showConfirmDialog(AppManager.getAppManager().currentActivity().getResources().getString(R.string.voice_code_hint));
                        } else {
                            stagingFromDetView.showError(object.getMessage());
                        }
                        break;
                    case "fastLogin":
                        // 登录
                        if (object.isSuccess()) {
                            // A successful login with no LoginModel payload still counts as a
                            // failure: the error is shown and the method returns before saving
                            // anything or submitting.
                            LoginModel object1 = (LoginModel) object.getObject();
                            if (object1 == null) {
                                stagingFromDetView.showError("登录失败");
                                return;
                            }
                            // The user and token are saved before doSubmit, so the form is
                            // submitted straight after a successful login without a second tap.
                            UserInfoModel model = getUserInfo(object1);
                            UserInfoManager.getInstance().saveUserInfo(model);
                            UserInfoManager.getInstance().saveAccessToken(object1.getAccessToken());
                            doSubmit();
                        } else {
                            stagingFromDetView.showError(object.getMessage());
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors only close the dialog and log; the user sees no message.
                if (stagingFromDetView != null) {
                    stagingFromDetView.disSubmitDialog();
                }
                L.e(e.toString());
            }
        };

    }

    /**
     * Copies only photo, mobile, memberId and userId from the login reply; the token is saved
     * separately by the caller.
     */
    private UserInfoModel getUserInfo(LoginModel object1) {
        UserInfoModel model = new UserInfoModel();
        model.setPhoto(object1.getPhoto());
        model.setMobile(object1.getMobile());
        model.setMemberId(object1.getMemberId());
        model.setUserId(object1.getUserId());
        return model;
    }

    @Override
    public void destroy() {
        // Only the async callbacks guard against this null; the other public methods dereference
        // the view directly and must not run after destroy().
        stagingFromDetView = null;
    }

    /**
     * Re-pushes the four strings cached by initData; called before initData, every value passed is
     * null.
     */
    public void initCarInfo() {
        stagingFromDetView.setCatImg(imgUrl);
        stagingFromDetView.setCarBrand(carBrand);
        stagingFromDetView.setCarTimerAndKm(carYearKm);
        stagingFromDetView.setCarPrice(carPrice);
    }

    public void onFinishSelRegion(String area) {
        // The selected period label is both converted to the numeric deadline kept for submission
        // and shown as-is in the view.
        this.repayDeadline = StagBuyMethod.getRepayDeadline(area);
        stagingFromDetView.setStageYear(area);
    }

    public void reportClick() {
        HashMap<String, String> map = new HashMap<>();
        map.put("carId", carId + "");
        // Brand and model are added only when the car was parsed; carId falls back to 0 and price
        // to null otherwise.
        if (mCarModel != null) {
            map.put("brandName", mCarModel.getBrandName());
            map.put("modelName", mCarModel.getModelName());
        }
        map.put("price", carPrice);
        map.put("userPhone", stagingFromDetView.getPhone());
        ReportUtil.reportClick("c_detail_installment_submit", map);
    }

    public void doSubmit() {
        // Nothing is sent when validation fails; checkData has already shown the reason.
        if (checkData()) {
            stagingFromDetView.showSubmitDialog("正在提交...");
            RequestObject object = new RequestObject();
            object.setAction("stageBuyCar");
            object.addParam("carId", carId + "");
            // Amounts are sent via string concatenation of doubles, so a first payment of 50000
            // goes out as "50000.0"; carId 123 goes out as "123".
            object.addParam("firstPayMoney", stagingFromDetView.getFirstPayMoney() + "");
            object.addParam("repayMonthly", stagingFromDetView.getrepayMonthMoney() + "");
            object.addParam("repayDeadline", repayDeadline + "");
            object.addParam("submitSource", "0");// APP 为0
            // This submission uses its own subscriber, so it works without start() and its result
            // never reaches the shared stageBuyCar branch.
            RequestManager.getInstance().makeRequest(object).subscribe(new SimpleSubScriber<HttpObject>() {
                @Override
                public void onNext(HttpObject object) {
                    if (stagingFromDetView == null) {
                        return;
                    }
                    stagingFromDetView.disSubmitDialog();
                    if (object.isSuccess()) {
                        stagingFromDetView.gotoSuccessView(carId, stagingFromDetView.getFirstPayMoney());
                    } else {
                        stagingFromDetView.showError(object.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Like onNext, the error path checks for a destroyed view before using it.
                    if (stagingFromDetView != null) {
                        stagingFromDetView.disSubmitDialog();
                    }
                }
            });

        }
    }

    // 验证表单
    private boolean checkData() {
        // Phone and code are required only for a user who is not logged in; then first payment,
        // monthly payment and period are checked in that order, and the first empty one shows its
        // message and returns false.
        if (!UserInfoManager.getInstance().isLogin()) {
            if (StagBuyMethod.checkIsEmpty(stagingFromDetView.getPhone())) {
                stagingFromDetView.showError("请输入手机号");
                return false;
            }
            if (StagBuyMethod.checkIsEmpty(stagingFromDetView.getCode())) {
                stagingFromDetView.showError("请输入验证码");
                return false;
            }
        }
        if (StagBuyMethod.checkIsEmpty(stagingFromDetView.getFirstPay())) {
            stagingFromDetView.showError("请填写首付金额");
            return false;
        }
        if (StagBuyMethod.checkIsEmpty(stagingFromDetView.getMonthRepay())) {
            stagingFromDetView.showError("请填写月还金额");
            return false;
        }
        if (StagBuyMethod.checkIsEmpty(stagingFromDetView.getRepayYear())) {
            stagingFromDetView.showError("请选择还款年限");
            return false;
        }
        return true;
    }

    /**
     * Checks only that a phone number was entered, not its format.
     */
    public boolean checkPhone() {
        if (StagBuyMethod.checkIsEmpty(stagingFromDetView.getPhone())) {
            stagingFromDetView.showError("请输入手机号");
            return false;
        }
        return true;
    }

    public void initData(Intent intent) {
        // When the parsed model is null nothing is cached or shown, and carId stays 0.
        String json = intent.getStringExtra("CAR_DETAIL_OBJ");
        mCarModel = GsonUtil.json2T(json, CarModel.class);
        if (mCarModel != null) {
            carId = mCarModel.getCarId();
            // Guards against a null or empty photo array; imgUrl then stays unset.
            if (mCarModel.getPhoto() != null && mCarModel.getPhoto().length > 0) {
                imgUrl = mCarModel.getPhoto()[0];
            }
            carBrand = mCarModel.getFullName();
            String start = TimeUtil.getTimerYMStr(mCarModel.getFirstRegDate());
            double km = mCarModel.getKmNum();
            // Mileage is divided by 10000 to express it in units of ten thousand km, so 35000 km
            // becomes 3.5 before comma formatting.
            carYearKm = start + "/" + BigDecimalUtil.formatComma2BigDecimal(km / 10000) + "万公里";
            carPrice = FormatMoneyUtil.simpleMOney(mCarModel.getPrice());

            stagingFromDetView.setCatImg(imgUrl);
            stagingFromDetView.setCarBrand(carBrand);
            stagingFromDetView.setCarTimerAndKm(carYearKm);
            stagingFromDetView.setCarPrice(carPrice);
        }
    }

    /**
     * True as soon as any of the three loan fields holds text: only the first payment filled gives
     * true, all three empty gives false.
     */
    public boolean checkBack() {
        return !TextUtils.isEmpty(stagingFromDetView.getFirstPay()) || !(TextUtils.isEmpty(stagingFromDetView
                .getMonthRepay())) || !(TextUtils.isEmpty(stagingFromDetView.getRepayYear()));

    }

    public void login() {
        stagingFromDetView.showSubmitDialog("登录中");
        RequestObject object = new RequestObject();
        object.setAction("fastLogin");
        object.addParam("account", stagingFromDetView.getPhone());
        object.addParam("code", stagingFromDetView.getCode());
        // The device token is the push client id for the application context.
        object.addParam("deviceToken", PushManager.getInstance().getClientid(MyApplication.getInstance()));
        RequestManager.getInstance().makeRequest(object).subscribe(mSimpleSubScriber);
    }

    public void getSMSCode() {
        stagingFromDetView.showSubmitDialog("验证码获取中");
        RequestObject object = new RequestObject();
        object.setAction("getSmsCode");
        object.addParam("mobile", stagingFromDetView.getPhone());
        object.addParam("useType", "8");// 分期购车
        RequestManager.getInstance().makeRequest(object).subscribe(mSimpleSubScriber);
    }

    public void getVoiceCode() {
        stagingFromDetView.showSubmitDialog("验证码获取中");
        RequestObject object = new RequestObject();
        object.setAction("getVoiceCode");
        object.addParam("mobile", stagingFromDetView.getPhone());
        object.addParam("useType", "8");// 分期购车
        RequestManager.getInstance().makeRequest(object).subscribe(mSimpleSubScriber);
    }

}
