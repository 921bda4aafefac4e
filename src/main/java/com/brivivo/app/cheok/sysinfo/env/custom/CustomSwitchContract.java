/*
 * Declares the view and presenter roles for the custom-URL screen; the presenter answers a read
 * with initUI and a stored change with restartApp.
 */
package com.brivivo.app.cheok.sysinfo.env.custom;

public class CustomSwitchContract {
    interface CustomSwitchView{
        void initUI(String txt);
        void restartApp();
    }

    interface CustomSwitchPresent{
        void getAppConfig();
        void commitAppConfigChange(String url);
    }
}
