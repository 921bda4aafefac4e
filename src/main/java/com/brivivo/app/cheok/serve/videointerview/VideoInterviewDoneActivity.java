/*
 * Shows the finished state of a video interview and sends the user back to the service index.
 * onCreate binds the views and clears the pending interview notification held by InterviewManager.
 * It then sets the title and hides the title bar's left action. Both the return button and the
 * hardware back key go through finsihActivity, which opens the service index route with task mode
 * 3 and finishes this screen.
 */
package com.brivivo.app.cheok.serve.videointerview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 视频面签结束界面
 */
@Router("service/video_interview_done")
public class VideoInterviewDoneActivity extends BaseActivity {

    //用于meituan
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;
    @BindView(R.id.btn_comeback)
    Button mBtnComeback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //用于meituan
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3356, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        // Reached only when PatchProxy does not take over the call; the same early-return check
        // guards every method in this class.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_interview_done);
        // Binding must precede initView, which dereferences mViewTitleBar.
        ButterKnife.bind(this);

        //清除面签通知信息
        InterviewManager.getInstance().setNotiInfoEntry(null);

        initView();
    }

    private void initView() {
        //用于meituan
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3357, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mViewTitleBar.setTitleText("已完成");
        // With the left action hidden, leaving goes through the return button or the back key, and
        // both are handled by finsihActivity.
        mViewTitleBar.setLeftActionVisible(false);
    }

    @OnClick(R.id.btn_comeback)
    public void onViewClicked() {
        //用于meituan
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3358, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        finsihActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //用于meituan
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect,
                false, 3359, new Class[]{int.class, KeyEvent.class}, Boolean.TYPE);
        // When the call is taken over, the boolean it produced is returned as the key-handled flag
        // in place of this body.
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // Back opens the service index and finishes this screen, and the key is then still passed
        // on to the superclass below.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finsihActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finsihActivity() {
        //用于meituan
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3360, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The route carries KEY_TASK_MODE 3 as a parameter, so the router applies that task mode
        // when it opens the service index; finish then removes this screen.
        Routers.open(this, RouterPathBuilder.newInstance().setPath("app://www.app.example/index/service").
                addParams(Routers.KEY_TASK_MODE, 3).build());
        finish();
    }
}
