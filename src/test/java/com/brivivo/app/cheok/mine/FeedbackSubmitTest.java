/*
 * As a visitor, opens 设置 → 意见反馈 from the mine tab and waits for the server's feedback types to
 * show as labels. It picks a type, types a ten-character text and checks the length counter.
 * Submit must stay disabled until a mobile number is entered, and sending must end on the
 * thank-you screen with 返回首页.
 */
package com.brivivo.app.cheok.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.mine.setting.AccountSettingActivity;
import com.brivivo.app.cheok.mine.setting.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 设置 → 意见反馈, as a visitor: the server's feedback types show as labels; with a type, the
 * text and a mobile number the feedback is sent and the screen thanks the user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class FeedbackSubmitTest {

    @Test
    public void feedbackIsSubmittedWithTypeTextAndMobile() throws Exception {
        ActivityController<MainActivity> main = MineSteps.start();
        AccountSettingActivity settings = (AccountSettingActivity) SubscribeSteps.openFromMineTab(main, R.id.img_setting);
        settings.findViewById(R.id.lin_feedback).performClick();
        // Waits up to 3000 for FeedbackActivity to be started and returns it.
        FeedbackActivity feedback = (FeedbackActivity) AppStart.runUntil(FeedbackActivity.class, 3000);
        // the types are the stand-in's: the last one shows
        AppStart.runUntil(() -> SubscribeSteps.texts(feedback).contains("其他"));

        ViewGroup labels = feedback.findViewById(R.id.fl_labels);
        List<String> types = new ArrayList<>();
        // Collects the label texts in view order, so the assertion also checks their order.
        AppStart.collectTexts(labels, types);
        assertEquals(Arrays.asList("功能异常", "体验建议", "车源信息", "其他"), types);
        EditText mobile = feedback.findViewById(R.id.edit_mobile);
        // A visitor has no number to prefill.
        assertEquals("", mobile.getText().toString());

        // Label 1 is 体验建议.
        labels.getChildAt(1).performClick();
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("筛选后希望能保存条件");
        // The text 筛选后希望能保存条件 has 10 characters, and the counter shows them against the 120 limit
        // as 10/120.
        assertEquals("10/120", ((TextView) feedback.findViewById(R.id.tv_size)).getText().toString());
        // A type and a text are not enough without the mobile number.
        assertFalse(feedback.findViewById(R.id.btn_submit).isEnabled());
        // The same number that MineLoginTest logs in with.
        mobile.setText(MineLoginTest.MOBILE);
        assertTrue(feedback.findViewById(R.id.btn_submit).isEnabled());
        feedback.findViewById(R.id.btn_submit).performClick();
        AppStart.runUntil(() -> SubscribeSteps.texts(feedback).contains("感谢您提出的宝贵意见我们会尽快回复您"));

        List<String> texts = SubscribeSteps.texts(feedback);
        // The screen's texts are the failure message, so a failing run shows what was on screen.
        assertTrue(texts.toString(), texts.contains("感谢您提出的宝贵意见我们会尽快回复您"));
        assertTrue(texts.contains("返回首页"));
    }
}
