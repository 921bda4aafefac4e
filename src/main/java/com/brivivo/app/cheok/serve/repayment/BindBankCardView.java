/*
 * Contract through which BindBankCardPresenter drives the bind-card form. The presenter switches
 * the layout by loan type and pay channel and reports the loading outcome. It navigates, reads the
 * current form values through the getters, writes values back through the setters, and asks for
 * the Next button to be re-checked.
 */
package com.brivivo.app.cheok.serve.repayment;

import com.brivivo.app.cheok.base.BaseView;

/**
 * 绑定还款银行卡页面，由 BindBankCardPresenter 驱动
 */
public interface BindBankCardView extends BaseView {

    /**
     * type 0：车贷（不需要代扣协议）
     */
    void setConsumeLoanView();

    /**
     * type 1：很好贷（需要同意代扣协议）
     */
    void setGoodLoanView();

    /**
     * The three outcomes of the presenter's initial load; exactly one settles the loading view.
     */
    void handleSuccess();

    void handleReqError();

    void handleNetError();

    /**
     * 渠道 0：需要开户城市和开户支行
     */
    void setSinaPayView();

    /**
     * 渠道 1：银联，只需卡号和银行
     */
    void setUnionPayView();

    void setLocationName(String locationName);

    void resetBankViewData(String bankName);

    void resetBankBranchData();

    void openForResult(String url, int requestCode);

    void open(String url);

    void showAddressSelect();

    void showProgress();

    void dismissProgress();

    void showErrorView(String message);

    void showBindSuccess(String url);

    String getUserName();

    String getUserIdCard();

    /**
     * Returns the card number with spaces removed.
     */
    String getBankCardNumber();

    /**
     * Returns the bank last identified or picked, which may be null or empty.
     */
    String getSupportBank();

    String getBankCardAddress();

    String getBankBranch();

    void setUserName(String name);

    void setIdCard(String idCard);

    void setBankNumber(String account);

    void setBankBranch(String bankBranch);

    /**
     * payType 0 adds the opening city and the branch to the required fields.
     */
    void resetBtnStatus(int payType);

    void checkBankBranch(boolean show);
}
