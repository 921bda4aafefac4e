/*
 * Grants the storage, phone-state and fine-location permissions, puts the device in Hangzhou, then
 * launches the app and accepts the agreement. Both the home label and the PREF_CITY_NAME
 * preference must then read 杭州. The test then switches to the car-list tab and waits for that
 * list's count. fixInHangzhou is package-visible so that LaterLaunchLocatedCityTest can reuse the
 * same fix and address; it must run before the activity is launched.
 */
package com.brivivo.app.cheok.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.commonlib.cache.PreferenceUtil;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** With its permissions and a fix in Hangzhou, the app locates once the agreement is accepted: the city becomes 杭州. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp-xhdpi", application = StandInApp.class)
public class LocatedCityTest {

    @Test
    public void fixInHangzhouSetsTheCity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted before launch, so the app can locate as soon as the agreement is
        // accepted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        fixInHangzhou(app);

        MainActivity main = AppStart.launchToMain();
        // until the regions came from the stand-in
        AppStart.runUntil(() -> StaticDataHelper.getInstance().getCityCode("179") != null);
        // Location starts only after 同意 is tapped, so the assertions below come after this click
        // and a second of running.
        AppStart.findDialogButton(main, "同意").performClick();
        AppStart.run(1000);

        assertEquals("杭州", ((TextView) main.findViewById(R.id.txt_home_location)).getText().toString());
        assertEquals("杭州", PreferenceUtil.getInstance(0, app).getStringPreference("PREF_CITY_NAME"));
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppStart.runUntil(() -> "已为你找到4辆车".equals(((TextView) main.findViewById(R.id.txt_car_list_number)).getText().toString()));
        assertEquals("已为你找到4辆车", ((TextView) main.findViewById(R.id.txt_car_list_number)).getText().toString());
    }

    /** The device's fix is in Hangzhou, and its geocoder answers 浙江省 杭州市 for it. */
    static void fixInHangzhou(Application app) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        // The simulated fix is what Robolectric's LocationManager reports as its GPS location.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("浙江省");
        address.setLocality("杭州市");
        Bundle extras = new Bundle();
        // "179" is the same code that both tests wait for through StaticDataHelper.getCityCode, so
        // the address and the region data agree.
        extras.putString("cityCode", "179");
        address.setExtras(extras);
        // LocationClient is given the whole address: the admin area, the locality and the cityCode
        // extra.
        LocationClient.setAddress(address);
    }
}
