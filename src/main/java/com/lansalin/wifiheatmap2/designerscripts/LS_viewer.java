/*
 * Lays out a screen's named views for the given width, height and density scale. It first sets
 * LayoutBuilder's scale rate and scales all views, then works out a damped size factor that drives
 * the heights of the title bar and bottom bar and the icon size. Each view is fetched by name from
 * the map, and many positions are read back from views placed earlier. The order of the statements
 * therefore matters: the title bar comes before its icons and label, and btnbot and btnbot3 come
 * before btnbot2, which fills the space between them. Intermediate numbers are kept as strings and
 * parsed back with Double.parseDouble.
 */
package com.lansalin.wifiheatmap2.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_viewer {


/**
 * Every view name used below must be in the map, or views.get returns null and the call throws.
 * The fixed sizes below are multiplied by scale.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
double _scalerate = 0.3;
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(_scalerate);
_scalerate = 0.3;
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(_scalerate);



anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

//size factor relative to a 320x480 reference screen, damped by the scale rate
String _factor = BA.NumberToString((width * 1d+height*1d)/(320d*scale+480d*scale)-1);
// The raw factor is damped by the scale rate. For example, with width 640, height 960 and scale 1,
// the raw value is 1600/800-1 = 1, so the factor is 1+1*0.3 = 1.3 and the title height becomes
// 44*1.3 = 57.2.
_factor = BA.NumberToString(1d+(double)(Double.parseDouble(_factor))*_scalerate);
BA.NumberToString(60d*scale*(double)(Double.parseDouble(_factor)));
BA.NumberToString(60d*scale*(double)(Double.parseDouble(_factor)));
String _titleheight = BA.NumberToString(44d*scale*(double)(Double.parseDouble(_factor)));
String _botheight = BA.NumberToString(30d*scale*(double)(Double.parseDouble(_factor)));
// The gap grows only with scale, not with the size factor.
String _gap = BA.NumberToString(5d*scale);
String _iconsize = BA.NumberToString(30d*scale*(double)(Double.parseDouble(_factor)));
BA.NumberToString(Double.parseDouble(_iconsize)/1.2);
//title bar
views.get("pnltitle").vw.setLeft((int)(0d));
views.get("pnltitle").vw.setWidth((int)(width-0d));
views.get("pnltitle").vw.setTop((int)(0d));
// The int cast truncates, so a title height of 57.2 becomes 57.
views.get("pnltitle").vw.setHeight((int)(Double.parseDouble(_titleheight)-0d));
views.get("pnltitleicon").vw.setWidth((int)(Double.parseDouble(_iconsize)));
views.get("pnltitleicon").vw.setHeight(views.get("pnltitleicon").vw.getWidth());
// This puts the icon's center one icon size in from the left edge. pnltitleicon2 mirrors it from
// the right.
views.get("pnltitleicon").vw.setLeft((int)(Double.parseDouble(_iconsize)-views.get("pnltitleicon").vw.getWidth()/2));
// Centers the icon vertically in the title bar, using the bar height as it was actually set.
views.get("pnltitleicon").vw.setTop((int)(views.get("pnltitle").vw.getHeight()/2d-views.get("pnltitleicon").vw.getHeight()/2));
views.get("pnltitleicon2").vw.setWidth((int)(Double.parseDouble(_iconsize)));
views.get("pnltitleicon2").vw.setHeight(views.get("pnltitleicon2").vw.getWidth());
views.get("pnltitleicon2").vw.setLeft((int)(views.get("pnltitle").vw.getWidth()-Double.parseDouble(_iconsize)-views.get("pnltitleicon2").vw.getWidth()/2));
views.get("pnltitleicon2").vw.setTop((int)(views.get("pnltitle").vw.getHeight()/2d-views.get("pnltitleicon2").vw.getHeight()/2));
views.get("labtitle1").vw.setTop((int)(0d));
views.get("labtitle1").vw.setHeight((int)(views.get("pnltitle").vw.getHeight()-0d));
views.get("labtitle1").vw.setLeft((int)(views.get("pnltitleicon").vw.getLeft()+views.get("pnltitleicon").vw.getWidth()+4d*scale));
// The label fills the space between the two icons, with a 4*scale margin on each side.
views.get("labtitle1").vw.setWidth((int)(views.get("pnltitleicon2").vw.getLeft()-4d*scale-(views.get("pnltitleicon").vw.getLeft()+views.get("pnltitleicon").vw.getWidth()+4d*scale)));
//table area between title bar and bottom bar
views.get("pnltable").vw.setLeft((int)(0d));
views.get("pnltable").vw.setWidth((int)(width-0d));
views.get("pnltable").vw.setTop((int)(Double.parseDouble(_titleheight)+Double.parseDouble(_gap)));
// Fills what is left between the bars. For example, with height 960, title 57.2, bottom 39 and gap
// 5, this gives 960-39-5-62.2 = 853.8, truncated to 853.
views.get("pnltable").vw.setHeight((int)(height-Double.parseDouble(_botheight)-Double.parseDouble(_gap)-(Double.parseDouble(_titleheight)+Double.parseDouble(_gap))));
//bottom bar
views.get("pnlbot").vw.setLeft((int)(0d));
views.get("pnlbot").vw.setWidth((int)(width-0d));
views.get("pnlbot").vw.setTop((int)(height-Double.parseDouble(_botheight)));
// This works out to the bottom-bar height, so the bar ends at the bottom edge.
views.get("pnlbot").vw.setHeight((int)(height-(height-Double.parseDouble(_botheight))));
views.get("btnbot").vw.setTop((int)(0d));
views.get("btnbot").vw.setHeight((int)(views.get("pnlbot").vw.getHeight()-0d));
views.get("btnbot").vw.setLeft((int)(0d));
views.get("btnbot3").vw.setTop((int)(0d));
views.get("btnbot3").vw.setHeight((int)(views.get("pnlbot").vw.getHeight()-0d));
// Right-aligns btnbot3 and keeps the width it already had after scaleAll.
views.get("btnbot3").vw.setLeft((int)(views.get("pnlbot").vw.getWidth()-views.get("btnbot3").vw.getWidth()));
views.get("btnbot3b").vw.setTop((int)(views.get("btnbot3").vw.getTop()));
// The top cancels out, so btnbot3b gets btnbot3's exact bounds, the width included.
views.get("btnbot3b").vw.setHeight((int)(views.get("btnbot3").vw.getTop()+views.get("btnbot3").vw.getHeight()-views.get("btnbot3").vw.getTop()));
views.get("btnbot3b").vw.setLeft((int)(views.get("btnbot3").vw.getLeft()));
views.get("btnbot3b").vw.setWidth((int)(views.get("btnbot3").vw.getLeft()+views.get("btnbot3").vw.getWidth()-views.get("btnbot3").vw.getLeft()));
views.get("btnbot2").vw.setTop((int)(0d));
views.get("btnbot2").vw.setHeight((int)(views.get("pnlbot").vw.getHeight()-0d));
views.get("btnbot2").vw.setLeft((int)(views.get("btnbot").vw.getWidth()+views.get("btnbot").vw.getLeft()+4d*scale));
// btnbot2 stretches between btnbot and btnbot3 with 4*scale gaps, so those two buttons must be
// placed first.
views.get("btnbot2").vw.setWidth((int)(views.get("btnbot3").vw.getLeft()-4d*scale-(views.get("btnbot").vw.getWidth()+views.get("btnbot").vw.getLeft()+4d*scale)));
views.get("btnbot2b").vw.setTop((int)(views.get("btnbot2").vw.getTop()));
views.get("btnbot2b").vw.setHeight((int)(views.get("btnbot2").vw.getTop()+views.get("btnbot2").vw.getHeight()-views.get("btnbot2").vw.getTop()));
views.get("btnbot2b").vw.setLeft((int)(views.get("btnbot2").vw.getLeft()));
views.get("btnbot2b").vw.setWidth((int)(views.get("btnbot2").vw.getLeft()+views.get("btnbot2").vw.getWidth()-views.get("btnbot2").vw.getLeft()));
//centered message panel
views.get("pnlmsg").vw.setLeft((int)(width/2d-views.get("pnlmsg").vw.getWidth()/2));
views.get("pnlmsg").vw.setTop((int)(height/2d-views.get("pnlmsg").vw.getHeight()/2));
}
}
