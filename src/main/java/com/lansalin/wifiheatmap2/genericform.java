package com.lansalin.wifiheatmap2;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/*
 * Form drawn on a dimmed full-screen background panel: an optional header label,
 * an inner content panel and an optional row of buttons. Clicks are forwarded to
 * the callback as <Event>_HeaderClick, _HeaderLongClick, _BtnClick, _BtnLongClick,
 * _PnlBgClick and _PnlMainClick.
 */
public class genericform extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	
//************************** Declare/Register B4A-Objects *********************************************************

	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public Object _callback = null;
	/**
	 * Prefix for every callback sub name; an empty Event gives names such as "_BtnClick".
	 */
	public String _event = "";
	public PanelWrapper _pnlbgd = null;
	public PanelWrapper _pnlmain = null;
	public PanelWrapper _pnlinner = null;
	public CanvasWrapper _cvsmain = null;
	public LabelWrapper _labheader = null;
	/**
	 * The index in this array equals each button's Tag.
	 */
	public ButtonWrapper[] _btn = null;
	public StringUtils _su = null;
	public int _pnlbgdcolor = 0;
	public int _pnlmaincolor = 0;
	public int _pnlmainradius = 0;
	public int _headerheightmin = 0;
	public int _headertextcolor = 0;
	/**
	 * 0 means no button row. It must be set before AddToActivity, which derives BtnHeightTotal
	 * from it.
	 */
	public int _btnheight = 0;
	public int _btntopcolor = 0;
	public int _btnbottomcolor = 0;
	public int _btntextcolor = 0;
	/**
	 * 0 keeps pnlMain at the height passed to AddToActivity. A value above 0 shrinks pnlMain to
	 * fit an inner panel this tall, but never beyond that height.
	 */
	public int _pnlinnerheightmax = 0;
	/**
	 * InnerFrame and ShadowFrame are each subtracted twice from pnlMain's width and height when
	 * sizing the header, inner panel and buttons.
	 */
	public int _innerframe = 0;
	public int _shadowframe = 0;
	public int _reflexcolor = 0;
	public float _headertextsize = 0f;
	public float _btntextsize = 0f;
	public String _headertext = "";
	/**
	 * InnerFrame + BtnHeight when there is a button row, else 0. Only AddToActivity sets it.
	 */
	public int _btnheighttotal = 0;
	/**
	 * Header height in pixels, 0 without a header. drawPnlMain draws the separator only when it is
	 * above 0.
	 */
	public int _headerheight = 0;
	public main _main = null;
	public starter _starter = null;
	public info _info = null;
	public common _common = null;
	public fileviewer _fileviewer = null;
	public fsysviewer _fsysviewer = null;
	public websupport _websupport = null;
	public delaunay _delaunay = null;

	/**
	 * The BA is created once per instance. The sub map is static, so it is loaded only by the
	 * first instance and then shared. Class globals run by reflection in shell mode and through
	 * the class_globals event otherwise.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.lansalin.wifiheatmap2.genericform");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", genericform.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

	/**
	 * Lays out one button per entry along the bottom of pnlMain, left to right. Call it after
	 * AddToActivity with BtnHeight above 0: it reads pnlMain's size, and the row space was
	 * reserved there through BtnHeightTotal. Each entry is a percentage of the width left after
	 * both frames on each side and the 4dip gaps between buttons. Example at density 1 with 4dip
	 * frames, pnlMain 300 wide and widths {50, 50}: 300 - 8 - 8 - 4 = 280, so each button is 140.
	 * Entries summing to 100 fill the row, though rounding can leave a pixel over or short. An
	 * empty array leaves Btn empty.
	 */
	public String _addbuttons(int[] _buttonwidths) throws Exception {
int _i = 0;
int _x = 0;
int _buttonwidth = 0;
 //BA.debugLineNum = 374;BA.debugLine="Sub AddButtons(ButtonWidths() As Int)";
 //BA.debugLineNum = 377;BA.debugLine="Dim X As Int";
_x = 0;
 //BA.debugLineNum = 378;BA.debugLine="Dim ButtonWidth As Int";
_buttonwidth = 0;
 //BA.debugLineNum = 380;BA.debugLine="X = InnerFrame + ShadowFrame";
_x = (int) (_innerframe+_shadowframe);
 //BA.debugLineNum = 381;BA.debugLine="Btn = Array As Button(ButtonWidths.Length)";
_btn = new anywheresoftware.b4a.objects.ButtonWrapper[_buttonwidths.length];
{
int d0 = _btn.length;
for (int i0 = 0;i0 < d0;i0++) {
// Every slot needs a wrapper before Initialize is called on it below.
_btn[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
 //BA.debugLineNum = 382;BA.debugLine="For i = 0 To ButtonWidths.Length - 1";
{
final int step5 = 1;
final int limit5 = (int) (_buttonwidths.length-1);
_i = (int) (0) ;
// Each button's Tag is its index, which Btn_Click and Btn_LongClick pass to the callback. X then
// advances by the button's width plus the same 4dip gap taken out of the width above.
for (;_i <= limit5 ;_i = _i + step5 ) {
 //BA.debugLineNum = 383;BA.debugLine="Btn(i).Initialize(\"Btn\")";
_btn[_i].Initialize(ba,"btn");
 //BA.debugLineNum = 384;BA.debugLine="Btn(i).Tag = i";
_btn[_i].setTag((Object)(_i));
 //BA.debugLineNum = 385;BA.debugLine="Btn(i).Background = ButtonGradient(Array As Int(";
_btn[_i].setBackground((_buttongradient(new int[]{_btntopcolor,_btnbottomcolor})).getObject());
 //BA.debugLineNum = 386;BA.debugLine="Btn(i).gravity = GRAVITY_CENTER";
_btn[_i].setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
 //BA.debugLineNum = 387;BA.debugLine="Btn(i).TextColor = BtnTextColor";
_btn[_i].setTextColor(_btntextcolor);
 //BA.debugLineNum = 388;BA.debugLine="Btn(i).TextSize = BtnTextSize";
_btn[_i].setTextSize(_btntextsize);
 //BA.debugLineNum = 389;BA.debugLine="ButtonWidth = (pnlMain.Width - (InnerFrame * 2)";
_buttonwidth = (int) (__c.Round(((_pnlmain.getWidth()-(_innerframe*2)-(_shadowframe*2))-(_buttonwidths.length-1)*__c.DipToCurrent((int) (4)))*_buttonwidths[_i]/(double)100));
 //BA.debugLineNum = 391;BA.debugLine="pnlMain.AddView(Btn(i), _x, pnlMain.Height - Inn";
_pnlmain.AddView((android.view.View)(_btn[_i].getObject()),_x,(int) (_pnlmain.getHeight()-_innerframe-_shadowframe-_btnheight),_buttonwidth,_btnheight);
 //BA.debugLineNum = 392;BA.debugLine="X = X + Btn(i).Width + 4dip";
_x = (int) (_x+_btn[_i].getWidth()+__c.DipToCurrent((int) (4)));
 }
};
 //BA.debugLineNum = 394;BA.debugLine="End Sub";
return "";
}
/**
 * Builds the form inside pActivity. BtnHeight, HeaderText, pnlInnerHeightMax and the frame sizes
 * must be set before this call, because BtnHeightTotal, HeaderHeight and the inner panel size are
 * fixed here. pnlBgd is added hidden and covers the whole activity, so the caller has to make it
 * visible, and taps outside pnlMain then reach PnlBgd_Click. The header label is added at
 * HeaderHeightMin before it is measured, since the multiline measurement wraps against the label's
 * width. An empty HeaderText means no header and HeaderHeight 0. drawPnlMain runs after the
 * optional height cap so the background matches the final size. Example with 4dip frames at
 * density 1, pHeight 400, a 40 header and BtnHeight 40: BtnHeightTotal is 44, and pnlInner gets
 * 400 - 40 - 44 - 8 - 8 = 300.
 */
public String _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _pactivity,int _pleft,int _ptop,int _pwidth,int _pheight) throws Exception {
// Width left for the header and inner panel after both frames on each side. It is read after
// pnlMain is added, so it reflects pWidth. Example: 300 - 8 - 8 = 284 with 4dip frames at density
// 1.
int _pnlmainwidth = 0;
// Measured header text height. It is used only when it exceeds HeaderHeightMin, and then
// HeaderHeight becomes this value plus 10dip.
int _headerheighttemp = 0;
 //BA.debugLineNum = 259;BA.debugLine="Sub AddToActivity(pActivity As Activity, pLeft As";
 //BA.debugLineNum = 262;BA.debugLine="Dim pnlMainWidth As Int";
_pnlmainwidth = 0;
 //BA.debugLineNum = 263;BA.debugLine="Dim HeaderHeightTemp As Int		' temporary heade";
_headerheighttemp = 0;
 //BA.debugLineNum = 265;BA.debugLine="If BtnHeight > 0 Then		' > 0 means: 'BtnHeight";
if (_btnheight>0) { 
 //BA.debugLineNum = 266;BA.debugLine="BtnHeightTotal = InnerFrame + BtnHeight";
_btnheighttotal = (int) (_innerframe+_btnheight);
 }else {
 //BA.debugLineNum = 268;BA.debugLine="BtnHeightTotal = 0";
_btnheighttotal = (int) (0);
 };
 //BA.debugLineNum = 272;BA.debugLine="pnlBgd.Initialize(\"pnlBgd\")";
_pnlbgd.Initialize(ba,"pnlBgd");
 //BA.debugLineNum = 273;BA.debugLine="pnlBgd.Color = pnlBgdColor";
_pnlbgd.setColor(_pnlbgdcolor);
 //BA.debugLineNum = 274;BA.debugLine="pnlBgd.Visible = False";
_pnlbgd.setVisible(__c.False);
 //BA.debugLineNum = 275;BA.debugLine="pActivity.AddView(pnlBgd, 0, 0, 100%x, 100%y)   '";
_pactivity.AddView((android.view.View)(_pnlbgd.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
 //BA.debugLineNum = 277;BA.debugLine="pnlMain.Initialize(\"pnlMain\")";
_pnlmain.Initialize(ba,"pnlMain");
 //BA.debugLineNum = 278;BA.debugLine="pnlBgd.AddView(pnlMain, pLeft, pTop, pWidth, pHeight)";
_pnlbgd.AddView((android.view.View)(_pnlmain.getObject()),_pleft,_ptop,_pwidth,_pheight);
 //BA.debugLineNum = 279;BA.debugLine="pnlMainWidth = pnlMain.Width - (InnerFrame * 2)";
_pnlmainwidth = (int) (_pnlmain.getWidth()-(_innerframe*2)-(_shadowframe*2));
 //BA.debugLineNum = 281;BA.debugLine="If HeaderText.EqualsIgnoreCase(\"\") = False Then";
if (_headertext.equalsIgnoreCase("")==__c.False) { 
 //BA.debugLineNum = 283;BA.debugLine="HeaderHeight = HeaderHeightMin";
_headerheight = _headerheightmin;
 //BA.debugLineNum = 284;BA.debugLine="labHeader.Initialize(\"labHeader\")";
_labheader.Initialize(ba,"labHeader");
 //BA.debugLineNum = 285;BA.debugLine="labHeader.gravity = Bit.Or(Gravity.CENTER_HORIZO";
_labheader.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
 //BA.debugLineNum = 286;BA.debugLine="labHeader.TextColor = HeaderTextColor";
_labheader.setTextColor(_headertextcolor);
 //BA.debugLineNum = 287;BA.debugLine="labHeader.TextSize = HeaderTextSize";
_labheader.setTextSize(_headertextsize);
 //BA.debugLineNum = 288;BA.debugLine="labHeader.Text = HeaderText";
_labheader.setText(BA.ObjectToCharSequence(_headertext));
 //BA.debugLineNum = 297;BA.debugLine="pnlMain.AddView(labHeader, InnerFrame + ShadowF";
_pnlmain.AddView((android.view.View)(_labheader.getObject()),(int) (_innerframe+_shadowframe),(int) (_innerframe+_shadowframe),_pnlmainwidth,_headerheight);
 //BA.debugLineNum = 298;BA.debugLine="HeaderHeightTemp = su.MeasureMultilineTextHeigh";
_headerheighttemp = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_labheader.getObject()),BA.ObjectToCharSequence(_headertext)));
 //BA.debugLineNum = 299;BA.debugLine="If HeaderHeightTemp > HeaderHeight Then		' nee";
if (_headerheighttemp>_headerheight) { 
 //BA.debugLineNum = 300;BA.debugLine="HeaderHeight = HeaderHeightTemp + 10dip		' ma";
_headerheight = (int) (_headerheighttemp+__c.DipToCurrent((int) (10)));
 //BA.debugLineNum = 301;BA.debugLine="labHeader.Height = HeaderHeight";
_labheader.setHeight(_headerheight);
 };
 }else {
 //BA.debugLineNum = 305;BA.debugLine="HeaderHeight = 0";
_headerheight = (int) (0);
 };
 //BA.debugLineNum = 308;BA.debugLine="If pnlInnerHeightMax > 0 Then";
if (_pnlinnerheightmax>0) { 
 //BA.debugLineNum = 310;BA.debugLine="pnlMain.Height = Min(pHeight, HeaderHeight + pn";
_pnlmain.setHeight((int) (__c.Min(_pheight,_headerheight+_pnlinnerheightmax+_btnheighttotal+(_innerframe*2)+(_shadowframe*2))));
 };
 //BA.debugLineNum = 314;BA.debugLine="drawPnlMain";
_drawpnlmain();
 //BA.debugLineNum = 316;BA.debugLine="pnlInner.Initialize(\"pnlInner\")";
_pnlinner.Initialize(ba,"pnlInner");
 //BA.debugLineNum = 317;BA.debugLine="pnlMain.AddView(pnlInner, InnerFrame + ShadowFra";
_pnlmain.AddView((android.view.View)(_pnlinner.getObject()),(int) (_innerframe+_shadowframe),(int) (_innerframe+_shadowframe+_headerheight),_pnlmainwidth,(int) (_pnlmain.getHeight()-_headerheight-_btnheighttotal-(_innerframe*2)-(_shadowframe*2)));
 //BA.debugLineNum = 323;BA.debugLine="End Sub";
return "";
}
/**
 * Sets the inner panel to the given height and grows or shrinks pnlMain to match, without the
 * pHeight cap used in AddToActivity. The background must be redrawn because it is painted for the
 * panel's size. The buttons are moved so they stay on the bottom edge. Example with 4dip frames at
 * density 1, a 40 header, BtnHeightTotal 44 and pnlInnerHeight 200: pnlMain becomes 40 + 200 + 44
 * + 8 + 8 = 300.
 */
public String _adjpnlinner(int _pnlinnerheight) throws Exception {
int _i = 0;
 //BA.debugLineNum = 326;BA.debugLine="Sub AdjPnlInner(pnlInnerHeight As Int)";
 //BA.debugLineNum = 329;BA.debugLine="Dim i As Int";
_i = 0;
 //BA.debugLineNum = 331;BA.debugLine="pnlInner.Height = pnlInnerHeight";
_pnlinner.setHeight(_pnlinnerheight);
 //BA.debugLineNum = 332;BA.debugLine="pnlMain.Height = HeaderHeight + pnlInnerHeight +";
_pnlmain.setHeight((int) (_headerheight+_pnlinnerheight+_btnheighttotal+(_innerframe*2)+(_shadowframe*2)));
 //BA.debugLineNum = 333;BA.debugLine="drawPnlMain";
_drawpnlmain();
 //BA.debugLineNum = 337;BA.debugLine="If Btn.Length > 0 Then";
if (_btn.length>0) { 
 //BA.debugLineNum = 338;BA.debugLine="For i = 0 To Btn.Length - 1";
{
final int step7 = 1;
final int limit7 = (int) (_btn.length-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
 //BA.debugLineNum = 339;BA.debugLine="Btn(i).Top = pnlMain.Height - InnerFrame - Shad";
_btn[_i].setTop((int) (_pnlmain.getHeight()-_innerframe-_shadowframe-_btnheight));
 }
};
 };
 //BA.debugLineNum = 343;BA.debugLine="End Sub";
return "";
}
/**
 * Sender is the pressed button, and its Tag is the index set in AddButtons, which the callback
 * receives as its only argument. If Callback has no sub named Event_BtnClick, the click is
 * ignored.
 */
public String _btn_click() throws Exception {
anywheresoftware.b4a.objects.ButtonWrapper _btn1 = null;
 //BA.debugLineNum = 354;BA.debugLine="Sub Btn_Click";
 //BA.debugLineNum = 357;BA.debugLine="Dim Btn1 As Button";
_btn1 = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLineNum = 358;BA.debugLine="Btn1 = Sender";
_btn1.setObject((android.widget.Button)(__c.Sender(ba)));
 //BA.debugLineNum = 359;BA.debugLine="If SubExists(Callback, Event & \"_BtnClick\") Then";
if (__c.SubExists(ba,_callback,_event+"_BtnClick")) { 
 //BA.debugLineNum = 360;BA.debugLine="CallSubNew2(Callback, Event & \"_BtnClick\", Btn1.";
__c.CallSubNew2(ba,_callback,_event+"_BtnClick",_btn1.getTag());
 };
 //BA.debugLineNum = 362;BA.debugLine="End Sub";
return "";
}
/**
 * Same as Btn_Click for long presses, calling Event_BtnLongClick with the button index.
 */
public String _btn_longclick() throws Exception {
anywheresoftware.b4a.objects.ButtonWrapper _btn1 = null;
 //BA.debugLineNum = 364;BA.debugLine="Sub Btn_LongClick";
 //BA.debugLineNum = 367;BA.debugLine="Dim Btn1 As Button";
_btn1 = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLineNum = 368;BA.debugLine="Btn1 = Sender";
_btn1.setObject((android.widget.Button)(__c.Sender(ba)));
 //BA.debugLineNum = 369;BA.debugLine="If SubExists(Callback, Event & \"_BtnLongClick\") T";
if (__c.SubExists(ba,_callback,_event+"_BtnLongClick")) { 
 //BA.debugLineNum = 370;BA.debugLine="CallSubNew2(Callback, Event & \"_BtnLongClick\", Bt";
__c.CallSubNew2(ba,_callback,_event+"_BtnLongClick",_btn1.getTag());
 };
 //BA.debugLineNum = 372;BA.debugLine="End Sub";
return "";
}
/**
 * Button background by state: enabled and not pressed shows the gradient top to bottom, pressed
 * shows it reversed, and disabled shows flat dark gray. A state list uses the first entry whose
 * states match, so the first entry excludes pressed to let the second one apply. The corner radius
 * of 5 is in pixels, not converted from dip like pnlMainRadius.
 */
public anywheresoftware.b4a.objects.drawable.StateListDrawable _buttongradient(int[] _color) throws Exception {
anywheresoftware.b4a.objects.drawable.GradientDrawable _gdi = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gdi2 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gdi3 = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _d = null;
 //BA.debugLineNum = 240;BA.debugLine="Sub ButtonGradient(Color() As Int) As StateListDra";
 //BA.debugLineNum = 243;BA.debugLine="Dim gdi As GradientDrawable";
_gdi = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
 //BA.debugLineNum = 244;BA.debugLine="gdi.Initialize(\"TOP_BOTTOM\", Color)	' direction";
_gdi.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_color);
 //BA.debugLineNum = 245;BA.debugLine="gdi.CornerRadius = 5";
_gdi.setCornerRadius((float) (5));
 //BA.debugLineNum = 246;BA.debugLine="Dim gdi2 As GradientDrawable";
_gdi2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
 //BA.debugLineNum = 247;BA.debugLine="gdi2.Initialize(\"BOTTOM_TOP\", Color)	' direction";
_gdi2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),_color);
 //BA.debugLineNum = 248;BA.debugLine="gdi2.CornerRadius = 5";
