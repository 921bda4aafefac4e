/*
 * Works out which vehicle identifiers a violation query needs and checks the user's input before
 * querying. A plate prefix is formed from a selected region, a location fix or typed text.
 * StaticDataHelper matches it to city records giving the required frame and engine number lengths,
 * which are pushed to a CarBreachView that shows or hides each input. checkSubmitData validates
 * entries against those lengths, where 0 means the field is skipped and 99 means the complete
 * number is asked for. checkIsSupport asks the server whether the plate can be queried, and
 * jsonStringToUrl serialises the values for the view.
 */
package com.brivivo.app.cheok.serve.breach;

import android.text.TextUtils;

import com.brivivo.app.cheok.common.util.NumberToCN;
import com.brivivo.app.cheok.common.util.RegexUtils;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.model.BreachPostModel;
import com.brivivo.app.cheok.model.RegionModels;
import com.brivivo.app.cheok.model.VehicleViolationCityModel;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.location.LocationHelper;
import com.brivivo.app.commonlib.location.model.LocationModel;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;

import java.util.List;

public class CarBreachPresenter implements LocationHelper.OnLocationFinished {

    private CarBreachView mCarBreachView;
    private StaticDataHelper mStaticDataHelper;
    /**
     * Both loadRegionData and refreshRegData re-read the region rows, so an index chosen from the
     * first list only points at the same row if the rows come back in the same order.
     */
    private IRegionModel mIRegionModel;
    /**
     * Result of the last exact prefix lookup; null sends getCodEngLen to the candidate list
     * instead.
     */
    private VehicleViolationCityModel mVehicleViolationCityModel;
    private List<VehicleViolationCityModel> mVehicleViolationCityModelList;
    private LocationHelper mLocationHelper;

    public CarBreachPresenter(CarBreachView carBreachView) {
        this.mCarBreachView = carBreachView;
        mIRegionModel = new RegionModel();
        mStaticDataHelper = StaticDataHelper.getInstance();
        mLocationHelper = LocationHelper.getInstance();
    }

    /**
     * Description:  Load the original data of the license plate car
     * Parameters: null
     */
    public void loadRegionData() {
        List<RegionModels> regionModels = mIRegionModel.getRegionModelFromDB();
        mCarBreachView.setRegAdapter(regionModels);
    }

    /**
     * Description: Process data selected from the license plate list
     * Parameters: The index of the incoming data
     */
    public void refreshRegData(int index) {
        List<RegionModels> regionModels = mIRegionModel.getRegionModelFromDB();
        // index must be within the re-read list, or get throws before the view is updated.
        mCarBreachView.setCarPlate(regionModels.get(index).getRegName());
        mCarBreachView.setRegionSelectHelpeDismiss();
        // The lookup prefix joins the selected region name with the first character of what
        // getCarPlate now returns; with an empty plate, no lookup runs, the frame length falls
        // back to 99 and engine input is disabled.
        if (!TextUtils.isEmpty(mCarBreachView.getCarPlate()) && mCarBreachView.getCarPlate().length() >= 1) {
            String provinceFix = mIRegionModel.getRegionModelFromDB().get(index).getRegName() + mCarBreachView.getCarPlate().substring(0, 1);
            getCodEngLen(provinceFix);
        }else {
            mCarBreachView.setFrameNo(99);
            mCarBreachView.showFrameInput();

            mCarBreachView.disEngineInput();
        }
    }

