/*
 * Logs in, subscribes to the 杭州 filter, opens 我的订阅 and taps the 杭州 row. It then checks that the
 * detail screen lists the condition and each day's cars, the latest day first.
 */
package com.brivivo.app.cheok.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.mine.subscribe.MySubscribeDetailActivity;
import com.brivivo.app.cheok.mine.subscribe.MySubscribeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Tapping a subscription in 我的订阅 opens its detail: the condition and all its cars, by day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp-xhdpi", application = StandInApp.class)
public class SubscribeDetailTest {

    @Test
    public void detailListsTheMatchingCarsByDay() throws Exception {
        ActivityController<MainActivity> main = MineSteps.start();
        MineSteps.logIn(main);
        SubscribeSteps.subscribeToCurrentFilter(main);
        MySubscribeListActivity subscriptions = SubscribeSteps.openMySubscriptions(main, "1");

        // The subscription's row is found by its city text; if no row has it, the failure lists
        // the rows there are.
        SubscribeSteps.row(subscriptions.<RecyclerView>findViewById(R.id.recycler_view), "杭州").performClick();
        MySubscribeDetailActivity detail = (MySubscribeDetailActivity) AppStart.runUntil(MySubscribeDetailActivity.class, 3000);
        // the stand-in's matching cars: the city, then four days of one car each
        RecyclerView cars = detail.findViewById(R.id.recycler_view);
        // Nine rows are expected: the city, then four days, each one date header and one car (1 +
        // 4 × 2).
        AppStart.runUntil(() -> SubscribeSteps.rows(cars).size() == 9);

        // 订阅详情 is looked for among all texts of the screen's windows, since it isn't one of the
        // list's rows.
        assertTrue(SubscribeSteps.texts(detail).contains("订阅详情"));
        // Some cars carry a fourth text, 准新车, and the rest three; the rows must match exactly and
        // in order.
        assertEquals(Arrays.asList(
                "杭州",
                "2024-05-12 更新的车",
                "卡罗拉 2019款 1.2T S-CVT GL先锋版 | 2020年03月/1.80万公里 | 8.60 | 准新车",
                "2024-05-10 更新的车",
                "朗逸 2019款 280TSI DSG 豪华版 | 2019年11月/2.60万公里 | 9.80 | 准新车",
                "2024-05-02 更新的车",
                "奥迪A4L 2019款 40 TFSI 时尚型 | 2019年06月/3.20万公里 | 21.50",
                "2024-04-18 更新的车",
                "雅阁 2018款 260TURBO 精英版 | 2018年09月/4.10万公里 | 14.20"),
                SubscribeSteps.rows(cars));
    }
}
