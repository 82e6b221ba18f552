/*
 * Shows input dialogs without blocking and hands their outcome back through resumable subs, so a
 * caller can Wait For the result. InFloat and InString each create a state-machine object whose
 * resume method sets up a dialog, suspends on the dialog_result event, and continues with the
 * button code in result[0]. Both finish by returning a _tinreturn record that says whether the
 * entry was accepted and carries the text or the number. The message strings and the keyboard
 * choice are instance fields set by class_globals, so initialize must run before either dialog is
 * shown.
 */
package com.lansalin.wifiheatmap2;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class inputdataasync extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances; the sub table is loaded by reflection for the first instance only
     * and reused afterwards.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.lansalin.wifiheatmap2.inputdataasync");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called by reflection, otherwise through the event system;
        // either way the fields below are reset to their defaults on every initialize call.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.lansalin.wifiheatmap2.inputdataasync.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _valuenotvalid = "";
public String _valrange = "";
public String _cancel = "";
/**
 * When false, InFloat sets its numeric input type on the dialog; when true, the dialog keeps its
 * own default input type.
 */
public boolean _fullkeyboard = false;
public anywheresoftware.b4a.objects.ButtonWrapper _dummybutton = null;
public com.lansalin.wifiheatmap2.main _main = null;
public com.lansalin.wifiheatmap2.starter _starter = null;
public com.lansalin.wifiheatmap2.info _info = null;
public com.lansalin.wifiheatmap2.common _common = null;
public com.lansalin.wifiheatmap2.fileviewer _fileviewer = null;
public com.lansalin.wifiheatmap2.fsysviewer _fsysviewer = null;
public com.lansalin.wifiheatmap2.websupport _websupport = null;
public com.lansalin.wifiheatmap2.delaunay _delaunay = null;
public String  _class_globals() throws Exception{
_valuenotvalid = "Value not valid!";
_valrange = "Allowed range";
_cancel = "Cancel";
_fullkeyboard = anywheresoftware.b4a.keywords.Common.False;
_dummybutton = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public void  _dialog_result(int _res) throws Exception{
 // event target of the dialog; the result is received through Wait For
}
/**
 * Removes only commas, e.g. "1,234.5" becomes "1234.5"; dots and all other characters are kept.
 */
public String  _format(String _s) throws Exception{
return _s.replace(",","");
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * The state machine starts at once and runs until its first Wait For, then the wrapper is
 * returned, so the caller gets the value only after the dialog closes.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _infloat(String _title,String _defval,String _valmin,String _valmax) throws Exception{
ResumableSub_InFloat rsub = new ResumableSub_InFloat(this,_title,_defval,_valmin,_valmax);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Holds InFloat's locals as fields so they survive between resume calls; state selects the next
 * step, and each break re-enters the switch.
 */
public static class ResumableSub_InFloat extends BA.ResumableSub {
public ResumableSub_InFloat(com.lansalin.wifiheatmap2.inputdataasync parent,String _title,String _defval,String _valmin,String _valmax) {
this.parent = parent;
this._title = _title;
this._defval = _defval;
this._valmin = _valmin;
this._valmax = _valmax;
}
com.lansalin.wifiheatmap2.inputdataasync parent;
String _title;
String _defval;
String _valmin;
String _valmax;
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
float _ftmp = 0f;
float _fmin = 0f;
float _fmax = 0f;
com.lansalin.wifiheatmap2.inputdataasync._tinreturn _ttmp = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_ftmp = 0f;
// A bound that is not a number stays 0, e.g. valmin "x" with valmax "10" accepts 0 to 10, and two
// non-numeric bounds accept only 0.
_fmin = (float) (0);
_fmax = (float) (0);
_ttmp = new com.lansalin.wifiheatmap2.inputdataasync._tinreturn();
if (true) break;

case 1:
this.state = 6;
if (parent.__c.IsNumber(_valmin)) { 
this.state = 3;
;}
if (true) break;

case 3:
this.state = 6;
_fmin = (float) (Double.parseDouble(_valmin));
 if (true) break;

case 6:
this.state = 7;
;
if (true) break;

case 7:
this.state = 12;
if (parent.__c.IsNumber(_valmax)) { 
this.state = 9;
;}
if (true) break;

case 9:
this.state = 12;
_fmax = (float) (Double.parseDouble(_valmax));
 if (true) break;

case 12:
this.state = 13;
_ttmp.Initialize();
if (true) break;

case 13:
this.state = 18;
if (parent._fullkeyboard==parent.__c.False) { 
this.state = 15;
;}
if (true) break;

case 15:
this.state = 18;
// signed decimal numbers keyboard
_id.setInputType((int) (12290));
 if (true) break;

case 18:
this.state = 19;
;
// The default text is both the prefilled input and the hint, so it stays visible after the field
// is cleared.
_id.setInput(_defval);
_id.setHint(_id.getInput());
_id.setHintColor(parent.__c.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
if (true) break;

case 19:
// the dialog is shown again until a valid value is entered or it is cancelled
this.state = 42;
this.state = 21;
 if (true) break;

case 21:
this.state = 22;
// The message shows the bounds exactly as passed, e.g. "Allowed range: 1...10"; Wait For suspends
// here, and state 43 picks up the button code when dialog_result fires.
_id.ShowAsync(parent._valrange+": "+_valmin+"..."+_valmax,_title,"Ok",parent._cancel,"",ba,(android.graphics.Bitmap)(parent.__c.Null),parent.__c.False);
parent.__c.WaitFor("dialog_result", ba, this, null);
this.state = 43;
return;
case 43:
this.state = 22;
_result = (Integer) result[0];
;
if (true) break;

case 22:
this.state = 41;
// Any button other than Ok is handled as a cancel.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 24;
}else {
this.state = 34;
}if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = 32;
if (parent.__c.IsNumber(_id.getInput())) { 
this.state = 27;
;}
if (true) break;

case 27:
this.state = 28;
_ftmp = (float) (Double.parseDouble(_id.getInput()));
if (true) break;

case 28:
this.state = 31;
// Both bounds are inclusive; an entry that is not a number or is out of range falls through states
// 31 and 32 to 41.
if (_ftmp>=_fmin && _ftmp<=_fmax) { 
this.state = 30;
;}
if (true) break;

case 30:
this.state = 31;
_ttmp.valid = anywheresoftware.b4a.keywords.Common.True;
_ttmp.value = _ftmp;
// An accepted entry leaves the loop and goes straight to the return step.
this.state = 42;
if (true) break;

case 31:
this.state = 32;
;
 if (true) break;

case 32:
this.state = 41;
;
 if (true) break;

case 34:
// dialog cancelled: the result stays invalid and holds the default value, if it is a number
this.state = 35;
if (true) break;

case 35:
this.state = 40;
if (parent.__c.IsNumber(_defval)) { 
this.state = 37;
;}
if (true) break;

case 37:
this.state = 40;
_ftmp = (float) (Double.parseDouble(_defval));
_ttmp.value = _ftmp;
 if (true) break;

case 40:
this.state = 41;
;
// Cancel jumps past state 41, so no toast is shown and the dialog is not repeated.
this.state = 42;
 if (true) break;

case 41:
this.state = 19;
;
// Reached only after Ok with a rejected entry; state 19 then shows the same dialog object again.
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(parent._valuenotvalid),parent.__c.False);
 if (true) break;

case 42:
this.state = -1;
;
// The caller always gets this one _tinreturn instance: valid true with value set, or valid false
// after a cancel.
parent.__c.ReturnFromResumableSub(this,_ttmp);return;
            }
        }
    }
}
/**
 * Works like InFloat but shows the dialog only once, with an empty message and no check of the
 * entered text.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _instring(String _title,String _defval) throws Exception{
ResumableSub_InString rsub = new ResumableSub_InString(this,_title,_defval);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_InString extends BA.ResumableSub {
public ResumableSub_InString(com.lansalin.wifiheatmap2.inputdataasync parent,String _title,String _defval) {
this.parent = parent;
this._title = _title;
this._defval = _defval;
}
com.lansalin.wifiheatmap2.inputdataasync parent;
String _title;
String _defval;
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
com.lansalin.wifiheatmap2.inputdataasync._tinreturn _ttmp = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_ttmp = new com.lansalin.wifiheatmap2.inputdataasync._tinreturn();
_ttmp.Initialize();
// plain text keyboard
_id.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
_id.setInput(_defval);
_id.setHint(_id.getInput());
_id.setHintColor(parent.__c.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_id.ShowAsync("",_title,"Ok",parent._cancel,"",ba,(android.graphics.Bitmap)(parent.__c.Null),parent.__c.False);
parent.__c.WaitFor("dialog_result", ba, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 4;
// Only Ok takes the text; any other button returns text "" and valid false as set by Initialize.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_ttmp.text = _id.getInput();
_ttmp.valid = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 4:
this.state = -1;
;
parent.__c.ReturnFromResumableSub(this,_ttmp);return;
            }
        }
    }
}
/**
 * Result record for both dialogs: InString fills text, InFloat fills value, and valid is true only
 * when the user confirmed an accepted entry.
 */
public static class _tinreturn{
public boolean IsInitialized;
public String text;
public boolean valid;
public float value;
public void Initialize() {
IsInitialized = true;
value = 0f;
text = "";
valid = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * No sub is dispatched by name here; the sender is stored and SubNotFound is always returned.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
