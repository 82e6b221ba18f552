package com.lansalin.wifiheatmap2;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.Timer;

import java.lang.reflect.Method;
import java.util.HashMap;

//A class used to move views sideways or up and down with some animation
//Usage: Dim mv As moveview
//mv.Initialize(Me,"mv",view,borderview)
//mv.showy(x, 1000) slides the view back to its position, starting x pixels below it
//mv.hidex(x, 1000) slides the view x pixels sideways, then hides it and puts it back

public class moveview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public Object _callback = null;
    public String _event = "";
    public _trefpos _ref = null;
        /**
         * Animation state: the view moves from start to start+delta along the axis named by tag
         * ("X" or "Y"), following the curve tick^exp. If hide is set, the view is hidden at the
         * end.
         */
        public static class _trefpos{
        public boolean IsInitialized;
public int start;
public int delta;
public String tag;
public float exp;
public boolean hide;
        public void Initialize() {
            IsInitialized = true;
        start = 0;
        delta = 0;
        tag = "";
        exp = 0f;
        hide = false;
        }
		@Override
		public String toString() {
			
			return BA.TypeToString(this, false);
		}}
;
/**
 * Progress from 0 to 1. Any value below 1 means an animation is running, so starting at 1 lets the
 * first call proceed.
 */
public float _tick = 0f;
public float _stepinc = 0f;
public Timer _timer1 = null;
public ConcreteViewWrapper _v = null;
public ConcreteViewWrapper _vb = null;
public boolean _visible = false;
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
        this.ba = new BA(ba, this, htSubs, "com.lansalin.wifiheatmap2.moveview");
        if (htSubs == null) {
            this.ba.loadHtSubs(getClass());
            htSubs = this.ba.htSubs;
        }
    }
    if (BA.isShellModeRuntimeCheck(this.ba)) {
        getClass().getMethod("_class_globals", moveview.class).invoke(this, new Object[]{null});
    } else {
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }
}
public String _class_globals() throws Exception{
_callback = new Object();
_event = "";
_ref = new _trefpos();
_tick = (float) (1);
_stepinc = (float) (0);
_timer1 = new Timer();
_v = new ConcreteViewWrapper();
_vb = new ConcreteViewWrapper();
_visible = anywheresoftware.b4a.keywords.Common.False;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	if (BA.fastSubCompare(sub, "FILEVIEWER_NEWITEM"))
		return _fileviewer_newitem((common._tdirfile) args[0], (common._tdirfile) args[1]);
    return BA.SubDelegator.SubNotFound;
}
public String _fileviewer_newitem(common._tdirfile _dirfile,common._tdirfile _dirfile1) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("CALLBACK");
return "";
}
/**
 * Slides the view distance pixels along X, then hides _vb and puts the view back at its original
 * left. This is ignored while another animation runs.
 */
