/*
 * Opens the car-intention page the way the empty buy-car result would, then checks that routing
 * sends it to a web screen whose url extra is the intention path. Both tests wait for the path
 * config first, because the web route is looked up in it. The second test reopens the path with
 * task_mode=3 and expects the open page to close and a new one to start.
 */
package com.brivivo.app.cheok.business;

import static org.junit.Assert.assertTrue;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.common.util.PathConfigHelper;
import com.brivivo.app.cheok.web.CommonWebActivity;
import com.github.mzule.activityrouter.router.Routers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 留下意向 of an empty buy-car result opens the intention page as a web page, as the path config says. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp-xhdpi", application = StandInApp.class)
public class BuyIntentionTest {

    @Test
    public void intentionOpensAsWebPage() throws Exception {
        MainActivity main = BuyCarTabTest.openBuyCarTab();
        // until the path config came from the stand-in
        AppStart.runUntil(() -> PathConfigHelper.getInstance().findPathConfig("/mine/car_intention/intention") != null);
        // what the empty result's 留下意向 button calls
        ((BusinessFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_TAG_BUSINESS)).openCarIntentView();

        // The fragment is found by the shell's tab tag, and the CommonWebActivity it starts is
        // taken from the queue within 3000 ms of looper time and the real-time bound.
        CommonWebActivity page = (CommonWebActivity) AppStart.runUntil(CommonWebActivity.class, 3000);
        // The page arrives as a relative url with a query, not as a full link.
        String url = page.getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith("index.html#/mine/car_intention/intention?"));
    }

    @Test
    public void taskMode3LinkReopensTheOpenIntentionPage() throws Exception {
        MainActivity main = BuyCarTabTest.openBuyCarTab();
        AppStart.runUntil(() -> PathConfigHelper.getInstance().findPathConfig("/mine/car_intention/intention") != null);
        ((BusinessFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_TAG_BUSINESS)).openCarIntentView();
        CommonWebActivity page = (CommonWebActivity) AppStart.runUntil(CommonWebActivity.class, 3000);

        // mode 3: the page already open for the path is closed and the link opens it afresh
        Routers.open(page, "btcust://www.brivivo.com/mine/car_intention/intention?task_mode=3");
        // Routers.open only queues the new activity; runUntil builds it, after which the first
        // page must be finishing.
        CommonWebActivity again = (CommonWebActivity) AppStart.runUntil(CommonWebActivity.class, 3000);
        assertTrue(page.isFinishing());
        String url = again.getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith("index.html#/mine/car_intention/intention?"));
    }
}
