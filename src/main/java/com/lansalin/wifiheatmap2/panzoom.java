/*
 * Turns raw touch events from a panel into pan, zoom and long-click subs raised on a callback
 * object. _initialize hooks the Gestures listener to the panel and prepares a one-second timer.
 * _pnl_gesture runs a small state machine in _statogestpnl: a first touch records the start point
 * and starts the timer, one finger moving more than 10 px raises "<event>_Pan", a second finger
 * switches to zoom, and release raises "_PanEnd" or "_ZoomEnd". The timer fires "_LongClick" only
 * if no pan or second finger stopped it first, and then suppresses "_PanEnd".
 */
package com.lansalin.wifiheatmap2;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.gestures.Gestures;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

//A class that uses the Gestures library to process pan and zoom details.
//Panel click uses timer to avoid long click when panel is initially
//pressed during a scroll motion.
//usage: Public gp As panzoom
//gp.Initialize(Me,"pz",PanelMain) with pnlmain the panel to monitor
//----
//The ratio thresholds (0.1 for pan, 0.8 for zoom) decide whether a movement
//is flagged as an X and/or Y direction movement.
//Once 2 fingers have been detected, the gesture becomes a zoom.

public class panzoom extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public Object _callback = null;
    public String _event = "";
    public Gestures _g = null;
    public Timer _timer1 = null;
    public PanelWrapper _pnlmain = null;
    public _tgesture _ref = null;
        public static class _tgesture{
        public boolean IsInitialized;
public float xy;
public float x;
public float y;
public boolean xdir;
public boolean ydir;
public boolean gestStart;
        public void Initialize() {
            IsInitialized = true;
        xy = 0f;
        x = 0f;
        y = 0f;
        xdir = false;
        ydir = false;
        gestStart = false;
        }
		@Override
		public String toString() {
			
			return BA.TypeToString(this, false);
		}}
;
/**
 * 0 = no touch in progress, 1 = single finger tracked, 2 = two-finger zoom.
 */
public int _statogestpnl = 0;
public boolean _longclick_sent = false;
/**
 * Long clicks are raised only when this rectangle has been initialized and contains the touch
 * start point.
 */
public CanvasWrapper.RectWrapper _rlongtouch = null;
public main _main = null;
public starter _starter = null;
public info _info = null;
public common _common = null;
public fileviewer _fileviewer = null;
public fsysviewer _fsysviewer = null;
public websupport _websupport = null;
public delaunay _delaunay = null;

private void innerInitialize(BA ba) throws Exception {
    if (this.ba == null) {
        this.ba = new BA(ba, this, htSubs, "com.lansalin.wifiheatmap2.panzoom");
        if (htSubs == null) {
            this.ba.loadHtSubs(getClass());
            htSubs = this.ba.htSubs;
        }
    }
    if (BA.isShellModeRuntimeCheck(this.ba)) {
        getClass().getMethod("_class_globals", panzoom.class).invoke(this, new Object[]{null});
    } else {
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }
}
public String _class_globals() throws Exception{
_callback = new Object();
_event = "";
_g = new Gestures();
_timer1 = new Timer();
_pnlmain = new PanelWrapper();
_ref = new _tgesture();
_statogestpnl = (int) (0);
_longclick_sent = anywheresoftware.b4a.keywords.Common.False;
_rlongtouch = new CanvasWrapper.RectWrapper();
return "";
}
public String  _initialize(BA _ba, Object _pcallback, String _pevent, PanelWrapper _p) throws Exception{
innerInitialize(_ba);
_callback = _pcallback;
_event = _pevent;
_pnlmain = _p;
_g.SetOnTouchListener(ba,_pnlmain.getObject(),"Pnl_Gesture");
// Initialized only once, so calling _initialize again does not recreate the timer.
if (_timer1.IsInitialized()==Common.False) { 
_timer1.Initialize(ba,"Timer1",1000);};
return "";
}
/**
 * Handles every touch event of the panel; _ref holds the start point in state 1 and the finger
 * separation in state 2.
 */
