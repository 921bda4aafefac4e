package com.brivivo.app.cheok.sysinfo.env.custom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseFragment;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.splash.SplashActivity;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.util.AppManager;

/**
 * 默认配置环境（动态替换URL）
 */
public class CustomSwitchFragment extends BaseFragment implements CustomSwitchContract.CustomSwitchView {

    private Unbinder mUnbinder;
    private CustomSwitchPresent mPresent;

    @BindView(R.id.edit_http)
    EditText editHttp;

    @BindView(R.id.txt_confirm)
    TextView txtConfirm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_switch, null);
        mUnbinder =ButterKnife.bind(this, view);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        if(getBaseCompatActivity() != null){
            mPresent= new CustomSwitchPresent(this);
            mPresent.getAppConfig();
        }
    }

    @Override
    public void initUI(String txt) {
        if(TextUtils.isEmpty(txt)){
            return;
        }
        int firstIndex = 7;
        if(txt.charAt(firstIndex) == '/'){
            firstIndex = 8;
        }
        int length = txt.length();
        int endIndex = length - 1;
        /*从末尾获取第二个‘/’*/
        int num = 1;
        for (int i = endIndex; i >=0; i--){
            if(txt.charAt(i) == '/'){
                if(num == 2){
                    if(i > firstIndex){
                        editHttp.setText(txt.substring(firstIndex, i));
                        return;
                    }
                }
                num ++ ;
            }
        }
    }

    @Override
    public void restartApp() {
        DialogUtil.getInstance().showProgressDialog(getBaseCompatActivity(), "正在为您重启APP...");
        // Posting through the edit field runs the reboot 1000 ms later on the UI thread, so the
        // progress dialog shows first; the dialog is dismissed just before AppManager reboots into
        // SplashActivity.
        editHttp.postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtil.getInstance().dismiss();
                AppManager.getAppManager().appReboot(SplashActivity.class);
            }
        }, 1*1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @OnClick({R.id.btn_confirm, R.id.btn_restart})
    public void onClick(View view){
        switch(view.getId()){
            case R.id.btn_confirm:
                if(TextUtils.isEmpty(editHttp.getText().toString())){
                    T.showShort(getActivity(), "环境地址不能为空");
                    break;
                }
                txtConfirm.setText("http://" + editHttp.getText() + getResources().getString(R.string.http_postfix));
                break;

            case R.id.btn_restart:
                /*检查当前状态并提交修改，如果err则提醒*/
                 String http = "http://" + editHttp.getText() + getResources().getString(R.string.http_postfix);
                // Comparing against the preview ensures the stored URL is the one the user last
                // saw; editing after confirm makes the strings differ and blocks the restart.
                if(!txtConfirm.getText().toString().equals(http)){
                    T.showShort(getActivity(), "请先确认输入的环境地址");
                    break;
                }
                mPresent.commitAppConfigChange(http);
                break;
            default:
                break;
        }
    }
}
