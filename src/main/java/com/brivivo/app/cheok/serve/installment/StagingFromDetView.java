/*
 * Contract the form presenter drives: dialog control, header setters, raw text getters that are
 * checked for emptiness, parsed amount getters that are sent in the request, and callbacks for the
 * code timer, success screen and login area.
 */
package com.brivivo.app.cheok.serve.installment;

import com.brivivo.app.cheok.base.BaseView;

/**
 * 1,刷新UI
 * 2,提示信息
 * 3,确定数据是否填写完整
 * 4,确定登录状态
 */
public interface StagingFromDetView extends BaseView {


    void showSubmitDialog(String msg);

    void disSubmitDialog();

    void setCatImg(String carUrl);

    void setCarBrand(String carBrand);

    void setCarTimerAndKm(String carYearKm);

    void setCarPrice(String carPrice);

    void setStageYear(String stageYear);

    String getFirstPay();

    String getMonthRepay();

    String getRepayYear();

    double getFirstPayMoney();

    double getrepayMonthMoney();

    void gotoSuccessView(int carId, double firstPayMoney);

    void showConfirmDialog(String message);

    String getCode();

    String getPhone();

    void initTimeCount();

    void hideLogin();

}
