/*
 * Drives the car valuation form: it restores a saved draft, or else the stored location, into the
 * view on construction. It turns brand, model and style IDs into display text and fetches the
 * allowed first-registration range. It validates the form, checks mileage with the server and
 * submits the valuation query. Shared fields hold the IDs, names, the chosen registration date and
 * the cached date range, and they are written back to the draft store only after a successful
 * query. The request callbacks leave the view alone once unbindUIView has cleared it, and most
 * methods first let PatchProxy decide whether to skip their body.
 */
package com.brivivo.app.cheok.serve.assess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.base.IPresenter;
import com.brivivo.app.cheok.common.util.BigDecimalUtil;
import com.brivivo.app.cheok.common.util.CarAssessInfoManager;
import com.brivivo.app.cheok.common.util.CarCalendarHelper;
import com.brivivo.app.cheok.common.util.RegexUtils;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.common.util.TimeUtil;
import com.brivivo.app.cheok.model.CarAssessDraftModel;
import com.brivivo.app.cheok.model.CarAssessModel;
import com.brivivo.app.cheok.model.FirstRegDateModel;
import com.brivivo.app.cheok.model.TRegion;
import com.brivivo.app.cheok.model.car.TBrand;
import com.brivivo.app.cheok.model.car.TCarModel;
import com.brivivo.app.cheok.model.car.TCarStyle;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Flowable;

/**
 * 车型评估
 */
public class CarAssessPresenter implements IPresenter {
    /**
     * Consulted by every PatchProxy.proxy call in this class; when the result reports isSupported,
     * the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source of the saved draft in initDraftData and target of saveOrUpdateAssess.
     */
    private CarAssessInfoManager mCarAssessInfoManager;
    /**
     * Set to null by unbindUIView, which is why the asynchronous callbacks test it before use.
     */
    private CarAssessView mCarAssessView;
    private StaticDataHelper staticDataHelper;
    //已保存的评估草稿
    private CarAssessDraftModel mCarAssessDraftModel;
    private int brandID;
    private int modelID;
    private int styleID;
    private FirstRegDateModel mFirstRegDateModel;
    private String mBrandName;
    private String mModelName;
    private String mStyleName;
    /**
     * Province and city IDs are sent with submit; they come from the draft, the stored preferences
     * (default -1) or one of the loadAddress overloads.
     */
    private int provinceID;
    private int cityID;
    private String provinceName;
    private String cityName;
    /**
     * Chosen first-registration time as a long, with 0 meaning none; it is sent unchanged as
     * firstRegDate and passed back to the date picker as its year param.
     */
    private long mSelectFirstRegDate = 0;
    private CarCalendarHelper mCarCalendarHelper;

    /**
     * initDraftData must run before initLocation, because initLocation only fills the address when
     * no draft was loaded.
     */
    public CarAssessPresenter(CarAssessView carAssessView) {
        mCarAssessView = carAssessView;
        staticDataHelper = StaticDataHelper.getInstance();
        mCarCalendarHelper = CarCalendarHelper.newInstance();
        mCarAssessInfoManager = CarAssessInfoManager.getInstance();
        initDraftData();
        initLocation();
    }


