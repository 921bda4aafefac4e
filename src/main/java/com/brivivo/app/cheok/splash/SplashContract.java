/*
 * Defines both sides of the splash screen: the view, which is also a Handler.Callback so the
 * presenter's Handler can deliver SHOW_AD and SHOW_AD_DEF to it, and the presenter's startup
 * steps.
 */
package com.brivivo.app.cheok.splash;

import android.os.Handler;

import com.brivivo.app.cheok.model.ad.ADInfoVo;

public interface SplashContract {
    interface View extends Handler.Callback {
        void updateTime(int time);
        void finishUI();
        void showMainUI();
        boolean isUIFinish();
        void startSplashAnim(int second);
        void setSkipLabelVisibility(boolean isVisible);
        void showAD(ADInfoVo advertInfo);
        void showDefAD();
    }

    interface Present {
        void init();
        void startPollService();
        void initBasicData();
    }
}
