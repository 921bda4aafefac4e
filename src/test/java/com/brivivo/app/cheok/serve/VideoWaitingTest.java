/*
 * Sends the same push payload twice through PushManager's transmit-message path. The first push
 * opens the waiting screen; its queue text is checked, and the member then cancels through the
 * confirm dialog. The second push, after the cancel, opens the waiting screen again, which this
 * time must show the no-interview message. Both checks rest on StandInApp's server answering the
 * queue for this member and dropping them after the cancel.
 */
package com.brivivo.app.cheok.serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.serve.videointerview.WaitingForVideoInterviewActivity;
import com.igexin.sdk.PushManager;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The bank's push sends the member to the video interview queue: the waiting screen shows how many
 * customers are ahead; cancelling leaves the queue, so a second push finds no interview.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class, shadows = VideoMicShadow.class)
public class VideoWaitingTest {
    /**
     * The payload carries the waiting screen's route under jumpLocation.
     */
    static final String PUSH = "{\"handleInfo\":{\"action\":2,\"event\":20,"
            + "\"jumpLocation\":\"btcust://www.brivivo.com/service/waiting_for_video_interview\"}}";

    @Test
    public void queueCountShowsAndCancelLeavesQueue() throws Exception {
        MainActivity main = LoanSteps.loginOnServiceTab("13812345678");
        PushManager.getInstance().sendTransmitMessage(main, "task1", "msg1", PUSH.getBytes(StandardCharsets.UTF_8));
        WaitingForVideoInterviewActivity waiting = (WaitingForVideoInterviewActivity) AppStart.runUntil(WaitingForVideoInterviewActivity.class, 3000);
        AppStart.runUntil(() -> "前面还有2位客户，请耐心等待。".equals(((TextView) waiting.findViewById(R.id.txt_number_of_customer)).getText().toString()));
        AppStart.show("video_waiting", waiting);
        assertEquals("前面还有2位客户，请耐心等待。", ((TextView) waiting.findViewById(R.id.txt_number_of_customer)).getText().toString());

        // The tap only asks; leaving the queue happens after 确定 in the dialog that follows.
        waiting.findViewById(R.id.btn_submit).performClick();
        AppStart.run(300);
        AppStart.show("video_cancel", waiting);
        AppStart.findDialogButton(waiting, "确定").performClick();
        AppStart.run(1000);
        assertTrue(waiting.isFinishing());

        PushManager.getInstance().sendTransmitMessage(main, "task2", "msg2", PUSH.getBytes(StandardCharsets.UTF_8));
        WaitingForVideoInterviewActivity again = (WaitingForVideoInterviewActivity) AppStart.runUntil(WaitingForVideoInterviewActivity.class, 3000);
        // The waiting screen still starts on the second push, and the missing interview shows as a
        // dialog on it.
        AppStart.runUntil(() -> AppStart.findDialogButton(again, "视频面签连接异常或不存在,请联系业务员咨询详情。") != null);
        AppStart.show("video_no_interview", again);
        // the dialog shows its message in half-width punctuation
        assertNotNull(AppStart.findDialogButton(again, "视频面签连接异常或不存在,请联系业务员咨询详情。"));
    }
}
