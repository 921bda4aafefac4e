/*
 * Shows a bank-card binding screen. It sets its layout and binds a title bar, an error text, a
 * next button, a supported-bank text, the name, ID and card-number fields, and a loading view,
 * then calls initview.
 */
package com.brivivo.app.cheok.serve.goodloan;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;

public class GoodBindBankCardActivity extends BaseActivity {
    /**
     * A public static Robust hook field of the same type that the binding classes pass to
     * PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;
    @BindView(R.id.txt_err_msg)
    TextView mTxtErrMsg;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.txt_support_bank)
    TextView mTxtSupportBank;
    @BindView(R.id.et_user_name)
    TextView mEtUserName;
    @BindView(R.id.et_id_card)
    TextView mEtIdCard;
    @BindView(R.id.et_card_number)
    EditText mEtCardNumber;
    @BindView(R.id.base_load_view)
    BaseLoadingView mBaseLoadView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_bind_bank_card);
        // Views are bound before initview so that anything it does can use them.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {

    }
}
