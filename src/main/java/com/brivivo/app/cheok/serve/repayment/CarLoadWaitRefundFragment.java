/*
 * Shows a pull-to-refresh list of car-loan repayment items with a bottom refund bar, and acts as
 * the view for CarLoadWaitRefundPresenter. The fragment creates the presenter in init and forwards
 * pull-to-refresh, retry, list taps and button taps to it. The presenter then calls back here to
 * fill the list, switch between the loaded, empty, paid-off and error states, set the refund
 * amount and button, and open the payment, bank-card and progress dialogs. Views must be bound
 * before init and initPtr run, and init must run before initPtr, so the presenter exists before
 * any pull can trigger a reload.
 */
package com.brivivo.app.cheok.serve.repayment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.adapter.CarLoadWaitRefundAdapter;
import com.brivivo.app.cheok.base.BaseFragment;
import com.brivivo.app.cheok.common.util.AikaHintUtil;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreListViewContainer;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.cheok.model.CarLoadRefundModel;
import com.brivivo.app.cheok.pay.PayComponentView;
import com.brivivo.app.cheok.pay.model.CommPayModel;
import com.brivivo.app.cheok.web.WebConstants;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class CarLoadWaitRefundFragment extends BaseFragment implements CarLoadWaitRefundView{

    @BindView(R.id.base_load_view)
    BaseLoadingView mBaseLoadView;
    @BindView(R.id.my_bill_list_view)
    ListView mMyBillListView;
    @BindView(R.id.load_more_list_view_container)
    LoadMoreListViewContainer mLoadMoreListViewContainer;
    @BindView(R.id.bill_inventory_ptr)
    PtrCustomFrameLayout mBillInventoryPtr;
    @BindView(R.id.btn_refund)
    Button mBtnRefund;
    @BindView(R.id.layout_refund)
    LinearLayout mLayoutRefund;
    @BindView(R.id.txt_refund_money)
    TextView mTxtRefundMoney;
    @BindView(R.id.tab_explain)
    TextView mTabExplain;
    @BindView(R.id.btn_close)
    ImageView mBtnClose;
    @BindView(R.id.layout_explain)
    LinearLayout mLayoutExplain;

    private View listFootView;
    private CarLoadWaitRefundAdapter mCarLoadWaitRefundAdapter;
    private CarLoadWaitRefundPresenter mPresenter;

    private PayComponentView mPayComponent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's layout_ attributes are not resolved against the fragment
        // container.
        View view = inflater.inflate(R.layout.fragment_car_load_refund,null);
        // Binding has to come first because init and initPtr both read the bound fields.
        ButterKnife.bind(this,view);
        // init runs before initPtr so mPresenter is set before onRefreshBegin can use it.
        init();
        initPtr();
        return view;
    }

    private void initPtr() {
        mBillInventoryPtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the list view instead of the content passed in, so a pull only starts
                // when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mMyBillListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads through the same start call as the first load; refreshComplete
                // later stops the spinner.
                mPresenter.start();
            }
        });
    }

    private void init() {
        // The footer is added before refreshListData sets an adapter, which older ListView
        // versions require.
        listFootView = LayoutInflater.from(getBaseCompatActivity()).inflate(R.layout.item_bill_foot_view, null);
        mMyBillListView.addFooterView(listFootView);
        mPayComponent = new PayComponentView();
        // The refund bar starts visible. The error, empty and paid-off handlers hide it, and
        // handleSuccess shows it again.
        mLayoutRefund.setVisibility(View.VISIBLE);
        mPresenter = new CarLoadWaitRefundPresenter(this);
        // This is the first load. Pull-to-refresh, retry and a successful payment all call start
        // again.
        mPresenter.start();//加载数据
        // If errorHandle runs, it replaces this listener with one that does the same reload.
        mBaseLoadView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.start();//加载数据
            }
        });
    }

    @OnItemClick(R.id.my_bill_list_view)
    public void onItemClick(int position) {
        // The raw ListView position is passed on. With no header views it equals the adapter
        // index, and the footer sits one past the last item.
        mPresenter.onItemClick(position);
    }

    @OnClick({R.id.btn_refund, R.id.btn_close})
    public void onClickListener(View view) {
        // Only the view id is passed, so the presenter tells btn_refund and btn_close apart by id.
        mPresenter.onClickListener(view.getId());
    }

    @Override
    public void showError(String message) {
        T.showShort(getBaseCompatActivity(), message);
    }

    @Override
    public void refreshListData(List<CarLoadRefundModel> mDatas) {
        // The adapter is created on the first data set. Later loads reuse it through notifyData,
        // so the list keeps its adapter.
        if(mCarLoadWaitRefundAdapter == null) {
            mCarLoadWaitRefundAdapter = new CarLoadWaitRefundAdapter (mDatas);
            mMyBillListView.setAdapter(mCarLoadWaitRefundAdapter);
        } else {
            mCarLoadWaitRefundAdapter.notifyData(mDatas);
        }
    }

    @Override
    public void handleSuccess() {
        mBaseLoadView.handleSuccess();
        mLayoutRefund.setVisibility(View.VISIBLE);
    }

    @Override
    public void handAddBillView() {
        // This is one of two empty states sharing the custom hint layout. It differs from the
        // paid-off state only in image and message, and both offer the add-bill page.
        mLayoutRefund.setVisibility(View.GONE);
        mBaseLoadView.setHintImage(R.drawable.ic_search_car_nodata);
        mBaseLoadView.setHintMessage("未查询到新的账单");
        mBaseLoadView.setClickText("添加新账单");
        mBaseLoadView.handleCustom();
        mBaseLoadView.setCustomRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOpenAddBillView();
            }
        });
    }

    @Override
    public void handRepaySuccessView() {
        // Shown when there is nothing left to repay. The refund bar is hidden, as in the other
        // empty state.
        mLayoutRefund.setVisibility(View.GONE);
        mBaseLoadView.setHintImage(R.drawable.ic_bill_repay_no_data);
        mBaseLoadView.setHintMessage("赞，本月已还清！");
        mBaseLoadView.setClickText("添加新账单");
        mBaseLoadView.handleCustom();
        mBaseLoadView.setCustomRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOpenAddBillView();
            }
        });
    }

    @Override
    public void doOpenAddBillView() {
        // Opens the shared web route, passing the add-bill page address as an encoded url
        // parameter and a fixed title.
        Routers.open(getBaseCompatActivity(), RouterPathBuilder.newInstance().setPath("btcust://www.brivivo.com/common/web")
                .addEncodeParams("url", WebConstants.ADD_BILL_URL).addParams("title", "账单查询").build());
    }

    @Override
    public void handleNetWorkError() {
        // Network and request failures show the same screen.
        errorHandle();
    }

    @Override
    public void handleRequestError() {
        errorHandle();
    }

    /**
     * 请求失败统一处理
     */
    private void errorHandle() {
        // The retry listener set below replaces the one installed in init. Both call start.
        mBaseLoadView.handleNetworkFailed();
        mBaseLoadView.setClickText("点击刷新");
        mLayoutRefund.setVisibility(View.GONE);
        mBaseLoadView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.start();
            }
        });
    }

    @Override
    public void refreshComplete() {
        // unbind in the binding class nulls this field, so a refresh that ends after the views are
        // released is ignored.
        if(mBillInventoryPtr != null) {
            mBillInventoryPtr.refreshComplete();
        }
    }

    @Override
    public void notifyAdapterData(List<CarLoadRefundModel> models) {
        // Requires refreshListData to have run at least once, because the adapter is only created
        // there.
        mCarLoadWaitRefundAdapter.notifyData(models);
    }

    @Override
    public void resetRefundBtnStatus(boolean enabled) {
        mBtnRefund.setEnabled(enabled);
    }

    @Override
    public void resetRefundMoney(String money) {
        mTxtRefundMoney.setText(money);
    }

    @Override
    public void showBindBankCardView(String content1, String content2, String buttonText) {
        // The first listener only dismisses the dialog. The second dismisses it and then routes to
        // the bank-card binding page.
        AikaHintUtil.getInstance().showAS1(getBaseCompatActivity(), content1, content2, buttonText, new AikaDialogInterface.OnClickListener() {
            @Override
            public void onClick(AikaDialogInterface dialog) {
                dialog.dismiss();
            }
        }, new AikaDialogInterface.OnClickListener() {
            @Override
            public void onClick(AikaDialogInterface dialog) {
                dialog.dismiss();
                //跳转到绑定银行卡
                Routers.open(getBaseCompatActivity(), RouterPathBuilder.newInstance().setPath("btcust://www.brivivo.com/service/car_loan/bindbk").build());
            }
        });
    }

    @Override
    public void showPayView(CommPayModel commPayModel) {
        // The single PayComponentView made in init is reused. Each call resets its model and
        // callbacks before showing it.
        mPayComponent.setCommPayModel(commPayModel);
        mPayComponent.setPaySuccessCallBack(new PayComponentView.PaySuccessCallBack() {
            @Override
            public void paySuccessCallBack(String message) {
                T.showShort(getBaseCompatActivity(), message);
                // After a successful payment the list is reloaded so paid items and the amount
                // update.
                mPresenter.start();
            }
        });
        mPayComponent.setOnItemClickListener(new PayComponentView.OnItemClickListener() {
            @Override
            public void onCloseClick() {
                mPayComponent.dismiss();
            }
        });
        mPayComponent.show(getBaseCompatActivity());
    }

    @Override
    public void setExplainVisibility(int visibility) {
        mLayoutExplain.setVisibility(visibility);
    }

    @Override
    public void showProgressBar(String message) {
        // Goes through the DialogUtil singleton, which dismissProgressBar also uses to close the
        // dialog.
        DialogUtil.getInstance().showProgressDialog(getBaseCompatActivity(), message);
    }

    @Override
    public void dismissProgressBar() {
        DialogUtil.getInstance().dismiss();
    }
}
