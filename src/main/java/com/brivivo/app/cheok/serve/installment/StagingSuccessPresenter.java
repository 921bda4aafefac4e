/*
 * Loads the car list shown after a successful installment request. initIntent reads either an H5
 * car id or brand, model and style ids, plus a first-payment amount, and getListData sends them as
 * getStagingCars, then refreshes the view and shows or hides the grid title depending on whether
 * the list has entries.
 */
package com.brivivo.app.cheok.serve.installment;

import android.content.Intent;

import com.brivivo.app.cheok.base.BasePresent;
import com.brivivo.app.cheok.model.StagingSuccessCarModel;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;

import java.util.List;

public class StagingSuccessPresenter implements BasePresent {
    private StagingSuccessView mStagingSuccessView;
    private List<StagingSuccessCarModel> stagingSuccessCarModels;
    /**
     * -1 marks an id that the Intent did not supply; it is still sent as "-1".
     */
    private int currentBrandID = -1;
    private int currentStyleID = -1;
    private int currentModelID = -1;

    private double firstPayMoney = -1;

    private boolean isFromH5 = false;

    private int carId = -1;

    public StagingSuccessPresenter(StagingSuccessView mStagingSuccessView) {
        this.mStagingSuccessView = mStagingSuccessView;
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {
        mStagingSuccessView = null;
    }

    // 猜你喜欢: 列表数据
    public void getListData() {
        RequestObject object = new RequestObject();
        object.setAction("getStagingCars");
        // A request that comes from H5 identifies the car by carId alone; otherwise brand, model
        // and style ids are sent instead.
        if (isFromH5) {
            object.addParam("carId", carId + "");
        } else {
            object.addParam("brandID", currentBrandID + "");
            object.addParam("modelID", currentModelID + "");
            object.addParam("styleID", currentStyleID + "");
        }
        // Always sent; a missing extra goes out as "-1.0".
        object.addParam("firstPayMoney", firstPayMoney + "");
        RequestManager.getInstance().makeRequest(object).subscribe(new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject object) {
                if (mStagingSuccessView == null) return;
                if (object.isSuccess()) {
                    // A successful reply with no payload returns silently, leaving the list and
                    // the grid title unchanged.
                    if (object.getObject() == null) return;
                    stagingSuccessCarModels = (List<StagingSuccessCarModel>) object.getObject();
                    mStagingSuccessView.refreshCarInfo(stagingSuccessCarModels);
                    // An empty list is still passed to refreshCarInfo, and only then is the grid
                    // title hidden.
                    if (stagingSuccessCarModels != null && stagingSuccessCarModels.size() > 0) {
                        mStagingSuccessView.setVisibleGridTitle();
                    } else {
                        mStagingSuccessView.setGoneGridTitle();
                    }
                } else {
                    mStagingSuccessView.showError(object.getMessage());
                    mStagingSuccessView.setGoneGridTitle();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void initIntent(Intent intent) {
        isFromH5 = intent.getBooleanExtra("EXTARA_IS_FROM_H5", false);
        carId = intent.getIntExtra("carID", -1);
        currentBrandID = intent.getIntExtra("EXTRA_BRAND_ID", -1);
        currentModelID = intent.getIntExtra("EXTRA_CAR_MODEL_ID", -1);
        currentStyleID = intent.getIntExtra("EXTRA_CAR_STYLE_ID", -1);
        // The first-payment amount is read from the EXTRA_CAR_PRICE key.
        firstPayMoney = intent.getDoubleExtra("EXTRA_CAR_PRICE", -1);
    }
}
