/*
 * Runs the app twice in one test. On the first launch no permissions are granted, so accepting the
 * agreement leaves the home location at 全国. After the permissions are granted, a second
 * MainActivity shows 杭州 and stores it under PREF_CITY_NAME. The location fix and the geocoder's
 * answer are set once, before either launch, so the only thing that changes between the two
 * launches is the permissions.
 */
package com.brivivo.app.cheok.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.commonlib.cache.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The agreement was accepted on an earlier launch, before the permissions were given: a later
 * launch, with them and a fix in Hangzhou, locates too (a class of its own, as the app keeps its
 * state in singletons).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp-xhdpi", application = StandInApp.class)
public class LaterLaunchLocatedCityTest {

    @Test
    public void laterLaunchLocatesToo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The same fix and address as LocatedCityTest, set before the first launch even though
        // only the second one may use them.
        LocatedCityTest.fixInHangzhou(app);

        MainActivity first = AppStart.launchToMain();
        // Waits until the region data resolves "179", the cityCode that fixInHangzhou puts in the
        // address extras, before the agreement is accepted.
        AppStart.runUntil(() -> StaticDataHelper.getInstance().getCityCode("179") != null);
        AppStart.findDialogButton(first, "同意").performClick();
        AppStart.run(1000);
        // Without ACCESS_FINE_LOCATION the first launch keeps 全国, even though the fix is already
        // in place.
        assertEquals("全国", ((TextView) first.findViewById(R.id.txt_home_location)).getText().toString());
        first.finish();

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        // Built straight on MainActivity, so this launch goes through no splash; the agreement
        // accepted above is expected to still hold.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The located city arrives after setup returns, so the label is polled until it reads 杭州.
        AppStart.runUntil(() -> "杭州".equals(((TextView) again.findViewById(R.id.txt_home_location)).getText().toString()));

        assertEquals("杭州", ((TextView) again.findViewById(R.id.txt_home_location)).getText().toString());
        // The located city must also be persisted, not only shown.
        assertEquals("杭州", PreferenceUtil.getInstance(0, app).getStringPreference("PREF_CITY_NAME"));
    }
}
