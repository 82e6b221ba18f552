/*
 * Starts the program and drives its activity life cycle. onCreate builds the shared processBA
 * once, shows a full-screen BALayout and polls with WaitForLayout until that layout has a size.
 * afterFirstLayout then builds the activity BA and raises globals, activity_create and
 * activity_resume through processBA. The static handlers work on mostCurrent, which onCreate and
 * onResume set and onPause clears. _activity_create loads the main layout, tests the license and
 * hands its data to info, starting info only on the first creation. onResume posts a ResumeMessage
 * that raises resume only if the same instance is still current when it runs.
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

/**
 * The launcher: full screen with no title. It loads the main layout, runs the license check and
 * opens info.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Null between onPause and the next onCreate or onResume, so every queued runnable checks it
	 * before use.
	 */
	public static main mostCurrent;
	/**
	 * Every onCreate sets this to false, and WaitForLayout sets it to true just before it calls
	 * afterFirstLayout, so polls left over from an earlier onCreate stop at their next run.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag and gates the one-time SHELL event. The
	 * first afterFirstLayout of the process sets it to false.
	 */
	static boolean isFirst = true;
    /**
     * Every afterFirstLayout calls initializeProcessGlobals, so this flag keeps module globals
     * from being reset on later creations.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak, so a paused instance waiting here can still be collected; onDestroy of any instance
     * clears it.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first so the static handlers act on this instance.
		mostCurrent = this;
		// The process BA is created once. A later instance reuses it and finishes any earlier
		// instance still alive, so only one remains.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.lansalin.wifiheatmap2", "com.lansalin.wifiheatmap2.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout raises create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// no title bar, full screen
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Cleared until afterFirstLayout builds the new activity BA, so nothing reaches the old
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is also handed to startFromActivity; only when that call returns true is the first
        // poll posted from here.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a width, pins its size, then runs
	 * afterFirstLayout once per onCreate.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means Android has not laid the view out yet, so the poll runs again 5
			// ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixed pixel size so later percentage sizing works from set numbers.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

/**
 * Module references: the static members of these classes are read through them (for example
 * _starter._nameprogstr), so they need no instance.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public com.lansalin.wifiheatmap2.starter _starter = null;
public com.lansalin.wifiheatmap2.info _info = null;
public com.lansalin.wifiheatmap2.common _common = null;
public com.lansalin.wifiheatmap2.fileviewer _fileviewer = null;
public com.lansalin.wifiheatmap2.fsysviewer _fsysviewer = null;
public com.lansalin.wifiheatmap2.websupport _websupport = null;
public com.lansalin.wifiheatmap2.delaunay _delaunay = null;
public static String _globals() throws Exception{
return "";
}
/**
 * Runs the process globals of every module, once per process.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        // main runs first, then the other modules in this fixed order. starter's globals
		        // set the program name that _activity_create later uses for the license file name.
		        main._process_globals();
starter._process_globals();
info._process_globals();
common._process_globals();
websupport._process_globals();
delaunay._process_globals();
		
        } catch (Exception e) {
			// processGlobalsRun is already true here, so a failure is not retried on a later call.
			throw new RuntimeException(e);
		}
    }
}
public static String _process_globals() throws Exception{
return "";
}
/**
 * Loads the main layout and checks the license: a 3-day trial whose file sits in the internal
 * folder. info shows the result; on the first start it opens as the splash screen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
com.lansalin.wifiheatmap2.license _lic = null;
_lic = new com.lansalin.wifiheatmap2.license();
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
// Trial length 3, the internal folder, and a file named after the program: with starter's name it
// is WifiHeatmap2.lic.
_lic._initialize(processBA,(int) (3),anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._starter._nameprogstr+".lic",(int) (2));
// The test result is stored in _licdata before that object is handed to info, so info sees it.
_lic._licdata.licenseSt = _lic._testlicense();
mostCurrent._info._licdata = _lic._licdata;
// Later creations in the same process skip the splash screen.
if (_firsttime) { 
mostCurrent._info._startmode = mostCurrent._info._splashscreen;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._info.getObject()));
 };
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
/**
 * The title's info icon opens info, license and user guide.
 */
public static String _pnltitleinfo_click() throws Exception{
// The mode is set before StartActivity, as in the splash case, but selects the info, license and
// user guide view.
mostCurrent._info._startmode = mostCurrent._info._info_lic_ug;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._info.getObject()));
return "";
}
/**
 * A point type: Initialize sets x and y to 0 and marks the object initialized.
 */
public static class _txy{
public boolean IsInitialized;
public int x;
public int y;
public void Initialize() {
IsInitialized = true;
x = 0;
y = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

/**
 * Runs only for the current instance. It builds the activity BA, then globals, then create, then
 * resume.
 */
private void afterFirstLayout() {
   if (this == mostCurrent){
	activityBA = new BA(this, layout, processBA, "com.lansalin.wifiheatmap2", "com.lansalin.wifiheatmap2.main");
	// Static code reaches the new activity BA only through this weak reference.
	processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
       // Resets the view id counter before views are created for this instance.
       anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
       _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
       anywheresoftware.b4a.Msgbox.isDismissing = false;
       // This block runs only in shell mode: it announces the activity and rebinds _activity for
       // that runtime.
       if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lansalin.wifiheatmap2.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
       }
        // Process globals must come before instance globals, and both must come before
        // activity_create, because the create handler reads them.
        initializeProcessGlobals();		
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the create handler replaced this instance, the resume step is skipped.
		if (this != mostCurrent)
			return;
        // The pause flag is lifted only now, just before the first resume event.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }
}
@Override
public void addMenuItem(B4AMenuItem item) {
}
    public static Class<?> getObject() {
		return main.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pauses of an instance that is no longer current are ignored.
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is the UserClosed value: true when the activity is being closed, false when
        // it is only put in the background.
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared after the pause event, so static handlers and queued runnables find no current
        // instance until onResume or onCreate sets one.
        mostCurrent = null;
        // An instance that is not finishing is kept weakly so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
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

    private static class ResumeMessage implements Runnable {
    	/**
    	 * Weak, so a message still waiting in the queue does not keep a destroyed activity alive.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // Dropped if another instance became current before this ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		// The "globals" event is raised by name through processBA and reaches this module's
		// _globals.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
}
