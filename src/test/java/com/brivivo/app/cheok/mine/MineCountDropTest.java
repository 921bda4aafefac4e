/*
 * Logs in and opens the same car twice, tapping 收藏 each time. The first tap collects the car and
 * the mine tab counts 1; the second tap uncollects it and the count returns to 0, drawn in
 * light_black. Each pass waits for the detail page to know the car's state before tapping, and
 * waits for the count after returning.
 */
package com.brivivo.app.cheok.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.business.CarDetailWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** 收藏 on the mine tab counts 1 after collecting a car and 0, in the plain colour, after uncollecting it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp-xhdpi", application = StandInApp.class)
public class MineCountDropTest {

    @Test
    public void collectionCountDropsToZero() throws Exception {
        ActivityController<MainActivity> main = MineSteps.start();
        MineSteps.logIn(main);
        TextView count = main.get().findViewById(R.id.txt_amount_of_car_collection);
        // Each pass expects the count shown after that pass's tap: 1 after collecting, then 0
        // after uncollecting.
        for (String shown : new String[]{"1", "0"}) {
            CarDetailWebActivity detail = MineSteps.openCar(main, MineSteps.AUDI);
            // the second time, the tap un-collects: once the page knows from the stand-in
            boolean collected = "0".equals(shown);
            AppStart.runUntil(() -> MineSteps.collected(detail) == collected);
            detail.findViewById(R.id.toolbar_menu_collect).performClick();
            // The tap has taken effect once the page's collected state flips.
            AppStart.runUntil(() -> MineSteps.collected(detail) != collected);
            MineSteps.back(detail, main);
            AppStart.runUntil(() -> shown.equals(count.getText().toString()));
            assertEquals(shown, count.getText().toString());
        }
        // At 0 the count is drawn in the light_black colour.
        assertEquals(main.get().getResources().getColor(R.color.light_black), count.getCurrentTextColor());
    }
}
