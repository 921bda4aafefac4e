/*
 * Pays a car loan bill through the SMS-verified payment screen and checks that it moves from the
 * waiting list to the repaid list. The server is told the payment is confirmed before submit,
 * which decides the toast and the new lists. The list is opened again afterwards, so it is read
 * fresh. The other bill on the waiting list shows that the list has loaded before the paid bill's
 * absence is checked.
 */
package com.brivivo.app.cheok.serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.pay.verify.PayVerifyActivity;
import com.brivivo.app.cheok.serve.repayment.CarLoadRefundActivity;
import com.brivivo.app.cheok.server.BusinessActions;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A car loan bill paid (the payment provider confirms it) leaves 待还款 and shows in 已还款.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class CarLoanBillPaidTest {
    private static final String MOBILE = "13812345678";
    /**
     * A route passed to LoanSteps.open, used for both the first and the later opening of the bill
     * list.
     */
    private static final String LIST = "btcust://www.brivivo.com/service/car_loan/list";

    @Test
    public void paidBillMovesToRepaid() throws Exception {
        MainActivity main = LoanSteps.loginOnServiceTab(MOBILE);
        CarLoadRefundActivity bills = LoanSteps.open(main, LIST, CarLoadRefundActivity.class);
        // The list counts as loaded once the bill about to be paid shows its installment label.
        AppStart.runUntil(() -> LoanListTest.texts(bills).contains("第15期/共24期"));
        ListView list = bills.findViewById(R.id.my_bill_list_view);
        list.performItemClick(list.getChildAt(0), 0, 0);
        bills.findViewById(R.id.btn_refund).performClick();
        // The confirm dialog is waited for until it is both showing and has its submit button.
        AppStart.runUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        PayVerifyActivity verify = (PayVerifyActivity) AppStart.runUntil(PayVerifyActivity.class, 3000);
        verify.findViewById(R.id.txt_get_valid_code).performClick();
        AppStart.runUntil(() -> StandInApp.server().lastSmsCode(MOBILE) != null);
        ((EditText) verify.findViewById(R.id.et_code)).setText(StandInApp.server().lastSmsCode(MOBILE));
        // The server must be set to paid before submit; the success toast and the moved bill both
        // rest on it.
        BusinessActions.setPaid(StandInApp.server(), true);
        verify.findViewById(R.id.btn_submit).performClick();
        AppStart.runUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        // A new list activity is opened from the verify screen instead of reusing the first one,
        // so its content is loaded again after payment.
        CarLoadRefundActivity again = LoanSteps.open(verify, LIST, CarLoadRefundActivity.class);
        // The other waiting bill marks that the list has loaded, so the check that the paid bill
        // is gone cannot pass on an empty page.
        AppStart.runUntil(() -> LoanListTest.texts(again).contains("第9期/共36期"));
        List<String> waiting = LoanListTest.texts(again);
        assertFalse(waiting.contains("第15期/共24期"));
        assertTrue(waiting.contains("第9期/共36期"));
        ((ViewPager) again.findViewById(R.id.view_page)).setCurrentItem(1, false);
        // Page 1 of the pager is the repaid tab, where the paid bill must now appear.
        AppStart.runUntil(() -> LoanListTest.texts(again).contains("第15期/共24期"));
        AppStart.show("repay_paid_after_pay", again);
        assertTrue(LoanListTest.texts(again).contains("第15期/共24期"));
    }
}
