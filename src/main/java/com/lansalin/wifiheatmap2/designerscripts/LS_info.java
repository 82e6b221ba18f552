/*
 * Lays out the named views of one screen for the given pixel size and density scale, with a bottom
 * bar and a scroll area above it. LayoutBuilder first scales every view in the map. A size factor
 * is then derived from width plus height. That factor sets the height of the bottom bar, and every
 * other position is taken from the screen edges or from the bar's top. Each view name must be in
 * the map, or get returns null and the .vw access throws a NullPointerException. Intermediate
 * numbers are kept as strings from BA.NumberToString and parsed back at each use.
 */
package com.lansalin.wifiheatmap2.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_info {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        double scaleRate;
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.setScaleRate(0.3d);
        // Scaling runs before any placement, so sizes not set below (btnbot2's width, pnlhigh's
        // and pnlshadowbot's heights) are the scaled values when they are read.
        LayoutBuilder.scaleAll(views);
        String[] strArr = new String[5];
        // relative screen size against the 320x480 reference
        strArr[2] = BA.NumberToString((((1.0d * width) + (1.0d * height)) / ((320.0d * scale) + (480.0d * scale))) - 1.0d);
        scaleRate = 0.3d;
        // Example: width 1080, height 1920 and scale 3 give (3000/2400) - 1 = 0.25 in strArr[2],
        // so this factor is 1 + 0.25 * 0.3 = 1.075.
        strArr[3] = BA.NumberToString(1.0d + (Double.parseDouble(strArr[2]) * scaleRate));
        strArr[0] = BA.NumberToString(60.0d * scale * Double.parseDouble(strArr[3]));
        strArr[1] = BA.NumberToString(60.0d * scale * Double.parseDouble(strArr[3]));
        strArr[2] = BA.NumberToString(40.0d * scale * Double.parseDouble(strArr[3]));
        // This must stay the last of these assignments, since it overwrites the factor in
        // strArr[3] that the lines above read; with the example numbers it yields a bottom-bar
        // height of 30 * 3 * 1.075 = 96.75.
        strArr[3] = BA.NumberToString(30.0d * scale * Double.parseDouble(strArr[3]));
        strArr[4] = BA.NumberToString(0.0d * scale);
        views.get("scvmain").vw.setLeft(0);
        views.get("scvmain").vw.setWidth((int) ((1.0d * width) - 0.0d));
        views.get("scvmain").vw.setTop(0);
        // The scroll view ends where the bar begins: 1920 - 96.75 = 1823.25, truncated to 1823.
        views.get("scvmain").vw.setHeight((int) (((1.0d * height) - Double.parseDouble(strArr[3])) - Double.parseDouble(strArr[4]) - 0.0d));
        views.get("pnlbot").vw.setLeft(0);
        views.get("pnlbot").vw.setWidth((int) ((1.0d * width) - 0.0d));
        views.get("pnlbot").vw.setTop((int) ((1.0d * height) - Double.parseDouble(strArr[3])));
        // This difference reduces to the bar height itself, 96.75 in the example, cast to 96.
        views.get("pnlbot").vw.setHeight((int) ((1.0d * height) - ((1.0d * height) - Double.parseDouble(strArr[3]))));
        views.get("btnbot").vw.setTop(0);
        views.get("btnbot").vw.setHeight((int) (views.get("pnlbot").vw.getHeight() - 0.0d));
        views.get("btnbot").vw.setLeft(0);
        views.get("btnbot2").vw.setTop(0);
        views.get("btnbot2").vw.setHeight((int) (views.get("pnlbot").vw.getHeight() - 0.0d));
        // Right-aligns btnbot2 in the bar, so it needs pnlbot's width set above.
        views.get("btnbot2").vw.setLeft(views.get("pnlbot").vw.getWidth() - views.get("btnbot2").vw.getWidth());
        views.get("labbot").vw.setTop(0);
        views.get("labbot").vw.setHeight((int) (views.get("pnlbot").vw.getHeight() - 0.0d));
        views.get("labbot").vw.setLeft((int) ((views.get("btnbot").vw.getLeft() + views.get("btnbot").vw.getWidth()) + (2.0d * scale)));
        // The label spans from btnbot's right edge to btnbot2's left edge, with a 2*scale gap on
        // each side.
        views.get("labbot").vw.setWidth((int) ((views.get("btnbot2").vw.getLeft() - (2.0d * scale)) - ((views.get("btnbot").vw.getLeft() + views.get("btnbot").vw.getWidth()) + (2.0d * scale))));
        views.get("pnldevice").vw.setLeft(0);
        views.get("pnldevice").vw.setWidth((int) ((1.0d * width) - 0.0d));
        views.get("pnldevice").vw.setTop(0);
        views.get("pnldevice").vw.setHeight((int) ((1.0d * height) - 0.0d));
        views.get("pnlhigh").vw.setLeft(0);
        views.get("pnlhigh").vw.setWidth((int) ((1.0d * width) - 0.0d));
        // Both overlay panels are stacked on the bar's top, so they must be placed after pnlbot.
        views.get("pnlhigh").vw.setTop(views.get("pnlbot").vw.getTop() - views.get("pnlhigh").vw.getHeight());
        views.get("pnlshadowtop").vw.setLeft(0);
        views.get("pnlshadowtop").vw.setWidth((int) ((1.0d * width) - 0.0d));
        views.get("pnlshadowtop").vw.setTop(0);
        views.get("pnlshadowbot").vw.setLeft(0);
        views.get("pnlshadowbot").vw.setWidth((int) ((1.0d * width) - 0.0d));
        views.get("pnlshadowbot").vw.setTop(views.get("pnlbot").vw.getTop() - views.get("pnlshadowbot").vw.getHeight());
    }}