    /**
     * Copies every draft field into the presenter and pushes text to the view; with no saved draft
     * it leaves all fields at their defaults.
     */
    public void initDraftData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2636, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mCarAssessDraftModel = mCarAssessInfoManager.getCarAssessData();
        if (mCarAssessDraftModel != null) {
            brandID = mCarAssessDraftModel.getBrandID();
            modelID = mCarAssessDraftModel.getModelID();
            styleID = mCarAssessDraftModel.getStyleID();
            mBrandName = TextUtils.isEmpty(mCarAssessDraftModel.getBrandName()) ? "" : mCarAssessDraftModel.getBrandName();
            mModelName = TextUtils.isEmpty(mCarAssessDraftModel.getModelName()) ? "" : mCarAssessDraftModel.getModelName();
            mStyleName = TextUtils.isEmpty(mCarAssessDraftModel.getStyleName()) ? "" : mCarAssessDraftModel.getStyleName();

            // Only model and style names are joined here, with no separator; loadCarInfo also puts
            // the brand name in front.
            String carInfo = mModelName + mStyleName;
            mCarAssessView.setCarInfo(TextUtils.isEmpty(carInfo) ? "" : carInfo);

            mSelectFirstRegDate = mCarAssessDraftModel.getFirstRegDate();
            // A zero date is shown as empty text instead of being formatted.
            mCarAssessView.setCarRegDateStr(mSelectFirstRegDate == 0 ? "" : TimeUtil.getYMTime(mSelectFirstRegDate));

            mCarAssessView.setMileage(TextUtils.isEmpty(mCarAssessDraftModel.getCarKmNumber()) ? "" : mCarAssessDraftModel.getCarKmNumber());

            provinceID = mCarAssessDraftModel.getProvinceID();
            cityID = mCarAssessDraftModel.getCityID();
            provinceName = TextUtils.isEmpty(mCarAssessDraftModel.getProvinceName()) ? "" : mCarAssessDraftModel.getProvinceName();
            cityName = TextUtils.isEmpty(mCarAssessDraftModel.getCityName()) ? "" : mCarAssessDraftModel.getCityName();

            // A trailing 市 is dropped from the city name, so 苏州市 is shown as 苏州.
            if (!TextUtils.isEmpty(cityName) && cityName.endsWith("市")) {
                cityName = cityName.replace(cityName.charAt(cityName.length() - 1) + "", "");
            }

            // For 北京, 天津, 上海, 重庆 or an empty province, only the province is shown; otherwise the
            // text is built as province - city, for example 江苏 - 苏州.
            if ("北京".equals(provinceName) || "天津".equals(provinceName) || "上海".equals(provinceName) || "重庆".equals(provinceName) ||
                    TextUtils.isEmpty(provinceName)) {
                mCarAssessView.setAddress(provinceName);
            } else {
                mCarAssessView.setAddress(provinceName + " - " + cityName);
            }
        }
    }

    /**
     * 初始化位置信息
     */
    private void initLocation() {
        // Runs only when no draft exists, and falls back to the location kept in private
        // preferences, where missing IDs read as -1.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2637, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mCarAssessDraftModel == null) {
            cityID = PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).getIntegerPreference("PREF_CITY_ID", -1);
            provinceID = PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).getIntegerPreference("PREF_PROVINCE_ID", -1);
            cityName = PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).getStringPreference("PREF_CITY_NAME");

            // The province name is looked up again from its ID; an unknown ID gives an empty name.
            provinceName = StaticDataHelper.getInstance().getProvinceByProvinceId(provinceID) == null ? "" : StaticDataHelper.getInstance().getProvinceByProvinceId(provinceID).getFName();

            // The address is shown only if at least one stored ID is positive; with both at -1 the
            // view keeps its empty address.
            if (cityID > 0 || provinceID > 0) {
                if ("北京".equals(provinceName) || "天津".equals(provinceName) || "上海".equals(provinceName) || "重庆".equals(provinceName) ||
                        TextUtils.isEmpty(provinceName)) {
                    mCarAssessView.setAddress(provinceName);
                } else {
                    mCarAssessView.setAddress(provinceName + " - " + cityName);
                }
            }
        }
    }

    /**
     * 加载车型信息
     *
     * @param intent
     */
    public void loadCarModel(Intent intent) {
        // Reads the brand-picker result using the same extra keys gotoBrandSle sends. A missing
        // extra becomes 0, and the sell range is then refetched for the new style without opening
        // the picker.
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 2638, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        brandID = intent.getIntExtra("EXTRA_BRAND_ID", 0);
        modelID = intent.getIntExtra("EXTRA_CAR_MODEL_ID", 0);
        styleID = intent.getIntExtra("EXTRA_CAR_STYLE_ID", 0);
        loadCarInfo(brandID, modelID, styleID);
        getFirstRegDate(false);
    }

    /**
     * 查询上牌时间
     *
     * @param gotoSelectRegDate
     */
    public void getFirstRegDate(final boolean gotoSelectRegDate) {
        // Requests the first-registration range for the current styleID. When gotoSelectRegDate is
        // true and the reply carries a model, the date picker opens as soon as the reply arrives.
        if (PatchProxy.proxy(new Object[]{new Byte(gotoSelectRegDate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2639, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getFirstRegdate");
        requestObject.addParam("styleID", styleID + "");

        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNext(HttpObject value) {
                if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 2654, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (mCarAssessView == null) {
                    return;
                }
                mCarAssessView.dismissLoading();
                if (value.isSuccess()) {
                    if (value.getObject() != null) {
                        mFirstRegDateModel = (FirstRegDateModel) value.getObject();
                        if (gotoSelectRegDate && mFirstRegDateModel != null) {
                            openSelectFirstRegDate();
                        }
                    } else {
                        mFirstRegDateModel = null;
                    }
                } else {
                    mFirstRegDateModel = null;
                    mCarAssessView.showHint(value.getMessage());

                }
            }

            // A network error only hides the loading, and any cached range is kept.
            @Override
            public void onError(Throwable t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 2655, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (mCarAssessView == null) {
                    return;
                }
                mCarAssessView.dismissLoading();
            }
        });

    }

    /**
     * 选择上牌时间
     */
    public void openSelectFirstRegDate() {
        // Needs mFirstRegDateModel to be non-null; it is called from getFirstRegDate only after
        // that check. The picker gets the sell start and end plus the current selection, and 0 is
        // passed when nothing is chosen yet.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2640, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mCarAssessView.gotoSelectTimeActivity(RouterPathBuilder.newInstance()
                .setPath("btcust://www.brivivo.com/service/select/first-regdate")
                .addParams("start", mFirstRegDateModel.getSellBegin())
                .addParams("end", mFirstRegDateModel.getSellEnd())
                .addParams("year", mSelectFirstRegDate)
                .build());

    }

    /**
     * 设置车型信息
     *
     * @param brandId
     * @param modelId
     * @param styleId
     */
    private void loadCarInfo(int brandId, int modelId, int styleId) {
        // Each level is looked up only when its ID is not -1, using brand type 2, the same type
        // gotoBrandSle sends. A level whose lookup fails adds nothing to the text and keeps its
        // old name field.
        if (PatchProxy.proxy(new Object[]{new Integer(brandId), new Integer(modelId), new Integer(styleId)}, this, changeQuickRedirect, false, 2641, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String carInfo = "";
        if (brandId != -1) {
            TBrand tBrand = staticDataHelper.findBrandByID(brandId, 2);
            if (tBrand != null) {
                mBrandName = tBrand.getFName();
                carInfo = tBrand.getFName();
            }
        }

        if (modelId != -1) {
            TCarModel tCarModel = staticDataHelper.findCarModelByID(modelId, 2);
            if (tCarModel != null) {
                mModelName = tCarModel.getFName();
                carInfo = carInfo + tCarModel.getFName();
            }
        }

        if (styleId != -1) {
            TCarStyle tCarStyle = staticDataHelper.findCarStyleByID(styleId, 2);
            if (tCarStyle != null) {
                mStyleName = tCarStyle.getFName();
                carInfo = carInfo + tCarStyle.getFName();
            }
        }
        // The names are joined with no separator, brand then model then style; if every lookup
        // fails the view is set to empty text.
        mCarAssessView.setCarInfo(carInfo);
    }

    /**
     * 设置上牌时间
     *
     * @param intent
     */
    public void loadCarRegDate(Intent intent) {
        // Handles the result of the date picker, reading the long extra year with 0 as the
        // default. A null intent or a 0 value leaves the current selection as it is.
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 2642, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (intent != null) {
            mSelectFirstRegDate = intent.getLongExtra("year", 0);
            if (mSelectFirstRegDate != 0) {
                // A date is kept only when TimeUtil.DateBefore accepts its year-month text.
                // Otherwise the selection is reset to 0 and a hint is shown, while the view keeps
                // its previous date text.
                if (TimeUtil.DateBefore(TimeUtil.getYMTime(mSelectFirstRegDate))) {
                    mCarAssessView.setCarRegDateStr(TimeUtil.getYMTime(mSelectFirstRegDate));
                    // The mileage warning depends on the date, so it is checked again as soon as a
                    // valid date is set.
                    checkMileage();
                } else {
                    mSelectFirstRegDate = 0;
                    mCarAssessView.showHint("请选择正确的上牌时间");
                }
            }
        }
    }

    /**
     * 里程信息校验
     */
    public void checkMileage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2643, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The server check runs only when numeric mileage and date text are present. Network errors
        // are ignored, so the warning keeps its last state.
        if (!TextUtils.isEmpty(mCarAssessView.getCarKmStr()) && RegexUtils.isNumber(mCarAssessView.getCarKmStr())) {
            if (!TextUtils.isEmpty(mCarAssessView.getCarRegDateStr())) {
                doCheckMileage().subscribe(new SimpleSubScriber<HttpObject>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNext(HttpObject value) {
                        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 2656, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        onMileageNext(value);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
            }
        }
    }

    /**
     * 显示隐藏里程校验提示文字
     *
     * @param value
     */
    public void onMileageNext(HttpObject value) {
        // The warning shows only when the reply succeeds and its object, as a string, equals 1;
        // any other object or a failed reply hides it.
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 2650, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mCarAssessView == null) {
            return;
        }
        if (value.isSuccess()) {
            if (value != null && "1".equals(value.getObject().toString())) {
                mCarAssessView.showErrorKm(true);

            } else {
                mCarAssessView.showErrorKm(false);
            }
        } else {
            mCarAssessView.showErrorKm(false);
        }
    }

    /**
     * 设置地址信息
     *
     * @param regionA
     * @param regionB
     * @param regionC
     */
    public void loadAddress(TRegion regionA, TRegion regionB, TRegion regionC) {
        // Takes its IDs and names from the first two regions, so regionA and regionB must both be
        // non-null; regionC is not read. The text is formatted by the same rules as the draft
        // address.
        if (PatchProxy.proxy(new Object[]{regionA, regionB, regionC}, this, changeQuickRedirect, false, 2644, new Class[]{TRegion.class, TRegion.class, TRegion.class}, Void.TYPE).isSupported) {
            return;
        }
        provinceID = regionA.getFServerID();
        cityID = regionB.getFServerID();

        provinceName = regionA.getFName();
        cityName = regionB.getFName();

        if (!TextUtils.isEmpty(cityName) && cityName.endsWith("市")) {
            cityName = cityName.replace(cityName.charAt(cityName.length() - 1) + "", "");
        }

        if ("北京".equals(provinceName) || "天津".equals(provinceName) || "上海".equals(provinceName) || "重庆".equals(provinceName) ||
                TextUtils.isEmpty(provinceName)) {
            mCarAssessView.setAddress(provinceName);
        } else {
            mCarAssessView.setAddress(provinceName + " - " + cityName);
        }

    }

    /**
     * 设置地址信息
     *
     * @param regionA
     */
    public void loadAddress(TRegion regionA) {
        // Expects a region of type City. Its parent province comes from StaticDataHelper, and the
        // province ID and name are taken from that result.
        if (PatchProxy.proxy(new Object[]{regionA}, this, changeQuickRedirect, false, 2645, new Class[]{TRegion.class}, Void.TYPE).isSupported) {
            return;
        }
        if (regionA != null && "City".equals(regionA.getFType())) {
            cityID = regionA.getFServerID();
            cityName = regionA.getFName();
            TRegion tRegion = StaticDataHelper.getInstance().getProvinceByProvinceId(regionA.getFParentServerID());
            provinceID = tRegion.getFServerID();
            provinceName = tRegion.getFName();

            if (!TextUtils.isEmpty(cityName) && cityName.endsWith("市")) {
                cityName = cityName.replace(cityName.charAt(cityName.length() - 1) + "", "");
            }

            if ("北京".equals(provinceName) || "天津".equals(provinceName) || "上海".equals(provinceName) || "重庆".equals(provinceName) ||
                    TextUtils.isEmpty(provinceName)) {
                mCarAssessView.setAddress(provinceName);
            } else {
                mCarAssessView.setAddress(provinceName + " - " + cityName);
            }
        } else {
            // For a null or non-City region both IDs become -1, while the names and the shown
            // address stay as they were.
            cityID = -1;
            provinceID = -1;
        }
    }

    @Override
    public void unbindUIView() {
        mCarAssessView = null;

    }

    /**
     * 校验数据
     *
     * @return
     */
    public boolean checkData() {
        // Checks run in form order and stop at the first failure, so only one hint is shown:
        // brand, registration date, mileage present, mileage numeric, then address.
        boolean flag = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2646, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (TextUtils.isEmpty(mCarAssessView.getBrand())) {
            flag = false;
            mCarAssessView.showHint("请选择品牌车型");
            return flag;
        }
        if (TextUtils.isEmpty(mCarAssessView.getCarRegDateStr())) {
            flag = false;
            mCarAssessView.showHint("请选择上牌时间");
            return flag;
        }
        if (TextUtils.isEmpty(mCarAssessView.getCarKmStr())) {
            flag = false;
            mCarAssessView.showHint("请填写表里程数");
            return flag;
        }

        // Passing this check is what lets doCheckMileage and submit call Double.valueOf on the
        // mileage text.
        if (!RegexUtils.isNumber(mCarAssessView.getCarKmStr())) {
            flag = false;
            mCarAssessView.showHint("请填写正确的表里程数");
            return flag;
        }

        if (TextUtils.isEmpty(mCarAssessView.getAddress())) {
            flag = false;
            mCarAssessView.showHint("请选择所在省市");
            return flag;
        }
        return flag;
    }

    /**
     * 获取车型评估次数
     */
    public void getEvaluateCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2647, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("serviceAssessQueryCount");
        // Asks the server for the valuation count; the object's text is parsed with
        // Integer.valueOf and passed to setQueryCount.
        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // refreshComplete ends the pull-to-refresh on success and on failure alike, and only a
            // failure shows the server message.
            @Override
            public void onNext(HttpObject value) {
                if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 2657, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (mCarAssessView == null) {
                    return;
                }
                mCarAssessView.refreshComplete();
                if (value.isSuccess()) {
                    if (value.getObject() != null) {
                        mCarAssessView.setQueryCount(Integer.valueOf(value.getObject().toString()));
                    }
                } else {
                    mCarAssessView.showHint(value.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 2658, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (mCarAssessView == null) {
                    return;
                }
                mCarAssessView.refreshComplete();
            }
        });
    }

    /**
     * 校验产商、车型、款型是否选择
     *
     * @return
     */
    public boolean checkStyle() {
        // Returns true only when all three IDs are set and the sell range is cached. If the range
        // is missing, it starts a fetch with loading shown and returns false, and the picker then
        // opens from the fetch callback.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2648, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (brandID == -1 || modelID == -1 || styleID == -1) {
            mCarAssessView.showHint("请选择品牌车型");
            return false;
        } else {
            if (mFirstRegDateModel == null) {
                mCarAssessView.showLoading("");
                getFirstRegDate(true);
                return false;
            }
            return true;
        }
    }

    /**
     * 里程信息校验
     *
     * @return
     */
    public Flowable<HttpObject> doCheckMileage() {
        // The mileage text is scaled with BigDecimalUtil.mul by 10000 and cut to int, so an entry
        // of 3.5 is sent as 35000 when mul returns the product. The text must be numeric, because
        // Double.valueOf throws otherwise, which is why checkMileage checks it first.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2649, new Class[0], Flowable.class);
        if (result.isSupported) {
            return (Flowable) result.result;
        }
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("checkMileage");
        requestObject.addParam("firstRegDate", mSelectFirstRegDate + "");
        requestObject.addParam("mileage", (int) (BigDecimalUtil.mul(Double.valueOf(mCarAssessView.getCarKmStr()), 10000)) + "");

        return RequestManager.getInstance().makeRequest(requestObject);

    }

    /**
     * 提交信息
     */
    public void submit() {
        // Expects checkData to have passed, since the mileage text is parsed the same way as in
        // doCheckMileage. Every selection field is sent as a string, and unset IDs go as their
        // current value, such as -1.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2651, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mCarAssessView.showLoading("正在查询...");
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("queryAssess");
        requestObject.addParam("brandID", brandID + "");
        requestObject.addParam("modelID", modelID + "");
        requestObject.addParam("styleID", styleID + "");
        requestObject.addParam("firstRegDate", mSelectFirstRegDate + "");
        requestObject.addParam("mileage", (int) (BigDecimalUtil.mul(Double.valueOf(mCarAssessView.getCarKmStr()), 10000)) + "");
        requestObject.addParam("provinceID", provinceID + "");
        requestObject.addParam("cityID", cityID + "");

        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The reply object is cast to CarAssessModel whatever its status, because a failed
            // reply can still say how to report the failure.
            @Override
            public void onNext(HttpObject value) {
                if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 2659, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (mCarAssessView == null) {
                    return;
                }
                mCarAssessView.dismissLoading();
                CarAssessModel carAssessModel = null;
                if (value.getObject() != null) {
                    carAssessModel = (CarAssessModel) value.getObject();
                }
                if (value.isSuccess()) {
                    // The draft is saved only after a successful query, so a failed query leaves
                    // the stored draft unchanged.
                    saveOrUpdateAssess();
                    if (carAssessModel != null) {
                        int qureyId = carAssessModel.getRecordId();
                        mCarAssessView.setResponseId(qureyId);

                    }
                } else {
                    if (carAssessModel != null) {
                        // An IsShowDialog value of 1 opens a dialog with the service phone
                        // appended; any other value, or no object at all, falls back to the server
                        // message as a hint.
                        if (carAssessModel.getIsShowDialog() == 1) {
                            mCarAssessView.showNoResultDialog("如有疑问,请咨询客服" + carAssessModel.getServicePhone());
                        } else {
                            mCarAssessView.showHint(value.getMessage());
                        }
                    } else {
                        mCarAssessView.showHint(value.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 2660, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (mCarAssessView == null) {
                    return;
                }
                mCarAssessView.dismissLoading();
            }
        });
    }

    /**
     * 保存正确的品牌车型信息缓存,方便再次使用
     */
    public void saveOrUpdateAssess() {
        // Creates a draft on first use and overwrites every field from the current state. Mileage
        // is stored as the raw text from the view, not as the scaled value sent to the server.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2652, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mCarAssessDraftModel == null) {
            mCarAssessDraftModel = new CarAssessDraftModel();
        }
        mCarAssessDraftModel.setBrandID(brandID);
        mCarAssessDraftModel.setModelID(modelID);
        mCarAssessDraftModel.setStyleID(styleID);
        mCarAssessDraftModel.setBrandName(mBrandName);
        mCarAssessDraftModel.setModelName(mModelName);
        mCarAssessDraftModel.setStyleName(mStyleName);
        mCarAssessDraftModel.setFirstRegDate(mSelectFirstRegDate);
        mCarAssessDraftModel.setCarKmNumber(mCarAssessView.getCarKmStr());
        mCarAssessDraftModel.setProvinceID(provinceID);
        mCarAssessDraftModel.setCityID(cityID);
        mCarAssessDraftModel.setProvinceName(provinceName);
        mCarAssessDraftModel.setCityName(cityName);
        mCarAssessInfoManager.saveOrUpdateCarAssess(mCarAssessDraftModel);
    }

    /**
     * 跳转选择车型
     */
    public void gotoBrandSle() {
        // Opens the brand picker with request code 20 and the current IDs so it can preselect
        // them. Brand type 2 matches the lookups in loadCarInfo, and the picker's result is read
        // back by loadCarModel through the same extra keys.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2653, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_BRAND_TYPE", 2);
        bundle.putInt("SHOW_SEARCH_VIEW", 1);
        bundle.putInt("EXTRA_BRAND_ID", brandID);
        bundle.putInt("EXTRA_CAR_MODEL_ID", modelID);
        bundle.putInt("EXTRA_CAR_STYLE_ID", styleID);
        mCarAssessView.openActivityForResult("btcust://www.brivivo.com/common/select/brand-sle", 20, bundle);
    }
}
