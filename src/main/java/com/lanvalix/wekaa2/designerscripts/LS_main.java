/*
 * Arranges the main screen: a top bar with a centered title and a right-aligned menu label, a game
 * container below it with left and right arrow images and level labels, then help and start
 * buttons centered and stacked beneath. Many positions are built from views set earlier, so
 * reordering the steps would read values that are not yet in place.
 */
package com.lanvalix.wekaa2.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int drawWidth, int drawHeight, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
 ///<Pane Bar
//------------------------------- Begin PanelBar
views.get("pnlbar").vw.setLeft((int)((0)));
views.get("pnlbar").vw.setWidth((int)((1*drawWidth)-(0)));
views.get("pnlbar").vw.setTop((int)((0)));
views.get("pnlbar").vw.setHeight((int)((50.0 * scale)-(0)));


//label Title
views.get("lbltitle").vw.setLeft((int)(0.5*drawWidth-views.get("lbltitle").vw.getWidth()/2.0));
views.get("lbltitle").vw.setTop((int)(views.get("pnlbar").vw.getHeight()/2.0-views.get("lbltitle").vw.getHeight()/2.0));
//Label Menü
views.get("lblmenu").vw.setTop((int)((0)*scale));
views.get("lblmenu").vw.setLeft((int)((views.get("pnlbar").vw.getLeft())+(views.get("pnlbar").vw.getWidth())-(views.get("lblmenu").vw.getWidth())));
views.get("lblmenu").vw.setHeight(views.get("pnlbar").vw.getHeight());


/////-------------------------------End Panel Bar
//Panel für das Spiel
views.get("pnlcontainer").vw.setLeft((int)((0.05*drawWidth)));
// The container spans 5% to 95% of the width, so 90%; its height is not set here, so the arrow
// heights below use whatever height it already has.
views.get("pnlcontainer").vw.setWidth((int)((0.95*drawWidth)-(0.05*drawWidth)));
views.get("pnlcontainer").vw.setTop((int)((views.get("pnlbar").vw.getTop())+(views.get("pnlbar").vw.getHeight())+(5.0 * scale)));


//Pfeil Links
views.get("imgleft").vw.setLeft((int)((5.0)*scale));
views.get("imgleft").vw.setTop((int)((10.0)*scale));
views.get("imgleft").vw.setHeight((int)((views.get("pnlcontainer").vw.getHeight())-(20.0 * scale)));
//Pfeil Rechts
views.get("imgright").vw.setWidth(views.get("imgleft").vw.getWidth());
// The right arrow takes the left arrow's width and sits 10 scaled units in from the container's
// right, measured from the container's width rather than the screen's.
views.get("imgright").vw.setLeft((int)((views.get("pnlcontainer").vw.getWidth())-(views.get("imgright").vw.getWidth())-(10.0 * scale)));
views.get("imgright").vw.setTop((int)((10.0)*scale));
views.get("imgright").vw.setHeight((int)((views.get("pnlcontainer").vw.getHeight())-(20.0 * scale)));
//Label für das Level
views.get("lbllevel").vw.setTop(views.get("imgleft").vw.getTop());
views.get("lbllevelinfo").vw.setTop((int)((views.get("lbllevel").vw.getTop())+(views.get("lbllevel").vw.getHeight())+(10.0 * scale)));
views.get("lbllevelinfo").vw.setWidth(views.get("lbllevel").vw.getWidth());
//Button Hilfe
views.get("btnhelp").vw.setLeft((int)(0.5*drawWidth-views.get("btnhelp").vw.getWidth()/2.0));
// The help button starts 40 scaled units below the container's bottom, and the start button
// follows 50 units below the help button.
views.get("btnhelp").vw.setTop((int)((views.get("pnlcontainer").vw.getTop())+(views.get("pnlcontainer").vw.getHeight())+(40.0 * scale)));
views.get("btnhelp").vw.setHeight((int)((60.0)*scale));
// Start Button
views.get("btnstart").vw.setLeft((int)(0.5*drawWidth-views.get("btnstart").vw.getWidth()/2.0));
views.get("btnstart").vw.setTop((int)((views.get("btnhelp").vw.getTop())+(views.get("btnhelp").vw.getHeight())+(50.0 * scale)));


/////=================== End Hauptlayout 
}
}
