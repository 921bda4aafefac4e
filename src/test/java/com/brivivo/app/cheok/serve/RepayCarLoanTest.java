/*
 * Checks the car loan repayment screen that a route opens. It covers the order and amounts of the
 * bills to repay, the pay dialog that selecting a bill and tapping repay raises, and the paid tab
 * after that dialog is closed without paying. LoanListTest.texts reads the screen in tree order.
 * LoanSteps.shown resolves ids on the visible pager page rather than on the hidden one.
 */
package com.brivivo.app.cheok.serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.serve.repayment.CarLoadRefundActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The car loan repayment screen lists the bills to repay; repaying one shows the pay dialog with
 * its amount and card, and the bill stays unpaid: the 已还款 tab holds only the earlier terms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class RepayCarLoanTest {

    @Test
    public void repayShowsPayDialogAndBillStaysUnpaid() throws Exception {
        MainActivity main = LoanSteps.loginOnServiceTab("13812345678");
        CarLoadRefundActivity repay = LoanSteps.open(main, "btcust://www.brivivo.com/service/car_loan/list", CarLoadRefundActivity.class);
        // Waiting for both term labels makes both indexOf results non-negative before their order
        // is compared.
        AppStart.runUntil(() -> LoanListTest.texts(repay).containsAll(Arrays.asList("第15期/共24期", "第9期/共36期")));
        List<String> waiting = LoanListTest.texts(repay);
        AppStart.show("repay_wait", repay);
        // the overdue bill (with its fee) comes first
        assertTrue(waiting.indexOf("第15期/共24期") < waiting.indexOf("第9期/共36期"));
        assertTrue(waiting.contains("¥2201.80"));

        ListView bills = LoanSteps.shown(repay, R.id.my_bill_list_view);
        // Clicks the list's second child as position 1 with id 1; the total read next reflects the
        // selection after this click.
        bills.performItemClick(bills.getChildAt(1), 1, 1);
        List<String> selected = LoanListTest.texts(repay);
        // The amount is the text collected right after the 合计： label, so the two must stay
        // adjacent in tree order.
        assertEquals("¥3256.40", selected.get(selected.indexOf("合计：") + 1));
        LoanSteps.shown(repay, R.id.btn_refund).performClick();
        // The dialog shows asynchronously, so the wait also needs its amount view to exist; the
        // latest dialog is fetched again after the wait.
        AppStart.runUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_payment_amount) != null);
        AppStart.show("repay_pay_dialog", repay);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        assertEquals("¥3256.40", ((TextView) pay.findViewById(R.id.txt_payment_amount)).getText().toString());
        assertEquals("工商银行(1234)", ((TextView) pay.findViewById(R.id.txt_payment_method)).getText().toString());
        // Closing with img_close dismisses the dialog without paying, which is why 第9期 must still
        // be missing from the paid tab below.
        pay.findViewById(R.id.img_close).performClick();
        assertFalse(pay.isShowing());

        ((ViewPager) repay.findViewById(R.id.view_page)).setCurrentItem(1, false);
        AppStart.runUntil(() -> LoanListTest.texts(repay).containsAll(Arrays.asList("第8期/共36期", "第7期/共36期")));
        List<String> paid = LoanListTest.texts(repay);
        AppStart.show("repay_paid", repay);
        assertTrue(paid.contains("第8期/共36期"));
        assertTrue(paid.contains("第7期/共36期"));
        assertFalse(paid.contains("第9期/共36期"));
    }
}
