/*
 * Base activity that ties each screen into app-wide registries for its lifetime and relays events
 * to its child fragments. onCreate pushes the activity onto AppManager's stack, generates its UUID
 * and registers with EventBus. onResume marks it current in ActivityUIDHelper, and onDestroy
 * undoes all three steps and releases drawables in the view tree. Two helper objects hold fragment
 * observers: EventBus events reach onDataChanged on the main thread and fan out through
 * mDataChangedObHelper, and results for the activity's own request codes fan out through
 * mActivityResultObHelper.
 */
package com.brivivo.app.commonlib.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.brivivo.app.commonlib.R;
import com.brivivo.app.commonlib.base.helper.ActivityHelper;
import com.brivivo.app.commonlib.base.helper.ActivityResultObHelper;
import com.brivivo.app.commonlib.base.helper.ActivityUIDHelper;
import com.brivivo.app.commonlib.base.helper.DataChangedObHelper;
import com.brivivo.app.commonlib.util.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类
 * <p>
 * 1.入栈/出栈AppManager
 * 2.每个页面一个UUID（ActivityUIDHelper），当前页面的UUID作为请求头requestToken
 * 3.注册EventBus，事件在主线程交给onDataChanged，再转发给注册的Fragment
 * 4.onActivityResult转发给注册的Fragment（Fragment自己发起的请求由系统直接交给它，不再转发）
 */
public class BaseCompatActivity extends AppCompatActivity implements IBase.DataChangedObserver,
        IBase.DataChangedObservable, IBase.ActivityResultObservable {

    /**
     * Observer lists per activity instance; fragments join through the add methods below, so each
     * activity notifies only its own fragments.
     */
    private DataChangedObHelper mDataChangedObHelper = new DataChangedObHelper();
    private ActivityResultObHelper mActivityResultObHelper = new ActivityResultObHelper();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        ActivityUIDHelper.getInstance().genAndSaveUUID(this);
        // EventBus.register throws when a class declares no @Subscribe method; onDataChanged below
        // ensures every subclass has one.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just on creation, so returning to this screen makes its UUID
        // the current key again.
        ActivityUIDHelper.getInstance().setCurrentKey(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in onCreate. Without it, EventBus would keep a reference to the
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
        ActivityUIDHelper.getInstance().removeUUID(this);
        AppManager.getAppManager().removeActivity(this);
        ActivityHelper.releaseDrawable(getWindow().getDecorView());
    }

    /**
     * 当前页面的UUID
     */
    public String getUUID() {
        // Looks up by this activity instance, so it returns this screen's UUID even when another
        // activity is current.
        return ActivityUIDHelper.getInstance().getUUID(this);
    }

    /**
     * 重新生成当前页面的UUID（一次提交后换新的requestToken）
     */
    public void resetUUID() {
        // Unlike getUUID, this acts on whatever ActivityUIDHelper holds as current, which onResume
        // sets to the last resumed activity.
        ActivityUIDHelper.getInstance().resetCurrentUUID();
    }

    /**
     * 打开页面的动画：新页面从右侧滑入
     */
    public void slideInFromLeft() {
        // Call right after startActivity so it applies to that transition; the screen being
        // covered uses no_anim and stays put.
        overridePendingTransition(R.anim.in_right_to_left, R.anim.no_anim);
    }

    /**
     * 关闭页面的动画：当前页面向右侧滑出
     */
    public void slideInFromRight() {
        // Call right after finish(); the screen underneath stays still while this one plays
        // out_left_to_right.
        overridePendingTransition(R.anim.no_anim, R.anim.out_left_to_right);
    }

    /**
     * EventBus事件（如SyncEventExData），子类覆写时需调用super以转发给Fragment
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onDataChanged(Object data) {
        // The parameter type is Object, so every posted EventBus event of any type arrives here
        // and is passed on to each registered fragment.
        notifyDataChangedObserver(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super delivers fragment-started results to the owning fragment, so only the activity's
        // own codes are relayed below.
        super.onActivityResult(requestCode, resultCode, data);
        // 高16位不为0的请求码是Fragment自己发起的，系统已交给该Fragment
        if ((requestCode & 0xffff0000) == 0) {
            // Example: a fragment's request 5 comes back as 0x00010005 and is skipped, while the
            // activity's own request 5 comes back as 0x00000005 and reaches every registered
            // fragment.
            notifyActivityResultObserver(requestCode, resultCode, data);
        }
    }

    @Override
    public void addDataChangedObserver(IBase.DataChangedObserver dataChangedObserver) {
        mDataChangedObHelper.addDataChangedObserver(dataChangedObserver);
    }

    @Override
    public void removeDataChangedObserver(IBase.DataChangedObserver dataChangedObserver) {
        mDataChangedObHelper.removeDataChangedObserver(dataChangedObserver);
    }

    @Override
    public void notifyDataChangedObserver(Object data) {
        mDataChangedObHelper.notifyDataChangedObserver(data);
    }

    @Override
    public void addActivityResultObserver(IBase.ActivityResultObserver activityResultObserver) {
        mActivityResultObHelper.addActivityResultObserver(activityResultObserver);
    }

    @Override
    public void removeActivityResultObserver(IBase.ActivityResultObserver activityResultObserver) {
        mActivityResultObHelper.removeActivityResultObserver(activityResultObserver);
    }

    @Override
    public void notifyActivityResultObserver(int requestCode, int resultCode, Intent data) {
        mActivityResultObHelper.notifyActivityResultObserver(requestCode, resultCode, data);
    }
}
