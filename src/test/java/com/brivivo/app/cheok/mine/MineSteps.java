/*
 * Shared user steps for the mine-tab tests: setting the city, starting and logging in, opening a
 * car or a mine-tab entry, waiting for the next screen, and reading texts out of lists. Each step
 * drives the Robolectric main screen, then pumps the app with AppStart until the state it needs
 * shows. Screens opened from the main one are caught through the started-activity queue in next,
 * after main is paused. Coming back resumes main, so callers keep one
 * ActivityController<MainActivity> throughout. start must come first, since it writes the city
 * before the main screen is built.
 */
package com.brivivo.app.cheok.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.business.CarDetailWebActivity;
import com.brivivo.app.cheok.common.util.CarBrowseInfoManager;
import com.brivivo.app.cheok.login.entry.LoginActivity;
import com.brivivo.app.cheok.model.CarCollectModel;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.hint.toast.CommonToastStyle;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The steps a user takes in the mine-tab jobs, shared by the tests of this package. */
public final class MineSteps {
    static final String AUDI = "奥迪A4L 2019款 40 TFSI 时尚型";
    static final String ACCORD = "雅阁 2018款 260TURBO 精英版";

    private MineSteps() {
    }

    /** Chooses 杭州 as the app stores the user's city, so the buy-car tab lists its cars. */
    static void chooseHangzhou() {
        PreferenceUtil prefs = PreferenceUtil.getInstance(0, RuntimeEnvironment.getApplication());
        prefs.setStringPreference("PREF_CITY_NAME", "杭州");
        prefs.setIntegerPreference("PREF_CITY_ID", 330100);
        prefs.setIntegerPreference("PREF_PROVINCE_ID", 330000);
    }

    /** Starts the app on the mine tab (登录/注册 shown). */
    static ActivityController<MainActivity> start() throws Exception {
        // The city is written before the main screen starts, so the main screen reads 杭州 from its
        // first load.
        chooseHangzhou();
        return MineLoginTest.startOnMineTab();
    }

    /** Logs in from the mine tab with the SMS code and comes back to the main screen. */
    static void logIn(ActivityController<MainActivity> main) throws Exception {
        LoginActivity login = MineLoginTest.openLogin(main);
        MineLoginTest.requestSmsCode(login);
        // The server's last code for MOBILE is the one just requested, so this login succeeds.
        MineLoginTest.submit(login, StandInApp.server().lastSmsCode(MineLoginTest.MOBILE));
        // The login screen covered main; resuming brings main back to the foreground, as a return
        // to it would.
        main.resume();
        // the mine tab's counts have come (the notices' badge shows) and the cars viewed before
        // the login have gone up to the stand-in (the app then drops its own copy)
        AppStart.runUntil(() -> main.get().findViewById(R.id.rl_message_count).isShown() && viewedCarsUploaded());
        // 登录成功 has gone: while a toast shows, the app shows no other (the next step's)
        AppStart.runUntil(() -> !CommonToastStyle.isShowing);
    }

    /**
     * Null and an empty list both count as uploaded, since the app then holds no viewed cars of
     * its own.
     */
    private static boolean viewedCarsUploaded() {
        List<CarCollectModel> viewed = CarBrowseInfoManager.getInstance().getCarBrowseDataList();
        return viewed == null || viewed.isEmpty();
    }

