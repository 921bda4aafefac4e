/*
 * Hosts the debug information screen: opening it switches the app config into debug mode, puts a
 * list fragment in the content frame, and swaps in a detail or build-environment fragment on
 * request. Detail fragments go onto the back stack, so the title bar's left action, which calls
 * onBackPressed, returns to the list before it leaves the activity. ButterKnife binds the title
 * bar in onCreate, and that binding has to happen before initView uses it.
 */
package com.brivivo.app.cheok.sysinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.AppConfigHelper;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.sysinfo.env.BuildEnvFragment;
import com.brivivo.app.cheok.sysinfo.sys.SysDetailFragment;
import com.brivivo.app.cheok.sysinfo.sys.SysInfoFragment;
import com.brivivo.app.commonlib.hint.T;
import com.github.mzule.activityrouter.annotation.Router;

/**
 * 开启调试模式页面
 *
 */
@Router("sysinfo")
public class SysInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set by ButterKnife in onCreate and null before that; the layout must contain view_title_bar.
     */
    @BindView(R.id.view_title_bar)
    TitleBar viewTitleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eggs);
        ButterKnife.bind(this);
        // 初始化View
        initView();
        // 初始化数据
        initData();
    }

    private void initView() {
        T.showShort(this, "APP调试模式已经打开");
        // Debug mode is switched on each time this screen is created, including after recreation,
        // and this screen never turns it back off.
        AppConfigHelper.getInstance().setDebugMode(true);
        viewTitleBar.setLeftActionListener(this);
        // 添加默认Fragment
        Fragment nameListFragment = getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // After recreation the fragment manager restores the fragment that was in the frame, so
        // adding only when the frame is empty keeps a second list from being stacked on top of it.
        if (nameListFragment == null) {
            nameListFragment = new SysInfoFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_content, nameListFragment);
            transaction.commit();
        }
    }

    public void showDetailUI(int typeId) {
        Fragment fragment;
        FragmentTransaction transaction;
        // The default label sits with USER_INFO and VERSION_INFO, so any value other than
        // BUILD_TYPE_ENV or LOG_INFO, for example 7, opens SysDetailFragment.newInstance(7);
        // LOG_INFO starts no transaction and leaves the current fragment showing.
        switch (typeId) {
            case SysType.USER_INFO:
            case SysType.VERSION_INFO:
            default:
                fragment = SysDetailFragment.newInstance(typeId);
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fl_content, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case SysType.BUILD_TYPE_ENV:
                fragment = new BuildEnvFragment();
                transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fl_content, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case SysType.LOG_INFO:
                break;
        }
    }

    private void initData() {

    }
    @Override
    public void onClick(View view) {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
