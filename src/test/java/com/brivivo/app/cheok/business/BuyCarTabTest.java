/*
 * Drives the buy-car tab with the city preset in preferences and reads the list as the user sees
 * it. openBuyCarTab and rows are shared with the other buy-car tests. The first gets the shell to
 * a filled list, and the second turns each laid-out row into a string for the assertions to
 * compare. Only rows the RecyclerView has laid out count, which is why the screen is tall.
 */
package com.brivivo.app.cheok.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.splash.SplashActivity;
import com.brivivo.app.commonlib.cache.PreferenceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The buy-car tab (MainActivity tab 1): the cars of the city the user chose, and a choice in a
 * dropdown menu that reloads the list. The screen is tall enough to show the whole first page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp-xhdpi", application = StandInApp.class)
public class BuyCarTabTest {

    @Test
    public void showsTheCarsOfTheChosenCity() throws Exception {
        MainActivity main = openBuyCarTab();

        assertEquals("杭州", text(main, R.id.car_title));
        assertEquals("已为你找到4辆车", text(main, R.id.txt_car_list_number));
        assertEquals(Arrays.asList(
                "奥迪A4L 2019款 40 TFSI 时尚型 21.5万",
                "雅阁 2018款 260TURBO 精英版 14.2万",
                "朗逸 2019款 280TSI DSG 豪华版 9.8万",
                "卡罗拉 2019款 1.2T S-CVT GL先锋版 8.6万"), rows(main).subList(0, 4));
    }

    @Test
    public void sortingByLowestPriceReloadsTheList() throws Exception {
        MainActivity main = openBuyCarTab();

        // Opens the sort dropdown; its entry is then found by text and clicked through the list,
        // so that the list's item listener runs.
        main.findViewById(R.id.item_car_sort).performClick();
        AppStart.run(500);
        ListView sorts = main.findViewById(R.id.sort_list_view);
        View lowest = AppStart.findDialogButton(main, "价格最低");
        // The position is taken from the shown view, so the test does not depend on where 价格最低
        // sits in the list.
        int position = sorts.getPositionForView(lowest);
        sorts.performItemClick(lowest, position, 0);

        // Ascending price, 8.6, 9.8, 14.2 and 21.5 万: the reverse of the default order checked in
        // the test above.
        List<String> expected = Arrays.asList(
                "卡罗拉 2019款 1.2T S-CVT GL先锋版 8.6万",
                "朗逸 2019款 280TSI DSG 豪华版 9.8万",
                "雅阁 2018款 260TURBO 精英版 14.2万",
                "奥迪A4L 2019款 40 TFSI 时尚型 21.5万");
        // The reload arrives from a worker thread, so the wait is on the rows rather than a fixed
        // time; the assertion after it reports the rows if the wait timed out.
        AppStart.runUntil(() -> rows(main).subList(0, 4).equals(expected));
        assertEquals(expected, rows(main).subList(0, 4));
        assertTrue(main.findViewById(R.id.txt_car_list_number).isShown());
        // The car_mileage view shows the chosen sort's name in place of its default text.
        assertEquals("价格最低", text(main, R.id.car_mileage));
        assertFalse("the dropdown stays open", sorts.isShown());
    }

    /** Starts the app with 杭州 chosen (as the app stores the user's city) and shows the buy-car tab. */
    static MainActivity openBuyCarTab() throws Exception {
        // Preferences are written before the splash is built, so the app finds the city already
        // chosen when it starts.
        PreferenceUtil prefs = PreferenceUtil.getInstance(0, RuntimeEnvironment.getApplication());
        prefs.setStringPreference("PREF_CITY_NAME", "杭州");
        prefs.setIntegerPreference("PREF_CITY_ID", 330100);
        prefs.setIntegerPreference("PREF_PROVINCE_ID", 330000);
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = (MainActivity) AppStart.runUntil(MainActivity.class, 10000);
        AppStart.run(500);
        // The agreement dialog may not show, so its absence is allowed.
        View accept = AppStart.findDialogButton(main, "同意");
        if (accept != null) {
            accept.performClick();
        }
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // until the stand-in's cars are listed
        AppStart.runUntil(() -> !rows(main).isEmpty());
        return main;
    }

    /** The list rows as shown: "name price万" for a car, the text of a notice row. */
    static List<String> rows(MainActivity main) {
        // A car row named 卡罗拉 2019款 1.2T S-CVT GL先锋版 with money 8.6 becomes "卡罗拉 2019款 1.2T S-CVT
        // GL先锋版 8.6万"; rows with neither view shown are left out.
        RecyclerView list = main.findViewById(R.id.load_more_list_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View name = row.findViewById(R.id.item_car_name_list);
            View notice = row.findViewById(R.id.txt_car_like);
            if (name != null && name.isShown()) {
                rows.add(((TextView) name).getText() + " " + text(row, R.id.item_car_money_list) + "万");
            } else if (notice != null && notice.isShown()) {
                rows.add(((TextView) notice).getText().toString());
            }
        }
        return rows;
    }

    /**
     * Looks the view up on the activity; it must exist and be a TextView.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Same lookup inside one row, so an id that repeats across rows resolves to that row's own
     * view.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
