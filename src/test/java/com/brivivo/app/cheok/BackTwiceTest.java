/*
 * Checks the exit guard of MainActivity by calling onKeyDown directly with two back key-downs and
 * reading the toast Robolectric keeps. The agreement dialog must show on launch, since its button
 * is clicked without a null check.
 */
package com.brivivo.app.cheok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Back on the main shell asks once, and a second back within 3 s leaves the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
public class BackTwiceTest {

    @Test
    public void backTwiceExits() throws Exception {
        MainActivity main = AppStart.launchToMain();
        AppStart.findDialogButton(main, "同意").performClick();

        // No clock is advanced between the two presses, so the second press falls well inside the
        // window.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", toastText(ShadowToast.getLatestToast().getView()));
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** The app's toasts show their own view: the text is its first TextView's. */
    private static String toastText(View view) {
        // Depth-first search. Each non-TextView on the way must be a ViewGroup, and null comes
        // back when a branch holds no TextView.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            String text = toastText(group.getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }
}
