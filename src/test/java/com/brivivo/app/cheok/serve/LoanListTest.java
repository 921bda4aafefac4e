/*
 * Drives the repayment path from the service tab through a web page into the good-loan bill list,
 * then checks both pager tabs. LoanSteps logs the member in and follows the page's link. The texts
 * helper flattens the window's text views into a list in tree order, so a position in that list
 * stands for a position on screen. Each check waits on that list before it asserts.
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
import com.brivivo.app.cheok.constant.RouterPath;
import com.brivivo.app.cheok.serve.goodloan.GoodLoanListActivity;
import com.brivivo.app.cheok.web.CommonWebActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A real-name verified member taps 还款 on the service tab: the repayment web page opens, and its
 * link to the bill list shows the good loans being repaid and, on the second tab, the settled one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class LoanListTest {

    @Test
    public void verifiedMemberSeesLoansToRepayAndSettled() throws Exception {
        MainActivity main = LoanSteps.loginOnServiceTab("13812345678");
        main.findViewById(R.id.rl_repay_enter).performClick();
        CommonWebActivity page = (CommonWebActivity) AppStart.runUntil(CommonWebActivity.class, 3000);
        // The repay entry hands the web screen a relative url extra, and the exact string pins
        // which H5 route the entry opens.
        assertEquals("index.html#/wap/repayment/service/quick_loan/list", page.getIntent().getStringExtra("url"));

        GoodLoanListActivity list = LoanSteps.follow(page, RouterPath.GOOD_LOAN_BILL_LIST, GoodLoanListActivity.class);
        // The rows come from an asynchronous answer, so the test waits until both contract numbers
        // are among the texts. This also makes both indexOf results below non-negative, so the
        // order check can't pass on a missing row (-1).
        AppStart.runUntil(() -> texts(list).containsAll(Arrays.asList("HHD20231120007", "HHD20230512001")));
        List<String> waiting = texts(list);
        AppStart.show("loan_list_wait", list);
        assertTrue(waiting.contains("很好贷还款"));
        // newest contract first
        assertTrue(waiting.indexOf("HHD20231120007") < waiting.indexOf("HHD20230512001"));
        assertTrue(waiting.contains("¥50,000.00"));
        assertTrue(waiting.contains("正常还款"));
        assertFalse(waiting.contains("HHD20220301015"));

        ((ViewPager) list.findViewById(R.id.view_page)).setCurrentItem(1, false);
        AppStart.runUntil(() -> texts(list).contains("HHD20220301015"));
        List<String> settled = texts(list);
        AppStart.show("loan_list_end", list);
        assertTrue(settled.contains("HHD20220301015"));
        assertFalse(settled.contains("HHD20230512001"));
        assertFalse(settled.contains("正常还款"));
    }

    /**
     * Collects only from the activity's decor view, so text in a dialog or popup isn't seen here;
     * ServeSteps.texts adds those roots.
     */
    static List<String> texts(android.app.Activity activity) {
        List<String> texts = new ArrayList<>();
        AppStart.collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }
}
