/*
 * Slides a view along X or Y with a timer-driven easing animation, then notifies the caller
 * through an "<event>_End" sub. _initialize must run first: it stores the moved view, the view
 * that is shown or hidden, and a 50 ms timer. Each show or hide call records the start coordinate,
 * the total offset, the axis and an easing exponent in _ref, resets _tick to 0 and enables the
 * timer. _timer1_tick then advances _tick, repositions the view, and on the last step fixes the
 * final position and visibility.
 */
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
    /**
     * Shared by all instances; filled once from the class by the first innerInitialize, then
     * reused by every later BA.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public Object _callback = null;
    public String _event = "";
    public _trefpos _ref = null;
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
 * Animation progress from 0 to 1; a value of 1 means idle, which is why _class_globals starts it
 * at 1 so the first show or hide call is accepted.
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

/**
 * Creates this instance's BA only once, then always reruns _class_globals, which resets every
 * field; callers set their own fields after this call.
 */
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
	// Only FILEVIEWER_NEWITEM is dispatched by name here; any other sub name returns SubNotFound.
	BA.senderHolder.set(sender);
	if (BA.fastSubCompare(sub, "FILEVIEWER_NEWITEM"))
		return _fileviewer_newitem((common._tdirfile) args[0], (common._tdirfile) args[1]);
    return BA.SubDelegator.SubNotFound;
}
public String _fileviewer_newitem(common._tdirfile _dirfile,common._tdirfile _dirfile1) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("CALLBACK");
return "";
}
public String  _hidex(int _distance,long _time) throws Exception{
// an animation is still running
if (_tick<1) {
return "";}
_ref.start = _v.getLeft();
// Reduces to _distance, since start is the current left.
_ref.delta = _v.getLeft()+_distance-_ref.start;
_ref.tag = "X";
_ref.hide = Common.True;
// Exponent 2 makes the slide start slowly and speed up as it leaves.
_ref.exp = 2;
_tick = 0;
// With the 50 ms timer interval this gives about _time/50 ticks, e.g. 1000 ms gives 0.05 per tick
// and 20 ticks; a time of 0 or less uses 500 ms (10 ticks).
_stepinc = (float) (50/(double)(_time<=0 ? 500 : _time));
_timer1.setEnabled(Common.True);
return "";
}
public String  _hidey(int _distance,long _time) throws Exception{
if (_tick<1) {
return "";}
_ref.start = _v.getTop();
_ref.delta = _v.getTop()+_distance-_ref.start;
_ref.tag = "Y";
_ref.hide = Common.True;
_ref.exp = 2;
_tick = 0;
_stepinc = (float) (50/(double)(_time<=0 ? 500 : _time));
_timer1.setEnabled(Common.True);
return "";
}
public String  _initialize(BA _ba, Object _pcallback, String _pevent, ConcreteViewWrapper _base, ConcreteViewWrapper _bordbase) throws Exception{
innerInitialize(_ba);
_callback = _pcallback;
_event = _pevent;
_v = _base;
// without a separate border view the moved view itself is shown and hidden
if (_bordbase.IsInitialized()==Common.False) { 
_vb = _v;}
else {
_vb = _bordbase;};
_timer1.Initialize(ba,"Timer1",50);
return "";
}
public String  _showx(int _distance,long _time) throws Exception{
if (_tick<1) {
return "";}
// The view jumps _distance away first and the animation carries it back, so delta is -_distance
// and the end point is the original left.
_ref.start = _v.getLeft()+_distance;
_ref.delta = _v.getLeft()-_ref.start;
_v.setLeft(_ref.start);
_vb.BringToFront();
_vb.setVisible(Common.True);
_ref.tag = "X";
_ref.hide = Common.False;
// Exponent 0.5 makes the view move fast at first and slow down as it arrives.
_ref.exp = 0.5f;
_tick = 0;
_stepinc = (float) (50/(double)(_time<=0 ? 500 : _time));
_timer1.setEnabled(Common.True);
return "";
}
public String  _showy(int _distance,long _time) throws Exception{
if (_tick<1) {
return "";}
_ref.start = _v.getTop()+_distance;
_ref.delta = _v.getTop()-_ref.start;
_v.setTop(_ref.start);
_vb.BringToFront();
_vb.setVisible(Common.True);
_ref.tag = "Y";
_ref.hide = Common.False;
_ref.exp = 0.5f;
_tick = 0;
_stepinc = (float) (50/(double)(_time<=0 ? 500 : _time));
_timer1.setEnabled(Common.True);
return "";
}
public String  _timer1_tick() throws Exception{
_tick = _tick+_stepinc;
switch (BA.switchObjectToInt(_ref.tag,"X","Y")) {
case 0:
// Position is start + delta * tick^exp, e.g. showy(200,1000) from top 100: start 300, delta -200,
// at tick 0.25 the top is 300 + round(-200 * 0.5) = 200.
_v.setLeft((int) (_ref.start+Common.Round(_ref.delta*Common.Power(_tick,_ref.exp))));
 break;
case 1:
_v.setTop((int) (_ref.start+Common.Round(_ref.delta*Common.Power(_tick,_ref.exp))));
 break;
}
;
// end of the animation
if (_tick>=0.99) { 
_tick = 1;
_timer1.setEnabled(Common.False);
// a hidden view is put back at its original position
if (_ref.hide==Common.True) { 
_vb.setVisible(Common.False);
if (_ref.tag.equals("X")) { 
_v.setLeft(_ref.start);};
if (_ref.tag.equals("Y")) { 
_v.setTop(_ref.start);};
 }else {
// a shown view ends exactly at its target, also when the progress stopped just short of 1
if (_ref.tag.equals("X")) { 
_v.setLeft(_ref.start+_ref.delta);};
if (_ref.tag.equals("Y")) { 
_v.setTop(_ref.start+_ref.delta);};
 };
// Set before the _End sub runs, so the callback can read the final visibility.
_visible = Common.Not(_ref.hide);
if (Common.SubExists(ba,_callback,_event+"_End")) { 
Common.CallSubNew(ba,_callback,_event+"_End");
 };
 };
return "";
}
}
