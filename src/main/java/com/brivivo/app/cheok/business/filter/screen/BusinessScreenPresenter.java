/*
 * Holds the state of a used-car filter screen in one ScreenRequestModel and keeps a
 * BusinessScreenView in step with it. Each change runs getCarNumber, which recounts the active
 * filters and asks the server how many cars match: a selection broadcast, a click, an activity
 * result, or a price, age or mileage range from the view. The model comes from the launching
 * Intent, or, if absent, is built from the stored location preferences. Call order matters:
 * initView creates the broadcast receiver that registerReceiver and unregisterReceiver act on. The
 * check button either returns the model to the caller or, with zero matches, opens a subscription
 * view working on a cloned copy.
 */
package com.brivivo.app.cheok.business.filter.screen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.subscribe.SubscribeCarView;
import com.brivivo.app.cheok.common.util.RegexUtils;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.model.ScreenLabelModel;
import com.brivivo.app.cheok.model.ScreenRequestModel;
import com.brivivo.app.cheok.model.TRegion;
import com.brivivo.app.cheok.model.filter.ScreenFValueMethod;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.CloneUtil;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.github.mzule.activityrouter.router.RouterPathBuilder;

import java.util.ArrayList;
import java.util.List;

public class BusinessScreenPresenter {

    /**
     * The view this presenter drives; every UI update and navigation goes through it.
     */
    private BusinessScreenView mScreenView;
    /**
     * The live filter state, shared by every handler; it is read to build the count request, the
     * title badge and the subscription labels.
     */
    private ScreenRequestModel screenRequestModel;
    /**
     * Number of filter groups currently active, recomputed from scratch by calculateCount before
     * each count request.
     */
    private int selectCount = 0;
    /**
     * Last car count the server returned as a numeric string; it stays at 0 until a reply arrives
     * and keeps its old value when a request fails.
     */
    private int findCount = 0;
    /**
     * Copy of screenRequestModel taken when the subscription view opens from the check button, so
     * label removals there leave the live filter untouched.
     */
    private ScreenRequestModel mSubscribeModel;

    /**
     * Reads the model from the "SCREEN_OBJECT" extra, then lets initLocation build a default one
     * when that extra is missing, so screenRequestModel is non-null after construction.
     */
    public BusinessScreenPresenter(BusinessScreenView mScreenView, Intent intent) {
        this.mScreenView = mScreenView;
        screenRequestModel = (ScreenRequestModel) intent.getParcelableExtra("SCREEN_OBJECT");
        initLocation();
    }

    /**
     * Request codes passed to openActivityForResult and matched again in onActivityResult to tell
     * which picker returned.
     */
    private static final int SELECT_CAR_BRAND = 1366;
    private static final int SELECT_INTENT_CITY = 1365;
    private static final int SELECT_CAR_COLOR = 1367;

    /**
     * Set only when the screen opened without a SCREEN_OBJECT extra, and passed to goBack so the
     * view can tell the two entry paths apart.
     */
    private boolean isFromH5 = false;

