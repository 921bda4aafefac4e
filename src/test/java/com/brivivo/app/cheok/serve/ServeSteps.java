/*
 * Gives service-tab tests a user's actions: reaching the tab, tapping views or visible text,
 * waiting for screens, picking a city or a car and logging in by SMS. Text is searched in every
 * window root the activity has, plus the latest popup while it shows, newest first, so a dialog or
 * popup on top wins over the screen below. Pickers are started for a result, and returnResult
 * delivers that result by hand once the picker has finished. pickCity and pickCar chain open, tap
 * and returnResult in that order.
 */
package com.brivivo.app.cheok.serve;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.common.select.BrandSleActivity;
import com.brivivo.app.cheok.common.select.BusProvincesActivity;
import com.brivivo.app.cheok.common.select.CarStyleSelectActivity;
import com.brivivo.app.cheok.login.entry.LoginActivity;
import com.brivivo.app.commonlib.hint.toast.CommonToastStyle;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** What a user does on the service tab's screens: open the tab and its rows, tap rows, pick a city or a car, log in. */
final class ServeSteps {

    private ServeSteps() {
    }

    /** Starts the app, accepts the agreement and opens the service tab. */
    static MainActivity openServiceTab() throws Exception {
        MainActivity main = AppStart.launchToMain();
        View accept = AppStart.findDialogButton(main, "同意");
        if (accept != null) {
            accept.performClick();
        }
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        AppStart.runUntil(() -> menuLoaded(main));
        return main;
    }

    /** The service tab has the stand-in's servicePermission answer: the loading view over its menu is gone. */
    static boolean menuLoaded(Activity main) {
        View menu = main.findViewById(R.id.rl_check_illegal);
        // Climbs from the check-illegal row through its parents to the first one whose subtree
        // holds base_load_view. The menu counts as loaded only once that view is GONE; INVISIBLE
        // still reads as loading.
        while (menu.findViewById(R.id.base_load_view) == null) {
            menu = (View) menu.getParent();
        }
        return menu.findViewById(R.id.base_load_view).getVisibility() == View.GONE;
    }