    /**
     * Description: Process the car plate to obtain the number of car frame digits and engine digits
     * Parameters: prefix
     */
    public void getCodEngLen(String provincePre) {
        // clearEditInput runs before every lookup, so each prefix change, including each edit
        // routed through changeQueryEditText, discards the frame and engine entries.
        mCarBreachView.clearEditInput();

        // An exact match on the full prefix is tried first; only a null result falls back to the
        // candidate list for the view's bare prefix.
        mVehicleViolationCityModel = mStaticDataHelper.getCodEngLen(provincePre);
        if (mVehicleViolationCityModel != null) {
            mCarBreachView.setFrameNo(mVehicleViolationCityModel.getCarCodeLen());
            mCarBreachView.setEngineNo(mVehicleViolationCityModel.getCarEngineLen());

            if (mVehicleViolationCityModel.getCarCodeLen() != 0) {
                mCarBreachView.showFrameInput();
            }else {
                mCarBreachView.disFrameInput();
            }

            if (mVehicleViolationCityModel.getCarEngineLen() != 0) {
                mCarBreachView.showEngineInput();
            }else {
                mCarBreachView.disEngineInput();
            }
        }else {
            mVehicleViolationCityModelList = mStaticDataHelper.getCodEngLenList(mCarBreachView.getProFix());
            if (mVehicleViolationCityModelList != null) {
                // Zero or several candidate cities both choose the safe case: full frame number
                // (99) and no engine number (0); a null list leaves the previous lengths in place.
                if (mVehicleViolationCityModelList.size() != 1) {
                    mCarBreachView.setFrameNo(99);
                    mCarBreachView.setEngineNo(0);

                    mCarBreachView.showFrameInput();
                    mCarBreachView.disEngineInput();

                }else {
                    // A single candidate is handled exactly like an exact match, with a length of
                    // 0 hiding that input.
                    mCarBreachView.setFrameNo(mVehicleViolationCityModelList.get(0).getCarCodeLen());
                    mCarBreachView.setEngineNo(mVehicleViolationCityModelList.get(0).getCarEngineLen());
                    if (mVehicleViolationCityModelList.get(0).getCarCodeLen() != 0) {
                        mCarBreachView.showFrameInput();
                    }else {
                        mCarBreachView.disFrameInput();
                    }

                    if (mVehicleViolationCityModelList.get(0).getCarEngineLen() != 0) {
                        mCarBreachView.showEngineInput();
                    }else {
                        mCarBreachView.disEngineInput();
                    }
                }
            }

        }
    }

    /**
     * Description: when car plate edit input text change do something
     * Parameters: charSequence
     */
    public void changeQueryEditText(CharSequence charSequence) {
        // The typed text is appended to the view's prefix, so every edit re-runs the lookup
        // through getCodEngLen.
        String proNumberEnd = charSequence.toString();
        String proNumberFix = mCarBreachView.getProFix();
        getCodEngLen(proNumberFix+proNumberEnd);
    }


    /**
     * Description: When querying, package the JSON string according to different parameters given
     * Parameters: region, plate number, car frame number, engine number
     */
    public void jsonStringToUrl(String region, String num, String frame, String engine) {

        BreachPostModel breachPostModel = new BreachPostModel();
        // The plate is stored as region plus number in one field; the frame and engine entries go
        // into the vin and ein fields unchanged.
        breachPostModel.setCar_plate_num(region + num);
        breachPostModel.setVin(frame);
        breachPostModel.setEin(engine);

        String jsonStr = GsonUtil.Object2Json2(breachPostModel);

        mCarBreachView.setUrlString(jsonStr);
    }


    /**
     * Description: Verify that the user fills in the data when querying
     * Parameters: null
     */
    public boolean checkSubmitData( ) {
        // The plate must be non-empty and exactly 6 long by RegexUtils.strLength; the region is
        // not part of this count.
        if (TextUtils.isEmpty(mCarBreachView.getCarPlate())) {
            mCarBreachView.showCheckMsg("请填写车牌号");
            return  false;
        }else if (RegexUtils.strLength(mCarBreachView.getCarPlate()) != 6) {
            mCarBreachView.showCheckMsg("请填写正确的车牌号");
            return  false;
        }

        // A frame length of 0 skips these checks, 99 only requires a non-empty entry, and any
        // other value requires exactly that length; with 6, a 5-character entry fails with a hint
        // naming six digits.
        if (mCarBreachView.getCarFrameNo() != 0) {
            if (TextUtils.isEmpty(mCarBreachView.getCarFrame())) {
                if (mCarBreachView.getCarFrameNo() == 99) {
                    mCarBreachView.showHint("请输入完整的车架号");
                }else {
                    mCarBreachView.showHint("请填写车架号后" + NumberToCN.numberToCNString(mCarBreachView.getCarFrameNo())
                            + "位");
                }
                return  false;
            }else if(mCarBreachView.getCarFrameNo() != 99 && RegexUtils.strLength(mCarBreachView.getCarFrame())
                    != mCarBreachView.getCarFrameNo()){
                mCarBreachView.showHint("请填写车架号后"+ NumberToCN.numberToCNString(mCarBreachView.getCarFrameNo())+"位");
                return  false;
            }
        }

        // Engine checks follow the same three cases as the frame checks, using getCarEngNo.
        if (mCarBreachView.getCarEngNo() != 0) {
            if (TextUtils.isEmpty(mCarBreachView.getCarEngine())) {
                if (mCarBreachView.getCarEngNo() == 99) {
                    mCarBreachView.showHint("请输入完整的发动机号");
                }else {
                    mCarBreachView.showHint("请填写发动机号后" + NumberToCN.numberToCNString(mCarBreachView.getCarEngNo()) + "位");
                }
                return  false;
            }else if(mCarBreachView.getCarEngNo() != 99 &&RegexUtils.strLength(mCarBreachView.getCarEngine())
                    != mCarBreachView.getCarEngNo()){
                mCarBreachView.showHint("请填写发动机号后"+ NumberToCN.numberToCNString(mCarBreachView.getCarEngNo())+"位");
                return  false;
            }
        }

        return  true;
    }


