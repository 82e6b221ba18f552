/*
 * Robolectric tests for the generated B4A class modules genericform, moveview, panzoom and
 * inputdataasync, each created on the activity BA of a freshly started main. Cb is the event
 * target handed to the modules. Its underscore subs append tags to log, so each test drives views
 * through clicks, raw touch events or dialog buttons, then compares the logged event order and the
 * view boxes read through box. Time-dependent steps pass a millisecond count to Modules.run. The
 * asynchronous dialogs are awaited through Caller, which BA resumes when complete is raised.
 */
package com.lansalin.wifiheatmap2;

import static android.app.AlertDialog.*;
import static android.view.MotionEvent.*;
import static com.lansalin.wifiheatmap2.Modules.run;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.*;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

/** The UI class modules, used in a started main. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "mdpi")
public class UiClassesTest {
    /**
     * Receives the modules' events. Its BA shares the activity's context and layout. loadHtSubs
     * keys each public method that starts with an underscore by the rest of its name in lower
     * case, so a module given the prefix Frm finds frm_btnclick.
     */
    public static class Cb extends B4AClass.ImplB4AClass {
        final List<String> log = new ArrayList<>();
        Cb(BA a) {
            ba = new BA(a, this, null, "cb");
            // This BA constructor is given a null htSubs. Without loading the map, raiseEvent2
            // finds no sub and every event would be dropped without error.
            ba.loadHtSubs(getClass());
        }

        public void _frm_btnclick(Object i) { log.add("btn" + i); }
        public void _frm_headerclick() { log.add("header"); }
        public void _frm_pnlmainclick() { log.add("main"); }
        public void _frm_pnlbgclick() { log.add("bg"); }
        public void _mv_end() { log.add("end"); }
        public void _pz_pan(Object g) { gesture("pan", g); }
        public void _pz_panend() { log.add("panend"); }
        public void _pz_zoom(Object g) { gesture("zoom", g); }
        public void _pz_zoomend() { log.add("zoomend"); }
        public void _pz_longclick() { log.add("long"); }

        void gesture(String n, Object o) {
            panzoom._tgesture g = (panzoom._tgesture) o;
            // Locale.US keeps the decimal point a dot. x, y and xy print with two decimals and the
            // three flags as true or false, which is the layout the expected strings in the pan
            // and zoom test follow.
            log.add(String.format(Locale.US, "%s %.2f %.2f %.2f %b %b %b", n, g.x, g.y, g.xy, g.xdir, g.ydir, g.gestStart));
        }
    }

    /**
     * Plays the waiting sub. WaitFor registers it for complete; when that event is raised,
     * resumeWaiting removes the waiter and calls resume with the event's parameters, the first
     * being the returned _tinreturn. r stays null until then.
     */
    static class Caller extends BA.ResumableSub {
        inputdataasync._tinreturn r;
        public void resume(BA ba, Object[] result) { r = (inputdataasync._tinreturn) result[0]; }
    }

    main m;
    Cb cb;

    @Before
    public void start() throws Exception {
        Modules.newProcess();
        m = Modules.start(main.class, null);
        // Cb needs the activity BA, so it is built only after main has started.
        cb = new Cb(m.activityBA);
    }

    /**
     * Order is left, top, width, height, the same as the arguments of AddView and _addtoactivity,
     * so expected lists read like those calls.
     */
    static List<Integer> box(ViewWrapper<?> v) {
        return List.of(v.getLeft(), v.getTop(), v.getWidth(), v.getHeight());
    }

    /**
     * The values are set between _initialize and _addtoactivity because the tests read the
     * laid-out boxes right after adding. btnH 0 gives a form with no button row, and max 0 sets no
     * cap on the inner panel.
     */
    genericform form(String header, int btnH, int max) throws Exception {
        genericform f = new genericform();
        f._initialize(m.activityBA, cb, "Frm");
        f._headertext = header;
        f._btnheight = btnH;
        f._pnlinnerheightmax = max;
        f._addtoactivity(m._activity, 10, 20, 300, 400);
        return f;
    }

    @Test
    public void genericFormIsSizedDrawnAndForwardsClicks() throws Exception {
        genericform f = form("Title", 40, 0);
        f._addbuttons(new int[] {50, 50});
        // The background panel covers the whole activity layout and starts hidden.
        assertEquals(List.of(0, 0, m.activityBA.vg.getWidth(), m.activityBA.vg.getHeight()), box(f._pnlbgd));
        assertFalse(f._pnlbgd.getVisible());
        assertEquals(List.of(10, 20, 300, 400), box(f._pnlmain));
        // An 8-pixel margin inside the 300 by 400 main panel gives header 8..48, inner 48..348 and
        // the button row 352..392, leaving 8 at the bottom. Two buttons of 50 each put the second
        // at left 152, width 140.
        assertEquals(List.of(8, 8, 284, 40), box(f._labheader));
        assertEquals(List.of(8, 48, 284, 300), box(f._pnlinner));
        assertEquals(List.of(152, 352, 140, 40), box(f._btn[1]));
        Bitmap b = ((BitmapDrawable) f._pnlmain.getObject().getBackground()).getBitmap();
        // The centre of the background bitmap is opaque grey, while the top-right corner pixel is
        // fully transparent.
        assertEquals(0xFF303030, b.getPixel(150, 200));
        assertEquals(0, b.getPixel(299, 0));
        f._pnlbgd.setVisible(true);
        f._btn[1].getObject().performClick();
        f._labheader.getObject().performClick();
        f._pnlmain.getObject().performClick();
        f._pnlbgd.getObject().performClick();
        assertEquals(List.of("btn1", "header", "main", "bg"), cb.log);
        // Setting the inner panel to 200 has three effects: the main panel shortens from 400 to
        // 300, the buttons move up from 352 to 252, and the redrawn background follows at height
        // 300.
        f._adjpnlinner(200);
        assertEquals(List.of(10, 20, 300, 300), box(f._pnlmain));
        assertEquals(List.of(8, 48, 284, 200), box(f._pnlinner));
        assertEquals(List.of(152, 252, 140, 40), box(f._btn[1]));
        assertEquals(300, f._pnlmain.getObject().getBackground().getIntrinsicHeight());
    }

    @Test
    public void genericFormHeaderGrowsAndInnerHeightMaxCaps() throws Exception {
        // A long header wraps, so the label grows beyond 50. With no buttons, the main height is 8
        // + h + 100 + 8 = h + 116, with the inner height capped at 100.
        genericform f = form("A header text long enough to wrap onto three or more lines of this form", 0, 100);
        int h = f._labheader.getHeight();
        assertTrue(h > 50);
        assertEquals(List.of(10, 20, 300, h + 116), box(f._pnlmain));
        assertEquals(List.of(8, 8 + h, 284, 100), box(f._pnlinner));
        // An empty header takes no height, and max 0 sets no cap, so the inner panel fills 400 -
        // 16 = 384.
        assertEquals(List.of(8, 8, 284, 384), box(form("", 0, 0)._pnlinner));
    }

    @Test
    public void moveViewStepsAndIgnoresCallsWhileRunning() throws Exception {
        ConcreteViewWrapper v = new ConcreteViewWrapper();
        v.Initialize(m.activityBA, "v");
        // The view rests at left 50, top 60 and starts hidden. moveview is given it and an
        // uninitialized wrapper.
        m._activity.AddView(v.getObject(), 50, 60, 100, 100);
        v.setVisible(false);
        moveview mv = new moveview();
        mv._initialize(m.activityBA, cb, "Mv", v, new ConcreteViewWrapper());
        // The view jumps to 50 + 100 = 150 and is shown. After 50 ms it is at 118, 32 of the 100
        // pixels back.
        mv._showx(100, 0);
        assertTrue(v.getLeft() == 150 && v.getVisible());
        run(50);
        assertEquals(118, v.getLeft());
        // Called while the move runs, so it is ignored. The move ends after 500 ms in all with the
        // view back at 50 and still visible, and end is raised once.
        mv._hidex(30, 0);
        run(400);
        assertTrue(cb.log.isEmpty());
        run(50);
        assertTrue(v.getLeft() == 50 && v.getVisible() && mv._visible);
        assertEquals(List.of("end"), cb.log);
        // The view moves down from 60: it is at 70 after 500 ms and still visible at 950. At 1000
        // it is hidden and returned to top 60, and end comes a second time.
        mv._hidey(40, 1000);
        run(500);
        assertEquals(70, v.getTop());
        run(450);
        assertTrue(v.getVisible());
        run(50);
        assertTrue(v.getTop() == 60 && !v.getVisible() && !mv._visible);
        assertEquals(List.of("end", "end"), cb.log);
        // After 6000 ms the view has come back to 50 from the start offset of 600.
        mv._showx(600, 6000);
        run(6000);
        assertEquals(50, v.getLeft());
    }

    /**
     * Shared by pz and touch, so touch events reach the panel that panzoom watches. pz must run
     * first to initialize and add it.
     */
    final PanelWrapper p = new PanelWrapper();

    panzoom pz() throws Exception {
        p.Initialize(m.activityBA, "p");
        m._activity.AddView(p.getObject(), 0, 0, 300, 300);
        panzoom pz = new panzoom();
        pz._initialize(m.activityBA, cb, "Pz", p);
        return pz;
    }

    /**
     * Builds one event from x, y pairs, giving pointer i the id i, and dispatches it straight to
     * the panel. The action must suit the pointer count, for example ACTION_POINTER_DOWN with the
     * new pointer's index shifted in.
     */
    void touch(int action, float... xy) {
        int n = xy.length / 2;
        PointerProperties[] pp = new PointerProperties[n];
        PointerCoords[] pc = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            (pp[i] = new PointerProperties()).id = i;
            (pc[i] = new PointerCoords()).x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        p.getObject().dispatchTouchEvent(obtain(0, 0, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void panZoomReportsPanAndZoomByItsThresholds() throws Exception {
        pz();
        // The move to 105, 103 reports nothing. At 150, 104 a pan starts with x 50 and y 4,
        // measured from the down point; ydir is still false there and turns true at y 6.
        touch(ACTION_DOWN, 100, 100);
        touch(ACTION_MOVE, 105, 103);
        touch(ACTION_MOVE, 150, 104);
        touch(ACTION_MOVE, 150, 106);
        touch(ACTION_UP, 150, 106);
        touch(ACTION_DOWN, 100, 100);
        // Zoom ratios compare with the first finger pair, 30 by 40 apart (distance 50). At 50 by
        // 58 apart, x = 50/30 = 1.67, y = 58/40 = 1.45 and xy = 76.6/50 = 1.53. At 50 by 50, y =
        // 1.25 and xy = 70.7/50 = 1.41. The last move, to 35 by 45, logs nothing.
        touch(ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, 100, 100, 130, 140);
        touch(ACTION_MOVE, 100, 100, 150, 158);
        touch(ACTION_MOVE, 100, 100, 150, 150);
        touch(ACTION_MOVE, 100, 100, 135, 145);
        touch(ACTION_UP, 135, 145);
        assertEquals(List.of("pan 50.00 4.00 0.00 true false true", "pan 50.00 6.00 0.00 true true false", "panend",
                "zoom 1.67 1.45 1.53 true true true", "zoom 1.67 1.25 1.41 true false false", "zoomend"), cb.log);
    }

    @Test
    public void panZoomLongClickNeedsRLongTouchAndNoPan() throws Exception {
        panzoom pz = pz();
        // This first long press logs nothing because _rlongtouch is not yet initialized. Once it
        // covers 0,0 to 200,200, long is raised after exactly 1000 ms. Neither a press at 250, 250
        // outside it nor a press that pans by 20 raises it.
        touch(ACTION_DOWN, 100, 100);
        run(1000);
        touch(ACTION_UP, 100, 100);
        pz._rlongtouch.Initialize(0, 0, 200, 200);
        touch(ACTION_DOWN, 100, 100);
        run(999);
        assertTrue(cb.log.isEmpty());
        run(1);
        touch(ACTION_UP, 100, 100);
        touch(ACTION_DOWN, 250, 250);
        run(1000);
        touch(ACTION_UP, 250, 250);
        touch(ACTION_DOWN, 100, 100);
        touch(ACTION_MOVE, 100, 120);
        run(1000);
        touch(ACTION_UP, 100, 120);
        assertEquals(List.of("long", "pan 0.00 20.00 0.00 false true true", "panend"), cb.log);
    }

    /**
     * The custom view of the latest AlertDialog is the input field.
     */
    static EditText field() {
        return (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
    }

    /**
     * A null text leaves the field's content as it is and only clicks the button.
     */
    static void answer(String text, int button) {
        if (text != null)
            field().setText(text);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        run(10);
    }

    /**
     * Registers c to wait for complete from the sub behind w, on the activity BA.
     */
    Caller caller(Common.ResumableSubWrapper w) {
        Caller c = new Caller();
        Common.WaitFor("complete", m.activityBA, c, w);
        run(10);
        return c;
    }

    /**
     * One instance serves each test's dialogs; _initialize must be called before asking.
     */
    final inputdataasync in = new inputdataasync();

    @Test
    public void inFloatAsksAgainUntilAValueInRange() throws Exception {
        in._initialize(m.activityBA);
        // The default 5 is shown in the field and the range in the message.
        Caller c = caller(in._infloat("Level", "5", "0", "10"));
        assertEquals("Allowed range: 0...10", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(12290, field().getInputType());
        assertEquals("5", field().getText().toString());
        // 12 is out of range and x is not a number. Each gives the toast and the dialog asks
        // again, so r stays null.
        answer("12", BUTTON_POSITIVE);
        assertEquals("Value not valid!", ShadowToast.getTextOfLatestToast());
        answer("x", BUTTON_POSITIVE);
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(c.r);
        answer("7.5", BUTTON_POSITIVE);
        assertTrue(c.r.valid && c.r.value == 7.5f);
    }

    @Test
    public void inStringReturnsTheTextAndCancelReturnsInvalid() throws Exception {
        in._initialize(m.activityBA);
        Caller c = caller(in._instring("Name", "abc"));
        answer("xyz", BUTTON_POSITIVE);
        assertTrue(c.r.valid && c.r.text.equals("xyz"));
        // With _fullkeyboard set, the field's input type is 1 instead of 12290. Closing with the
        // neutral button returns invalid.
        in._fullkeyboard = true;
        c = caller(in._infloat("Level", "5", "0", "10"));
        assertEquals(1, field().getInputType());
        answer(null, BUTTON_NEUTRAL);
        assertFalse(c.r.valid);
    }
}
