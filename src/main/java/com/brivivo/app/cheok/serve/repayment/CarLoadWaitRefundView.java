/*
 * Screen contract that CarLoadWaitRefundPresenter drives: list refresh and load states, switching
 * to the add-bill or repay-success views, the explanation panel, the refund button and amount
 * text, a progress indicator, and the pay view.
 */
package com.brivivo.app.cheok.serve.repayment;

import com.brivivo.app.cheok.base.BaseView;
import com.brivivo.app.cheok.model.CarLoadRefundModel;
import com.brivivo.app.cheok.pay.model.CommPayModel;

import java.util.List;

public interface CarLoadWaitRefundView extends BaseView {

    void handRepaySuccessView();

    void refreshComplete();

    void refreshListData(List<CarLoadRefundModel> loadRefundModels);

    void handleRequestError();

    void handleNetWorkError();

    void handleSuccess();

    void handAddBillView();

    /**
     * Takes View.VISIBLE or View.GONE, as passed by the presenter.
     */
    void setExplainVisibility(int visibility);

    void showProgressBar(String tip);

    void dismissProgressBar();

    void doOpenAddBillView();

    void notifyAdapterData(List<CarLoadRefundModel> models);

    /**
     * The presenter passes true only while a bill is selected.
     */
    void resetRefundBtnStatus(boolean flag);

    void resetRefundMoney(String refundMoney);

    void showPayView(CommPayModel cashDialogModel);

    void showBindBankCardView(String name,String identityNo,String phone);
}
