/*
 * Opens a web page for one car assessment result, picked by the integer id from the route or
 * intent, under a fixed title. onCreate inflates the shared web layout and binds views. It then
 * builds the page URL from the id and passes it to the web-view base class.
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

/**
 * The router maps service/evaluate/detail and turns its id parameter into an int extra, which
 * onCreate reads.
 */
@Router(value = {"service/evaluate/detail"}, intParams = {"id"})
public class CarAssessDetailActivity extends BaseWebViewActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int jsonStr;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.web_container)
    FrameLayout webContainer;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 2628, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.global_web_layout);
        ButterKnife.bind(this);
        // A missing id extra yields 0, so the page is requested as CAR_ASSESS_RESULT?id=0; with id
        // 42 the URL ends in ?id=42.
        this.jsonStr = getIntent().getIntExtra("id", 0);
        this.mTitleBar.setTitleText(R.string.car_assess_details_title);
        initWhenNeeded(0, WebConstants.CAR_ASSESS_RESULT + "?id=" + this.jsonStr);
    }
}
