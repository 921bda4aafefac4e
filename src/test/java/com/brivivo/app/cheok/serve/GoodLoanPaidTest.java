/*
 * Settles a good loan contract through the confirm page and checks where it ends up. The server is
 * set to paid before anything is opened, so the debit succeeds. The result page must read as
 * submitted successfully. On the list, the settled contract must be gone from the first tab and
 * shown on the second.
 */
package com.brivivo.app.cheok.serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.constant.RouterPath;
import com.brivivo.app.cheok.serve.goodloan.ConfirmAmountActivity;
import com.brivivo.app.cheok.serve.goodloan.GoodLoanListActivity;
import com.brivivo.app.cheok.serve.goodloan.GoodLoanSubActivity;
import com.brivivo.app.cheok.server.BusinessActions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Settling a good loan (很好贷) when the debit goes through: the result page shows success and the
 * contract moves from 待还款 to 已结清.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class GoodLoanPaidTest {

    @Test
    public void paidSettlementMovesLoanToSettled() throws Exception {
        MainActivity main = LoanSteps.loginOnServiceTab("13812345678");
        // Setting paid before opening the confirm page means the debit started from it succeeds.
        BusinessActions.setPaid(StandInApp.server(), true);
        ConfirmAmountActivity confirm = LoanSteps.open(main,
                "btcust://www.brivivo.com/service/easy_loan/confirm_pay?biztype=1&bizid=202", ConfirmAmountActivity.class);
        // The total starts with the currency sign only once the amount has loaded, so submit is
        // not tapped on an empty page.
        AppStart.runUntil(() -> ((TextView) confirm.findViewById(R.id.tv_all_price)).getText().toString().startsWith("¥"));
        confirm.findViewById(R.id.btn_submit).performClick();
        AppStart.run(300);
        // Submit shows a confirm dialog first; the debit starts only after its button is tapped.
        AppStart.findDialogButton(confirm, "确定").performClick();
        GoodLoanSubActivity result = (GoodLoanSubActivity) AppStart.runUntil(GoodLoanSubActivity.class, 3000);
        AppStart.show("good_loan_paid", result);
        assertEquals("提交成功", ((TextView) result.findViewById(R.id.txt_msg)).getText().toString());

        GoodLoanListActivity list = LoanSteps.open(result, RouterPath.GOOD_LOAN_BILL_LIST, GoodLoanListActivity.class);
        // the other contract still to repay shows: the list has come
        AppStart.runUntil(() -> LoanListTest.texts(list).contains("HHD20230512001"));
        // The settled contract is checked absent only after another contract has shown, so an
        // unloaded list cannot pass.
        assertFalse(LoanListTest.texts(list).contains("HHD20231120007"));
        ((ViewPager) list.findViewById(R.id.view_page)).setCurrentItem(1, false);
        // Page 1 of the pager is the settled tab.
        AppStart.runUntil(() -> LoanListTest.texts(list).contains("HHD20231120007"));
        assertTrue(LoanListTest.texts(list).contains("HHD20231120007"));
    }
}
