/*
 * Checks the car collection screen from start to finish: a logged-in member collects two cars from
 * their detail pages and then empties the collection list by two different routes. The first car
 * is removed with edit mode and delete. The second is removed with the collect toggle on its own
 * detail page. Only after both removals does the empty prompt appear. The list is expected in the
 * reverse of the order the cars were collected, so the row positions tapped below depend on that
 * order.
 */
package com.brivivo.app.cheok.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.business.CarDetailWebActivity;
import com.brivivo.app.cheok.mine.collect.CollectCarActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * 收藏的车: 编辑, tick a car and 删除 removes it; the detail page opened from the list uncollects the
 * other one, and the list is empty on return.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp-xhdpi", application = StandInApp.class)
public class UncollectCarTest {

    @Test
    public void editDeleteAndUncollectOnTheDetailPageEmptyTheCollection() throws Exception {
        ActivityController<MainActivity> main = MineSteps.start();
        MineSteps.logIn(main);
        // Each pass ends with back to the main activity, so the second openCar starts from the
        // same screen as the first.
        for (String car : new String[]{MineSteps.AUDI, MineSteps.ACCORD}) {
            CarDetailWebActivity detail = MineSteps.openCar(main, car);
            detail.findViewById(R.id.toolbar_menu_collect).performClick();
            // The test leaves the detail page only once it reports the car as collected, so the
            // list opened later holds both cars.
            AppStart.runUntil(() -> MineSteps.collected(detail));
            MineSteps.back(detail, main);
        }
        ActivityController<CollectCarActivity> screen = MineSteps.openMineEntry(main, R.id.ll_car_collection, CollectCarActivity.class);
        CollectCarActivity collection = screen.get();
        ListView list = collection.findViewById(R.id.listView);
        // runUntil only waits here; if the wait ends without a match, the next assertEquals
        // reports the actual column.
        AppStart.runUntil(() -> Arrays.asList(MineSteps.ACCORD, MineSteps.AUDI).equals(MineSteps.column(list, R.id.item_car_name)));
        assertEquals(Arrays.asList(MineSteps.ACCORD, MineSteps.AUDI), MineSteps.column(list, R.id.item_car_name));

        TextView edit = collection.findViewById(R.id.tv_menu_edit);
        edit.performClick();
        assertEquals("取消", edit.getText().toString());
        // Row 1 is the second row, which is the car collected first, given the order checked
        // above.
        list.performItemClick(list.getChildAt(1), 1, 0);
        collection.findViewById(R.id.btn_delete).performClick();
        // Deleting is waited on with framesUntil and a limit of 2500, whereas other steps use
        // runUntil.
        MineSteps.framesUntil(() -> Collections.singletonList(MineSteps.ACCORD).equals(MineSteps.column(list, R.id.item_car_name)), 2500);
        assertEquals(Collections.singletonList(MineSteps.ACCORD), MineSteps.column(list, R.id.item_car_name));
        // The label is back to its first text, so a delete also leaves edit mode.
        assertEquals("编辑", edit.getText().toString());

        list.performItemClick(list.getChildAt(0), 0, 0);
        // The collection screen is paused by hand while the detail page it started is taken from
        // next(). It is resumed after back, so it loads again as a returning screen would.
        screen.pause();
        CarDetailWebActivity detail = MineSteps.next(CarDetailWebActivity.class).get();
        // the tap un-collects once the page knows from the stand-in that the car is collected
        AppStart.runUntil(() -> MineSteps.collected(detail));
        detail.findViewById(R.id.toolbar_menu_collect).performClick();
        AppStart.runUntil(() -> "收藏取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏取消", ShadowToast.getTextOfLatestToast());
        detail.onBackPressed();
        screen.resume();
        // The empty prompt is found as a dialog button on the collection screen, and it shows only
        // after the resume.
        AppStart.runUntil(() -> AppStart.findDialogButton(collection, "您还没有收藏的车辆哦，赶快去看车吧~") != null);

        assertEquals(Collections.emptyList(), MineSteps.column(list, R.id.item_car_name));
        assertTrue(AppStart.findDialogButton(collection, "您还没有收藏的车辆哦，赶快去看车吧~") != null);
    }
}
