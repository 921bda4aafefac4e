/*
 * Logs in, taps the message icon on the mine tab, and checks that the web activity it opens is
 * given the notice list's path as its url extra.
 */
package com.brivivo.app.cheok.mine;

import static org.junit.Assert.assertEquals;

import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.web.CommonWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The message icon of the mine tab opens the notice list as a web page, as the path config says. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class MessageListTest {

    @Test
    public void messageIconOpensTheNoticeListPage() throws Exception {
        ActivityController<MainActivity> main = MineSteps.start();
        // The icon is used after login, once the mine tab shows the user.
        MineSteps.logIn(main);
        CommonWebActivity page = MineSteps.openMineEntry(main, R.id.rl_message, CommonWebActivity.class).get();
        // The extra holds a relative page path, not a full address.
        assertEquals("index.html#/notice/list", page.getIntent().getStringExtra("url"));
    }
}
