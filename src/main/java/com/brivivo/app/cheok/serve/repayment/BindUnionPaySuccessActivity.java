/*
 * Shows the bind-success screen with its title; tapping the button finishes it.
 */
package com.brivivo.app.cheok.serve.repayment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.github.mzule.activityrouter.annotation.Router;

/**
 * 银行卡绑定成功
 */
@Router("service/car_loan/bindbk/success")
public class BindUnionPaySuccessActivity extends BaseActivity {

    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;
    @BindView(R.id.common_btn)
    Button mCommonBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_union_pay_success);
        ButterKnife.bind(this);
        mViewTitleBar.setTitleText("绑定成功");
    }

    /**
     * Handler taking any View; finishing returns to whatever screen lies below, since the form and
     * verify screens have already finished themselves.
     */
    public void onClick(View view) {
        finish();
    }
}
