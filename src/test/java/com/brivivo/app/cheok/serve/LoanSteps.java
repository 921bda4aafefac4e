/*
 * Holds the shared steps that get a logged-in member onto the service tab and move from one screen
 * to the next. loginOnServiceTab comes first: it leaves MainActivity on the service tab with the
 * login done and its toast gone, and open and follow start further screens from there. Both of
 * those return the new activity that AppStart.runUntil reports, cast to the class asked for. shown
 * and webView search the window's view tree depth first.
 */
package com.brivivo.app.cheok.serve;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.login.entry.LoginActivity;
import com.brivivo.app.commonlib.hint.toast.CommonToastStyle;
import com.github.mzule.activityrouter.router.Routers;

/**
 * Steps the loan, repayment, bank card and video tests share: start the app on the service tab and
 * log in there (the repay entry asks for the login), open a route that a server page or push sends
 * to the app, follow a link of a web page.
 */
public class LoanSteps {

    /** Starts the app, accepts the agreement, opens the service tab and logs in with the mobile through the repay entry. */
    public static MainActivity loginOnServiceTab(String mobile) throws Exception {
        MainActivity main = AppStart.launchToMain();
        // Half a second lets the agreement dialog appear before it is looked for; if it never
        // shows, the step goes on without it.
        AppStart.run(500);
        View accept = AppStart.findDialogButton(main, "同意");
        if (accept != null) {
            accept.performClick();
        }
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        AppStart.runUntil(() -> ServeSteps.menuLoaded(main));
        main.findViewById(R.id.rl_repay_enter).performClick();
        LoginActivity login = (LoginActivity) AppStart.runUntil(LoginActivity.class, 3000);
        ((EditText) login.findViewById(R.id.edit_phone)).setText(mobile);
        login.findViewById(R.id.txt_get_valid_code).performClick();
        // The code is read back from StandInApp's server for this mobile, so the step waits until
        // one has been recorded.
        AppStart.runUntil(() -> StandInApp.server().lastSmsCode(mobile) != null);
        ((EditText) login.findViewById(R.id.edit_valid_code)).setText(StandInApp.server().lastSmsCode(mobile));
        ((CheckBox) login.findViewById(R.id.check_agree)).setChecked(true);
        login.findViewById(R.id.btn_confirm).performClick();
        AppStart.runUntil(login::isFinishing);
        assertTrue(login.isFinishing());
        // 登录成功 has gone: while a toast shows, the app shows no other (a later step's)
        AppStart.runUntil(() -> !CommonToastStyle.isShowing);
        return main;
    }

    /** Opens a route as a server page or push sends it to the app, and starts the screen it asks for. */
    public static <T extends Activity> T open(Activity from, String url, Class<T> screen) throws Exception {
        Routers.open(from, url);
        // screen.cast throws ClassCastException if the activity that starts is of another class.
        return screen.cast(AppStart.runUntil(screen, 3000));
    }

    /** The web page shown in the screen follows a link (as its H5 does), and the screen the link asks for starts. */
    public static <T extends Activity> T follow(Activity page, String link, Class<T> screen) throws Exception {
        WebView web = webView(page.getWindow().getDecorView());
        // The link is handed to the page's WebViewClient as if the H5 had navigated. The step
        // asserts that the client claims it (returns true) rather than leaving the WebView to load
        // it, and only then waits for the screen.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        return screen.cast(AppStart.runUntil(screen, 3000));
    }

    /** The view with the id on the page the user sees (a pager keeps the other pages' views too). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T shown(Activity activity, int id) {
        return (T) shown(activity.getWindow().getDecorView(), id);
    }

    private static View shown(View view, int id) {
        // A view that isn't shown, or has no on-screen area (such as a pager page that is off
        // screen), prunes its whole subtree, so a matching id inside it is passed over.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no visible view carries the id; the generic cast in the public
        // overload then hands null to the caller.
        return null;
    }

    private static WebView webView(View view) {
        // The first WebView met depth first is used, so on a screen with several, the earliest in
        // child order wins.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
