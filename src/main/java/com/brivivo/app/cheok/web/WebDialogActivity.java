/*
 * Shows a routed "url" as an overlay web page. It registers the raw link with PathConfigHelper
 * until onDestroy and encodes the value after "params=" the same way CommonWebActivity does. It
 * then hosts a WebFragment of TYPE_DIALOG in R.id.web_container. Back presses go to that fragment
 * first; the activity closes only when the fragment's onBackPressed returns true.
 */
package com.brivivo.app.cheok.web;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.PathConfigHelper;
import com.brivivo.app.cheok.web.util.WebCommonUtil;
import com.github.mzule.activityrouter.annotation.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Router(value = {"common/web-dialog"}, stringParams = {"url"})
public class WebDialogActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mLink;
    private String mPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // RobustChange/
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                3612, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        // RobustChange/
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active);
        ButterKnife.bind(this);
        mLink = getIntent().getExtras().getString("url");
        // Registers the whole raw link, taken before encoding. CommonWebActivity registers only
        // the URI path instead. onDestroy removes this same string.
        mPath = mLink;
        PathConfigHelper.getInstance().putCommonPath(mPath, this);

        int paramsIndex = mLink.indexOf("params=");
        if (paramsIndex > 0) {
            // The search starts at "params=", so a "&task_mode" earlier in the link is ignored. 7
            // below is the length of "params=". For example, params=a b&task_mode=1 becomes
            // params=a%20b&task_mode=1.
            int mIndex = mLink.indexOf("&task_mode", paramsIndex);
            String _params;
            if (mIndex > 0) {
                _params = mLink.substring(paramsIndex + 7, mIndex);
            } else {
                _params = mLink.substring(paramsIndex + 7);
            }
            mLink = mLink.substring(0, paramsIndex) + "params=" + Uri.encode(_params)
                    + (mIndex > 0 ? mLink.substring(mIndex) : "");
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment webFragment = fragmentManager.findFragmentById(R.id.web_container);
        // After recreation, the fragment manager restores the earlier fragment into the container.
        // A new one is added only when none is found, so two never stack.
        if (webFragment == null) {
            // The encoded link, not the raw one, passes through getLocalWebFilePath before
            // reaching the fragment.
            webFragment = WebFragment.newInstance(WebDaoFactory.TYPE_DIALOG, WebCommonUtil.getLocalWebFilePath(mLink));
            fragmentManager.beginTransaction().add(R.id.web_container, webFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // RobustChange/
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3613,
                new Class[0], void.class).isSupported) {
            return;
        }
        // RobustChange/
        doBackPressed();
    }

    public void doBackPressed() {
        // RobustChange/
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3614,
                new Class[0], void.class).isSupported) {
            return;
        }
        // RobustChange/
        if (!getWebFragment().onBackPressed()) {
            return;
        }
        finish();
        // Uses no_anim for both the entering and exiting animation, so the overlay closes without
        // a transition.
        overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
    }

    private WebFragment getWebFragment() {
        // RobustChange/
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 3615, new Class[0], WebFragment.class);
        if (patchProxyResult.isSupported) {
            return (WebFragment) patchProxyResult.result;
        } // RobustChange/
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looked up on every call rather than cached, so the instance restored after recreation is
        // the one asked.
        return (WebFragment) fragmentManager.findFragmentById(R.id.web_container);
    }

    @Override
    public void onDestroy() {
        // RobustChange/
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3616,
                new Class[0], void.class).isSupported) {
            return;
        }
        // RobustChange/
        super.onDestroy();
        // Removes the raw link that onCreate registered.
        PathConfigHelper.getInstance().removeCommonPath(mPath);
    }
}
