/*
 * Views two cars from the buy-car list without logging in, then opens 浏览记录 from the mine tab. The
 * list must show one date heading for today and the two cars in the order they were viewed. In
 * edit mode, selecting the first car and pressing delete must leave only the other. A second test
 * deletes the only car and expects the empty prompt in place of a lone date row.
 */
package com.brivivo.app.cheok.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.common.util.TimeUtil;
import com.brivivo.app.cheok.mine.scan.CarCookiesActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** 浏览记录 without login: the cars viewed from the buy-car list, under today's date; 编辑 and 删除 remove one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp-xhdpi", application = StandInApp.class)
public class BrowseRecordTest {

    @Test
    public void viewedCarsAreListedAndOneIsDeleted() throws Exception {
        ActivityController<MainActivity> main = MineSteps.start();
        // The order of this loop fixes the expected list order: AUDI first, then ACCORD.
        for (String car : new String[]{MineSteps.AUDI, MineSteps.ACCORD}) {
            MineSteps.back(MineSteps.openCar(main, car), main);
        }

        CarCookiesActivity browse = MineSteps.openMineEntry(main, R.id.lin_my_scan, CarCookiesActivity.class).get();
        ListView list = browse.findViewById(R.id.listView);
        // Both views happen on the same day, so there is exactly one heading, formatted by
        // TimeUtil from the current time.
        assertEquals(Collections.singletonList("浏览时间 " + TimeUtil.getTimerShortYMDStr(System.currentTimeMillis())),
                MineSteps.column(list, R.id.item_txt_title));
        assertEquals(Arrays.asList(MineSteps.AUDI, MineSteps.ACCORD), MineSteps.column(list, R.id.item_car_name));

        AppStart.findDialogButton(browse, "编辑").performClick();
        // Position 1 is the first car, AUDI, so after deleting it only ACCORD remains.
        list.performItemClick(list.getChildAt(1), 1, 0);
        browse.findViewById(R.id.btn_delete).performClick();
        // Without login the deletion is local, so a short fixed run is enough instead of waiting
        // on a condition.
        AppStart.run(500);
        assertEquals(Collections.singletonList(MineSteps.ACCORD), MineSteps.column(list, R.id.item_car_name));
    }

    /** Deleting the only viewed car leaves the prompt to go and look at cars, not its date row alone. */
    @Test
    public void deletingTheLastCarShowsTheEmptyPrompt() throws Exception {
        ActivityController<MainActivity> main = MineSteps.start();
        MineSteps.back(MineSteps.openCar(main, MineSteps.AUDI), main);

        CarCookiesActivity browse = MineSteps.openMineEntry(main, R.id.lin_my_scan, CarCookiesActivity.class).get();
        ListView list = browse.findViewById(R.id.listView);
        AppStart.findDialogButton(browse, "编辑").performClick();
        // Selects the only car, at the same position 1 as in the test above.
        list.performItemClick(list.getChildAt(1), 1, 0);
        browse.findViewById(R.id.btn_delete).performClick();
        AppStart.run(500);
        // The prompt must appear once the last car is gone.
        assertNotNull(AppStart.findDialogButton(browse, "您还没有浏览过车辆哦，赶快去看车吧~"));
    }
}
