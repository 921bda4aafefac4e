/*
 * Shows the registration agreement as a web page inside the shared web-view activity, reachable
 * through the router path "login/protocol". onCreate sets the layout, binds the title bar and web
 * container, sets the title, then loads the agreement page.
 */
package com.brivivo.app.cheok.login;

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
import com.meituan.robust.PatchProxyResult;

/**
 * 用户协议
 */

@Router("login/protocol")
public class RegAgreementActivity extends BaseWebViewActivity{

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.web_container)
    FrameLayout webContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a patch handles onCreate, super.onCreate and all layout setup are skipped.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1973, new Class[]{Bundle.class}, Void.TYPE);
        if(patchProxyResult.isSupported){
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_agreement);
        // Binding must follow setContentView because the bound views are looked up in that layout;
        // mTitleBar is null until then.
        ButterKnife.bind(this);

        mTitleBar.setTitleText("用户协议");
        initUI();
    }

    private void initUI() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1974, new Class[0], Void.TYPE);
        if(patchProxyResult.isSupported){
            return;
        }
        // The base class adds the web fragment (reusing the old one after re-creation) and marks
        // the web UI ready, which Back and the page title need.
        initWhenNeeded(0, WebConstants.REG_AGREEMENT);

    }

}
