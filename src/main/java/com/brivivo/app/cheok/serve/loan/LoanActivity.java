/*
 * Shows the loan-application screen. It inflates its layout, binds the views, sets the title text
 * and then hands the loan-apply address to the base web-view activity to load.
 */
package com.brivivo.app.cheok.serve.loan;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.web.WebConstants;
import com.brivivo.app.cheok.web.daoimpl.BaseWebViewActivity;
import com.github.mzule.activityrouter.annotation.Router;

/**
 * Description:    汽车服务 - 贷款申请
 */
@Router(value = "service/car_loan/apply")
public class LoanActivity extends BaseWebViewActivity {
    /**
     * Bound by ButterKnife.bind in onCreate; the title bar is also the one the base class finds.
     */
    @BindView(R.id.web_container)
    FrameLayout webContainer;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan);
        ButterKnife.bind(this);
        mTitleBar.setTitleText("贷款申请");
        initWhenNeeded(0, WebConstants.LOAN_APPLY);
    }
}
