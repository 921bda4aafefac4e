/*
 * Walks a member who is not yet real-name verified through the bill query and checks that
 * afterwards repay goes to the list. The first repay tap opens a bill check web page, whose link
 * leads to the native query screen with the phone prefilled. Name, ID number and an SMS code
 * fetched from the server are entered. The query opens a confirm web page for the found contract
 * and closes itself. A second repay tap then opens the repayment list web page instead of the
 * check page.
 */
package com.brivivo.app.cheok.serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.serve.goodloan.BillQueryActivity;
import com.brivivo.app.cheok.web.CommonWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A member not yet real-name verified taps 还款: the bill check page opens; its bill query with name,
 * ID number and SMS code finds the bills and opens the confirm page, and 还款 then leads to the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class LoanBillQueryTest {
    /**
     * Logs in and keys the server's SMS lookup, and is expected prefilled as the query screen's
     * phone.
     */
    static final String MOBILE = "13900001111";

    @Test
    public void billQueryFindsBillsAndVerifiesMember() throws Exception {
        MainActivity main = LoanSteps.loginOnServiceTab(MOBILE);
        main.findViewById(R.id.rl_repay_enter).performClick();
        CommonWebActivity check = (CommonWebActivity) AppStart.runUntil(CommonWebActivity.class, 3000);
        // Before verification, repay opens the bill check page.
        assertEquals("index.html#/wap/repayment/service/quick_loan/bill_check", check.getIntent().getStringExtra("url"));

        BillQueryActivity query = LoanSteps.follow(check, "btcust://www.brivivo.com/service/easy_loan/bill_check", BillQueryActivity.class);
        assertEquals(MOBILE, ((TextView) query.findViewById(R.id.txt_phone)).getText().toString());
        ((EditText) query.findViewById(R.id.txt_good_name)).setText("李华");
        ((EditText) query.findViewById(R.id.txt_good_carid)).setText("320102199003150025");
        query.findViewById(R.id.txt_get_valid_code).performClick();
        AppStart.runUntil(() -> StandInApp.server().lastSmsCode(MOBILE) != null);
        ((EditText) query.findViewById(R.id.txt_good_cod)).setText(StandInApp.server().lastSmsCode(MOBILE));
        AppStart.show("loan_bill_query", query);
        query.findViewById(R.id.btn_query).performClick();

        CommonWebActivity confirm = (CommonWebActivity) AppStart.runUntil(CommonWebActivity.class, 3000);
        String url = confirm.getIntent().getStringExtra("url");
        // The confirm URL starts with the name encoded by Uri.encode, so the name's characters are
        // percent-escaped in the check.
        assertTrue(url, url.startsWith("index.html#/service/easy_loan/confirm_bill?custom_name=" + Uri.encode("李华")));
        assertTrue(url, url.contains("HHD20240108022"));
        // The query screen finishes once the confirm page opens.
        assertTrue(query.isFinishing());

        main.findViewById(R.id.rl_repay_enter).performClick();
        CommonWebActivity list = (CommonWebActivity) AppStart.runUntil(CommonWebActivity.class, 3000);
        // The same button now leads to the repayment list, which shows the query has verified the
        // member.
        assertEquals("index.html#/wap/repayment/service/quick_loan/list", list.getIntent().getStringExtra("url"));
    }
}
