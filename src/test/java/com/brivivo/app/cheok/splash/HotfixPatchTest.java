package com.brivivo.app.cheok.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.commonlib.hotfix.HotfixManager;
import com.brivivo.app.commonlib.version.VersionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A patch published for the app's version: the start downloads it, Robust applies it, the callbacks report it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class HotfixPatchTest {

    @Test
    public void publishedPatchIsDownloadedAndApplied() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        StandInApp.server().publishPatch(VersionUtil.getAppVersionName(app), "1.0.0.1");
        AppStart.launchToMain();
        // The assertion repeats the polled condition, so the test fails at that line if the wait
        // ended without the patch loading.
        AppStart.runUntil(() -> HotfixManager.getInstance().isLoadPatchSuccess());
        assertTrue(HotfixManager.getInstance().isLoadPatchSuccess());
        assertEquals("1.0.0.1", VersionUtil.getAppVersionName(app));
    }
}
