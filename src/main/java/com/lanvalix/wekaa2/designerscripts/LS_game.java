/*
 * Positions the views of the game screen's top info bar: a full-width panel, then a green, a red
 * and an info label placed left to right inside it. Each step reads sizes or positions already set
 * on earlier views, so the steps must stay in this order.
 */
package com.lanvalix.wekaa2.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_game{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int drawWidth, int drawHeight, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
 ///Pane Info
//-------------------------------Begin Part Info
views.get("pnlinfo").vw.setHeight((int)((50.0)*scale));
views.get("pnlinfo").vw.setLeft((int)((0)));
views.get("pnlinfo").vw.setWidth((int)((1*drawWidth)-(0)));
views.get("pnlinfo").vw.setTop((int)((0)*scale));


//Label Grün
views.get("lblgreen").vw.setTop((int)((3.0)*scale));
// The label sits 3 scaled units below the panel top and ends 3 above its bottom, so with scale 2
// the panel is 100 px high and the label 88.
views.get("lblgreen").vw.setHeight((int)((views.get("pnlinfo").vw.getHeight())-(6.0 * scale)));
views.get("lblgreen").vw.setLeft((int)((2.0)*scale));
//Label Rot
views.get("lblred").vw.setWidth(views.get("lblgreen").vw.getWidth());
views.get("lblred").vw.setLeft((int)((views.get("lblgreen").vw.getLeft())+(views.get("lblgreen").vw.getWidth())+(2.0)*scale));
views.get("lblred").vw.setTop((int)((3.0)*scale));
views.get("lblred").vw.setHeight((int)((views.get("pnlinfo").vw.getHeight())-(6.0 * scale)));
//Label Info
views.get("lblinfo").vw.setLeft((int)((views.get("lblred").vw.getLeft())+(views.get("lblred").vw.getWidth())+(5.0)*scale));
views.get("lblinfo").vw.setTop((int)((3.0)*scale));
views.get("lblinfo").vw.setHeight((int)((views.get("pnlinfo").vw.getHeight())-(6.0 * scale)));
// The width stretches to the panel's right edge minus a 2-unit margin, and it depends on lblinfo's
// left edge, which was just taken from lblred.
views.get("lblinfo").vw.setWidth((int)((views.get("pnlinfo").vw.getLeft())+(views.get("pnlinfo").vw.getWidth())-(views.get("lblinfo").vw.getLeft())-(2.0 * scale)));


/////-------------------------------End Part Info
}
}
