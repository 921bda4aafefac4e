/*
 * Builds the account settings screen: onCreate inflates the layout, binds views through
 * ButterKnife and calls initview, which hides the logout button and the account-cancel row when no
 * user is logged in and fills in the service phone and version text. One click handler, OnClick,
 * dispatches each bound row by view id to a confirmation dialog, a router navigation, a call
 * dialog or the update check in doCheck. Cancelling the account and logging out through
 * showExitDialog end the same way: log out, open the main route with clear_label and finish this
 * activity. Every method but getServiceTel first asks PatchProxy whether a hot patch handles it
 * and returns at once if so.
 */
package com.brivivo.app.cheok.mine.setting;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.AikaHintUtil;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.util.UpdateUtil;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.cheok.web.WebConstants;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.brivivo.app.commonlib.version.VersionUtil;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 设置
 */
@Router("mine/settings")
public class AccountSettingActivity extends BaseActivity {
    /**
     * Static hook read by each PatchProxy.proxy call in this class; when a patch claims the call,
     * isSupported is true and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Cancel-account row, hidden together with the logout button when no user is logged in.
     */
    @BindView(R.id.cancel_account)
    LinearLayout mCancelLayout;
    @BindView(R.id.btn_exit)
    Button btnExit;

    /**
     * Logout bottom sheet, kept in a field so the listeners built in showExitDialog can dismiss
     * it; each call to showExitDialog replaces it.
     */
    private Dialog dialog;
    /**
     * Set to this in onCreate; the anonymous listeners pass it to Routers.open as the launching
     * context.
     */
    private Activity mActivity;


    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.view_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_versions)
    TextView tvVersion;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If a patch handles onCreate, nothing below runs, including super.onCreate.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2232, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
        // Must follow setContentView, because binding looks views up in the inflated layout, and
        // must precede initview, which reads btnExit, mCancelLayout, tvCall and tvVersion.
        ButterKnife.bind(this);
        mActivity = this;
        mTitleBar.setTitleText("设置");
        initview();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2233, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();

    }

    private void initview() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2234, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Login state is checked only here, once from onCreate; onResume does not repeat it, so
        // the two views keep the visibility set when the screen was created.
        if (!UserInfoManager.getInstance().isLogin()) {
            btnExit.setVisibility(View.GONE);
            mCancelLayout.setVisibility(View.GONE);
        }
        tvCall.setText(getServiceTel());
        // Prefixes the short version name with the label, e.g. a short name 2.3 shows as 当前版本
        // V2.3.
        tvVersion.setText("当前版本 V" + VersionUtil.getShortVersionName(this));
    }


    /**
     * Single handler for all eight listed ids; the switch compares view ids and an id outside the
     * cases does nothing.
     */
    @OnClick({
            R.id.cancel_account,
            R.id.private_protocol,
            R.id.user_agreement,
            R.id.lin_call,
            R.id.lin_about,
            R.id.lin_feedback,
            R.id.lin_versions,
            R.id.btn_exit
    })
    public void OnClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2235, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.cancel_account:
                // Two-button confirmation: the first listener only dismisses, the second
                // dismisses, logs out, opens the main page and finishes this activity.
                AikaHintUtil.getInstance().showAS1(AccountSettingActivity.this, "注销后将清除帐号相关信息,确认注销?", "取消", "仍要注销", new AikaDialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(AikaDialogInterface adi) {
                        if (PatchProxy.proxy(new Object[]{adi}, this, changeQuickRedirect, false, 2238, new Class[]{AikaDialogInterface.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        adi.dismiss();
                    }
                }, new AikaDialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(AikaDialogInterface adi) {
                        if (PatchProxy.proxy(new Object[]{adi}, this, changeQuickRedirect, false, 2239, new Class[]{AikaDialogInterface.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        adi.dismiss();
                        // Logout runs before the navigation is requested, so the main page is
                        // opened with the session already cleared; clear_label and the task mode
                        // travel with the path as router parameters.
                        UserInfoManager.getInstance().logout();
                        Routers.open(mActivity, RouterPathBuilder.newInstance()
                                .setPath("appcust://www.app.example/index/main")
                                .addParams(Routers.KEY_TASK_MODE, 3)
                                .addParams("clear_label", true)
                                .build());
                        // Closes the settings screen after the navigation has been requested.
                        finish();
                    }
                });
                break;
            case R.id.btn_exit:
                showExitDialog();
                break;
            case R.id.lin_call:
                // Hyphens are stripped before the number goes to the call dialog, e.g. 123-456 is
                // passed as 123456.
                DialogUtil.getInstance().showCallDialog(this, getServiceTel().replace("-", ""));
                break;
            case R.id.lin_feedback:
                Routers.open(this, RouterPathBuilder.newInstance().setPath("appcust://www.app.example/mine/setting/feedback").build());
                break;
            case R.id.lin_about:
                // The web route receives the target page as an encoded url parameter; only the
                // about entry also passes a title.
                Routers.open(this, RouterPathBuilder.newInstance().setPath("appcust://www.app.example/common/web")
                        .addEncodeParams("url", WebConstants.ABOUT_US)
                        .addParams("title", "关于")
                        .build());
                break;
            //协议
            case R.id.user_agreement:
                Routers.open(this, RouterPathBuilder.newInstance().setPath("appcust://www.app.example/common/web")
                        .addEncodeParams("url", WebConstants.PROTOCOL_PATH)
                        .build());
                break;
            case R.id.private_protocol:
                Routers.open(this, RouterPathBuilder.newInstance().setPath("appcust://www.app.example/common/web")
                        .addEncodeParams("url", WebConstants.PRIVACY_PATH)
                        .build());
                break;
            case R.id.lin_versions:
                doCheck();
                break;
        }
    }

    /**
     * Asks the server for the current version through the getSystemUpdateVersion action while a
     * progress dialog shows, and both callbacks dismiss that dialog. A successful response goes to
     * UpdateUtil.handleResult; an unsuccessful one has its server message shown as a short toast;
     * an error only prints its stack trace.
     */
    public void doCheck() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2236, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DialogUtil.getInstance().showProgressDialog(this, "");
        RequestObject req = new RequestObject();
        req.setAction("getSystemUpdateVersion");
        RequestManager.getInstance().makeRequest(req).subscribe(new SimpleSubScriber<HttpObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNext(HttpObject httpObject) {
                if (PatchProxy.proxy(new Object[]{httpObject}, this, changeQuickRedirect, false, 2240, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Dismissed before the result is examined, so the progress dialog closes on both
                // the success and the failure branch.
                DialogUtil.getInstance().dismiss();
                if (httpObject.isSuccess()) {
                    if (httpObject != null) {
                        UpdateUtil.getInstance().handleResult(httpObject);
                    }
                } else {
                    T.showShort(AccountSettingActivity.this, httpObject.getMessage());
                }
            }


            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 2241, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                e.printStackTrace();
                // The error path closes the progress dialog but shows nothing to the user.
                DialogUtil.getInstance().dismiss();

            }
        });

    }

    /**
     * Fixed service number, shown as-is in tvCall by initview and passed without hyphens to the
     * call dialog from the lin_call row.
     */
    public String getServiceTel() {
        return "400-000-0000";
    }

    /**
     * Reuses the image-chooser bottom layout as a logout sheet: the capture item is hidden, the
     * gallery item becomes a red 退出登录 action and the cancel item only dismisses.
     */
    private void showExitDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2237, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dialog = null;
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_image_choose, null);
        dialog = new Dialog(this, R.style.BottomDialog);
        // Bottom gravity with horizontal fill docks the sheet along the bottom edge at full width.
        dialog.getWindow().setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM);
        TextView tv_gallery = (TextView) v.findViewById(R.id.tv_gallery);
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        TextView tv_capture = (TextView) v.findViewById(R.id.tv_capture);
        tv_capture.setVisibility(View.GONE);
        tv_gallery.setText("退出登录");
        tv_gallery.setTextColor(getResources().getColor(R.color.btn_red_able_normal));
        tv_gallery.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2242, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Same sequence as confirming account cancellation: dismiss, log out, open the
                // main page with clear_label, then finish.
                AccountSettingActivity.this.dialog.dismiss();
                UserInfoManager.getInstance().logout();
                Routers.open(mActivity, RouterPathBuilder.newInstance()
                        .setPath("appcust://www.app.example/index/main")
                        .addParams(Routers.KEY_TASK_MODE, 3)
                        .addParams("clear_label", true)
                        .build());
                AccountSettingActivity.this.finish();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2243, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                AccountSettingActivity.this.dialog.dismiss();
            }
        });
        dialog.setContentView(v);
        // Tapping outside the sheet closes it just as the cancel item does.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

}
