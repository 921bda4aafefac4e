/*
 * Callbacks BreachHistoryPresenter uses to report load state, messages and rows; loadMoreFinish
 * receives whether the latest page was empty and whether more pages follow.
 */
package com.brivivo.app.cheok.serve.breach;

import com.brivivo.app.cheok.model.CarBreachHistoryModel;

import java.util.List;

public interface BreachHistoryView {
    void handDataLoadSuccess();
    void handDtatLoadFailed();
    void handNetworkFailed();
    void handDataLoadNoData();
    void loadFinish();
    void setEditDismiss();
    void setEditShow();
    void setCurrentPage(int currentPage);
    void showMsg(String message);
    void refreshAdapter(List<CarBreachHistoryModel> mCarBreachHistoryModels);
    void refreshData();
    void rfreshEditStatus();
    List<CarBreachHistoryModel> getDeleteItem();
    void loadMoreFinish(Boolean isDataEmpty,Boolean isHasMore);
}