_gdi2.setCornerRadius((float) (5));
 //BA.debugLineNum = 249;BA.debugLine="Dim gdi3 As GradientDrawable";
_gdi3 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
 //BA.debugLineNum = 250;BA.debugLine="gdi3.Initialize(\"TOP_BOTTOM\", Array As Int(Color";
_gdi3.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{__c.Colors.DarkGray,__c.Colors.DarkGray});
 //BA.debugLineNum = 251;BA.debugLine="gdi3.CornerRadius = 5";
_gdi3.setCornerRadius((float) (5));
 //BA.debugLineNum = 253;BA.debugLine="Dim d As StateListDrawable";
_d = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
 //BA.debugLineNum = 254;BA.debugLine="d.Initialize";
_d.Initialize();
 //BA.debugLineNum = 255;BA.debugLine="d.AddState2(Array As Int(android.R.attr.state_ena";
_d.AddState2(new int[]{android.R.attr.state_enabled,-android.R.attr.state_pressed}, (android.graphics.drawable.Drawable)(_gdi.getObject()));
 //BA.debugLineNum = 256;BA.debugLine="d.AddState(android.R.attr.state_pressed, gdi2)";
_d.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_gdi2.getObject()));
 //BA.debugLineNum = 257;BA.debugLine="d.AddState(-android.R.attr.state_enabled, gdi3)";
