package com.brivivo.app.cheok.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.business.compare.CompareCarActivity;
import com.brivivo.app.cheok.business.compare.SelectCompareCarActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Comparing cars: after viewing one car, the compare button of another car's detail offers the
 * viewed car (最近浏览); ticking it and 开始对比 shows both side by side, and a seller's phone
 * button dials the platform's virtual line with the dealer's extension.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp-xhdpi", application = StandInApp.class)
public class CompareCarsTest {

    @Test
    public void compareAViewedCarWithTheCurrentOneAndCallItsDealer() throws Exception {
        MainActivity main = BuyCarTabTest.openBuyCarTab();
        // view the 奥迪, come back, open the 雅阁 and tap its compare button
        openDetail(main, "奥迪A4L 2019款 40 TFSI 时尚型").finish();
        // The second detail stays open so that its compare button can be tapped.
        Activity detail = openDetail(main, "雅阁 2018款 260TURBO 精英版");
        detail.findViewById(R.id.toolbar_menu_compare).performClick();
        SelectCompareCarActivity select = (SelectCompareCarActivity) AppStart.runUntil(SelectCompareCarActivity.class, 5000);
        // until the current car came from the stand-in and the viewed one is listed
        AppStart.runUntil(() -> !text(select.findViewById(R.id.layout_header_view), R.id.item_car_name).isEmpty()
                && ((ListView) select.findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.item_car_name) != null);

        // While the list has no child yet, getChildAt(0) in the wait above throws a
        // NullPointerException, which holds() counts as not ready.
        assertEquals("雅阁 2018款 260TURBO 精英版", text(select.findViewById(R.id.layout_header_view), R.id.item_car_name));
        // The header shows the price with two decimals, 14.20万, while the list row showed 14.2.
        assertEquals("14.20万", text(select.findViewById(R.id.layout_header_view), R.id.car_price));
        ListView browsed = select.findViewById(R.id.listView);
        View audi = browsed.getChildAt(0);
        assertEquals("奥迪A4L 2019款 40 TFSI 时尚型", text(audi, R.id.item_car_name));
        // The item click ticks the viewed car; the start button must then read 开始对比.
        browsed.performItemClick(audi, 0, 0);
        TextView start = select.findViewById(R.id.btn_compare_car);
        assertEquals("开始对比", start.getText().toString());
        start.performClick();

        CompareCarActivity compare = (CompareCarActivity) AppStart.runUntil(CompareCarActivity.class, 5000);
        AppStart.runUntil(() -> !text(compare.getWindow().getDecorView(), R.id.txt_header_second).isEmpty() && !row(compare, "变速箱").isEmpty());
        assertEquals("雅阁 2018款 260TURBO 精英版", text(compare.getWindow().getDecorView(), R.id.txt_header_first));
        assertEquals("奥迪A4L 2019款 40 TFSI 时尚型", text(compare.getWindow().getDecorView(), R.id.txt_header_second));
        // Each row reads title, current car, ticked car: 雅阁 first and 奥迪 second.
        assertEquals(Arrays.asList("售价", "14.20万", "21.50万"), row(compare, "售价"));
        assertEquals(Arrays.asList("排量", "1.5T", "2.0T"), row(compare, "排量"));
        assertEquals(Arrays.asList("变速箱", "自动", "自动"), row(compare, "变速箱"));
        // 隐藏相同项 hides the rows where both cars agree
        compare.findViewById(R.id.ly_check_header).performClick();
        // After the toggle, 变速箱 (自动 for both cars) is hidden and row() returns an empty list,
        // while 售价, which differs, stays.
        AppStart.run(200);
        assertEquals(new ArrayList<String>(), row(compare, "变速箱"));
        assertEquals(Arrays.asList("售价", "14.20万", "21.50万"), row(compare, "售价"));

        // The first seller's name sits above its phone button.
        assertEquals("杭州西湖车行", text(compare.getWindow().getDecorView(), R.id.txt_phone_one));
        compare.findViewById(R.id.btn_phone_one).performClick();
        // The call dialog appears only after a looper pass, so the wait is on its 拨打 text.
        AppStart.runUntil(() -> AppStart.findDialogButton(compare, "拨打") != null);
        View call = AppStart.findDialogButton(compare, "拨打");
        call.performClick();
        // Read directly, because ACTION_DIAL has no component and runUntil would discard it.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number carries the extension after the comma.
        assertEquals("tel:400-800-6600,2101", dial.getDataString());
    }

    /** Taps the car of the buy-car list: the car's detail screen opens. */
    private static Activity openDetail(MainActivity main, String name) throws Exception {
        // Clicks each laid-out row whose name matches exactly, then waits for the detail screen
        // within 5000 ms of looper time and the real-time bound; with no match, runUntil fails
        // with an AssertionError.
        RecyclerView list = main.findViewById(R.id.load_more_list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View carName = row.findViewById(R.id.item_car_name_list);
            if (carName != null && carName.isShown() && name.equals(((TextView) carName).getText().toString())) {
                row.performClick();
            }
        }
        return AppStart.runUntil(com.brivivo.app.cheok.business.CarDetailWebActivity.class, 5000);
    }

    /** The texts of the first shown comparison row with this title: title, first car, second car. */
    private static List<String> row(CompareCarActivity compare, String title) {
        // Rows whose value layout is hidden, as after 隐藏相同项, are skipped; the first shown match
        // wins, and an empty list means there is none.
        ListView list = compare.findViewById(R.id.content_list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (item.findViewById(R.id.layout_item_value).isShown() && title.equals(text(item, R.id.txt_item_title))) {
                texts.add(title);
                texts.add(text(item, R.id.txt_item_first));
                texts.add(text(item, R.id.txt_item_second));
                break;
            }
        }
        return texts;
    }

    /**
     * The view must exist under parent and be a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