    /** Opens the buy-car tab and taps the car of this name: its detail page. */
    static CarDetailWebActivity openCar(ActivityController<MainActivity> main, String name) throws Exception {
        ((TabLayout) main.get().findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppStart.runUntil(() -> carRow(main, name) != null);
        // The row is looked up again after the wait, since the wait may end without it; a missing
        // row then fails with the car's name.
        View row = carRow(main, name);
        if (row == null) {
            throw new AssertionError(name + " is not in the buy-car list");
        }
        row.performClick();
        // Pausing main mirrors the detail page covering it; next then picks up the detail page's
        // start.
        main.pause();
        return next(CarDetailWebActivity.class).get();
    }

    /** The row of the buy-car list (the stand-in's cars) that shows the car of this name, or null. */
    static View carRow(ActivityController<MainActivity> main, String name) {
        RecyclerView list = main.get().findViewById(R.id.load_more_list_view);
        // Only the RecyclerView's attached children are read, so a car whose row isn't laid out
        // counts as absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView carName = list.getChildAt(i).findViewById(R.id.item_car_name_list);
            if (carName != null && carName.isShown() && name.equals(carName.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Whether the car's detail page holds the car as collected, as the stand-in answered its check
     * (checkCarCollect): its collect icon then un-collects. Until that answer it holds false.
     */
    static boolean collected(CarDetailWebActivity detail) {
        try {
            // mIsCollect is private to CarDetailWebActivity, so it is read by reflection; a
            // renamed or missing field fails the test through the AssertionError below.
            Field collect = CarDetailWebActivity.class.getDeclaredField("mIsCollect");
            collect.setAccessible(true);
            return collect.getBoolean(detail);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Leaves a screen with its back button and returns to the main screen. */
    static void back(Activity screen, ActivityController<MainActivity> main) throws Exception {
        screen.onBackPressed();
        main.resume();
        AppStart.run(500);
    }

    /** Selects the mine tab and taps the entry with this id: the screen it opens, of the given class. */
    static <T extends Activity> ActivityController<T> openMineEntry(ActivityController<MainActivity> main, int entry, Class<T> wanted)
            throws Exception {
        ((TabLayout) main.get().findViewById(R.id.tab_layout)).getTabAt(3).select();
        AppStart.run(1000);
        View view = main.get().findViewById(entry);
        assertTrue(view.isShown());
        view.performClick();
        main.pause();
        return next(wanted);
    }

    /** Runs the app until it starts an activity, which must be of the given class, and shows it. */
    public static <T extends Activity> ActivityController<T> next(Class<T> wanted) throws Exception {
        // The wait has two bounds. It runs at least 3000 simulated ms in 50 ms steps (60 runs),
        // then keeps going until ANSWER_BOUND_MILLIS of real time have passed, since the server's
        // answers come in real time.
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(AppStart.ANSWER_BOUND_MILLIS);
        for (int t = 0; t < 3000 || System.nanoTime() < end; t += 50) {
            AppStart.run(50);
            // getNextStartedActivity takes the intent off Robolectric's queue of started
            // activities, so each start is seen once. An intent without a component is passed
            // over.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                // The first screen started must be the wanted one; any other fails here rather
                // than being skipped.
                assertEquals(wanted.getName(), intent.getComponent().getClassName());
                // The new screen is built from that same intent and taken through its lifecycle
                // until shown, then given a simulated second to load.
                ActivityController<T> screen = Robolectric.buildActivity(wanted, intent).setup();
                AppStart.run(1000);
                return screen;
            }
        }
        throw new AssertionError(wanted.getSimpleName() + " was not started");
    }


    /**
     * Runs the app frame by frame (AppStart.frames) through a pull-to-refresh reload: until the
     * condition holds or AppStart.ANSWER_BOUND_MILLIS of real time pass, as the reload's answer
     * comes from the stand-in in real time, then for millis more, as the refresh's animation ends
     * (until then AppStart.run would run its scroller forever at one instant). A condition that
     * throws doesn't hold.
     */
    static void framesUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(AppStart.ANSWER_BOUND_MILLIS);
        // The condition is polled in 100 ms frames. The real-time bound ends the loop if the
        // condition never holds, and the extra frames below run either way.
        while (!AppStart.holds(condition) && System.nanoTime() < end) {
            AppStart.frames(100);
        }
        AppStart.frames(millis);
    }

    /** The texts of the given view in each shown row of the list. */
    static List<String> column(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        // As in carRow, only attached and shown rows count, so the result holds what the user
        // sees, in row order.
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null && view.isShown()) {
                // The view with this id is taken to be a TextView; any other kind fails the cast.
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }
}
