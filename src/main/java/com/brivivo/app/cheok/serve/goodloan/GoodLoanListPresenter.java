/*
 * Loads bills for one list type, reports the outcome to a View, and turns a row tap into a route
 * to a repayment web page. start builds a request whose action depends on type and sends it
 * through RequestManager. The subscriber always ends the refresh first, then does one of three
 * things: passes a non-empty list on, shows an empty state chosen by type, or shows the error
 * state. The last non-empty list is kept so that onItemClick can read the contract and customer
 * ids by position.
 */
package com.brivivo.app.cheok.serve.goodloan;

import android.content.Context;

import com.brivivo.app.cheok.base.BasePresent;
import com.brivivo.app.cheok.model.LoanBillListModel;
import com.brivivo.app.cheok.web.WebConstants;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;

import java.util.ArrayList;

public class GoodLoanListPresenter implements BasePresent {

    public interface View {
        void showError(String message);

        void refreshListData(ArrayList<LoanBillListModel> mLoanBillListModels);

        void handleSuccess();

        void handleWaitNoData();

        void handleWaitClearData();

        void handleEndNoData();

        void refreshComplete();

        void errorHandle();

    }

    private View mView;
    /**
     * Sent as the page number. From its initial 0, the request asks for the first page of 20
     * items.
     */
    private int currentPage = 0;
    private int type;
    /**
     * Replaced on each successful non-empty response; item clicks index into this list, so positions must
     * match what the adapter shows.
     */
    private ArrayList<LoanBillListModel> mLoanBillListModels;


    public GoodLoanListPresenter(View View, int type) {
        mView = View;
        this.type = type;
    }

    @Override
    public void start() {
        RequestObject requestObject = new RequestObject();
        // Type 0 asks for bills still waiting to be repaid; any other value asks for ended ones.
        if (type == 0) {
            requestObject.setAction("getWaitGoodLoanList");
        } else {
            requestObject.setAction("getEndGoodLoanList");
        }
        requestObject.addParam("currentPage", currentPage + "");
        requestObject.addParam("pageSize", "20");
        RequestManager.getInstance()
                       .makeRequest(requestObject) .subscribe(new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject object) {
                //刷新完成
                mView.refreshComplete();

                // refreshComplete was already called before this branch, so the pull-down header
                // closes whether the result is data, empty or an error.
                if (object.isSuccess()) {
                    // The unchecked cast assumes the response body was parsed into a list of
                    // LoanBillListModel. A null or empty list counts as no data and leaves the
                    // previously stored list in place.
                    ArrayList<LoanBillListModel> models = (ArrayList<LoanBillListModel>) object.getObject();
                    if (models != null && models.size() > 0) {
                        mLoanBillListModels = models;
                        mView.refreshListData(mLoanBillListModels);
                        mView.handleSuccess();
                    } else {
                        if (type == 0) {
                            mView.handleWaitNoData();
                        } else {
                            mView.handleEndNoData();
                        }
                    }
                } else {
                    mView.showError(object.getMessage());
                    mView.errorHandle();

                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport failure shows the same retry panel as a server-side failure, but no
                // toast.
                mView.refreshComplete();
                mView.errorHandle();
            }
        });
    }

    public void onItemClick(Context context, int position) {

        // Both ids are read from the stored list at the tapped position and added to the repayment
        // address with repayment_status=3. The whole address is then encoded as the url parameter
        // of the in-app web route.
        Routers.open(context, RouterPathBuilder.newInstance().setPath("appcust://www.lender.example/common/web")
                              .addEncodeParams("url", WebConstants.GOOD_LOAN_REPAY + "?repayment_status=3" + "&contract_id=" + mLoanBillListModels.get(position).getContractID() + "&cust_id=" + mLoanBillListModels.get(position).getCustID()).build());


    }


    @Override
    public void destroy() {

    }
}
