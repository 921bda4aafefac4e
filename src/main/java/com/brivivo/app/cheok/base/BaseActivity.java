/*
 * Base for the app's activities: it applies a themed immersive status bar, keeps a hotfix patch
 * listener registered while the activity is started, and runs app-wide checks on resume. When the
 * application reports a return from background, the first activity resumed clears that flag.
 * Unless it is the splash screen, it then checks for patches, starts AikaService and reports data,
 * and it checks the app version once the main activity exists. Each resume also shows any pending
 * login reminder and delayed toasts, and starting or finishing screens adds slide transitions.
 */
package com.brivivo.app.cheok.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.util.DelayToastUtil;
import com.brivivo.app.cheok.common.util.NotificationHelper;
import com.brivivo.app.cheok.common.util.UpdateManager;
import com.brivivo.app.cheok.common.util.permission.PermissionUtil;
import com.brivivo.app.cheok.service.AikaService;
import com.brivivo.app.cheok.splash.SplashActivity;
import com.brivivo.app.commonlib.base.BaseCompatActivity;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.hotfix.HotfixManager;
import com.brivivo.app.commonlib.hotfix.IHotfix;
import com.brivivo.app.commonlib.report.ReportManager;
import com.brivivo.app.commonlib.util.AppManager;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 所有Activity的基类
 */
public class BaseActivity extends BaseCompatActivity {
    /**
     * 是否设置沉浸式状态栏
     * 默认使用主题色背景、深色字体。
     */
    protected boolean mIsSetStatusBar = true;
    /**
     * Built in onCreate, so it is non-null by the time onStart registers it.
     */
    private IHotfix.OnRemoteUpdateListener onRemoteUpdateListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked after super.onCreate, so a subclass must set this to false in a field
        // initializer, in its constructor, or before calling super.onCreate.
        if (mIsSetStatusBar) {
            ImmersionBar
                    .with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.style_color_primary)
                    .statusBarDarkFont(true)
                    .init();
        }
        // When a downloaded patch is reported complete, it is loaded right away through the same
        // HotfixManager.
        onRemoteUpdateListener = new IHotfix.OnRemoteUpdateListener() {
            @Override
            public void onPatchDownloadComplete() {
                HotfixManager.getInstance().loadPatch();
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        //注册热修复补丁更新监听
        HotfixManager.getInstance().registUpdateListener(onRemoteUpdateListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        //判断是否是从后台回来
        if (MyApplication.getInstance().isFromBackground()) {
            // The flag is cleared before the checks, so only the first activity resumed after a
            // background return runs them; later resumes skip this block.
            MyApplication.getInstance().setFromBackground(false);
            if (!(BaseActivity.this instanceof SplashActivity)) {
                //检测是否有补丁更新
                HotfixManager.getInstance().checkUpdate();
                //启动服务
                startService(new Intent(this, AikaService.class));
                //上报数据
                ReportManager.getInstance().reportAll();
            }
            //检测应用版本更新
            if (AppManager.getAppManager().getActivity(SplashActivity.class) == null
                    && AppManager.getAppManager().getActivity(MainActivity.class) != null) {
                UpdateManager.getInstance().checkUpdate();
            }
        }
        //检测登录提醒
        checkRemindLogin();
        //提示延迟显示的信息
        checkDelayToast();
    }

    private void checkDelayToast() {
        // Passes this activity's getUUID() value, so DelayToastUtil can tell which screen the
        // pending message is for.
        DelayToastUtil.getInstance().showToast(getUUID());
    }

    private void checkRemindLogin() {
        if (NotificationHelper.getInstance().isNeedRemindLogin()) {
            // The one-shot flag is reset before the toast, so the reminder appears on a single
            // resume only.
            NotificationHelper.getInstance().setNeedRemindLogin(false);
            T.showShort(this, "请先登录后再查看");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //注销热修复补丁更新监听
        HotfixManager.getInstance().unregistUpdateListener();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 设置点击左上角监听逻辑
     */
    public void onClickLeftAction(View v) {
        finish();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // The transition is applied right after the launch request, so every result-based launch
        // slides in.
        slideInFromLeft();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), so each finish, including the one from onClickLeftAction,
        // plays the right-slide transition.
        slideInFromRight();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Calls super first, then hands the result to PermissionUtil so the requests it tracks can
        // be resolved.
        PermissionUtil.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
