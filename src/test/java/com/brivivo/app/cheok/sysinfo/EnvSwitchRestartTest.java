/*
 * Tests the debug panel's environment switch end to end. openEnv routes to SysInfoActivity and
 * opens its environment row; the test picks an entry or types a host and presses restart.
 * restart() then plays the system's part by checking the process was killed and creating a fresh
 * StandInApp on the old base context. Everything stays in one process, so static values such as
 * Urls.REPORT_HOST show what the new application read. A second StandInServer differs only in a
 * service permission, which gives the second switch a visible effect on the third tab.
 */
package com.brivivo.app.cheok.sysinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.constant.RouterPath;
import com.brivivo.app.cheok.constant.Urls;
import com.brivivo.app.cheok.mine.MineSteps;
import com.brivivo.app.cheok.server.StandInServer;
import com.github.mzule.activityrouter.router.Routers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * 编译环境 → 环境选择 调试环境 → 重启生效, then 自定义地址 (a second stand-in) → 确认 → 重启生效: each restart
 * starts the app again on the saved environment, and the report host setting survives the switch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class EnvSwitchRestartTest {

    @Test
    public void restartAppliesTheSavedEnvironment() throws Exception {
        // Read before any switch, so the check after the first restart can compare against the
        // original report host.
        String reportHost = StandInApp.server().getReportHost();
        StandInServer second = new StandInServer();
        second.start();
        // This permission is the only way the second server differs from the first. The end of the
        // test detects it through rl_installment_purchase.
        second.setServicePermission("3", 1);

        Activity env = openEnv(AppStart.launchToMain());
        env.findViewById(R.id.btn_select).performClick();
        // Gives the selection dialog time to show before its 调试环境 (debug environment) entry is
        // looked up.
        AppStart.run(300);
        AppStart.findDialogButton(env, "调试环境").performClick();
        env.findViewById(R.id.btn_restart).performClick();
        restart();
        // Choosing 调试环境 and restarting must leave the report host as it was before the switch.
        assertEquals(reportHost, Urls.REPORT_HOST);

        env = openEnv(AppStart.runUntil(MainActivity.class, 10000));
        ((EditText) env.findViewById(R.id.edit_http)).setText(second.getReportHost().substring("http://".length()));
        env.findViewById(R.id.btn_confirm).performClick();
        AppStart.run(100);
        env.findViewById(R.id.btn_restart).performClick();
        restart();
        MainActivity main = (MainActivity) AppStart.runUntil(MainActivity.class, 10000);
        // One second of looper time lets a 同意 (agree) dialog appear if the fresh start shows one.
        // It is clicked only when found, since the null check covers a start without it.
        AppStart.run(1000);
        View accept = AppStart.findDialogButton(main, "同意");
        if (accept != null) {
            accept.performClick();
        }
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // until the second stand-in's service permissions hid the entry (it shows until then)
        AppStart.runUntil(() -> main.findViewById(R.id.rl_installment_purchase).getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.rl_installment_purchase).getVisibility());
        second.stop();
    }

    /** 编译环境 open, the device is turned: the panel comes back on the same screen. */
    @Test
    public void turningTheDeviceKeepsTheOpenScreen() throws Exception {
        // Same route as openEnv, but MineSteps.next hands back an ActivityController, which lets
        // the activity be recreated.
        Routers.open(AppStart.launchToMain(), RouterPath.SYSINFO);
        ActivityController<SysInfoActivity> sys = MineSteps.next(SysInfoActivity.class);
        ListView rows = sys.get().findViewById(R.id.lv_sys_info);
        // performItemClick takes the row view, its position and its id. BUILD_TYPE_ENV serves as
        // all three, so the row at that position must already be laid out for getChildAt to find
        // it.
        rows.performItemClick(rows.getChildAt(SysType.BUILD_TYPE_ENV), SysType.BUILD_TYPE_ENV, SysType.BUILD_TYPE_ENV);
        AppStart.run(300);

        // recreate() destroys and rebuilds the activity as a configuration change does. sys.get()
        // then returns the new instance, on which the restart button must still be shown.
        sys.recreate();
        AppStart.run(300);
        assertTrue(sys.get().findViewById(R.id.btn_restart).isShown());
    }

    /** Opens the debug panel (route sysinfo) and its 编译环境 row. */
    private static Activity openEnv(Activity from) throws Exception {
        Routers.open(from, RouterPath.SYSINFO);
        // Waits up to three seconds for the routed SysInfoActivity, then 200 ms more so the list
        // has its rows before getChildAt is called.
        Activity sys = AppStart.runUntil(SysInfoActivity.class, 3000);
        AppStart.run(200);
        ListView rows = sys.findViewById(R.id.lv_sys_info);
        rows.performItemClick(rows.getChildAt(SysType.BUILD_TYPE_ENV), SysType.BUILD_TYPE_ENV, SysType.BUILD_TYPE_ENV);
        AppStart.run(300);
        return sys;
    }

    /** The host's part: the app killed its process, so the application is created and started again. */
    private static void restart() throws Exception {
        // 1.2 seconds gives the app's restart step time to kill its process, which the next line
        // requires.
        AppStart.run(1200);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        StandInApp app = new StandInApp();
        // attach is Application's non-public method. Calling it by reflection with the old base
        // context gives the new StandInApp its context before onCreate, in the same order the
        // system uses when it creates an application.
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        // Code that reads RuntimeEnvironment.application from here on sees the new instance.
        RuntimeEnvironment.application = app;
        app.onCreate();
        // Clearing the kill record means the next restart() checks for its own kill, not this
        // one's.
        ShadowProcess.clearKilledProcesses();
    }
}