    /**
     * Must run before registerReceiver, because it is what assigns selEventReceiver; it then fills
     * the view and fires the first count request through initLayoutView.
     */
    public void initView() {
        selEventReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each of the three actions closes the picker fragment and restores the bottom bar
                // first, so the sheet closes whether the pick was applied or cancelled.
                if (intent.getAction().equals("ACTION_SEL_EVENT_GEARBOX")) {
                    mScreenView.hideFragment();
                    mScreenView.showBottom();
                    // A false or missing "ACTION_SEL_EVENT_STATUS" extra means the picker was
                    // dismissed, and the model is left unchanged.
                    if (intent.getBooleanExtra("ACTION_SEL_EVENT_STATUS", false) && intent != null) {
                        ReportUtil.reportClick("c_list_sortpage_gearbox");
                        // A missing "type" extra stores -1, the same value getCarNumber and
                        // calculateCount treat as no gearbox filter.
                        screenRequestModel.setGearbox(intent.getIntExtra("type", -1));
                        screenRequestModel.setGearboxName(intent.getStringExtra("name"));
                        mScreenView.setGearbox(screenRequestModel.getGearboxName());
                        getCarNumber();
                    }
                } else if (intent.getAction().equals("ACTION_SEL_EVENT_DISPLACEMENT")) {
                    mScreenView.hideFragment();
                    mScreenView.showBottom();
                    if (intent.getBooleanExtra("ACTION_SEL_EVENT_STATUS", false) && intent != null) {
                        ReportUtil.reportClick("c_list_sortpage_displacement");
                        // Missing bounds default to -1, which getCarNumber treats as no limit on
                        // that side and leaves out of the request.
                        screenRequestModel.setMinDisplacement(intent.getDoubleExtra("minValue", -1D));
                        screenRequestModel.setMaxDisplacement(intent.getDoubleExtra("maxValue", -1D));
                        screenRequestModel.setDisplacementName(intent.getStringExtra("name"));
                        mScreenView.setDisplacement(screenRequestModel.getDisplacementName());
                        getCarNumber();
                    }
                } else if (intent.getAction().equals("ACTION_SEL_EVENT_EMISSION")) {
                    mScreenView.hideFragment();
                    mScreenView.showBottom();
                    if (intent.getBooleanExtra("ACTION_SEL_EVENT_STATUS", false) && intent != null) {
                        ReportUtil.reportClick("c_list_sort_emissionsstandards");
                        // Emission standard -1 means unset; it is kept out of the request and is
                        // not counted as an active filter.
                        screenRequestModel.setEmissionStandard(intent.getIntExtra("type", -1));
                        screenRequestModel.setEmissionName(intent.getStringExtra("name"));
                        mScreenView.setEmission(screenRequestModel.getEmissionName());
                        getCarNumber();
                    }
                }
            }
        };
        initLayoutView();
    }

    /**
     * Runs only when the Intent had no model; in that case the screen counts as opened from H5 and
     * starts from the saved location.
     */
    private void initLocation() {
        if (null == screenRequestModel) {
            isFromH5 = true;
            screenRequestModel = new ScreenRequestModel();
            // The model's own current IDs are the fallback when no province or city preference has
            // been saved yet.
            screenRequestModel.setProvinceID(PreferenceUtil.getInstance(0, MyApplication.getInstance()).getIntegerPreference("PREF_PROVINCE_ID", screenRequestModel.getProvinceID()));
            screenRequestModel.setCityID(PreferenceUtil.getInstance(0, MyApplication.getInstance()).getIntegerPreference("PREF_CITY_ID", screenRequestModel.getCityID()));

            String cityName = PreferenceUtil.getInstance(0, MyApplication.getInstance()).getStringPreference("PREF_CITY_NAME");
            // A saved name ending in 市 has that character removed before it is shown; empty or
            // null names are stored unchanged.
            if (!TextUtils.isEmpty(cityName) && cityName.endsWith("市")) {
                String lastChar = cityName.charAt(cityName.length() - 1) + "";
                cityName = cityName.replace(lastChar, "");
            }
            screenRequestModel.setCityName(cityName);
        }
    }

    /**
     * 获取车辆数量
     */
    private void getCarNumber() {
        // Runs first so the title badge updates even before the server replies.
        calculateCount();
        RequestObject object = new RequestObject();
        object.setAction("getScreenCarNumber");
        if (null != screenRequestModel) {
            // IDs of 0 or -1 both mean no brand, model or style filter; those keys are left out of
            // the request entirely.
            if (screenRequestModel.getBrandID() != 0 && screenRequestModel.getBrandID() != -1) {
                object.addParam("brandID", screenRequestModel.getBrandID() + "");
            }
            if (screenRequestModel.getModelID() != 0 && screenRequestModel.getModelID() != -1) {
                object.addParam("modelID", screenRequestModel.getModelID() + "");
            }
            if (screenRequestModel.getStyleID() != 0 && screenRequestModel.getStyleID() != -1) {
                object.addParam("styleID", screenRequestModel.getStyleID() + "");
            }
            // Each selected body type is added under the same "carType" key, once per array entry,
            // so the request can carry several values for one name.
            if (null != screenRequestModel.getCarType() && screenRequestModel.getCarType().length > 0) {
                for (int i = 0; i < screenRequestModel.getCarType().length; i++) {
                    object.addParam("carType", screenRequestModel.getCarType()[i] + "");
                }
            }
            if (screenRequestModel.getProvinceID() != 0 && screenRequestModel.getProvinceID() != -1) {
                object.addParam("provinceID", screenRequestModel.getProvinceID() + "");
            }
            if (screenRequestModel.getCityID() != 0 && screenRequestModel.getCityID() != -1) {
                object.addParam("cityID", screenRequestModel.getCityID() + "");
            }
            // Prices are held in units of ten thousand and sent in plain units: minPrice 5 goes
            // out as "50000".
            if (screenRequestModel.getMinPrice() > 0) {
                object.addParam("minPrice", screenRequestModel.getMinPrice() * 10000 + "");
            }
            // 51 is the open upper end of the price range; any lower max is sent, e.g. 30 becomes
            // "300000", while 51 leaves the key out.
            if (screenRequestModel.getMaxPrice() < 51) {
                object.addParam("maxPrice", screenRequestModel.getMaxPrice() * 10000 + "");
            }
            if (screenRequestModel.getMinCarAge() > 0) {
                object.addParam("minCarAge", screenRequestModel.getMinCarAge() + "");
            }
            // 9 is the open top of the age range and 21 the open top of the mileage range; only
            // values below them are sent.
            if (screenRequestModel.getMaxCarAge() < 9) {
                object.addParam("maxCarAge", screenRequestModel.getMaxCarAge() + "");
            }
            if (screenRequestModel.getMinKmNum() > 0) {
                // Mileage is scaled like price: minKmNum 3 is sent as "30000".
                object.addParam("minKmNum", screenRequestModel.getMinKmNum() * 10000 + "");
            }
            if (screenRequestModel.getMaxKmNum() < 21) {
                object.addParam("maxKmNum", screenRequestModel.getMaxKmNum() * 10000 + "");
            }
            if (screenRequestModel.getMinDisplacement() != -1) {
                object.addParam("minDisplacement", screenRequestModel.getMinDisplacement() + "");
            }
            if (screenRequestModel.getMaxDisplacement() != -1) {
                object.addParam("maxDisplacement", screenRequestModel.getMaxDisplacement() + "");
            }
            if (screenRequestModel.getEmissionStandard() != -1) {
                object.addParam("emissionStandard", screenRequestModel.getEmissionStandard() + "");
            }
            if (screenRequestModel.getCarColorId() != -1) {
                object.addParam("carColorId", screenRequestModel.getCarColorId() + "");
            }
            // Gearbox uses both 0 and -1 as unset, matching the check in calculateCount.
            if (screenRequestModel.getGearbox() != -1 && screenRequestModel.getGearbox() != 0) {
                object.addParam("gearbox", screenRequestModel.getGearbox() + "");
            }

            // The reply is accepted only when it succeeded and its payload text is all digits; on
            // error, or a non-numeric payload, the view keeps its previous number.
            RequestManager.getInstance().makeRequest(object).subscribe(new SimpleSubScriber<HttpObject>() {
                @Override
                public void onNext(HttpObject object) {
                    if (object.isSuccess() && null != object.getObject() && RegexUtils.isNumber(object.getObject().toString())) {
                        findCount = Integer.parseInt(object.getObject().toString());
                        mScreenView.setNumber(findCount);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }

    /**
     * Routes every click on the screen; body-type radios map to fixed type codes passed to
     * handleCarTypeClick, and -1 clears the selection.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_screen_reset:
                // Resetting clears the model, then initLayoutView redraws every field from it and
                // starts a new count.
                screenRequestModel.resetData();
                mScreenView.setIsShowAll(false);
                initLayoutView();
                break;
            case R.id.btn_screen_check:
                // With no matching cars the user is offered a subscription instead of returning an
                // empty list; needGoList true makes the view clone the model first.
                if (findCount == 0) {
                    showSubScribeView(true);
                } else {
                    mScreenView.goBack(screenRequestModel, isFromH5);
                }
                break;
            case R.id.layout_loaction:
                //选择城市
                mScreenView.openActivityForResult(RouterPathBuilder.newInstance()
                        .setPath("btcust://www.app.example/common/select/city")
                        .addParams("back", true)
                        .build(), SELECT_INTENT_CITY);
                break;
            case R.id.layout_car_brand:
                //品牌
                Bundle bundle = new Bundle();
                // Flags tell the brand picker to show search and "no limit" entries for brand and
                // model and to go two levels deep; the answer comes back in onActivityResult under
                // SELECT_CAR_BRAND.
                bundle.putInt("EXTRA_BRAND_TYPE", 1);
                bundle.putInt("SHOW_SEARCH_VIEW", 1);
                bundle.putInt("SHOW_PUT_AWAY_VIEW", 0);
                bundle.putInt("BRAND_DEEP", 2);
                bundle.putInt("SHOW_NOT_LIMIT_BRAND", 1);
                bundle.putInt("SHOW_NOT_LIMIT_MODEL", 1);
                mScreenView.openActivityForResult("btcust://www.app.example/common/select/brand-sle", SELECT_CAR_BRAND, bundle);
                break;
            case R.id.layout_car_color:
                // The open inline picker is closed before leaving for the color screen, whose
                // result returns under SELECT_CAR_COLOR.
                mScreenView.hideFragment();
                mScreenView.openActivityForResult("btcust://www.app.example/index/business/screen/color", SELECT_CAR_COLOR);
                break;
            case R.id.layout_gearbox:
                // Gearbox, displacement and emission open inline pickers by index 0, 1 and 2;
                // their choices arrive through selEventReceiver rather than onActivityResult.
                mScreenView.toggleSelectType(0);
                break;
            case R.id.layout_volume:
                mScreenView.toggleSelectType(1);
                break;
            case R.id.layout_emission:
                mScreenView.toggleSelectType(2);
                break;
            case R.id.radio_brand_all:
                handleCarTypeClick(-1);
                break;
            case R.id.radio_brand_jiaoche:
                handleCarTypeClick(0);
                break;
            case R.id.radio_brand_mpv:
                handleCarTypeClick(2);
                break;
            case R.id.radio_brand_paoche:
                handleCarTypeClick(4);
                break;
            case R.id.radio_brand_shangyong:
                handleCarTypeClick(3);
                break;
            case R.id.radio_brand_suv:
                handleCarTypeClick(1);
                break;
        }
    }

    /**
     * Toggles one body type in the selected set: a type already present is removed, a new one is
     * appended. With [0, 2], clicking 2 gives [0] and clicking 1 gives [0, 2, 1].
     */
    private void handleCarTypeClick(int type) {
        ReportUtil.reportClick("c_list_sort_scale");
        if (null == screenRequestModel) {
            screenRequestModel = new ScreenRequestModel();
        }
        // Type -1 clears the whole selection to null and returns early.
        if (-1 == type) {
            screenRequestModel.setCarType(null);
            mScreenView.setCarType(screenRequestModel.getCarType());
            getCarNumber();
            return;
        } else {
            List<Integer> types = new ArrayList<>();
            // The loop copies every entry except the clicked type; isDel records whether the type
            // was there, so it is appended only when it was absent.
            if (null != screenRequestModel && null != screenRequestModel.getCarType() && screenRequestModel.getCarType().length > 0) {
                boolean isDel = false;
                for (int i = 0; i < screenRequestModel.getCarType().length; i++) {
                    if (type != screenRequestModel.getCarType()[i]) {
                        types.add(screenRequestModel.getCarType()[i]);
                    } else {
                        isDel = true;
                    }
                }
                if (!isDel) {
                    types.add(type);
                }
            } else {
                types.add(type);
            }
            // The list is copied into a fresh int array because the model stores body types as
            // int[]; an empty result is stored as a zero-length array, not null.
            int[] arrayType = new int[types.size()];
            for (int i = 0; i < types.size(); i++) {
                arrayType[i] = types.get(i);
            }
            screenRequestModel.setCarType(arrayType);
        }
        mScreenView.setCarType(screenRequestModel.getCarType());
        getCarNumber();
    }

    /**
     * Pushes every field of the model to the view, then fetches a fresh count; used on first show
     * and after a reset.
     */
    private void initLayoutView() {
        if (null != screenRequestModel) {
            mScreenView.setCarType(screenRequestModel.getCarType());
            mScreenView.setCityName(screenRequestModel.getCityName());
            // With no brand name the label reads 不限; the model name is appended directly, with no
            // separator.
            mScreenView.setBrandName((TextUtils.isEmpty(screenRequestModel.getBrandName()) ? "不限" : screenRequestModel.getBrandName()) + (TextUtils.isEmpty(screenRequestModel.getModelName()) ? "" : screenRequestModel.getModelName()));
            mScreenView.setPrice(screenRequestModel.getMinPrice(), screenRequestModel.getMaxPrice());
            mScreenView.setAge(screenRequestModel.getMinCarAge(), screenRequestModel.getMaxCarAge(), screenRequestModel.getAgeName());
            mScreenView.setKmNum(screenRequestModel.getMinKmNum(), screenRequestModel.getMaxKmNum(), screenRequestModel.getKmName());
            mScreenView.setGearbox(screenRequestModel.getGearboxName());
            mScreenView.setDisplacement(screenRequestModel.getDisplacementName());
            mScreenView.setEmission(screenRequestModel.getEmissionName());
            mScreenView.setColor(screenRequestModel.getColorName());
        }
        getCarNumber();
    }

    //计算已筛选次数
    private void calculateCount() {
        // Counts filter groups rather than values, so three body types still add one, and brand
        // plus model together add one.
        if (null != screenRequestModel) {
            selectCount = 0;
            //车型
            if (null != screenRequestModel.getCarType() && screenRequestModel.getCarType().length > 0) {
                selectCount++;
            }
            //地址
            if (screenRequestModel.getProvinceID() > 0 || screenRequestModel.getCityID() > 0) {
                selectCount++;
            }
            //品牌
            if (screenRequestModel.getBrandID() > 0 || screenRequestModel.getModelID() > 0) {
                selectCount++;
            }
            //价格
            if (screenRequestModel.getMinPrice() > 0 || screenRequestModel.getMaxPrice() < 51) {
                selectCount++;
            }
            //车龄
            if (screenRequestModel.getMinCarAge() > 0 || screenRequestModel.getMaxCarAge() < 9) {
                selectCount++;
            }
            //公里
            if (screenRequestModel.getMinKmNum() > 0 || screenRequestModel.getMaxKmNum() < 21) {
                selectCount++;
            }
            //变速箱
            if (screenRequestModel.getGearbox() != -1 && screenRequestModel.getGearbox() != 0) {
                selectCount++;
            }
            //排量
            if (screenRequestModel.getMinDisplacement() != -1 || screenRequestModel.getMaxDisplacement() != -1) {
                selectCount++;
            }
            //排放
            if (screenRequestModel.getEmissionStandard() != -1) {
                selectCount++;
            }
            //颜色
            if (screenRequestModel.getCarColorId() != -1) {
                selectCount++;
            }
            mScreenView.setTitleCount(selectCount);
        }
    }


    /**
     * Results other than RESULT_OK are dropped, so a cancelled picker leaves the model untouched.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_INTENT_CITY:
                // The city picker returns a TRegion; a null result skips the update and the
                // recount.
                TRegion regionIntent = intent.getParcelableExtra("data");

                if (null != regionIntent) {
                    ReportUtil.reportClick("c_list_sort_city");
                    String cityName = regionIntent.getFName();
                    if (!TextUtils.isEmpty(cityName) && cityName.endsWith("市")) {
                        String lastChar = cityName.charAt(cityName.length() - 1) + "";
                        cityName = cityName.replace(lastChar, "");
                    }
                    int provinceId = -1;
                    int cityId = -1;
                    // A province pick clears the city; a city pick also stores its parent
                    // province. Any other region type leaves both at -1, which none of
                    // getCarNumber, calculateCount or getLabelList count as a location filter.
                    if ("Province".equals(regionIntent.getFType())) {
                        provinceId = regionIntent.getFServerID();
                        cityId = -1;
                    } else if ("City".equals(regionIntent.getFType())) {
                        cityId = regionIntent.getFServerID();
                        provinceId = regionIntent.getFParentServerID();
                    }
                    screenRequestModel.setCityName(cityName);
                    screenRequestModel.setProvinceID(provinceId);
                    screenRequestModel.setCityID(cityId);
                    mScreenView.setCityName(cityName);

                    getCarNumber();
                }
                break;
            case SELECT_CAR_BRAND:
                if (null != intent) {
                    ReportUtil.reportClick("c_list_sortpage_brand");
                    int brandId = intent.getIntExtra("EXTRA_BRAND_ID", -1);
                    int carModelId = intent.getIntExtra("EXTRA_CAR_MODEL_ID", -1);
                    // Missing name extras become empty strings, so the concatenation below never
                    // prints "null".
                    String carBrandName = intent.getStringExtra("EXTRA_BRAND_NAME") == null ? "" : intent.getStringExtra("EXTRA_BRAND_NAME");
                    String carModeName = intent.getStringExtra("EXTRA_CAR_MODEL_NAME") == null ? "" : intent.getStringExtra("EXTRA_CAR_MODEL_NAME");

                    screenRequestModel.setBrandID(brandId);
                    screenRequestModel.setModelID(carModelId);
                    screenRequestModel.setBrandName(carBrandName);
                    screenRequestModel.setModelName(carModeName);
                    // The label shows 不限 only when both brand and model names are empty.
                    if (TextUtils.isEmpty(carBrandName) && TextUtils.isEmpty(carModeName)) {
                        mScreenView.setBrandName("不限");
                    } else {
                        mScreenView.setBrandName(screenRequestModel.getBrandName() + screenRequestModel.getModelName());
                    }
                    getCarNumber();
                }
                break;
            case SELECT_CAR_COLOR:
                if (null != intent) {
                    ReportUtil.reportClick("c_list_sort_color");
                    // A missing "colorId" keeps the current color ID, though the name is still
                    // replaced by whatever the extra holds.
                    screenRequestModel.setCarColorId(intent.getIntExtra("colorId", screenRequestModel.getCarColorId()));
                    screenRequestModel.setColorName(intent.getStringExtra("colorName"));
                    mScreenView.setColor(screenRequestModel.getColorName());
                    getCarNumber();
                }
                break;
            default:
                break;
        }
    }

    /**
     * needGoList true comes from the check button: the live model is cloned, label removals edit
     * the clone, and a successful subscription returns that clone to the caller. With false, no
     * clone is made and removals are ignored.
     */
    public void showSubScribeView(final boolean needGoList) {
        if (needGoList) {
            mSubscribeModel = new ScreenRequestModel();
            CloneUtil.clone(screenRequestModel, mSubscribeModel);
        }
        SubscribeCarView view = new SubscribeCarView();
        // Labels are built from the live model, not the clone, so they reflect the filters as
        // shown on screen.
        view.setScreenLabelModel(getLabelList());
        view.setSubCallBack(new SubscribeCarView.OnSubScribeCallBack() {
            @Override
            public void onSuccess() {
                if (needGoList) {
                    mScreenView.goBack(mSubscribeModel, isFromH5);
                }
            }

            @Override
            public void onClose() {

            }
        });
        view.setRemoveCallBack(new SubscribeCarView.OnRemoveLabelCallBack() {
            @Override
            public void removeLabel(ScreenLabelModel screenLabelModel) {
                // Without a clone there is nothing to edit, so removals do nothing on this path.
                if (!needGoList) {
                    return;
                }
                switch (screenLabelModel.getScreenType()) {
                    // 车型 / 品牌
                    case 0:
                    // Removing either the brand or the model label clears both IDs and names
                    // together.
                    case 1:
                        mSubscribeModel.setBrandID(-1);
                        mSubscribeModel.setModelID(-1);
                        mSubscribeModel.setBrandName("不限");
                        mSubscribeModel.setModelName("");
                        break;
                    case 2:
                        mSubscribeModel.setMinPrice(0);
                        // Price, age and mileage are cleared by restoring min 0 and the open-top
                        // sentinel for that range, the same values calculateCount treats as unset.
                        mSubscribeModel.setMaxPrice(51);
                        break;
                    case 11:
                        mSubscribeModel.setProvinceID(-1);
                        mSubscribeModel.setCityID(-1);
                        mSubscribeModel.setCityName("全国");
                        break;
                    case 4:
                        // The new array is one shorter than the current one; the loop copies every
                        // body type whose code differs from the removed label's ID.
                        int[] carTypes = new int[mSubscribeModel.getCarType().length - 1];
                        for (int i = 0, j = 0; i < mSubscribeModel.getCarType().length; i++) {
                            if (mSubscribeModel.getCarType()[i] != screenLabelModel.getId()) {
                                carTypes[j] = mSubscribeModel.getCarType()[i];
                                j++;
                            }
                        }
                        mSubscribeModel.setCarType(carTypes);
                        break;
                    case 5:
                        mSubscribeModel.setMinCarAge(0);
                        mSubscribeModel.setMaxCarAge(9);
                        mSubscribeModel.setAgeName("不限");
                        break;
                    case 6:
                        mSubscribeModel.setMinKmNum(0);
                        mSubscribeModel.setMaxKmNum(21);
                        mSubscribeModel.setKmName("不限");
                        break;
                    case 7:
                        mSubscribeModel.setEmissionStandard(-1);
                        mSubscribeModel.setEmissionName("不限");
                        break;
                    case 13:
                        mSubscribeModel.setMinDisplacement(-1);
                        mSubscribeModel.setMaxDisplacement(-1);
                        mSubscribeModel.setDisplacementName("不限");
                        break;
                    case 12:
                        mSubscribeModel.setGearbox(-1);
                        mSubscribeModel.setGearboxName("不限");
                        break;
                    case 9:
                        mSubscribeModel.setCarColorId(-1);
                        mSubscribeModel.setColorName("不限");
                        break;
                }
            }
        });
        mScreenView.showSubscribe(view);
    }

    /**
     * Builds one label per active filter in a fixed order: location, each body type, brand, model,
     * price, age, mileage, gearbox, displacement, emission, color. Each label's screen type tells
     * removeLabel which fields to clear.
     */
    private List<ScreenLabelModel> getLabelList() {
        List<ScreenLabelModel> models = new ArrayList<>();
        if (null != screenRequestModel) {

            //地址
            if (screenRequestModel.getProvinceID() > 0 || screenRequestModel.getCityID() > 0) {
                ScreenLabelModel model = new ScreenLabelModel();
                model.setScreenType(11);
                model.setProvinceId(screenRequestModel.getProvinceID());
                model.setCityId(screenRequestModel.getCityID());
                model.setScreenName(screenRequestModel.getCityName());
                models.add(model);
            }
            //车型
            if (null != screenRequestModel.getCarType() && screenRequestModel.getCarType().length > 0) {
                // Each selected body type becomes its own label, so types can be removed one by
                // one; names come from ScreenFValueMethod.
                for (int i = 0; i < screenRequestModel.getCarType().length; i++) {
                    ScreenLabelModel model = new ScreenLabelModel();
                    model.setScreenType(4);
                    model.setId(screenRequestModel.getCarType()[i]);
                    model.setScreenName(ScreenFValueMethod.getCarTypeNameByFValue(screenRequestModel.getCarType()[i]));
                    models.add(model);
                }
            }
            //品牌
            if (screenRequestModel.getBrandID() > 0) {
                ScreenLabelModel model = new ScreenLabelModel();
                model.setScreenType(1);
                model.setId(screenRequestModel.getBrandID());
                model.setScreenName(screenRequestModel.getBrandName());
                models.add(model);
            }
            //车型
            if (screenRequestModel.getModelID() > 0) {
                ScreenLabelModel model = new ScreenLabelModel();
                model.setScreenType(0);
                model.setId(screenRequestModel.getModelID());
                model.setScreenName(screenRequestModel.getModelName());
                models.add(model);
            }
            //价格
            if (screenRequestModel.getMinPrice() > 0 || screenRequestModel.getMaxPrice() < 51) {
                ScreenLabelModel model = new ScreenLabelModel();
                model.setScreenType(2);
                model.setMinPrice(screenRequestModel.getMinPrice());
                model.setMaxPrice(screenRequestModel.getMaxPrice());
                // The price label text comes from the view, because the model holds no price name.
                model.setScreenName(mScreenView.getPriceText());
                models.add(model);
            }
            //车龄
            if (screenRequestModel.getMinCarAge() > 0 || screenRequestModel.getMaxCarAge() < 9) {
                ScreenLabelModel model = new ScreenLabelModel();
                model.setScreenType(5);
                model.setMinAge(screenRequestModel.getMinCarAge());
                model.setMaxAge(screenRequestModel.getMaxCarAge());
                model.setScreenName(screenRequestModel.getAgeName());
                models.add(model);
            }
            //公里
            if (screenRequestModel.getMinKmNum() > 0 || screenRequestModel.getMaxKmNum() < 21) {
                ScreenLabelModel model = new ScreenLabelModel();
                model.setScreenType(6);
                model.setMinKm(screenRequestModel.getMinKmNum());
                model.setMaxKm(screenRequestModel.getMaxKmNum());
                model.setScreenName(screenRequestModel.getKmName());
                models.add(model);
            }
            //变速箱
            if (screenRequestModel.getGearbox() > 0) {
                ScreenLabelModel model = new ScreenLabelModel();
                model.setScreenType(12);
                model.setId(screenRequestModel.getGearbox());
                model.setScreenName(screenRequestModel.getGearboxName());
                models.add(model);
            }
            //排量
            if (screenRequestModel.getMinDisplacement() != -1 || screenRequestModel.getMaxDisplacement() != -1) {
                ScreenLabelModel model = new ScreenLabelModel();
                model.setScreenType(13);
                model.setMinDisplacement(screenRequestModel.getMinDisplacement());
                model.setMaxDisplacement(screenRequestModel.getMaxDisplacement());
                model.setScreenName(screenRequestModel.getDisplacementName());
                models.add(model);
            }
            //排放
            if (screenRequestModel.getEmissionStandard() != -1) {
                ScreenLabelModel model = new ScreenLabelModel();
                model.setScreenType(7);
                model.setId(screenRequestModel.getEmissionStandard());
                model.setScreenName(screenRequestModel.getEmissionName());
                models.add(model);
            }
            //颜色
            if (screenRequestModel.getCarColorId() != -1) {
                ScreenLabelModel model = new ScreenLabelModel();
                model.setScreenType(9);
                model.setId(screenRequestModel.getCarColorId());
                model.setScreenName(screenRequestModel.getColorName());
                models.add(model);
            }
        }
        return models;
    }


    /**
     * Called by the view when the price range changes; an unchanged range returns early to avoid a
     * duplicate count request. The range is stored in units of ten thousand, as getCarNumber
     * expects.
     */
    public void setPrice(int minPrice, int maxPrice) {
        if (null != screenRequestModel) {
            if (minPrice == screenRequestModel.getMinPrice() && maxPrice == screenRequestModel.getMaxPrice()) {
                return;
            }
            screenRequestModel.setMinPrice(minPrice);
            screenRequestModel.setMaxPrice(maxPrice);
            getCarNumber();
        }
    }

    /**
     * Like setPrice, but also stores the display text used by the age label; an unchanged range
     * keeps the old text.
     */
    public void setAge(int minAge, int maxAge, String ageText) {
        if (null != screenRequestModel) {
            if (minAge == screenRequestModel.getMinCarAge() && maxAge == screenRequestModel.getMaxCarAge()) {
                return;
            }
            screenRequestModel.setMinCarAge(minAge);
            screenRequestModel.setMaxCarAge(maxAge);
            screenRequestModel.setAgeName(ageText);
            getCarNumber();
        }
    }

    /**
     * Same pattern for mileage, in units of ten thousand, with its label text stored alongside.
     */
    public void setKm(int minKm, int maxKm, String kmName) {
        if (null != screenRequestModel) {
            if (minKm == screenRequestModel.getMinKmNum() && maxKm == screenRequestModel.getMaxKmNum()) {
                return;
            }
            screenRequestModel.setMinKmNum(minKm);
            screenRequestModel.setMaxKmNum(maxKm);
            screenRequestModel.setKmName(kmName);
            getCarNumber();
        }
    }

    //    筛选项选择结果的广播接收器
    private BroadcastReceiver selEventReceiver;

    //    注册广播
    public void registerReceiver(Context context) {
        // Listens on the local broadcast bus only, for the three actions the receiver in initView
        // handles; pair each call with unregisterReceiver on the same receiver.
        IntentFilter mIf = new IntentFilter();
        mIf.addAction("ACTION_SEL_EVENT_GEARBOX");
        mIf.addAction("ACTION_SEL_EVENT_DISPLACEMENT");
        mIf.addAction("ACTION_SEL_EVENT_EMISSION");
        LocalBroadcastManager.getInstance(context).registerReceiver(selEventReceiver, mIf);
    }

    //    注销广播
    public void unregisterReceiver(Context context) {
        // Unregisters the receiver created by initView, so it must be the same instance that
        // registerReceiver registered.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(selEventReceiver);
    }

}
