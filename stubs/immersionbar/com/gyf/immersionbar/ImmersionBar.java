/*
 * Stand-in for ImmersionBar (com.gyf.immersionbar), served only as an AndroidX build whose androidx
 * dependencies Maven Central does not serve; written from the project's callers (BaseActivity,
 * SplashActivity, GuideActivity, CaptureActivity, OneShotPhotoActivity). Collects the fluent
 * settings and, on init(), applies them to the activity's window: status and navigation bar
 * colours (colour resources), dark status bar text, and fitsSystemWindows on the content view.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity mActivity;
    private Integer mStatusBarColorRes;
    private Integer mNavigationBarColorRes;
    private boolean mDarkFont;
    private boolean mFitsSystemWindows;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int statusBarColor) {
        mStatusBarColorRes = statusBarColor;
        return this;
    }

    public ImmersionBar navigationBarColor(int navigationBarColor) {
        mNavigationBarColorRes = navigationBarColor;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    public void init() {
        // Below Lollipop this stub changes nothing. The library still tints the status bar on
        // KitKat by placing a coloured view under a translucent bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (mStatusBarColorRes != null) {
            window.setStatusBarColor(ContextCompat.getColor(mActivity, mStatusBarColorRes));
        }
        if (mNavigationBarColorRes != null) {
            window.setNavigationBarColor(ContextCompat.getColor(mActivity, mNavigationBarColorRes));
        }
        // Here dark status bar text is set only on Android 6.0 and later. The library also sets it
        // on MIUI and Flyme systems below that version.
        if (mDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (mFitsSystemWindows) {
            window.findViewById(android.R.id.content).setFitsSystemWindows(true);
        }
    }
}
