/*
 * Runs one video-interview session screen on the AnyChat SDK: it reads an interview id,
 * initialises the SDK, fetches a sign from the server, then connects and logs in with it. A
 * successful login enters the room numbered by the interview id. When online users arrive,
 * InitLayout takes the first as the remote peer, binds the surfaces, opens audio and video for the
 * peer and for user -1, and starts the heartbeat timer, the elapsed-time timer and bitrate
 * polling. The fields userId and isLink are shared across the SDK callbacks. onPause closes the
 * streams, onRestart reopens them, and onDestroy cancels the timers and releases the SDK.
 */
package com.brivivo.app.cheok.serve.videointerview;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bairuitech.anychat.AnyChatBaseEvent;
import com.bairuitech.anychat.AnyChatCoreSDK;
import com.bairuitech.anychat.util.ConfigService;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.AikaHintUtil;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.cheok.constant.Urls;
import com.brivivo.app.cheok.model.VideoSignModel;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.AppManager;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.github.mzule.activityrouter.annotation.Router;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registered as the route "service/video_interview"; onCreate parses its interview_id string param
 * into an int.
 */
@Router(value = "service/video_interview", stringParams = {"interview_id"})
public class VideoActivity extends BaseActivity implements AnyChatBaseEvent {

    // Message code sent by VideoTimerTask and matched in mHandler to refresh the elapsed-time
    // text.
    private static final int UPDAT_WALL_TIME_TIMER_TASK = 0x01;
    // The runnable reposts itself with this delay, so bitrates are polled five times a second
    // (1000 / 200).
    private final int UPDATEVIDEOBITDELAYMILLIS = 200;			///< 查询码率的时间间隔（单位：毫秒）
    private final int LOCALVIDEOAUTOROTATION = 1;

    // Set to true in onPause and back to false in onRestart.
    boolean bOnPaused = false;
    private boolean bSelfVideoOpened = false;
    private boolean bOtherVideoOpened = false;
    // Boxed flags, unboxed in the runnable's tests; set when a polled bitrate is positive and
    // cleared once it drops to zero or below.
    private Boolean mFirstGetVideoBitrate = false;
    private Boolean mFirstGetAudioBitrate = false;

