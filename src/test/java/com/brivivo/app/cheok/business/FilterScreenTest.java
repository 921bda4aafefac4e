/*
 * Robolectric tests that open the filter screen from MainActivity's buy-car tab and drive it
 * through its views. The first test waits for the live count after each panel choice, presses the
 * check button, feeds the screen's result back to MainActivity and checks the list. The second
 * starts and destroys one screen, then checks that a choice on a second screen leaves the first
 * unchanged. choose and the two text helpers do the clicking and reading.
 */
package com.brivivo.app.cheok.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.business.filter.screen.BusinessScreenActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The filter screen (筛选) of the buy-car tab: the button counts the cars that match while the user
 * changes the conditions; 查看 returns the filter and the list shows those cars.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp-xhdpi", application = StandInApp.class)
public class FilterScreenTest {

    @Test
    public void liveCountFollowsTheConditionsAndTheListShowsTheResult() throws Exception {
        MainActivity main = BuyCarTabTest.openBuyCarTab();

        main.findViewById(R.id.item_car_screen).performClick();
        // Keeps the for-result request so that its intent starts the screen here and the screen's
        // result can be returned to it at the end.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        BusinessScreenActivity screen = (BusinessScreenActivity) AppStart.startActivity(request.intent);
        // Polls rather than asserting at once, since the count reaches the button later through
        // setNumber.
        AppStart.runUntil(() -> "查看4辆车源".equals(text(screen, R.id.btn_screen_check)));
        assertEquals("杭州", text(screen, R.id.txt_loaction));
        assertEquals("查看4辆车源", text(screen, R.id.btn_screen_check));

        choose(screen, R.id.layout_emission, "国六");
        AppStart.runUntil(() -> "查看2辆车源".equals(text(screen, R.id.btn_screen_check)));
        assertEquals("国六", text(screen, R.id.txt_emission));
        assertEquals("查看2辆车源", text(screen, R.id.btn_screen_check));

        // no manual car in 杭州: the button offers a subscription instead
        choose(screen, R.id.layout_gearbox, "手动");
        AppStart.runUntil(() -> "暂无车源，订阅该条件".equals(text(screen, R.id.btn_screen_check)));
        assertEquals("暂无车源，订阅该条件", text(screen, R.id.btn_screen_check));
        choose(screen, R.id.layout_gearbox, "不限");
        AppStart.runUntil(() -> "查看2辆车源".equals(text(screen, R.id.btn_screen_check)));
        assertEquals("查看2辆车源", text(screen, R.id.btn_screen_check));

        screen.findViewById(R.id.btn_screen_check).performClick();
        // Robolectric does not deliver the result by itself, so the screen's result code and
        // intent are handed to MainActivity by hand.
        shadowOf(main).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        List<String> expected = Arrays.asList(
                "朗逸 2019款 280TSI DSG 豪华版 9.8万",
                "卡罗拉 2019款 1.2T S-CVT GL先锋版 8.6万");
        // Only the first two rows are compared, in order.
        AppStart.runUntil(() -> "已为你找到2辆车".equals(text(main, R.id.txt_car_list_number))
                && BuyCarTabTest.rows(main).subList(0, 2).equals(expected));

        assertEquals("已为你找到2辆车", text(main, R.id.txt_car_list_number));
        assertEquals(expected, BuyCarTabTest.rows(main).subList(0, 2));
    }

    @Test
    public void aClosedScreenTakesNoLaterChoice() throws Exception {
        MainActivity main = BuyCarTabTest.openBuyCarTab();
        main.findViewById(R.id.item_car_screen).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        // A separate instance from the same intent, taken through its whole lifecycle up to
        // destroy.
        ActivityController<BusinessScreenActivity> closed = Robolectric.buildActivity(BusinessScreenActivity.class, intent).setup();
        closed.pause().stop().destroy();

        BusinessScreenActivity screen = (BusinessScreenActivity) AppStart.startActivity(intent);
        choose(screen, R.id.layout_gearbox, "手动");
        assertEquals("手动", text(screen, R.id.txt_gearbox));
        // The destroyed screen keeps its initial label, so the later choice was not applied to it.
        assertEquals("不限", text(closed.get(), R.id.txt_gearbox));
    }

    /** Opens a choice panel of the screen and taps one of its rows. */
    private static void choose(BusinessScreenActivity screen, int panel, String name) throws Exception {
        screen.findViewById(panel).performClick();
        AppStart.run(200);
        // getChildCount counts only rows currently laid out, so a name outside them is never
        // clicked and the call then does nothing without failing.
        ListView list = screen.findViewById(R.id.sort_list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(text(row, R.id.txt_sort_name))) {
                // The child index serves as position and id, which matches the adapter only while
                // the list is not scrolled; the loop does not stop at the first match.
                list.performItemClick(row, i, i);
            }
        }
        AppStart.run(1000);
    }

    /**
     * Throws ClassCastException if the view is not a TextView and NullPointerException if the id
     * is absent.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same lookup below a given view, used for list rows.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
