/*
 * Stand-in for the AnyChat video SDK's AnyChatCoreSDK (com.bairuitech.anychat), which no registry
 * serves; written from the project's VideoActivity. No video server is reached and no audio or
 * video flows: every call succeeds, and the events arrive on the main thread in the order a real
 * session gives them — Connect reports connected, Login reports logged in (error 0), EnterRoom
 * reports the room entered and then the online users: none besides the local user until the host
 * (a test, the start runner) brings a user in with userEntersRoom, which the room then reports.
 * Camera and video helpers, SDK options and capture devices are kept as plain state.
 */
package com.bairuitech.anychat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnyChatCoreSDK {
    private static AnyChatCoreSDK sInstance;
    private static final Map<Integer, Integer> sOptions = new HashMap<>();

    public static CameraHelper mCameraHelper = new CameraHelper();
    public SensorHelper mSensorHelper = new SensorHelper();
    public VideoHelper mVideoHelper = new VideoHelper();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AnyChatBaseEvent mBaseEvent;
    private String mCurVideoCapture = "";
    private final List<Integer> mOnlineUsers = new ArrayList<>();

    private AnyChatCoreSDK() {
    }

    public static synchronized AnyChatCoreSDK getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AnyChatCoreSDK();
        }
        return sInstance;
    }

    public static void SetSDKOptionInt(int optName, int value) {
        sOptions.put(optName, value);
    }

    public static int GetSDKOptionInt(int optName) {
        Integer value = sOptions.get(optName);
        return value == null ? 0 : value;
    }

    public void SetBaseEvent(AnyChatBaseEvent event) {
        mBaseEvent = event;
    }

    public void removeEvent(AnyChatBaseEvent event) {
        if (mBaseEvent == event) {
            mBaseEvent = null;
        }
    }

    public int InitSDK(int osVersion, int flags) {
        return 0;
    }

    public int SetServerAuthPass(String password) {
        return 0;
    }

    public int Connect(String address, int port) {
        post(new Runnable() {
            @Override
            public void run() {
                mBaseEvent.OnAnyChatConnectMessage(true);
            }
        });
        return 0;
    }

    public int Login(final String userName, String password) {
        post(new Runnable() {
            @Override
            public void run() {
                // 本地用户号由登录名得出
                mBaseEvent.OnAnyChatLoginMessage(userName.hashCode() & 0x7fffffff, 0);
            }
        });
        return 0;
    }

    public int EnterRoom(final int roomId, String password) {
        post(new Runnable() {
            @Override
            public void run() {
                mBaseEvent.OnAnyChatEnterRoomMessage(roomId, 0);
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                mBaseEvent.OnAnyChatOnlineUserMessage(GetOnlineUser().length, roomId);
            }
        });
        return 0;
    }

    /**
     * Users in the room other than the local one: those the host brought in.
     */
    public int[] GetOnlineUser() {
        int[] users = new int[mOnlineUsers.size()];
        for (int i = 0; i < users.length; i++) {
            users[i] = mOnlineUsers.get(i);
        }
        return users;
    }

    /**
     * The host: another user (the bank's agent) enters the room, as the video server reports it.
     */
    public void userEntersRoom(final int userId) {
        mOnlineUsers.add(userId);
        post(new Runnable() {
            @Override
            public void run() {
                mBaseEvent.OnAnyChatUserAtRoomMessage(userId, true);
            }
        });
    }

    public int LeaveRoom(int roomId) {
        mOnlineUsers.clear();
        return 0;
    }

    public int Logout() {
        return 0;
    }

    public void Release() {
        mBaseEvent = null;
    }

    public int UserCameraControl(int userId, int open) {
        return 0;
    }

    public int UserSpeakControl(int userId, int open) {
        return 0;
    }

    /**
     * Bitrates and the like; no data flows, so 0.
     */
    public int QueryUserStateInt(int userId, int infoName) {
        return 0;
    }

    /**
     * No capture device in the stand-in.
     */
    public String[] EnumVideoCapture() {
        return new String[0];
    }

    public int SelectVideoCapture(String captureName) {
        mCurVideoCapture = captureName;
        return 0;
    }

    public String GetCurVideoCapture() {
        return mCurVideoCapture;
    }

    /** Events go out only while a handler is set, as after removeEvent/Release none may arrive. */
    private void post(final Runnable event) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mBaseEvent != null) {
                    event.run();
                }
            }
        });
    }

    /**
     * Java camera capture; the stand-in has no camera.
     */
    public static class CameraHelper implements SurfaceHolder.Callback {
        public final int CAMERA_FACING_FRONT = 1;

        public void SetContext(Context context) {
        }

        public int GetCameraNumber() {
            return 0;
        }

        public void SelectVideoCapture(int facing) {
        }

        public void SwitchCamera() {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    }

    public static class SensorHelper {
        public void InitSensor(Context context) {
        }

        public void DestroySensor() {
        }
    }

    /**
     * Binds surfaces to users; the stand-in draws no video on them.
     */
    public static class VideoHelper {
        private final Map<Integer, Integer> mVideoUsers = new HashMap<>();
        private int mBound;

        public int bindVideo(SurfaceHolder holder) {
            return mBound++;
        }

        public void SetVideoUser(int index, int userId) {
            mVideoUsers.put(index, userId);
        }
    }
}
