/*
 * Logs in from the mine tab with a code that can't match the one the server issued. It then checks
 * the server's error toast, that the login screen stays open, and that the mine tab still shows
 * the logged-out view after backing out. The start, opening of login and code request are
 * MineLoginTest's own steps.
 */
package com.brivivo.app.cheok.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.login.entry.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A code other than the one the SMS gateway delivered: the server's message shows and the user
 * stays logged out. (A class of its own: the app's singletons keep the first test's app.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class MineLoginWrongCodeTest {

    @Test
    public void wrongCodeKeepsUserLoggedOut() throws Exception {
        ActivityController<MainActivity> main = MineLoginTest.startOnMineTab();
        LoginActivity login = MineLoginTest.openLogin(main);
        MineLoginTest.requestSmsCode(login);
        String issued = StandInApp.server().lastSmsCode(MineLoginTest.MOBILE);
        // The submitted code always differs from the issued one: if 000000 was issued, 000001 goes
        // in; otherwise 000000 does.
        MineLoginTest.submit(login, issued.equals("000000") ? "000001" : "000000");

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A failed check must leave the login screen open.
        assertFalse(login.isFinishing());

        login.onBackPressed();
        main.resume();
        // Back on the main screen, one simulated second lets the mine tab redraw before its views
        // are read.
        AppStart.run(1000);
        TextView notLogin = main.get().findViewById(R.id.tv_not_login);
        assertTrue(notLogin.isShown());
        assertFalse(main.get().findViewById(R.id.tv_user_name).isShown());
    }
}
