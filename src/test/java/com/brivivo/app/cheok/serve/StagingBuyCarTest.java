/*
 * Runs the installment purchase form end to end as a guest. The car comes from the picker chain in
 * ServeSteps, and the term from a dialog. The login uses the form's own SMS fields, with the code
 * read back from StandInApp's server. Submitting must both log the user in and open the success
 * screen, whose suggested cars are checked for presence and order, and for the absence of one car.
 */
package com.brivivo.app.cheok.serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.serve.installment.StagingBuyCarActivity;
import com.brivivo.app.cheok.serve.installment.StagingBuyCarSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * 分期购车: a guest fills in car, down payment, monthly payment and term, logs in with the SMS code on
 * the form and submits; the success page lists the installment cars the down payment covers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class StagingBuyCarTest {
    /**
     * The form logs in with this mobile, and the SMS code is looked up under the same number.
     */
    static final String MOBILE = "13600001111";

    @Test
    public void intentionWithQuickLoginShowsSuggestedCars() throws Exception {
        MainActivity main = ServeSteps.openServiceTab();
        StagingBuyCarActivity staging = ServeSteps.open(main, R.id.rl_installment_purchase, StagingBuyCarActivity.class);
        AppStart.run(500);

        ServeSteps.pickCar(staging, R.id.item_car_brand, "大众", "朗逸", "2019款 280TSI DSG 豪华版");
        // The form joins brand, model and style with single spaces.
        assertEquals("大众 朗逸 2019款 280TSI DSG 豪华版", ((TextView) staging.findViewById(R.id.txt_car_brand)).getText().toString());
        ((EditText) staging.findViewById(R.id.et_first_pay)).setText("5");
        ((EditText) staging.findViewById(R.id.et_month_refund)).setText("3000");
        // Opens the term dialog; tapping 确定 there without changing anything must leave 1年内 on the
        // form.
        staging.findViewById(R.id.item_refund_year).performClick();
        AppStart.run(300);
        ServeSteps.tap(staging, "确定");
        assertEquals("1年内", ((TextView) staging.findViewById(R.id.txt_refund_year)).getText().toString());

        ((EditText) staging.findViewById(R.id.et_phone)).setText(MOBILE);
        staging.findViewById(R.id.txt_get_valid_code).performClick();
        AppStart.runUntil(() -> StandInApp.server().lastSmsCode(MOBILE) != null);
        ((EditText) staging.findViewById(R.id.et_code)).setText(StandInApp.server().lastSmsCode(MOBILE));
        staging.findViewById(R.id.btn_submit_apply).performClick();

        StagingBuyCarSuccessActivity success = (StagingBuyCarSuccessActivity) AppStart.runUntil(StagingBuyCarSuccessActivity.class, 5000);
        // Waits for the chosen model's row before scrolling, so that the grid has rows and a
        // laid-out top.
        AppStart.runUntil(() -> ServeSteps.find(success, "朗逸 2019款 280TSI DSG 豪华版") != null);
        // the cars are below the message: scroll down to them
        android.view.View grid = success.findViewById(R.id.can_buy_car_grid);
        success.findViewById(R.id.scroll_view).scrollTo(0, grid.getTop());
        AppStart.run(300);
        assertTrue(UserInfoManager.getInstance().isLogin());
        List<String> texts = ServeSteps.texts(success);
        assertTrue(texts.toString(), texts.contains("您可以购买的车"));
        // down payment (30%) within 5万: the chosen model first, then the brand's, then others
        int chosen = texts.indexOf("朗逸 2019款 280TSI DSG 豪华版");
        int brand = texts.indexOf("速腾 2019款 280TSI DSG 舒适型");
        int other = texts.indexOf("CR-V 2019款 240TURBO CVT 两驱舒适版");
        // chosen >= 0 together with the two strict comparisons proves all three are present.
        // chosen 0 forces brand to be at least 1 and other at least 2, and a missing brand or
        // other (-1) fails a comparison.
        assertTrue(texts.toString(), chosen >= 0 && chosen < brand && brand < other);
        assertFalse(texts.toString(), texts.contains("奥迪A4L 2019款 40 TFSI 时尚型"));
    }
}
