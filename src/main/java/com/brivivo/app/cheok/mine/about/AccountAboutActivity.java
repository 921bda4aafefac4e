/*
 * Shows the about screen as web content inside BaseWebViewActivity, opened through the router path
 * on the class. onCreate inflates the layout, binds the title bar and web container, sets the
 * title text, and then starts loading WebConstants.ABOUT_US.
 */
package com.brivivo.app.cheok.mine.about;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.web.WebConstants;
import com.brivivo.app.cheok.web.daoimpl.BaseWebViewActivity;
import com.github.mzule.activityrouter.annotation.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @ClassName AccountAboutActivity
 * @Description profile about activity
 */
@Router("mine/settings/about")
public class AccountAboutActivity extends BaseWebViewActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;//头部

    @BindView(R.id.web_container)
    FrameLayout webContainer;//webView

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Returns before super.onCreate when PatchProxy reports the call as supported.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2042, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_about);
        // Must follow setContentView, because binding searches the window's views. It fills
        // mTitleBar and webContainer through AccountAboutActivity_ViewBinding.
        ButterKnife.bind(this);
        mTitleBar.setTitleText("\u5173\u4e8e");
        initWhenNeeded(0, WebConstants.ABOUT_US);
    }

}
