/*
 * Shows the user's car assessment history as a web page under a title bar, reached through the
 * service/evaluate/history route. onCreate sets the shared web layout, binds views and sets the
 * title. It then loads the fixed history URL through the base class.
 */
package com.brivivo.app.cheok.serve.assess;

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

@Router({"service/evaluate/history"})
public class CarAssessHistoryActivity extends BaseWebViewActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.web_container)
    FrameLayout webContainer;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 2630, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.global_web_layout);
        // ButterKnife.bind needs the layout already set, because it looks up the title bar and
        // container in the decor view; the title line below depends on that lookup.
        ButterKnife.bind(this);
        this.mTitleBar.setTitleText(R.string.car_assess_history);
        initWhenNeeded(0, WebConstants.CAR_ASSESS_HISTORY);
    }
}
