/*
 * Robolectric test of the first-launch agreement dialog: it launches to MainActivity, finds the
 * dialog button "同意", clicks it and calls AppStart.run(300). It then checks the stored flag, that
 * the activity stays open, and that a second, freshly built MainActivity shows no such button.
 */
package com.brivivo.app.cheok;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.brivivo.app.commonlib.cache.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The agreement on first launch: accepting stores it and it isn't asked again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class AgreementAcceptTest {

    @Test
    public void acceptedAgreementIsStoredAndNotAskedAgain() throws Exception {
        MainActivity main = AppStart.launchToMain();
        assertNotNull("agreement not shown", AppStart.findDialogButton(main, "同意"));

        AppStart.findDialogButton(main, "同意").performClick();
        AppStart.run(300);

        // The read defaults to true, so false proves that accepting wrote false under
        // PREF_APP_AGREEMENT.
        assertFalse(PreferenceUtil.getInstance(0, main).getBooleanPreference("PREF_APP_AGREEMENT", true));
        assertFalse(main.isFinishing());
        // The new instance reads the same stored preferences, so a missing button shows the stored
        // choice is honored.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.run(300);
        assertNull("asked again", AppStart.findDialogButton(again, "同意"));
    }
}
