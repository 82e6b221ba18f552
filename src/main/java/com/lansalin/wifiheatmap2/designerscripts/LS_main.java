/*
 * Lays out the named views of a screen in three passes for the given pixel size and density scale.
 * The first pass builds a title bar with an icon on each side. The second builds a command bar of
 * five equal button slots and a scale strip, with a content area between the two bars and panels
 * nested inside it. The third sets up a monitor panel placed just off-screen to the left. A size
 * factor from width plus height, stored in strArr[3], sizes the bars and icons. Later views read
 * the positions of views placed earlier, so the order of statements matters. Every listed name
 * must be in the map.
 */
package com.lansalin.wifiheatmap2.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        double scaleRate;
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.scaleAll(views);
        String[] strArr = new String[4];
        // relative screen size against the 320x480 reference
        strArr[2] = BA.NumberToString((((1.0d * width) + (1.0d * height)) / ((320.0d * scale) + (480.0d * scale))) - 1.0d);
        scaleRate = 0.3d;
        // Example: width 1080, height 1920 and scale 3 give a factor of 1 + 0.25 * 0.3 = 1.075.
        strArr[3] = BA.NumberToString(1.0d + (Double.parseDouble(strArr[2]) * scaleRate));
        // Title height is 40*scale*factor and icon size is 30*scale*factor; with the example
        // numbers these are 129 and 96.75.
        strArr[0] = BA.NumberToString(40.0d * scale * Double.parseDouble(strArr[3]));
        strArr[1] = BA.NumberToString(30.0d * scale * Double.parseDouble(strArr[3]));
        views.get("pnltitle").vw.setLeft(0);
        views.get("pnltitle").vw.setWidth((int) ((1.0d * width) - 0.0d));
        views.get("pnltitle").vw.setTop(0);
        views.get("pnltitle").vw.setHeight((int) (Double.parseDouble(strArr[0]) - 0.0d));
        views.get("pnltitleicon").vw.setWidth((int) Double.parseDouble(strArr[1]));
        views.get("pnltitleicon").vw.setHeight(views.get("pnltitleicon").vw.getWidth());
        // Centres the icon on x = strArr[1]: its width is 96, so 96.75 - 96/2 = 48.75, cast to 48,
        // using integer halving of the width.
        views.get("pnltitleicon").vw.setLeft((int) (Double.parseDouble(strArr[1]) - (views.get("pnltitleicon").vw.getWidth() / 2)));
        views.get("pnltitleicon").vw.setTop((int) ((((double) views.get("pnltitle").vw.getHeight()) / 2.0d) - (views.get("pnltitleicon").vw.getHeight() / 2)));
        views.get("labtitle").vw.setTop(0);
        views.get("labtitle").vw.setHeight((int) (views.get("pnltitle").vw.getHeight() - 0.0d));
        views.get("labtitle").vw.setLeft((int) ((views.get("pnltitleicon").vw.getLeft() + views.get("pnltitleicon").vw.getWidth()) + (4.0d * scale)));
        views.get("pnltitleinfo").vw.setWidth((int) Double.parseDouble(strArr[1]));
        views.get("pnltitleinfo").vw.setHeight(views.get("pnltitleinfo").vw.getWidth());
        views.get("pnltitleinfo").vw.setTop((int) ((((double) views.get("pnltitle").vw.getHeight()) / 2.0d) - (views.get("pnltitleinfo").vw.getHeight() / 2)));
        // This mirrors the left icon, centring the info icon on x = width - strArr[1].
        views.get("pnltitleinfo").vw.setLeft((int) ((((double) views.get("pnltitle").vw.getWidth()) - Double.parseDouble(strArr[1])) - (views.get("pnltitleinfo").vw.getWidth() / 2)));
        views.get("pnltitleset").vw.setWidth((int) Double.parseDouble(strArr[1]));
        views.get("pnltitleset").vw.setHeight(views.get("pnltitleset").vw.getWidth());
        // The settings icon sits just left of the info icon with a 4*scale gap, so the info icon
        // must be placed first.
        views.get("pnltitleset").vw.setLeft((int) ((views.get("pnltitleinfo").vw.getLeft() - (4.0d * scale)) - views.get("pnltitleset").vw.getWidth()));
        views.get("pnltitleset").vw.setTop((int) ((((double) views.get("pnltitle").vw.getHeight()) / 2.0d) - (views.get("pnltitleset").vw.getHeight() / 2)));
        // These are the content margin (6*scale), the command bar height (90*scale*factor) and the
        // button spacing (4*scale); in the example they are 18, 290.25 and 12.
        strArr[0] = BA.NumberToString(6.0d * scale);
        strArr[1] = BA.NumberToString(90.0d * scale * Double.parseDouble(strArr[3]));
        strArr[2] = BA.NumberToString(4.0d * scale);
        views.get("pnlcmd").vw.setLeft(0);
        views.get("pnlcmd").vw.setWidth((int) ((1.0d * width) - 0.0d));
        views.get("pnlcmd").vw.setTop((int) ((1.0d * height) - Double.parseDouble(strArr[1])));
        // Reduces to the bar height: 1920 - 1629.25 = 290.75, cast to 290, below a top of 1629.
        views.get("pnlcmd").vw.setHeight((int) ((1.0d * height) - ((1.0d * height) - Double.parseDouble(strArr[1]))));
        views.get("pnlbg").vw.setLeft(0);
        views.get("pnlbg").vw.setWidth((int) ((1.0d * width) - 0.0d));
        views.get("pnlbg").vw.setTop((int) (((double) views.get("pnltitle").vw.getTop()) + ((double) views.get("pnltitle").vw.getHeight()) + (5.0d * scale)));
        // The content area fills the space between the title and command bars, with 5*scale gaps:
        // top 129 + 15 = 144 and height (1629 - 15) - 144 = 1470.
        views.get("pnlbg").vw.setHeight((int) ((views.get("pnlcmd").vw.getTop() - (5.0d * scale)) - ((views.get("pnltitle").vw.getTop() + views.get("pnltitle").vw.getHeight()) + (5.0d * scale))));
        views.get("pnlbtn").vw.setLeft((int) Double.parseDouble(strArr[2]));
        views.get("pnlbtn").vw.setWidth((int) ((((double) views.get("pnlcmd").vw.getWidth()) - Double.parseDouble(strArr[2])) - Double.parseDouble(strArr[2])));
        // This reads btncmd1's height, which comes from scaling alone, so the button row sits one
        // spacing above the bar's bottom.
        views.get("pnlbtn").vw.setTop((int) ((((double) views.get("pnlcmd").vw.getHeight()) - Double.parseDouble(strArr[2])) - ((double) views.get("btncmd1").vw.getHeight())));
        // The expression reduces to btncmd1's height.
        views.get("pnlbtn").vw.setHeight((int) ((((double) views.get("pnlcmd").vw.getHeight()) - Double.parseDouble(strArr[2])) - ((((double) views.get("pnlcmd").vw.getHeight()) - Double.parseDouble(strArr[2])) - ((double) views.get("btncmd1").vw.getHeight()))));
        // Five equal slots with four gaps: (1056 - 4*12) / 5 = 201.6, cast to 201.
        views.get("btncmd1").vw.setWidth((int) ((((double) views.get("pnlbtn").vw.getWidth()) - (4.0d * Double.parseDouble(strArr[2]))) / 5.0d));
        views.get("btncmd1").vw.setLeft(0);
        views.get("btncmd1").vw.setTop(0);
        views.get("btncmd2").vw.setWidth(views.get("btncmd1").vw.getWidth());
        views.get("btncmd2").vw.setLeft((int) ((views.get("btncmd1").vw.getLeft() + views.get("btncmd1").vw.getWidth()) + Double.parseDouble(strArr[2])));
        views.get("btncmd2").vw.setTop(0);
        views.get("btncmd2b").vw.setWidth(views.get("btncmd1").vw.getWidth());
        // btncmd2, btncmd2b and btncmd2c share the second slot, with the same left and width.
        views.get("btncmd2b").vw.setLeft((int) ((views.get("btncmd1").vw.getLeft() + views.get("btncmd1").vw.getWidth()) + Double.parseDouble(strArr[2])));
        views.get("btncmd2b").vw.setTop(0);
        views.get("btncmd2c").vw.setWidth(views.get("btncmd1").vw.getWidth());
        views.get("btncmd2c").vw.setLeft((int) ((views.get("btncmd1").vw.getLeft() + views.get("btncmd1").vw.getWidth()) + Double.parseDouble(strArr[2])));
        views.get("btncmd2c").vw.setTop(0);
        views.get("btncmd3").vw.setWidth(views.get("btncmd1").vw.getWidth());
        views.get("btncmd3").vw.setLeft((int) ((views.get("btncmd2").vw.getLeft() + views.get("btncmd2").vw.getWidth()) + Double.parseDouble(strArr[2])));
        views.get("btncmd3").vw.setTop(0);
        views.get("btncmd4").vw.setWidth(views.get("btncmd1").vw.getWidth());
        views.get("btncmd4").vw.setLeft((int) ((views.get("btncmd3").vw.getLeft() + views.get("btncmd3").vw.getWidth()) + Double.parseDouble(strArr[2])));
        views.get("btncmd4").vw.setTop(0);
        views.get("btncmd4b").vw.setWidth(views.get("btncmd1").vw.getWidth());
        // btncmd4 and btncmd4b share the fourth slot in the same way.
        views.get("btncmd4b").vw.setLeft((int) ((views.get("btncmd3").vw.getLeft() + views.get("btncmd3").vw.getWidth()) + Double.parseDouble(strArr[2])));
        views.get("btncmd4b").vw.setTop(0);
        views.get("btncmd5").vw.setWidth(views.get("btncmd1").vw.getWidth());
        views.get("btncmd5").vw.setLeft((int) (((double) (views.get("btncmd4").vw.getLeft() + views.get("btncmd4").vw.getWidth())) + Double.parseDouble(strArr[2])));
        views.get("btncmd5").vw.setTop(0);
        views.get("pnlscale").vw.setTop(0);
        views.get("pnlscale").vw.setHeight((int) ((25.0d * scale) - 0.0d));
        views.get("pnlscale").vw.setLeft(0);
        views.get("pnlscale").vw.setWidth((int) (((double) views.get("pnlcmd").vw.getWidth()) - 0.0d));
        views.get("labscale1").vw.setTop(0);
        views.get("labscale1").vw.setHeight((int) (views.get("pnlscale").vw.getHeight() - 0.0d));
        views.get("labscale1").vw.setLeft(0);
        views.get("labscale2").vw.setTop(0);
        views.get("labscale2").vw.setHeight((int) (views.get("pnlscale").vw.getHeight() - 0.0d));
        // The right label is pushed to the strip's right edge, using its scaled width.
        views.get("labscale2").vw.setLeft(views.get("pnlscale").vw.getWidth() - views.get("labscale2").vw.getWidth());
        views.get("pnlscalepal").vw.setTop(0);
        views.get("pnlscalepal").vw.setHeight((int) (views.get("pnlscale").vw.getHeight() - 0.0d));
        views.get("pnlscalepal").vw.setLeft(views.get("labscale1").vw.getLeft() + views.get("labscale1").vw.getWidth());
        // The palette fills the space between the two labels exactly.
        views.get("pnlscalepal").vw.setWidth((views.get("labscale2").vw.getLeft() - views.get("labscale1").vw.getLeft()) - views.get("labscale1").vw.getWidth());
        views.get("pnlimg").vw.setLeft((int) Double.parseDouble(strArr[0]));
        views.get("pnlimg").vw.setWidth((int) ((((double) views.get("pnlbg").vw.getWidth()) - Double.parseDouble(strArr[0])) - Double.parseDouble(strArr[0])));
        views.get("pnlimg").vw.setTop((int) Double.parseDouble(strArr[0]));
        // Insets the image panel by the 6*scale margin on all sides; in the example its width is
        // 1080 - 36 = 1044.
        views.get("pnlimg").vw.setHeight((int) ((((double) views.get("pnlbg").vw.getHeight()) - Double.parseDouble(strArr[0])) - Double.parseDouble(strArr[0])));
        views.get("pnlinfo").vw.setLeft(0);
        views.get("pnlinfo").vw.setWidth((int) (((double) views.get("pnlimg").vw.getWidth()) - 0.0d));
        views.get("pnlinfo").vw.setTop(0);
        views.get("pnlinfo").vw.setHeight((int) (((double) views.get("pnlimg").vw.getHeight()) - 0.0d));
        views.get("pnl11").vw.setTop(0);
        views.get("pnl11").vw.setLeft(0);
        views.get("pnl11").vw.setWidth((int) (((double) views.get("pnlinfo").vw.getWidth()) - 0.0d));
        views.get("labpnl1").vw.setTop(0);
        views.get("labpnl1").vw.setHeight((int) (views.get("pnl11").vw.getHeight() - 0.0d));
        views.get("labpnl1").vw.setLeft(0);
        views.get("labpnl1b").vw.setTop(0);
        views.get("labpnl1b").vw.setHeight((int) (views.get("pnl11").vw.getHeight() - 0.0d));
        // The second label takes all of pnl11's width to the right of the first label.
        views.get("labpnl1b").vw.setLeft(views.get("labpnl1").vw.getLeft() + views.get("labpnl1").vw.getWidth());
        views.get("labpnl1b").vw.setWidth(views.get("pnl11").vw.getWidth() - (views.get("labpnl1").vw.getLeft() + views.get("labpnl1").vw.getWidth()));
        views.get("pnlhmap").vw.setLeft(0);
        views.get("pnlhmap").vw.setWidth((int) (((double) views.get("pnlimg").vw.getWidth()) - 0.0d));
        views.get("pnlhmap").vw.setTop(0);
        views.get("pnlhmap").vw.setHeight((int) (((double) views.get("pnlimg").vw.getHeight()) - 0.0d));
        views.get("pnlinfo").vw.setLeft(0);
        views.get("pnlinfo").vw.setWidth((int) (((double) views.get("pnlimg").vw.getWidth()) - 0.0d));
        views.get("pnlinfo").vw.setTop(0);
        views.get("pnlinfo").vw.setHeight((int) (((double) views.get("pnlimg").vw.getHeight()) - 0.0d));
        views.get("pnlcompass").vw.setTop((int) (((double) views.get("pnl11").vw.getTop()) + ((double) views.get("pnl11").vw.getHeight()) + (5.0d * scale)));
        // The compass sits 5*scale below pnl11 and 5*scale in from pnlinfo's right edge, using its
        // scaled width.
        views.get("pnlcompass").vw.setLeft((int) ((((double) views.get("pnlinfo").vw.getWidth()) - (5.0d * scale)) - ((double) views.get("pnlcompass").vw.getWidth())));
        // For the monitor pass, these are the monitor bar height (30*scale*factor, or 96.75) and a
        // 5*scale gap.
        strArr[0] = BA.NumberToString(30.0d * scale * Double.parseDouble(strArr[3]));
        strArr[1] = BA.NumberToString(5.0d * scale);
        // A left of -width with a width of width places the monitor panel fully off-screen to the
        // left of the visible area.
        views.get("pnlmon").vw.setLeft((int) (0.0d - (1.0d * width)));
        views.get("pnlmon").vw.setWidth((int) (0.0d - (0.0d - (1.0d * width))));
        views.get("pnlmon").vw.setTop(views.get("pnlbg").vw.getTop());
        // Runs from the content top to the screen bottom: 1920 - 144 = 1776.
        views.get("pnlmon").vw.setHeight((int) ((1.0d * height) - ((double) views.get("pnlbg").vw.getTop())));
        views.get("pnlmonbot").vw.setLeft(0);
        views.get("pnlmonbot").vw.setWidth((int) (((double) views.get("pnlmon").vw.getWidth()) - 0.0d));
        views.get("pnlmonbot").vw.setTop((int) (((double) views.get("pnlmon").vw.getHeight()) - Double.parseDouble(strArr[0])));
        // The bar is docked at the panel's bottom, with top (int)(1776 - 96.75) = 1679 and height
        // 96.
        views.get("pnlmonbot").vw.setHeight((int) (((double) views.get("pnlmon").vw.getHeight()) - (((double) views.get("pnlmon").vw.getHeight()) - Double.parseDouble(strArr[0]))));
        views.get("btnmonbot").vw.setTop(0);
        views.get("btnmonbot").vw.setHeight((int) (views.get("pnlmonbot").vw.getHeight() - 0.0d));
        views.get("btnmonbot").vw.setLeft(0);
        views.get("pnlmon1").vw.setLeft(0);
        views.get("pnlmon1").vw.setWidth((int) ((1.0d * width) - 0.0d));
        views.get("pnlmon1").vw.setTop(0);
        // The upper monitor area ends 5*scale above the bar: 1679 - 15 = 1664.
        views.get("pnlmon1").vw.setHeight((int) ((((double) views.get("pnlmonbot").vw.getTop()) - Double.parseDouble(strArr[1])) - 0.0d));
    }}
