/*
 * Fetches side-by-side details for the cars whose IDs arrive in the launching Intent under
 * "carIDs" and fills CompareCarDetailView's columns. initInfo must run first: it reads the IDs,
 * sizes the view, then requests "compareCarDetailList"; getCompareCarInfo can be called again as a
 * retry. The first three results feed the column headers and the phone and car-ID pairs that the
 * call buttons later use, while CompareCarDataUtil turns the whole result into row data. Clicks
 * either dial the number stored for a column or toggle hiding of identical rows.
 */
package com.brivivo.app.cheok.business.compare.presenter;

import android.content.Intent;
import android.view.View;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.business.compare.CompareCarDataUtil;
import com.brivivo.app.cheok.business.compare.view.CompareCarDetailView;
import com.brivivo.app.cheok.model.CompareCarDetailInfo;
import com.brivivo.app.cheok.model.CompareCarListModel;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;

import java.util.List;

public class CompareCarDetailPresenter {
    private CompareCarDetailView mView;
    /**
     * Falls back to 2 when the Intent carries no ID list; otherwise it equals the number of IDs,
     * e.g. three IDs give 3.
     */
    private int carCount = 2;
    private List<Integer> mCompareCarIDs;
    private List<CompareCarDetailInfo> mCompareLocalInfos;
    private List<CompareCarListModel> mCompareOriginInfos;
    /**
     * Filled only by a successful response. Before that, the call buttons pass null and 0, which
     * are Java's field defaults.
     */
    private String mPhoneOne, mPhoneTwo, mPhoneThree;
    private int mCarIdOne, mCarIdTwo, mCarIdThree;

    public CompareCarDetailPresenter(CompareCarDetailView mView) {
        this.mView = mView;
    }

    public void initInfo(Intent intent) {
        mCompareCarIDs = intent.getIntegerArrayListExtra("carIDs");
        carCount = mCompareCarIDs == null ? 2 : mCompareCarIDs.size();
        mView.setCompareCarView(carCount);
        getCompareCarInfo();
    }

    public void getCompareCarInfo() {
        // With no IDs there is no request, and the view keeps the layout from setCompareCarView.
        if (mCompareCarIDs != null && !mCompareCarIDs.isEmpty()) {
            RequestObject requestObject = new RequestObject();
            requestObject.setAction("compareCarDetailList");
            requestObject.addParam("carIDs", mCompareCarIDs);
            RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
                @Override
                public void onNext(HttpObject httpObject) {
                    if (httpObject.isSuccess()) {
                        mView.handleSuccess();
                        mCompareOriginInfos = (List<CompareCarListModel>) httpObject.getObject();
                        if (mCompareOriginInfos != null) {
                            // Fresh models stand in for columns the response does not fill, so the
                            // header setters below always receive three objects.
                            CompareCarListModel model1 = new CompareCarListModel();
                            CompareCarListModel model2 = new CompareCarListModel();
                            CompareCarListModel model3 = new CompareCarListModel();
                            // Each slot takes the matching result when one came back; a single
                            // result fills only the first column.
                            if (mCompareOriginInfos.size() >= 1) {
                                model1 = mCompareOriginInfos.get(0);
                            }
                            if (mCompareOriginInfos.size() >= 2) {
                                model2 = mCompareOriginInfos.get(1);
                            }
                            // Any entries beyond the third are ignored for headers and phones, but
                            // they still reach CompareCarDataUtil.
                            if (mCompareOriginInfos.size() > 2) {
                                model3 = mCompareOriginInfos.get(2);
                            }

                            mView.setCarImg(model1.getPhoto(), model2.getPhoto(), model3.getPhoto());
                            mView.setCarName(model1.getFullName(), model2.getFullName(), model3.getFullName());
                            mView.setCustomName(model1.getEnterName(), model2.getEnterName(), model3.getEnterName());
                            mPhoneOne = model1.getEnterMobile();
                            mPhoneTwo = model2.getEnterMobile();
                            mPhoneThree = model3.getEnterMobile();
                            mCarIdOne = model1.getCarID();
                            mCarIdTwo = model2.getCarID();
                            mCarIdThree = model3.getCarID();
                            // The row layout follows carCount, the number of IDs requested, rather
                            // than the number of results returned.
                            mCompareLocalInfos = CompareCarDataUtil.getCompareCarList(mCompareOriginInfos, carCount);
                            mView.notifyListData(mCompareLocalInfos);
                        }
                    } else {
                        mView.handleError();
                        mView.showError(httpObject.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.handleError();
                }
            });
        }
    }

    public void onClickListener(View view) {
        int vId = view.getId();
        switch (vId) {
            case R.id.btn_phone_one:
                callCustomPhone(mPhoneOne, mCarIdOne);
                break;
            case R.id.btn_phone_two:
                callCustomPhone(mPhoneTwo, mCarIdTwo);
                break;
            case R.id.btn_phone_three:
                callCustomPhone(mPhoneThree, mCarIdThree);
                break;
            case R.id.ly_check_header:
                // Both calls read the old checkbox state: when hide-same is checked, 0 is passed
                // and the box is then unchecked; otherwise 1 is passed and the box becomes
                // checked.
                if (mView.getCheckHideSame()) {
                    mView.showOrHideSameItem(0);
                } else {
                    mView.showOrHideSameItem(1);
                }
                mView.setCheckStatus(mView.getCheckHideSame() ? false : true);
                break;
        }
    }

    /**
     * The car ID travels with the number so the view knows which column's car is being called.
     */
    private void callCustomPhone(String phone, int carId) {
        mView.call(phone, carId);
    }
}
