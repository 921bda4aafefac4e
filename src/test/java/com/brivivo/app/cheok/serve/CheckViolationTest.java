/*
 * Runs a traffic violation query for a plate and then manages the plate in the query history.
 * Opening the history first forces a login, so the query after it is made as that member. The
 * plate's province picks which extra fields are required. The history is edited to delete the
 * plate, and the toast and the empty text are waited on together.
 */
package com.brivivo.app.cheok.serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.login.entry.LoginActivity;
import com.brivivo.app.cheok.serve.breach.CheckViolationActivity;
import com.brivivo.app.cheok.serve.breach.CheckViolationHistoryActivity;
import com.brivivo.app.cheok.web.CommonWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 违章查询: a plate's query is accepted and opens the result page; 查询记录 lists the plate and deletes it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class CheckViolationTest {

    @Test
    public void queriedPlateIsListedAndDeleted() throws Exception {
        MainActivity main = ServeSteps.openServiceTab();
        CheckViolationActivity violation = ServeSteps.open(main, R.id.rl_check_illegal, CheckViolationActivity.class);
        AppStart.run(500);
        // 查询记录 needs a login first
        ServeSteps.tap(violation, "查询记录");
        // The login screen appears in place of the history; after logging in, the test goes on
        // from the same query screen.
        ServeSteps.login((LoginActivity) AppStart.runUntil(LoginActivity.class, 5000), "13700001111");

        violation.findViewById(R.id.btn_car_plate).performClick();
        AppStart.run(300);
        // The province is picked from a key panel; the rest of the plate is typed, in lower case.
        ServeSteps.tap(violation, "浙");
        ((EditText) violation.findViewById(R.id.car_plate_txt)).setText("a12345");
        // 浙A asks for the last 6 characters of frame and engine number
        assertTrue(violation.findViewById(R.id.layout_car_frame).isShown());
        assertTrue(violation.findViewById(R.id.layout_car_engine).isShown());
        ((EditText) violation.findViewById(R.id.car_frame_txt)).setText("123456");
        ((EditText) violation.findViewById(R.id.car_engine_txt)).setText("654321");
        violation.findViewById(R.id.submit_btn).performClick();
        CommonWebActivity web = (CommonWebActivity) AppStart.runUntil(CommonWebActivity.class, 5000);
        String url = web.getIntent().getStringExtra("url");
        // The result URL carries the plate in upper case, so the typed letters are upper-cased
        // before the query is sent.
        assertTrue(url, url.contains("/service/peccancy/result") && url.contains("A12345"));

        ServeSteps.tap(violation, "查询记录");
        CheckViolationHistoryActivity history = (CheckViolationHistoryActivity) AppStart.runUntil(CheckViolationHistoryActivity.class, 5000);
        AppStart.runUntil(() -> ServeSteps.texts(history).contains("浙A12345"));
        List<String> texts = ServeSteps.texts(history);
        assertTrue(texts.toString(), texts.contains("浙A12345"));
        // The summary line is matched by prefix only, so any text after the fine does not matter.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("违章2次  扣3分  罚款300")));

        // Edit mode, a tap on the plate to select it, delete and then the confirm dialog's button.
        ServeSteps.tap(history, "编辑");
        ServeSteps.tap(history, "浙A12345");
        history.findViewById(R.id.btn_delete).performClick();
        AppStart.run(300);
        ServeSteps.tap(history, "确定");
        // the toast tells the delete was answered; the list then loads again, empty
        AppStart.runUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())
                && ServeSteps.texts(history).contains("暂无查询记录"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        texts = ServeSteps.texts(history);
        // Both the plate's absence and the empty text are checked, so an unloaded list cannot
        // pass.
        assertFalse(texts.toString(), texts.contains("浙A12345"));
        assertTrue(texts.toString(), texts.contains("暂无查询记录"));
    }
}
