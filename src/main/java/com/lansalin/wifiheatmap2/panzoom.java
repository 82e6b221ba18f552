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
public int _statogestpnl = 0;
public boolean _longclick_sent = false;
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
public String  _initialize(final BA ba, Object _callback1, String _event1, PanelWrapper _p) throws Exception{
innerInitialize(ba);
panzoom parent = this;
parent._callback = _callback1;
parent._event = _event1;
parent._pnlmain = _p;
parent._g.SetOnTouchListener(parent.ba,parent._pnlmain.getObject(),"Pnl_Gesture");
if (parent._timer1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
parent._timer1.Initialize(parent.ba,"Timer1",(long) (1000));};
return "";
}
/**
 * State machine in _statogestpnl: 0 means idle, 1 means one finger (pan or long click), 2 means
 * two fingers (zoom). Any event in state 0 counts as the first touch.
 */
public boolean  _pnl_gesture(Object _o, int _ptrid, int _action, float _x, float _y) throws Exception{
_tgesture _gestdt = null;
_tgesture _gestzoom = null;
float _dx = 0f;
float _dy = 0f;
int _pc = 0;
panzoom parent = this;
_gestdt = new _tgesture();
_gestzoom = new _tgesture();
_dx = (float) 0;
_dy = (float) 0;
_pc = parent._g.GetPointerCount();
switch (parent._statogestpnl) {
case 0: {
// first touch: remember the position and start the long click timer
parent._ref.x = _x;
parent._ref.y = _y;
parent._ref.gestStart = anywheresoftware.b4a.keywords.Common.True;
parent._statogestpnl = (int) (1);
// Disabling before enabling restarts the full 1000 ms count on every new touch.
parent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent._longclick_sent = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
// single finger released
if (_action==parent._g.ACTION_UP) { 
parent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._statogestpnl = (int) (0);
// PanEnd is not sent when the long click timer has already fired, even if no LongClick event was
// raised.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,parent._callback,parent._event+"_PanEnd") && parent._longclick_sent==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,parent._callback,parent._event+"_PanEnd");};
 }else if(_pc==1) { 
// The offset is measured from the first touch point, so it adds up over the whole drag.
_gestdt.x = (float) (_x-parent._ref.x);
_gestdt.y = (float) (_y-parent._ref.y);
// This is copied before gestStart is cleared, so only the first _Pan event carries True.
_gestdt.gestStart = parent._ref.gestStart;
_dx = (float) (anywheresoftware.b4a.keywords.Common.Abs(_gestdt.x));
if (anywheresoftware.b4a.keywords.Common.Abs(_gestdt.y)>_dx) { 
_dx = (float) (anywheresoftware.b4a.keywords.Common.Abs(_gestdt.y));};
// moved far enough to count as a pan
if (_dx>10) { 
parent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._ref.gestStart = anywheresoftware.b4a.keywords.Common.False;
_gestdt.xdir = anywheresoftware.b4a.keywords.Common.False;
_gestdt.ydir = anywheresoftware.b4a.keywords.Common.False;
// Each axis is flagged when it carries more than 10% of the larger offset. For example, an offset
// of (50, 4) sets xdir only, while (50, 6) sets both.
if (anywheresoftware.b4a.keywords.Common.Abs(_gestdt.x)/(double)_dx>0.1) { 
_gestdt.xdir = anywheresoftware.b4a.keywords.Common.True;};
if (anywheresoftware.b4a.keywords.Common.Abs(_gestdt.y)/(double)_dx>0.1) { 
_gestdt.ydir = anywheresoftware.b4a.keywords.Common.True;};
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,parent._callback,parent._event+"_Pan")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,parent._callback,parent._event+"_Pan",_gestdt);};
 };
 }else if(_pc==2) { 
// second finger down: store the reference distance for the zoom
parent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// From here on ref.x and ref.y hold the finger separation, not a position. Magnitudes below 1 are
// set to 1 so the zoom ratios never divide by zero.
parent._ref.x = (float) (parent._g.GetX(parent._g.GetPointerID((int) (1)))-parent._g.GetX(parent._g.GetPointerID((int) (0))));
if (anywheresoftware.b4a.keywords.Common.Abs(parent._ref.x)<1) { 
parent._ref.x = (float) (1);};
parent._ref.y = (float) (parent._g.GetY(parent._g.GetPointerID((int) (1)))-parent._g.GetY(parent._g.GetPointerID((int) (0))));
if (anywheresoftware.b4a.keywords.Common.Abs(parent._ref.y)<1) { 
parent._ref.y = (float) (1);};
parent._ref.gestStart = anywheresoftware.b4a.keywords.Common.True;
parent._statogestpnl = (int) (2);
 }
