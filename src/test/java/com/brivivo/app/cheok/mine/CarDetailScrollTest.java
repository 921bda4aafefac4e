/*
 * Opens a car's detail page and checks that the toolbar reacts to scrolling. At the top, the share
 * icon's round background is fully opaque. After the page reports that it has finished loading and
 * scrolls down 2000 px, the round is transparent and the title text is black.
 */
package com.brivivo.app.cheok.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.business.CarDetailWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Scrolling a car's detail page fades the title bar in and the light icons' rounds out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp-xhdpi", application = StandInApp.class)
public class CarDetailScrollTest {

    @Test
    public void scrollingDownShowsTheTitle() throws Exception {
        CarDetailWebActivity detail = MineSteps.openCar(MineSteps.start(), MineSteps.AUDI);
        ImageView share = detail.findViewById(R.id.toolbar_menu_share);
        // Alpha 255 means the round is fully drawn while the page is at its top.
        assertEquals(255, share.getBackground().getAlpha());

        // the web engine's part: the page has loaded, then it scrolls down
        WebView page = detail.getWebFragment().getWebView();
        // Robolectric's WebView loads nothing, so a finished load is reported to the activity's
        // WebChromeClient by hand.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        // A 2000 px scroll is taken to lie well past the fade, so its end state is what gets
        // checked.
        page.scrollTo(0, 2000);
        AppStart.run(100);
        // After the short run the round has faded to alpha 0.
        assertEquals(0, share.getBackground().getAlpha());
        assertEquals(Color.BLACK, ((TextView) detail.findViewById(R.id.ivTitle)).getCurrentTextColor());
    }
}
