/*
 * Runs two launches in one test, so what the first launch leaves behind decides where the second
 * one goes. The first launch goes from SplashActivity to GuideActivity, jumps to the last of the
 * three pages, clicks that page's picture and must end on MainActivity. The second launch must
 * then reach MainActivity directly.
 */
package com.brivivo.app.cheok.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A fresh install shows the three guide pages; the last page's picture opens the main screen; a later start skips the guide. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class GuideTest {

    @Test
    public void freshInstallShowsTheGuideOnce() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        GuideActivity guide = (GuideActivity) AppStart.runUntil(GuideActivity.class, 10000);
        ViewPager pages = guide.findViewById(R.id.viewpage);
        assertEquals(3, pages.getAdapter().getCount());
        // Passing false for smoothScroll jumps straight to index 2, the last of the three pages.
        // The short run that follows lets that page's views attach before they are looked up.
        pages.setCurrentItem(2, false);
        AppStart.run(100);
        // the picture of the last page, the one that shows 立即体验
        ((View) AppStart.findDialogButton(guide, "立即体验").getParent()).findViewById(R.id.guide_image).performClick();
        AppStart.runUntil(MainActivity.class, 3000);
        assertTrue(guide.isFinishing());

        // Same process and same saved state as the first launch, so this launch must skip the
        // guide. The first activity that runUntil reports therefore has to be MainActivity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(AppStart.runUntil(android.app.Activity.class, 10000) instanceof MainActivity);
    }
}
