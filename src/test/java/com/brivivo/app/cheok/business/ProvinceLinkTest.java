/*
 * Opens a province-only deep link through Routers while the buy-car tab is showing, then checks
 * that the list reloads with the province's two cars in the expected order. Under Robolectric the
 * routed start is only recorded, so the test takes that intent and delivers it to the running
 * MainActivity itself.
 */
package com.brivivo.app.cheok.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.github.mzule.activityrouter.router.Routers;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A link index/car?province_id=310000 (no city) lists the cars of 上海 province. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp-xhdpi", application = StandInApp.class)
public class ProvinceLinkTest {

    @Test
    public void provinceOnlyLinkFiltersByProvince() throws Exception {
        MainActivity main = BuyCarTabTest.openBuyCarTab();
        // Routers resolves the link to an intent and starts it, and Robolectric keeps that intent
        // for getNextStartedActivity below.
        Routers.open(main, "btcust://www.brivivo.com/index/car?province_id=310000");
        // MainActivity is singleTask: the link reaches the running one
        main.onNewIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TextView number = main.findViewById(R.id.txt_car_list_number);
        List<String> expected = Arrays.asList("轩逸 2018款 1.6XE CVT 舒适版 6.8万", "奥迪Q5L 2020款 40 TFSI 荣享进取型 29.8万");
        // Count and rows are awaited together so both reflect the same reload; only the first two
        // rows are compared.
        AppStart.runUntil(() -> "已为你找到2辆车".equals(number.getText().toString())
                && BuyCarTabTest.rows(main).subList(0, 2).equals(expected));

        assertEquals("已为你找到2辆车", number.getText().toString());
        assertEquals(expected, BuyCarTabTest.rows(main).subList(0, 2));
    }
}
