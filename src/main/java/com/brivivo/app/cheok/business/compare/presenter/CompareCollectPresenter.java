/*
 * Loads the user's collected cars for the comparison picker in pages of 20 through the
 * "compareCollectCar" action and hands them to CompareCollectView. Only loadDataInfo checks login.
 * When the user is logged out, it asks the view to handle login and sets the flag that
 * getLoginStatus reports, so the caller can try again later. loadMore and failed requests move a
 * local page counter forward and back. Item clicks keep the view's checked car IDs between one and
 * three, as the browse list does.
 */
package com.brivivo.app.cheok.business.compare.presenter;

import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.business.compare.view.CompareCollectView;
import com.brivivo.app.cheok.model.CarCollectModel;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.Page;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;

import java.util.List;

public class CompareCollectPresenter {
    private CompareCollectView mView;
    private int currentPage = 0;
    private boolean hasMore = false;
    /**
     * True only when the last loadDataInfo call found the user logged out.
     */
    private boolean resumeStatus = false;
    private List<CarCollectModel> mCarCollectModels;

    public CompareCollectPresenter(CompareCollectView view) {
        this.mView = view;
    }

    public void loadDataInfo() {
        if (UserInfoManager.getInstance().isLogin()) {
            resumeStatus = false;
            refreshData();
        } else {
            resumeStatus = true;
            mView.handleLogin();
        }
    }

    private void refreshData() {
        currentPage = 0;
        getDataInfo();
    }

    /**
     * Has no login check of its own, so loadMore requests whatever the current session allows.
     */
    private void getDataInfo() {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("compareCollectCar");
        requestObject.addParam("pageSize", "20");
        requestObject.addParam("currentPage", currentPage + "");
        // Later pages send the last loaded car's ID as the anchor. Page 0 sends none.
        if (currentPage != 0 && mCarCollectModels != null && !mCarCollectModels.isEmpty()) {
            requestObject.addParam("prePageCarID", mCarCollectModels.get(mCarCollectModels.size() - 1).getCarID()+"");
        }
        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject httpObject) {
                Boolean isError = false;
                if (httpObject.isSuccess()) {
                    List<CarCollectModel> carState = (List<CarCollectModel>) httpObject.getObject();
                    Page page = httpObject.getPage() == null ? new Page() : httpObject.getPage();
                    hasMore = page.isHasNextPage();
                    // Unlike the browse list, the page number comes only from the local counter;
                    // the response's page is used just for hasMore.
                    if (currentPage == 0) {
                        mCarCollectModels = carState;
                    } else {
                        // Extends the list already given to the view, in place.
                        mCarCollectModels.addAll(carState);
                    }
                    mView.notifyAdapterData(mCarCollectModels);
                    mView.loadMoreFinish(mCarCollectModels == null || mCarCollectModels.isEmpty(), hasMore);
                } else {
                    isError = true;
                    mView.showError(httpObject.getMessage());
                    // Rolls back the loadMore increment so a retry refetches the same page; a
                    // failed first load is clamped at 0.
                    currentPage--;
                    if (currentPage < 0) {
                        currentPage = 0;
                    }
                }

                // Existing data wins over an error, so a failed later page still shows success
                // with the cards already loaded.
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
    }

    public boolean getLoginStatus() {
        return resumeStatus;
    }

    public void loadMore() {
        // The counter is bumped before the request; onError and failed responses undo the bump.
        currentPage++;
        getDataInfo();
    }

    public void onItemClick(int position) {
        int carId = mCarCollectModels.get(position).getCarID();
        // position indexes mCarCollectModels. The last checked car cannot be removed, and a fourth
        // cannot be added, so with three checked only removal works.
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
}
