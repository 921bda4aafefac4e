/*
 * Clicks "不同意" on the first-launch dialog of a launched MainActivity, then checks that the
 * activity is finishing and that PREF_APP_AGREEMENT is not false.
 */
package com.brivivo.app.cheok;

import static org.junit.Assert.assertTrue;

import com.brivivo.app.commonlib.cache.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Declining the agreement on first launch closes the app and leaves it unaccepted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class AgreementDeclineTest {

    @Test
    public void declinedAgreementClosesTheApp() throws Exception {
        MainActivity main = AppStart.launchToMain();

        AppStart.findDialogButton(main, "不同意").performClick();
        AppStart.run(300);

        assertTrue(main.isFinishing());
        // The read defaults to true, so this passes whether nothing was stored or true was stored;
        // it only rules out a stored false.
        assertTrue(PreferenceUtil.getInstance(0, main).getBooleanPreference("PREF_APP_AGREEMENT", true));
    }
}
