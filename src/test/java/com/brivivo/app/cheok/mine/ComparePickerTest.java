/*
 * Views two cars, logs in and collects a third, then opens the compare picker from 收藏的车. The 我的收藏
 * tab lists only the collected car, and the 最近浏览 tab lists the viewed cars, most recent first. The
 * compare button stays disabled with one car picked and becomes 开始对比 once a car from each tab is
 * picked. Pressing it starts CompareCarActivity with the two cars' ids. The private list helper
 * finds each tab's ListView through the picker's fragments.
 */
package com.brivivo.app.cheok.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.ListView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.business.CarDetailWebActivity;
import com.brivivo.app.cheok.business.compare.CompareBrowseFragment;
import com.brivivo.app.cheok.business.compare.CompareCarActivity;
import com.brivivo.app.cheok.business.compare.CompareCollectFragment;
import com.brivivo.app.cheok.business.compare.SelectCompareCarActivity;
import com.brivivo.app.cheok.mine.collect.CollectCarActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The compare picker opened from 收藏的车: 我的收藏 lists the collected car, 最近浏览 the cars viewed;
 * one car from each makes 开始对比 possible, which opens the comparison of the two.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp-xhdpi", application = StandInApp.class)
public class ComparePickerTest {
    /**
     * A third car name, viewed only so that the recent list holds two cars.
     */
    static final String LAVIDA = "朗逸 2019款 280TSI DSG 豪华版";

    @Test
    public void pickingACollectedAndAViewedCarAllowsComparing() throws Exception {
        ActivityController<MainActivity> main = MineSteps.start();
        // Both views happen before login; the collected car, ACCORD, is opened only after login.
        MineSteps.back(MineSteps.openCar(main, MineSteps.AUDI), main);
        MineSteps.back(MineSteps.openCar(main, LAVIDA), main);
        MineSteps.logIn(main);
        CarDetailWebActivity detail = MineSteps.openCar(main, MineSteps.ACCORD);
        detail.findViewById(R.id.toolbar_menu_collect).performClick();
        // Waits until the detail page shows the car as collected before leaving, so the collection
        // holds it.
        AppStart.runUntil(() -> MineSteps.collected(detail));
        MineSteps.back(detail, main);

        CollectCarActivity collection = MineSteps.openMineEntry(main, R.id.ll_car_collection, CollectCarActivity.class).get();
        collection.findViewById(R.id.btn_compare_car).performClick();
        SelectCompareCarActivity picker = MineSteps.next(SelectCompareCarActivity.class).get();
        Button compare = picker.findViewById(R.id.btn_compare_car);
        assertEquals("先选择对比的车辆", compare.getText().toString());
        // With no car picked the button is disabled and asks for a car to be picked first.
        assertFalse(compare.isEnabled());

        ListView collected = list(picker, CompareCollectFragment.class);
        assertTrue(collected.isShown());
        AppStart.runUntil(() -> Collections.singletonList(MineSteps.ACCORD).equals(MineSteps.column(collected, R.id.item_car_name)));
        assertEquals(Collections.singletonList(MineSteps.ACCORD), MineSteps.column(collected, R.id.item_car_name));
        collected.performItemClick(collected.getChildAt(0), 0, 0);
        // A single pick is not enough to compare.
        assertFalse(compare.isEnabled());

        AppStart.findDialogButton(picker, "最近浏览").performClick();
        AppStart.run(500);
        ListView viewed = list(picker, CompareBrowseFragment.class);
        assertTrue(viewed.isShown());
        // LAVIDA, viewed last, comes first.
        AppStart.runUntil(() -> Arrays.asList(LAVIDA, MineSteps.AUDI).equals(MineSteps.column(viewed, R.id.item_car_name)));
        assertEquals(Arrays.asList(LAVIDA, MineSteps.AUDI), MineSteps.column(viewed, R.id.item_car_name));
        // Position 1 is AUDI, so the pair is ACCORD from the collection and AUDI from the recent
        // views.
        viewed.performItemClick(viewed.getChildAt(1), 1, 0);
        assertEquals("开始对比", compare.getText().toString());
        assertTrue(compare.isEnabled());

        compare.performClick();
        AppStart.run(200);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CompareCarActivity.class.getName(), next.getComponent().getClassName());
        // The two picks reach the comparison as an integer list extra named carIDs.
        assertEquals(Arrays.asList(2, 1), next.getIntegerArrayListExtra("carIDs"));
    }

    /**
     * Returns the listView of the first fragment in the picker's manager that is an instance of
     * the given tab class; if there is none, it fails with the tab's simple name.
     */
    private static ListView list(SelectCompareCarActivity picker, Class<? extends Fragment> tab) {
        for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.listView);
            }
        }
        throw new AssertionError(tab.getSimpleName() + " is not shown");
    }
}
