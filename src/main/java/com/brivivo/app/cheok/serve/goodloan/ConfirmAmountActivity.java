/*
 * Shows a payment confirmation screen for a loan business item and then submits that payment. The
 * business type and id come in through router extras and are sent with both server calls,
 * "getPaymentInfo" and "submitPayGoodLoan". A successful fetch stores the model in mBizModel, and
 * showUI then fills in the amounts and a bank card panel. Pressing the submit button opens a
 * confirm dialog. Only its confirm choice runs submit, which opens a result page with status 1 or
 * 0, or stays here with a toast. Views must be bound in onCreate before initview, because initview
 * and the fetch callbacks use them.
 */
package com.brivivo.app.cheok.serve.goodloan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.AikaHintUtil;
import com.brivivo.app.cheok.common.util.BigDecimalUtil;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.cheok.model.GoodLoanBizModel;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.brivivo.app.commonlib.util.image.ImageUtil;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;

/**
 * The route takes biztype as a string and bizid as an int. These match the getStringExtra and
 * getIntExtra calls in initview.
 */
@Router(value = "service/easy_loan/confirm_pay",
        stringParams = {"biztype"},
        intParams = {"bizid"})
public class ConfirmAmountActivity extends BaseActivity {

    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_handling_charge)
    TextView mTvHandlingCharge;
    @BindView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.base_load_view)
    BaseLoadingView mBaseLoadView;
    @BindView(R.id.tv_bankname)
    TextView mTvBankName;
    @BindView(R.id.tv_bank_code)
    TextView mTvBankCode;
    @BindView(R.id.img_bank_logo)
    ImageView imgLogo;
    @BindView(R.id.lin_quote)
    LinearLayout mLinQuote;
    @BindView(R.id.lin_no_quote)
    LinearLayout mLinNoQuote;
    @BindView(R.id.img_bank_logo1)
    ImageView imgLogoQuote;
    @BindView(R.id.tv_bankname1)
    TextView mTvBankNameQuote;
    @BindView(R.id.tv_bank_code1)
    TextView mTvBankCodeQuote;
    @BindView(R.id.tv_bank_quota)
    TextView mTvQuota;


    // Both values are read once in initview and reused unchanged by getBizInfo, by every retry and
    // by submit.
    private String bizType;
    private int bizID;

    // Stays null until a fetch succeeds with a non-null object. A later retry overwrites it.
    private GoodLoanBizModel mBizModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_amount);
        // Binding has to happen before initview, since initview sets the title and the retry
        // listener on bound views.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        bizType = getIntent().getStringExtra("biztype");
        // If the extra is missing, bizID falls back to 0, and the requests then send "0".
        bizID = getIntent().getIntExtra("bizid", 0);
        mViewTitleBar.setTitleText("确认金额");
        getBizInfo();
        // Retry runs the same fetch again with the same bizType and bizID.
        mBaseLoadView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBizInfo();
            }
        });
    }

    // There are three outcomes: success with an object leads to handleSuccess and then showUI,
    // success with a null object leads to handleNoData, and a failed response or a thrown error
    // leads to handleNetworkFailed.
    private void getBizInfo() {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getPaymentInfo");
        requestObject.addParam("bizType", bizType);
        // The id is sent as a decimal string, for example 42 becomes "42".
        requestObject.addParam("bizID", String.valueOf(bizID));
        RequestManager.getInstance()
                .makeRequest(requestObject)
                .subscribe(new SimpleSubScriber<HttpObject>() {
                    @Override
                    public void onNext(HttpObject httpObject) {
                        if (httpObject.isSuccess()) {
                            // A null object passes this cast and is caught by the null check below
                            // as no data.
                            mBizModel = (GoodLoanBizModel) httpObject.getObject();
                            if (mBizModel != null) {
                                mBaseLoadView.handleSuccess();
                                showUI();
                            } else {
                                mBaseLoadView.handleNoData();
                            }
                        } else {
                            // A non-success response is shown the same way as a transport failure,
                            // so the user gets the retry action.
                            mBaseLoadView.handleNetworkFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBaseLoadView.handleNetworkFailed();
                    }
                });
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        // The annotation binds only btn_submit, so this id check just guards the single path into
        // the dialog.
        if (view.getId() == R.id.btn_submit) {
            showASDialog();
        }
    }

    private void showASDialog() {
        // Arguments are the message, the cancel label, the confirm label, then the cancel listener
        // and the confirm listener. Cancel only dismisses.
        AikaHintUtil.getInstance().showAS1(this, "是否要确认还款？", "取消", "确定", new AikaDialogInterface.OnClickListener() {
            @Override
            public void onClick(AikaDialogInterface aikaDialogInterface) {
                aikaDialogInterface.dismiss();
            }
        }, new AikaDialogInterface.OnClickListener() {
            @Override
            public void onClick(AikaDialogInterface aikaDialogInterface) {
                // The confirm dialog is dismissed before submit shows its own progress dialog.
                aikaDialogInterface.dismiss();
                submit();
            }
        });
    }

    // Uses the same bizType and bizID as the fetch. Success opens the result route with status 1.
    // A network-error response shows its message and stays here. Any other failure opens the
    // result route with status 0.
    private void submit() {
        DialogUtil.getInstance().showProgressDialog(this, "");
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("submitPayGoodLoan");
        requestObject.addParam("bizType", bizType);
        requestObject.addParam("bizID", String.valueOf(bizID));

        RequestManager.getInstance()
                .makeRequest(requestObject)
                .subscribe(new SimpleSubScriber<HttpObject>() {
                    @Override
                    public void onNext(HttpObject httpObject) {
                        // The progress dialog is dismissed first on every response path, before
                        // any routing or toast.
                        DialogUtil.getInstance().dismiss();
                        if (httpObject.isSuccess()) {
                            Routers.open(ConfirmAmountActivity.this, RouterPathBuilder.newInstance()
                                    .setPath("btcust://www.loanapp.example/service/easy_loan/submit_result")
                                    .addParams("status", 1).build());
                        } else {
                            // This split keeps the user on this page for transport problems but
                            // sends server-side rejections to the result page as a failure.
                            if (httpObject.isNetworkError()) {
                                T.showShort(ConfirmAmountActivity.this, httpObject.getMessage());
                            } else {
                                Routers.open(ConfirmAmountActivity.this, RouterPathBuilder.newInstance()
                                        .setPath("btcust://www.loanapp.example/service/easy_loan/submit_result")
                                        .addParams("status", 0).build());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error closes the progress dialog and shows a toast, and the
                        // user stays on this page.
                        DialogUtil.getInstance().dismiss();
                        T.showShort(ConfirmAmountActivity.this, "请求失败，请稍后查看还款结果");
                    }
                });
    }

    // The three amount fields each get a "¥" prefix before the value that BigDecimalUtil formats.
    // Then exactly one of the two bank layouts is chosen.
    private void showUI() {

        // Returns without touching any view when there is no model.
        if (mBizModel == null)
            return;
        mTvPrice.setText("¥" + BigDecimalUtil.formatCommaAnd2Point(mBizModel.getTotalAmount()));
        mTvHandlingCharge.setText("¥" + BigDecimalUtil.formatCommaAnd2Point(mBizModel.getPoundage()));
        mTvAllPrice.setText("¥" + BigDecimalUtil.formatCommaAnd2Point(mBizModel.getPayAmount()));

        // The quota layout is shown only when both the daily and the single-payment limits are set
        if (mBizModel.getDayQuotaAmount() != 0 && mBizModel.getOneQuotaAmount() != 0) {
            // Both layouts have their visibility set on every call. After a retry, the panel from
            // the earlier branch would otherwise stay visible.
            mLinNoQuote.setVisibility(View.GONE);
            mLinQuote.setVisibility(View.VISIBLE);

            mTvBankCodeQuote.setText(mBizModel.getAccount());
            mTvBankNameQuote.setText(mBizModel.getBankName());
            // The text lists the daily limit first and the single-payment limit second, each
            // passed through divInt with a divisor of 1.
            mTvQuota.setText("(每日限额" + BigDecimalUtil.divInt(mBizModel.getDayQuotaAmount(), 1) + "元，单笔限额"
                    + BigDecimalUtil.divInt(mBizModel.getOneQuotaAmount(), 1) + "元)");


            // TextUtils.isEmpty treats null as empty, so a null logo URL reaches loadImage as "".
            ImageUtil.loadImage(this, TextUtils.isEmpty(mBizModel.getBankLogo()) ? "" : mBizModel.getBankLogo(), imgLogoQuote);
        } else {
            // This branch runs when either limit is 0. For example, a daily limit of 5000 with a
            // single-payment limit of 0 shows the plain bank panel with no limit text.
            mLinNoQuote.setVisibility(View.VISIBLE);
            mLinQuote.setVisibility(View.GONE);

            mTvBankCode.setText(mBizModel.getAccount());
            mTvBankName.setText(mBizModel.getBankName());
            ImageUtil.loadImage(this, TextUtils.isEmpty(mBizModel.getBankLogo()) ? "" : mBizModel.getBankLogo(), imgLogo);
        }

    }
}
