/*
 * Opens the city list for emission standards and checks that choosing a standard's tab shows the
 * provinces and cities that apply it. The tab titles are checked first, then one tab is tapped and
 * frames are drawn so the pager settles. The page index and the listed names are then compared,
 * including a city that must be absent.
 */
package com.brivivo.app.cheok.serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.serve.limit.LimitCheckActivity;
import com.brivivo.app.cheok.serve.limit.LimitCheckCityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** 限迁城市: one tab per emission standard, each listing the provinces and cities that apply it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class LimitCheckCityTest {

    @Test
    public void tabOfAStandardListsItsCities() throws Exception {
        MainActivity main = ServeSteps.openServiceTab();
        LimitCheckActivity limit = ServeSteps.open(main, R.id.rl_limit_check, LimitCheckActivity.class);
        LimitCheckCityActivity cities = ServeSteps.open(limit, R.id.ll_limit_discharge, LimitCheckCityActivity.class);
        AppStart.runUntil(() -> ServeSteps.texts(cities).containsAll(Arrays.asList("国III", "国IV", "国V", "国VI")));
        assertTrue(ServeSteps.texts(cities).containsAll(Arrays.asList("国III", "国IV", "国V", "国VI")));

        ServeSteps.tap(cities, "国V");
        // Frames are drawn so the pager finishes its change of page before its content is read.
        ServeSteps.drawFrames(cities, 1000);
        AppStart.runUntil(() -> ServeSteps.texts(cities).containsAll(Arrays.asList("浙江", "宁波", "江苏", "南京", "苏州")));
        // 国V is third among the tab titles, so the pager's current index is 2.
        assertEquals(2, ((ViewPager) cities.findViewById(R.id.view_page)).getCurrentItem());
        List<String> texts = ServeSteps.texts(cities);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("浙江", "宁波", "江苏", "南京", "苏州")));
        // A city of a listed province is expected to be missing from this tab.
        assertFalse(texts.toString(), texts.contains("杭州"));
    }
}
