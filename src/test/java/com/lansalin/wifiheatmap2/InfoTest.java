/*
 * Tests the info activity on a fixed 360dp by 640dp xhdpi screen: About mode, guide modes, the
 * scroll shadows, the device overlay and the guide parser. Each test resets the app's static state
 * and starts main, whose first-start launch is taken off the queue. It then sets info's static
 * start mode and debug flag, starts info, and advances the main looper with Modules.run to watch
 * timers and animations. These statics must be set before info starts, because the tests expect
 * the screen to be built from them. Prompts that run in a nested loop are recorded and dismissed
 * by an idle handler.
 */
package com.lansalin.wifiheatmap2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The info screen in its modes, the guide parser and the device overlay. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InfoTest {
    @Before
    public void newProcess() throws Exception {
        // Runs before every test so that flags and activities left by the previous test cannot
        // change this one.
        Modules.newProcess();
    }

    /**
     * Main is started first so that info's process state exists. The activity main launches on its
     * first start is discarded, and info then opens with a plain intent after 100 ms of looper
     * time.
     */
    private static info open(int mode, boolean debug) {
        // Popping main's launch here means later checks of started activities only see what info
        // itself starts.
        shadowOf(Modules.start(main.class, null)).getNextStartedActivity();
        info._startmode = mode;
        info._debugmode = debug;
        return Modules.start(info.class, new Intent(RuntimeEnvironment.getApplication(), info.class));
    }

    /**
     * Unwraps the library's wrapper so that the parent, visibility and geometry can be read from
     * the Android View.
     */
    private static View obj(anywheresoftware.b4a.objects.ViewWrapper<?> w) {
        return (View) w.getObject();
    }

    @Test
    public void aboutModeBlinksTheHintUntilScrolledAndBackFinishes() throws Exception {
        // Mode 1 with debug on is expected to show the About panel inside the scroll view's inner
        // panel, with the bottom bar visible.
        info i = open(1, true);
        assertEquals("About", i._labbot.getText());
        assertSame(i._scvmain.getPanel().getObject(), obj(i._pnlinfo).getParent());
        assertEquals(View.VISIBLE, obj(i._pnlbot).getVisibility());
        Modules.screenshot(i, "info1");
        View high = obj(i._pnlhigh), scv = obj(i._scvmain);
        // The hint's visibility must flip within the first 200 ms and flip back within the next
        // 200 ms, so it is blinking.
        boolean was = high.getVisibility() == View.VISIBLE;
        Modules.run(200);
        assertTrue(was != (high.getVisibility() == View.VISIBLE));
        Modules.run(200);
        assertTrue(was == (high.getVisibility() == View.VISIBLE));
        // Scrolling down 202 px should stop the blinking, and one second later the hint must stay
        // invisible.
        scv.scrollTo(0, 202);
        Modules.run(1000);
        assertEquals(View.INVISIBLE, high.getVisibility());
        // The bottom button acts as back and finishes info.
        obj(i._btnbot).performClick();
        assertTrue(i.isFinishing());
    }

    @Test
    public void backWhileTheGuideHintBlinksLeavesWithoutACrash() throws Exception {
        // Opens the guide the way a user would, by tapping main's title-info panel, and keeps the
        // controller so the activity can be torn down through destroy.
        main m = Modules.start(main.class, null);
        shadowOf(m).getNextStartedActivity();
        Modules.view(m, "pnltitleinfo").performClick();
        ActivityController<info> c = Robolectric.buildActivity(info.class, shadowOf(m).getNextStartedActivity()).setup();
        Modules.run(300);
        // The highlight timer is static, so after 300 ms it is running independently of any one
        // activity instance.
        assertTrue(info._highlight.getEnabled());
        obj(c.get()._btnbot).performClick();
        assertTrue(c.get().isFinishing());
        // The full teardown, followed by 2 s of ticks, checks that ticks arriving after destroy do
        // not throw and that no current instance is left.
        c.pause().stop().destroy();
        Modules.run(2000);
        assertNull(info.mostCurrent);
    }

    @Test
    public void mainOpensAboutAndGuideWithBoldSectionsInOrder() throws Exception {
        main m = Modules.start(main.class, null);
        shadowOf(m).getNextStartedActivity();
        Modules.view(m, "pnltitleinfo").performClick();
        info i = Modules.start(info.class, shadowOf(m).getNextStartedActivity());
        // The title-info panel is expected to select mode 2, the guide shown together with About.
        assertEquals(2, info._startmode);
        assertEquals("User guide", i._labbot.getText());
        assertTrue(obj(i._pnlinfo).getParent() != null);
        // Entry 0 is the untitled preamble, so there is one title label per section including
        // index 0.
        String[] titles = {"", "Getting started", "Measuring", "Heat map", "Notes"};
        assertEquals(titles.length, i._labtitle.length);
        // Each body's top must be strictly greater than the one before it, which proves the
        // sections are stacked downward in file order.
        int top = 0;
        for (int s = 1; s < titles.length; s++) {
            assertEquals(titles[s], i._labtitle[s].getText());
            View body = obj(i._labbody[s]);
            assertTrue(top < body.getTop());
            top = body.getTop();
        }
        assertTrue(i._labbody[0].getText().startsWith("This guide explains"));
        // The guide text marks bold runs with {B}. Section 1 must carry exactly one bold span,
        // covering "Plan", and no marker may remain in the shown text.
        Spanned body = (Spanned) ((android.widget.TextView) obj(i._labbody[1])).getText();
        StyleSpan[] bold = body.getSpans(0, body.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals("Plan", body.subSequence(body.getSpanStart(bold[0]), body.getSpanEnd(bold[0])).toString());
        assertFalse(body.toString().contains("{B}"));
        Modules.screenshot(i, "info2");
    }

    @Test
    public void guideOnlyModeShowsNoAboutPanel() throws Exception {
        // In mode 3 the About panel is never attached, so the preamble body sits at the top of the
        // scroll content (within 10 px).
        info i = open(3, false);
        assertEquals("User guide", i._labbot.getText());
        assertNull(obj(i._pnlinfo).getParent());
        assertEquals(5, i._labtitle.length);
        assertEquals("Notes", i._labtitle[4].getText());
        assertEquals(0, obj(i._labbody[0]).getTop(), 10);
        Modules.screenshot(i, "info3");
    }

    @Test
    public void shadowsShowWhileMoreLiesAboveOrBelow() throws Exception {
        info i = open(2, false);
        View top = obj(i._pnlshadowtop), bot = obj(i._pnlshadowbot);
        View scv = obj(i._scvmain);
        // h is the content height and end the largest scroll offset, for example h = 3000 with a
        // 1000 px view gives end = 2000 and a midpoint of 1000.
        int h = i._scvmain.getPanel().getHeight(), end = h - scv.getHeight();
        scv.scrollTo(0, end / 2);
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.VISIBLE, bot.getVisibility());
        // _scrollposr is the offset as a fraction of the content height; with the numbers above,
        // 1000 / 3000 ≈ 0.333.
        assertEquals((float) (end / 2) / h, info._scrollposr, 1e-6);
        scv.scrollTo(0, end);
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.INVISIBLE, bot.getVisibility());
        scv.scrollTo(0, 0);
        assertEquals(View.INVISIBLE, top.getVisibility());
        assertEquals(View.VISIBLE, bot.getVisibility());
        // The static flag hides both shadows wherever the view is scrolled.
        info._disableshadows = true;
        scv.scrollTo(0, end / 2);
        assertEquals(View.INVISIBLE, top.getVisibility());
        assertEquals(View.INVISIBLE, bot.getVisibility());
    }

    /** Dismisses (a non-positive answer) each prompt while its nested loop waits; returns what they said. */
    private static List<String> dismissPrompts() {
        List<String> said = new ArrayList<>();
        // Returning true keeps the handler installed, so it runs on every idle pass, including the
        // one inside a dialog's nested loop. Each record is message, positive button text and
        // device image width, joined by "|".
        Looper.myQueue().addIdleHandler(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            if (d != null && d.isShowing()) {
                said.add(shadowOf(d).getMessage() + "|" + d.getButton(AlertDialog.BUTTON_POSITIVE).getText()
                        + "|" + info.mostCurrent._imgdevice.getWidth());
                d.dismiss();
            }
            return true;
        });
        return said;
    }

    @Test
    public void deviceOverlayGrowsTurnsThenAsksAndCloses() throws Exception {
        // Adding 128 to a mode opens the device overlay on top of it, as PagesTest also does with
        // 128 + _info_lic.
        info i = open(129, false);
        View dev = obj(i._pnldevice);
        assertEquals(View.VISIBLE, dev.getVisibility());
        Modules.run(1000);
        // After 1 s the device image is expected to be 720 * 27 / 73 = 266 px wide on the 720 px
        // screen, give or take 10 px.
        assertEquals(720 * 27 / 73, i._imgdevice.getWidth(), 10);
        Modules.screenshot(i, "info129");
        List<String> said = dismissPrompts();
        // No prompt may show in the next 1.8 s; one must show in the 200 ms after that, once the
        // image has reached the full 720 px width.
        Modules.run(1800);
        assertEquals(0, said.size());
        Modules.run(200);
        assertEquals(Arrays.asList("Details about this device\nare available online|More details|720"), said);
        // Dismissing the prompt without the positive answer closes the overlay and opens no page.
        assertEquals(View.INVISIBLE, dev.getVisibility());
        assertNull(shadowOf(i).getNextStartedActivity());
    }

    @Test
    public void closingTheOverlayEarlyStopsTheAnimation() throws Exception {
        // The dismisser is installed before opening so that any prompt the stopped animation might
        // still raise would be counted.
        List<String> said = dismissPrompts();
        info i = open(129, false);
        Modules.run(1000);
        // Escaping after 1 s must hide the overlay at once. The 4 s that follow give a live
        // animation time to reach its prompt.
        Modules.view(i, "btndeviceesc").performClick();
        assertEquals(View.INVISIBLE, obj(i._pnldevice).getVisibility());
        Modules.run(4000);
        // _startmode is still 129 because it is static, so a second info opens with the overlay
        // again.
        i = Modules.start(info.class, new Intent(RuntimeEnvironment.getApplication(), info.class));
        Modules.run(1000);
        // Back while the overlay shows closes only the overlay, not the activity.
        i.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Modules.run(10);
        assertEquals(View.INVISIBLE, obj(i._pnldevice).getVisibility());
        assertFalse(i.isFinishing());
        Modules.run(4000);
        assertEquals(0, said.size());
    }

    @Test
    public void guideParserSplitsPreambleHeadersAndBlankLines() throws Exception {
        // A header is {_ Title_} with an optional number before the title, which becomes ibmp (0
        // when absent); the preamble is section 0 with ibmp -1. Three line breaks right after a
        // header shrink to one, while a single one is kept.
        info._tsection[] s = info._getsections("Intro\r\n{_2 Two_}\r\n\r\n\r\nBody two\r\n{_ Plain_}Body three");
        assertEquals(3, s.length);
        assertEquals("Intro\r\n", s[0].body);
        assertEquals(-1, s[0].ibmp);
        assertEquals("Two", s[1].title);
        assertEquals(2, s[1].ibmp);
        assertEquals("\r\nBody two\r\n", s[1].body);
        assertEquals("Plain", s[2].title);
        assertEquals(0, s[2].ibmp);
        assertEquals("Body three", s[2].body);
        // Text before the first header gives an empty preamble, "{__}" with no title is kept as
        // body text, and a title may contain spaces.
        s = info._getsections("{_7 A b_}\r\nx{__}");
        assertEquals(2, s.length);
        assertEquals("", s[0].body);
        assertEquals("A b", s[1].title);
        assertEquals("\r\nx{__}", s[1].body);
        // An opener with no closer before a later header stays in the text, and the later opener
        // starts the header.
        s = info._getsections("{_x {_1 In_}y");
        assertEquals("{_x ", s[0].body);
        assertEquals("In", s[1].title);
        assertEquals("y", s[1].body);
        // Without any closing "_}" the whole input is one preamble section.
        s = info._getsections("No headers {_ here");
        assertEquals(1, s.length);
        assertEquals("No headers {_ here", s[0].body);
    }
}
