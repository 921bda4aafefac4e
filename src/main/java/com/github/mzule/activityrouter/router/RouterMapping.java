/*
 * Registers the app's route table with Routers in one static call. For each path, map() builds an
 * ExtraTypes that lists which named extras are tagged int, boolean, double or long, plus an
 * optional transfer map. It then calls Routers.map with either an Activity class or a
 * MethodInvoker callback, never both. Three paths run callbacks that hand the incoming Context and
 * Bundle to another class, and the rest name an Activity. This class registers nothing until map()
 * runs, and a supported proxy result makes map() return before any registration.
 */
package com.github.mzule.activityrouter.router;

import android.content.Context;
import android.os.Bundle;

import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.RouteErrorActivity;
import com.brivivo.app.cheok.business.CarDetailWebActivity;
import com.brivivo.app.cheok.business.compare.CompareCarActivity;
import com.brivivo.app.cheok.business.compare.SelectCompareCarActivity;
import com.brivivo.app.cheok.business.filter.CarRestTypeActivity;
import com.brivivo.app.cheok.business.filter.screen.BusinessScreenActivity;
import com.brivivo.app.cheok.business.filter.screen.BusinessScreenColorActivity;
import com.brivivo.app.cheok.business.search.SearchCarActivity;
import com.brivivo.app.cheok.common.image.ImagePreviewActivity;
import com.brivivo.app.cheok.common.image.ImagePreviewWebActivity;
import com.brivivo.app.cheok.common.select.BrandSleActivity;
import com.brivivo.app.cheok.common.select.BusProvincesActivity;
import com.brivivo.app.cheok.common.select.CarStyleSelectActivity;
import com.brivivo.app.cheok.common.select.CitySearchActivity;
import com.brivivo.app.cheok.common.select.SearchBrandActivity;
import com.brivivo.app.cheok.common.subscribe.NotificationDialog;
import com.brivivo.app.cheok.common.util.CheckPermissionUtil;
import com.brivivo.app.cheok.login.RegAgreementActivity;
import com.brivivo.app.cheok.login.entry.LoginActivity;
import com.brivivo.app.cheok.mine.about.AccountAboutActivity;
import com.brivivo.app.cheok.mine.collect.CollectCarActivity;
import com.brivivo.app.cheok.mine.contact.ContactRecordActivity;
import com.brivivo.app.cheok.mine.info.PersonalInfoActivity;
import com.brivivo.app.cheok.mine.reduceprice.BargainRecordListActivity;
import com.brivivo.app.cheok.mine.reduceprice.ReducePriceWarningActivity;
import com.brivivo.app.cheok.mine.scan.CarCookiesActivity;
import com.brivivo.app.cheok.mine.setting.AccountSettingActivity;
import com.brivivo.app.cheok.mine.setting.FeedbackActivity;
import com.brivivo.app.cheok.mine.shoppingplanning.ShoppingPlanningListActivity;
import com.brivivo.app.cheok.mine.subscribe.MySubscribeDetailActivity;
import com.brivivo.app.cheok.mine.subscribe.MySubscribeListActivity;
import com.brivivo.app.cheok.pay.PayComponentView;
import com.brivivo.app.cheok.pay.verify.PayVerifyActivity;
import com.brivivo.app.cheok.qrcode.QrcodeActivity;
import com.brivivo.app.cheok.serve.assess.CarAssessActivity;
import com.brivivo.app.cheok.serve.assess.CarAssessDetailActivity;
import com.brivivo.app.cheok.serve.assess.CarAssessHistoryActivity;
import com.brivivo.app.cheok.serve.assess.time.MonthSelectActivity;
import com.brivivo.app.cheok.serve.breach.CheckViolationActivity;
import com.brivivo.app.cheok.serve.breach.CheckViolationHistoryActivity;
import com.brivivo.app.cheok.serve.goodloan.BillQueryActivity;
import com.brivivo.app.cheok.serve.goodloan.ConfirmAmountActivity;
import com.brivivo.app.cheok.serve.goodloan.GoodLoanListActivity;
import com.brivivo.app.cheok.serve.goodloan.GoodLoanSubActivity;
import com.brivivo.app.cheok.serve.installment.StagingBuyCarActivity;
import com.brivivo.app.cheok.serve.installment.StagingBuyCarFromDetailsActivity;
import com.brivivo.app.cheok.serve.installment.StagingBuyCarSuccessActivity;
import com.brivivo.app.cheok.serve.installment.StagingRecordHistoryActivity;
import com.brivivo.app.cheok.serve.limit.LimitCheckActivity;
import com.brivivo.app.cheok.serve.limit.LimitCheckCityActivity;
import com.brivivo.app.cheok.serve.limit.result.LimitCheckResultActivity;
import com.brivivo.app.cheok.serve.loan.LoanActivity;
import com.brivivo.app.cheok.serve.repayment.BankBranchActivity;
import com.brivivo.app.cheok.serve.repayment.BankCardListActivity;
import com.brivivo.app.cheok.serve.repayment.BindBankCardActivity;
import com.brivivo.app.cheok.serve.repayment.BindBankCardVerifyActivity;
import com.brivivo.app.cheok.serve.repayment.BindUnionPaySuccessActivity;
import com.brivivo.app.cheok.serve.repayment.CarLoadRefundActivity;
import com.brivivo.app.cheok.serve.repayment.RefundBankCardActivity;
import com.brivivo.app.cheok.serve.repayment.SearchBankBranchActivity;
import com.brivivo.app.cheok.serve.videointerview.AppPermissionActivity;
import com.brivivo.app.cheok.serve.videointerview.VideoActivity;
import com.brivivo.app.cheok.serve.videointerview.VideoInterviewDoneActivity;
import com.brivivo.app.cheok.serve.videointerview.WaitingForVideoInterviewActivity;
import com.brivivo.app.cheok.splash.GuideActivity;
import com.brivivo.app.cheok.splash.SplashActivity;
import com.brivivo.app.cheok.sysinfo.SysInfoActivity;
import com.brivivo.app.cheok.web.CommonWebActivity;
import com.brivivo.app.cheok.web.WebDialogActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Router Mapping Table. 路由表
 */
