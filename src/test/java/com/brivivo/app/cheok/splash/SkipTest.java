/*
 * Starts from the state splashWithSavedAd leaves, with the saved ad and Skip showing. It empties
 * Robolectric's record of started activities, then clicks Skip and lets five seconds of
 * main-looper time pass. That is longer than the 1s to 3s countdown, so a countdown that still
 * fired after Skip would record a second start. Counting MainActivity intents afterwards must give
 * exactly one.
 */
package com.brivivo.app.cheok.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Skip on the splash ad opens the main shell once: the countdown running out doesn't open it again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class SkipTest {

    @Test
    public void skipOpensTheMainShellOnce() throws Exception {
        SplashActivity splash = SplashAdTest.splashWithSavedAd();
        View skip = splash.findViewById(R.id.layout_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // Each getNextStartedActivity call pops one recorded intent, so this empty loop drains
        // everything both setup launches started. Without it, the count below would also include
        // the MainActivity from the first launch.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // only what Skip opens counts
        }

        skip.performClick();
        // Five seconds of looper time covers the whole countdown. A timer that still opened the
        // main shell after Skip would show up here as a second MainActivity intent.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);

        assertTrue(splash.isFinishing());
        int mains = 0;
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Only intents naming MainActivity are counted; any other activity started on the way
            // is ignored.
            if (MainActivity.class.getName().equals(started.getComponent().getClassName())) {
                mains++;
            }
        }
        assertEquals(1, mains);
    }
}
