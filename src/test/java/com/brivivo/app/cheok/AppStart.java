/*
 * Drives the app under Robolectric the way a device and a user would, and lends the same helpers
 * to the other tests. Every helper that waits advances the paused main looper in small steps.
 * After each step it starts any services queued since the last one, then sleeps briefly so the
 * app's worker threads, which run in real time, can answer. Activities the app starts are only
 * queued by Robolectric, so runUntil(Class) takes them off that queue and builds each one. Text
 * lookups and screenshots walk the activity's window plus the latest showing dialog.
 */
package com.brivivo.app.cheok;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivo.app.cheok.splash.GuideActivity;
import com.brivivo.app.cheok.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The start runner: plays the host. It starts the app (StandInApp: the backend stand-in on
 * 127.0.0.1, the app's server settings pointing at it), launches the launcher activity, runs the
 * looper and starts each activity and service the app asks for until MainActivity shows (through the
 * first-run guide, as a user does), accepts the agreement, visits the four tabs, prints the visible
 * texts and saves target/screens/*.png.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class AppStart {

    /**
     * Walkthrough from splash to the last tab that prints each screen and saves its screenshot;
     * apart from runUntil failing when MainActivity never shows, it asserts nothing.
     */
    @Test
    public void start() throws Exception {
        // setup() takes the splash through create, start and resume, so it draws and queues
        // whatever it starts next.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show("splash", splash);

        // Waits at least 10000 ms of looper time and up to ANSWER_BOUND_MILLIS of real time,
        // passing the guide if it shows on the way.
        MainActivity main = (MainActivity) runUntil(MainActivity.class, 10000);
        run(2000);
        show("main", main);

        // The agreement dialog may be absent, so a null result only skips the click.
        View accept = findDialogButton(main, "同意");
        if (accept != null) {
            accept.performClick();
            run(500);
            System.out.println("agreement accepted");
        }

        TabLayout tabs = main.findViewById(R.id.tab_layout);
        String[] names = {"index", "business", "service", "mine"};
        // names gives one file name per tab, in tab order; each tab gets 1500 ms of looper time to
        // load before its screenshot.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            run(1500);
            show("tab_" + names[i], main);
        }
    }

    /** Launches the launcher activity and runs the app until MainActivity shows. */
    public static MainActivity launchToMain() throws InterruptedException {
        // The splash is only built here; the screens after it are found through the
        // started-activity queue.
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = (MainActivity) runUntil(MainActivity.class, 10000);
        run(500);
        return main;
    }

    /** Runs the main looper, with real time for the app's worker threads, for about millis. */
    public static void run(long millis) throws InterruptedException {
        // Steps are 50 ms, rounded up: run(120) takes three steps at t = 0, 50 and 100, so 150 ms
        // of looper time with about 15 ms of real sleep.
        for (long t = 0; t < millis; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // Services started by tasks in this step are created now, before the next step can
            // depend on them.
            startServices();
            // The real sleep is what lets background threads deliver results that the next looper
            // step then handles.
            Thread.sleep(5);
        }
    }

    /** Real time that a wait for the stand-in's answer may take, on a busy machine too. */
    public static final long ANSWER_BOUND_MILLIS = 30000;

    /**
     * Runs the app, as run does, until the condition holds or ANSWER_BOUND_MILLIS of real time
     * pass: the stand-in answers on the app's worker threads, in real time, which a fixed amount of
     * looper time does not wait for. A condition that throws (a view not there yet) doesn't hold.
     * The test's assertion that follows tells what was wrong when it never held.
     */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is fixed once, so the total wait stays bounded however long each run step
        // takes.
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(ANSWER_BOUND_MILLIS);
        // The condition is checked before the first step, so one that already holds costs no
        // looper time; on timeout the method returns quietly and leaves the failure to the
        // caller's assertion.
        while (!holds(condition) && System.nanoTime() < end) {
            run(50);
        }
    }

    /** Whether the condition holds; one that throws (a view not there yet) doesn't. */
    public static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (RuntimeException e) {
            // Only unchecked exceptions count as not holding; an Error, such as a failed assertion
            // inside the condition, still ends the test.
            return false;
        }
    }

    /**
     * Runs the main looper frame by frame (16 ms of clock a frame, a bounded number of tasks in
     * each), as a device does: a task that posts itself again at once, like the pull-to-refresh
     * scroller after a delete, then runs once a frame instead of forever at one instant.
     */
    public static void frames(long millis) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Each pass is one 16 ms frame: frames(100) runs seven frames, t = 0 to 96, and moves the
        // clock 112 ms.
        for (long t = 0; t < millis; t += 16) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            // At most 100 due tasks run per frame, so a task that reposts itself with no delay
            // cannot hold the loop at one instant.
            for (int n = 0; n < 100; n++) {
                Duration next = looper.getNextScheduledTaskTime();
                // Stops when nothing is queued (a zero time) or when the next task is due after
                // the current uptime, which leaves that task for a later frame.
                if (next.isZero() || next.toMillis() > SystemClock.uptimeMillis()) {
                    break;
                }
                looper.runOneTask();
            }
            AppStart.startServices();
            Thread.sleep(2);
        }
    }

    /** Starts the services the app asked for, as the system would (e.g. the poll service). */
    @SuppressWarnings("unchecked")
    public static void startServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        // Drains the whole queue of started-service intents; a service started from another
        // service's startCommand is picked up in the same loop.
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(next.getComponent().getClassName());
                // Each intent gets a fresh service through create, then startCommand with flags 0
                // and start id 1, so a service started twice is built twice rather than receiving
                // a second command.
                Robolectric.buildService(cls, next).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                // An intent naming a class not on the test classpath fails the test.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the app, starting each activity it asks for, until one of the given class shows: for at
     * least millis of looper time, and ANSWER_BOUND_MILLIS of real time when the screen waits for
     * the stand-in's answer.
     */
    public static Activity runUntil(Class<? extends Activity> wanted, long millis) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(ANSWER_BOUND_MILLIS);
        // Loops while either budget remains. With millis 10000 it takes at least 200 steps of 50
        // ms and keeps going until ANSWER_BOUND_MILLIS of real time have also passed, unless the
        // wanted screen shows first.
        for (long t = 0; t < millis || System.nanoTime() < end; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            startServices();
            // Only one queued activity is taken per step; the rest wait for the following steps.
            Intent next = shadowOf(app).getNextStartedActivity();
            // Intents without a component, such as ACTION_DIAL, are taken off the queue here and
            // dropped, not started.
            if (next != null && next.getComponent() != null) {
                Activity started = startActivity(next);
                if (wanted.isInstance(started)) {
                    return started;
                }
                // The guide is passed as a user would pass it; other screens are started and left
                // in place.
                if (started instanceof GuideActivity) {
                    passGuide(started);
                }
            }
            Thread.sleep(5);
        }
        // Reached only when both the looper-time and the real-time budgets have run out.
        throw new AssertionError(wanted.getSimpleName() + " did not show");
    }

    /** The first-run guide: swipes to its last page and taps 立即体验, as a user does. */
    public static void passGuide(Activity guide) throws InterruptedException {
        ViewPager pages = guide.findViewById(R.id.viewpage);
        // Jumps straight to the last page without the smooth scroll; the adapter must hold at
        // least one page.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        // Gives the pager a looper pass to lay out that page, since findDialogButton only matches
        // shown views.
        run(100);
        // When the button is not shown, the null lookup ends the test with a NullPointerException.
        findDialogButton(guide, "立即体验").performClick();
    }

    /**
     * Builds the activity named by the intent's component with that intent, takes it through
     * setup() and logs its class and data URI; the component must be set.
     */
    @SuppressWarnings("unchecked")
    public static Activity startActivity(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            System.out.println("start " + cls.getSimpleName() + " " + intent.getDataString());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the first exact text match among shown TextViews, searching the activity window
     * before the latest dialog, or null when neither has it; buttons match because they are
     * TextViews.
     */
    public static View findDialogButton(Activity activity, String text) {
        for (View root : roots(activity)) {
            View found = findText(root, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The activity's window and the dialogs shown over it. */
    public static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        // Only the most recent dialog Robolectric tracks is seen, and only while it still shows;
        // earlier dialogs under it are not searched.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    /**
     * Depth-first search; a match needs the whole text to be equal and the view to be shown,
     * meaning it and its ancestors are visible and attached.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Prints the visible texts of the screen (and its dialog) and saves its screenshot. */
    public static void show(String name, Activity activity) throws Exception {
        List<String> texts = new ArrayList<>();
        List<View> roots = roots(activity);
        for (View root : roots) {
            collectTexts(root, texts);
        }
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        // The last root is the dialog's only when one was added; with the window alone it is the
        // window itself.
        View last = roots.get(roots.size() - 1);
        for (int i = 0; i < roots.size(); i++) {
            View root = roots.get(i);
            // A root not yet laid out has zero size, which createBitmap rejects, so it is skipped.
            if (root.getWidth() <= 0 || root.getHeight() <= 0) {
                continue;
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // show("main", main) with a dialog up writes main.png and main_dialog.png; without one
            // it writes only main.png.
            String file = name + (root == last && i > 0 ? "_dialog" : "") + ".png";
            try (OutputStream out = new FileOutputStream(new File(dir, file))) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * Appends the trimmed, non-empty texts of visible TextViews in depth-first order, so a root
     * walked first contributes its texts first.
     */
    public static void collectTexts(View view, List<String> texts) {
        // A hidden or fully clipped view ends the walk for its whole subtree, so rows scrolled out
        // of view and collapsed panels add nothing.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
