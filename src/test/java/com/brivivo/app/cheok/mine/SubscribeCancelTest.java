/*
 * Logs in, subscribes to the buy-car filter for 杭州, and opens 我的订阅 once the mine tab counts 1. It
 * checks the subscription's rows, then deletes the subscription through its confirm dialog and
 * checks that the list falls back to its empty state.
 */
package com.brivivo.app.cheok.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.mine.subscribe.MySubscribeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * A logged-in user subscribes to the buy-car list's filter (杭州): the mine tab counts one
 * subscription, 我的订阅 shows it with its newest cars, and deleting it empties the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp-xhdpi", application = StandInApp.class)
public class SubscribeCancelTest {

    @Test
    public void subscriptionShowsInMySubscriptionsUntilDeleted() throws Exception {
        ActivityController<MainActivity> main = MineSteps.start();
        MineSteps.logIn(main);
        SubscribeSteps.subscribeToCurrentFilter(main);

        MySubscribeListActivity subscriptions = SubscribeSteps.openMySubscriptions(main, "1");
        RecyclerView list = subscriptions.findViewById(R.id.recycler_view);
        // Each row's texts are joined with " | ": the header, the city with its update count,
        // three cars and the delete row, in this order.
        assertEquals(Arrays.asList(
                "有符合订阅条件的新车源时，我们会及时通知您",
                "杭州 | 更新4辆",
                "卡罗拉 2019款 1.2T S-CVT GL先锋版 | 2020年03月/1.80万公里 | 8.60",
                "朗逸 2019款 280TSI DSG 豪华版 | 2019年11月/2.60万公里 | 9.80",
                "奥迪A4L 2019款 40 TFSI 时尚型 | 2019年06月/3.20万公里 | 21.50",
                "删除订阅"), SubscribeSteps.rows(list));

        SubscribeSteps.row(list, "删除订阅").performClick();
        AppStart.run(300);
        assertTrue(SubscribeSteps.texts(subscriptions).toString(), SubscribeSteps.texts(subscriptions).contains("确认删除此订阅?"));
        // Deletion goes through a confirm dialog, whose 确定 button is found by its text.
        AppStart.findDialogButton(subscriptions, "确定").performClick();
        // the stand-in's answer, then the list reloaded from it
        AppStart.runUntil(() -> "删除订阅成功".equals(ShadowToast.getTextOfLatestToast())
                && SubscribeSteps.texts(subscriptions).contains("您还没有订阅车源"));

        // The toast and the empty text were waited for together, since the list reloads only after
        // the server has answered the delete.
        assertEquals("删除订阅成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SubscribeSteps.texts(subscriptions).contains("您还没有订阅车源"));
        // The count comes from the adapter, not from the laid-out children, so rows off screen
        // would count too.
        assertEquals("only the header is left", 1, list.getAdapter().getItemCount());
    }
}
