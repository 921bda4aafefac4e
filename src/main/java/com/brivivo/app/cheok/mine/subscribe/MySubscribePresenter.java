/*
 * Loads the subscription list from the server, flattens each subscription into display rows, and
 * turns row taps into navigation or deletion. start requests the list, and on a non-empty success
 * sortData converts it into header, car or no-data, and delete rows and hands them to the view
 * through notifyData. onItemClick reads those same rows by position, so it only works after a load
 * has produced them. cancelSubscribe sends the delete request and, on success, calls start again
 * so the list is rebuilt from the server.
 */
package com.brivivo.app.cheok.mine.subscribe;

import com.brivivo.app.cheok.mine.subscribe.adapter.MySubscribeListAdapter;
import com.brivivo.app.cheok.model.subscribe.SortSubscribeListModel;
import com.brivivo.app.cheok.model.subscribe.SubCarListModel;
import com.brivivo.app.cheok.model.subscribe.SubScribeListModel;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class MySubscribePresenter {
    /**
     * Consulted by each PatchProxy.proxy guard; when a call is reported as supported there, the
     * method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private MySubscribeView mView;
    /**
     * Raw list from the last successful subscribeList response, replaced on each such response.
     */
    private List<SubScribeListModel> mSubScribeListModels;
    /**
     * Flattened rows built by sortData and passed to the view; onItemClick indexes into it, so a
     * position must come from the list most recently passed to notifyData. Null until the first
     * non-empty load.
     */
    private List<SortSubscribeListModel> mSortListModels;

    public MySubscribePresenter(MySubscribeView view) {
        this.mView = view;
    }

    /**
     * Requests the list with action subscribeList; the result arrives asynchronously in onNext or
     * onError, and the view is updated only from there.
     */
    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2351, new Class[0], Void.TYPE).isSupported) return;
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("subscribeList");
        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNext(HttpObject httpObject) {
                if (PatchProxy.proxy(new Object[]{httpObject}, this, changeQuickRedirect, false, 2355, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Ends the refresh indicator before any branch, so success, empty and server-error
                // responses all stop it.
                MySubscribePresenter.this.mView.refreshComplete();
                if (httpObject.isSuccess()) {
                    if (httpObject.getObject() != null) {
                        MySubscribePresenter.this.mView.handleSuccess();
                        // Unchecked cast: the response object is taken to be a list of
                        // SubScribeListModel.
                        MySubscribePresenter.this.mSubScribeListModels = (List) httpObject.getObject();
                        // An empty list shows the no-data state, which also clears the rows of the
                        // previous load (e.g. after the last subscription is deleted).
                        if (MySubscribePresenter.this.mSubScribeListModels != null && !MySubscribePresenter.this.mSubScribeListModels.isEmpty()) {
                            MySubscribePresenter mySubscribePresenter = MySubscribePresenter.this;
                            mySubscribePresenter.sortData(mySubscribePresenter.mSubScribeListModels);
                            return;
                        }
                        MySubscribePresenter.this.mView.handNoData();
                        return;
                    }
                    // A successful response with no object is treated the same as an empty list.
                    MySubscribePresenter.this.mView.handNoData();
                    return;
                }
                // On a server-side failure the message is shown and the view switches to its error
                // state.
                MySubscribePresenter.this.mView.showError(httpObject.getMessage());
                MySubscribePresenter.this.mView.handleError();
            }

            @Override
            public void onError(Throwable th) {
                if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 2356, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A transport failure only stops the refresh; no message or error state is set and
                // notifyData is not called.
                MySubscribePresenter.this.mView.refreshComplete();
            }
        });
    }

    /**
     * Flattens subscriptions into one row list in server order: for each subscription a header
     * row, then one car row per car or a single no-data row, then a delete row. For example,
     * subscriptions with 2 and 0 cars give 4 + 3 = 7 rows.
     */
    private void sortData(List<SubScribeListModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2352, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mSortListModels = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            SubScribeListModel subScribeListModel = list.get(i);
            SortSubscribeListModel sortSubscribeListModel = new SortSubscribeListModel();
            sortSubscribeListModel.setViewType(MySubscribeListAdapter.VIEW_TYPE_SUB_CONTEXT);
            sortSubscribeListModel.setSubscriptionID(subScribeListModel.getSubscriptionID());
            sortSubscribeListModel.setCarSourceNum(subScribeListModel.getCarSourceNum());
            // Turns commas in the condition text into slashes, so "A,B,C" is shown as "A/B/C".
            sortSubscribeListModel.setConditions(subScribeListModel.getConditions().replaceAll(",", "/"));
            this.mSortListModels.add(sortSubscribeListModel);
            // A null car list is handled like an empty one, giving the placeholder row.
            if (list.get(i).getCarList() == null || list.get(i).getCarList().isEmpty()) {
                SortSubscribeListModel sortSubscribeListModel2 = new SortSubscribeListModel();
                sortSubscribeListModel2.setViewType(MySubscribeListAdapter.VIEW_TYPE_SUB_NO_DATA);
                this.mSortListModels.add(sortSubscribeListModel2);
            } else {
                for (int i2 = 0; i2 < list.get(i).getCarList().size(); i2++) {
                    SubCarListModel subCarListModel = list.get(i).getCarList().get(i2);
                    SortSubscribeListModel sortSubscribeListModel3 = new SortSubscribeListModel();
                    sortSubscribeListModel3.setViewType(MySubscribeListAdapter.VIEW_TYPE_SUB_CAR_INFO);
                    sortSubscribeListModel3.setThemeName(subCarListModel.getThemeName());
                    sortSubscribeListModel3.setThemeColor(subCarListModel.getThemeColor());
                    sortSubscribeListModel3.setPhoto(subCarListModel.getPhoto());
                    sortSubscribeListModel3.setCarName(subCarListModel.getCarName());
                    sortSubscribeListModel3.setFirstRegDate(subCarListModel.getFirstRegDate());
                    sortSubscribeListModel3.setCarEmissions(subCarListModel.getCarEmissions());
                    sortSubscribeListModel3.setPrice(subCarListModel.getPrice());
                    sortSubscribeListModel3.setCarID(subCarListModel.getCarId());
                    sortSubscribeListModel3.setKmNum(subCarListModel.getKmNum());
                    sortSubscribeListModel3.setFullName(subCarListModel.getFullName());
                    this.mSortListModels.add(sortSubscribeListModel3);
                }
            }
            SortSubscribeListModel sortSubscribeListModel4 = new SortSubscribeListModel();
            sortSubscribeListModel4.setViewType(MySubscribeListAdapter.VIEW_TYPE_SUB_DELETE);
            // The delete row carries the subscription ID, so onItemClick can pass it to the dialog
            // without looking back to the header.
            sortSubscribeListModel4.setSubscriptionID(subScribeListModel.getSubscriptionID());
            this.mSortListModels.add(sortSubscribeListModel4);
        }
        // The view receives the newly built list, which is also kept in mSortListModels for
        // onItemClick.
        this.mView.notifyData(this.mSortListModels);
    }

    /**
     * position indexes the flattened row list and viewType is that row's view type; type 4 and
     * unknown types do nothing.
     */
    public void onItemClick(int position, int viewType) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Integer(viewType)}, this, changeQuickRedirect, false, 2353, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (viewType == MySubscribeListAdapter.VIEW_TYPE_SUB_CONTEXT) {
            // Relies on sortData always adding a footer row after each header, so index position + 1
            // exists whenever position is a header row. A type-4 row there means the subscription
            // has no cars, and tapping the header then does nothing.
            if (this.mSortListModels.get(position + 1).getViewType() != MySubscribeListAdapter.VIEW_TYPE_SUB_NO_DATA) {
                this.mView.openTagActivity(RouterPathBuilder.newInstance().setPath("btcust://www.brivivo.com/mine/subscription/detail").addParams("id", this.mSortListModels.get(position).getSubscriptionID()).build());
                return;
            }
            return;
        }
        if (viewType == MySubscribeListAdapter.VIEW_TYPE_SUB_CAR_INFO) {
            // Car rows carry the car ID taken from getCarId in sortData.
            this.mView.openTagActivity(RouterPathBuilder.newInstance().setPath("btcust://www.brivivo.com/car/detail").addParams("id", this.mSortListModels.get(position).getCarID()).build());
        } else if (viewType == MySubscribeListAdapter.VIEW_TYPE_SUB_DELETE) {
            // Only opens the confirmation dialog with this ID; no request is sent here, since
            // cancelSubscribe does that.
            this.mView.showDeleteSubDialog("确认删除此订阅？", this.mSortListModels.get(position).getSubscriptionID());
        }
    }

    /**
     * Takes a subscription ID, not a row position; it is sent as its decimal string.
     */
    public void cancelSubscribe(int subscriptionId) {
        if (PatchProxy.proxy(new Object[]{new Integer(subscriptionId)}, this, changeQuickRedirect, false, 2354, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The progress shown here is closed by dismiss in both onNext and onError.
        this.mView.showProgress("");
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("cancelSubscribe");
        requestObject.addParam("subscriptionID", String.valueOf(subscriptionId));
        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNext(HttpObject httpObject) {
                if (PatchProxy.proxy(new Object[]{httpObject}, this, changeQuickRedirect, false, 2357, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                MySubscribePresenter.this.mView.dismiss();
                if (httpObject.isSuccess()) {
                    // On success the list is reloaded from the server rather than edited locally;
                    // start is asynchronous, so the success text shows before the new rows arrive.
                    MySubscribePresenter.this.start();
                    MySubscribePresenter.this.mView.showError("删除订阅成功");
                } else {
                    // On failure the server message is shown and the list is left as it was.
                    MySubscribePresenter.this.mView.showError(httpObject.getMessage());
                }
            }

            @Override
            public void onError(Throwable th) {
                if (PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 2358, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A transport failure closes the progress indicator with no message.
                MySubscribePresenter.this.mView.dismiss();
            }
        });
    }
}