    /**
     * Description: Start locating
     * Parameters: null
     */
    public void startLocal() {
        // Registers this presenter as the callback, so the result arrives in OnLocationFinished;
        // onDestroy stops the location.
        mLocationHelper.startLocation(this);
    }

    /**
     * Description: Locate callback to use
     * Parameters: locateResult
     */
    @Override
    public void OnLocationFinished(final LocationModel locateResult) {
        try {
            if (locateResult != null) {
                String provinceName;
                String locProvinceName = locateResult.getProvince();
                if (!TextUtils.isEmpty(locProvinceName)) {
                    // Only the first two characters of the province name are used for the lookup;
                    // a shorter non-empty name is used whole, and an empty name falls back to the
                    // fixed default.
                    provinceName = locProvinceName.length() >= 2 ? locProvinceName.substring(0, 2) : locateResult.getProvince();


                } else {
                    provinceName = "北京";
                }

                List<VehicleViolationCityModel> modelList = mStaticDataHelper.getProvinceList(provinceName);
                if (modelList != null && modelList.size() > 0) {
                    // The first matching record's province prefix becomes the plate, and the
                    // lookup prefix then joins the view's region with that plate's first
                    // character.
                    mCarBreachView.setCarPlate(modelList.get(0).getProvincePrefix());
                    if (!TextUtils.isEmpty(mCarBreachView.getCarPlate())
                            && mCarBreachView.getCarPlate().length() >= 1) {
                        String carPre = mCarBreachView.getCarRegion()
                                + mCarBreachView.getCarPlate().substring(0, 1);
                        getCodEngLen(carPre);
                    } else {
                        getCodEngLen(mCarBreachView.getCarRegion());
                    }
                } else {
                    // No matching records and a null location both end here: a fixed plate is set
                    // and the lookup uses the region alone.
                    mCarBreachView.setCarPlate("京");
                    String carPre = mCarBreachView.getCarRegion();
                    getCodEngLen(carPre);
                }
            } else {
                mCarBreachView.setCarPlate("京");
                String carPre = mCarBreachView.getCarRegion();
                getCodEngLen(carPre);
            }
        }catch (Exception e) {
            // Any exception in this callback is logged as a warning and swallowed, leaving
            // whatever view updates ran before it.
            L.w("=========CarBreachPresenter"+e.toString());
        }
    }

    /**
     * Description: Verify if inquiries are supported
     * Parameters: null
     */
    public void checkIsSupport() {
        // The checking message stays up until onNext or onError dismisses it.
        mCarBreachView.showCheckState("正在验证...");

        RequestObject requestObject = new RequestObject();
        requestObject.setAction("checkServiceIsSupport");

        // The frame and engine entries are sent as typed, even when empty or not required for this
        // plate.
        requestObject.addParam("carPlateNum",(mCarBreachView.getCarRegion()+mCarBreachView.getCarPlate()));
        requestObject.addParam("VIN",(mCarBreachView.getCarFrame()));
        requestObject.addParam("EIN",(mCarBreachView.getCarEngine()));
        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject httpObject) {
                mCarBreachView.dismissCheckState();
                if (httpObject.isSuccess()) {
                    // Only a successful response moves on to gotoRequestH5; a failure response
                    // shows the server message, and onError only logs.
                    mCarBreachView.gotoRequestH5();
                }else {
                    mCarBreachView.showHint(httpObject.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mCarBreachView.dismissCheckState();
                L.e(e.toString());
            }
        });
    }

    /**
     * Description: Stop locating
     * Parameters: null
     */
    public void onDestroy(){
        // Stops the location started by startLocal, so the owner calls this when it is destroyed.
        if (mLocationHelper != null) {
            mLocationHelper.stopLocation();
        }
    }
}
