/*
 * Drives the limit-check result screen: it loads the city's result, loads the list of emission
 * standards, tracks which one the user picked, and submits a correction, reporting every outcome
 * to a ResultView. The province and city ids come from the launching Intent. submit reads the
 * search model stored by requestResultData and indexes the list filled by requestEmission with the
 * selected position, so both must have succeeded first. The emission list, the selected position
 * and the correction id returned by a submit persist between calls, and each network reply arrives
 * in a subscriber callback.
 */
package com.brivivo.app.cheok.serve.limit.result;

import android.content.Intent;
import android.text.TextUtils;

import com.brivivo.app.cheok.common.util.RegexUtils;
import com.brivivo.app.cheok.model.LimitEmissionModel;
import com.brivivo.app.cheok.model.LimitSearchCityModel;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ResultPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int cityId;
    /**
     * Index into mEmissionModels of the chosen emission; starting at 0 matches the preselected
     * entry that requestEmission puts at index 0.
     */
    private int dischargePosistion = 0;
    private List<LimitEmissionModel> mEmissionModels;
    private ResultView mView;
    private LimitSearchCityModel mSearchCityModel;
    private int provinceId;
    /**
     * Stays 0 until a submit returns an integer; after that, the returned id is sent with each
     * later submit.
     */
    private int limitMoveErrorID = 0;

    public ResultPresenter(ResultView view, Intent intent) {
        this.mView = view;
        // Missing extras default to 0, which requestResultData treats as invalid.
        provinceId = intent.getIntExtra("province_id", 0);
        cityId = intent.getIntExtra("city_id", 0);
    }

    public void requestResultData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3049, new Class[0], Void.TYPE).isSupported) {
            // A zero id on either side stops here with no request; for example, province 5 with
            // city 0 still gets no data plus the error message.
            if (provinceId == 0 || cityId == 0) {
                this.mView.handleNoData();
                this.mView.showError("传入省市id有误");
                return;
            }
            RequestObject requestObject = new RequestObject();
            requestObject.setAction("limitSearchCity");
            requestObject.addParam("provinceID", provinceId + "");
            requestObject.addParam("cityID", cityId + "");
            RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onNext(HttpObject httpObject) {
                    if (!PatchProxy.proxy(new Object[]{httpObject}, this, changeQuickRedirect, false, 3053, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                        if (httpObject.isSuccess()) {
                            mSearchCityModel = (LimitSearchCityModel) httpObject.getObject();
                            // A result counts only when the model exists and its limitMoveID is
                            // positive; a successful reply with id 0 or no model is shown as no
                            // data, not as a failure.
                            if (mSearchCityModel != null && mSearchCityModel.getLimitMoveID() > 0) {
                                mView.handleSuccess();
                                mView.showResultView(true);
                                mView.showResultUI(mSearchCityModel);
                                return;
                            }
                            mView.handleNoData();
                            return;
                        }
                        mView.handleRequestFailed();
                        mView.showError(httpObject.getMessage());
                    }
                }

                // A transport error only switches the view to the failed state; unlike a
                // server-side failure above, no message is shown.
                public void onError(Throwable e) {
                    if (!PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3054, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        mView.handleRequestFailed();
                    }
                }
            });
        }
    }

    public void requestEmission() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3050, new Class[0], Void.TYPE).isSupported) {
            // The list is fetched once; when it already holds entries, the cached list is reused
            // and only showResultView(false) is called.
            if (this.mEmissionModels == null || this.mEmissionModels.size() <= 0) {
                RequestObject requestObject = new RequestObject();
                requestObject.setAction("limitEmission");
                RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onNext(HttpObject httpObject) {
                        if (!PatchProxy.proxy(new Object[]{httpObject}, this, changeQuickRedirect, false, 3055, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                            if (httpObject.isSuccess()) {
                                mEmissionModels = (List) httpObject.getObject();
                                if (mEmissionModels == null) {
                                    mEmissionModels = new ArrayList();
                                }
                                LimitEmissionModel limitEmissionModel = new LimitEmissionModel();
                                limitEmissionModel.setEmission("不限");
                                limitEmissionModel.setEmissionType(0);
                                limitEmissionModel.setSelect(true);
                                // A catch-all entry of type 0, already selected, goes in front, so
                                // a list of 3 from the server becomes 4, with the server's entries
                                // at indices 1 to 3.
                                mEmissionModels.add(0, limitEmissionModel);
                                mView.showResultView(false);
                                mView.setEmissionData(mEmissionModels);
                                return;
                            }
                            mView.showError(httpObject.getMessage());
                        }
                    }

                    public void onError(Throwable e) {
                        if (!PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3056, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            mView.showError("请求失败，请重试");
                        }
                    }
                });
                return;
            }
            this.mView.showResultView(false);
        }
    }

    public void setSelectEmission(int position) {
        // Does nothing before the list is loaded or when the already-selected position is chosen
        // again, so the view is not refreshed for no change.
        if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3051, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && this.mEmissionModels != null && this.mEmissionModels.size() > 0 && this.dischargePosistion != position) {
            this.dischargePosistion = position;
            for (int i = 0; i < this.mEmissionModels.size(); i++) {
                // Rewrites every flag so only the row at position is selected; for example,
                // position 2 in a list of 4 gives false, false, true, false.
                this.mEmissionModels.get(i).setSelect(position == i);
            }
            this.mView.setEmissionData(this.mEmissionModels);
        }
    }

    public void submit() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3052, new Class[0], Void.TYPE).isSupported) {
            this.mView.showProgress("提交中...");
            RequestObject requestObject = new RequestObject();
            requestObject.setAction("limitSubmit");
            // Sent only after an earlier submit returned an id, so a later submit carries that id
            // back to the server.
            if (this.limitMoveErrorID != 0) {
                requestObject.addParam("limitMoveErrorID", this.limitMoveErrorID + "");
            }
            // Reads state left by requestResultData and requestEmission, so this line and the
            // emissionType lookup rely on both having succeeded.
            requestObject.addParam("limitMoveID", this.mSearchCityModel.getLimitMoveID() + "");
            requestObject.addParam("cityID", this.mSearchCityModel.getCityID() + "");
            requestObject.addParam("emissionType", this.mEmissionModels.get(this.dischargePosistion).getEmissionType() + "");
            if (!TextUtils.isEmpty(this.mView.getRemark())) {
                requestObject.addParam("remark", this.mView.getRemark());
            }
            RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onNext(HttpObject httpObject) {
                    if (!PatchProxy.proxy(new Object[]{httpObject}, this, changeQuickRedirect, false, 3057, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                        mView.dismissProgress();
                        if (httpObject.isSuccess()) {
                            // Only an integer payload is taken as success: its value becomes the
                            // stored correction id, and the view shows the chosen emission label
                            // with a thank-you message. A non-integer payload leaves the view
                            // unchanged, apart from the progress indicator already dismissed.
                            if (RegexUtils.isInteger(httpObject.getObject().toString())) {
                                limitMoveErrorID = Integer.parseInt(httpObject.getObject().toString());
                                mView.showResultView(true);
                                mView.setErrorData(mEmissionModels.get(dischargePosistion).getEmission());
                                mView.showError("感谢反馈");
                                return;
                            }
                            return;
                        }
                        mView.showError(httpObject.getMessage());
                    }
                }

                // Only hides the progress indicator; a transport failure gives the user no
                // message.
                public void onError(Throwable e) {
                    if (!PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3058, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        mView.dismissProgress();
                    }
                }
            });
        }
    }
}