;
 break; }
// In this state, events with one pointer are ignored until ACTION_UP returns to idle.
case 2: {
if (_action==parent._g.ACTION_UP) { 
parent._statogestpnl = (int) (0);
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,parent._callback,parent._event+"_ZoomEnd")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,parent._callback,parent._event+"_ZoomEnd");};
 }else if(_pc==2) { 
_dx = (float) (parent._g.GetX(parent._g.GetPointerID((int) (1)))-parent._g.GetX(parent._g.GetPointerID((int) (0))));
_dy = (float) (parent._g.GetY(parent._g.GetPointerID((int) (1)))-parent._g.GetY(parent._g.GetPointerID((int) (0))));
_gestdt.x = (float) (_dx-parent._ref.x);
_gestdt.y = (float) (_dy-parent._ref.y);
// Scale is the current separation over the reference. For example, a reference of (30, 40) and a
// current separation of (60, 80) give x = 2, y = 2 and xy = 100/50 = 2.
_gestzoom.x = (float) (anywheresoftware.b4a.keywords.Common.Abs(_dx/(double)parent._ref.x));
_gestzoom.y = (float) (anywheresoftware.b4a.keywords.Common.Abs(_dy/(double)parent._ref.y));
_gestzoom.xy = (float) (anywheresoftware.b4a.keywords.Common.Sqrt((anywheresoftware.b4a.keywords.Common.Power(_dx,2)+anywheresoftware.b4a.keywords.Common.Power(_dy,2))/(double)(anywheresoftware.b4a.keywords.Common.Power(parent._ref.x,2)+anywheresoftware.b4a.keywords.Common.Power(parent._ref.y,2))));
_gestzoom.gestStart = parent._ref.gestStart;
_dx = (float) (anywheresoftware.b4a.keywords.Common.Abs(_gestdt.x));
if (anywheresoftware.b4a.keywords.Common.Abs(_gestdt.y)>_dx) { 
_dx = (float) (anywheresoftware.b4a.keywords.Common.Abs(_gestdt.y));};
// The zoom is reported only after the separation has changed by more than 10 px on some axis. The
// first event sent still carries gestStart True.
if (_dx>10) { 
parent._ref.gestStart = anywheresoftware.b4a.keywords.Common.False;
_gestzoom.xdir = anywheresoftware.b4a.keywords.Common.False;
_gestzoom.ydir = anywheresoftware.b4a.keywords.Common.False;
// The 0.8 ratio is stricter than for pan. A change of (20, 18) flags both axes, while (20, 10)
// flags only x.
if (anywheresoftware.b4a.keywords.Common.Abs(_gestdt.x)/(double)_dx>0.8) { 
_gestzoom.xdir = anywheresoftware.b4a.keywords.Common.True;};
if (anywheresoftware.b4a.keywords.Common.Abs(_gestdt.y)/(double)_dx>0.8) { 
_gestzoom.ydir = anywheresoftware.b4a.keywords.Common.True;};
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,parent._callback,parent._event+"_Zoom")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,parent._callback,parent._event+"_Zoom",_gestzoom);};
 };
 };
 break; }
}
;
// Returning True consumes the touch, so later events of the same gesture keep arriving here.
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Fires once, 1000 ms after the first touch, unless release, a pan over 10 px or a second finger
 * cancels it first. At this point ref.x and ref.y still hold the first touch point.
 */
public String  _timer1_tick() throws Exception{
panzoom parent = this;
parent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent._longclick_sent = anywheresoftware.b4a.keywords.Common.True;
if (parent._rlongtouch.IsInitialized()) { 
// long click only counts inside the long touch area
if (parent._ref.x>parent._rlongtouch.getLeft() && parent._ref.x<parent._rlongtouch.getRight() && parent._ref.y>parent._rlongtouch.getTop() && parent._ref.y<parent._rlongtouch.getBottom()) { 
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,parent._callback,parent._event+"_LongClick")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,parent._callback,parent._event+"_LongClick");};
 };
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
    return BA.SubDelegator.SubNotFound;
}
}
