/*
 * Callbacks that ResultPresenter reports to: load states, progress, messages, the emission list,
 * and the chosen emission after a submit. getRemark is the only one that reads input back, and its
 * text is sent with the submit when it is not empty.
 */
package com.brivivo.app.cheok.serve.limit.result;

import com.brivivo.app.cheok.model.LimitEmissionModel;
import com.brivivo.app.cheok.model.LimitSearchCityModel;

import java.util.List;

public interface ResultView {
    void dismissProgress();

    String getRemark();

    void handleNoData();

    void handleRequestFailed();

    void handleSuccess();

    void setEmissionData(List<LimitEmissionModel> emissionModels);

    void setErrorData(String emission);

    void showError(String message);

    void showProgress(String message);

    void showResultUI(LimitSearchCityModel limitSearchCityModel);

    void showResultView(boolean showResult);
}
