/*
 * Logs in, collects a car on its detail page and waits for the toast 收藏成功. Back on the main
 * screen, the collection count must read 1, and 收藏的车 must list that car with its price. Each step
 * waits for the server's answer before asserting.
 */
package com.brivivo.app.cheok.mine;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.business.CarDetailWebActivity;
import com.brivivo.app.cheok.mine.collect.CollectCarActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Collecting a car on its detail page: it shows in 收藏的车 and the mine tab counts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp-xhdpi", application = StandInApp.class)
public class CollectCarTest {

    @Test
    public void collectedCarShowsInMyCollectionAndIsCounted() throws Exception {
        ActivityController<MainActivity> main = MineSteps.start();
        // Collecting happens after login, so the collection belongs to the logged-in user.
        MineSteps.logIn(main);
        CarDetailWebActivity detail = MineSteps.openCar(main, MineSteps.AUDI);

        detail.findViewById(R.id.toolbar_menu_collect).performClick();
        AppStart.runUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Returning to the main screen is what refreshes the mine tab's count.
        MineSteps.back(detail, main);

        TextView count = main.get().findViewById(R.id.txt_amount_of_car_collection);
        // The count updates only after the server answers, so it is polled until it reads 1.
        AppStart.runUntil(() -> "1".equals(count.getText().toString()));
        assertEquals("1", count.getText().toString());
        CollectCarActivity collection = MineSteps.openMineEntry(main, R.id.ll_car_collection, CollectCarActivity.class).get();
        ListView list = collection.findViewById(R.id.listView);
        AppStart.runUntil(() -> Arrays.asList(MineSteps.AUDI).equals(MineSteps.column(list, R.id.item_car_name)));
        assertEquals(Arrays.asList(MineSteps.AUDI), MineSteps.column(list, R.id.item_car_name));
        // The price column shows the car's price as formatted by the list, in 万.
        assertEquals(Arrays.asList("21.50万"), MineSteps.column(list, R.id.car_price));
    }
}
