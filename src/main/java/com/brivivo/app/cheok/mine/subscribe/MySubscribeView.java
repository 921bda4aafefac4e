/*
 * Callbacks the presenter drives: refresh and load-state changes, row delivery through notifyData,
 * navigation by route string, the delete confirmation dialog, and a progress indicator closed by
 * dismiss.
 */
package com.brivivo.app.cheok.mine.subscribe;

import com.brivivo.app.cheok.base.BaseView;
import com.brivivo.app.cheok.model.subscribe.SortSubscribeListModel;

import java.util.List;

public interface MySubscribeView extends BaseView {
    void dismiss();

    void handNoData();

    void handleError();

    void handleSuccess();

    void notifyData(List<SortSubscribeListModel> list);

    void openTagActivity(String str);

    void refreshComplete();

    void showDeleteSubDialog(String str, int subscriptionId);

    void showProgress(String str);
}
