/*
 * Launches to the main shell and reads each tab's label from its custom view. It then selects the
 * last tab and checks the visible texts.
 */
package com.brivivo.app.cheok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The launcher leads to the main shell with its four tabs, and the tabs switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class LaunchTest {

    @Test
    public void launcherLeadsToMainWithFourTabs() throws Exception {
        MainActivity main = AppStart.launchToMain();

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab must have a custom view holding tv_label, or this throws.
            labels.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_label)).getText().toString());
        }
        assertEquals("[首页, 买车, 服务, 我的]", labels.toString());

        // Tab 3 is the fourth label, 我的; its screen is expected to offer 登录/注册, and the failure
        // message lists every text seen.
        tabs.getTabAt(3).select();
        AppStart.run(300);
        List<String> texts = new ArrayList<>();
        AppStart.collectTexts(main.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("登录/注册"));
    }
}
