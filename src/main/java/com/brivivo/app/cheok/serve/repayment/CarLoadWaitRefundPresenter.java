/*
 * Loads the car-loan bills awaiting repayment and shows them, lets the user select at most one
 * unpaid bill, and starts repayment for it. Repayment runs as two chained requests: "carLoadRepay"
 * with the selected bill ID returns an order, then "getPayInfo" with that order's bizType and
 * bizID returns payment details. Those details are copied into a CommPayModel for the view's pay
 * screen. The selection lives in both checkId/mCarLoadRefundModel and each model's check flag.
 * start() clears the selection and disables the refund button before every reload, and the
 * btn_refund click reads mCarLoadRefundModel, so a bill must be selected first.
 */
package com.brivivo.app.cheok.serve.repayment;

import android.view.View;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BasePresent;
import com.brivivo.app.cheok.common.util.BigDecimalUtil;
import com.brivivo.app.cheok.model.CarLoadRefundModel;
import com.brivivo.app.cheok.model.CashDialogModel;
import com.brivivo.app.cheok.model.RefundOrderModel;
import com.brivivo.app.cheok.pay.model.CommPayModel;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;

import java.util.List;

/**
 * Presenter that drives a CarLoadWaitRefundView and keeps the selection state between the list
 * taps and the refund click.
 */
public class CarLoadWaitRefundPresenter implements BasePresent {


    private CarLoadWaitRefundView mView;
    private List<CarLoadRefundModel> mCarLoadRefundModels;
    /**
     * Bill ID of the selected bill, or -1 when nothing is selected; kept in step with
     * mCarLoadRefundModel.
     */
    private int checkId = -1;
    private CarLoadRefundModel mCarLoadRefundModel;
    /**
     * Order returned by "carLoadRepay"; getCashInfo reads its bizType and bizID, so it must be set
     * before that call.
     */
    private RefundOrderModel mOrderModel;

    public CarLoadWaitRefundPresenter(CarLoadWaitRefundView view) {
        this.mView = view;
    }

