/*
 * Logs in, collects two cars through their detail pages, then has the server lower one car's price
 * with SubscribeActions.changePrice. It checks the mine tab's collection and price-drop counts,
 * the rows of 降价提醒 with their prices, and that deleting the dropped car in edit mode leaves only
 * the other. collect waits for the count to rise by one before it returns, so a late count answer
 * can't overwrite the ones checked after the price change.
 */
package com.brivivo.app.cheok.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.business.CarDetailWebActivity;
import com.brivivo.app.cheok.mine.reduceprice.ReducePriceWarningActivity;
import com.brivivo.app.cheok.server.SubscribeActions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The user collects two cars; the dealer then lowers the price of one. The mine tab counts one
 * price drop, 降价提醒 lists both cars with their prices, and deleting the dropped one leaves the other.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp-xhdpi", application = StandInApp.class)
public class PriceAlertTest {

    @Test
    public void priceDropIsListedAndCanBeDeleted() throws Exception {
        ActivityController<MainActivity> main = MineSteps.start();
        MineSteps.logIn(main);
        collect(main, "奥迪A4L 2019款 40 TFSI 时尚型");
        collect(main, "雅阁 2018款 260TURBO 精英版");
        // car 1, the A4L, from 21.5万 to 20.5万
        SubscribeActions.changePrice(StandInApp.server(), 1, 205000);

        ((TabLayout) main.get().findViewById(R.id.tab_layout)).getTabAt(3).select();
        TextView collections = main.get().findViewById(R.id.txt_amount_of_car_collection);
        TextView priceDrops = main.get().findViewById(R.id.txt_amount_of_reduce_price_warning);
        // Both counts are waited for together, 2 collected and 1 price drop; the asserts after the
        // wait turn a timeout into a clear failure.
        AppStart.runUntil(() -> "2".equals(collections.getText().toString()) && "1".equals(priceDrops.getText().toString()));
        assertEquals("2", collections.getText().toString());
        assertEquals("1", priceDrops.getText().toString());
        ReducePriceWarningActivity alerts = (ReducePriceWarningActivity) SubscribeSteps.openFromMineTab(main, R.id.ll_reduce_price_warning);

        ListView list = alerts.findViewById(R.id.listView);
        AppStart.runUntil(() -> rows(list).size() == 2);
        List<String> accord = Arrays.asList("雅阁 2018款 260TURBO 精英版", "2018年09月/4.10万公里", "暂未降价", "添加时价格：14.20万");
        // In the dropped car's row, 添加时价格 21.50万 is 215000 and 已降价至 20.50万 is the 205000 that
        // changePrice set, so the drop reads 10000元.
        List<String> audi = Arrays.asList("奥迪A4L 2019款 40 TFSI 时尚型", "2019年06月/3.20万公里", "已降价10000元", "添加时价格：21.50万", "已降价至：20.50万");
        List<List<String>> rows = rows(list);
        assertEquals(rows.toString(), 2, rows.size());
        // The unchanged car is the first row and the dropped car the second; containsAll lets each
        // row hold more texts than the expected ones.
        assertTrue(rows.toString(), rows.get(0).containsAll(accord) && rows.get(1).containsAll(audi));

        AppStart.findDialogButton(alerts, "编辑").performClick();
        // In edit mode, tapping the second row selects the dropped car, which is what the 删除
        // button then acts on.
        list.performItemClick(list.getChildAt(1), 1, 1);
        View delete = alerts.findViewById(R.id.btn_confirm);
        assertTrue("删除 shown", delete.isShown());
        assertTrue("删除 enabled", delete.isEnabled());
        delete.performClick();
        AppStart.run(300);
        assertTrue(SubscribeSteps.texts(alerts).toString(), SubscribeSteps.texts(alerts).contains("确定删除选中的数据吗?"));
        // After 确定 the list reloads through a pull-to-refresh, so the wait below steps frames with
        // framesUntil rather than runUntil, and gives the animation 3000 ms to end.
        AppStart.findDialogButton(alerts, "确定").performClick();
        // the list reloads through the pull-to-refresh animation
        MineSteps.framesUntil(() -> rows(list).size() == 1, 3000);

        rows = rows(list);
        assertEquals(rows.toString(), 1, rows.size());
        assertTrue(rows.toString(), rows.get(0).containsAll(accord));
        // The 编辑 button is still found after the list shrinks to one row.
        assertTrue(AppStart.findDialogButton(alerts, "编辑") != null);
    }

    /** Opens the car from the buy-car list, taps its collect icon and comes back. */
    private static void collect(ActivityController<MainActivity> main, String name) throws Exception {
        TextView collections = main.get().findViewById(R.id.txt_amount_of_car_collection);
        // The count expected after this collect is one more than the count shown now: "0" gives
        // "1" on the first call and "1" gives "2" on the second.
        String counted = String.valueOf(Integer.parseInt(collections.getText().toString()) + 1);
        ((TabLayout) main.get().findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppStart.runUntil(() -> MineSteps.carRow(main, name) != null);
        View car = MineSteps.carRow(main, name);
        if (car == null) {
            throw new AssertionError(name + " is not in the buy-car list");
        }
        car.performClick();
        main.pause();
        // The detail page starts from the row's click; it gets up to 3000 ms to appear.
        CarDetailWebActivity detail = (CarDetailWebActivity) AppStart.runUntil(CarDetailWebActivity.class, 3000);
        AppStart.run(500);
        detail.findViewById(R.id.toolbar_menu_collect).performClick();
        // collected when the stand-in has answered
        AppStart.runUntil(() -> MineSteps.collected(detail));
        // finish, rather than a back press, closes the detail page; resuming main then brings the
        // mine tab's counts up again.
        detail.finish();
        main.resume();
        // the mine tab counts the car: the answer to the count asked for on the return has come
        // (a later one, after the price changes, must not be overtaken by it)
        AppStart.runUntil(() -> counted.equals(collections.getText().toString()));
    }

    /** The shown texts of each car row of the list. */
    private static List<List<String>> rows(ListView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row counts only if its car-name view is shown, so only car rows are gathered, each
            // with its texts in AppStart.collectTexts order.
            View name = list.getChildAt(i).findViewById(R.id.txt_item_car_name);
            if (name != null && name.isShown()) {
                List<String> texts = new ArrayList<>();
                AppStart.collectTexts(list.getChildAt(i), texts);
                rows.add(texts);
            }
        }
        return rows;
    }
}
