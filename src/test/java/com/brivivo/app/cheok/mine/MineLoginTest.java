/*
 * Drives the login flow from the mine tab. The test starts the app and goes to the mine tab, opens
 * the login screen, requests an SMS code, and submits the code that the server last issued for
 * MOBILE. Afterwards the mine tab must show the masked number, the notice badge and a collection
 * count of 0. startOnMineTab, openLogin, requestSmsCode and submit are package-visible steps to be
 * called in that order. nextStarted both advances the main looper and checks which activity the
 * app starts.
 */
package com.brivivo.app.cheok.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.login.entry.LoginActivity;
import com.brivivo.app.cheok.splash.GuideActivity;
import com.brivivo.app.cheok.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The mine tab opens the login screen; logging in with the SMS code shows the user and counts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class MineLoginTest {
    /**
     * Shared with FeedbackSubmitTest as the mobile number it types.
     */
    static final String MOBILE = "13812345678";

    @Test
    public void loginWithIssuedSmsCodeShowsUserOnMineTab() throws Exception {
        ActivityController<MainActivity> main = startOnMineTab();
        LoginActivity login = openLogin(main);
        requestSmsCode(login);
        // The code is read from the server's record for this number, so the test uses whatever
        // code was issued.
        submit(login, StandInApp.server().lastSmsCode(MOBILE));

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // A successful login finishes the login screen.
        assertTrue(login.isFinishing());
        // Resumes the main screen that openLogin paused, so the mine tab refreshes.
        main.resume();
        MainActivity activity = main.get();
        // the counts come with the stand-in's answers, the notices' badge among them
        AppStart.runUntil(() -> activity.findViewById(R.id.rl_message_count).isShown());

        assertFalse(activity.findViewById(R.id.tv_not_login).isShown());
        TextView name = activity.findViewById(R.id.tv_user_name);
        assertTrue(name.isShown());
        // 13812345678 keeps its first three and last three digits, with the five between masked:
        // 138*****678.
        assertEquals("138*****678", name.getText().toString());
        // the stand-in holds two notices
        assertTrue(activity.findViewById(R.id.rl_message_count).isShown());
        assertEquals("2", ((TextView) activity.findViewById(R.id.txt_message_count)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.txt_amount_of_car_collection)).getText().toString());
    }

    /** Starts the app, accepts the agreement and goes to the mine tab, which shows 登录/注册. */
    static ActivityController<MainActivity> startOnMineTab() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits up to 10000 for the guide and passes through it.
        AppStart.passGuide(AppStart.runUntil(GuideActivity.class, 10000));
        // MainActivity is built with the intent the app itself started, so it gets the same
        // extras.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup();
        AppStart.run(1000);
        View accept = AppStart.findDialogButton(main.get(), "同意");
        // The agreement dialog may not be shown, so it is tapped only when present.
        if (accept != null) {
            accept.performClick();
        }
        ((TabLayout) main.get().findViewById(R.id.tab_layout)).getTabAt(3).select();
        AppStart.run(500);
        TextView notLogin = main.get().findViewById(R.id.tv_not_login);
        assertTrue(notLogin.isShown());
        assertEquals("登录/注册", notLogin.getText().toString());
        return main;
    }

    /** Taps the avatar beside 登录/注册: the login screen comes over the main screen. */
    static LoginActivity openLogin(ActivityController<MainActivity> main) throws Exception {
        main.get().findViewById(R.id.img_user_logo).performClick();
        Intent intent = nextStarted(LoginActivity.class);
        // The main screen is paused before the login screen starts, as when one activity opens
        // over another.
        main.pause();
        return (LoginActivity) AppStart.startActivity(intent);
    }

    static void requestSmsCode(LoginActivity login) throws Exception {
        ((EditText) login.findViewById(R.id.edit_phone)).setText(MOBILE);
        View getCode = login.findViewById(R.id.txt_get_valid_code);
        // The button is enabled once a number has been typed.
        assertTrue(getCode.isEnabled());
        getCode.performClick();
        // the countdown starts (and disables the button) once the stand-in has sent the code
        AppStart.runUntil(() -> !getCode.isEnabled());
    }

    static void submit(LoginActivity login, String code) throws Exception {
        ((EditText) login.findViewById(R.id.edit_valid_code)).setText(code);
        ((CheckBox) login.findViewById(R.id.check_agree)).setChecked(true);
        View confirm = login.findViewById(R.id.btn_confirm);
        assertTrue(confirm.isEnabled());
        // Records the toast count before clicking, so the wait ends on a new toast and not on one
        // shown earlier.
        int toasts = ShadowToast.shownToastCount();
        confirm.performClick();
        // the stand-in's answer shows in a toast (登录成功 or its message)
        AppStart.runUntil(() -> ShadowToast.shownToastCount() > toasts);
    }

    /** The next activity the app starts, which must be of the given class. */
    private static Intent nextStarted(Class<? extends Activity> wanted) throws InterruptedException {
        // Stops only when both bounds are spent: at least 10000 ms of main-looper time, which is
        // 200 passes of 50 ms, and at least ANSWER_BOUND_MILLIS of wall-clock time.
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(AppStart.ANSWER_BOUND_MILLIS);
        for (int t = 0; t < 10000 || System.nanoTime() < end; t += 50) {
            // Advances the main looper 50 ms per pass, running whatever the app has posted.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // getNextStartedActivity consumes the intent, so an intent without a component is
            // dropped and the loop keeps looking.
            if (next != null && next.getComponent() != null) {
                // The first started activity must be the wanted one; any other one fails at once
                // instead of being skipped.
                assertEquals(wanted.getName(), next.getComponent().getClassName());
                return next;
            }
            // A short real sleep lets work on other threads answer before the next pass.
            Thread.sleep(5);
        }
        // Fails with the class's simple name when nothing was started within both bounds.
        throw new AssertionError(wanted.getSimpleName() + " was not started");
    }
}