public final class RouterMapping {
    /**
     * Passed to the proxy call in map(); each anonymous MethodInvoker below declares its own
     * static field of the same name, which shadows this one inside its invoke.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Runs top to bottom and registers each path once. Every Routers.map call takes the path, the
     * target class or null, the invoker or null, and the ExtraTypes built just before it.
     */
    public static final void map() {
        // On a supported proxy result the method returns before the first Routers.map call, so it
        // registers none of the routes below.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4925, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This single ExtraTypes is shared by all four index routes below, so any change made to
        // it would reach each of them.
        ExtraTypes extraTypes = new ExtraTypes();
        extraTypes.setTransfer(null);
        // split turns the comma list into a seven-element array, car_type through more_filter, and
        // all of them are tagged as int keys.
        extraTypes.setIntExtra("car_type,min_price,max_price,brand_id,model_id,all_recommend,more_filter".split(","));
        // A single name without a comma still splits into a one-element array, here only
        // clear_label for the boolean keys.
        extraTypes.setBooleanExtra("clear_label".split(","));
        // All four index paths open MainActivity with identical key typing; only the path string
        // differs.
        Routers.map("index/main", MainActivity.class, null, extraTypes);
        Routers.map("index/car", MainActivity.class, null, extraTypes);
        Routers.map("index/service", MainActivity.class, null, extraTypes);
        Routers.map("index/mine", MainActivity.class, null, extraTypes);
        // From here on each route gets a fresh ExtraTypes, so keys tagged for one route stay
        // separate from the others.
        ExtraTypes extraTypes1 = new ExtraTypes();
        extraTypes1.setTransfer(null);
        extraTypes1.setIntExtra("pcType".split(","));
        // pcType is the only key typed for the route-error screen.
        Routers.map("common/default_pathconfig_view", RouteErrorActivity.class, null, extraTypes1);
        ExtraTypes extraTypes2 = new ExtraTypes();
        extraTypes2.setTransfer(null);
        extraTypes2.setIntExtra("id".split(","));
        // One route can mix types: id is tagged int while price is tagged double, so price is the
        // key declared to hold a fractional value such as 12.5.
        extraTypes2.setDoubleExtra("price".split(","));
        Routers.map("car/detail", CarDetailWebActivity.class, null, extraTypes2);
        ExtraTypes extraTypes3 = new ExtraTypes();
        extraTypes3.setTransfer(null);
        // Routes with nothing to tag still get an ExtraTypes with a null transfer, which keeps
        // every registration in the same four-argument form.
        Routers.map("business/compare/car_detail", CompareCarActivity.class, null, extraTypes3);
        ExtraTypes extraTypes4 = new ExtraTypes();
        extraTypes4.setTransfer(null);
        // type and id are both tagged int for the compare selection route.
        extraTypes4.setIntExtra("type,id".split(","));
        Routers.map("business/compare/car_select", SelectCompareCarActivity.class, null, extraTypes4);
        ExtraTypes extraTypes5 = new ExtraTypes();
        extraTypes5.setTransfer(null);
        extraTypes5.setIntExtra("type".split(","));
        Routers.map("busi/car_rest_type/select", CarRestTypeActivity.class, null, extraTypes5);
        ExtraTypes extraTypes6 = new ExtraTypes();
        extraTypes6.setTransfer(null);
        Routers.map("index/business/screen", BusinessScreenActivity.class, null, extraTypes6);
        ExtraTypes extraTypes7 = new ExtraTypes();
        extraTypes7.setTransfer(null);
        Routers.map("index/business/screen/color", BusinessScreenColorActivity.class, null, extraTypes7);
        ExtraTypes extraTypes8 = new ExtraTypes();
        extraTypes8.setTransfer(null);
        // Two boolean keys, go_back and index_search, are typed for the search route.
        extraTypes8.setBooleanExtra("go_back,index_search".split(","));
        Routers.map("car/search", SearchCarActivity.class, null, extraTypes8);
        ExtraTypes extraTypes9 = new ExtraTypes();
        extraTypes9.setTransfer(null);
        Routers.map("common/image_preview", ImagePreviewActivity.class, null, extraTypes9);
        ExtraTypes extraTypes10 = new ExtraTypes();
        extraTypes10.setTransfer(null);
        Routers.map("common/image_preview_web", ImagePreviewWebActivity.class, null, extraTypes10);
        ExtraTypes extraTypes11 = new ExtraTypes();
        extraTypes11.setTransfer(null);
        Routers.map("common/select/brand-sle", BrandSleActivity.class, null, extraTypes11);
        ExtraTypes extraTypes12 = new ExtraTypes();
        extraTypes12.setTransfer(null);
        extraTypes12.setBooleanExtra("back".split(","));
        // common/select/city opens BusProvincesActivity, while the separate common/search/city
        // path below opens CitySearchActivity.
        Routers.map("common/select/city", BusProvincesActivity.class, null, extraTypes12);
        ExtraTypes extraTypes13 = new ExtraTypes();
        extraTypes13.setTransfer(null);
        Routers.map("common/select/car-style-select", CarStyleSelectActivity.class, null, extraTypes13);
        ExtraTypes extraTypes14 = new ExtraTypes();
        extraTypes14.setTransfer(null);
        Routers.map("common/search/city", CitySearchActivity.class, null, extraTypes14);
        ExtraTypes extraTypes15 = new ExtraTypes();
        extraTypes15.setTransfer(null);
        Routers.map("common/select/search-brand-model", SearchBrandActivity.class, null, extraTypes15);
        ExtraTypes extraTypes16 = new ExtraTypes();
        extraTypes16.setTransfer(null);
        // A null class plus an anonymous MethodInvoker makes this path run code instead of
        // starting an Activity. invoke passes its Context and Bundle straight to
        // NotificationDialog.showNotifyDialog.
        Routers.map("common/notification/dialog", null, new MethodInvoker() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void invoke(Context context, Bundle bundle) {
                // invoke is an instance method, so the proxy gets this and false, whereas the
                // static map() passes null and true. On a supported result the dialog call is
                // skipped.
                if (PatchProxy.proxy(new Object[]{context, bundle}, this, changeQuickRedirect, false, 4926, new Class[]{Context.class, Bundle.class}, Void.TYPE).isSupported) {
                    return;
                }
                NotificationDialog.showNotifyDialog(context, bundle);
            }
        }, extraTypes16);
        ExtraTypes extraTypes17 = new ExtraTypes();
        extraTypes17.setTransfer(null);
        // The second callback route hands the Context and Bundle to
        // CheckPermissionUtil.goSystemSetting.
        Routers.map("fun_opensetting", null, new MethodInvoker() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void invoke(Context context, Bundle bundle) {
                // Same guard as the other invokers, using this class's own changeQuickRedirect
                // field.
                if (PatchProxy.proxy(new Object[]{context, bundle}, this, changeQuickRedirect, false, 4927, new Class[]{Context.class, Bundle.class}, Void.TYPE).isSupported) {
                    return;
                }
                CheckPermissionUtil.goSystemSetting(context, bundle);
            }
        }, extraTypes17);
        ExtraTypes extraTypes18 = new ExtraTypes();
        extraTypes18.setTransfer(null);
        Routers.map("login/protocol", RegAgreementActivity.class, null, extraTypes18);
        ExtraTypes extraTypes19 = new ExtraTypes();
        extraTypes19.setTransfer(null);
        // needGoMine is the only key typed for the login route, and it is a boolean.
        extraTypes19.setBooleanExtra("needGoMine".split(","));
        Routers.map("login", LoginActivity.class, null, extraTypes19);
        ExtraTypes extraTypes20 = new ExtraTypes();
        extraTypes20.setTransfer(null);
        Routers.map("mine/settings/about", AccountAboutActivity.class, null, extraTypes20);
        ExtraTypes extraTypes21 = new ExtraTypes();
        extraTypes21.setTransfer(null);
        Routers.map("mine/collection", CollectCarActivity.class, null, extraTypes21);
        ExtraTypes extraTypes22 = new ExtraTypes();
        extraTypes22.setTransfer(null);
        Routers.map("mine/contact", ContactRecordActivity.class, null, extraTypes22);
        ExtraTypes extraTypes23 = new ExtraTypes();
        extraTypes23.setTransfer(null);
        Routers.map("mine/userInfo", PersonalInfoActivity.class, null, extraTypes23);
        ExtraTypes extraTypes24 = new ExtraTypes();
        extraTypes24.setTransfer(null);
        Routers.map("mine/bargain_record_list", BargainRecordListActivity.class, null, extraTypes24);
        ExtraTypes extraTypes25 = new ExtraTypes();
        extraTypes25.setTransfer(null);
        Routers.map("mine/reduce_price_warning_list", ReducePriceWarningActivity.class, null, extraTypes25);
        ExtraTypes extraTypes26 = new ExtraTypes();
        extraTypes26.setTransfer(null);
        Routers.map("mine/browser", CarCookiesActivity.class, null, extraTypes26);
        ExtraTypes extraTypes27 = new ExtraTypes();
        extraTypes27.setTransfer(null);
        Routers.map("mine/settings", AccountSettingActivity.class, null, extraTypes27);
        ExtraTypes extraTypes28 = new ExtraTypes();
        extraTypes28.setTransfer(null);
        Routers.map("mine/setting/feedback", FeedbackActivity.class, null, extraTypes28);
        ExtraTypes extraTypes29 = new ExtraTypes();
        extraTypes29.setTransfer(null);
        Routers.map("mine/shopping_planning_list", ShoppingPlanningListActivity.class, null, extraTypes29);
        ExtraTypes extraTypes30 = new ExtraTypes();
        extraTypes30.setTransfer(null);
        // id is tagged int here, as it is for car/detail and service/evaluate/detail.
        extraTypes30.setIntExtra("id".split(","));
        Routers.map("mine/subscription/detail", MySubscribeDetailActivity.class, null, extraTypes30);
        ExtraTypes extraTypes31 = new ExtraTypes();
        extraTypes31.setTransfer(null);
        Routers.map("mine/subscription/list", MySubscribeListActivity.class, null, extraTypes31);
        ExtraTypes extraTypes32 = new ExtraTypes();
        extraTypes32.setTransfer(null);
        // The third and last callback route passes the Context and Bundle to
        // PayComponentView.showPayment.
        Routers.map("common/pay/init", null, new MethodInvoker() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void invoke(Context context, Bundle bundle) {
                // Guarded like the other two invokers; a supported result skips showPayment.
                if (PatchProxy.proxy(new Object[]{context, bundle}, this, changeQuickRedirect, false, 4928, new Class[]{Context.class, Bundle.class}, Void.TYPE).isSupported) {
                    return;
                }
                PayComponentView.showPayment(context, bundle);
            }

        }, extraTypes32);
        ExtraTypes extraTypes33 = new ExtraTypes();
        extraTypes33.setTransfer(null);
        Routers.map("check/pay/phone", PayVerifyActivity.class, null, extraTypes33);
        ExtraTypes extraTypes34 = new ExtraTypes();
        extraTypes34.setTransfer(null);
        Routers.map("common/qrcode", QrcodeActivity.class, null, extraTypes34);
        ExtraTypes extraTypes35 = new ExtraTypes();
        extraTypes35.setTransfer(null);
        Routers.map("service/evaluate", CarAssessActivity.class, null, extraTypes35);
        ExtraTypes extraTypes36 = new ExtraTypes();
        extraTypes36.setTransfer(null);
        extraTypes36.setIntExtra("id".split(","));
        Routers.map("service/evaluate/detail", CarAssessDetailActivity.class, null, extraTypes36);
        ExtraTypes extraTypes37 = new ExtraTypes();
        extraTypes37.setTransfer(null);
        Routers.map("service/evaluate/history", CarAssessHistoryActivity.class, null, extraTypes37);
        ExtraTypes extraTypes38 = new ExtraTypes();
        extraTypes38.setTransfer(null);
        // start, end and year are tagged long, and this is the only route that uses setLongExtra.
        extraTypes38.setLongExtra("start,end,year".split(","));
        Routers.map("service/select/first-regdate", MonthSelectActivity.class, null, extraTypes38);
        ExtraTypes extraTypes39 = new ExtraTypes();
        extraTypes39.setTransfer(null);
        Routers.map("service/peccancy", CheckViolationActivity.class, null, extraTypes39);
        ExtraTypes extraTypes40 = new ExtraTypes();
        extraTypes40.setTransfer(null);
        Routers.map("service/peccancy/list", CheckViolationHistoryActivity.class, null, extraTypes40);
        ExtraTypes extraTypes41 = new ExtraTypes();
        extraTypes41.setTransfer(null);
        Routers.map("service/easy_loan/bill_check", BillQueryActivity.class, null, extraTypes41);
        ExtraTypes extraTypes42 = new ExtraTypes();
        extraTypes42.setTransfer(null);
        // bizid is the single int key for the confirm-pay route.
        extraTypes42.setIntExtra("bizid".split(","));
        Routers.map("service/easy_loan/confirm_pay", ConfirmAmountActivity.class, null, extraTypes42);
        ExtraTypes extraTypes43 = new ExtraTypes();
        extraTypes43.setTransfer(null);
        Routers.map("service/easy_loan/list", GoodLoanListActivity.class, null, extraTypes43);
        ExtraTypes extraTypes44 = new ExtraTypes();
        extraTypes44.setTransfer(null);
        extraTypes44.setIntExtra("status".split(","));
        Routers.map("service/easy_loan/submit_result", GoodLoanSubActivity.class, null, extraTypes44);
        ExtraTypes extraTypes45 = new ExtraTypes();
        extraTypes45.setTransfer(null);
        Routers.map("service/installment/intention", StagingBuyCarActivity.class, null, extraTypes45);
        // This is the only non-null transfer in the table: a one-entry HashMap pairing the key
        // params with the value CAR_DETAIL_OBJ.
        Map<String, String> params = new HashMap<>();
        params.put("params", "CAR_DETAIL_OBJ");
        ExtraTypes extraTypes46 = new ExtraTypes();
        // The map is already filled when it is handed to setTransfer, so this route is registered
        // with its entry in place.
        extraTypes46.setTransfer(params);
        Routers.map("service/installment", StagingBuyCarFromDetailsActivity.class, null, extraTypes46);
        ExtraTypes extraTypes47 = new ExtraTypes();
        extraTypes47.setTransfer(null);
        // Three int keys in upper-case EXTRA_ form, followed by one double key for the price, all
        // used exactly as written.
        extraTypes47.setIntExtra("EXTRA_BRAND_ID,EXTRA_CAR_MODEL_ID,EXTRA_CAR_STYLE_ID".split(","));
        extraTypes47.setDoubleExtra("EXTRA_CAR_PRICE".split(","));
        Routers.map("service/installment/success", StagingBuyCarSuccessActivity.class, null, extraTypes47);
        ExtraTypes extraTypes48 = new ExtraTypes();
        extraTypes48.setTransfer(null);
        Routers.map("service/installment/history", StagingRecordHistoryActivity.class, null, extraTypes48);
        ExtraTypes extraTypes49 = new ExtraTypes();
        extraTypes49.setTransfer(null);
        Routers.map("service/limit_check", LimitCheckActivity.class, null, extraTypes49);
        ExtraTypes extraTypes50 = new ExtraTypes();
        extraTypes50.setTransfer(null);
        extraTypes50.setIntExtra("type".split(","));
        Routers.map("service/limit_check/city", LimitCheckCityActivity.class, null, extraTypes50);
        ExtraTypes extraTypes51 = new ExtraTypes();
        extraTypes51.setTransfer(null);
        // province_id and city_id are both int; the same pair plus type recurs on the bank-branch
        // and validate routes below.
        extraTypes51.setIntExtra("province_id,city_id".split(","));
        Routers.map("service/limit_check/result", LimitCheckResultActivity.class, null, extraTypes51);
        ExtraTypes extraTypes52 = new ExtraTypes();
        extraTypes52.setTransfer(null);
        Routers.map("service/car_loan/apply", LoanActivity.class, null, extraTypes52);
        ExtraTypes extraTypes53 = new ExtraTypes();
        extraTypes53.setTransfer(null);
        extraTypes53.setIntExtra("province_id,city_id,type".split(","));
        // Branch lookup types three int keys: province_id, city_id and type.
        Routers.map("service/car_loan/bindbk/bank_branch_support", BankBranchActivity.class, null, extraTypes53);
        ExtraTypes extraTypes54 = new ExtraTypes();
        extraTypes54.setTransfer(null);
        // A lone type key tagged int, repeated on the bindbk, car_loan list and bankcard routes
        // that follow.
        extraTypes54.setIntExtra("type".split(","));
        Routers.map("service/car_loan/bindbk/bank_support", BankCardListActivity.class, null, extraTypes54);
        ExtraTypes extraTypes55 = new ExtraTypes();
        extraTypes55.setTransfer(null);
        extraTypes55.setIntExtra("type".split(","));
        Routers.map("service/car_loan/bindbk", BindBankCardActivity.class, null, extraTypes55);
        ExtraTypes extraTypes56 = new ExtraTypes();
        extraTypes56.setTransfer(null);
        extraTypes56.setIntExtra("province_id,city_id,type".split(","));
        // The validate route types the same three keys as bank_branch_support, in the same order.
        Routers.map("service/car_loan/bindbk/validate", BindBankCardVerifyActivity.class, null, extraTypes56);
        ExtraTypes extraTypes57 = new ExtraTypes();
        extraTypes57.setTransfer(null);
        Routers.map("service/car_loan/bindbk/success", BindUnionPaySuccessActivity.class, null, extraTypes57);
        ExtraTypes extraTypes58 = new ExtraTypes();
        extraTypes58.setTransfer(null);
        extraTypes58.setIntExtra("type".split(","));
        Routers.map("service/car_loan/list", CarLoadRefundActivity.class, null, extraTypes58);
        ExtraTypes extraTypes59 = new ExtraTypes();
        extraTypes59.setTransfer(null);
        extraTypes59.setIntExtra("type".split(","));
        Routers.map("service/car_loan/bankcard", RefundBankCardActivity.class, null, extraTypes59);
        ExtraTypes extraTypes60 = new ExtraTypes();
        extraTypes60.setTransfer(null);
        // This search path extends bank_branch_support but is its own entry, with no typed keys.
        Routers.map("service/car_loan/bindbk/bank_branch_support/search", SearchBankBranchActivity.class, null, extraTypes60);
        ExtraTypes extraTypes61 = new ExtraTypes();
        extraTypes61.setTransfer(null);
        // The video interview routes from here through the waiting screen carry no typed keys.
        Routers.map("videointerview/app_permission", AppPermissionActivity.class, null, extraTypes61);
        ExtraTypes extraTypes62 = new ExtraTypes();
        extraTypes62.setTransfer(null);
        Routers.map("service/video_interview", VideoActivity.class, null, extraTypes62);
        ExtraTypes extraTypes63 = new ExtraTypes();
        extraTypes63.setTransfer(null);
        Routers.map("service/video_interview_done", VideoInterviewDoneActivity.class, null, extraTypes63);
        ExtraTypes extraTypes64 = new ExtraTypes();
        extraTypes64.setTransfer(null);
        Routers.map("service/waiting_for_video_interview", WaitingForVideoInterviewActivity.class, null, extraTypes64);
        ExtraTypes extraTypes65 = new ExtraTypes();
        extraTypes65.setTransfer(null);
        // launcher/guide and boot open GuideActivity and SplashActivity, each with an empty
        // ExtraTypes.
        Routers.map("launcher/guide", GuideActivity.class, null, extraTypes65);
        ExtraTypes extraTypes66 = new ExtraTypes();
        extraTypes66.setTransfer(null);
        Routers.map("boot", SplashActivity.class, null, extraTypes66);
        ExtraTypes extraTypes67 = new ExtraTypes();
        extraTypes67.setTransfer(null);
        Routers.map("sysinfo", SysInfoActivity.class, null, extraTypes67);
        ExtraTypes extraTypes68 = new ExtraTypes();
        extraTypes68.setTransfer(null);
        // The two web routes close the table; like most entries, they carry no typed keys and no
        // transfer.
        Routers.map("common/web", CommonWebActivity.class, null, extraTypes68);
        ExtraTypes extraTypes69 = new ExtraTypes();
        extraTypes69.setTransfer(null);
        // common/web-dialog is the last registration, after which map() returns with the whole
        // table in place.
        Routers.map("common/web-dialog", WebDialogActivity.class, null, extraTypes69);
    }
}
