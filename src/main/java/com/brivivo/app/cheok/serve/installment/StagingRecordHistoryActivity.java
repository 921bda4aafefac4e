/*
 * Shows the installment application history as a web page titled in the title bar, loading
 * WebConstants.STAGING_BUY_CAR_HISTORY through the base web activity.
 */
package com.brivivo.app.cheok.serve.installment;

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
 * 申请记录
 */
@Router("service/installment/history")
public class StagingRecordHistoryActivity extends BaseWebViewActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.web_container)
    FrameLayout webContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up title_bar and
        // web_container in the current content view.
        setContentView(R.layout.global_web_layout);
        ButterKnife.bind(this);
        mTitleBar.setTitleText("申请记录");

        initWhenNeeded(0, WebConstants.STAGING_BUY_CAR_HISTORY);
    }
}