public String  _hidex(int _distance,long _time) throws Exception{
moveview parent = this;
// an animation is still running
if ((parent._tick<1)) {
if (true) return "";};
parent._ref.start = (int) (parent._v.getLeft());
// This works out to distance. The view ends at start+distance before being reset.
parent._ref.delta = (int) (parent._v.getLeft()+_distance-parent._ref.start);
parent._ref.tag = "X";
parent._ref.hide = anywheresoftware.b4a.keywords.Common.True;
// An exponent of 2 starts slowly and speeds up. With delta 100 at tick 0.5 the view has moved 25
// px.
parent._ref.exp = (float) (2);
parent._tick = (float) (0);
// The 50 must match the 50 ms timer interval in _initialize. For example, time 1000 gives 0.05 per
// tick, so 20 ticks. A time of zero or less falls back to 500 ms, which is 10 ticks.
parent._stepinc = (float) ((50/(double)(_time<=0 ? 500 : _time)));
parent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _hidey(int _distance,long _time) throws Exception{
moveview parent = this;
if ((parent._tick<1)) {
if (true) return "";};
parent._ref.start = (int) (parent._v.getTop());
parent._ref.delta = (int) (parent._v.getTop()+_distance-parent._ref.start);
parent._ref.tag = "Y";
parent._ref.hide = anywheresoftware.b4a.keywords.Common.True;
parent._ref.exp = (float) (2);
parent._tick = (float) (0);
parent._stepinc = (float) ((50/(double)(_time<=0 ? 500 : _time)));
parent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _initialize(final BA ba, Object _callback1, String _event1, ConcreteViewWrapper _base, ConcreteViewWrapper _bordbase) throws Exception{
innerInitialize(ba);
moveview parent = this;
parent._callback = _callback1;
parent._event = _event1;
parent._v = _base;
// without a separate border view the moved view itself is shown and hidden
if (_bordbase.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
parent._vb = parent._v;}
else {
parent._vb = _bordbase;};
parent._timer1.Initialize(parent.ba,"Timer1",(long) (50));
return "";
}
public String  _showx(int _distance,long _time) throws Exception{
moveview parent = this;
if ((parent._tick<1)) {
if (true) return "";};
// The view first jumps distance pixels away. The negative delta then brings it back to the left it
// had on entry.
parent._ref.start = (int) (parent._v.getLeft()+_distance);
parent._ref.delta = (int) (parent._v.getLeft()-parent._ref.start);
parent._v.setLeft(parent._ref.start);
parent._vb.BringToFront();
parent._vb.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._ref.tag = "X";
parent._ref.hide = anywheresoftware.b4a.keywords.Common.False;
// An exponent of 0.5 moves fast and then slows down. With delta -100 at tick 0.5 the view has
// covered 71 px.
parent._ref.exp = (float) (0.5);
parent._tick = (float) (0);
parent._stepinc = (float) ((50/(double)(_time<=0 ? 500 : _time)));
parent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _showy(int _distance,long _time) throws Exception{
moveview parent = this;
if ((parent._tick<1)) {
if (true) return "";};
parent._ref.start = (int) (parent._v.getTop()+_distance);
parent._ref.delta = (int) (parent._v.getTop()-parent._ref.start);
parent._v.setTop(parent._ref.start);
parent._vb.BringToFront();
parent._vb.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._ref.tag = "Y";
parent._ref.hide = anywheresoftware.b4a.keywords.Common.False;
parent._ref.exp = (float) (0.5);
parent._tick = (float) (0);
parent._stepinc = (float) ((50/(double)(_time<=0 ? 500 : _time)));
parent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs every 50 ms while an animation is active. The position is always recomputed from start
 * rather than added up step by step.
 */
public String  _timer1_tick() throws Exception{
moveview parent = this;
parent._tick = (float) (parent._tick+parent._stepinc);
switch (BA.switchObjectToInt(parent._ref.tag,"X","Y")) {
case 0:
parent._v.setLeft((int) (parent._ref.start+anywheresoftware.b4a.keywords.Common.Round(parent._ref.delta*anywheresoftware.b4a.keywords.Common.Power(parent._tick,parent._ref.exp))));
 break;
case 1:
parent._v.setTop((int) (parent._ref.start+anywheresoftware.b4a.keywords.Common.Round(parent._ref.delta*anywheresoftware.b4a.keywords.Common.Power(parent._tick,parent._ref.exp))));
 break;
}
;
// end of the animation
if (parent._tick>=0.99) { 
parent._tick = (float) (1);
parent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// a hidden view is put back at its original position
if (parent._ref.hide==anywheresoftware.b4a.keywords.Common.True) { 
parent._vb.setVisible(anywheresoftware.b4a.keywords.Common.False);
if ((parent._ref.tag).equals("X")) { 
parent._v.setLeft(parent._ref.start);};
if ((parent._ref.tag).equals("Y")) { 
parent._v.setTop(parent._ref.start);};
 }else {
// a shown view ends exactly at its target, also when the progress stopped just short of 1
if ((parent._ref.tag).equals("X")) { 
parent._v.setLeft((int) (parent._ref.start+parent._ref.delta));};
if ((parent._ref.tag).equals("Y")) { 
parent._v.setTop((int) (parent._ref.start+parent._ref.delta));};
 };
parent._visible = anywheresoftware.b4a.keywords.Common.Not(parent._ref.hide);
// The _End event is raised only if the callback module defines it.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,parent._callback,parent._event+"_End")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,parent._callback,parent._event+"_End");
 };
 };
return "";
}
}
