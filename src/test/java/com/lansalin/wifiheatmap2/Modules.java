/*
 * Shared helpers for the tests. newProcess clears the statics that Robolectric would carry from
 * one test to the next. start and run drive activities and the paused main looper, view finds a
 * view by its tag, screenshot saves a PNG, and answer clicks through a dialog that has not shown
 * yet.
 */
package com.lansalin.wifiheatmap2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helpers: a fresh process for each test, the main loop, views by name, screenshots. */
final class Modules {
    private Modules() {
    }

    /** Robolectric keeps the app's static fields between tests: start each as a new process. */
    static void newProcess() throws Exception {
        // Clears the process context, the current and previous instance, and the first-run flag of
        // each activity the tests start.
        main.processBA = null;
        main.mostCurrent = null;
        main.isFirst = true;
        main.previousOne = null;
        info.processBA = null;
        info.mostCurrent = null;
        info.isFirst = true;
        info.previousOne = null;
        websupport.processBA = null;
        websupport.mostCurrent = null;
        websupport.isFirst = true;
        // processGlobalsRun is private to main; setting it back to false lets main run its process
        // globals again on the next start.
        java.lang.reflect.Field f = main.class.getDeclaredField("processGlobalsRun");
        f.setAccessible(true);
        f.set(null, false);
    }

    /** Runs the main loop for the given time. */
    static void run(long millis) {
        // The main looper is paused in these tests, so tasks and timers only run when idleFor
        // moves its clock forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity as Android would and lets it build its screen. */
    static <T extends Activity> T start(Class<T> cls, android.content.Intent intent) {
        // setup runs create, start and resume and makes the window visible; the 100 ms that follow
        // let posted work run.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        run(100);
        return c.get();
    }

    static <V extends View> V view(Activity a, String name) {
        // Views are found by the tag matching their name; the cast is unchecked, so a wrong type
        // fails only where the result is used.
        return (V) a.getWindow().getDecorView().findViewWithTag(name);
    }

    /** Writes what the activity shows to target/name.png. */
    static void screenshot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        // The bitmap has the size of the decor view, so the screen must have been laid out first.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        // The target directory must already exist, otherwise opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Answers the next dialog to show (a modal one waits in a nested loop): call before the action. */
    static void answer(Consumer<AlertDialog> act) {
        // The dialog that is already latest is remembered so that it is never taken for the new
        // one.
        AlertDialog seen = ShadowAlertDialog.getLatestAlertDialog();
        Handler h = new Handler(Looper.getMainLooper());
        // The runnable posts itself again until a new dialog is showing. A modal dialog's nested
        // loop keeps running these posts, so the answer arrives while the caller is still waiting.
        h.post(new Runnable() {
            int n;

            public void run() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                // The retry limit of 1000 stops the loop when no dialog ever shows, as happens
                // after a cancel.
                if (d != null && d != seen && d.isShowing())
                    act.accept(d);
                else if (n++ < 1000)
                    h.post(this);
            }
        });
    }
}
