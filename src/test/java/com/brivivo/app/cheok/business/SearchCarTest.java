/*
 * From the buy-car title bar, opens SearchCarActivity and waits for its hot searches. It then
 * types 本田, checks the suggestion rows with their counts and picks the model row. The tap finishes
 * the search screen, and its result is handed to MainActivity by hand. After the list reloads it
 * must hold only the 雅阁 car, with both brand and model among the labels. items joins each row's
 * name and count into one string for the comparisons.
 */
package com.brivivo.app.cheok.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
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
 * Search from the buy-car title bar: typing a name lists the matching brands and models with their
 * numbers of cars in the user's city; choosing one returns it to the list, which reloads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp-xhdpi", application = StandInApp.class)
public class SearchCarTest {

    @Test
    public void choosingASuggestionReloadsTheListWithThatModel() throws Exception {
        MainActivity main = BuyCarTabTest.openBuyCarTab();

        main.findViewById(R.id.layout_search).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        SearchCarActivity search = (SearchCarActivity) AppStart.startActivity(request.intent);
        // until the hot searches came (the title shows until they did)
        AppStart.runUntil(() -> ((ViewGroup) search.findViewById(R.id.flow_hot)).getChildCount() > 0);
        // hot searches: the models offered in 杭州
        assertTrue(search.findViewById(R.id.txt_hot_title).isShown());

        ((EditText) search.findViewById(R.id.et_search_car)).setText("本田");
        ListView suggestions = search.findViewById(R.id.search_list);
        // The brand and model rows both show 1个结果, matching the single car the list shows after
        // the choice.
        AppStart.runUntil(() -> items(suggestions).equals(Arrays.asList("本田 1个结果", "雅阁 1个结果")));
        assertEquals(Arrays.asList("本田 1个结果", "雅阁 1个结果"), items(suggestions));

        suggestions.performItemClick(suggestions.getChildAt(1), 1, 0);
        // Checked without waiting: the tap itself finishes the search screen.
        assertTrue(search.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        TextView number = main.findViewById(R.id.txt_car_list_number);
        // Waits on the count and on the first row together so both come from the reload the result
        // caused.
        AppStart.runUntil(() -> "已为你找到1辆车".equals(number.getText().toString())
                && BuyCarTabTest.rows(main).get(0).equals("雅阁 2018款 260TURBO 精英版 14.2万"));

        assertEquals(Arrays.asList("雅阁 2018款 260TURBO 精英版 14.2万"), BuyCarTabTest.rows(main).subList(0, 1));
        assertEquals("已为你找到1辆车", ((TextView) main.findViewById(R.id.txt_car_list_number)).getText().toString());
        List<String> labels = new ArrayList<>();
        AppStart.collectTexts(main.findViewById(R.id.layout_screen_lable), labels);
        // containsAll rather than equality, because other labels such as the city are also
        // present; the message prints the labels on failure.
        assertTrue(labels.toString(), labels.containsAll(Arrays.asList("本田", "雅阁")));
    }

    /**
     * Each row must hold both item_text and item_count; the name and count are joined with one
     * space, as in 雅阁 1个结果.
     */
    private static List<String> items(ListView list) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            items.add(((TextView) row.findViewById(R.id.item_text)).getText() + " "
                    + ((TextView) row.findViewById(R.id.item_count)).getText());
        }
        return items;
    }
}
