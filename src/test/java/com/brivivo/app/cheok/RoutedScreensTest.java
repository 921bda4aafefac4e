/*
 * Opens routed screens from the main shell through LoanSteps.open, given a route and the screen
 * class it should reach. Each web screen is checked for its title text and for the last URL its
 * WebView loaded. Every check first runs the looper so that the page and its title are in place.
 * The agreement is accepted up front, and all the routes run one after another in the same app
 * process.
 */
package com.brivivo.app.cheok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ListView;

import com.brivivo.app.cheok.business.filter.CarRestTypeActivity;
import com.brivivo.app.cheok.common.util.PathConfigHelper;
import com.brivivo.app.cheok.constant.RouterPath;
import com.brivivo.app.cheok.login.RegAgreementActivity;
import com.brivivo.app.cheok.mine.about.AccountAboutActivity;
import com.brivivo.app.cheok.serve.LoanSteps;
import com.brivivo.app.cheok.serve.loan.LoanActivity;
import com.brivivo.app.cheok.web.CommonWebActivity;
import com.brivivo.app.cheok.web.daoimpl.BaseWebViewActivity;
import com.brivivo.app.cheok.web.model.WebMenu;
import com.brivivo.app.commonlib.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Routes a server page or push sends: the loan application, about and agreement pages show their
 * title and load their page (Back leaves the agreement), and the type picker lists the types and
 * returns the one chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class RoutedScreensTest {

    @Test
    public void routedScreensOpen() throws Exception {
        MainActivity main = AppStart.launchToMain();
        AppStart.findDialogButton(main, "同意").performClick();

        // This route is a full btcust link and the next ones are route constants; each page must
        // load a URL ending in its own hash route.
        assertPage(LoanSteps.open(main, "btcust://www.brivivo.com/service/car_loan/apply", LoanActivity.class),
                "贷款申请", "index.html#/service/car_loan/apply");
        assertPage(LoanSteps.open(main, RouterPath.ABOUT_US, AccountAboutActivity.class), "关于", "index.html#/mine/settings/about");
        RegAgreementActivity agreement = LoanSteps.open(main, RouterPath.LOGIN_AGREEMENT, RegAgreementActivity.class);
        assertPage(agreement, "用户协议", "index.html#/login/protocol");
        agreement.onBackPressed();
        assertTrue(agreement.isFinishing());

        // The ?type=1 query travels with the route; the picker lists its types after a short run.
        CarRestTypeActivity types = LoanSteps.open(main, RouterPath.CAR_RESET_TYPE + "?type=1", CarRestTypeActivity.class);
        AppStart.run(300);
        assertTrue(texts(types).containsAll(List.of("不限", "轿车", "SUV", "MPV", "跑车", "商用车")));
        ListView list = types.findViewById(R.id.list_view);
        // List position 4 is expected to come back as id 2 labelled MPV; getChildAt(4) is that
        // position only while the list shows from its top.
        list.performItemClick(list.getChildAt(4), 4, 0);
        assertTrue(types.isFinishing());
        // The result intent and code are the ones the picker set before finishing.
        Intent result = shadowOf(types).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(types).getResultCode());
        assertEquals(2, result.getIntExtra("EXTRA_CAR_RESET_TYPE_ID", 0));
        assertEquals("MPV", result.getStringExtra("EXTRA_CAR_RESET_TYPE"));

        // a web route whose task_mode comes before its params opens its page, the params encoded
        AppStart.runUntil(() -> PathConfigHelper.getInstance().findPathConfig("/mine/car_intention/intention") != null);
        CommonWebActivity intention = LoanSteps.open(main,
                "btcust://www.brivivo.com/mine/car_intention/intention?carId=3&task_mode=3&params={\"carId\":3}", CommonWebActivity.class);
        AppStart.run(500);
        String url = shadowOf(intention.getWebFragment().getWebView()).getLastLoadedUrl();
        // In the expected URL the plain params keep their order, and only the JSON value of params
        // is percent-encoded by Uri.encode.
        assertTrue(url, url.endsWith("index.html#/mine/car_intention/intention?carId=3&task_mode=3&params=" + Uri.encode("{\"carId\":3}")));

        // the menu a page sets shows, its text in the short form of white
        AccountAboutActivity about = LoanSteps.open(main, RouterPath.ABOUT_US, AccountAboutActivity.class);
        AppStart.run(500);
        // The menu comes in as the JSON a page would send, parsed into WebMenu items by GsonUtil,
        // and its item must show as text after a looper pass.
        about.renderRightMenu(GsonUtil.toList("[{\"text\":\"分享\",\"color\":\"#fff\",\"callback\":\"share\"}]", WebMenu.class));
        AppStart.run(100);
        assertTrue(texts(about).contains("分享"));

        // a prompt the page shows, not a bridge message, is left to the WebView to show
        WebView web = about.getWebFragment().getWebView();
        // A false return from onJsPrompt means the app did not consume the prompt, which leaves
        // the WebView's own handling in place.
        assertFalse(shadowOf(web).getWebChromeClient().onJsPrompt(web, shadowOf(web).getLastLoadedUrl(), "请输入车牌号", "", null));
    }

    /**
     * Shared check for web screens: runs 500 ms and saves a routed_ screenshot named after the
     * class. It then requires the title among the visible texts and the loaded URL to end in h5,
     * and the failure message shows that URL.
     */
    private static void assertPage(BaseWebViewActivity page, String title, String h5) throws Exception {
        AppStart.run(500);
        AppStart.show("routed_" + page.getClass().getSimpleName(), page);
        assertTrue(texts(page).contains(title));
        String url = shadowOf(page.getWebFragment().getWebView()).getLastLoadedUrl();
        assertTrue(url, url.endsWith(h5));
    }

    /**
     * Collects the visible texts of the activity window only; dialogs are not included.
     */
    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        AppStart.collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }
}
