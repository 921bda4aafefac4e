/*
 * Goes three activities deep from the filter screen: BusinessScreenActivity starts
 * BrandSleActivity, which starts SearchBrandActivity. Each level is started by hand from its
 * captured intent. Results are passed back innermost first: the search result goes to the brand
 * picker, then the brand picker's result goes to the filter screen. After that the count on the
 * filter button drops from 4 to 1, and the brand field shows brand and model joined together.
 */
package com.brivivo.app.cheok.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.business.filter.screen.BusinessScreenActivity;
import com.brivivo.app.cheok.common.select.BrandSleActivity;
import com.brivivo.app.cheok.common.select.SearchBrandActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The brand picker of the filter screen: searching a model by name and choosing it sets the brand
 * and model of the filter, and the count follows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp-xhdpi", application = StandInApp.class)
public class SearchBrandTest {

    @Test
    public void aModelFoundByNameBecomesTheFiltersBrandAndModel() throws Exception {
        MainActivity main = BuyCarTabTest.openBuyCarTab();
        main.findViewById(R.id.item_car_screen).performClick();
        BusinessScreenActivity screen = (BusinessScreenActivity) open(main);
        TextView count = screen.findViewById(R.id.btn_screen_check);
        AppStart.runUntil(() -> "查看4辆车源".equals(count.getText().toString()));

        screen.findViewById(R.id.layout_car_brand).performClick();
        // Kept so the brand picker's result can later be delivered against this request.
        ShadowActivity.IntentForResult brandRequest = shadowOf(screen).getNextStartedActivityForResult();
        BrandSleActivity brands = (BrandSleActivity) AppStart.startActivity(brandRequest.intent);
        // Lets the brand picker load before its search view is tapped.
        AppStart.run(500);
        brands.findViewById(R.id.layout_search_view).performClick();
        ShadowActivity.IntentForResult searchRequest = shadowOf(brands).getNextStartedActivityForResult();
        SearchBrandActivity search = (SearchBrandActivity) AppStart.startActivity(searchRequest.intent);

        ((EditText) search.findViewById(R.id.et_search)).setText("雅阁");
        ListView found = search.findViewById(R.id.list_brand_model);
        AppStart.runUntil(() -> "本田 雅阁".equals(((TextView) found.getChildAt(0).findViewById(R.id.item_text)).getText().toString()));
        assertEquals("本田 雅阁", ((TextView) found.getChildAt(0).findViewById(R.id.item_text)).getText().toString());
        // The first row carries brand and model together as 本田 雅阁, so one tap chooses both.
        found.performItemClick(found.getChildAt(0), 0, 0);

        // The order matters: the brand picker must receive the search result and set its own
        // result before the filter screen reads it, and the pause in between gives it that time.
        shadowOf(brands).receiveResult(searchRequest.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        AppStart.run(300);
        shadowOf(screen).receiveResult(brandRequest.intent, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        AppStart.runUntil(() -> "查看1辆车源".equals(count.getText().toString()));

        // The field shows brand and model with no space between them, unlike the search row.
        assertEquals("本田雅阁", ((TextView) screen.findViewById(R.id.txt_car_brand)).getText().toString());
        assertEquals("查看1辆车源", ((TextView) screen.findViewById(R.id.btn_screen_check)).getText().toString());
    }

    /**
     * Starts whatever activity-for-result was next recorded for from, so it must follow the click
     * that requested it.
     */
    private static Activity open(Activity from) {
        return AppStart.startActivity(shadowOf(from).getNextStartedActivityForResult().intent);
    }
}
