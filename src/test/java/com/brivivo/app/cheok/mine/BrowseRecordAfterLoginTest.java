/*
 * Views one car as a visitor, then logs in. 浏览记录 must then list that car from the server and
 * delete it there, ending on the empty prompt. Because the list comes from the server after login,
 * every check waits rather than asserting straight away.
 */
package com.brivivo.app.cheok.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.mine.scan.CarCookiesActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A car viewed before login is uploaded at login; 浏览记录 lists it from the server and deletes it there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp-xhdpi", application = StandInApp.class)
public class BrowseRecordAfterLoginTest {

    @Test
    public void carViewedBeforeLoginIsListedAndDeleted() throws Exception {
        ActivityController<MainActivity> main = MineSteps.start();
        // The car is opened and closed before logging in, so it reaches the server only through
        // the login upload.
        MineSteps.back(MineSteps.openCar(main, MineSteps.AUDI), main);
        MineSteps.logIn(main);

        CarCookiesActivity browse = MineSteps.openMineEntry(main, R.id.lin_my_scan, CarCookiesActivity.class).get();
        ListView list = browse.findViewById(R.id.listView);
        // The list fills asynchronously after the activity opens, so the test waits for the single
        // car before asserting.
        AppStart.runUntil(() -> Collections.singletonList(MineSteps.AUDI).equals(MineSteps.column(list, R.id.item_car_name)));
        assertEquals(Collections.singletonList(MineSteps.AUDI), MineSteps.column(list, R.id.item_car_name));

        AppStart.findDialogButton(browse, "编辑").performClick();
        // The only car sits at position 1 of the list, which is where BrowseRecordTest also finds
        // its first car.
        list.performItemClick(list.getChildAt(1), 1, 0);
        browse.findViewById(R.id.btn_delete).performClick();
        // Deleting goes through the server, so frames are run until the empty prompt appears, for
        // up to 2500.
        MineSteps.framesUntil(() -> AppStart.findDialogButton(browse, "您还没有浏览过车辆哦，赶快去看车吧~") != null, 2500);
        assertEquals(Collections.emptyList(), MineSteps.column(list, R.id.item_car_name));
        assertNotNull(AppStart.findDialogButton(browse, "您还没有浏览过车辆哦，赶快去看车吧~"));
    }
}
