/*
 * Shows one page of loan bills in a pull-to-refresh list and turns the presenter's results into
 * either list rows or a loading, empty or error panel. onCreateView binds the views and reads the
 * type from the arguments, then creates the presenter, which fetches at once. A retry click or a
 * pull-down calls start() again. The presenter answers through the View interface: rows go to
 * refreshListData, state goes to the handle methods, and refreshComplete ends the pull gesture.
 * The type picks the request and, for row taps, whether a row opens anything.
 */
package com.brivivo.app.cheok.serve.goodloan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseFragment;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreListViewContainer;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.cheok.model.LoanBillListModel;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.view.BaseLoadingView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public class GoodLoanListFragment extends BaseFragment implements GoodLoanListPresenter.View {
    private GoodLoanListPresenter mPresenter;
    private GoodLoanListAdapter mListAdapter;
    @BindView(R.id.my_bill_list_view)
    ListView mMyBillListView;
    @BindView(R.id.base_load_view)
    BaseLoadingView mBaseLoadView;
    @BindView(R.id.load_more_list_view_container)
    LoadMoreListViewContainer mLoadMoreListViewContainer;
    @BindView(R.id.bill_inventory_ptr)
    PtrCustomFrameLayout mBillInventoryPtr;
    /**
     * Read from the arguments in onCreateView and given to both the presenter and the adapter. The
     * presenter treats 0 as the waiting list and any other value as the ended list, while row taps
     * act only when it is 1.
     */
    private int type;
    private static final String ARG_TYPE = "type";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mMyBillListViewContainer = inflater.inflate(R.layout.fragment_good_loan_list, null);
        ButterKnife.bind(this, mMyBillListViewContainer);
        // The Bundle value wins over setType, so a fragment built by newInstance keeps its type
        // when the system recreates it from its saved arguments.
        if (getArguments() != null && getArguments().containsKey(ARG_TYPE)) {
            type = getArguments().getInt(ARG_TYPE);
        }
        // init must run after binding and after the type is read, because the presenter captures
        // type in its constructor and the retry listener needs mBaseLoadView already bound.
        init();
        initPtr();
        return mMyBillListViewContainer;
    }

    public void setType(int type) {
        this.type = type;
    }

    private void init() {
        mPresenter = new GoodLoanListPresenter(this, type);
        mPresenter.start();
        mBaseLoadView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.start();
            }
        });
    }

    public static GoodLoanListFragment newInstance(int type) {
        GoodLoanListFragment myBillListContainerFragment = new GoodLoanListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        myBillListContainerFragment.setArguments(args);
        // The field is set as well, though onCreateView reads the Bundle value again before the
        // field is used.
        myBillListContainerFragment.setType(type);
        return myBillListContainerFragment;
    }

    private void initPtr() {
        mBillInventoryPtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the ListView is scrolled to the top. That is
                // judged on mMyBillListView, not on the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mMyBillListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.start();
            }
        });
    }

    @Override
    public void showError(String message) {
        T.showShort(getBaseCompatActivity(), message);
    }

    @Override
    public void refreshListData(ArrayList<LoanBillListModel> mLoanBillListModels) {
        // The adapter is created once, from the first data and the type. Later loads hand new data
        // to refreshAdapter, so the ListView keeps the same adapter instance.
        if (mListAdapter == null) {
            mListAdapter = new GoodLoanListAdapter(mLoanBillListModels, type);
            mMyBillListView.setAdapter(mListAdapter);
        } else {
            mListAdapter.refreshAdapter(mLoanBillListModels);
        }
    }

    @OnItemClick(R.id.my_bill_list_view)
    public void onItemClickListener(int position) {
        // Only type 1 lists open a bill page, and other types ignore taps. The position indexes
        // the list the presenter loaded last.
        if (type == 1) {
            mPresenter.onItemClick(getBaseCompatActivity(), position);
        }
    }

    @Override
    public void handleSuccess() {
        mBaseLoadView.handleSuccess();
    }

    @Override
    public void handleWaitNoData() {
        mBaseLoadView.handleNoData();
        mBaseLoadView.setHintImage(R.drawable.good_loan_list_payment);
        mBaseLoadView.setHintMessage("您还没有待还款账单");
    }

    @Override
    public void handleWaitClearData() {
        mBaseLoadView.handleNoData();
        mBaseLoadView.setHintImage(R.drawable.ic_bill_repay_no_data);
        mBaseLoadView.setHintMessage("赞，全部已还清！");
    }

    @Override
    public void handleEndNoData() {
        mBaseLoadView.handleNoData();
        mBaseLoadView.setHintImage(R.drawable.carloan_nobill);
        mBaseLoadView.setHintMessage("您还没有已结清账单");
    }

    @Override
    public void refreshComplete() {
        // The null check covers a callback that arrives after unbind has nulled the field.
        if (mBillInventoryPtr != null)
            mBillInventoryPtr.refreshComplete();
    }

    @Override
    public void errorHandle() {
        mBaseLoadView.handleNetworkFailed();
        mBaseLoadView.setClickText("点击刷新");
    }
}
