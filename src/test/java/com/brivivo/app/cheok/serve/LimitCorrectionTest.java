/*
 * Sends a correction for a city's emission standard from its result page and checks what is shown
 * afterwards. Entering correction mode hides the result block and lists the standards, with one
 * option for no limit. Submitting brings back the result block, with the user's answer and the
 * remark joined into one line and the link renamed.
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
import com.brivivo.app.cheok.serve.limit.LimitCheckActivity;
import com.brivivo.app.cheok.serve.limit.result.LimitCheckResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 纠错: on a city's result the user picks the right standard, adds a remark and submits; the answer shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class LimitCorrectionTest {

    @Test
    public void correctionIsSubmittedAndShown() throws Exception {
        MainActivity main = ServeSteps.openServiceTab();
        LimitCheckActivity limit = ServeSteps.open(main, R.id.rl_limit_check, LimitCheckActivity.class);
        ServeSteps.pickCity(limit, R.id.ll_limit_city, "江苏", "南京");
        LimitCheckResultActivity result = (LimitCheckResultActivity) AppStart.runUntil(LimitCheckResultActivity.class, 5000);
        // The page counts as loaded only once the result block shows and the standard is
        // non-empty.
        AppStart.runUntil(() -> result.findViewById(R.id.ll_result).isShown()
                && !((TextView) result.findViewById(R.id.txt_discharge)).getText().toString().isEmpty());

        ServeSteps.tap(result, "结果有误？我要纠错");
        AppStart.runUntil(() -> ServeSteps.texts(result).containsAll(java.util.Arrays.asList("不限", "国III", "国IV", "国V", "国VI")));
        // In correction mode the result block is hidden while the choices are shown.
        assertFalse(result.findViewById(R.id.ll_result).isShown());
        assertTrue(ServeSteps.texts(result).containsAll(java.util.Arrays.asList("不限", "国III", "国IV", "国V", "国VI")));
        ServeSteps.tap(result, "国VI");
        ((EditText) result.findViewById(R.id.edit_reason)).setText("车管所已执行国六");
        result.findViewById(R.id.btn_submit).performClick();
        AppStart.runUntil(() -> "感谢反馈".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("感谢反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(result.findViewById(R.id.ll_result).isShown());
        // The answer line puts the chosen standard after its prefix and then the remark after a
        // full-width semicolon.
        assertEquals("您的答案是：国VI；车管所已执行国六", ((TextView) result.findViewById(R.id.txt_err_msg)).getText().toString());
        assertTrue(result.findViewById(R.id.txt_err_msg).isShown());
        // After a correction is sent, the link reads as changing it, not as reporting an error.
        assertEquals("我要修改", ((TextView) result.findViewById(R.id.txt_error_correction)).getText().toString());
    }
}
