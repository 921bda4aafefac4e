/*
 * Marks the installed package as version 0.9.0, starts the app and waits for the update dialog's
 * 立即升级 button. Tapping it must show the toast 开始下载... and enqueue a download request. The request
 * is looked up in the shadow DownloadManager by the id that UpdateUtil keeps, and its URI must
 * point at app-1.0.0.apk on the server's report host. DownloadRequestShadow is registered in
 * @Config so that the request's destination can be set under Robolectric.
 */
package com.brivivo.app.cheok.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.common.util.UpdateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** An app older than the one the stand-in offers: 立即升级 finds the package served and hands it to the download manager. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class, shadows = DownloadRequestShadow.class)
public class AppUpdateDownloadTest {

    @Test
    public void upgradeStartsTheDownloadOfTheOfferedPackage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getInternalMutablePackageInfo edits the installed package in place, so the app sees
        // 0.9.0 as its own version, which is below the 1.0.0 on offer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.0";
        ActivityController<MainActivity> main = MineSteps.start();
        // the stand-in's answer to the update check offers 1.0.0
        AppStart.runUntil(() -> AppStart.findDialogButton(main.get(), "立即升级") != null);
        AppStart.findDialogButton(main.get(), "立即升级").performClick();
        // the download starts once the stand-in has answered for the package's address
        AppStart.runUntil(() -> "开始下载...".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("开始下载...", ShadowToast.getTextOfLatestToast());
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // UpdateUtil's singleton holds the id of the enqueued download; the shadow DownloadManager
        // returns the request stored under that id.
        DownloadManager.Request request = shadowOf(downloads).getRequest(UpdateUtil.getInstance().downloadId);
        // The expected address is built from the same report host the server is given, so the
        // assertion does not depend on its port.
        assertEquals(StandInApp.server().getReportHost() + "/download/app-1.0.0.apk", shadowOf(request).getUri().toString());
    }
}
