/*
 * Binds a car loan repayment card for a member and then reads it back from the repayment screens.
 * The bind form, the branch picker, the SMS verify screen and the success page are walked in
 * order. The branch picker's result is passed back by hand. The SMS code is read from the server's
 * record for the same mobile that logged in. A second test uses a member who already has a card,
 * for whom the form arrives filled with the saved bank and branch.
 */
package com.brivivo.app.cheok.serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.serve.repayment.BankBranchActivity;
import com.brivivo.app.cheok.serve.repayment.BindBankCardActivity;
import com.brivivo.app.cheok.serve.repayment.BindBankCardVerifyActivity;
import com.brivivo.app.cheok.serve.repayment.BindUnionPaySuccessActivity;
import com.brivivo.app.cheok.serve.repayment.CarLoadRefundActivity;
import com.brivivo.app.cheok.serve.repayment.RefundBankCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Binding the car loan repayment card: the form comes filled with the member's name, ID number and
 * city; the card number finds its bank, the branch is picked, the check passes, the SMS code sent to
 * the bank's mobile binds the card, and the 还款卡 screen of the car loan shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class BankCardBindTest {
    /**
     * The same number logs in, is typed on the verify screen and keys the server's SMS lookup, so
     * the code fetched is the one just sent.
     */
    static final String MOBILE = "13700002222";

    @Test
    public void bindCardWithSmsCodeAndSeeItAsRepaymentCard() throws Exception {
        MainActivity main = LoanSteps.loginOnServiceTab(MOBILE);
        BindBankCardActivity bind = LoanSteps.open(main, "btcust://www.brivivo.com/service/car_loan/bindbk?type=0", BindBankCardActivity.class);
        // Name and city are only checked once both have arrived, since they fill in from the
        // member's data after the screen opens.
        AppStart.runUntil(() -> "赵敏".equals(((TextView) bind.findViewById(R.id.et_user_name)).getText().toString())
                && "浙江 杭州".equals(((TextView) bind.findViewById(R.id.txt_open_card_address)).getText().toString()));
        assertEquals("赵敏", ((TextView) bind.findViewById(R.id.et_user_name)).getText().toString());
        assertEquals("浙江 杭州", ((TextView) bind.findViewById(R.id.txt_open_card_address)).getText().toString());

        ((EditText) bind.findViewById(R.id.et_card_number)).setText("6222020200112233445");
        // The bank label is filled from the typed card number, not chosen by the user.
        AppStart.runUntil(() -> "工商银行".equals(((TextView) bind.findViewById(R.id.txt_support_bank)).getText().toString()));
        assertEquals("工商银行", ((TextView) bind.findViewById(R.id.txt_support_bank)).getText().toString());
        bind.findViewById(R.id.txt_bank_branch).performClick();
        BankBranchActivity branches = (BankBranchActivity) AppStart.runUntil(BankBranchActivity.class, 3000);
        AppStart.runUntil(() -> ServeSteps.find(branches, "中国工商银行杭州武林支行") != null);
        AppStart.show("bank_branches", branches);
        ListView list = branches.findViewById(R.id.bank_list);
        // The picker lists exactly two branches for this bank and city.
        assertEquals(2, list.getCount());
        // The second branch is picked; its position and id are both 1.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Robolectric does not hand a finished activity's result back on its own. The result code
        // and intent that the picker set are therefore given to the bind form here, which fills in
        // the branch.
        shadowOf(bind).receiveResult(branches.getIntent(), shadowOf(branches).getResultCode(), shadowOf(branches).getResultIntent());
        assertEquals("中国工商银行杭州武林支行", ((TextView) bind.findViewById(R.id.txt_bank_branch)).getText().toString());
        AppStart.show("bank_bind_form", bind);

        bind.findViewById(R.id.btn_next).performClick();
        BindBankCardVerifyActivity verify = (BindBankCardVerifyActivity) AppStart.runUntil(BindBankCardVerifyActivity.class, 3000);
        ((EditText) verify.findViewById(R.id.et_phone)).setText(MOBILE);
        // The code is requested first and then read back from the server once it is recorded,
        // instead of being typed as a fixed value.
        verify.findViewById(R.id.txt_get_valid_code).performClick();
        AppStart.runUntil(() -> StandInApp.server().lastSmsCode(MOBILE) != null);
        ((EditText) verify.findViewById(R.id.et_code)).setText(StandInApp.server().lastSmsCode(MOBILE));
        AppStart.show("bank_verify", verify);
        verify.findViewById(R.id.btn_submit).performClick();
        BindUnionPaySuccessActivity done = (BindUnionPaySuccessActivity) AppStart.runUntil(BindUnionPaySuccessActivity.class, 3000);
        AppStart.show("bank_bind_success", done);
        // A successful bind finishes both the form and the verify screen, so back from the success
        // page does not land on them.
        assertTrue(bind.isFinishing());
        assertTrue(verify.isFinishing());

        CarLoadRefundActivity repay = LoanSteps.open(main, "btcust://www.brivivo.com/service/car_loan/list", CarLoadRefundActivity.class);
        // The repayment card screen is opened from a dialog button on the car loan list.
        AppStart.findDialogButton(repay, "还款卡").performClick();
        RefundBankCardActivity card = (RefundBankCardActivity) AppStart.runUntil(RefundBankCardActivity.class, 3000);
        AppStart.runUntil(() -> "工商银行".equals(((TextView) card.findViewById(R.id.bank_name_label)).getText().toString()));
        AppStart.show("bank_repayment_card", card);
        assertEquals("工商银行", ((TextView) card.findViewById(R.id.bank_name_label)).getText().toString());
        // Only the tail of the number is checked: it must end with the last four digits typed into
        // the bind form.
        assertTrue(((TextView) card.findViewById(R.id.bank_number_label)).getText().toString().endsWith("3445"));
    }

    /**
     * A member with a saved card gets the form filled in with its bank and branch, and can go
     * straight on to verify.
     */
    @Test
    public void savedCardGoesOnWithItsBankAndBranch() throws Exception {
        MainActivity main = LoanSteps.loginOnServiceTab("13812345678");
        BindBankCardActivity bind = LoanSteps.open(main, "btcust://www.brivivo.com/service/car_loan/bindbk?type=0", BindBankCardActivity.class);
        AppStart.runUntil(() -> "中国工商银行杭州西湖支行".equals(((TextView) bind.findViewById(R.id.txt_bank_branch)).getText().toString()));
        assertEquals("工商银行", ((TextView) bind.findViewById(R.id.txt_support_bank)).getText().toString());
        assertEquals("中国工商银行杭州西湖支行", ((TextView) bind.findViewById(R.id.txt_bank_branch)).getText().toString());

        bind.findViewById(R.id.btn_next).performClick();
        BindBankCardVerifyActivity verify = (BindBankCardVerifyActivity) AppStart.runUntil(BindBankCardVerifyActivity.class, 3000);
        String cardInfo = ((TextView) verify.findViewById(R.id.txt_bank_card_info)).getText().toString();
        // The card summary on the verify screen starts with the bank name and ends with the saved
        // card's last four digits.
        assertTrue(cardInfo, cardInfo.startsWith("工商银行") && cardInfo.endsWith("1234"));
    }
}
