/*
 * Loads the repaid-bills list page by page for a CarLoadAlreadyRefundView, merging pages into one
 * list and telling the view which state to show. start reloads from page 0 and loadMore asks for
 * the next page; both send one request through RequestManager and handle the reply asynchronously.
 * The page number, last good page, has-more flag and merged list are shared between these calls
 * and the response callbacks, and every failure puts the page number back to the last page that
 * loaded.
 */
package com.brivivo.app.cheok.serve.repayment;

import com.brivivo.app.cheok.base.BasePresent;
import com.brivivo.app.cheok.model.CarLoadRefundModel;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.Page;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Class name: CarLoadAlreadyRefundPresenter <br/>
 * Class description :
 * 首借已还款账单presenter
 */
public class CarLoadAlreadyRefundPresenter implements BasePresent {
    public static ChangeQuickRedirect changeQuickRedirect;

    private CarLoadAlreadyRefundView mView;

    /**
     * Taken from the last successful response's page info and passed to loadMoreFinish after each
     * response.
     */
    private boolean hasMore = true;

    /**
     * Page to request next; on success it is replaced by the page number the server reports.
     */
    private int currentPage;

    /**
     * The last page whose response succeeded.
     */
    private int loadedPage;

    /**
     * Page 0 stores the response's own list; later pages are appended to it.
     */
    private List<CarLoadRefundModel> mModelList;

    public CarLoadAlreadyRefundPresenter(CarLoadAlreadyRefundView view) {
        this.mView = view;
    }

    @Override
    public void start() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3216, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        currentPage = 0;
        getListData();
    }


    public void loadMore() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3217, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Advanced before the request so it goes out as the page parameter; a failure rolls it
        // back.
        currentPage++;
        getListData();
    }

    private void getListData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3218, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getCarLoadAlreadyRefundList");
        // Pages hold 20 items; both numbers are sent as strings.
        requestObject.addParam("pageSize", "20");
        requestObject.addParam("currentPage", currentPage + "");
        RequestManager.getInstance().makeRequest(requestObject)
                .subscribe(new SimpleSubScriber<HttpObject>() {
                    @Override
                    public void onNext(HttpObject response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3219, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Called first so the pull-down ends whatever the outcome.
                        mView.refreshComplete();
                        if (response.isSuccess()) {
                            List<CarLoadRefundModel> mDataList = (List<CarLoadRefundModel>) response.getObject();
                            // A missing page block is replaced by a default Page, so the fields
                            // read below come from its defaults.
                            Page page = response.getPage() == null ? new Page() : response.getPage();
                            currentPage = page.getCurrentPage();
                            loadedPage = currentPage;
                            hasMore = page.isHasNextPage();
                            // Example: start sets page 0 and the reply replaces the list; loadMore
                            // then asks for page 1 and, if the server reports page 1, its rows are
                            // appended after page 0's.
                            if (currentPage == 0) {
                                mModelList = mDataList;
                            } else if (mDataList != null) {
                                // If page 0 returned a null list, a later page starts a new
                                // list.
                                if (mModelList == null) {
                                    mModelList = new ArrayList<>();
                                }
                                mModelList.addAll(mDataList);
                            }
                            // The view gets the list before the empty or success state is chosen,
                            // so the adapter holds the latest merged list when that state shows.
                            mView.notifyListData(mModelList);
                            if (mModelList == null || mModelList.isEmpty()) {
                                mView.handNoData();
                            } else {
                                mView.handleSuccess();
                            }
                            mView.loadMoreFinish(mModelList == null || mModelList.isEmpty(), hasMore);

                        } else {
                            mView.showError(response.getMessage());
                            // Goes back to the last page that loaded; for example, a failed page 3
                            // goes back to 2, and a failed refresh keeps the shown pages.
                            currentPage = loadedPage;
                            if (response.isNetworkError()) {
                                mView.handleNetWorkError();
                            } else {
                                mView.handleRequestError();
                            }
                            mView.loadMoreFinish(mModelList == null || mModelList.isEmpty(), hasMore);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3220, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mView.refreshComplete();
                        // Transport errors are logged and always shown as a network error, with
                        // the page number rolled back as for an unsuccessful reply.
                        L.e(e.toString());
                        currentPage = loadedPage;
                        mView.handleNetWorkError();
                        mView.loadMoreFinish(mModelList == null || mModelList.isEmpty(), hasMore);
                    }
                });

    }

    @Override
    public void destroy() {
    }
}
