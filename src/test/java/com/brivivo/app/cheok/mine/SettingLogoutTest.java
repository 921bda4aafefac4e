/*
 * Logs in, opens 设置 from the mine tab, taps 退出登录 and confirms it in the action sheet. It then
 * checks that a main screen comes up, the settings screen closes, the user is logged out and the
 * mine tab shows 登录/注册 again.
 */
package com.brivivo.app.cheok.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.mine.setting.AccountSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** 设置 → 退出登录 → 退出登录 in the sheet: the app goes back to its main screen, the mine tab shows 登录/注册. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class SettingLogoutTest {

    @Test
    public void logoutReturnsTheMineTabToLogin() throws Exception {
        ActivityController<MainActivity> main = MineSteps.start();
        MineSteps.logIn(main);
        AccountSettingActivity settings = (AccountSettingActivity) SubscribeSteps.openFromMineTab(main, R.id.img_setting);

        View exit = settings.findViewById(R.id.btn_exit);
        assertTrue(exit.isShown());
        exit.performClick();
        AppStart.run(300);
        // The sheet's tv_gallery view is the confirm entry; its text is checked before the tap.
        TextView logout = ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery);
        assertEquals("退出登录", logout.getText().toString());
        logout.performClick();

        // The checks below read the MainActivity this wait returns, home, rather than main.
        MainActivity home = (MainActivity) AppStart.runUntil(MainActivity.class, 3000);
        AppStart.run(1000);
        assertTrue(settings.isFinishing());
        // The logged-out state is read from UserInfoManager directly, apart from what the screen
        // shows.
        assertFalse(UserInfoManager.getInstance().isLogin());
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(3).select();
        // Half a simulated second lets the selected mine tab draw.
        AppStart.run(500);
        TextView notLogin = home.findViewById(R.id.tv_not_login);
        assertTrue(notLogin.isShown());
        assertEquals("登录/注册", notLogin.getText().toString());
        assertFalse(home.findViewById(R.id.tv_user_name).isShown());
    }
}
