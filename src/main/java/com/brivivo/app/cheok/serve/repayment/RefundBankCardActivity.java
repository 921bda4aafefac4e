/*
 * Shows the bank card used for repayment, reached by the router path "service/car_loan/bankcard"
 * with an int "type" extra. onCreate binds the views and reads type. It then creates
 * RefundBankCardPresenter, hands it the intent and starts it. Pull-to-refresh and the loading
 * view's retry both call start() again. The presenter answers through the view callbacks: load
 * states go to BaseLoadingView, refresh end goes to the pull frame, and the card is drawn into one
 * of two layouts, mItemSinaPay or mItemUnionpayView, with the other hidden.
 */
package com.brivivo.app.cheok.serve.repayment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.BankNumberUtils;
import com.brivivo.app.cheok.common.util.BigDecimalUtil;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.cheok.model.RefundBankModel;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.util.image.ImageUtil;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.github.mzule.activityrouter.annotation.Router;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 还款卡 Activity
 */
@Router(value = "service/car_loan/bankcard", intParams = "type")
public class RefundBankCardActivity extends BaseActivity implements RefundBankCardView {

    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;
    @BindView(R.id.bank_logo)
    ImageView mBankLogo;
    @BindView(R.id.bank_name_label)
    TextView mBankNameLabel;
    @BindView(R.id.bank_number_label)
    TextView mBankNumberLabel;
    @BindView(R.id.bank_type_label)
    TextView mBankTypeLabel;
    @BindView(R.id.bank_status_label)
    TextView mBankStatusLabel;
    @BindView(R.id.base_load_view)
    BaseLoadingView mBaseLoadView;
    @BindView(R.id.classic_ptr_frame)
    PtrCustomFrameLayout mClassicPtrFrame;
    @BindView(R.id.item_sina_pay)
    CardView mItemSinaPay;
    @BindView(R.id.unionpay_bank_logo)
    ImageView mUnionpayBankLogo;
    @BindView(R.id.txt_unionpay_bank_name)
    TextView mTxtUnionpayBankName;
    @BindView(R.id.txt_unionpay_bank_account)
    TextView mTxtUnionpayBankAccount;
    @BindView(R.id.item_unionpay_view)
    CardView mItemUnionpayView;
    @BindView(R.id.txt_sub_title)
    TextView mTxtMessage;

    private RefundBankCardPresenter mPresenter;
    /**
     * From the "type" extra, default 0; 1 hides the help message under the mItemSinaPay card.
     */
    private int type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_bank_card);
        // Binding must come before initView, which sets the title and starts the presenter that
        // fills these views.
        ButterKnife.bind(this);
        // Read before initView so it is set before the presenter can call back into
        // resetSinaBankView.
        type = getIntent().getIntExtra("type",0);
        initView();
        // The pull handler calls mPresenter, which initView creates, so it is installed
        // afterwards.
        initPtr();
    }

    private void initPtr() {
        mClassicPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // A pull starts a refresh only when the content can be pulled down, as checked by
                // PtrDefaultHandler.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                mPresenter.start();
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView() {
        mViewTitleBar.setTitleText("还款卡");
        mPresenter = new RefundBankCardPresenter(this);
        // The presenter gets the intent before start() so the first load can use its extras.
        mPresenter.setIntentData(getIntent());
        mPresenter.start();
        // Retry from the loading view's failure state repeats the same load as a pull.
        mBaseLoadView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.start();
            }
        });
    }

    @Override
    public void showError(String message) {
        T.showShort(this,message);
    }

    @Override
    public void handleNetError() {
        mBaseLoadView.handleNetworkFailed();
    }

    @Override
    public void handleSuccess() {
        mBaseLoadView.handleSuccess();
    }

    @Override
    public void handleReqError() {
        mBaseLoadView.handleRequestFailed();
    }

    @Override
    public void handleNoData() {
        mBaseLoadView.handleNoData();
    }

    @Override
    public void refreshComplete() {
        // The presenter calls this after every load; the null check skips it when the frame field
        // is not bound.
        if (mClassicPtrFrame!=null){
            mClassicPtrFrame.refreshComplete();
        }
    }



    /**
     * Shows mItemSinaPay and hides mItemUnionpayView; the help message shows unless type is 1 and
     * ends with the customer-service phone from StaticDataHelper.
     */
    @Override
    public void resetSinaBankView(RefundBankModel bankModel) {
        mItemSinaPay.setVisibility(View.VISIBLE);
        if (type==1){
            mTxtMessage.setVisibility(View.GONE);
        }else {
            mTxtMessage.setVisibility(View.VISIBLE);
        }
        mItemUnionpayView.setVisibility(View.GONE);
        mTxtMessage.setText("如该卡遗失或有问题请联系客服"+StaticDataHelper.getInstance().getCustomerServiceTelephone());
        // With an empty logo URL no load starts, so the ImageView keeps what it had; otherwise
        // ic_brand_logo is the placeholder and error image.
        if (!TextUtils.isEmpty(bankModel.getBankLogo())){
            ImageUtil.loadImage(this,bankModel.getBankLogo(),mBankLogo,R.drawable.ic_brand_logo,R.drawable.ic_brand_logo);
        }
        mBankNameLabel.setText(TextUtils.isEmpty(bankModel.getBankName())?"":bankModel.getBankName());
        mBankNumberLabel.setText(BankNumberUtils.get4BankNumber(bankModel.getAccount()));
        // Daily and per-transaction limits go through BigDecimalUtil.divInt with 1.0 and are
        // joined as "(daily limit X yuan, single limit Y yuan)" in Chinese.
        String repayLimitAmount = "每日限额"+BigDecimalUtil.divInt(bankModel.getDayQuotaAmount(),1.0)+"元";
        String singleLimitAmount = "单笔限额"+BigDecimalUtil.divInt(bankModel.getOneQuotaAmount(),1.0)+"元";
        mBankTypeLabel.setText("("+repayLimitAmount+"，"+singleLimitAmount+")");
        // A missing status text is shown as empty rather than left from an earlier load.
        mBankStatusLabel.setText(TextUtils.isEmpty(bankModel.getStatusInfo())?"":bankModel.getStatusInfo());
    }

    /**
     * Shows mItemUnionpayView with only logo, bank name and account number, and hides the help
     * message whatever the type.
     */
    @Override
    public void resetUnionPayBankView(RefundBankModel bankModel) {
        mItemSinaPay.setVisibility(View.GONE);
        mTxtMessage.setVisibility(View.GONE);
        mItemUnionpayView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(bankModel.getBankLogo())){
            ImageUtil.loadImage(this,bankModel.getBankLogo(),mUnionpayBankLogo,R.drawable.ic_brand_logo,R.drawable.ic_brand_logo);
        }
        mTxtUnionpayBankName.setText(TextUtils.isEmpty(bankModel.getBankName())?"":bankModel.getBankName());
        mTxtUnionpayBankAccount.setText(BankNumberUtils.get4BankNumber(bankModel.getAccount()));
    }
}
