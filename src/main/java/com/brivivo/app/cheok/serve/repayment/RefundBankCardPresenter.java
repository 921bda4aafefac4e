/*
 * Loads the refund bank card for one business type and tells the view which screen state to show.
 * setIntentData should run before start, or type stays 0 in the request. start sends a
 * refundBankCard action, and for each response it ends the refresh first and then routes to a card
 * layout, the no-data state or one of two error states.
 */
package com.brivivo.app.cheok.serve.repayment;

import android.content.Intent;

import com.brivivo.app.cheok.model.RefundBankModel;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RefundBankCardPresenter {

  public static ChangeQuickRedirect changeQuickRedirect;
  private RefundBankCardView mView;
  /**
   * Sent as bizTypeNumber; a missing "type" extra also yields 0.
   */
  private int type=0;

  public RefundBankCardPresenter(RefundBankCardView view) {
    mView = view;
  }

  public void setIntentData(Intent data) {
    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 3295, new Class[]{Intent.class}, Void.TYPE).isSupported) {
      return;
    }
    this.type = data.getIntExtra("type",0);
  }

  public void start() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3296, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    RequestObject object = new RequestObject();
    object.setAction("refundBankCard");
    object.addParam("bizTypeNumber", type+"");
    RequestManager.getInstance().makeRequest(object).subscribe(new SimpleSubScriber<HttpObject>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onNext(HttpObject httpObject) {
        if (PatchProxy.proxy(new Object[]{httpObject}, this, changeQuickRedirect, false, 3297, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
          return;
        }
        // Ending the refresh before branching means the pull indicator stops for successful, empty
        // and failed responses alike.
        mView.refreshComplete();
        if (httpObject.isSuccess()) {
          RefundBankModel refundBankModel = (RefundBankModel) httpObject.getObject();
          // A card flagged with isHaveCard "0" is treated like a null object, so both cases reach
          // handleNoData.
          if (refundBankModel != null && refundBankModel.getIsHaveCard().equals("0")) {
            refundBankModel=null;
          }
          if (refundBankModel != null) {
            mView.handleSuccess();
            // Either quota exactly zero picks resetUnionPayBankView: a day quota of 0.00 with a
            // single quota of 5000.00 goes there, while 2000.00 and 500.00 go to
            // resetSinaBankView.
            if(refundBankModel.getDayQuotaAmount()==0.00 || refundBankModel.getOneQuotaAmount()==0.00){
              mView.resetUnionPayBankView(refundBankModel);
            }else {
              mView.resetSinaBankView(refundBankModel);
            }
          } else {
            mView.handleNoData();
          }
        } else {
          if (httpObject.isNetworkError()) {
            mView.handleNetError();
          } else {
            mView.handleReqError();
          }
        }
      }


      @Override
      public void onError(Throwable e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3298, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
          return;
        }
        // Any thrown error is shown as a network error.
        mView.refreshComplete();
        mView.handleNetError();
      }
    });
  }

}
