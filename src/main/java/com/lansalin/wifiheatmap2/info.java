/*
 * Shows an Android screen built at runtime inside a scroll view: an about panel with version,
 * device ID and license state, a user guide parsed from an asset text file, or both. The low two
 * bits of _startmode pick the content, and values above 128 also play a spinning device-image
 * animation. onCreate installs an empty layout, and WaitForLayout polls until it has a size.
 * afterFirstLayout then builds the per-instance context, runs the globals and raises
 * activity_create and activity_resume, which run _activity_create and _activity_resume. Static
 * fields keep state across instances of the screen, while the view wrappers are rebuilt for each
 * instance. Timer ticks, clicks and key presses come back as named events into the static subs,
 * which reach the live views through mostCurrent.
 */
package com.lansalin.wifiheatmap2;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the event runtime can register menu items and forward lifecycle, key
 * and menu callbacks to the subs named in this class.
 */
public class info extends Activity implements B4AActivity{
	/**
	 * The instance that is currently resumed, or null between onPause and the next onCreate or
	 * onResume; every static event sub reaches its views through it.
	 */
	public static info mostCurrent;
	/**
	 * Set only by WaitForLayout once the layout has a nonzero width; each onCreate resets it so
	 * the wait runs again for the new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed on as the
	 * firstTime flag, so the timers are initialized only once.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event context, created by the first onCreate and reused by later instances;
	 * timers and activity starts are bound to it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context, null until afterFirstLayout creates it; onResume uses that null to
	 * skip the resume message during first creation.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so that the next onCreate
     * can finish it and keep a single visible copy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress sub exists; null means not looked up yet. The lookup
     * happens on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// First creation in this process: build the process context, load its event subs and set
		// the device density scale; later creations reuse all three.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lansalin.wifiheatmap2", "com.lansalin.wifiheatmap2.info");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			// A reference that was collected, or that points at this same instance, is left alone.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (info).");
				p.finish();
			}
		}
        // Marks the activity as paused until afterFirstLayout clears the flag after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// no title bar, full screen
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		// Both window calls come before setContentView because Android only accepts feature
		// requests before content is added.
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the reference to the previous instance's context; afterFirstLayout stores the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout instance created next does its work for this new activity
		// instead of returning at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout check is posted 5 ms later only when startFromActivity returns true; wl
        // is also handed to the helper itself.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Re-posts itself every 5 ms until the layout reports a nonzero width, then runs
	 * afterFirstLayout once. It quits early if that already happened or if no instance is current,
	 * for example after a pause.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params so the layout keeps these pixel
			// dimensions while views are placed on it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

/**
 * Instance view wrappers, created empty by _globals for each new instance. Those that
 * _activity_create uses without an Initialize call, such as _pnlbot, _scvmain, _pnlhigh and
 * _pnldevice, get their views from the loaded "Info" layout.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnbot = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnbot2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnregister = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndonate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfaq = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbot = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlinfo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlicon = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnllogo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnllicense = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlhigh = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlshadowtop = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlshadowbot = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvmain = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _icon = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmplogo = null;
public anywheresoftware.b4a.objects.LabelWrapper _labbot = null;
public anywheresoftware.b4a.objects.LabelWrapper _labinfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _labdeviceid = null;
public anywheresoftware.b4a.objects.LabelWrapper _lablicenseid = null;
public anywheresoftware.b4a.objects.LabelWrapper _lablicense = null;
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _txtguide = null;
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _txtlicense = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
/**
 * License record read by this screen: licenseSt holds 0, 1 or 2, matching the _lic_expired,
 * _lic_trial and _lic_full values set in _process_globals.
 */
public static license._tlic _licdata = null;
/**
 * The low two bits pick the content: 0 splash only, 1 about plus license, 2 about plus license
 * plus guide, 3 guide only (see the _splashscreen to _userguide constants). Values above 128 also
 * start the device animation.
 */
public static int _startmode = 0;
/**
 * Written as 1 after a splash start and 2 after any other start; nothing in this class reads it.
 */
public static int _statoinfo = 0;
public static int _lic_expired = 0;
public static int _lic_trial = 0;
public static int _lic_full = 0;
public static int _splashscreen = 0;
public static int _info_lic = 0;
public static int _info_lic_ug = 0;
public static int _userguide = 0;
/**
 * Process-level timers, so they survive when the screen is recreated; _activity_create initializes
 * them only on first creation and then just enables or disables them.
 */
public static anywheresoftware.b4a.objects.Timer _splash = null;
public static anywheresoftware.b4a.objects.Timer _device = null;
public static anywheresoftware.b4a.objects.Timer _highlight = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldevice = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgdevice = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpdevice = null;
public anywheresoftware.b4a.audio.Beeper _bpr = null;
/**
 * Arrays parallel to _usersect, one slot per section. A slot stays uninitialized when its section
 * is skipped, or when the section has no body (body labels only), so loops over them check
 * IsInitialized.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _labtitle = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _labbody = null;
public anywheresoftware.b4a.objects.PanelWrapper[] _pnltitle = null;
public anywheresoftware.b4a.objects.PanelWrapper[] _pnltitlebmp = null;
public anywheresoftware.b4a.objects.PanelWrapper[] _pnltitlebmpbg = null;
/**
 * Scroll position as a fraction of the content height, so a rebuilt screen with a different height
 * scrolls to the same relative place: 600 px of 3000 gives 0.2, and on a 2000 px panel that
 * becomes 400 px.
 */
public static float _scrollposr = 0f;
/**
 * An empty URL disables its feature: no FAQ button is added, and the device button falls back to
 * the support page.
 */
public static String _faqurl = "";
public static String _deviceurl = "";
/**
 * When true, only the last guide section is laid out and the bottom label is hidden.
 */
public static boolean _onlylastsection = false;
public static boolean _disableshadows = false;
/**
 * Comma-separated list of site languages. The support button is disabled when it is empty, and its
 * first two characters serve as the fallback language.
 */
public static String _supplangsite = "";
/**
 * Text-selection translation works only when both languages are set and differ; see
 * _labtext_click.
 */
public static String _defaultlang = "";
public static String _devicelang = "";
public static boolean _debugmode = false;
/**
 * Empty means the orientation is set to "Both" on create.
 */
public static String _startorientation = "";
public static boolean _alreadyexecuted = false;
/**
 * Text of the label currently selected for translation; _btnbot2_click sends it out.
 */
public static String _sourcetext = "";
/**
 * Guide sections parsed from the language asset file at most once per process; _usersect_ready
 * blocks re-parsing when the screen is recreated.
 */
public static com.lansalin.wifiheatmap2.info._tsection[] _usersect = null;
public static boolean _usersect_ready = false;
/**
 * Header style table indexed by a section's ibmp. It is created empty here, and _checkbmp treats
 * any index outside it as "no image".
 */
public static com.lansalin.wifiheatmap2.info._tsectionprop[] _usersectprop = null;
/**
 * Default colors used when a section has no matching entry in _usersectprop.
 */
public static int _bgbodytextcol = 0;
public static int _bodytextcol = 0;
public static int _bgtitletextcol = 0;
public static int _titletextcol = 0;
/**
 * Passed as the mode argument of _common._buzz on each button press.
 */
public static int _beepvibro = 0;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _titletypeface = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _bodytypeface = null;
/**
 * Device animation state. _dimmin is the shorter screen side, _anistep is _dimmin/73, _dimx is the
 * current image side in pixels and _dimz is the rotation in degrees, which grows by 5 per tick.
 */
public static int _dimmin = 0;
public static float _dimx = 0f;
public static int _dimz = 0;
public static float _anistep = 0f;
/**
 * Header image size in pixels, written by _checkbmp as a side effect and read by the layout code
 * right after each call.
 */
public static int _xbmp = 0;
public static int _ybmp = 0;
public com.lansalin.wifiheatmap2.main _main = null;
public com.lansalin.wifiheatmap2.starter _starter = null;
public com.lansalin.wifiheatmap2.common _common = null;
public com.lansalin.wifiheatmap2.fileviewer _fileviewer = null;
public com.lansalin.wifiheatmap2.fsysviewer _fsysviewer = null;
public com.lansalin.wifiheatmap2.websupport _websupport = null;
public com.lansalin.wifiheatmap2.delaunay _delaunay = null;
/**
 * Creates fresh wrappers for the new instance; it is reached through the "globals" event from
 * afterFirstLayout before activity_create. The view arrays start with length zero, and
 * _activity_create sizes them to the number of sections.
 */
public static String _globals() throws Exception{
mostCurrent._btnbot = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnbot2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnregister = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndonate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnfaq = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlbot = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlinfo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlicon = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnllogo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnllicense = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlhigh = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlshadowtop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlshadowbot = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scvmain = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._icon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._bmplogo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._labbot = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labdeviceid = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lablicenseid = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lablicense = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtguide = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
mostCurrent._txtlicense = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._pnldevice = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgdevice = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bmpdevice = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bpr = new anywheresoftware.b4a.audio.Beeper();
mostCurrent._labtitle = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = mostCurrent._labtitle.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._labtitle[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._labbody = new anywheresoftware.b4a.objects.LabelWrapper[(int) (0)];
{
int d0 = mostCurrent._labbody.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._labbody[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._pnltitle = new anywheresoftware.b4a.objects.PanelWrapper[(int) (0)];
{
int d0 = mostCurrent._pnltitle.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pnltitle[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._pnltitlebmp = new anywheresoftware.b4a.objects.PanelWrapper[(int) (0)];
{
int d0 = mostCurrent._pnltitlebmp.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pnltitlebmp[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._pnltitlebmpbg = new anywheresoftware.b4a.objects.PanelWrapper[(int) (0)];
{
int d0 = mostCurrent._pnltitlebmpbg.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pnltitlebmpbg[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._labbot = new anywheresoftware.b4a.objects.LabelWrapper();
_dimmin = 0;
_dimx = 0f;
_dimz = 0;
_anistep = 0f;
_xbmp = 0;
_ybmp = 0;
return "";
}
/**
 * Back closes the device panel while it is shown and consumes the key. Any other case returns
 * false, and HandleKeyDelayed then finishes the activity on Back.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && mostCurrent._pnldevice.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_btndeviceesc_click();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Records that the screen has been shown and paused at least once; the flag stays set for the
 * process.
 */
public static String _activity_pause(boolean _userclosed) throws Exception{
_alreadyexecuted = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String _activity_resume() throws Exception{
return "";
}

/**
 * Calls the static initializeProcessGlobals of the package's main class by reflection. Any failure
 * is rethrown unchecked, which stops the activity from being set up.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
      }
/**
 * Builds the whole screen. It creates timers on first run, loads the layout, adds the about block
 * for start modes 0 to 2 and the guide for modes 2 and 3, then starts the animation, splash or
 * highlight timers according to _startmode. _ypos tracks the next free vertical pixel on the
 * scroll panel.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _dr = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _dr1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _dr2 = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _bgbtn = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _bgbtn3 = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _bgbtn2 = null;
int _ypos = 0;
int _pd = 0;
float _mult = 0f;
int _txtsize = 0;
int _xicon = 0;
int _yicon = 0;
int _xpos = 0;
float _tmpf = 0f;
int _i = 0;
int _bmpcentered = 0;
int _txth3 = 0;
int _txthbmp = 0;
int _bodyh = 0;
// shared colors: normal, disabled and pressed button states
_dr = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_dr1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_dr2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Each button gets its own StateListDrawable, built from the same three color drawables.
_bgbtn = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_bgbtn3 = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_bgbtn2 = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_dr1.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (128),(int) (128),(int) (128)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_dr2.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (192),(int) (192),(int) (192)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_dr.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (210),(int) (210),(int) (210)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// States are matched in the order they are added, so pressed must come before enabled;
// -state_enabled matches a disabled button, such as the support button when _supplangsite is
// empty.
_bgbtn.Initialize();
_bgbtn.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_dr.getObject()));
_bgbtn.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_dr1.getObject()));
_bgbtn.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_dr2.getObject()));
_bgbtn3.Initialize();
_bgbtn3.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_dr.getObject()));
_bgbtn3.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_dr1.getObject()));
_bgbtn3.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_dr2.getObject()));
_bgbtn2.Initialize();
_bgbtn2.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_dr.getObject()));
_bgbtn2.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_dr1.getObject()));
_bgbtn2.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_dr2.getObject()));
// The timers are process statics, so later creations keep the ones set up here. Intervals: 3000 ms
// splash, 40 ms animation frame, 200 ms highlight blink.
if (_firsttime) { 
_splash.Initialize(processBA,"Splash",(long) (3000));
_device.Initialize(processBA,"Device",(long) (40));
_highlight.Initialize(processBA,"Highlight",(long) (200));
};
// With no preset orientation the screen may rotate freely.
if ((_startorientation).equals("") == false) { 
mostCurrent._common._setscreenorientation(mostCurrent.activityBA,_startorientation);}
else {
mostCurrent._common._setscreenorientation(mostCurrent.activityBA,"Both");};
// Must run before the view wrappers bound by the layout are used on the following lines.
mostCurrent._activity.LoadLayout("Info",mostCurrent.activityBA);
mostCurrent._scvmain.getPanel().setColor(_bgbodytextcol);
// The device image starts at zero size and only grows through _device_tick.
mostCurrent._imgdevice.setWidth((int) (0));
mostCurrent._imgdevice.setHeight((int) (0));
mostCurrent._pnlinfo.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlinfo.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_pd = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_ypos = 0;
// Ratio of this screen to a 320x480 dp reference, minus one. Because both sides are in pixels,
// density cancels: a 360x640 dp screen gives (360+640)/(320+480)-1 = 0.25, and a 320x480 dp screen
// gives 0.
_mult = (float) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA))/(double)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (480)))-1));
// Text size scaled from 16 at 480 dp of width and truncated to int: 360 dp gives 12, and 720 dp
// gives 24.
_txtsize = (int) ((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (480)))*16f);
// About label box: width is the screen width divided by 2.6, height that width divided by 2.4, so
// a 1080 px wide screen gives 415 by 172 px.
_xicon = (int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA))/(double)2.6));
_yicon = (int) (_xicon/(double)2.4);
// The about and license block is shown for start modes 0, 1 and 2.
if (anywheresoftware.b4a.keywords.Common.Bit.And(_startmode,(int) (3))==0 || anywheresoftware.b4a.keywords.Common.Bit.And(_startmode,(int) (3))==1 || anywheresoftware.b4a.keywords.Common.Bit.And(_startmode,(int) (3))==2) { 
mostCurrent._labbot.setText(BA.ObjectToCharSequence(mostCurrent._starter._ares.GetApplicationString("About")));
// The black info panel fills the scroll panel, less the padding on each side, down to the top of
// the bottom bar; _ypos then starts below it.
mostCurrent._scvmain.getPanel().AddView((android.view.View)(mostCurrent._pnlinfo.getObject()),_pd,_pd,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_pd*2),(int) (mostCurrent._pnlbot.getTop()-_pd*2));
_ypos = (int) (mostCurrent._pnlinfo.getTop()+mostCurrent._pnlinfo.getHeight());
mostCurrent._labinfo.Initialize(mostCurrent.activityBA,"");
// The label is centered horizontally, and its bottom edge sits at half the screen height.
mostCurrent._scvmain.getPanel().AddView((android.view.View)(mostCurrent._labinfo.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_xicon)/(double)2),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)2-_yicon),_xicon,_yicon);
mostCurrent._labinfo.setText(BA.ObjectToCharSequence(mostCurrent._starter._nameprogstr+" v"+mostCurrent._starter._releasestr+"_"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode())+"\n"+"© 2014-2018\n"+"www.vendor.example"));
mostCurrent._labinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._labinfo.setTextSize((float) (_txtsize));
mostCurrent._labinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._icon.setObject((android.graphics.drawable.BitmapDrawable)(mostCurrent._starter._ares.GetApplicationDrawable("icon")));
mostCurrent._pnlicon.Initialize(mostCurrent.activityBA,"pnlIcon");
mostCurrent._pnlicon.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._icon.getBitmap()));
// Icon and logo are squares as tall as the label, placed just left and right of it.
mostCurrent._scvmain.getPanel().AddView((android.view.View)(mostCurrent._pnlicon.getObject()),(int) (mostCurrent._labinfo.getLeft()-mostCurrent._labinfo.getHeight()),mostCurrent._labinfo.getTop(),mostCurrent._labinfo.getHeight(),mostCurrent._labinfo.getHeight());
mostCurrent._bmplogo.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"opti_logo.png");
mostCurrent._pnllogo.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnllogo.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmplogo.getObject()));
mostCurrent._scvmain.getPanel().AddView((android.view.View)(mostCurrent._pnllogo.getObject()),(int) (mostCurrent._labinfo.getLeft()+mostCurrent._labinfo.getWidth()),mostCurrent._labinfo.getTop(),mostCurrent._labinfo.getHeight(),mostCurrent._labinfo.getHeight());
mostCurrent._labdeviceid.Initialize(mostCurrent.activityBA,"");
// Device ID and license rows sit below the label, each a third of its height.
mostCurrent._scvmain.getPanel().AddView((android.view.View)(mostCurrent._labdeviceid.getObject()),mostCurrent._labinfo.getLeft(),(int) (mostCurrent._labinfo.getTop()+mostCurrent._labinfo.getHeight()),mostCurrent._labinfo.getWidth(),(int) (mostCurrent._labinfo.getHeight()/(double)3));
mostCurrent._labdeviceid.setTextSize((float) (_txtsize));
mostCurrent._labdeviceid.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lablicenseid.Initialize(mostCurrent.activityBA,"");
mostCurrent._scvmain.getPanel().AddView((android.view.View)(mostCurrent._lablicenseid.getObject()),mostCurrent._labdeviceid.getLeft(),(int) (mostCurrent._labdeviceid.getTop()+mostCurrent._labdeviceid.getHeight()),mostCurrent._labdeviceid.getWidth(),mostCurrent._labdeviceid.getHeight());
mostCurrent._lablicenseid.setTextSize((float) (_txtsize));
mostCurrent._lablicenseid.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// switchObjectToInt returns 0 for licenseSt 1 (trial) and 1 for licenseSt 2 (full); any other
// value, including 0, shows EXPIRED.
switch (BA.switchObjectToInt(_licdata.licenseSt,1,2)) {
case 0:
mostCurrent._lablicenseid.setText(BA.ObjectToCharSequence("License: TRIAL"));
 break;
case 1:
mostCurrent._lablicenseid.setText(BA.ObjectToCharSequence("License: FULL"));
 break;
default:
mostCurrent._lablicenseid.setText(BA.ObjectToCharSequence("License: EXPIRED"));
 break;
}
;
mostCurrent._labdeviceid.setText(BA.ObjectToCharSequence("Device ID: "+_licdata.deviceID));
// Side inset equal to 5% of the screen width, used for the license panel.
_xpos = (int) (0.05*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
// The license text and buttons appear only while the license is not full and debug mode is on; a
// long-click on the icon toggles debug mode for the next creation.
if (_licdata.licenseSt<2 && _debugmode==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnllicense.Initialize(mostCurrent.activityBA,"");
mostCurrent._scvmain.getPanel().AddView((android.view.View)(mostCurrent._pnllicense.getObject()),(int) (mostCurrent._pnlinfo.getLeft()+_xpos),(int) (_ypos+_pd),(int) (mostCurrent._pnlinfo.getWidth()-_xpos*2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._pnllicense.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lablicense.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnllicense.AddView((android.view.View)(mostCurrent._lablicense.getObject()),(int) (0),(int) (0),mostCurrent._pnllicense.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Loads license-<Language>.txt from the assets and restyles its {B}-marked text with style 1
// before showing it.
mostCurrent._txtlicense.Initialize(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"license-"+mostCurrent._starter._ares.GetApplicationString("Language")+".txt")));
mostCurrent._txtlicense.Style2((int) (1),"{B}");
mostCurrent._lablicense.setText(BA.ObjectToCharSequence(mostCurrent._txtlicense.getObject()));
mostCurrent._lablicense.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lablicense.setTextSize((float) (_txtsize));
mostCurrent._lablicense.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
// The label height is set to the measured height of the wrapped text, so the buttons below are
// placed just under the real text.
_tmpf = (float) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lablicense.getObject()),BA.ObjectToCharSequence(mostCurrent._txtlicense.getObject())));
mostCurrent._lablicense.setHeight((int) (anywheresoftware.b4a.keywords.Common.Round(_tmpf)));
// The whole license block is laid out below the info panel.
_ypos = (int) (_ypos+_pd+mostCurrent._lablicense.getHeight());
mostCurrent._btnregister.Initialize(mostCurrent.activityBA,"btnRegister");
// The REGISTER button ends 5 dp left of the panel center and SUPPORT starts 5 dp right of it, so
// the two 100 dp buttons sit 10 dp apart, 20 dp below the text.
mostCurrent._pnllicense.AddView((android.view.View)(mostCurrent._btnregister.getObject()),(int) (mostCurrent._pnllicense.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (105))),(int) (mostCurrent._lablicense.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._btnregister.setText(BA.ObjectToCharSequence("REGISTER"));
// Larger screens get smaller button text: with _mult 0.25 this is 18/1.075, about 16.7.
mostCurrent._btnregister.setTextSize((float) (18/(double)(1+_mult*0.3)));
// The label wrapper around the button is only a view for _settextsize; the button keeps its own
// wrapper.
mostCurrent._common._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(),(android.widget.TextView)(mostCurrent._btnregister.getObject())),mostCurrent._btnregister.getText(),mostCurrent._btnregister.getTextSize(),(float) (12),(int) (1));
mostCurrent._btnregister.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btnregister.setBackground((android.graphics.drawable.Drawable)(_bgbtn3.getObject()));
mostCurrent._btndonate.Initialize(mostCurrent.activityBA,"btnDonate");
mostCurrent._pnllicense.AddView((android.view.View)(mostCurrent._btndonate.getObject()),(int) (mostCurrent._pnllicense.getWidth()/(double)2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (mostCurrent._lablicense.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._btndonate.setText(BA.ObjectToCharSequence("SUPPORT"));
if ((_supplangsite).equals("")) { 
// Disabled when no site language is configured; the disabled state shows the _dr2 color.
mostCurrent._btndonate.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._common._settextsize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(),(android.widget.TextView)(mostCurrent._btndonate.getObject())),mostCurrent._btndonate.getText(),mostCurrent._btnregister.getTextSize(),(float) (12),(int) (1));
// Both buttons end with the smaller of their two text sizes.
if (mostCurrent._btndonate.getTextSize()<mostCurrent._btnregister.getTextSize()) { 
mostCurrent._btnregister.setTextSize(mostCurrent._btndonate.getTextSize());};
mostCurrent._btndonate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btndonate.setBackground((android.graphics.drawable.Drawable)(_bgbtn.getObject()));
// Leaves 100 dp for the button row. The panel height is set to the running _ypos, not to the
// panel's own content height.
_ypos = (int) (_ypos+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._pnllicense.setHeight(_ypos);
 };
// Makes the scroll range cover everything added so far.
mostCurrent._scvmain.getPanel().setHeight((int) (_ypos+_pd));
 };
// The guide is built for start modes 2 and 3, under a progress dialog that is hidden at the end of
// the method.
if (anywheresoftware.b4a.keywords.Common.Bit.And(_startmode,(int) (3))==2 || anywheresoftware.b4a.keywords.Common.Bit.And(_startmode,(int) (3))==3) { 
// DoEvents lets the dialog and the scroll view draw before the slow parsing and layout work.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading Info..."));
mostCurrent._scvmain.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._labbot.setText(BA.ObjectToCharSequence(mostCurrent._starter._ares.GetApplicationString("UserGuide")));
// Parsed from info-<Language>.txt only on the first guide build in the process.
if (_usersect_ready==anywheresoftware.b4a.keywords.Common.False) { 
_usersect = _getsections(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"info-"+mostCurrent._starter._ares.GetApplicationString("Language")+".txt"));
_usersect_ready = anywheresoftware.b4a.keywords.Common.True;
 };
// Resized to the section count; each slot starts as an empty wrapper that is Initialized only if
// its section gets a view.
mostCurrent._labtitle = new anywheresoftware.b4a.objects.LabelWrapper[_usersect.length];
{
int d0 = mostCurrent._labtitle.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._labtitle[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._labbody = new anywheresoftware.b4a.objects.LabelWrapper[_usersect.length];
{
int d0 = mostCurrent._labbody.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._labbody[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._pnltitle = new anywheresoftware.b4a.objects.PanelWrapper[_usersect.length];
{
int d0 = mostCurrent._pnltitle.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pnltitle[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._pnltitlebmp = new anywheresoftware.b4a.objects.PanelWrapper[_usersect.length];
{
int d0 = mostCurrent._pnltitlebmp.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pnltitlebmp[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._pnltitlebmpbg = new anywheresoftware.b4a.objects.PanelWrapper[_usersect.length];
{
int d0 = mostCurrent._pnltitlebmpbg.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._pnltitlebmpbg[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
{
final int step110 = 1;
final int limit110 = (int) (_usersect.length-1);
 // Lays out each section top to bottom: an optional header panel with image and title, then an
 // optional body label, and _ypos moves past each one.
 for (_i = 0 ; (step110 > 0 && _i <= limit110) || (step110 < 0 && _i >= limit110); _i = ((int)(0 + _i + step110))  ) {
// Jumping to the last index makes the loop run once, so sections 0 to n-2 get no views and their
// array slots stay uninitialized.
if (_onlylastsection==anywheresoftware.b4a.keywords.Common.True) { 
_i = (int) (_usersect.length-1);
_ypos = (int) (_ypos+_pd*2);
mostCurrent._labbot.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._pnltitle[_i].Initialize(mostCurrent.activityBA,"");
// The title label is always Initialized, even when no panel is added for it, so labbot and
// selection loops include it.
mostCurrent._labtitle[_i].Initialize(mostCurrent.activityBA,"labText");
mostCurrent._labtitle[_i].setTypeface(_titletypeface.getObject());
// Tag 0 means "not selected"; _labtext_click stores the highlight color in the tag and uses it as
// the background.
mostCurrent._labtitle[_i].setTag((Object)(0));
// _checkbmp also sets _xbmp and _ybmp, and the layout calls that follow read them.
if (_checkbmp(_usersect[_i].ibmp,_txtsize)==anywheresoftware.b4a.keywords.Common.True) { 
// The header panel is the image height plus padding above and below.
mostCurrent._scvmain.getPanel().AddView((android.view.View)(mostCurrent._pnltitle[_i].getObject()),(int) (_pd*2),_ypos,(int) (mostCurrent._scvmain.getWidth()-_pd*2),(int) (_ybmp+_pd*2));
mostCurrent._pnltitlebmp[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltitlebmpbg[_i].Initialize(mostCurrent.activityBA,"");
// Format 0 puts the image on the left with the title on the right, 1 centers the image with no
// title, and 2 puts the image on the right with the title on the left. Case 2 has no break and
// falls into default, which sets _bmpcentered to 0 as format 0 does.
switch (BA.switchObjectToInt(_usersectprop[_usersect[_i].ibmp].format,(int) (0),(int) (1),(int) (2))) {
case 0:
// The colored background panel sits under the image panel in the same rectangle, so BgBmpCol shows
// through the transparent parts of the image.
mostCurrent._pnltitle[_i].AddView((android.view.View)(mostCurrent._pnltitlebmpbg[_i].getObject()),_pd,_pd,_xbmp,_ybmp);
mostCurrent._pnltitle[_i].AddView((android.view.View)(mostCurrent._pnltitlebmp[_i].getObject()),_pd,_pd,_xbmp,_ybmp);
mostCurrent._pnltitle[_i].AddView((android.view.View)(mostCurrent._labtitle[_i].getObject()),(int) (mostCurrent._pnltitlebmp[_i].getWidth()+_pd*2),mostCurrent._pnltitlebmp[_i].getTop(),(int) (mostCurrent._pnltitle[_i].getWidth()-mostCurrent._pnltitlebmp[_i].getWidth()-_pd*3),mostCurrent._pnltitlebmp[_i].getHeight());
_bmpcentered = (int) (0);
 break;
case 1:
// centered image only, no title label
mostCurrent._pnltitle[_i].AddView((android.view.View)(mostCurrent._pnltitlebmpbg[_i].getObject()),(int) (mostCurrent._pnltitle[_i].getWidth()/(double)2-_xbmp/(double)2),_pd,_xbmp,_ybmp);
mostCurrent._pnltitle[_i].AddView((android.view.View)(mostCurrent._pnltitlebmp[_i].getObject()),(int) (mostCurrent._pnltitle[_i].getWidth()/(double)2-_xbmp/(double)2),_pd,_xbmp,_ybmp);
_bmpcentered = (int) (1);
 break;
case 2:
mostCurrent._pnltitle[_i].AddView((android.view.View)(mostCurrent._pnltitlebmpbg[_i].getObject()),(int) (mostCurrent._pnltitle[_i].getWidth()-_pd-_xbmp),_pd,_xbmp,_ybmp);
mostCurrent._pnltitle[_i].AddView((android.view.View)(mostCurrent._pnltitlebmp[_i].getObject()),(int) (mostCurrent._pnltitle[_i].getWidth()-_pd-_xbmp),_pd,_xbmp,_ybmp);
mostCurrent._pnltitle[_i].AddView((android.view.View)(mostCurrent._labtitle[_i].getObject()),_pd,mostCurrent._pnltitlebmp[_i].getTop(),(int) (mostCurrent._pnltitle[_i].getWidth()-mostCurrent._pnltitlebmp[_i].getWidth()-_pd*3),mostCurrent._pnltitlebmp[_i].getHeight());
default:
_bmpcentered = (int) (0);
 break;
}
;
// The title is filled and measured only when it has a label beside it; a title taller than the
// image grows both the label and its panel.
if (_bmpcentered==0) { 
_txth3 = (int) (anywheresoftware.b4a.keywords.Common.Round(_filltextlab(mostCurrent._labtitle[_i],_txtsize,_usersect[_i].title)));
if (_txth3>mostCurrent._labtitle[_i].getHeight()) { 
mostCurrent._labtitle[_i].setHeight(_txth3);
mostCurrent._pnltitle[_i].setHeight((int) (mostCurrent._labtitle[_i].getHeight()+_pd*2));
 };
 };
// The image and its background color come from the section's style entry.
mostCurrent._pnltitlebmp[_i].SetBackgroundImageNew((android.graphics.Bitmap)(_usersectprop[_usersect[_i].ibmp].bmp.getObject()));
mostCurrent._pnltitlebmpbg[_i].setColor(_usersectprop[_usersect[_i].ibmp].BgBmpCol);
_ypos = (int) (_ypos+mostCurrent._pnltitle[_i].getHeight());
 }
else if((_usersect[_i].title).equals("") == false) { 
// A title without an image is indented by _xbmp, which is 0 for an out-of-range index but the
// scaled size when the entry exists without a loaded bitmap; the panel height is the larger of the
// image and the text, plus padding.
mostCurrent._scvmain.getPanel().AddView((android.view.View)(mostCurrent._pnltitle[_i].getObject()),(int) (_pd*2),_ypos,(int) (mostCurrent._scvmain.getWidth()-_pd*2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._pnltitle[_i].AddView((android.view.View)(mostCurrent._labtitle[_i].getObject()),(int) (_xbmp+_pd),_pd,(int) (mostCurrent._pnltitle[_i].getWidth()-_pd*2-_xbmp),(int) (mostCurrent._pnltitle[_i].getHeight()-_pd*2));
_txthbmp = (int) (anywheresoftware.b4a.keywords.Common.Round(_filltextlab(mostCurrent._labtitle[_i],_txtsize,_usersect[_i].title)));
mostCurrent._labtitle[_i].setHeight(_txthbmp);
mostCurrent._pnltitle[_i].setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(_ybmp,mostCurrent._labtitle[_i].getHeight())+_pd*2));
_ypos = (int) (_ypos+mostCurrent._pnltitle[_i].getHeight());
 };
// Section 0 has ibmp -1, and any index outside the table throws here, so such sections fall back
// to the default title colors.
try {
mostCurrent._pnltitle[_i].setColor(_usersectprop[_usersect[_i].ibmp].bgTitleCol);
 } 
       catch (Exception e172) {
			processBA.setLastException(e172);
mostCurrent._pnltitle[_i].setColor(_bgtitletextcol);
 };
try {
mostCurrent._labtitle[_i].setTextColor(_usersectprop[_usersect[_i].ibmp].titleCol);
 } 
       catch (Exception e177) {
			processBA.setLastException(e177);
mostCurrent._labtitle[_i].setTextColor(_titletextcol);
 };
// Empty bodies get no label, which leaves that _labbody slot uninitialized.
if ((_usersect[_i].body).equals("") == false) { 
mostCurrent._labbody[_i].Initialize(mostCurrent.activityBA,"labText");
mostCurrent._labbody[_i].setTypeface(_bodytypeface.getObject());
mostCurrent._labbody[_i].setTag((Object)(0));
// Added with a 10 dp placeholder height, then resized to the measured height of the text.
mostCurrent._scvmain.getPanel().AddView((android.view.View)(mostCurrent._labbody[_i].getObject()),_pd,(int) (_ypos+_pd),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_pd*2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_bodyh = (int) (anywheresoftware.b4a.keywords.Common.Round(_filltextlab(mostCurrent._labbody[_i],_txtsize,_usersect[_i].body)));
mostCurrent._labbody[_i].setTextColor(_bodytextcol);
mostCurrent._labbody[_i].setHeight(_bodyh);
_ypos = (int) (_ypos+mostCurrent._labbody[_i].getHeight());
 };
 }
};
// The FAQ button is centered below the last section.
if ((_faqurl).equals("") == false) { 
mostCurrent._btnfaq.Initialize(mostCurrent.activityBA,"btnFaq");
mostCurrent._scvmain.getPanel().AddView((android.view.View)(mostCurrent._btnfaq.getObject()),(int) (mostCurrent._scvmain.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_ypos,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._btnfaq.setText(BA.ObjectToCharSequence("FAQ"));
mostCurrent._btnfaq.setTextSize((float) (18));
mostCurrent._btnfaq.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btnfaq.setBackground((android.graphics.drawable.Drawable)(_bgbtn2.getObject()));
_ypos = (int) (_ypos+_pd+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
 };
// The final content height, which the scroll restore below depends on.
mostCurrent._scvmain.getPanel().setHeight((int) (_ypos+_pd));
// Restores the relative scroll position saved by _scvmain_scrollchanged.
mostCurrent._scvmain.ScrollToNow((int) (_scrollposr*mostCurrent._scvmain.getPanel().getHeight()));
anywheresoftware.b4a.keywords.Common.DoEvents();
// Repeated after DoEvents has processed pending messages, so the position is applied again once
// the new content height is in place.
mostCurrent._scvmain.ScrollToNow((int) (_scrollposr*mostCurrent._scvmain.getPanel().getHeight()));
 };
// Keeps the shadow and highlight overlays above the views just added.
mostCurrent._pnlshadowtop.BringToFront();
mostCurrent._pnlshadowbot.BringToFront();
mostCurrent._pnlhigh.BringToFront();
// Values above 128 start the device animation on top of the selected content; a failure, such as a
// missing asset, is only logged and the rest of the screen still opens.
if (_startmode>128) { 
try {
mostCurrent._bmpdevice.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"device.jpg");
_dimmin = (int) (anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
// The animation reaches the full shorter side after 72 steps: the image grows from 1 to 73 steps,
// and 73 x _anistep = _dimmin.
_anistep = (float) ((_dimmin/(double)73));
_dimx = _anistep;
_dimz = (int) (0);
mostCurrent._pnldevice.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnldevice.BringToFront();
_device.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("Device show: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
 };
// Stops any splash timer still running from a previous instance; only a pure splash start enables
// it again.
_splash.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// A pure splash (mode exactly 0) stretches the info panel over the area above the bottom bar,
// hides that bar and closes the screen after 3 s.
if (_startmode==0) { 
mostCurrent._pnlinfo.setLeft((int) (0));
mostCurrent._pnlinfo.setTop((int) (0));
mostCurrent._pnlinfo.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)));
mostCurrent._pnlinfo.setHeight(mostCurrent._pnlbot.getTop());
mostCurrent._scvmain.getPanel().setHeight(mostCurrent._pnlinfo.getHeight());
_splash.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlbot.setVisible(anywheresoftware.b4a.keywords.Common.False);
_statoinfo = (int) (1);
 }else {
_statoinfo = (int) (2);
// Starts the highlight blink for a trial or expired license in mode 1, or always in mode 2. These
// exact comparisons fail when the device flag is set, and _btndeviceesc_click then starts the
// blink using masked bits.
if ((_startmode==1 && _licdata.licenseSt<2) || _startmode==2) { 
_highlight.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._scvmain.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Buzzes, then closes the screen.
 */
public static String _btnbot_click() throws Exception{
mostCurrent._common._buzz(mostCurrent.activityBA,mostCurrent._bpr,_beepvibro,(int) (0));
mostCurrent._activity.Finish();
return "";
}
/**
 * Sends the selected label text from _defaultlang to _devicelang and shows an error box when
 * _translate returns false.
 */
public static String _btnbot2_click() throws Exception{
if (mostCurrent._common._translate(mostCurrent.activityBA,_sourcetext,_defaultlang,_devicelang)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._starter._ares.GetApplicationString("GoogTrans")),BA.ObjectToCharSequence(mostCurrent._starter._ares.GetApplicationString("Error")),mostCurrent.activityBA);
 };
return "";
}
/**
 * Opens _deviceurl in the web support screen, or the support page when no device URL is set.
 */
public static String _btndevice_click() throws Exception{
mostCurrent._common._buzz(mostCurrent.activityBA,mostCurrent._bpr,_beepvibro,(int) (0));
if ((_deviceurl).equals("") == false) { 
mostCurrent._websupport._url = _deviceurl;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._websupport.getObject()));
 }else {
_btndonate_click();
 };
return "";
}
/**
 * Stops the animation, hides the device panel, and then starts the highlight blink under the same
 * rules as _activity_create, using the masked start mode.
 */
public static String _btndeviceesc_click() throws Exception{
mostCurrent._common._buzz(mostCurrent.activityBA,mostCurrent._bpr,_beepvibro,(int) (0));
_device.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnldevice.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.Bit.And(_startmode,(int) (3))==1 && _licdata.licenseSt<2) { 
_highlight.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(anywheresoftware.b4a.keywords.Common.Bit.And(_startmode,(int) (3))==2) { 
_highlight.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Opens the support page in the web support screen, passing the device ID as the id parameter.
 */
public static String _btndonate_click() throws Exception{
String _lang = "";
mostCurrent._common._buzz(mostCurrent.activityBA,mostCurrent._bpr,_beepvibro,(int) (0));
_lang = mostCurrent._starter._ares.GetApplicationString("Language");
// The path uses the app language when _supplangsite contains it, otherwise the first two
// characters of the list: Language "de" with "en,it" gives "en".
mostCurrent._websupport._url = "http://www.vendor.example/app_"+(_supplangsite.contains(_lang) ? _lang : _supplangsite.substring((int) (0),(int) (2)))+"/"+mostCurrent._starter._nameprogstr.toLowerCase()+".htm?"+"id"+"="+_licdata.deviceID;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._websupport.getObject()));
return "";
}
public static String _btnfaq_click() throws Exception{
mostCurrent._websupport._url = _faqurl;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._websupport.getObject()));
return "";
}
/**
 * Asks for a license code in a modal dialog and checks it against the device ID. A valid code is
 * saved as "serial" in the license map file and marks the license full. After Save the screen
 * closes whatever the outcome; Cancel leaves it open.
 */
public static String _btnregister_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _lic = null;
anywheresoftware.b4a.objects.collections.Map _licenseotp = null;
com.lansalin.wifiheatmap2.license _license = null;
int _result = 0;
_lic = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_license = new com.lansalin.wifiheatmap2.license();
mostCurrent._common._buzz(mostCurrent.activityBA,mostCurrent._bpr,_beepvibro,(int) (0));
// The license checker is set up with the same directory, file name and program number as _licdata.
_license._initialize(processBA,(int) (3),_licdata.dir,_licdata.fileName,_licdata.progNumber);
_lic.setInput("");
_lic.setHint(mostCurrent._starter._ares.GetApplicationString("LicCode"));
_lic.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_result = _lic.Show(mostCurrent._starter._ares.GetApplicationString("LicInsert"),mostCurrent._starter._ares.GetApplicationString("LicReg"),mostCurrent._starter._ares.GetApplicationString("Save"),mostCurrent._starter._ares.GetApplicationString("Cancel"),"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._icon.getBitmap()));
// Show blocks until the dialog closes, so _result holds the button pressed.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (_license._checklicense(_licdata.deviceID,_lic.getInput())) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._starter._ares.GetApplicationString("LicOk")),BA.ObjectToCharSequence(mostCurrent._starter._ares.GetApplicationString("LicReg")),mostCurrent.activityBA);
try {
// store the accepted serial in the license file
_licenseotp = anywheresoftware.b4a.keywords.Common.File.ReadMap(_licdata.dir,_licdata.fileName);
_licenseotp.Put((Object)("serial"),(Object)(_lic.getInput()));
anywheresoftware.b4a.keywords.Common.File.WriteMap(_licdata.dir,_licdata.fileName,_licenseotp);
// Set only after the write succeeded; if the write fails an error box is shown and the state stays
// unchanged.
_licdata.licenseSt = (int) (2);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._starter._ares.GetApplicationString("CannotWrite")+_licdata.dir),BA.ObjectToCharSequence("Memory Error"),mostCurrent.activityBA);
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("'"+_lic.getInput()+"' "+mostCurrent._starter._ares.GetApplicationString("LicErr")),BA.ObjectToCharSequence("License Error"),mostCurrent.activityBA);
 };
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Returns true only when i indexes _usersectprop and its bitmap is initialized. It always rewrites
 * _xbmp and _ybmp first (to 0 when out of range), scaled by txtsize/16: a base width of 64 at text
 * size 12 gives 48.
 */
public static boolean _checkbmp(int _i,int _txtsize) throws Exception{
_xbmp = (int) (0);
_ybmp = (int) (0);
if (_i>=0 && _i<=_usersectprop.length-1) { 
_xbmp = (int) (_usersectprop[_i].x*_txtsize/(double)16);
_ybmp = (int) (_usersectprop[_i].y*_txtsize/(double)16);
if (_usersectprop[_i].bmp.IsInitialized()) { 
return anywheresoftware.b4a.keywords.Common.True;};
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Draws one animation frame: the device picture fitted into a _dimx square and rotated by _dimz
 * degrees. At 5 degrees per 40 ms tick, a full turn takes 72 ticks, about 2.9 s.
 */
public static String _device_tick() throws Exception{
int _result = 0;
mostCurrent._imgdevice.setWidth((int) (_dimx));
mostCurrent._imgdevice.setHeight((int) (_dimx));
mostCurrent._imgdevice.SetBackgroundImageNew((android.graphics.Bitmap)(_resizeimage(mostCurrent._bmpdevice,(int) (_dimx),(int) (_dimx),(float) (_dimz)).getObject()));
mostCurrent._imgdevice.setVisible(anywheresoftware.b4a.keywords.Common.True);
// After a full turn the timer stops and a modal message offers more details.
if (_dimz>=360) { 
_device.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Underscores in the "Device" string become line breaks in the message.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(mostCurrent._starter._ares.GetApplicationString("Device").replace("_","\n")),BA.ObjectToCharSequence(""),mostCurrent._starter._ares.GetApplicationString("MoreDetails"),"","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_btndevice_click();
 };
// Runs after either answer, so the panel always closes, even after the details page has been
// opened.
_btndeviceesc_click();
 };
// Still advances after stopping; _globals or the next device start resets these values.
_dimz = (int) (_dimz+5);
_dimx = (float) (_dimx+_anistep);
return "";
}
/**
 * Puts styled text into a label and returns its measured multi-line height in pixels, which
 * callers round and use as the label height. It reuses the shared _txtguide, so its text changes
 * on every call.
 */
public static float  _filltextlab(anywheresoftware.b4a.objects.LabelWrapper _l,int _txts,String _str) throws Exception{
_l.setTextSize((float) (_txts));
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._txtguide.Initialize(BA.ObjectToCharSequence(_str));
mostCurrent._txtguide.Style2((int) (1),"{B}");
_l.setText(BA.ObjectToCharSequence(mostCurrent._txtguide.getObject()));
return mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_l.getObject()),BA.ObjectToCharSequence(mostCurrent._txtguide.getObject()));
}
/**
 * Splits guide text into sections. Headers look like "{_n title_}"; section 0 holds the text
 * before the first header and has ibmp -1. Each later section takes its title from its header and
 * its body up to the next header.
 */
public static com.lansalin.wifiheatmap2.info._tsection[]  _getsections(String _text) throws Exception{
int _x2 = 0;
int _p0 = 0;
anywheresoftware.b4a.objects.collections.List _ipos = null;
com.lansalin.wifiheatmap2.info._tsection[] _sect = null;
int _i = 0;
int _pstart = 0;
int _t0 = 0;
int _pos = 0;
int _tend = 0;
// Collects the start offsets of valid headers before any section is built, so the array can be
// sized at once.
_ipos = new anywheresoftware.b4a.objects.collections.List();
_x2 = (int) (0);
_ipos.Initialize();
// collect the start positions of the "{_n title_}" section headers
while (true) {
_p0 = _text.indexOf("{_",_x2);
if (_p0<0) { 
break;};
// The search for the closing "_}" starts 3 characters after "{_", so a header needs at least one
// character between the markers.
_x2 = _text.indexOf("_}",(int) (_p0+3));
if (_x2>-1) { 
// If another "{_" appears before the closing marker, the first one is not a header, and scanning
// resumes just past it.
if (_text.substring((int) (_p0+2),_x2).contains("{_")==anywheresoftware.b4a.keywords.Common.False) { 
_ipos.Add((Object)(_p0));
_x2 = (int) (_x2+2);
 }else {
_x2 = (int) (_p0+2);
 };
 }else {
break;
 };
// Stops when the scan position reaches the end of the text.
if (_x2>=_text.length()) { 
break;
 };
 }
;
// One more slot than headers, for the leading text.
_sect = new com.lansalin.wifiheatmap2.info._tsection[(int) (_ipos.getSize()+1)];
{
int d0 = _sect.length;
for (int i0 = 0;i0 < d0;i0++) {
_sect[i0] = new com.lansalin.wifiheatmap2.info._tsection();
}
}
;
_sect[(int) (0)].Initialize();
_sect[(int) (0)].ibmp = (int) (-1);
// With no headers the whole text becomes the leading section.
_pstart = (int) ((_ipos.getSize()==0?_text.length():(double)(BA.ObjectToNumber(_ipos.Get((int) (0))))));
_sect[(int) (0)].body = _text.substring((int) (0),_pstart);
{
final int step35 = 1;
final int limit35 = (int) (_ipos.getSize()-1);
 for (_i = 0 ; (step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35); _i = ((int)(0 + _i + step35))  ) {
_sect[(int) (_i+1)].Initialize();
_t0 = (int) (BA.ObjectToNumber(_ipos.Get(_i))+2);
// The first word after "{_" is always the image-slot word, and the title starts after the first
// space. A non-numeric word leaves ibmp at 0 from Initialize, so "{_2 Setup_}" gives ibmp 2 and
// title "Setup".
_pos = _text.indexOf(" ",_t0);
if (anywheresoftware.b4a.keywords.Common.IsNumber(_text.substring(_t0,_pos))) { 
_sect[(int) (_i+1)].ibmp = (int) (Double.parseDouble(_text.substring(_t0,_pos)));};
_tend = _text.indexOf("_}",_t0);
_sect[(int) (_i+1)].title = _text.substring((int) (_pos+1),_tend);
_pos = _tend;
// The body runs up to the next header, or to the end of the text for the last one.
_tend = (int) ((_i==_ipos.getSize()-1?_text.length():(double)(BA.ObjectToNumber(_ipos.Get((int) (_i+1))))));
_t0 = (int) (_pos+2);
// Skips all CR LF pairs right after the header; the step below backs up by one pair, so a run of
// blank lines becomes one line break.
while (_text.charAt(_t0)==anywheresoftware.b4a.keywords.Common.Chr((int) (13)) && _text.charAt((int) (_t0+1))==anywheresoftware.b4a.keywords.Common.Chr((int) (10))) {
_t0 = (int) (_t0+2);
 }
;
if (_t0>_pos+2) { 
_t0 = (int) (_t0-2);};
// For "Intro{_2 Setup_}\r\n\r\nBody" this gives section 0 body "Intro" and section 1 body
// "\r\nBody".
_sect[(int) (_i+1)].body = _text.substring(_t0,_tend);
 }
};
return _sect;
}
/**
 * Toggles the highlight overlay every 200 ms and scrolls 10 px per tick. This continues until
 * _scvmain_scrollchanged sees the position pass 100 dp and stops the timer.
 */
public static String _highlight_tick() throws Exception{
if (mostCurrent._pnlhigh.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnlhigh.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._pnlhigh.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._scvmain.setScrollPosition(mostCurrent._scvmain.getScrollPosition()+10);
return "";
}
/**
 * Joins the text of every shown title and body, one per line, and sends it for translation with
 * "en" and "it" as the language arguments.
 */
public static String _labbot_click() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._labtitle.length-1);
 for (_i = 0 ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))  ) {
// a skipped section (only the last one shown) or an empty body has no label
if (mostCurrent._labtitle[_i].IsInitialized()) { 
_sb.Append(mostCurrent._labtitle[_i].getText()+anywheresoftware.b4a.keywords.Common.CRLF);};
if (mostCurrent._labbody[_i].IsInitialized()) { 
_sb.Append(mostCurrent._labbody[_i].getText()+anywheresoftware.b4a.keywords.Common.CRLF);};
 }
};
// The result of _translate is ignored here, unlike in _btnbot2_click.
mostCurrent._common._translate(mostCurrent.activityBA,_sb.ToString(),"en","it");
return "";
}
/**
 * Toggles the touched label as the translation selection and clears every other label, so at most
 * one is selected. The translate button is visible only while a label is selected.
 */