public boolean  _pnl_gesture(Object _o, int _ptrid, int _action, float _x, float _y) throws Exception{
_tgesture _gestdt = null;
_tgesture _gestzoom = null;
float _dx = 0f;
float _dy = 0f;
int _pc = 0;
_gestdt = new _tgesture();
_gestzoom = new _tgesture();
_dx = 0;
_dy = 0;
_pc = _g.GetPointerCount();
switch (_statogestpnl) {
case 0: {
// first touch: remember the position and start the long click timer
_ref.x = _x;
_ref.y = _y;
_ref.gestStart = Common.True;
_statogestpnl = 1;
// Disabling before enabling restarts the full one-second countdown.
_timer1.setEnabled(Common.False);
_timer1.setEnabled(Common.True);
_longclick_sent = Common.False;
 break; }
case 1: {
// single finger released
if (_action==_g.ACTION_UP) { 
_timer1.setEnabled(Common.False);
_statogestpnl = 0;
if (Common.SubExists(ba,_callback,_event+"_PanEnd") && _longclick_sent==Common.False) { 
Common.CallSubNew(ba,_callback,_event+"_PanEnd");};
 }else if(_pc==1) { 
// Offsets are measured from the first touch, not from the previous event, so each Pan reports the
// total movement so far; gestStart is true only on the first Pan after the touch.
_gestdt.x = _x-_ref.x;
_gestdt.y = _y-_ref.y;
_gestdt.gestStart = _ref.gestStart;
_dx = (float) (Common.Abs(_gestdt.x));
if (Common.Abs(_gestdt.y)>_dx) { 
_dx = (float) (Common.Abs(_gestdt.y));};
// moved far enough to count as a pan
if (_dx>10) { 
_timer1.setEnabled(Common.False);
_ref.gestStart = Common.False;
_gestdt.xdir = Common.False;
_gestdt.ydir = Common.False;
// Example: offset (50, 4) gives max 50; 50/50 > 0.1 sets xdir, 4/50 = 0.08 leaves ydir false.
if (Common.Abs(_gestdt.x)/(double)_dx>0.1) { 
_gestdt.xdir = Common.True;};
if (Common.Abs(_gestdt.y)/(double)_dx>0.1) { 
_gestdt.ydir = Common.True;};
if (Common.SubExists(ba,_callback,_event+"_Pan")) { 
Common.CallSubNew2(ba,_callback,_event+"_Pan",_gestdt);};
 };
 }else if(_pc==2) { 
// second finger down: store the reference distance for the zoom
_timer1.setEnabled(Common.False);
_ref.x = _g.GetX(_g.GetPointerID(1))-_g.GetX(_g.GetPointerID(0));
// Components smaller than 1 in size are replaced by 1 so the zoom ratios never divide by zero.
if (Common.Abs(_ref.x)<1) { 
_ref.x = 1;};
_ref.y = _g.GetY(_g.GetPointerID(1))-_g.GetY(_g.GetPointerID(0));
if (Common.Abs(_ref.y)<1) { 
_ref.y = 1;};
_ref.gestStart = Common.True;
_statogestpnl = 2;
 }
;
 break; }
case 2: {
if (_action==_g.ACTION_UP) { 
_statogestpnl = 0;
if (Common.SubExists(ba,_callback,_event+"_ZoomEnd")) { 
Common.CallSubNew(ba,_callback,_event+"_ZoomEnd");};
 }else if(_pc==2) { 
_dx = _g.GetX(_g.GetPointerID(1))-_g.GetX(_g.GetPointerID(0));
_dy = _g.GetY(_g.GetPointerID(1))-_g.GetY(_g.GetPointerID(0));
_gestdt.x = _dx-_ref.x;
_gestdt.y = _dy-_ref.y;
_gestzoom.x = (float) (Common.Abs(_dx/(double)_ref.x));
_gestzoom.y = (float) (Common.Abs(_dy/(double)_ref.y));
// Example: start separation (60, 80), now (120, 160): x and y ratios are 2, and xy is the ratio of
// the distances, sqrt(40000/10000) = 2.
_gestzoom.xy = (float) (Common.Sqrt((Common.Power(_dx,2)+Common.Power(_dy,2))/(double)(Common.Power(_ref.x,2)+Common.Power(_ref.y,2))));
_gestzoom.gestStart = _ref.gestStart;
_dx = (float) (Common.Abs(_gestdt.x));
if (Common.Abs(_gestdt.y)>_dx) { 
_dx = (float) (Common.Abs(_gestdt.y));};
if (_dx>10) { 
_ref.gestStart = Common.False;
_gestzoom.xdir = Common.False;
_gestzoom.ydir = Common.False;
// With the example change (60, 80), max 80: 60/80 = 0.75 leaves xdir false, 80/80 sets ydir, so
// the stricter 0.8 ratio flags only the clearly dominant axis.
if (Common.Abs(_gestdt.x)/(double)_dx>0.8) { 
_gestzoom.xdir = Common.True;};
if (Common.Abs(_gestdt.y)/(double)_dx>0.8) { 
_gestzoom.ydir = Common.True;};
if (Common.SubExists(ba,_callback,_event+"_Zoom")) { 
Common.CallSubNew2(ba,_callback,_event+"_Zoom",_gestzoom);};
 };
 };
 break; }
}
;
// Returning true consumes the event so the panel keeps receiving the rest of the touch sequence.
return Common.True;
}
public String  _timer1_tick() throws Exception{
// Acts as a one-shot: it fires once per touch, and _longclick_sent then keeps _PanEnd from being
// raised when the finger lifts.
_timer1.setEnabled(Common.False);
_longclick_sent = Common.True;
if (_rlongtouch.IsInitialized()) { 
// long click only counts inside the long touch area
if (_ref.x>_rlongtouch.getLeft() && _ref.x<_rlongtouch.getRight() && _ref.y>_rlongtouch.getTop() && _ref.y<_rlongtouch.getBottom()) { 
if (Common.SubExists(ba,_callback,_event+"_LongClick")) { 
Common.CallSubNew(ba,_callback,_event+"_LongClick");};
 };
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
    // No sub is dispatched by name here; every call records the sender and returns SubNotFound.
    return BA.SubDelegator.SubNotFound;
}
}
