/*
 * Fills in the car valuation form field by field and checks that submitting opens the result page
 * for the new valuation. The car, the month and the city come from pickers that hand their choice
 * back to the form. The mileage is typed. Each picker's text is checked as soon as it returns, so
 * a failure points at that field.
 */
package com.brivivo.app.cheok.serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.serve.assess.CarAssessActivity;
import com.brivivo.app.cheok.serve.assess.CarAssessDetailActivity;
import com.brivivo.app.cheok.serve.assess.time.MonthSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 车辆估值: car, registration month, mileage and city filled in, 开始估值 opens the result page of the new valuation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class CarAssessTest {

    @Test
    public void valuationOfChosenCarOpensItsResultPage() throws Exception {
        MainActivity main = ServeSteps.openServiceTab();
        CarAssessActivity assess = ServeSteps.open(main, R.id.rl_valuation, CarAssessActivity.class);
        // The pauses only let the screen settle before the pickers are used.
        AppStart.run(500);

        ServeSteps.pickCar(assess, R.id.layout_car_style, "大众", "朗逸", "2019款 280TSI DSG 豪华版");
        // The car text joins brand, series and model with no separator.
        assertEquals("大众朗逸2019款 280TSI DSG 豪华版", ((TextView) assess.findViewById(R.id.car_info_txt)).getText().toString());

        MonthSelectActivity months = ServeSteps.open(assess, R.id.layout_car_regdate, MonthSelectActivity.class);
        AppStart.run(300);
        ServeSteps.tap(months, "2020");
        ServeSteps.tap(months, "6月");
        // The month picker's choice is handed back to the form; year 2020 and 6月 become the
        // zero-padded 2020-06.
        ServeSteps.returnResult(assess, months);
        assertEquals("2020-06", ((TextView) assess.findViewById(R.id.car_regdate_txt)).getText().toString());

        ((EditText) assess.findViewById(R.id.car_km_edit)).setText("3.5");
        ServeSteps.pickCity(assess, R.id.layout_car_address, "浙江", "杭州");
        // The city text joins province and city with a spaced dash.
        assertEquals("浙江 - 杭州", ((TextView) assess.findViewById(R.id.car_address_txt)).getText().toString());

        assess.findViewById(R.id.submit_btn).performClick();
        CarAssessDetailActivity detail = (CarAssessDetailActivity) AppStart.runUntil(CarAssessDetailActivity.class, 5000);
        // getIntExtra falls back to 0 when no id is passed, so this fails both when the id is
        // missing and when it is zero.
        assertTrue(detail.getIntent().getIntExtra("id", 0) > 0);
        assertTrue(ServeSteps.texts(detail).contains("估值详情"));
    }
}
