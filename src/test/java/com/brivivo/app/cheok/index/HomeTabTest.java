/*
 * Starts from SplashActivity, waits for MainActivity, then checks the home tab's banner, title bar
 * and local H5 page. It also checks that tapping the first banner page starts CarAssessActivity.
 * The banner wait covers both the ad answer and Glide's image loads, which run on Glide's own
 * threads. showsPicture unwraps the fade-in TransitionDrawable to tell a loaded picture from
 * whatever was shown before.
 */
package com.brivivo.app.cheok.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.serve.assess.CarAssessActivity;
import com.brivivo.app.cheok.splash.SplashActivity;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The home tab after the start: the stand-in's home_topbanner ads as a banner, the city, the search bar, the local H5. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class HomeTabTest {

    @Test
    public void bannerHoldsTheStandInsHomeAds() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity main = AppStart.runUntil(MainActivity.class, 10000);
        // The ViewPager's child order is taken as the page order by showsPicture and by the tap
        // below.
        ViewPager banner = main.findViewById(R.id.as_ad);
        // until the ads came and Glide (on its own threads) delivered their pictures
        AppStart.runUntil(() -> banner.getChildCount() == 2 && showsPicture(banner, 0) && showsPicture(banner, 1));

        // ads.json: two nationwide home_topbanner ads (the third one is for Hangzhou only)
        assertEquals(2, banner.getAdapter().getCount());
        // One indicator dot per ad.
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.ll_index_dot)).getChildCount());
        for (int i = 0; i < 2; i++) {
            assertTrue(showsPicture(banner, i));
            // the tap is wired once the picture loaded
            assertTrue(banner.getChildAt(i).hasOnClickListeners());
        }

        List<String> texts = new ArrayList<>();
        AppStart.collectTexts(main.findViewById(R.id.ll_title), texts);
        // Compared as a string, so both the texts and their order must match: the city first, then
        // the search hint.
        assertEquals("[全国, 搜索您想要的车]", texts.toString());

        String h5 = shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadedUrl();
        // The page is loaded from a local file, with the index route after the hash.
        assertTrue(h5, h5.startsWith("file:") && h5.endsWith("/WEB_DIR/index.html#/index/main"));

        // the first ad (sort 1) leads to the car valuation
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Makes page 0 the current one before it is tapped.
        banner.setCurrentItem(0);
        banner.getChildAt(0).performClick();
        assertEquals(CarAssessActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The page shows the picture Glide fetched from the stand-in (at the end of its fade-in). */
    private static boolean showsPicture(ViewGroup banner, int page) {
        // Each banner page must be an ImageView, or this cast fails.
        Drawable shown = ((ImageView) banner.getChildAt(page)).getDrawable();
        if (shown instanceof TransitionDrawable) {
            // The last layer is the one the fade ends on, so it holds the fetched picture.
            shown = ((TransitionDrawable) shown).getDrawable(((TransitionDrawable) shown).getNumberOfLayers() - 1);
        }
        // Only a bitmap delivered by Glide has this type, so anything else shown counts as not
        // loaded.
        return shown instanceof GlideBitmapDrawable;
    }
}
