/*
 * Lays out the help screen: after the shared scaling, the only view, the browser, is set to the
 * full draw width and height.
 */
package com.lanvalix.wekaa2.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_help{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int drawWidth, int drawHeight, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Browser fills the whole screen
views.get("browser").vw.setLeft((int)((0)));
views.get("browser").vw.setWidth((int)((1*drawWidth)-(0)));
views.get("browser").vw.setTop((int)((0)));
views.get("browser").vw.setHeight((int)((1*drawHeight)-(0)));
}
}
