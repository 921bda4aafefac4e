/*
 * Opens a routed web page from the "url" and "title" intent extras. It registers the page's URI
 * path with PathConfigHelper for the activity's lifetime and URL-encodes the value after
 * "params=". It then hands the rewritten URL to initWhenNeeded and applies the title if one was
 * given. onDestroy removes the same path.
 */
package com.brivivo.app.cheok.web;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.util.PathConfigHelper;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.web.daoimpl.BaseWebViewActivity;
import com.github.mzule.activityrouter.annotation.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Router(value = {"common/web"}, stringParams = {"url", "title"})
public class CommonWebActivity extends BaseWebViewActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String mUrlString;
    private String mTitle;
    private String mPath;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // RobustChange/
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                3600, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        // RobustChange/
        super.onCreate(savedInstanceState);
        setContentView(R.layout.global_web_layout);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        mUrlString = bundle.getString("url");
        // A missing or empty url finishes the activity before any path is registered or page
        // loaded.
        if (TextUtils.isEmpty(mUrlString)) {
            finish();
            return;
        }
        Uri uri = Uri.parse(mUrlString.replace("index.html#", ""));

        mPath = uri.getPath();
        PathConfigHelper.getInstance().putCommonPath(mPath, this);


        int paramsIndex = mUrlString.indexOf("params=");
        // The test is greater than zero, so a url that starts with "params=" is left unchanged.
        if (paramsIndex > 0) {
            int mIndex = mUrlString.indexOf("&task_mode", paramsIndex);
            String _params;
            if (mIndex > 0) {
                // 7 is the length of "params=". The value runs up to "&task_mode", or to the end
                // if that marker is absent. For example, ?params={"a":1}&task_mode=2 becomes
                // ?params=%7B%22a%22%3A1%7D&task_mode=2.
                _params = mUrlString.substring(paramsIndex + 7, mIndex);
            } else {
                _params = mUrlString.substring(paramsIndex + 7);
            }
            mUrlString = mUrlString.substring(0, paramsIndex) + "params=" + Uri.encode(_params)
                    + (mIndex > 0 ? mUrlString.substring(mIndex) : "");
        }
        // May be null or empty, in which case initTitle leaves the title unchanged.
        mTitle = getIntent().getExtras().getString("title");
        initWhenNeeded(0, mUrlString);
        initTitle();
    }

    private void initTitle() {
        // RobustChange/
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3601,
                new Class[0], void.class).isSupported) {
            return;
        }
        // RobustChange/
        if (!TextUtils.isEmpty(mTitle)) {
            setWebTitle(mTitle);
        }
    }

    @Override
    public void onDestroy() {
        // RobustChange/
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3602,
                new Class[0], void.class).isSupported) {
            return;
        }
        // RobustChange/
        super.onDestroy();
        // Uses the same mPath string that onCreate registered.
        PathConfigHelper.getInstance().removeCommonPath(mPath);
    }
}