    /** Taps a view and runs the app until the screen it opens shows. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> wanted) throws Exception {
        from.findViewById(viewId).performClick();
        return wanted.cast(AppStart.runUntil(wanted, 5000));
    }

    /**
     * Taps the shown text: a row of a list or grid, or the view itself (in the window, its dialog or
     * its popup). A list that the stand-in fills shows the text once its answer has come.
     */
    static void tap(Activity activity, String text) throws Exception {
        AppStart.runUntil(() -> find(activity, text) != null);
        View view = find(activity, text);
        // If the text never appeared, the screen goes to AppStart.show under a name built from the
        // text before the assertion fails, and the failure message lists every text that was
        // shown.
        if (view == null) {
            AppStart.show("serve_missing_" + text, activity);
        }
        assertNotNull("no \"" + text + "\" shown among " + texts(activity), view);
        // the row's own click handler if it has one, else the list's row click
        View clickable = view;
        View child = view;
        ViewParent parent = view.getParent();
        // First climb: goes up from the matched view to the nearest ancestor with a click
        // listener, stopping below any AdapterView. Example: a TextView in a row LinearLayout in a
        // ListView, none with listeners, ends with clickable and child both the row and parent the
        // ListView.
        while (!clickable.hasOnClickListeners() && parent instanceof View && !(parent instanceof AdapterView)) {
            child = (View) parent;
            clickable = child;
            parent = parent.getParent();
        }
        // Second climb: goes on upward without changing clickable, so child ends as the direct
        // child (the row) of the nearest AdapterView. With no AdapterView above, parent ends as a
        // non-View and the else branch is taken.
        while (parent instanceof View && !(parent instanceof AdapterView)) {
            child = (View) parent;
            parent = parent.getParent();
        }
        if (!clickable.hasOnClickListeners() && parent instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) parent;
            int position = list.getPositionForView(child);
            // A row without its own listener is clicked by position, which goes to the list's
            // OnItemClickListener as a finger would; the id comes from the list's adapter.
            list.performItemClick(child, position, list.getItemIdAtPosition(position));
        } else {
            clickable.performClick();
        }
        AppStart.run(300);
    }

    static View find(Activity activity, String text) {
        List<View> roots = AppStart.roots(activity);
        // The latest popup is added only while it shows, and being appended last it is searched
        // before any other root.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            roots.add(popup.getContentView());
        }
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // Matches the whole text after trimming outer whitespace, so a padded label matches but a
        // longer text containing the wanted one doesn't.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the app for about millis, drawing the screen every 50 ms as the display would (scroll animations move on draw). */
    static void drawFrames(Activity activity, long millis) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The root must already be laid out, because Bitmap.createBitmap rejects a width or height
        // of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Runs whole 50 ms steps while t is below millis: 300 gives six steps (300 ms), and 120
        // gives three (150 ms).
        for (long t = 0; t < millis; t += 50) {
            AppStart.run(50);
            root.draw(new Canvas(bitmap));
        }
    }

    /** The texts the screen shows (with its dialog). */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View root : AppStart.roots(activity)) {
            AppStart.collectTexts(root, texts);
        }
        return texts;
    }

    /** Hands the result of a finished picker back to the screen that opened it for a result. */
    static void returnResult(Activity caller, Activity picker) throws Exception {
        assertTrue(picker.getClass().getSimpleName() + " not finished", picker.isFinishing());
        ShadowActivity shadow = shadowOf(picker);
        // Robolectric doesn't deliver an activity result on its own. The picker's starting intent
        // lets the caller's shadow match the startActivityForResult request, and onActivityResult
        // then gets the picker's code and data.
        shadowOf(caller).receiveResult(picker.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        AppStart.run(500);
    }

    /** Taps the row that opens the city picker, picks province and city, and hands the city back. */
    static void pickCity(Activity caller, int viewId, String province, String city) throws Exception {
        BusProvincesActivity picker = open(caller, viewId, BusProvincesActivity.class);
        AppStart.runUntil(() -> find(picker, province) != null);
        tap(picker, province);
        tap(picker, city);
        returnResult(caller, picker);
    }

    /** Taps the row that opens the car picker, picks brand, model and style, and hands the car back. */
    static void pickCar(Activity caller, int viewId, String brand, String model, String style) throws Exception {
        BrandSleActivity picker = open(caller, viewId, BrandSleActivity.class);
        AppStart.runUntil(() -> find(picker, brand) != null);
        tap(picker, brand);
        tap(picker, model);
        // Picking the model starts a separate style screen. The result still comes back from the
        // brand picker, which must have finished once the style was picked, as returnResult
        // asserts.
        CarStyleSelectActivity styles = (CarStyleSelectActivity) AppStart.runUntil(CarStyleSelectActivity.class, 5000);
        AppStart.runUntil(() -> find(styles, style) != null);
        tap(styles, style);
        returnResult(caller, picker);
    }

    /** On the login screen: asks for the SMS code, enters the code the stand-in sent and logs in. */
    static void login(LoginActivity login, String mobile) throws Exception {
        ((EditText) login.findViewById(R.id.edit_phone)).setText(mobile);
        login.findViewById(R.id.txt_get_valid_code).performClick();
        AppStart.runUntil(() -> StandInApp.server().lastSmsCode(mobile) != null);
        ((EditText) login.findViewById(R.id.edit_valid_code)).setText(StandInApp.server().lastSmsCode(mobile));
        ((CheckBox) login.findViewById(R.id.check_agree)).setChecked(true);
        login.findViewById(R.id.btn_confirm).performClick();
        AppStart.runUntil(login::isFinishing);
        assertTrue(login.isFinishing());
        // 登录成功 has gone: while a toast shows, the app shows no other (a later step's)
        AppStart.runUntil(() -> !CommonToastStyle.isShowing);
    }
}