public static String _labtext_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
int _i = 0;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
// Selection is off unless both languages are known and differ.
if ((_devicelang).equals("") || (_defaultlang).equals("") || (_devicelang).equals(_defaultlang)) { 
return "";
 };
_l.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag holds 0 when unselected and the highlight color when selected, so the next line can use
// the tag directly as the background color.
if ((_l.getTag()).equals((Object)(0))) { 
// shade of orange marks the selected text
_l.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (200),(int) (0))));
_sourcetext = _l.getText();
mostCurrent._btnbot2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_l.setTag((Object)(0));
mostCurrent._btnbot2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_l.setColor((int) (BA.ObjectToNumber(_l.getTag())));
{
final int step18 = 1;
final int limit18 = (int) (mostCurrent._labtitle.length-1);
 for (_i = 0 ; (step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18); _i = ((int)(0 + _i + step18))  ) {
// Clears every other label, skipping uninitialized slots.
if (mostCurrent._labtitle[_i].IsInitialized() && mostCurrent._labtitle[_i].equals(_l)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._labtitle[_i].setTag((Object)(0));
mostCurrent._labtitle[_i].setColor((int) (BA.ObjectToNumber(mostCurrent._labtitle[_i].getTag())));
 };
 }
};
{
final int step23 = 1;
final int limit23 = (int) (mostCurrent._labbody.length-1);
 for (_i = 0 ; (step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23); _i = ((int)(0 + _i + step23))  ) {
if (mostCurrent._labbody[_i].IsInitialized() && mostCurrent._labbody[_i].equals(_l)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._labbody[_i].setTag((Object)(0));
mostCurrent._labbody[_i].setColor((int) (BA.ObjectToNumber(mostCurrent._labbody[_i].getTag())));
 };
 }
};
return "";
}
/**
 * Toggles debug mode, which shows the license panel for a non-full license the next time the
 * screen is built.
 */
