/*
 * Checks the pixel positions that the layout scripts give to main and viewer at two screen widths,
 * and writes a screenshot of each. Values are device pixels at xhdpi, so 360dp is 720 px and 400dp
 * is 800 px.
 */
package com.lansalin.wifiheatmap2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The layouts as LS_main and LS_viewer place them, checked against the scripts' worked examples. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayoutsTest {
    @Before
    public void newProcess() throws Exception {
        Modules.newProcess();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void mainPlacesBackgroundAndCommandButtons() throws Exception {
        main m = Modules.start(main.class, null);
        View bg = Modules.view(m, "pnlbg");
        // The background panel starts at 96 px and is 980 px tall, and each of the five command
        // buttons is 134 px wide.
        assertEquals(96, bg.getTop());
        assertEquals(980, bg.getHeight());
        for (int i = 1; i <= 5; i++)
            assertEquals("btncmd" + i, 134, Modules.view(m, "btncmd" + i).getWidth());
        Modules.screenshot(m, "layout-main");
    }

    @Test
    @Config(qualifiers = "w400dp-h640dp-xhdpi")
    public void viewerLoadedIntoAPanelOfMain() throws Exception {
        main m = Modules.start(main.class, null);
        PanelWrapper panel = new PanelWrapper();
        // Viewer is loaded into a full-screen panel added to main's activity, so its script sizes
        // itself against an 800 by 1280 px parent.
        panel.Initialize(m.activityBA, "viewer");
        m._activity.AddView(panel.getObject(), 0, 0, m._activity.getWidth(), m._activity.getHeight());
        panel.LoadLayout("viewer", m.activityBA);
        // 100 ms lets the layout pass and the script placement finish before positions are read.
        Modules.run(100);
        View p = panel.getObject(), msg = p.findViewWithTag("pnlmsg");
        View bot = p.findViewWithTag("btnbot"), bot2 = p.findViewWithTag("btnbot2"), bot3 = p.findViewWithTag("btnbot3");
        assertEquals(95, p.findViewWithTag("pnltitle").getHeight());
        // The message panel is centred on the screen, at (400, 640).
        assertEquals(400, msg.getLeft() + msg.getWidth() / 2);
        assertEquals(640, msg.getTop() + msg.getHeight() / 2);
        // The three bottom buttons are separated by 8 px gaps, and the last one ends at the right
        // edge, 800 px.
        assertEquals(bot.getRight() + 8, bot2.getLeft());
        assertEquals(bot3.getLeft() - 8, bot2.getRight());
        assertEquals(800, bot3.getRight());
        for (String name : new String[] {"btnbot", "btnbot2", "btnbot2b", "btnbot3", "btnbot3b"}) {
            TextView b = p.findViewWithTag(name);
            // Each button must be at least one line of its font plus its vertical padding tall, so
            // its text is not clipped.
            assertTrue(name, b.getPaint().getFontMetricsInt(null) + b.getPaddingTop() + b.getPaddingBottom() <= b.getHeight());
        }
        Modules.screenshot(m, "layout-viewer");
    }
}
