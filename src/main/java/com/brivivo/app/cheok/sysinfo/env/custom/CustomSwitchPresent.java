/*
 * Moves the custom debug URL between AppConfigHelper and the view. getAppConfig reads the stored
 * value into initUI. commitAppConfigChange saves the URL before asking the view to restart, so the
 * new value is already stored when the app starts again.
 */
package com.brivivo.app.cheok.sysinfo.env.custom;

import com.brivivo.app.cheok.common.util.AppConfigHelper;

public class CustomSwitchPresent implements CustomSwitchContract.CustomSwitchPresent {

    private CustomSwitchContract.CustomSwitchView view;
    private AppConfigHelper mAppConfigHelper;

    public CustomSwitchPresent(CustomSwitchContract.CustomSwitchView view) {
        this.view = view;
        mAppConfigHelper = AppConfigHelper.getInstance();
    }

    @Override
    public void getAppConfig() {
        String txt = mAppConfigHelper.getDebugCustomUrl();
        view.initUI(txt);
    }

    @Override
    public void commitAppConfigChange(String url) {
        mAppConfigHelper.setDebugCustomUrl(url);
        view.restartApp();
    }
}
