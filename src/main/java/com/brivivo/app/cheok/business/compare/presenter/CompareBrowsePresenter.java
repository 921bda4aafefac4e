/*
 * Loads a paged list of recently browsed cars for the comparison picker and pushes it into
 * CompareBrowseView. A logged-in user gets pages of 20 from the "compareBrowseCar" action, and
 * each later page also sends the ID of the last car already loaded. A logged-out user gets the
 * whole locally kept list from CarBrowseInfoManager at once, and a flag records that the list
 * should be reloaded after login. loadDataInfo must run first to set the entry type and car ID
 * that later refreshes and loadMore calls reuse. Item clicks add or remove car IDs in the view's
 * checked set, never removing the last checked car and never adding a fourth.
 */
package com.brivivo.app.cheok.business.compare.presenter;

import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.business.compare.view.CompareBrowseView;
import com.brivivo.app.cheok.common.util.CarBrowseInfoManager;
import com.brivivo.app.cheok.model.CarCollectModel;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.Page;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;

import java.util.ArrayList;
import java.util.List;

public class CompareBrowsePresenter {
    private CompareBrowseView mView;
    /**
     * Zero-based page counter: page 0 replaces the list and any higher page appends to it.
     */
    private int currentPage = 0;
    /**
     * When this is 1, carId is removed from every list that is loaded, whether from the server or
     * from the local store.
     */
    private int enterType;
    private int carId;
    private boolean hasMore = false;
    /**
     * Set only when the local list was shown to a logged-out user; needReloadData() reports it
     * only once the user has logged in.
     */
    private boolean needReloadData = false;
    private List<CarCollectModel> mCarCollectModels;

    public CompareBrowsePresenter(CompareBrowseView view) {
        this.mView = view;
    }

    public void loadDataInfo(int enterType, int carId) {
        this.enterType = enterType;
        this.carId = carId;
        refreshData();
    }

    public void loadRetryDataInfo() {
        refreshData();
    }

    private void refreshData() {
        currentPage = 0;
        getDataInfo();
    }

    public void loadMore() {
        // The counter moves forward before the request, and the failure paths move it back so a
        // retry asks for the same page.
        currentPage++;
        getDataInfo();
    }

    private void getDataInfo() {
        if (UserInfoManager.getInstance().isLogin()) {
            needReloadData = false;
            RequestObject requestObject = new RequestObject();
            requestObject.setAction("compareBrowseCar");
            requestObject.addParam("pageSize", "20");
            requestObject.addParam("currentPage", currentPage + "");
            // Page 0 never sends an anchor. After a first page of 20 cars, loadMore sends
            // currentPage=1 and the ID of the 20th car.
            if (currentPage != 0 && mCarCollectModels != null && !mCarCollectModels.isEmpty()) {
                requestObject.addParam("prePageCarID", mCarCollectModels.get(mCarCollectModels.size() - 1).getCarID() + "");
            }

            RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
                @Override
                public void onNext(HttpObject httpObject) {
                    Boolean isError = false;
                    if (httpObject.isSuccess()) {
                        isError = false;
                        List<CarCollectModel> carState = (List<CarCollectModel>) httpObject.getObject();
                        Page page = httpObject.getPage() == null ? new Page() : httpObject.getPage();
                        hasMore = page.isHasNextPage();
                        // The server's page number replaces the local counter, so the response
                        // decides below whether the list is replaced or extended.
                        currentPage = page.getCurrentPage();
                        if (currentPage == 0) {
                            mCarCollectModels = carState;
                        } else {
                            // Appends in place, so the list object already given to the view grows
                            // rather than being swapped.
                            mCarCollectModels.addAll(carState);
                        }
                        if (enterType == 1 && mCarCollectModels != null && !mCarCollectModels.isEmpty()) {
                            removeEnterDetailCarInfo();
                        }
                        mView.notifyAdapterData(mCarCollectModels);
                        mView.loadMoreFinish(mCarCollectModels == null || mCarCollectModels.isEmpty(), hasMore);
                    } else {
                        isError = true;
                        mView.showError(httpObject.getMessage());
                        // Undoes the increment from loadMore; a failed first load would reach -1,
                        // so it is clamped back to 0.
                        currentPage--;
                        if (currentPage < 0) {
                            currentPage = 0;
                        }
                    }

                    // The screen state is chosen after either branch. Any data already held counts
                    // as success, so a failed later page keeps the existing list on screen.
                    if (mCarCollectModels != null && !mCarCollectModels.isEmpty()) {
                        mView.handleSuccess();
                    } else if (isError) {
                        mView.handleError();
                    } else {
                        mView.handleNoData();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    currentPage--;
                    if (currentPage < 0) {
                        currentPage = 0;
                    }
                    mView.handleError();
                }
            });
        } else {
            needReloadData = true;
            // The local list has no paging, so hasMore is always reported as false on this path.
            mCarCollectModels = CarBrowseInfoManager.getInstance().getCarBrowseDataList();
            if (enterType == 1 && mCarCollectModels != null && !mCarCollectModels.isEmpty()) {
                removeEnterDetailCarInfo();
            }
            if (mCarCollectModels != null && !mCarCollectModels.isEmpty()) {
                mView.handleSuccess();
                mView.notifyAdapterData(mCarCollectModels);
                mView.loadMoreFinish(mCarCollectModels == null || mCarCollectModels.isEmpty(), false);
            } else {
                mView.handleNoData();
            }
        }
    }

    // 从详情来的，要去掉一开始的车源
    private void removeEnterDetailCarInfo() {
        // A carId of 0 skips filtering. Matches are gathered first and removed afterwards, because
        // removing inside the for-each loop would break the iteration.
        if (carId != 0) {
            List<CarCollectModel> mRemoveList = new ArrayList<>();
            for (CarCollectModel model : mCarCollectModels) {
                if (model.getCarID() == carId) {
                    mRemoveList.add(model);
                }
            }
            if (!mRemoveList.isEmpty()) {
                mCarCollectModels.removeAll(mRemoveList);
            }
        }
    }

    public void onItemClick(int position) {
        // position must index the list most recently passed to notifyAdapterData.
        int carId = mCarCollectModels.get(position).getCarID();
        // With {5} checked, tapping 5 shows an error. With {1,2,3} checked, tapping 4 does nothing
        // and tapping 2 removes it. Below three, a tap toggles the ID.
        if (mView.getCheckCarIds().size() == 1 && mView.getCheckCarIds().contains(carId)) {
            mView.showError("请至少保留一辆对比车");
        } else if (mView.getCheckCarIds().size() == 3) {
            if (mView.getCheckCarIds().contains(carId)) {
                mView.removeCarID(carId);
            }
        } else {
            if (mView.getCheckCarIds().contains(carId)) {
                mView.removeCarID(carId);
            } else {
                mView.addCarID(carId);
            }
        }
    }

    public boolean needReloadData() {
        return needReloadData && UserInfoManager.getInstance().isLogin();
    }

    public void initNeedReload() {
        needReloadData = false;
    }
}
