/*
 * Finds the IndexWebFragment among the child fragments of MainActivity's fragments and gets the
 * JavaScript interface registered on its WebView. It then calls showAreaPicker on that interface
 * as the page would. Confirming the popup without turning the wheels must call the named
 * JavaScript function with the first values the wheels show, 广州 and 天河区.
 */
package com.brivivo.app.cheok.index;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.web.IndexWebFragment;
import com.brivivo.app.cheok.web.dao.WebInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home page asks for the three-level region picker: 确定 returns province, city and the district of the wheels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class AreaPickerTest {

    @Test
    public void pickerReturnsADistrict() throws Exception {
        MainActivity main = AppStart.launchToMain();
        WebView web = null;
        // The search looks only one level down; the last match wins, and if none is found web
        // stays null.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof IndexWebFragment) {
                    web = ((IndexWebFragment) child).getWebView();
                }
            }
        }
        WebInterface bridge = (WebInterface) shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge");
        // until the regions came from the stand-in
        AppStart.runUntil(() -> StaticDataHelper.getInstance().getCityCode("179") != null);
        // deep 3 asks for province, city and district; callback names the function the answer is
        // passed to, checked below as onArea.
        bridge.showAreaPicker("{\"callback\":\"onArea\",\"object\":{\"deep\":3}}");
        AppStart.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnSubmit).performClick();
        // Lets the confirm handler evaluate its JavaScript before it is read.
        AppStart.run(200);
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:onArea(") && js.contains("广州") && js.contains("天河区"));
    }
}
