/*
 * Follows a video interview from the route that opens the call to the done screen. After login,
 * the call screen for interview 503 opens, and AnyChatCoreSDK reports user 9001 entering the room.
 * Real time then passes so that the screen's timer threads update the clock and send heartbeats to
 * StandInApp's server. LoanActions.interviewDone marks the interview done on that server, which
 * must close the call and open the done screen.
 */
package com.brivivo.app.cheok.serve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.bairuitech.anychat.AnyChatCoreSDK;
import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.serve.videointerview.VideoActivity;
import com.brivivo.app.cheok.serve.videointerview.VideoInterviewDoneActivity;
import com.brivivo.app.cheok.server.LoanActions;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The bank's agent joins the video interview: the call shows the date and the elapsed time and
 * posts heartbeats; when the bank ends the interview the call closes and the done screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class, shadows = VideoMicShadow.class)
public class VideoInterviewDoneTest {

    @Test
    public void agentJoinsAndBankEndsInterview() throws Exception {
        MainActivity main = LoanSteps.loginOnServiceTab("13812345678");
        VideoActivity video = LoanSteps.open(main, "btcust://www.brivivo.com/service/video_interview?interview_id=503", VideoActivity.class);
        // the stand-in's sign answer logs the call in; in the room, the loading view goes
        AppStart.runUntil(() -> video.findViewById(R.id.base_load_view).getVisibility() == View.GONE);
        AnyChatCoreSDK.getInstance(video).userEntersRoom(9001);
        AppStart.run(300);
        // the call's clock and heartbeat run on timer threads, in real time
        Thread.sleep(1200);
        // Thread.sleep doesn't run the main looper, so the app is still run until the clock text
        // and a counted heartbeat are both in. The 00分0 prefix holds only while under ten seconds
        // have passed.
        AppStart.runUntil(() -> ((TextView) video.findViewById(R.id.txt_time)).getText().toString().startsWith("已进行：00分0")
                && StandInApp.server().getHeartbeats(503) > 0);
        // The expected date is built from today's clock, in the same yyyy年MM月dd日 form as the
        // screen.
        assertEquals("日期：" + new SimpleDateFormat("yyyy年MM月dd日").format(new Date()),
                ((TextView) video.findViewById(R.id.txt_date)).getText().toString());
        assertTrue(((TextView) video.findViewById(R.id.txt_time)).getText().toString().startsWith("已进行：00分0"));
        assertTrue(StandInApp.server().getHeartbeats(503) > 0);

        LoanActions.interviewDone(StandInApp.server(), 503);
        // the next heartbeat (every 3 s) carries the done event
        Thread.sleep(2000);
        VideoInterviewDoneActivity done = (VideoInterviewDoneActivity) AppStart.runUntil(VideoInterviewDoneActivity.class, 5000);
        // The call screen must be finishing once the done screen has started.
        assertTrue(video.isFinishing());
        assertNotNull(ServeSteps.find(done, "视频面签已完成"));
    }
}
