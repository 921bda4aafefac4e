/*
 * Holds the user in a video-interview queue until an agent is free or the wait runs out. On create
 * it loads the interview id, bank id and allowed wait from the server, and starts a one-second
 * tick on mHandler. Each tick re-posts itself and refreshes the queue count every third tick once
 * both ids are positive; it raises a busy dialog when the tick count reaches the wait in seconds.
 * onResume restarts the tick and rechecks camera and audio permission, while onStop halts it. Back
 * is refused, so leaving goes through the cancel button or the dialogs, which may send a cancel
 * request and then finish.
 */
package com.brivivo.app.cheok.serve.videointerview;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.AikaHintUtil;
import com.brivivo.app.cheok.common.util.CheckPermission;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.cheok.model.WaitingForVideoInterviewModel;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 面签等待界面
 */
@Router("service/waiting_for_video_interview")
public class WaitingForVideoInterviewActivity extends BaseActivity {

    //用于meituan
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used when the response has no wait value: 5 minutes becomes 300 ticks of the one-second
     * timer.
     */
    private static int DEFAULTMINUTES = 5;//服务器未返回等待时间时的默认分钟数

    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;
    @BindView(R.id.txt_number_of_customer)
    TextView mTxtNumberOfCustomer;
    @BindView(R.id.img_video_interview)
    ImageView mImgVideoInterview;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    //提交给服务器的，进入视频面签界面的参数
    private int interviewID=-1;//面签编号
    /**
     * Both ids start at -1, so the timer skips the queue and timeout checks until requestData has
     * stored positive values.
     */
    private int bankID=-1;//银行编号

    //每隔1s计时一次，每3次请求一次网络数据，没到等待时间就一直轮询
    private int time = 0;
    /**
     * Created along with the activity on the main thread, so mRunnable and its view updates run
     * there; this same instance posts and removes the tick.
     */
    Handler mHandler = new Handler();

    private WaitingForVideoInterviewModel mWaitingForVideoInterviewModel;

