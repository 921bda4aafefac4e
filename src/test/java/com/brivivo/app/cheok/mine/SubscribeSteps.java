/*
 * Steps shared by the subscription, price-alert and setting tests: subscribing to the buy-car
 * filter, reaching 我的订阅 or another mine-tab screen, and reading lists and screens as text. Views
 * are found by their text and read through AppStart. rows turns each list row into one " |
 * "-joined string, and row and texts search what AppStart gathers. The subscribe and open steps
 * expect a logged-in user on the main screen, where tab index 1 is the buy-car tab and index 3 the
 * mine tab.
 */
package com.brivivo.app.cheok.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.mine.subscribe.MySubscribeListActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The steps a user takes in the jobs of the Subscribe/PriceAlert/Feedback/Setting tests. */
final class SubscribeSteps {

    private SubscribeSteps() {
    }

    /** Logged in, on the buy-car tab: taps +订阅 over the list, checks the dialog and confirms it. */
    static void subscribeToCurrentFilter(ActivityController<MainActivity> main) throws Exception {
        ((TabLayout) main.get().findViewById(R.id.tab_layout)).getTabAt(1).select();
        // +订阅 heads the list of the stand-in's cars
        AppStart.runUntil(() -> AppStart.findDialogButton(main.get(), "+订阅") != null);
        // The button is looked up again after the wait, so a missing button fails on the assert
        // below rather than with a null pointer.
        View subscribe = AppStart.findDialogButton(main.get(), "+订阅");
        assertNotNull("+订阅 over the buy-car list", subscribe);
        subscribe.performClick();
        AppStart.run(300);

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's condition holds only 杭州, the city that start chose.
        assertEquals(Arrays.asList("杭州"), texts((ViewGroup) dialog.findViewById(R.id.flow_layout)));
        EditText phone = dialog.findViewById(R.id.et_phone_is_login);
        // The phone field is filled with the logged-in MOBILE and can't be edited.
        assertEquals(MineLoginTest.MOBILE, phone.getText().toString());
        assertFalse(phone.isEnabled());
        dialog.findViewById(R.id.btn_confirm).performClick();
        AppStart.runUntil(() -> "订阅成功，有车源第一时间通知您".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订阅成功，有车源第一时间通知您", ShadowToast.getTextOfLatestToast());
        // A successful subscribe closes the dialog.
        assertFalse(dialog.isShowing());
    }

    /**
     * From the mine tab, whose 订阅 count must read count (not "0"): opens 我的订阅 and waits for its
     * subscriptions under the list's header.
     */
    static MySubscribeListActivity openMySubscriptions(ActivityController<MainActivity> main, String count) throws Exception {
        ((TabLayout) main.get().findViewById(R.id.tab_layout)).getTabAt(3).select();
        TextView amount = main.get().findViewById(R.id.txt_amount_of_car_subscription);
        // The mine tab must show count before 我的订阅 is opened, so the subscription has been taken
        // in by then.
        AppStart.runUntil(() -> count.equals(amount.getText().toString()));
        assertEquals(count, amount.getText().toString());
        MySubscribeListActivity screen = (MySubscribeListActivity) openFromMineTab(main, R.id.ll_car_subscription);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Row 0 is the list's header, so more than one row means at least one subscription has
        // loaded.
        AppStart.runUntil(() -> rows(list).size() > 1);
        return screen;
    }

    /** Selects the mine tab and taps the view with this id: the screen it opens. */
    static Activity openFromMineTab(ActivityController<MainActivity> main, int id) throws Exception {
        ((TabLayout) main.get().findViewById(R.id.tab_layout)).getTabAt(3).select();
        AppStart.run(500);
        View view = main.get().findViewById(id);
        assertTrue(view.isShown());
        view.performClick();
        main.pause();
        // Any activity that starts is accepted; callers cast it to the screen they expect, and a
        // different screen fails that cast.
        Activity screen = AppStart.runUntil(Activity.class, 3000);
        AppStart.run(1000);
        return screen;
    }


    /** The shown texts of each row of the list, one string a row ("a | b"). */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            AppStart.collectTexts(list.getChildAt(i), texts);
            // A row with no texts becomes an empty string and still counts, so the indexes match
            // the laid-out children.
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    /** The row of the list that shows this text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            AppStart.collectTexts(list.getChildAt(i), texts);
            // The text must equal one of the row's texts, not just be part of one; the first such
            // row wins.
            if (texts.contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " is not in the list " + rows(list));
    }

    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // Texts come from every root AppStart.roots gives for the activity; callers look here for
        // confirm-dialog messages, so those roots must reach the dialogs shown over it.
        for (View root : AppStart.roots(activity)) {
            AppStart.collectTexts(root, texts);
        }
        return texts;
    }

    private static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        AppStart.collectTexts(group, texts);
        return texts;
    }
}
