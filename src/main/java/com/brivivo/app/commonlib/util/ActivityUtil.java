/*
 * Static helpers for Android activities: one checks whether an Activity can still be drawn on, and
 * the other finds the class of this app's top activity from the running-task list.
 */
package com.brivivo.app.commonlib.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;

import java.util.List;

public class ActivityUtil {

    /**
     * An activity counts as alive only if it is non-null and not finishing, and its window's decor
     * view is VISIBLE. Any Throwable raised during these checks is swallowed and reported as not
     * alive.
     */
    public static boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return false;
        }
        try {
            if (activity.isFinishing()) {
                return false;
            }

            Window window = activity.getWindow();
            if (window == null) {
                return false;
            }

            View dv = window.getDecorView();
            if (dv == null || dv.getVisibility() != View.VISIBLE) {
                return false;
            }

            return true;
        } catch (Throwable e) {
        }

        return false;
    }

    /**
     * description: 获取本应用位于任务栈顶的Activity类名（别名时返回目标Activity）
     * android.permission.GET_TASKS
     */
    public static String getTopActivityName(Context context) {
        String clsName = null;
        try {
            final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Asks for at most 128 tasks, which come most recent first, so the first match is this
            // app's most recently active task.
            List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(128);
            if (tasksInfo != null && !tasksInfo.isEmpty()) {
                String packageName = context.getPackageName();
                for (int i = 0, N = tasksInfo.size(); i < N; ++i) {
                    ActivityManager.RunningTaskInfo taskInfo = tasksInfo.get(i);
                    // Only the first task whose top activity is in this package counts; the loop
                    // breaks after it even if the lookup below fails.
                    if (packageName.equals(taskInfo.topActivity.getPackageName())) {
                        try {
                            clsName = taskInfo.topActivity.getClassName();
                            ActivityInfo info = context.getPackageManager().getActivityInfo(taskInfo.topActivity, 0);
                            // For an activity-alias, targetActivity names the real activity, so it
                            // replaces the alias class name; a failed lookup yields null.
                            if (info.targetActivity != null) {
                                clsName = info.targetActivity;
                            }
                        } catch (Exception ex) {
                            clsName = null;
                        }
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return clsName;
    }
}