    @Override
    public void start() {
        // The reload replaces the list objects, so a selection kept from the old list would point
        // at a bill no longer shown.
        checkId = -1;
        mCarLoadRefundModel = null;
        mView.resetRefundBtnStatus(false);
        mView.resetRefundMoney("");
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getCarLoadWaitRefundList");
        RequestManager.getInstance().makeRequest(requestObject)
                .subscribe(new SimpleSubScriber<HttpObject>() {
                    @Override
                    public void onNext(HttpObject httpObject) {
                        mView.refreshComplete();
                        if (httpObject.isSuccess()) {
                            // Unchecked cast: the response object is taken to be the bill list for
                            // this action.
                            mCarLoadRefundModels = (List<CarLoadRefundModel>) httpObject.getObject();
                            if (mCarLoadRefundModels==null||mCarLoadRefundModels.isEmpty()){
                                mView.setExplainVisibility(View.GONE);
                                // With no bills, billType "1" shows the repay-success view and any
                                // other value shows the add-bill view.
                                String billType = httpObject.getMap().get("billType");
                                if (billType.equals("1")){
                                    mView.handRepaySuccessView();
                                }else {
                                    mView.handAddBillView();
                                }
                                return;
                            }
                            mView.refreshListData(mCarLoadRefundModels);
                            mView.handleSuccess();
                            mView.setExplainVisibility(View.VISIBLE);
                        } else {
                            mView.setExplainVisibility(View.GONE);
                            // Codes 1001 and 1002 are not shown as errors; they lead to the
                            // add-bill view like an empty list.
                            if (httpObject.getCode() == 1001 || httpObject.getCode() == 1002) {
                                mView.handAddBillView();
                            } else {
                                mView.showError(httpObject.getMessage());
                                if (httpObject.isNetworkError()) {
                                    mView.handleNetWorkError();
                                } else {
                                    mView.handleRequestError();
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.refreshComplete();
                        L.e(e.toString());
                    }
                });

    }







    /**
     * Positions 0 to size-1 are bills and position == size is the row after them, which opens
     * add-bill; with 3 bills, position 3 is that row.
     */
    public void onItemClick(int position){
        if (mCarLoadRefundModels==null||mCarLoadRefundModels.isEmpty()){
            return;
        }
        if (position==mCarLoadRefundModels.size()){
            mView.doOpenAddBillView();
            return;
        }
        // Only bills with status 0 can be selected; taps on others do nothing.
        if (mCarLoadRefundModels.get(position).getStatus()!=0){
            return;
        }
        // Blocks a second bill while one is selected, showing a "multiple repayments not supported
        // yet" message. Example: select bill ID 7, then tap bill ID 9 and it is refused; tap bill
        // 7 again and the selection clears.
        if (mCarLoadRefundModel!=null&&checkId!=-1&&checkId!=mCarLoadRefundModels.get(position).getBillID()){
            mView.showError("暂不支持多笔还款哦~");
            return;
        }
        boolean check = mCarLoadRefundModels.get(position).isCheck();
        if (!check){
            mCarLoadRefundModel=mCarLoadRefundModels.get(position);
            checkId=mCarLoadRefundModels.get(position).getBillID();
        }else {
            mCarLoadRefundModel=null;
            checkId=-1;
        }
        // Clearing every flag before setting the tapped one keeps at most one bill checked.
        resetCheckStatus();
        mCarLoadRefundModels.get(position).setCheck(!check);
        mView.notifyAdapterData(mCarLoadRefundModels);
        mView.resetRefundBtnStatus(mCarLoadRefundModel==null?false:true);
        // payAmount is parsed as a double and formatted by BigDecimalUtil.Number2 behind "¥"; with
        // no selection the amount text is empty.
        mView.resetRefundMoney(mCarLoadRefundModel==null?"":"¥"+BigDecimalUtil.Number2(Double.valueOf(mCarLoadRefundModel.getPayAmount())));
    }

    private void resetCheckStatus() {
        for (CarLoadRefundModel model : mCarLoadRefundModels) {
            model.setCheck(false);
        }
    }

    public void onClickListener(int resId){
        switch (resId){
            case R.id.btn_refund:
                // The progress bar is dismissed on each failure path of this request, or by
                // getCashInfo when the order arrives.
                mView.showProgressBar("");
                RequestObject requestObject = new RequestObject();
                requestObject.setAction("carLoadRepay");
                requestObject.addParam("billID",String.valueOf(mCarLoadRefundModel.getBillID()));
                RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
                    @Override
                    public void onNext(HttpObject httpObject) {
                        if (httpObject.isSuccess()) {
                            mOrderModel = (RefundOrderModel) httpObject.getObject();
                            if (mOrderModel!=null){
                                getCashInfo();
                            }else {
                                mView.dismissProgressBar();
                                // A success with no order object shows a "returned data abnormal"
                                // message.
                                mView.showError("返回数据异常");
                            }
                        } else {
                            mView.dismissProgressBar();
                            mView.showError(httpObject.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error only hides the progress bar and shows no message.
                        mView.dismissProgressBar();
                    }
                });
                break;
            case R.id.btn_close:
                // btn_close only hides the explanation panel; the selection is kept.
                mView.setExplainVisibility(View.GONE);
                break;
        }
    }

    private void getCashInfo() {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getPayInfo");
        requestObject.addParam("bizType",mOrderModel.getBizType());
        requestObject.addParam("bizID",String.valueOf(mOrderModel.getBizID()));
        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject httpObject) {
                // The progress bar is hidden before the result is checked, so a success with no
                // details just closes it without opening the pay view.
                mView.dismissProgressBar();
                if (httpObject.isSuccess()) {
                    CashDialogModel cashDialogModel = (CashDialogModel) httpObject.getObject();
                    if (cashDialogModel!=null){
                        // Ten fields of the pay info are copied one to one into the model the pay
                        // view takes.
                        CommPayModel commPayModel = new CommPayModel();
                        commPayModel.setBizType(cashDialogModel.getBizType());
                        commPayModel.setBizID(cashDialogModel.getBizID());
                        commPayModel.setBillID(cashDialogModel.getBillID());
                        commPayModel.setOrderAmount(cashDialogModel.getOrderAmount());
                        commPayModel.setPoundage(cashDialogModel.getPoundage());
                        commPayModel.setPayAmount(cashDialogModel.getPayAmount());
                        commPayModel.setBindbankCode(cashDialogModel.getBindbankCode());
                        commPayModel.setBankName(cashDialogModel.getBankName());
                        commPayModel.setDayQuotaAmount(cashDialogModel.getDayQuotaAmount());
                        commPayModel.setPayWay(cashDialogModel.getPayWay());
                        mView.showPayView(commPayModel);
                    }
                } else {
                    mView.dismissProgressBar();
                    mView.showError(httpObject.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissProgressBar();
            }
        });
    }

    @Override
    public void destroy() {

    }
}
