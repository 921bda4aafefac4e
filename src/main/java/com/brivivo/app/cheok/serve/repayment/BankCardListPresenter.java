/*
 * Loads the supported bank list for one business type, drives the view's loading states, and turns
 * a row tap into the result sent back to the caller. initData must run before start, because the
 * request reads the stored type and the response passes the stored bank code to the view to mark
 * the checked row. The fetched list is kept so that onItemClick can map a position to a bank.
 */
package com.brivivo.app.cheok.serve.repayment;

import android.content.Intent;

import com.brivivo.app.cheok.base.BasePresent;
import com.brivivo.app.cheok.model.SupportBankModel;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;

import java.util.List;

public class BankCardListPresenter implements BasePresent {

    private BankCardListView mBankCardListView;
    /**
     * 支持的银行列表
     */
    private List<SupportBankModel> mBankList;
    /**
     * 业务类型
     */
    private int type;
    /**
     * 选中银行编号
     */
    private String bankCode;

    public BankCardListPresenter(BankCardListView bankCardListView) {
        this.mBankCardListView = bankCardListView;
    }


    @Override
    public void start() {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getSupportBankList");
        // The type is sent as a string, so type 3 becomes "3".
        requestObject.addParam("bizTypeNumber", "" + type);

        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject object) {
                // The pull-down indicator is stopped first on every delivered response, whether it
                // succeeded or failed.
                mBankCardListView.refreshComplete();
                if (object.isSuccess()) {
                    mBankList = (List<SupportBankModel>) object.getObject();
                    // The view's list is refreshed even when the result is null or empty, and the
                    // empty state is shown afterwards.
                    mBankCardListView.refreshData(mBankList, bankCode);
                    if (mBankList == null || mBankList.isEmpty()) {
                        mBankCardListView.handNoData();
                    } else {
                        mBankCardListView.handSuccess();
                    }
                } else {
                    if (object.isNetworkError()) {
                        mBankCardListView.handNetWorkError();
                    } else {
                        mBankCardListView.handRequestError();
                    }
                }
            }

            @Override
            public void onError(Throwable errorInfo) {
                // A thrown error only stops the indicator and logs. The loading view keeps
                // whatever state it had.
                mBankCardListView.refreshComplete();
                L.e(errorInfo.toString());
            }
        });
    }

    @Override
    public void destroy() {

    }

    public void onItemClick(int position) {
        // Taps made before any non-empty list has loaded are ignored.
        if (mBankList != null && !mBankList.isEmpty()) {
            // Storing the code keeps the checked row right if the list is reloaded before the
            // screen closes.
            bankCode = mBankList.get(position).getBankCode();
            mBankCardListView.notifyBankList(bankCode);
            Intent intent = new Intent();
            intent.putExtra("name", mBankList.get(position).getBankName());
            intent.putExtra("bank_code", mBankList.get(position).getBankCode());
            mBankCardListView.setResult(intent);
        }
    }

    public void initData(String bankCode, int type) {
        this.bankCode = bankCode;
        this.type = type;
    }
}
