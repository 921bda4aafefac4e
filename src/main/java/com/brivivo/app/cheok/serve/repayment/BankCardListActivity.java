/*
 * Shows the banks supported for one business type and lets the user pick one, reading the "type"
 * and "bank_code" extras that the router annotation declares. The activity only renders results:
 * every load, whether on open, on pull-down or on retry, goes through the presenter's start(),
 * which reports back through the view callbacks. Tapping a row passes the position to the
 * presenter, which marks the bank as checked and returns its name and code as the result. Startup
 * order matters: views are bound first, then the presenter is created and fed the extras, and only
 * then is the refresh handler installed, because it calls that presenter.
 */
package com.brivivo.app.cheok.serve.repayment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.adapter.SupportBankListAdapter;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.cheok.model.SupportBankModel;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.github.mzule.activityrouter.annotation.Router;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * 支持银行列表
 */
@Router(value = "service/car_loan/bindbk/bank_support", intParams = "type", stringParams = "bank_code")
public class BankCardListActivity extends BaseActivity implements BankCardListView {

    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;

    @BindView(R.id.bank_list)
    ListView mBankList;

    @BindView(R.id.refresh_ptr)
    PtrCustomFrameLayout mRefreshPtr;

    @BindView(R.id.base_load_view)
    BaseLoadingView mBaseLoadView;

    /**
     * 支持列表适配器
     */
    private SupportBankListAdapter mSupportBankListAdapter;

    /**
     * Created in initView, before initPtr installs the handler that uses it.
     */
    private BankCardListPresenter mBankPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_list);
        // Binding must come before initView and initPtr, since both use the bound views.
        ButterKnife.bind(this);
        initView();
        initPtr();
    }

    /**
     * 初始化刷新
     */
    private void initPtr() {
        mRefreshPtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down starts only when the list is scrolled to its top, so the refresh
                // gesture does not take over normal list scrolling.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBankList, header); //判断是否listView 可以滑动滑动
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mBankPresenter.start();
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mViewTitleBar.setTitleText("支持银行");
        mBankPresenter = new BankCardListPresenter(this);
        // Missing extras fall back to a null bank code and type 0. The values must be stored
        // before start(), because the request reads the type.
        mBankPresenter.initData(getIntent().getStringExtra("bank_code"), getIntent().getIntExtra("type", 0));
        mBankPresenter.start();
        // The retry button on the error screens reloads through the same start() path as the first
        // open.
        mBaseLoadView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBankPresenter.start();
            }
        });
    }

    @OnItemClick(R.id.bank_list)
    public void onItemClickListener(int position) {
        mBankPresenter.onItemClick(position);
    }

    @Override
    public void showError(String msg) {
        T.showShort(this, msg);
    }

    @Override
    public void refreshData(List<SupportBankModel> list, String bankCode) {
        // The first result creates the adapter, sets the checked code and attaches it. Later
        // results reuse that adapter, updating the checked code before they push the new list.
        if (mSupportBankListAdapter == null) {
            mSupportBankListAdapter = new SupportBankListAdapter(list);
            mSupportBankListAdapter.setCheckItem(bankCode);
            mBankList.setAdapter(mSupportBankListAdapter);
            return;
        }
        mSupportBankListAdapter.setCheckItem(bankCode);
        mSupportBankListAdapter.notifyData(list);
    }

    @Override
    public void refreshComplete() {
        // The field is set to null once the bindings are cleared, so a response that arrives
        // afterwards does not touch a released view.
        if (mRefreshPtr != null) {
            mRefreshPtr.refreshComplete();
        }
    }

    @Override
    public void handSuccess() {
        mBaseLoadView.handleSuccess();
    }

    @Override
    public void handNoData() {
        mBaseLoadView.handleNoData();
    }

    @Override
    public void handNetWorkError() {
        mBaseLoadView.handleNetworkFailed();
    }

    @Override
    public void handRequestError() {
        mBaseLoadView.handleRequestFailed();
    }

    @Override
    public void setResult(Intent intent) {
        // -1 is Activity.RESULT_OK. The caller gets the chosen bank's extras, and this screen
        // closes right away.
        setResult(-1, intent);
        finish();
    }

    @Override
    public void notifyBankList(String bankCode) {
        // Marks the new code as checked and redraws the rows the adapter already holds, without
        // replacing its list.
        if (mSupportBankListAdapter != null) {
            mSupportBankListAdapter.setCheckItem(bankCode);
            mSupportBankListAdapter.notifyDataSetChanged();
        }
    }
}
