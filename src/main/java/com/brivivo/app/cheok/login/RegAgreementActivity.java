package com.brivivo.app.cheok.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.web.WebConstants;
import com.brivivo.app.cheok.web.WebFragment;
import com.brivivo.app.cheok.web.daoimpl.BaseWebViewActivity;
import com.brivivo.app.cheok.web.util.WebCommonUtil;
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

    @BindView(R.id.view_title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.web_container)
    FrameLayout webContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If a patch handles onCreate, the layout is never set and no views are bound.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1973, new Class[]{Bundle.class}, Void.TYPE);
        if(patchProxyResult.isSupported){
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_agreement);
        // Binding has to come after setContentView, because the views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        mTitleBar.setTitleText("用户协议");
        initUI();
    }

    private void initUI() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1974, new Class[0], Void.TYPE);
        if(patchProxyResult.isSupported){
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After re-creation the fragment manager already holds the old fragment, and reusing it
        // avoids stacking a second web page in the container.
        Fragment mWebFragment = fragmentManager.findFragmentById(R.id.web_container);
        if (mWebFragment == null) {
            // Loads the agreement from a local web file path.
            mWebFragment = WebFragment.newInstance(0,
                    WebCommonUtil.getLocalWebFilePath(WebConstants.REG_AGREEMENT));
            fragmentManager.beginTransaction()
                    .add(R.id.web_container, mWebFragment)
                    .commit();
        }

    }

}
