/*
 * Declares what StagingBuyPresenter needs from the installment form screen: getters for the typed
 * phone, code and payment fields, and callbacks for dialogs, the code timer, the chosen car and
 * term, and the success screen.
 */
package com.brivivo.app.cheok.serve.installment;

import com.brivivo.app.cheok.base.BaseView;

public interface StagingBuyView extends BaseView {

    String getPhone();

    String getCode();

    String getCarBrand();

    String getFirstPayMoney();

    double getFirstPay();

    double getRepayMonthly();

    String getMonthPayMoney();

    String getStagePayYear();

    void showSubmitDialog(String message);

    void initTimeCount();

    void setStageYear(String text);

    void setCarBrandName(String carBrandName);

    void hideLogin();

    void disSubmitDialog();

    void gotoSuccessView(int mLastSelectBrandId, int mLastSelectModelId, int mLastSelectCarStyleId, double mFirstPay);

    boolean isCheckAgree();

    void showConfirmDialog(String msg);


}
