/*
 * Picks a province and city in the standards lookup and checks the result page for that city: area
 * text, emission standard and vehicle office. The result page opens straight from the city picker.
 */
package com.brivivo.app.cheok.serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.serve.limit.LimitCheckActivity;
import com.brivivo.app.cheok.serve.limit.result.LimitCheckResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 限迁标准查询: the city chosen in the picker shows its admission standard and vehicle office. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class LimitCheckResultTest {

    @Test
    public void chosenCityShowsItsStandard() throws Exception {
        MainActivity main = ServeSteps.openServiceTab();
        LimitCheckActivity limit = ServeSteps.open(main, R.id.rl_limit_check, LimitCheckActivity.class);
        // Picking a city opens the result page directly, with no submit step.
        ServeSteps.pickCity(limit, R.id.ll_limit_city, "浙江", "宁波");
        LimitCheckResultActivity result = (LimitCheckResultActivity) AppStart.runUntil(LimitCheckResultActivity.class, 5000);
        // The standard fills in after the page opens, so the test waits for it before reading the
        // other fields.
        AppStart.runUntil(() -> "国V".equals(((TextView) result.findViewById(R.id.txt_discharge)).getText().toString()));

        assertTrue(result.findViewById(R.id.ll_result).isShown());
        // Area text joins province and city with a spaced dash.
        assertEquals("浙江 - 宁波", ((TextView) result.findViewById(R.id.txt_area)).getText().toString());
        assertEquals("国V", ((TextView) result.findViewById(R.id.txt_discharge)).getText().toString());
        assertEquals("宁波市公安局交通警察局车辆管理所", ((TextView) result.findViewById(R.id.txt_office)).getText().toString());
    }
}
