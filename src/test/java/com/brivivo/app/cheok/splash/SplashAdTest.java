/*
 * splashWithSavedAd is the shared setup, also used by SkipTest. A first launch runs to
 * MainActivity and then polls until ADHelper holds an ad. A second SplashActivity is then built,
 * and its main looper is pumped in real time until Skip shows. The test checks the texts under
 * Skip and that the splash image came through Glide.
 */
package com.brivivo.app.cheok.splash;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.service.syncEvent.ad.ADHelper;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** A start-page ad saved on one launch is shown on the next one, with its countdown and Skip. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class SplashAdTest {

    @Test
    public void savedStartPageAdShowsWithSkip() throws Exception {
        SplashActivity splash = splashWithSavedAd();
        View skip = splash.findViewById(R.id.layout_skip);

        AppStart.show("splash_ad", splash);
        List<String> texts = new ArrayList<>();
        // The assertion expects exactly two texts under layout_skip: a countdown of 1s, 2s or 3s
        // first, then 跳过 (skip). The list itself is the failure message, so a mismatch shows what
        // was found.
        AppStart.collectTexts(skip, texts);
        assertTrue(texts.toString(), texts.size() == 2 && texts.get(0).matches("[1-3]s") && texts.get(1).equals("跳过"));
        // A GlideBitmapDrawable on img_splash shows that Glide has set the ad's picture there.
        assertTrue(((ImageView) splash.findViewById(R.id.img_splash)).getDrawable() instanceof GlideBitmapDrawable);
    }

    /** Launches once until the start-page ad is saved, then launches the splash again until its ad shows. */
    static SplashActivity splashWithSavedAd() throws InterruptedException {
        // Reaching MainActivity only shows that the first launch went through. The ad is saved
        // afterwards, which is why a second wait follows.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppStart.runUntil(MainActivity.class, 10000);
        // the poll service that the splash started asks for every ad location (AppStart.run starts it)
        AppStart.runUntil(() -> ADHelper.getInstance().getShowAd() != null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View skip = splash.findViewById(R.id.layout_skip);
        // in real time: Glide fetches the picture from the stand-in on its own threads; the splash's
        // clock stands still meanwhile, so its countdown doesn't run out on a slow machine
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(AppStart.ANSWER_BOUND_MILLIS);
        // The loop ends when Skip shows or when ANSWER_BOUND_MILLIS run out. On timeout it still
        // returns the splash, and the callers' visibility checks fail instead. idleMainLooper runs
        // only tasks already due, and the 10 ms sleep gives Glide's threads real time to deliver.
        while (skip.getVisibility() != View.VISIBLE && System.nanoTime() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return splash;
    }
}