    /**
     * Holds seconds, not minutes: the server's minutes are multiplied by 60 and compared against
     * the tick counter.
     */
    private int waitMinutes;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
            //用于meituan
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3363, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // Reached only when PatchProxy reports the call as supported; the same early return
            // guards every method and callback in this class.
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_waitingfor_interview);
        ButterKnife.bind(this);
        // initView opens the loading dialog that requestData's onNext dismisses.
        initView();
        requestData();
        // onResume follows and removes this post before re-posting, so only one tick chain runs
        // after launch.
        mHandler.postDelayed(mRunnable, 1000);

        //未登录时跳转到登陆界面
        checkWhetherLogin();
        //检查录音和相机权限
        checkPermission();
    }

    private void checkPermission() {
        //用于meituan
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3364, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Opens the permission screen unless both audio recording and the camera are usable; this
        // screen is not finished.
        if (!(CheckPermission.audioRecordPermission(this) && CheckPermission.cameraCanUse())) {
            Routers.open(this, "app://www.app.example/videointerview/app_permission");
        }
    }

    private void checkWhetherLogin() {
        //用于meituan
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3365, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Opens login without finishing this screen.
        if (!UserInfoManager.getInstance().isLogin())
            Routers.open(this, "app://www.app.example/login");
    }

    private void initView() {
        //用于meituan
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3366, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        mViewTitleBar.setLeftActionVisible(false);
        mViewTitleBar.setTitleText("等待面签中");
        mImgVideoInterview.setBackgroundResource(R.drawable.video_waiting_for);
        DialogUtil.getInstance().showProgressDialog(this, "正在加载");
    }

    @Override
    public void onResume() {
        //用于meituan
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3367, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onResume();
        // Removing first keeps a single pending tick even when onCreate has already posted one.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, 1000);
        // Rechecked on every resume, so returning from the permission screen without the
        // permissions opens it again.
        checkPermission();
    }

    @Override
    public void onStop() {
        //用于meituan
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3368, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onStop();
        // Stopping the callbacks here halts polling while the activity is hidden. onResume
        // restarts it, so the timer continues after return.
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * 每秒计时一次
     * 1：每3秒查询排队人数
     * 2：到达等待时间时提示坐席繁忙
     */
    Runnable mRunnable = new Runnable() {
        //用于meituan
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            //用于meituan
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3376, new Class[0], Void.TYPE).isSupported) {
                return;
            }


            // time counts only the ticks that actually ran; it is never reset and stops advancing
            // while onStop has removed the callback.
            time++;

            // Re-posting first keeps the one-second chain going for the next tick, whichever
            // branch below runs.
            mHandler.postDelayed(this, 1000);
            // At time 3, 6, 9 and so on, the count is refreshed, roughly every three seconds.
            if (time % 3 == 0) {//每隔3秒请求一次数据
                if (interviewID > 0 && bankID > 0) {
                    requestWaitingForCount();
                }
            }

            // The equality test makes the busy dialog fire on exactly one tick. With a server wait
            // of "2", waitMinutes is 120 and the dialog appears on the 120th tick; the timer keeps
            // running afterwards.
            if (interviewID > 0 && bankID > 0 && waitMinutes == time)
                showAS3NetWork(false, "目前坐席繁忙，请稍后再试。");
        }
    };


    //请求面签信息
    private void requestData() {
        //用于meituan
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3369, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getWaitingForVideoInterview");
        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {

            //用于meituan
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNext(HttpObject httpObject) {
                //用于meituan
                if (PatchProxy.proxy(new Object[]{httpObject}, this, changeQuickRedirect, false, 3377, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The loading dialog from initView is dismissed for any delivered response,
                // whether it succeeded or not.
                DialogUtil.getInstance().dismiss();
                if (httpObject.isSuccess()) {
                    // getObject is cast directly, so the response for this action must carry a
                    // WaitingForVideoInterviewModel.
                    mWaitingForVideoInterviewModel = (WaitingForVideoInterviewModel) httpObject.getObject();
                    interviewID = mWaitingForVideoInterviewModel.getInterviewID();//面签编号
                    bankID = mWaitingForVideoInterviewModel.getBankID();//银行编号
                    // Converts minutes to seconds for the tick comparison; Integer.valueOf throws
                    // on a non-numeric string.
                    if (mWaitingForVideoInterviewModel.getWaitMinutes() == null)
                        waitMinutes = DEFAULTMINUTES * 60;
                    else
                        waitMinutes = Integer.valueOf(mWaitingForVideoInterviewModel.getWaitMinutes()) * 60;
                    // Fetches the count at once instead of waiting for the next third tick; unlike
                    // the timer, this check looks only at interviewID.
                    if (interviewID > 0)
                        requestWaitingForCount();
                } else {
                    // Load failures pass true, so confirming the dialog opens the service index
                    // instead of sending a cancel request.
                    showAS3NetWork(true, "视频面签连接异常或不存在，请联系业务员咨询详情。");
                }
            }

            @Override
            public void onError(Throwable e) {
                //用于meituan
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3378, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Transport errors get the same dialog and the same route as an unsuccessful
                // response.
                showAS3NetWork(true, "视频面签连接异常或不存在，请联系业务员咨询详情。");
            }
        });
    }

    /**
     * 请求当前排队有多少个人
     * 要传进getVideoInterviewCount这个参数
     */
    private void requestWaitingForCount() {
        //用于meituan
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3370, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getVideoInterviewCount");
        // Both ids are sent as decimal strings, for example 42 becomes "42".
        requestObject.addParam("bankID", bankID + "");//请求传进bankID和interviewID这个参数进去
        requestObject.addParam("interviewID", interviewID + "");
        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
            //用于meituan
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNext(HttpObject httpObject) {
                //用于meituan
                if (PatchProxy.proxy(new Object[]{httpObject}, this, changeQuickRedirect, false, 3379, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (httpObject.isSuccess()) {
                    // The count arrives as a String and is shown unchanged; a null count leaves
                    // the previous text on screen.
                    String waitingCount = (String) httpObject.getObject();//服务器返回的排队人数
                    if (waitingCount == null) {
                        return;
                    }
                    mTxtNumberOfCustomer.setText("前面还有" + waitingCount + "位客户，请耐心等待。");//更新界面
                } else {
                    // Server-side failures only show a toast, and polling continues on the next
                    // third tick.
                    T.showShort(WaitingForVideoInterviewActivity.this, httpObject.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                //用于meituan
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3380, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                T.showShort(WaitingForVideoInterviewActivity.this, e.getMessage());
            }
        });
    }

    /**
     * 取消面签等待
     */
    private void requestCancelWaiting() {
        //用于meituan
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3371, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        RequestObject requestObject = new RequestObject();
        requestObject.setAction("videoCancelWaiting");
        // Only interviewID is sent, and callers finish right after calling, without waiting for
        // the reply.
        requestObject.addParam("interviewID", interviewID + "");
        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
            //用于meituan
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNext(HttpObject httpObject) {
                //用于meituan
                if (PatchProxy.proxy(new Object[]{httpObject}, this, changeQuickRedirect, false, 3381, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                    return;
                }

                // A successful reply is ignored; only failures are reported, as a short toast.
                if (!httpObject.isSuccess()) {
                    T.showShort(WaitingForVideoInterviewActivity.this, httpObject.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                //用于meituan
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3382, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }

                T.showShort(WaitingForVideoInterviewActivity.this, e.getMessage());
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //用于meituan
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect,
                false, 3372, new Class[]{int.class, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // Returning false without calling super keeps the back key from closing this screen; other
        // keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            T.showShort(this, "抱歉，无法退出");
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        //用于meituan
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3373, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Passing false selects the cancel-waiting branch of the two-button dialog.
        showAS1DifferentFunction(false, "确定取消面签等待吗？");
    }


    /**
     * 两个button的alertDialog提示信息，根据不同情况使用不同逻辑
     *
     * @param s 提示内容
     */
    private void showAS1DifferentFunction(final boolean isReload, String s) {
        //用于meituan
        if (PatchProxy.proxy(new Object[]{new Byte(isReload ? (byte) 1 : (byte) 0), s}, this, changeQuickRedirect, false, 3374, new Class[]{boolean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // The first listener comes after the two labels and the second comes last. With isReload
        // false, the first only dismisses, while the second sends the cancel request and finishes.
        AikaHintUtil.getInstance().showAS1(this, s, "取消", "确定", new AikaDialogInterface.OnClickListener() {
            //用于meituan
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(AikaDialogInterface adi) {
                //用于meituan
                if (PatchProxy.proxy(new Object[]{adi}, this, changeQuickRedirect, false, 3383, new Class[]{AikaDialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Runs only with isReload true: it reloads the data, opens the service index and
                // finishes.
                if (isReload) {
                    requestData();
                    Routers.open(WaitingForVideoInterviewActivity.this, "app://www.app.example/index/service");
                    WaitingForVideoInterviewActivity.this.finish();
                }
                adi.dismiss();
            }
        }, new AikaDialogInterface.OnClickListener() {
            //用于meituan
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(AikaDialogInterface adi) {
                //用于meituan
                if (PatchProxy.proxy(new Object[]{adi}, this, changeQuickRedirect, false, 3384, new Class[]{AikaDialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                adi.dismiss();
                // isReload is false at the only call in this class, so the queue is left through
                // requestCancelWaiting before finish.
                if (isReload) {
                    requestData();
                    finish();
                } else {
                    requestCancelWaiting();
                    finish();
                }
            }
        });
    }

    /**
     * 单个button的alertDialog提示信息，显示网络问题
     *
     * @param s 提示内容
     */
    private void showAS3NetWork(final boolean weekNetWork, String s) {
        //用于meituan
        if (PatchProxy.proxy(new Object[]{new Byte(weekNetWork ? (byte) 1 : (byte) 0), s}, this, changeQuickRedirect, false, 3375, new Class[]{boolean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every confirm finishes this screen. The flag only decides what happens first: opening
        // the service index for load failures, or sending a cancel request for the busy timeout.
        AikaHintUtil.getInstance().showAS3(this, s, "确定", new AikaDialogInterface.OnClickListener() {
            //用于meituan
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(AikaDialogInterface adi) {
                //用于meituan
                if (PatchProxy.proxy(new Object[]{adi}, this, changeQuickRedirect, false, 3385, new Class[]{AikaDialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (weekNetWork)
                    Routers.open(WaitingForVideoInterviewActivity.this, "app://www.app.example/index/service");
                else
                    requestCancelWaiting();
                adi.dismiss();
                WaitingForVideoInterviewActivity.this.finish();
            }
        });
    }
}
