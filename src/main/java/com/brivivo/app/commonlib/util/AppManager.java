/*
 * Process-wide stack of live activities, with helpers to look up, finish or restart them. Index
 * order is push order, so index size-1 is the top, and lookups and bulk finishes walk from the top
 * down. Finishing removes the entry at once and then calls finish. A later removeActivity from
 * onDestroy finds nothing and changes nothing.
 */
package com.brivivo.app.commonlib.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;

import java.util.Stack;

/**
 * Activity栈管理：BaseCompatActivity在onCreate时入栈、onDestroy时出栈，栈顶为当前Activity
 */
public class AppManager {
    private static AppManager sAppManager;
    /**
     * Stack extends Vector, so single calls are synchronized, but the loops below are not atomic.
     */
    private Stack<Activity> mActivityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (sAppManager == null) {
            sAppManager = new AppManager();
        }
        return sAppManager;
    }

    /**
     * 添加Activity到栈顶
     */
    public void addActivity(Activity activity) {
        // add appends at the end, which Stack treats as its top, the same as push.
        mActivityStack.add(activity);
    }

    /**
     * 从栈中移除Activity（不结束它）
     */
    public void removeActivity(Activity activity) {
        // Removes the first entry equal to activity and does nothing when it is absent.
        mActivityStack.remove(activity);
    }

    public Stack<Activity> getActivityStack() {
        return mActivityStack;
    }

    /**
     * 当前Activity（栈顶），栈为空时返回null
     */
    public Activity currentActivity() {
        // lastElement throws NoSuchElementException on an empty stack, hence the check.
        return mActivityStack.isEmpty() ? null : mActivityStack.lastElement();
    }

    /**
     * 获取栈中离栈顶最近的指定类的Activity，没有时返回null
     */
    public Activity getActivity(Class<?> cls) {
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {
            Activity activity = mActivityStack.get(i);
            // Exact class match: an instance of a subclass of cls does not count.
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 出栈并结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity == null) return;
        mActivityStack.remove(activity);
        // Skips finish for an activity that is already closing.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 以RESULT_OK和data作为结果结束指定类的Activity
     */
    public void finishActivity(Class<?> cls, Intent data) {
        Activity activity = getActivity(cls);
        if (activity == null) return;
        // The result is set before finish so it reaches whoever started that activity with
        // startActivityForResult.
        activity.setResult(Activity.RESULT_OK, data);
        finishActivity(activity);
    }

    /**
     * 结束当前Activity下面的count个Activity；finishCurrent为true时当前Activity也结束
     */
    public void finishActivityWithCount(int count, boolean finishCurrent) {
        Activity current = currentActivity();
        if (current == null) return;
        int top = mActivityStack.size() - 1;
        // Example: stack [A,B,C,D] with count 2 gives top 3; i=2 finishes C, then i=1 finishes B,
        // leaving [A,D]. Walking downward keeps lower indices valid while entries are removed, and
        // a count of 0 or less finishes nothing.
        for (int i = top - 1; i >= 0 && i >= top - count; i--) {
            finishActivity(mActivityStack.get(i));
        }
        if (finishCurrent) {
            // current was captured before the loop, so it is still the original top after entries
            // below it were removed.
            finishActivity(current);
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Walks top-down and only calls finish; the stack is cleared at once below, so later
        // removeActivity calls from onDestroy find nothing.
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {
            Activity activity = mActivityStack.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivityStack.clear();
    }

    /**
     * 重启应用：在新任务中打开启动页，结束其它所有Activity并结束进程，启动页在新进程中打开，应用重新初始化
     */
    public void appReboot(Class<?> launcher) {
        Activity current = currentActivity();
        if (current == null) return;
        Intent intent = new Intent(current.getApplicationContext(), launcher);
        // CLEAR_TASK takes effect only together with NEW_TASK; together they empty the task and
        // make launcher its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        current.startActivity(intent);
        finishAllActivity();
        // Static singletons, including this stack, start empty in the new process.
        Process.killProcess(Process.myPid());
    }
}
