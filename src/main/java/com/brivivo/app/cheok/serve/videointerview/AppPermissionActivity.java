/*
 * Shows a prompt screen: onCreate inflates the layout, binds views through ButterKnife, sets the
 * title bar, and colors part of the prompt text red. A tap on go_setting reaches onViewClicked
 * through the generated binding class, which hands off to CommonUtil.goSetting and closes the
 * screen.
 */
package com.brivivo.app.cheok.serve.videointerview;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.CommonUtil;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.github.mzule.activityrouter.annotation.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 功能：提示去设置界面开启应用权限
 */
@Router("videointerview/app_permission")
public class AppPermissionActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.txt_one)
    TextView mTxtOne;
    @BindView(R.id.go_setting)
    TextView mGoSetting;
    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each method first asks the Robust PatchProxy whether a hot patch handles the call; when
        // isSupported is true the patch has already run and the body here is skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3315, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_app_permission);
        // ButterKnife.bind must follow setContentView because it looks the views up in the
        // inflated layout; until then the bound fields are null.
        ButterKnife.bind(this);
        mViewTitleBar.setTitleText("视频面签");
        mViewTitleBar.setLeftActionVisible(false);
        setTextColor(mTxtOne.getText().toString(),"在","中",getResources().getColor(R.color.red),mTxtOne);
    }
    private void setTextColor(String str, String rgstart, String rgend, int resid, TextView mTx) {
        if (PatchProxy.proxy(new Object[]{str, rgstart, rgend, new Integer(resid), mTx}, this, changeQuickRedirect, false, 3316, new Class[]{String.class, String.class, String.class, Integer.TYPE, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Colors from the first rgstart inclusive to the first rgend exclusive: in "请在设置中开启", "在"
        // is at index 1 and "中" at index 4, so indices 1 to 3 turn red. Both markers must be
        // present, with rgstart first, because setSpan rejects a -1 or reversed range.
        int start = str.indexOf(rgstart);
        int end = str.indexOf(rgend);
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // resid holds a resolved color value from getColor, not a resource id.
        ForegroundColorSpan span = new ForegroundColorSpan(resid);
        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTx.setText(builder);
    }

    @OnClick(R.id.go_setting)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3317, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CommonUtil.goSetting(this);
        // finish() drops this screen from the back stack, so coming back does not show the prompt
        // again.
        finish();
    }
}
