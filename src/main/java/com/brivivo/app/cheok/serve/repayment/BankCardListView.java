/*
 * Callbacks the presenter uses to drive the bank list screen: render the list with its checked
 * code, end the pull-down, show one of four load states, highlight a new choice, and hand the
 * chosen bank back to the previous screen.
 */
package com.brivivo.app.cheok.serve.repayment;

import android.content.Intent;

import com.brivivo.app.cheok.base.BaseView;
import com.brivivo.app.cheok.model.SupportBankModel;

import java.util.List;

public interface BankCardListView extends BaseView {
    /**
     * 刷新Ui
     *
     * @param list 银行列表
     */
    void refreshData(List<SupportBankModel> list, String bankCode);

    /**
     * 下拉刷新完成
     */
    void refreshComplete();

    /**
     * 请求成功
     */
    void handSuccess();

    /**
     * 请求没有数据
     */
    void handNoData();

    /**
     * 网络请求失败
     */
    void handNetWorkError();

    /**
     * 请求失败
     */
    void handRequestError();

    /**
     * 用来添加参数到之前的界面
     */
    void setResult(Intent intent);

    /**
     * 刷新列表
     */
    void notifyBankList(String bankCode);
}