    @BindView(R.id.surface_remote)
    SurfaceView mOtherView;
    @BindView(R.id.surface_local)
    SurfaceView mMyView;
    @BindView(R.id.base_load_view)
    BaseLoadingView mLlBaseLoading;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_date)
    TextView txtDate;

    private Timer mVideoTimer;
    private VideoTimerTask mVideoTimerTask;
    // Elapsed seconds, incremented on the video timer's thread and read by updateWallTime on the
    // main thread.
    private long mSecond = 0;

    private String formatTime;

    // Remote peer id, taken from the first online user or from a user entering the room; reset to
    // 0 when that peer leaves.
    int userId;
    // Becomes true once InitLayout has run; OnAnyChatUserAtRoomMessage then rebinds the new user
    // instead of rebuilding the whole layout.
    public boolean isLink = false;
    public AnyChatCoreSDK anyChatSDK;

    private VideoSignModel mVideoSignModel;
    // Created with the no-argument constructor during construction, so it posts to the main
    // thread's looper.
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 主动查询对方音视频数据码率
            try {
                int videoBitrate = anyChatSDK.QueryUserStateInt(userId, 9);
                int audioBitrate = anyChatSDK.QueryUserStateInt(userId, 10);
                // A positive video bitrate sets the remote surface's background to color 0, which
                // is fully transparent, so the rendered video shows through.
                if(videoBitrate > 0){
                    mFirstGetVideoBitrate = true;
                    mOtherView.setBackgroundColor(0);
                }
                if(audioBitrate > 0)
                    mFirstGetAudioBitrate = true;
                // 之前拿到过码率而当前码率为0时，重置标记
                if(mFirstGetVideoBitrate && videoBitrate <=0){
                    mFirstGetVideoBitrate = false;
                }
                if(mFirstGetAudioBitrate && audioBitrate <= 0){
                    mFirstGetAudioBitrate = false;
                }
                // The poll reschedules itself only when no exception is thrown; an exception ends
                // the polling chain for good.
                handler.postDelayed(runnable, UPDATEVIDEOBITDELAYMILLIS);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_frame);
        ButterKnife.bind(this);
        // Throws if interview_id is missing or not numeric; the parsed value is used as the room
        // id and as the heartbeat parameter.
        interviewid = Integer.parseInt(getIntent().getStringExtra("interview_id"));
        // The SDK is initialised and this activity is registered for events before requestSign, so
        // the login callbacks reach this activity.
        InitSDK();
        mLlBaseLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestSign();
            }
        });
        requestSign();
    }

    int interviewid;

    // Handles messages on the main thread, so updateWallTime can set view text even though the
    // tick comes from a Timer thread.
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == UPDAT_WALL_TIME_TIMER_TASK) {
                updateWallTime();
            }
            return false;
        }
    });


    // If nobody is online yet, the layout stays uninitialised until OnAnyChatUserAtRoomMessage
    // reports an entering user.
    private void getUserId_2() {
        int usersid[] = anyChatSDK.GetOnlineUser();
        if (usersid.length > 0) {
            userId = usersid[0];
            InitLayout();
        }
    }

    private void InitSDK() {
        anyChatSDK = AnyChatCoreSDK.getInstance(this);
        anyChatSDK.SetBaseEvent(this);
        anyChatSDK.InitSDK(Build.VERSION.SDK_INT, 0);
        anyChatSDK.SetServerAuthPass(Urls.VIDEO_PWD);
        // Sets SDK option 98 to 1 after the auth password, before any connect or login.
        AnyChatCoreSDK.SetSDKOptionInt(98, 1);
    }

    private void InitLayout() {
        isLink = true;
        anyChatSDK.mSensorHelper.InitSensor(getApplicationContext());
        AnyChatCoreSDK.mCameraHelper.SetContext(getApplicationContext());

        // When option 95 equals 3, the camera helper receives the local surface's holder
        // callbacks.
        if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3)
            mMyView.getHolder().addCallback(AnyChatCoreSDK.mCameraHelper);
        // 绑定对方视频显示
        if (AnyChatCoreSDK.GetSDKOptionInt(83) == 5) {
            int index = anyChatSDK.mVideoHelper.bindVideo(mOtherView.getHolder());
            anyChatSDK.mVideoHelper.SetVideoUser(index, userId);
        }

        mOtherView.setZOrderOnTop(true);
        mOtherView.setZOrderMediaOverlay(true);

        // 打开对方音视频
        anyChatSDK.UserCameraControl(userId, 1);
        anyChatSDK.UserSpeakControl(userId, 1);


        // 根据SDK内部参数选择摄像头
        if(AnyChatCoreSDK.GetSDKOptionInt(95)==3){
            if(AnyChatCoreSDK.mCameraHelper.GetCameraNumber() > 1){
                // 默认打开前置摄像头
                AnyChatCoreSDK.mCameraHelper.SelectVideoCapture(AnyChatCoreSDK.mCameraHelper.CAMERA_FACING_FRONT);
            }
        }else{
            String[] strVideoCaptures=anyChatSDK.EnumVideoCapture();
            if(strVideoCaptures!=null&&strVideoCaptures.length>1)
            {
                for(int i=0;i<strVideoCaptures.length;i++)
                {
                    String strVideoCaptureName=strVideoCaptures[i];
                    if(strVideoCaptureName.indexOf("Front")>=0)
                    {
                        // 默认打开前置摄像头
                        anyChatSDK.SelectVideoCapture(strVideoCaptureName);
                        break;
                    }
                }
            }
            // Only in this branch is the remote view hidden, when there is no sign model or
            // getWindowOpen returns 0.
            if(mVideoSignModel ==null || mVideoSignModel.getWindowOpen()==0){
                mOtherView.setVisibility(View.GONE);
            }
        }
        // The user -1 streams are opened after the peer's; then the date label, the timers and the
        // first bitrate poll start.
        anyChatSDK.UserCameraControl(-1, 1);
        anyChatSDK.UserSpeakControl(-1, 1);
        initView();
        initTimer();
        handler.postDelayed(runnable, UPDATEVIDEOBITDELAYMILLIS);
    }

    private void initView() {
        // The date is formatted with a year-month-day pattern in Chinese characters, using the
        // default locale and the device's clock.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        Date date = new Date();
        String dateStr = formatter.format(date);
        txtDate.setText("日期：" + dateStr);
    }

    // Switches to the first capture whose name differs from the current one, closing and reopening
    // the user -1 camera around the selection. For example, with [A,B] and current A it selects B;
    // with one capture the loop finds nothing and nothing changes. With option 95 equal to 3 the
    // helper switches instead.
    @OnClick(R.id.img_camera)
    public void onViewClicked() {
        if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3) {
            AnyChatCoreSDK.mCameraHelper.SwitchCamera();
        } else {
            // 切换到第一个非当前的摄像头
            String[] strVideoCaptures = anyChatSDK.EnumVideoCapture();
            String strVideoCaptureName = anyChatSDK.GetCurVideoCapture();
            for (int i = 0; i < strVideoCaptures.length; i++) {
                if (strVideoCaptureName.equals(strVideoCaptures[i])) {
                    continue;
                } else {
                    anyChatSDK.UserCameraControl(-1, 0);
                    bSelfVideoOpened = false;
                    anyChatSDK.SelectVideoCapture(strVideoCaptures[i]);
                    anyChatSDK.UserCameraControl(-1, 1);
                    break;
                }
            }
        }
    }

    // Reopens what onPause closed, for the peer and for user -1.
    private void refreshAV() {
        anyChatSDK.UserCameraControl(userId, 1);
        anyChatSDK.UserSpeakControl(userId, 1);
        anyChatSDK.UserCameraControl(-1, 1);
        anyChatSDK.UserSpeakControl(-1, 1);
        bOtherVideoOpened = false;
        bSelfVideoOpened = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows the back key with a toast, so the session can't be left this way; other keys go
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            T.showShort(this, "抱歉，无法退出");
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Rebinds the remote surface when option 83 equals 5, then reopens the streams closed in
    // onPause.
    @Override
    public void onRestart() {
        super.onRestart();
        // 绑定对方视频显示
        if (AnyChatCoreSDK.GetSDKOptionInt(83) == 5) {
            int index = anyChatSDK.mVideoHelper.bindVideo(mOtherView.getHolder());
            anyChatSDK.mVideoHelper.SetVideoUser(index, userId);
        }
        refreshAV();
        bOnPaused = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Asks the server for the sign; a failure or empty result shows the retry state of the loading
    // view, whose retry listener calls this again.
    private void requestSign() {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getVideoSign");
        RequestManager.getInstance().makeRequest(requestObject)
                .subscribe(new SimpleSubScriber<HttpObject>() {
                    @Override
                    public void onNext(HttpObject rsp) {
                        if (rsp.isSuccess()) {
                            mVideoSignModel = (VideoSignModel) rsp.getObject();
                            if (mVideoSignModel != null) {
                                // A window-open value of 0 hides the remote surface before login.
                                if (mVideoSignModel.getWindowIsOpen() == 0) {
                                    mOtherView.setVisibility(View.GONE);
                                }
                                // The login result arrives asynchronously in
                                // OnAnyChatLoginMessage; the quality config is applied only when
                                // the sign model carries one.
                                login(Urls.VIDEO_URL, Urls.VIDEO_PORT, mVideoSignModel.getEncryptId(), mVideoSignModel.getUserSig());
                                if(mVideoSignModel.getQuality() != null){
                                    ConfigService.ApplyVideoConfig(VideoActivity.this, mVideoSignModel.getQuality());
                                }
                            } else {
                                mLlBaseLoading.handleRequestFailed();
                            }
                        } else {
                            mLlBaseLoading.handleRequestFailed();
                            T.showShort(VideoActivity.this, rsp.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.getInstance().dismiss();
                        mLlBaseLoading.handleRequestFailed();
                    }
                });
    }

    // The userId parameter is the string encrypt id and hides the int userId field; Connect is
    // called before Login.
    private void login(String url, int port, String userId, String userPWD) {
        if (anyChatSDK != null) {
            anyChatSDK.Connect(url, port);
            anyChatSDK.Login(userId, userPWD);
        }
    }

    // Closes the peer's and user -1's camera and audio while the screen is not in front.
    @Override
    public void onPause() {
        super.onPause();
        bOnPaused = true;
        anyChatSDK.UserCameraControl(userId, 0);
        anyChatSDK.UserSpeakControl(userId, 0);
        anyChatSDK.UserCameraControl(-1, 0);
        anyChatSDK.UserSpeakControl(-1, 0);
    }



    // Timers and the polling runnable are stopped first, so no tick or poll runs against the SDK
    // after it is released below.
    @Override
    public void onDestroy() {
        if (mHearBeatTimer != null) {
            mHearBeatTimer.cancel();
            mHearBeatTimer = null;
        }
        if (mVideoTimer != null) {
            mVideoTimer.cancel();
            mVideoTimer = null;
        }
        handler.removeCallbacks(runnable);
        anyChatSDK.removeEvent(this);
        // Errors from sensor teardown are caught so the room leave, logout and release below still
        // run.
        try {
            anyChatSDK.mSensorHelper.DestroySensor();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // SDK teardown order: leave the room, log out, unregister events, then release.
        if (anyChatSDK != null) {
            anyChatSDK.LeaveRoom(-1);
            anyChatSDK.Logout();
            anyChatSDK.removeEvent(this);
            anyChatSDK.Release();
        }
        super.onDestroy();
    }

    private Timer mHearBeatTimer;
    private HeartBeatTask mHeartBeatTask;

    // Both timers are daemon timers. The heartbeat starts after 100 ms and repeats every 3 s; the
    // elapsed-time tick starts after 1 s and repeats every 1 s.
    private void initTimer() {
        mHearBeatTimer = new Timer(true);
        mHeartBeatTask = new HeartBeatTask();
        mHearBeatTimer.schedule(mHeartBeatTask, 100, 3 * 1000);

        mVideoTimer = new Timer(true);
        mVideoTimerTask = new VideoTimerTask();
        mVideoTimer.schedule(mVideoTimerTask, 1 * 1000, 1 * 1000);
    }

    /**
     * 用Timer去定时发送心跳包
     */
    private class HeartBeatTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the timer thread and sends a heartbeat only while VideoActivity is the
            // current activity in AppManager, with the interview id as a string.
            if (AppManager.getAppManager().currentActivity().getClass().equals(VideoActivity.class)) {
                final RequestObject requestObject = new RequestObject();
                requestObject.setAction("postHeartbeat");
                requestObject.addParam("interviewID", interviewid + "");
                RequestManager.getInstance().makeRequest(requestObject)
                        .subscribe(new SimpleSubScriber<HttpObject>() {
                            @Override
                            public void onNext(HttpObject rsp) {
                                L.i("发送心跳成功");

                            }

                            @Override
                            public void onError(Throwable e) {
                                L.e("发送心跳失败");
                            }
                        });
            }
        }
    }

    // Splits mSecond into zero-padded parts. For example, 3725 gives 1 h, 2 min, 5 s, shown as
    // "01时02分05秒"; 65 gives hour "00", so only "01分05秒" is shown.
    private void updateWallTime() {
        long hour = mSecond/3600;
        long minute = mSecond%3600/60;
        long second = mSecond%3600%60;

        String hourStr = hour<10?"0"+hour:""+hour;
        String minuteStr = minute<10?"0"+minute:""+minute;
        String secondStr = second<10?"0"+second:""+second;

        if(hourStr.equals("00")){
            formatTime = minuteStr+"分"+secondStr+"秒";
        }else{
            formatTime = hourStr+"时"+minuteStr+"分"+secondStr+"秒";
        }

        txtTime.setText("已进行："+formatTime);
    }

    // A failed connection is only logged; nothing here retries.
    @Override
    public void OnAnyChatConnectMessage(boolean bSuccess) {
        if (!bSuccess) {
            Log.e("OnAnyChatConnectMessage", "连接服务器失败，自动重连，请稍后...");
        }
    }

    // Error code 0 means success and leads to entering the room named by the interview id. Any
    // other code shows a dialog whose button closes the screen.
    @Override
    public void OnAnyChatLoginMessage(int dwUserId, int dwErrorCode) {
        if (dwErrorCode == 0) {
            anyChatSDK.EnterRoom(interviewid, "");
        } else {
            mLlBaseLoading.handleRequestFailed();
            AikaHintUtil.getInstance().showAS3(this, "登陆视频服务失败", "确定", new AikaDialogInterface.OnClickListener() {
                @Override
                public void onClick(AikaDialogInterface adi) {
                    adi.dismiss();
                    finish();
                }
            });
        }
    }

    @Override
    public void OnAnyChatEnterRoomMessage(int dwRoomId, int dwErrorCode) {
        L.e("OnAnyChatEnterRoomMessage");
    }

    // Any online-user report ends the loading state and tries to pick the peer from the online
    // list.
    @Override
    public void OnAnyChatOnlineUserMessage(int dwUserNum, int dwRoomId) {
        L.e("OnAnyChatOnlineUserMessage");
        mLlBaseLoading.handleSuccess();
        getUserId_2();
    }

    // A leave clears userId only if the leaving user is the current peer. An entry is ignored
    // while a peer is set. Otherwise, before the first layout, InitLayout runs with the first
    // online user; after it, the entering user is bound to the remote surface, their streams are
    // opened and they become the peer.
    @Override
    public void OnAnyChatUserAtRoomMessage(int dwUserid, boolean bEnterRoom) {
        if (!bEnterRoom) // 退出房间
        {
            if (dwUserid == this.userId) {
                this.userId = 0;
            }
        } else {
            if (this.userId != 0) {
                return;
            }
            int usersid[] = anyChatSDK.GetOnlineUser();
            if (usersid.length > 0) {
                this.userId = usersid[0];
            }
            if (!isLink) {
                InitLayout();
            } else {
                // 绑定新进入用户的视频显示
                int index = anyChatSDK.mVideoHelper.bindVideo(mOtherView.getHolder());
                anyChatSDK.mVideoHelper.SetVideoUser(index, dwUserid);
                anyChatSDK.UserCameraControl(dwUserid, 1);
                anyChatSDK.UserSpeakControl(dwUserid, 1);
                this.userId = dwUserid;
            }
        }

    }

    // Closes streams only for the sides whose opened flags are set, then clears those flags.
    @Override
    public void OnAnyChatLinkCloseMessage(int dwErrorCode) {
        L.e("OnAnyChatLinkCloseMessage dwUserId:" + dwErrorCode);
        if (bOtherVideoOpened) {
            anyChatSDK.UserCameraControl(userId, 0);
            anyChatSDK.UserSpeakControl(userId, 0);
            bOtherVideoOpened = false;
        }
        if (bSelfVideoOpened) {
            anyChatSDK.UserCameraControl(-1, 0);
            anyChatSDK.UserSpeakControl(-1, 0);
            bSelfVideoOpened = false;
        }

    }

    /**
     * 用Timer每秒累加已进行时长
     */
    private class VideoTimerTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the timer thread; the UI update is handed to mHandler on the main thread.
            ++mSecond;
            mHandler.sendEmptyMessage(UPDAT_WALL_TIME_TIMER_TASK);

        }
    }
}
