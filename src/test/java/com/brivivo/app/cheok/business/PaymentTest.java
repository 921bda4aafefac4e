/*
 * Pays one bill through MainActivity, the bill list, the payment sheet and PayVerifyActivity, with
 * StandInApp.server() answering. The first submission with a valid SMS code must show an error and
 * keep the verify screen open. Only after BusinessActions.setPaid changes the server's state does
 * the same submission finish the screen with a 支付成功 toast. The order is needed: setPaid comes
 * after the failed attempt, so one code exercises both outcomes.
 */
package com.brivivo.app.cheok.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.pay.verify.PayVerifyActivity;
import com.brivivo.app.cheok.serve.LoanSteps;
import com.brivivo.app.cheok.serve.repayment.CarLoadRefundActivity;
import com.brivivo.app.cheok.server.BusinessActions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying a bill through the payment sheet (确认支付): the payment asks for the SMS code sent to the
 * user's mobile and stays unpaid until the payment provider (the stand-in) confirms it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class PaymentTest {
    /**
     * One number is used both to log in and to look up the SMS code, so the server's last code for
     * it is the one the payment asked for.
     */
    private static final String MOBILE = "13812345678";

    @Test
    public void paymentStaysUnpaidUntilTheProviderConfirmsIt() throws Exception {
        MainActivity main = LoanSteps.loginOnServiceTab(MOBILE);
        CarLoadRefundActivity bills = LoanSteps.open(main, "btcust://www.brivivo.com/service/car_loan/list", CarLoadRefundActivity.class);
        ListView list = bills.findViewById(R.id.my_bill_list_view);
        // until the bills came (a bill row and the footer)
        AppStart.runUntil(() -> list.getChildCount() > 1);
        // Selects the first bill row before btn_refund opens the payment sheet for it.
        list.performItemClick(list.getChildAt(0), 0, 0);
        bills.findViewById(R.id.btn_refund).performClick();
        // Requiring txt_payment_amount inside the latest dialog keeps the wait going until the
        // payment sheet, rather than some other dialog, is the latest shown.
        AppStart.runUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_payment_amount) != null);

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("¥2201.80", ((TextView) sheet.findViewById(R.id.txt_payment_amount)).getText().toString());
        sheet.findViewById(R.id.btn_submit).performClick();
        PayVerifyActivity verify = (PayVerifyActivity) AppStart.runUntil(PayVerifyActivity.class, 3000);
        // Submitting the sheet both opens the verify screen and dismisses the sheet.
        assertFalse(sheet.isShowing());

        verify.findViewById(R.id.txt_get_valid_code).performClick();
        // the login used its code: a code for the mobile is the payment's
        AppStart.runUntil(() -> StandInApp.server().lastSmsCode(MOBILE) != null);
        ((EditText) verify.findViewById(R.id.et_code)).setText(StandInApp.server().lastSmsCode(MOBILE));
        verify.findViewById(R.id.btn_submit).performClick();
        TextView error = verify.findViewById(R.id.txt_err_msg);
        // isShown is true only when the view and all its ancestors are visible, so this waits
        // until the error is actually displayed.
        AppStart.runUntil(() -> error.isShown());
        assertTrue(error.isShown());
        assertEquals("支付未成功，请稍后重试", error.getText().toString());
        assertFalse(verify.isFinishing());

        // The code already typed is submitted again unchanged; only the server's paid state
        // differs from the first attempt.
        BusinessActions.setPaid(StandInApp.server(), true);
        verify.findViewById(R.id.btn_submit).performClick();
        // Finishing the verify screen is the sign of success here, together with the toast text.
        AppStart.runUntil(() -> verify.isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(verify.isFinishing());
    }
}
