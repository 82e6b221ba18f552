/*
 * Shows one web page in a titled, non-full-screen activity. The life cycle matches main's:
 * onCreate makes or reuses processBA, WaitForLayout waits for a laid-out BALayout, and
 * afterFirstLayout builds the activity BA and raises globals, activity_create and activity_resume.
 * Process globals are started by calling main's initializeProcessGlobals through reflection, so
 * all modules share its run-once flag. _globals makes a new WebView wrapper for each instance, and
 * _activity_create sizes it to the whole activity and loads _url. _url is static and starts empty,
 * so it must be set before this activity is started.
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
 * Shows a web page, the one at _url.
 */
public class websupport extends Activity implements B4AActivity{
	/**
	 * The instance that the static handlers use; onPause clears it, and onCreate and onResume set
	 * it.
	 */
	public static websupport mostCurrent;
	/**
	 * Reset by every onCreate, so a new instance waits for its own layout before create and resume
	 * run.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until this module's first activity_create in the process; it gates the SHELL event.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Holds an instance that was paused without finishing; the next onCreate finishes it if it is
     * still alive.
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
			processBA = new BA(this.getApplicationContext(), null, null, "com.lansalin.wifiheatmap2", "com.lansalin.wifiheatmap2.websupport");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (websupport).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout raises create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Cleared until afterFirstLayout builds the new activity BA, so nothing reaches the old
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only when startFromActivity returns true does this method post the first poll itself.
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
			// Until layout has happened the width reads 0; the poll re-posts itself every 5 ms
			// until it does not.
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

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Read only in _activity_create, so its value at that moment decides the page; _process_globals
 * resets it to empty once per process.
 */
public static String _url = "";
/**
 * A new wrapper for each instance, made in _globals and initialized in _activity_create.
 */
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public com.lansalin.wifiheatmap2.main _main = null;
public com.lansalin.wifiheatmap2.starter _starter = null;
public com.lansalin.wifiheatmap2.info _info = null;
public com.lansalin.wifiheatmap2.common _common = null;
public static String _globals() throws Exception{
// _globals runs before activity_create, so the wrapper exists by the time Initialize is called on
// it.
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
return "";
}
public static void initializeProcessGlobals() {
             try {
                // Looks up the main class by package name and calls its static
                // initializeProcessGlobals with no arguments. Every module's globals therefore run
                // once, under main's flag, whichever activity starts first.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                // Reflection failures, and failures inside main's method, surface as a
                // RuntimeException.
                throw new RuntimeException(e);
            }
      }
public static String _process_globals() throws Exception{
_url = "";
return "";
}
/**
 * Shows the page at _url, filling the screen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The event prefix WebView1 ties this view's events to handlers of that name.
mostCurrent._webview1.Initialize(mostCurrent.activityBA,"WebView1");
// Placed at 0,0. PerXToCurrent(100) and PerYToCurrent(100) give the activity's full width and
// height in pixels, for example 1080 by 1920 on such a screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._webview1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// An empty _url is passed on unchanged.
mostCurrent._webview1.LoadUrl(_url);
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String _activity_resume() throws Exception{
return "";
}

/**
 * Runs only for the current instance. It builds the activity BA, then globals, then create, then
 * resume.
 */
private void afterFirstLayout() {
   // An instance that was replaced before its layout arrived builds nothing.
   if (this == mostCurrent){
	activityBA = new BA(this, layout, processBA, "com.lansalin.wifiheatmap2", "com.lansalin.wifiheatmap2.websupport");
	processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
       // Resets the view id counter before views are created for this instance.
       anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
       _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
       anywheresoftware.b4a.Msgbox.isDismissing = false;
       if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.lansalin.wifiheatmap2.websupport", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
       }
        // Calls main through reflection, then this module's own globals, which create the WebView
        // wrapper used by the create handler.
        initializeProcessGlobals();		
        initializeGlobals();
        BA.LogInfo("** Activity (websupport) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the create handler replaced this instance, the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (websupport) Resume **");
        // Only reached when this instance is still current after create.
        processBA.raiseEvent(null, "activity_resume");
    }
}
@Override
public void addMenuItem(B4AMenuItem item) {
}
    public static Class<?> getObject() {
		return websupport.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pauses of an instance that is no longer current are ignored.
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (websupport) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here until onResume or the next onCreate, queued ResumeMessages and polls see null
        // and stop.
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
        // Set before the resume message is posted, so the message can compare itself with this
        // instance.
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
    	 * Held weakly so the queue does not keep a finished activity alive.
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
            BA.LogInfo("** Activity (websupport) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		// Raises "globals" by name; processBA routes it to _globals above.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
}
