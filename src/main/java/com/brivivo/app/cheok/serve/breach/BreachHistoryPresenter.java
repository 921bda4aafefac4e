/*
 * Drives a paged list of violation history records and their deletion, standing between a
 * BreachHistoryView and RequestManager. loadHistoryData sends the getViolationHistory action with
 * a page size and page number. It then merges the returned page into a list the presenter keeps
 * across calls, and pushes load state, rows and the resolved page number back to the view.
 * checkDelete guards a deletion, and deleteData sends the selected record ids, then asks the view
 * to reset its edit state and reload. Each request reports back through SimpleSubScriber
 * callbacks.
 */
package com.brivivo.app.cheok.serve.breach;

import com.brivivo.app.cheok.model.CarBreachHistoryModel;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.Page;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;

import java.util.ArrayList;
import java.util.List;

public class BreachHistoryPresenter {
    /**
     * Sent as the pageSize parameter of every load and never changed, so each page asks for six
     * rows.
     */
    private int PAGE_SIZE = 6;
    /**
     * Holds the requested page, then the page the server reports, or one less after a failed load;
     * this is the value setCurrentPage receives at the end of onNext.
     */
    private int CURRENT_PAGE = 0;

    /**
     * Rows accumulated across pages: replaced when page 0 arrives, appended to for later pages,
     * and always handed whole to refreshAdapter.
     */
    private List<CarBreachHistoryModel> mCarBreachHistoryModels;
    private Boolean isServerOrNetworkProblems = false;          // 是否是服务器或网络故障
    /**
     * Copied from the last successful response's hasNextPage flag and passed to loadMoreFinish.
     */
    private Boolean hasMore = false;

    private BreachHistoryView mBreachHistoryView;

    public BreachHistoryPresenter(BreachHistoryView breachHistoryView) {
        this.mBreachHistoryView = breachHistoryView;
    }

    /**
     * pageNo is stored before the request so that a failure can step back from it; a failed
     * request for page 3 leaves CURRENT_PAGE at 2.
     */
    public void loadHistoryData(int pageNo) {
        CURRENT_PAGE = pageNo;

        RequestObject requestObject = new RequestObject();
        requestObject.addParam("pageSize",""+ PAGE_SIZE);
        requestObject.addParam("currentPage",""+CURRENT_PAGE);
        requestObject.setAction("getViolationHistory");
        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject httpObject) {
                mBreachHistoryView.loadFinish();
                if (httpObject.isSuccess()) {

                    List<CarBreachHistoryModel> tempData = (List<CarBreachHistoryModel>) httpObject.getObject();
                    Page currentPage;
                    if (httpObject.getPage() == null) {
                        // A missing page object is replaced by a fresh Page so the next two lines
                        // never dereference null.
                        currentPage = new Page();
                    } else {
                        currentPage = httpObject.getPage();
                    }
                    // The server's page number overrides the requested one, so the page 0 versus
                    // append choice below follows what the server reports.
                    CURRENT_PAGE = currentPage.getCurrentPage();
                    hasMore = currentPage.isHasNextPage();

                    // Page 0 swaps in the new list; later pages append to it, starting an empty
                    // list if none is held yet and skipping a page that carries no list.
                    if (CURRENT_PAGE == 0) {
                      mCarBreachHistoryModels = tempData;
                    }else {
                        if (mCarBreachHistoryModels == null) mCarBreachHistoryModels = new ArrayList<>();
                        if (tempData != null) mCarBreachHistoryModels.addAll(tempData);
                    }

                    // Emptiness is judged on this response alone, not on the accumulated list, so
                    // an empty later page also calls handDataLoadNoData and setEditDismiss even
                    // when earlier rows are still listed.
                    if (tempData == null || tempData.isEmpty()) {
                        mBreachHistoryView.handDataLoadNoData();
                        mBreachHistoryView.setEditDismiss();
                    }else {
                        mBreachHistoryView.handDataLoadSuccess();
                        mBreachHistoryView.setEditShow();
                    }

                    mBreachHistoryView.refreshAdapter(mCarBreachHistoryModels);

                    mBreachHistoryView.loadMoreFinish(tempData == null || tempData.isEmpty(), hasMore);

                }else {
                    if (httpObject.isNetworkError()) {
                        mBreachHistoryView.handNetworkFailed();
                    }else {
                        mBreachHistoryView.handDtatLoadFailed();
                    }
                    // Steps back one page after a failed response, clamped at zero, so the next
                    // load-more asks again for the page that failed.
                    CURRENT_PAGE--;
                    if (CURRENT_PAGE < 0) CURRENT_PAGE = 0;

                    mBreachHistoryView.showMsg(httpObject.getMessage());

                }
                // Reached on success and on failure responses, but not from onError, which only
                // ends the loading state and logs.
                mBreachHistoryView.setCurrentPage(CURRENT_PAGE);
            }

            @Override
            public void onError(Throwable e) {
                mBreachHistoryView.loadFinish();

                L.e(e.toString());
            }
        });
    }


    /*
     * check delete
     * */
    public boolean checkDelete(List<CarBreachHistoryModel> delete_models) {
        // Null and empty selections both return false after showing a message; deleteData does not
        // check this itself, so callers run this first.
        if ( delete_models == null||delete_models.size() == 0 ) {
            mBreachHistoryView.showMsg("还没选中任何需要删除的数据");
            return false;
        }else {
            return  true;
        }
    }


    /*
     * delete history
     * */
    public void deleteData(List<CarBreachHistoryModel> delete_models) {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("deleteViolationHistory");
        // Collects each model's record id in selection order; the whole list is sent as the single
        // recordId parameter.
        List<Integer> delete_list_id = new ArrayList<>();
        for (int i = 0; i < delete_models.size(); i++) {
            delete_list_id.add(delete_models.get(i).getRecordId());
        }
        requestObject.addParam("recordId",delete_list_id);
        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject httpObject) {
                if (httpObject.isSuccess()) {
                    mBreachHistoryView.showMsg(httpObject.getMessage());
                    // On success the view resets its edit state and reloads the history; on
                    // failure only the server message is shown.
                    mBreachHistoryView.rfreshEditStatus();
                    mBreachHistoryView.refreshData();
                }else {
                    mBreachHistoryView.showMsg(httpObject.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(e.toString());
            }
        });
    }
}