public static String _pnlicon_longclick() throws Exception{
if (_debugmode==anywheresoftware.b4a.keywords.Common.True) { 
_debugmode = anywheresoftware.b4a.keywords.Common.False;}
else {
_debugmode = anywheresoftware.b4a.keywords.Common.True;};
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Debug mode: "+BA.ObjectToString(_debugmode)),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Sets process-level defaults once per process. The _lic_* values are the licenseSt codes, and the
 * mode constants name the low two bits of _startmode.
 */
public static String _process_globals() throws Exception{
_licdata = new com.lansalin.wifiheatmap2.license._tlic();
_startmode = 0;
_statoinfo = 0;
_lic_expired = 0;
_lic_trial = (int) (1);
_lic_full = (int) (2);
_splashscreen = (int) (0);
_info_lic = (int) (1);
_info_lic_ug = (int) (2);
_userguide = (int) (3);
_splash = new anywheresoftware.b4a.objects.Timer();
_device = new anywheresoftware.b4a.objects.Timer();
_highlight = new anywheresoftware.b4a.objects.Timer();
_scrollposr = 0f;
_faqurl = "";
_deviceurl = "";
_onlylastsection = false;
_disableshadows = false;
_supplangsite = "en,it";
_defaultlang = "";
_devicelang = "";
_debugmode = false;
_startorientation = "";
_alreadyexecuted = false;
_sourcetext = "";
// Empty until the first guide build parses the asset file.
_usersect = new com.lansalin.wifiheatmap2.info._tsection[(int) (0)];
{
int d0 = _usersect.length;
for (int i0 = 0;i0 < d0;i0++) {
_usersect[i0] = new com.lansalin.wifiheatmap2.info._tsection();
}
}
;
_usersect_ready = false;
_usersectprop = new com.lansalin.wifiheatmap2.info._tsectionprop[(int) (0)];
{
int d0 = _usersectprop.length;
for (int i0 = 0;i0 < d0;i0++) {
_usersectprop[i0] = new com.lansalin.wifiheatmap2.info._tsectionprop();
}
}
;
// Default body and title colors, used whenever a section has no style entry.
_bgbodytextcol = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (211),(int) (211),(int) (211));
_bodytextcol = anywheresoftware.b4a.keywords.Common.Colors.Black;
_bgtitletextcol = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (128),(int) (128),(int) (128));
_titletextcol = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (211),(int) (211),(int) (211));
_beepvibro = (int) (1);
_titletypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_titletypeface.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT);
_bodytypeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_bodytypeface.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.DEFAULT);
return "";
}
/**
 * Returns a new xnew by ynew bitmap with the source fitted inside it, aspect ratio kept and
 * centered, drawn rotated by angle degrees on a transparent background.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _resizeimage(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _xnew,int _ynew,float _angle) throws Exception{
float _ratio = 0f;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cnv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bnew = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dest = null;
int _dimx = 0;
int _dimy = 0;
// Scales by the limiting side: a 400x200 source in a 100x100 box has box ratio 1 < 2, so ratio =
// 100/400 = 0.25. That gives 100x50, drawn from (0,25) to (100,75).
if ((float) (_xnew/(double)_ynew)>(float) (_bmp.getWidth()/(double)_bmp.getHeight())) { 
_ratio = (float) (_ynew/(double)_bmp.getHeight());
 }else {
_ratio = (float) (_xnew/(double)_bmp.getWidth());
 };
_cnv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bnew = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bnew.InitializeMutable(_xnew,_ynew);
_cnv.Initialize2((android.graphics.Bitmap)(_bnew.getObject()));
_cnv.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_dest = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_dimx = (int) (_bmp.getWidth()*_ratio);
_dimy = (int) (_ratio*_bmp.getHeight());
_dest.Initialize((int) ((_xnew/(double)2)-(_dimx/(double)2)),(int) ((_ynew/(double)2)-(_dimy/(double)2)),(int) ((_xnew/(double)2)+(_dimx/(double)2)),(int) ((_ynew/(double)2)+(_dimy/(double)2)));
_cnv.DrawBitmapRotated((android.graphics.Bitmap)(_bmp.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_dest.getObject(),_angle);
return _bnew;
}
/**
 * Saves the scroll position as a fraction of the content height, stops the highlight blink once
 * the user is past 100 dp, and shows the top or bottom shadow while content lies beyond that edge.
 */
