/*
 * On the buy-car tab, picks the 5-10万 price from a dialog and then a model from the title-bar
 * search. It checks that the search result replaces the price label and that the list shows the
 * model even though its 14.2万 price lies outside 5-10万. The search activity is started by hand
 * from the captured intent, and its result is handed back to MainActivity the same way. labels
 * gathers the filter texts above the list so that they can be compared in order.
 */
package com.brivivo.app.cheok.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.business.search.SearchCarActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * A search chosen after a price clears the price with the other labels, and the list holds the
 * found model whatever its price (a class of its own, as the app keeps its state in singletons).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp-xhdpi", application = StandInApp.class)
public class PriceThenSearchTest {

    @Test
    public void searchAfterAPriceListsTheModelAtAnyPrice() throws Exception {
        MainActivity main = BuyCarTabTest.openBuyCarTab();
        TextView number = main.findViewById(R.id.txt_car_list_number);

        main.findViewById(R.id.item_car_price).performClick();
        // Lets the price dialog appear before its button is looked up.
        AppStart.run(500);
        AppStart.findDialogButton(main, "5-10万").performClick();
        // The count of 2 is what shows that the price was applied before the search begins.
        AppStart.runUntil(() -> "已为你找到2辆车".equals(number.getText().toString()));
        assertEquals(Arrays.asList("杭州", "5-10万"), labels(main));

        main.findViewById(R.id.layout_search).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        SearchCarActivity search = (SearchCarActivity) AppStart.startActivity(request.intent);
        ((EditText) search.findViewById(R.id.et_search_car)).setText("本田");
        ListView suggestions = search.findViewById(R.id.search_list);
        // Two rows are expected, the brand 本田 first and the model 雅阁 second, so the tap below goes
        // to the model row.
        AppStart.runUntil(() -> suggestions.getChildCount() == 2
                && "雅阁".equals(((TextView) suggestions.getChildAt(1).findViewById(R.id.item_text)).getText().toString()));
        suggestions.performItemClick(suggestions.getChildAt(1), 1, 0);
        shadowOf(main).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        AppStart.runUntil(() -> "已为你找到1辆车".equals(number.getText().toString()));

        // 5-10万 is absent from the labels: the search cleared it, and the 14.2万 car in the list
        // shows it no longer filters.
        assertEquals(Arrays.asList("杭州", "本田", "雅阁"), labels(main));
        assertEquals("已为你找到1辆车", number.getText().toString());
        assertEquals(Arrays.asList("雅阁 2018款 260TURBO 精英版 14.2万"), BuyCarTabTest.rows(main).subList(0, 1));
    }

    /** The texts of the filter labels above the list. */
    private static List<String> labels(MainActivity main) {
        List<String> labels = new ArrayList<>();
        // The assertions compare lists in order, so they depend on the order in which collectTexts
        // adds the texts.
        AppStart.collectTexts(main.findViewById(R.id.layout_screen_lable), labels);
        return labels;
    }
}
