/*
 * Collects the card holder's name, ID number, card number, bank, opening city and branch for a
 * repayment card, and leaves every decision to BindBankCardPresenter while acting as its
 * BindBankCardView. The presenter gets the launch intent first, and start() then loads data whose
 * outcome comes back through handleSuccess, handleReqError or handleNetError on the loading view.
 * Each edit of the card number re-checks the Next button at once. After typing pauses, the
 * presenter is asked to identify the bank, and it answers through resetBankViewData. Results from
 * the picker screens arrive in onActivityResult, and the region popup reports to
 * onFinishSelRegion; both are forwarded to the presenter, which calls back setters that re-check
 * the button.
 */
package com.brivivo.app.cheok.serve.repayment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.AddressPopHelper;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.model.TRegion;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

/**
 * 绑定还款银行卡；type 0 车贷，1 很好贷。输入卡号后自动识别银行，
 * 渠道 0 需选开户城市和支行并进入短信验证页，渠道 1（银联）直接绑定
 */
@Router(value = "service/car_loan/bindbk", intParams = "type")
public class BindBankCardActivity extends BaseActivity implements BindBankCardView, AddressPopHelper.OnFinishSelectRegion {

    /**
     * Request codes matched in onActivityResult to tell a bank-picker result from a branch-picker
     * result; a screen opened through openForResult must use the same values, or its result is
     * silently dropped.
     */
    private static final int REQUEST_SUPPORT_BANK = 17;
    private static final int REQUEST_BANK_BRANCH = 18;

    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;
    @BindView(R.id.txt_err_msg)
    TextView mTxtErrMsg;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.txt_support_bank)
    TextView mTxtSupportBank;
    @BindView(R.id.txt_open_card_address)
    TextView mTxtOpenCardAddress;
    @BindView(R.id.et_user_name)
    TextView mEtUserName;
    @BindView(R.id.et_id_card)
    TextView mEtIdCard;
    @BindView(R.id.et_card_number)
    EditText mEtCardNumber;
    @BindView(R.id.base_load_view)
    BaseLoadingView mBaseLoadView;
    @BindView(R.id.txt_bank_branch)
    TextView mTxtBankBranch;
    @BindView(R.id.layout_bank_branch)
    LinearLayout mLayoutBankBranch;
    @BindView(R.id.check_agree)
    CheckBox mCheckAgree;
    @BindView(R.id.txt_charge_agreement)
    TextView mTxtChargeAgreement;
    @BindView(R.id.item_charge_view)
    LinearLayout mItemChargeView;
    @BindView(R.id.layout_bank_open_city)
    LinearLayout mLayoutBankOpenCity;

    /**
     * Holds the binding flow; it is created in onCreate after the views are bound and destroyed in
     * onDestroy.
     */
    private BindBankCardPresenter mPresenter;
    private AddressPopHelper mAddressPopHelper;
    /**
     * 识别出或选中的银行名称
     */
    private String mSupportBank;
    /**
     * Holds both card-number subscriptions so that onDestroy can stop them together.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card);
        // Binding must come before any use of the @BindView fields; every later line in onCreate
        // touches them.
        ButterKnife.bind(this);
        mViewTitleBar.setTitleText("绑定银行卡");
        mAddressPopHelper = AddressPopHelper.newInstance();
        mAddressPopHelper.setOnFinishSelRegion(this);
        mPresenter = new BindBankCardPresenter(this);
        // The presenter receives the launch intent before any listener or start() can call into
        // it.
        mPresenter.getIntent(getIntent());
        mCheckAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPresenter.onCheckedChanged(isChecked);
            }
        });
        // The change listener fires only on later changes, so the initial checked state is pushed
        // once by hand; without this the presenter would not know the default state of the
        // agreement box.
        mPresenter.onCheckedChanged(mCheckAgree.isChecked());
        mBaseLoadView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes back through loadData, so the loading view shows progress again
                // before the presenter restarts.
                loadData();
            }
        });
        // Subscribed before loadData; textChanges emits the current text on subscribe, so the
        // button state is evaluated once straight away.
        initCardNumber();
        loadData();
    }

    private void loadData() {
        mBaseLoadView.setVisibility(View.VISIBLE);
        // The progress state stays until the presenter reports through handleSuccess,
        // handleReqError or handleNetError.
        mBaseLoadView.handleProgress();
        mPresenter.start();
    }

    /**
     * 卡号变化时刷新按钮状态；停止输入 500ms 后按卡号识别银行
     */
    private void initCardNumber() {
        // Not debounced, so the Next button reacts to every keystroke, including the initial value
        // emitted on subscribe.
        mDisposable.add(RxTextView.textChanges(mEtCardNumber).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                mPresenter.resetBtnStatus();
            }
        }));
        // The debounce runs on the main-thread scheduler, so the filter and the lookup below run
        // on the UI thread and may touch views.
        mDisposable.add(RxTextView.textChanges(mEtCardNumber)
                .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence text) throws Exception {
                        // The length counts spaces too, so "6222 0" (five digits and a space)
                        // already passes and triggers a lookup.
                        return text.length() >= 6;
                    }
                })
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence text) throws Exception {
                        // Spaces are stripped before the lookup, e.g. "6222 0212" is sent as
                        // "62220212"; the response goes to checkBank, which decides what bank to
                        // show.
                        mPresenter.makeRequest(text.toString().replace(" ", "")).subscribe(new SimpleSubScriber<HttpObject>() {
                            @Override
                            public void onNext(HttpObject httpObject) {
                                mPresenter.checkBank(httpObject);
                            }
                        });
                    }
                }));
    }

    /**
     * Only the view id is forwarded; the presenter decides per id which screen or popup to open.
     */
    public void onClickListener(View view) {
        mPresenter.setOnClickListener(view.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker is ignored, so the current bank and branch stay as they
        // were.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SUPPORT_BANK) {
            mPresenter.setSupportBankData(data);
        } else if (requestCode == REQUEST_BANK_BRANCH) {
            mPresenter.setBankBranchData(data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here stops further text events from reaching the presenter once it is
        // destroyed on the next line.
        mDisposable.clear();
        mPresenter.destroy();
    }

    @Override
    public void onFinishSelRegion(TRegion pRegion, TRegion cRegion, TRegion dRegion) {
        mPresenter.onFinishSelRegion(pRegion, cRegion, dRegion);
    }

    @Override
    public void showError(String msg) {
        T.showShort(this, msg);
    }

    @Override
    public void setConsumeLoanView() {
        mItemChargeView.setVisibility(View.GONE);
    }

    @Override
    public void setGoodLoanView() {
        mItemChargeView.setVisibility(View.VISIBLE);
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
    public void handleNetError() {
        mBaseLoadView.handleNetworkFailed();
    }

    @Override
    public void setSinaPayView() {
        // Pay channel 0 needs the opening city and branch rows, and resetBtnStatus then requires
        // both to be filled.
        mLayoutBankOpenCity.setVisibility(View.VISIBLE);
        mLayoutBankBranch.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUnionPayView() {
        mLayoutBankOpenCity.setVisibility(View.GONE);
        mLayoutBankBranch.setVisibility(View.GONE);
    }

    @Override
    public void setLocationName(String locationName) {
        mTxtOpenCardAddress.setText(locationName);
        // The address is part of the channel-0 button rule, so the button is re-checked after
        // every change of the city.
        mPresenter.resetBtnStatus();
    }

    @Override
    public void resetBankViewData(String bankName) {
        // The field is set before the presenter calls below because resetBtnStatus reads
        // mSupportBank; a null or empty name shows the prompt text and keeps Next disabled.
        mSupportBank = bankName;
        mTxtSupportBank.setText(TextUtils.isEmpty(bankName) ? "查看支持的银行" : bankName);
        mPresenter.checkBankBranch();
        mPresenter.resetBtnStatus();
    }

    @Override
    public void resetBankBranchData() {
        // Clearing the branch disables Next on channel 0 until a branch is chosen again.
        mTxtBankBranch.setText("");
        mPresenter.resetBtnStatus();
    }

    @Override
    public void openForResult(String url, int requestCode) {
        Routers.openForResult(this, url, requestCode);
    }

    @Override
    public void open(String url) {
        Routers.open(this, url);
    }

    @Override
    public void showAddressSelect() {
        mAddressPopHelper.show(this, mLayoutBankOpenCity, false);
    }

    @Override
    public void showProgress() {
        DialogUtil.getInstance().showProgressDialog(this, "");
    }

    @Override
    public void dismissProgress() {
        DialogUtil.getInstance().dismiss();
    }

    @Override
    public void showErrorView(String message) {
        mTxtErrMsg.setText(message);
        // An empty message hides the line, so passing "" clears any earlier error.
        mTxtErrMsg.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showBindSuccess(String url) {
        Routers.open(this, url);
        // Finishing after opening the result screen keeps Back from returning to this form.
        finish();
    }

    @Override
    public String getUserName() {
        return mEtUserName.getText().toString();
    }

    @Override
    public String getUserIdCard() {
        return mEtIdCard.getText().toString();
    }

    @Override
    public String getBankCardNumber() {
        // Returns the number without spaces, the same form that is sent for the bank lookup.
        return mEtCardNumber.getText().toString().replace(" ", "");
    }

    @Override
    public String getSupportBank() {
        return mSupportBank;
    }

    @Override
    public String getBankCardAddress() {
        return mTxtOpenCardAddress.getText().toString();
    }

    @Override
    public String getBankBranch() {
        return mTxtBankBranch.getText().toString();
    }

    @Override
    public void setUserName(String name) {
        mEtUserName.setText(name);
    }

    @Override
    public void setIdCard(String idCard) {
        mEtIdCard.setText(idCard);
    }

    @Override
    public void setBankNumber(String account) {
        // setText fires both text-change subscriptions, so a filled-in number also re-checks the
        // button and, at 6 or more characters, triggers a lookup after 500 ms.
        mEtCardNumber.setText(account);
    }

    @Override
    public void setBankBranch(String bankBranch) {
        mTxtBankBranch.setText(bankBranch);
        mPresenter.resetBtnStatus();
    }

    @Override
    public void resetBtnStatus(int payType) {
        // Base rule: a card number and a bank are both required. For example, payType 1 with card
        // "62220212" and an identified bank enables Next, while payType 0 with an empty branch
        // disables it; any payType other than 0 gets only the base rule.
        boolean enabled = !TextUtils.isEmpty(getBankCardNumber()) && !TextUtils.isEmpty(mSupportBank);
        // 渠道 0 还需要开户城市和支行
        if (payType == 0) {
            enabled = enabled && !TextUtils.isEmpty(getBankCardAddress()) && !TextUtils.isEmpty(getBankBranch());
        }
        mBtnNext.setEnabled(enabled);
    }

    @Override
    public void checkBankBranch(boolean show) {
        // Shows or hides only the branch row; the city row is handled by setSinaPayView and
        // setUnionPayView.
        mLayoutBankBranch.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