_d.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_gdi3.getObject()));
 //BA.debugLineNum = 258;BA.debugLine="End Sub";
return _d;
}
/**
 * Defaults applied to every new instance. The caller changes the public ones after Initialize and
 * before AddToActivity. Sizes given in dip are converted to pixels for the current density here,
 * while text sizes stay as given.
 */
public String _class_globals() throws Exception {
 //BA.debugLineNum = 39;BA.debugLine="Sub Class_Globals                                                   ";
 //BA.debugLineNum = 42;BA.debugLine="Dim Callback As Object                                 	' public";
_callback = new Object();
 //BA.debugLineNum = 43;BA.debugLine="Dim Event As String                                     	' public";
_event = "";
 //BA.debugLineNum = 44;BA.debugLine="Dim pnlBgd As Panel                                    	' private:";
_pnlbgd = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 45;BA.debugLine="Dim pnlMain As Panel									' private:";
_pnlmain = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 46;BA.debugLine="Dim pnlInner As Panel									' private:";
_pnlinner = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 47;BA.debugLine="Dim cvsMain As Canvas									' private:";
_cvsmain = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
 //BA.debugLineNum = 48;BA.debugLine="Dim labHeader As Label									' private:";
_labheader = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 49;BA.debugLine="Dim Btn() As Button                                		' private:";
_btn = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (0)];
{
// Btn starts as an empty array, so AdjPnlInner can check its length before AddButtons has run.
// This loop therefore does nothing.
int d0 = _btn.length;
for (int i0 = 0;i0 < d0;i0++) {
_btn[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
 //BA.debugLineNum = 50;BA.debugLine="Dim su As StringUtils									' private:";
_su = new anywheresoftware.b4a.objects.StringUtils();
 //BA.debugLineNum = 52;BA.debugLine="Dim pnlBgdColor  As Int                            	' public";
_pnlbgdcolor = 0;
 //BA.debugLineNum = 53;BA.debugLine="Dim pnlMainColor As Int                             	' public";
_pnlmaincolor = 0;
 //BA.debugLineNum = 54;BA.debugLine="Dim pnlMainRadius As Int                          		' public";
_pnlmainradius = 0;
 //BA.debugLineNum = 57;BA.debugLine="Dim HeaderHeightMin As Int                       		' public";
_headerheightmin = 0;
 //BA.debugLineNum = 58;BA.debugLine="Dim HeaderTextColor As Int                       		' public";
_headertextcolor = 0;
 //BA.debugLineNum = 60;BA.debugLine="Dim BtnHeight As Int                              		' public";
_btnheight = 0;
 //BA.debugLineNum = 61;BA.debugLine="Dim BtnTopColor As Int                           		' public";
_btntopcolor = 0;
 //BA.debugLineNum = 62;BA.debugLine="Dim BtnBottomColor As Int                        		' public";
_btnbottomcolor = 0;
 //BA.debugLineNum = 63;BA.debugLine="Dim BtnTextColor As Int                           		' public";
_btntextcolor = 0;
 //BA.debugLineNum = 65;BA.debugLine="Dim pnlInnerHeightMax As Int                   		' public";
_pnlinnerheightmax = 0;
 //BA.debugLineNum = 67;BA.debugLine="Dim InnerFrame As Int   								' public";
_innerframe = 0;
 //BA.debugLineNum = 68;BA.debugLine="Dim ShadowFrame As Int               					' public";
_shadowframe = 0;
 //BA.debugLineNum = 69;BA.debugLine="Dim ReflexColor As Int                             	' public";
_reflexcolor = 0;
 //BA.debugLineNum = 70;BA.debugLine="Dim HeaderTextSize As Float							' private:";
_headertextsize = 0f;
 //BA.debugLineNum = 71;BA.debugLine="Dim BtnTextSize As Float							' private:";
_btntextsize = 0f;
 //BA.debugLineNum = 73;BA.debugLine="Dim HeaderText As String                              ' public";
_headertext = "";
 //BA.debugLineNum = 75;BA.debugLine="Dim BtnHeightTotal As Int                          	' private:";
_btnheighttotal = 0;
 //BA.debugLineNum = 76;BA.debugLine="Dim HeaderHeight As Int                             	' private:";
_headerheight = 0;
 //BA.debugLineNum = 83;BA.debugLine="pnlBgdColor = Colors.ARGB(128,0,0,0)              	' = 50";
_pnlbgdcolor = __c.Colors.ARGB((int) (128),(int) (0),(int) (0),(int) (0));
 //BA.debugLineNum = 84;BA.debugLine="pnlMainColor = Colors.RGB(48,48,48)              	' = 12.";
_pnlmaincolor = __c.Colors.RGB((int) (48),(int) (48),(int) (48));
 //BA.debugLineNum = 85;BA.debugLine="pnlMainRadius = 5dip								' looks";
_pnlmainradius = __c.DipToCurrent((int) (5));
 //BA.debugLineNum = 87;BA.debugLine="InnerFrame = 4dip                               	' space";
_innerframe = __c.DipToCurrent((int) (4));
 //BA.debugLineNum = 88;BA.debugLine="ShadowFrame = 4dip                                	' space";
_shadowframe = __c.DipToCurrent((int) (4));
 //BA.debugLineNum = 89;BA.debugLine="ReflexColor = Colors.RGB(80, 80, 80)               ' i";
_reflexcolor = __c.Colors.RGB((int) (80),(int) (80),(int) (80));
 //BA.debugLineNum = 91;BA.debugLine="pnlInnerHeightMax = 0        						' dynamic";
_pnlinnerheightmax = (int) (0);
 //BA.debugLineNum = 93;BA.debugLine="HeaderText = \"\"										' = no header,";
_headertext = "";
 //BA.debugLineNum = 94;BA.debugLine="HeaderHeightMin = 40dip								' dpi-depe";
_headerheightmin = __c.DipToCurrent((int) (40));
 //BA.debugLineNum = 96;BA.debugLine="HeaderTextColor = Colors.RGB(0, 192, 255)			' light";
_headertextcolor = __c.Colors.RGB((int) (0),(int) (192),(int) (255));
 //BA.debugLineNum = 97;BA.debugLine="HeaderTextSize = 18									' not depen";
_headertextsize = (float) (18);
 //BA.debugLineNum = 99;BA.debugLine="BtnHeight = 0                   		                ' =";
_btnheight = (int) (0);
 //BA.debugLineNum = 101;BA.debugLine="BtnTextColor = Colors.RGB(210, 210, 210)			' = 21.";
_btntextcolor = __c.Colors.RGB((int) (210),(int) (210),(int) (210));
 //BA.debugLineNum = 102;BA.debugLine="BtnTextSize = 14                               	' not dp";
_btntextsize = (float) (14);
 //BA.debugLineNum = 103;BA.debugLine="BtnTopColor = Colors.RGB(140, 140, 140)            ' =";
_btntopcolor = __c.Colors.RGB((int) (140),(int) (140),(int) (140));
 //BA.debugLineNum = 104;BA.debugLine="BtnBottomColor = Colors.RGB(10, 10, 10)            ' ";
_btnbottomcolor = __c.Colors.RGB((int) (10),(int) (10),(int) (10));
 //BA.debugLineNum = 107;BA.debugLine="End Sub";
return "";
}
/**
 * Paints the form's background on pnlMain in layers, each drawn over the previous one. First comes
 * a ReflexColor rim shifted up and left. Next are two translucent black rectangles shifted down
 * and right, whose overlap darkens the shadow. Last is the body in pnlMainColor, inset by
 * ShadowFrame on every side. Rect values are left, top, right, bottom. With ShadowFrame 4 on a W
 * by H panel: the rim spans 2,2 to W-8,H-8; the shadows span 8,8 to W,H and 6,6 to W-2,H-2; the
 * body spans 4,4 to W-4,H-4. Under a header, two lines half a ShadowFrame thick form a separator:
 * the reflex line and a half-transparent black line above it, sitting 1 and 3 pixels above the
 * header's lower edge with ShadowFrame 4. They are skipped when ReflexColor is transparent. Call
 * this again whenever pnlMain changes size.
 */
public String _drawpnlmain() throws Exception {
// One ColorDrawable serves every layer and is re-initialized with each new color and the same
// radius.
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
 //BA.debugLineNum = 147;BA.debugLine="Sub drawPnlMain                                            ";
 //BA.debugLineNum = 150;BA.debugLine="Dim d As ColorDrawable";
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
 //BA.debugLineNum = 151;BA.debugLine="Dim r As Rect";
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
 //BA.debugLineNum = 152;BA.debugLine="cvsMain.Initialize(pnlMain)";
_cvsmain.Initialize((android.view.View)(_pnlmain.getObject()));
 //BA.debugLineNum = 153;BA.debugLine="cvsMain.DrawColor(Colors.Transparent)";
_cvsmain.DrawColor(__c.Colors.Transparent);
 //BA.debugLineNum = 157;BA.debugLine="d.Initialize(ReflexColor, pnlMainRadius)   	    ";
_d.Initialize(_reflexcolor,_pnlmainradius);
 //BA.debugLineNum = 158;BA.debugLine="r.Initialize(ShadowFrame / 2, ShadowFrame / 2, p";
_r.Initialize((int) (_shadowframe/(double)2),(int) (_shadowframe/(double)2),(int) (_pnlmain.getWidth()-_shadowframe*2),(int) (_pnlmain.getHeight()-_shadowframe*2));
 //BA.debugLineNum = 159;BA.debugLine="cvsMain.DrawDrawable(d,  r)";
_cvsmain.DrawDrawable((android.graphics.drawable.Drawable)(_d.getObject()),(android.graphics.Rect)(_r.getObject()));
 //BA.debugLineNum = 164;BA.debugLine="d.Initialize(Colors.ARGB(32,0,0,0), pnlMainRadiu";
_d.Initialize(__c.Colors.ARGB((int) (32),(int) (0),(int) (0),(int) (0)),_pnlmainradius);
 //BA.debugLineNum = 165;BA.debugLine="r.Initialize(ShadowFrame * 2, ShadowFrame * 2, p";
_r.Initialize((int) (_shadowframe*2),(int) (_shadowframe*2),_pnlmain.getWidth(),_pnlmain.getHeight());
 //BA.debugLineNum = 166;BA.debugLine="cvsMain.DrawDrawable(d,  r)";
_cvsmain.DrawDrawable((android.graphics.drawable.Drawable)(_d.getObject()),(android.graphics.Rect)(_r.getObject()));
 //BA.debugLineNum = 168;BA.debugLine="r.Initialize(ShadowFrame * 2 - ShadowFrame / 2, ";
_r.Initialize((int) (_shadowframe*2-_shadowframe/(double)2),(int) (_shadowframe*2-_shadowframe/(double)2),(int) (_pnlmain.getWidth()-_shadowframe/(double)2),(int) (_pnlmain.getHeight()-_shadowframe/(double)2));
 //BA.debugLineNum = 169;BA.debugLine="cvsMain.DrawDrawable(d,  r)";
_cvsmain.DrawDrawable((android.graphics.drawable.Drawable)(_d.getObject()),(android.graphics.Rect)(_r.getObject()));
 //BA.debugLineNum = 174;BA.debugLine="d.Initialize(pnlMainColor, pnlMainRadius)            ";
_d.Initialize(_pnlmaincolor,_pnlmainradius);
 //BA.debugLineNum = 175;BA.debugLine="r.Initialize(ShadowFrame, ShadowFrame, pnlMain.W";
_r.Initialize(_shadowframe,_shadowframe,(int) (_pnlmain.getWidth()-_shadowframe),(int) (_pnlmain.getHeight()-_shadowframe));
 //BA.debugLineNum = 176;BA.debugLine="cvsMain.DrawDrawable(d,  r)                    ' s";
_cvsmain.DrawDrawable((android.graphics.drawable.Drawable)(_d.getObject()),(android.graphics.Rect)(_r.getObject()));
 //BA.debugLineNum = 181;BA.debugLine="If HeaderHeight > 0 Then";
if (_headerheight>0) { 
 //BA.debugLineNum = 186;BA.debugLine="If ReflexColor <> Colors.Transparent Then";
if (_reflexcolor!=__c.Colors.Transparent) { 
 //BA.debugLineNum = 187;BA.debugLine="cvsMain.DrawLine(ShadowFrame, InnerFrame + Shad";
_cvsmain.DrawLine(_shadowframe,(float) (_innerframe+_shadowframe+_headerheight-_shadowframe/(double)4),(float) (_pnlmain.getWidth()-_shadowframe),(float) (_innerframe+_shadowframe+_headerheight-_shadowframe/(double)4),_reflexcolor,(float) (_shadowframe/(double)2));
 //BA.debugLineNum = 190;BA.debugLine="cvsMain.DrawLine(ShadowFrame, InnerFrame + Shad";
_cvsmain.DrawLine(_shadowframe,(float) (_innerframe+_shadowframe+_headerheight-_shadowframe*3/(double)4),(float) (_pnlmain.getWidth()-_shadowframe),(float) (_innerframe+_shadowframe+_headerheight-_shadowframe*3/(double)4),__c.Colors.ARGB((int) (128),(int) (0),(int) (0),(int) (0)),(float) (_shadowframe/(double)2));
 };
 };
 //BA.debugLineNum = 195;BA.debugLine="pnlMain.Invalidate";
_pnlmain.Invalidate();
 //BA.debugLineNum = 197;BA.debugLine="End Sub";
return "";
}
/**
 * innerInitialize runs Class_Globals, which resets Callback and Event to their defaults, so it has
 * to come before they are stored here. Swapping the order would leave no callback target and turn
 * every event name into a bare suffix.
 */
public String _initialize(anywheresoftware.b4a.BA _ba,Object _pcallback,String _pevent) throws Exception {
innerInitialize(_ba);
 //BA.debugLineNum = 140;BA.debugLine="Sub Initialize(pCallback As Object, pEvent As Stri";
 //BA.debugLineNum = 141;BA.debugLine="Callback = pCallback";
_callback = _pcallback;
 //BA.debugLineNum = 142;BA.debugLine="Event = pEvent";
_event = _pevent;
 //BA.debugLineNum = 143;BA.debugLine="End Sub";
return "";
}
/**
 * Header clicks are forwarded only when the callback has a matching sub, and no argument is
 * passed.
 */
public String _labheader_click() throws Exception {
 //BA.debugLineNum = 203;BA.debugLine="Sub labHeader_Click";
 //BA.debugLineNum = 204;BA.debugLine="If SubExists(Callback, Event & \"_HeaderClick\") The";
if (__c.SubExists(ba,_callback,_event+"_HeaderClick")) { 
 //BA.debugLineNum = 205;BA.debugLine="CallSubNew(Callback, Event & \"_HeaderClick\")";
__c.CallSubNew(ba,_callback,_event+"_HeaderClick");
 };
 //BA.debugLineNum = 207;BA.debugLine="End Sub";
return "";
}
public String _labheader_longclick() throws Exception {
 //BA.debugLineNum = 209;BA.debugLine="Sub labHeader_LongClick";
 //BA.debugLineNum = 210;BA.debugLine="If SubExists(Callback, Event & \"_HeaderLongClick\")";
if (__c.SubExists(ba,_callback,_event+"_HeaderLongClick")) { 
 //BA.debugLineNum = 211;BA.debugLine="CallSubNew(Callback, Event & \"_HeaderLongClick\")";
__c.CallSubNew(ba,_callback,_event+"_HeaderLongClick");
 };
 //BA.debugLineNum = 213;BA.debugLine="End Sub";
return "";
}
/**
 * Reached by taps on the dimmed area outside pnlMain, since pnlBgd covers the whole activity.
 */
public String _pnlbgd_click() throws Exception {
 //BA.debugLineNum = 222;BA.debugLine="Sub PnlBgd_Click";
 //BA.debugLineNum = 226;BA.debugLine="If SubExists(Callback, Event & \"_PnlBgClick\") Then";
if (__c.SubExists(ba,_callback,_event+"_PnlBgClick")) { 
 //BA.debugLineNum = 227;BA.debugLine="CallSubNew(Callback, Event & \"_PnlBgClick\")";
__c.CallSubNew(ba,_callback,_event+"_PnlBgClick");
 };
 //BA.debugLineNum = 229;BA.debugLine="End Sub";
return "";
}
/**
 * Because pnlMain has its own click handler, taps on the form body are handled here and are not
 * passed on to PnlBgd_Click.
 */
public String _pnlmain_click() throws Exception {
 //BA.debugLineNum = 215;BA.debugLine="Sub pnlMain_Click";
 //BA.debugLineNum = 219;BA.debugLine="If SubExists(Callback, Event & \"_PnlMainClick\") Th";
if (__c.SubExists(ba,_callback,_event+"_PnlMainClick")) { 
 //BA.debugLineNum = 220;BA.debugLine="CallSubNew(Callback, Event & \"_PnlMainClick\")";
__c.CallSubNew(ba,_callback,_event+"_PnlMainClick");
 };
 //BA.debugLineNum = 222;BA.debugLine="End Sub";
return "";
}

 /**
  * Stores the sender so Sender can return it, and reports no direct match for the sub name.
  */
 @Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
