/*
 * Callbacks the presenter uses to drive the repaid-bills screen: the loading view's state, the end
 * of refresh and load-more, and the merged list to display.
 */
package com.brivivo.app.cheok.serve.repayment;

import com.brivivo.app.cheok.base.BaseView;
import com.brivivo.app.cheok.model.CarLoadRefundModel;

import java.util.List;

/**
 * Class name: CarLoadAlreadyRefundView <br/>
 * Class description :
 * 首借已还账单view
 */
public interface CarLoadAlreadyRefundView extends BaseView {

    void handleSuccess();

    void handNoData();

    void handleNetWorkError();

    void handleRequestError();

    void refreshComplete();

    void loadMoreFinish(boolean isEmpty, boolean hasMore);

    void notifyListData(List<CarLoadRefundModel> list);
}
