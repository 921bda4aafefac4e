/*
 * Checks that switching off one servicePermission entry on StandInApp's server hides only the
 * installment purchase row of the service tab, while the other rows stay visible. The server is
 * set up before the app starts from its splash screen. The check runs only after menuLoaded
 * confirms that the permission answer has been applied.
 */
package com.brivivo.app.cheok.serve;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The service tab shows its menu as the server's servicePermission answer allows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class ServiceMenuTest {

    @Test
    public void installmentHiddenWhenPermissionThreeIsOff() throws Exception {
        // 1 turns entry "3" (installment purchase) off before the tab asks
        StandInApp.server().setServicePermission("3", 1);
        // Starting from SplashActivity takes the app through its normal start, hence the 10000 ms
        // limit for MainActivity and a further second before the test looks for the agreement
        // dialog.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity main = AppStart.runUntil(MainActivity.class, 10000);
        AppStart.run(1000);
        View accept = AppStart.findDialogButton(main, "同意");
        if (accept != null) {
            accept.performClick();
        }
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        AppStart.runUntil(() -> ServeSteps.menuLoaded(main));

        // The row is GONE rather than INVISIBLE, so it takes no room in the menu.
        assertEquals(View.GONE, main.findViewById(R.id.rl_installment_purchase).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_check_illegal).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_limit_check).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_valuation).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_repay_enter).getVisibility());
    }
}
