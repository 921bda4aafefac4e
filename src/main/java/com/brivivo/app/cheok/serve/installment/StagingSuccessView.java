/*
 * Callbacks through which StagingSuccessPresenter shows the loaded car list and sets the grid
 * title's visibility.
 */
package com.brivivo.app.cheok.serve.installment;

import com.brivivo.app.cheok.base.BaseView;
import com.brivivo.app.cheok.model.StagingSuccessCarModel;

import java.util.List;

public interface StagingSuccessView extends BaseView {
    void refreshCarInfo(List<StagingSuccessCarModel> stagingSuccessCarModels);

    void setVisibleGridTitle();

    void setGoneGridTitle();
}
