/*
 * Screen callbacks the refund bank card presenter drives: success, empty, request-error and
 * network-error states, which card layout to fill, and the end of a refresh.
 */
package com.brivivo.app.cheok.serve.repayment;

import com.brivivo.app.cheok.base.BaseView;
import com.brivivo.app.cheok.model.RefundBankModel;

public interface RefundBankCardView extends BaseView {

  void handleSuccess();

  void handleReqError();

  void handleNetError();

  void resetSinaBankView(RefundBankModel model);

  void resetUnionPayBankView(RefundBankModel mModel);

  void handleNoData();

  void refreshComplete();
}
