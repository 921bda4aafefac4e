/*
 * Error page shown when a route cannot be opened; it picks its title and message from the int
 * extra pcType.
 */
package com.brivivo.app.cheok;

import android.os.Bundle;
import android.widget.TextView;

import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.view.TitleBar;

/**
 * 路由无法打开时的提示页
 * pcType: 0 当前版本过低（路径配置的最低支持版本）, 1 页面已被删除；没有pcType时为无法打开的链接
 */
public class RouteErrorActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the title bar and the text view are looked up.
        setContentView(R.layout.activity_route_error);
        TitleBar titleBar = (TitleBar) findViewById(R.id.view_title_bar);
        TextView errorText = (TextView) findViewById(R.id.txt_route_error);
        // A missing pcType reads as -1 and, like any other unknown value, falls to the generic
        // cannot-open text.
        switch (getIntent().getIntExtra("pcType", -1)) {
            case 0:
                titleBar.setTitleText("版本过低");
                errorText.setText("当前版本不支持该功能，请升级到最新版本后使用");
                break;
            case 1:
                titleBar.setTitleText("页面不存在");
                errorText.setText("该页面已下线");
                break;
            default:
                titleBar.setTitleText("无法打开");
                errorText.setText("无法打开该链接");
                break;
        }
    }
}
