/*
 * Compares the first four buy-car rows before and after tapping the toolbar toggle. The screen is
 * tall so that all four are laid out in both modes.
 */
package com.brivivo.app.cheok.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Unticking the list/grid toggle shows the same cars, with their names and prices, as grid cells. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp-xhdpi", application = StandInApp.class)
public class BuyCarGridTest {

    @Test
    public void gridCellsShowTheCars() throws Exception {
        MainActivity main = BuyCarTabTest.openBuyCarTab();
        List<String> listed = BuyCarTabTest.rows(main).subList(0, 4);

        // The toggle is the toolbar_menu view; 500 ms of looper time lets the list rebind as grid
        // cells.
        main.findViewById(R.id.toolbar_menu).performClick();
        AppStart.run(500);

        assertTrue(((RecyclerView) main.findViewById(R.id.load_more_list_view)).getLayoutManager() instanceof GridLayoutManager);
        // rows() reads the name and price from each laid-out cell, so equal lists mean the same
        // cars in the same order.
        assertEquals(listed, BuyCarTabTest.rows(main).subList(0, 4));
    }
}
