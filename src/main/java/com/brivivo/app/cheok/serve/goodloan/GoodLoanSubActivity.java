/*
 * Shows whether a good-loan submission succeeded, then leaves for the service home after a
 * countdown or when the back button is pressed. The router opens this screen with an int status: 1
 * means success, and any other value, including a missing one, means failure. Each countdown tick
 * updates a seconds label. When the countdown ends, the screen navigates away only if it is still
 * the top activity. Tapping the service number opens a call dialog.
 */
package com.brivivo.app.cheok.serve.goodloan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.common.util.TimeCountUtil;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.commonlib.util.AppManager;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;

@Router(value = "service/easy_loan/submit_result", intParams = "status")
public class GoodLoanSubActivity extends BaseActivity implements TimeCountUtil.OnTimCountInterface {

    @BindView(R.id.view_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.img_status)
    ImageView mImgStatus;
    @BindView(R.id.txt_msg)
    TextView mTxtMsg;
    @BindView(R.id.txt_time)
    TextView mTxtTime;
    @BindView(R.id.txt_service_tel)
    TextView mTxtServiceTel;

    private TimeCountUtil mTimeCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_loan_sub);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {

        mTitleBar.setLeftActionVisible(false);
        mTxtServiceTel.setText(StaticDataHelper.getInstance().getGoodLoanCustomerServiceTelePhone());
        // Defaults to 0 when the extra is absent, which shows the failure state.
        int status = getIntent().getIntExtra("status", 0);

        if (status == 1) {
            mTitleBar.setTitleText("提交成功");
            mTxtMsg.setText("提交成功");
            mImgStatus.setImageDrawable(getResources().getDrawable(R.drawable.good_loan_submit_sucess));
        } else {
            mTitleBar.setTitleText("提交失败");
            mTxtMsg.setText("提交失败");
            mImgStatus.setImageDrawable(getResources().getDrawable(R.drawable.good_loan_submit_fail));
        }
        // 6000 ms in total with a tick every 1000 ms. onTick shows the remaining whole seconds, so
        // 3500 ms left shows 3.
        mTimeCount = new TimeCountUtil(6000L, 1000L);
        mTimeCount.setOnTimCountInterface(this);
        mTimeCount.start();   //开始计时
    }


    @OnClick({R.id.btn_goback, R.id.txt_service_tel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_goback:
                onBackPressed();
                break;
            case R.id.txt_service_tel:
                // Dashes are removed before the number goes to the call dialog, so a label of
                // 12-34 is passed as 1234.
                DialogUtil.getInstance().showCallDialog(this, mTxtServiceTel.getText().toString().replace("-",""));
                break;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTxtTime.setText(String.format(getResources().getString(R.string.good_loan_result_time), String.valueOf(millisUntilFinished / 1000)));
    }

    @Override
    public void onFinish() {
        Activity topActivity = AppManager.getAppManager().currentActivity();
        // The timer can finish while another activity is on top. Navigating then would pull the
        // user off that screen, so this proceeds only when this activity is current.
        if (topActivity instanceof GoodLoanSubActivity) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {

        // Back always routes to the service index with task mode 3 instead of returning to the
        // previous screen, then finishes this activity; the superclass handler is not called.
        Routers.open(this, RouterPathBuilder.newInstance().setPath("appcust://www.lender.example/index/service")
                .addParams(Routers.KEY_TASK_MODE, 3).build());

        finish();

    }

    public String getServiceTel() {
        return "400-000-0000";
    }
}