public static String _scvmain_scrollchanged(int _position) throws Exception{
_scrollposr = (float) (_position);
// Dividing by the content height makes the value independent of screen size, for the restore in
// _activity_create.
_scrollposr = (float) (_scrollposr/(double)mostCurrent._scvmain.getPanel().getHeight());
if (_position>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))) { 
_highlight.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlhigh.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (_disableshadows==anywheresoftware.b4a.keywords.Common.False) { 
if (_position>0) { 
mostCurrent._pnlshadowtop.setVisible(anywheresoftware.b4a.keywords.Common.True);}
else {
mostCurrent._pnlshadowtop.setVisible(anywheresoftware.b4a.keywords.Common.False);};
// More content lies below while the position is less than the content height minus the visible
// height.
if (_position<mostCurrent._scvmain.getPanel().getHeight()-mostCurrent._scvmain.getHeight()) { 
mostCurrent._pnlshadowbot.setVisible(anywheresoftware.b4a.keywords.Common.True);}
else {
mostCurrent._pnlshadowbot.setVisible(anywheresoftware.b4a.keywords.Common.False);};
 }else {
mostCurrent._pnlshadowtop.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlshadowbot.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Fires once, 3 s after a splash start, and closes the screen.
 */
public static String _splash_tick() throws Exception{
_splash.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
}
/**
 * Style of a section header image: x and y are the base size at text size 16, format places the
 * image (0 left, 1 centered, 2 right), and the colors apply to the title, its panel and the image
 * background.
 */
public static class _tsectionprop{
public boolean IsInitialized;
public int x;
public int y;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper bmp;
public int format;
public int bgTitleCol;
public int titleCol;
public int BgBmpCol;
public void Initialize() {
IsInitialized = true;
x = 0;
y = 0;
bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
format = 0;
bgTitleCol = 0;
titleCol = 0;
BgBmpCol = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One guide section. ibmp indexes _usersectprop and is -1 for the leading section, so that section
 * always uses the default colors.
 */
public static class _tsection{
public boolean IsInitialized;
public String title;
public String body;
public int ibmp;
public void Initialize() {
IsInitialized = true;
title = "";
body = "";
ibmp = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

/**
 * Runs once the layout has a size, and only for the current instance. It creates the activity
 * context, resets the view id counter, initializes process globals and then instance globals, and
 * raises activity_create with isFirst followed by activity_resume.
 */
private void afterFirstLayout() {
   if (this == mostCurrent){
	activityBA = new BA(this, layout, processBA, "com.lansalin.wifiheatmap2", "com.lansalin.wifiheatmap2.info");
	processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
       // Restarts view id numbering for the views this instance creates.
       anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
       _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
       anywheresoftware.b4a.Msgbox.isDismissing = false;
       // The shell-mode runtime gets its SHELL and CREATE events and a reinitialized wrapper
       // first.
       if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lansalin.wifiheatmap2.info", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
       }
        // Globals must exist before activity_create, which uses the wrappers made by _globals.
        initializeProcessGlobals();		
        initializeGlobals();
        BA.LogInfo("** Activity (info) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Another instance may have become current during activity_create; it then handles its own
		// resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (info) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Refreshes the options menu through reflection on API 11 and later; failures only print a
        // stack trace.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
}
/**
 * Collects items as they are added so onCreateOptionsMenu can build them.
 */
@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
/**
 * A hook can take over the menu completely. Otherwise each collected item is added with its icon
 * and, on API 11+, shown in the bar when requested. A click raises <eventName>_click.
 */
@Override
public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
		    return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
	return true;
}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button raises activity_actionbarhomeclick.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    /**
     * Returns this class so other modules can start this screen through StartActivity.
     */
    public static Class<?> getObject() {
		return info.class;
	}
	/**
	 * A hook gets the key first. On API 18+ Back is consumed at once and activity_keypress runs
	 * from a posted message; other keys run the sub directly.
	 */
	private Boolean onKeyDownHandler(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return false;
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. A false result on Back finishes the activity,
		 * which is the case for this screen unless the device panel is visible.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeyDownHandler(keyCode, event))
            return true;
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * The hook goes first, then activity_keyup when such a sub exists; a null or true result
	 * consumes the key.
	 */
	private Boolean onKeyUpHandler(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return false;
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpHandler(keyCode, event))
            return true;
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Stores the new intent so later getIntent calls see it.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Acts only for the current, fully created instance. It raises activity_pause with isFinishing
     * as the userClosed flag, clears mostCurrent and remembers the instance if it is not
     * finishing.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (info) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Static subs that run while paused find mostCurrent null.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Any destroyed instance clears the reference, including one that is not the remembered
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again. For an already created instance the resume event is
     * posted rather than raised directly.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    /**
     * Raises activity_resume later, but only if the same instance is still current when the
     * message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (info) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Passes results to the runtime so that the pending callback for requestCode receives them.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which runs _globals for the current instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per permission; a grant result of 0
     * (PERMISSION_GRANTED) is reported as true, anything else as false.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
        
    }

}
