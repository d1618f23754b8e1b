/*
 * Menu screen where the player picks the computer's level with two arrow images and opens help or
 * a new game. The first onCreate in the process sets the static globals here and in utils and
 * starts the starter service. Every creation then loads the layout, shows the level and adds a
 * bottom ad banner. The level is static, so it outlives this activity and is what gameviewer reads
 * when a game starts.
 */
package com.lanvalix.wekaa2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class main extends Activity {
public static main mostCurrent;
static boolean isFirst = true;

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	mostCurrent = this;
	_activity = new FrameLayout(this);
	setContentView(_activity);
	try {
		if (isFirst) {
			// This runs only on the first creation, so a recreated menu keeps the level the player
			// chose instead of falling back to 2.
			_process_globals();
			utils._process_globals();
			startService(new Intent(this, starter.class));
		}
		_activity_create(isFirst);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
	isFirst = false;
}
 //Stufe = Suchtiefe des Computers
public static int _level = 0;
public static String[] _levelinfo = null;

public Common __c = null;
public FrameLayout _activity = null;
public FrameLayout _pnlbar = null;
public TextView _lbltitle = null;
public TextView _lblmenu = null;
public FrameLayout _pnlcontainer = null;
public ImageView _imgleft = null;
public ImageView _imgright = null;
public TextView _lbllevel = null;
public TextView _lbllevelinfo = null;
public Button _btnhelp = null;
public Button _btnstart = null;
public AdView _adview = null;
public static String  _process_globals() throws Exception{
// _level starts at 2. Entry 0 of the table below is never shown, because the arrows keep the level
// between 1 and length-1, which is 5.
_level = 2;
 //Index = Stufe
_levelinfo = new String[] {"", "Anfänger: sieht nur den eigenen Zug", "Leicht: sieht 2 Züge voraus", "Mittel: sieht 3 Züge voraus", "Schwer: sieht 4 Züge voraus", "Profi: sieht 5 Züge voraus"};
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
LayoutBuilder.loadLayout("main", mostCurrent._activity, mostCurrent);
_showlevel();
 //Banner unten
mostCurrent._adview = new AdView(mostCurrent);
mostCurrent._adview.setAdSize(AdSize.BANNER);
mostCurrent._adview.setAdUnitId(utils._real_banner);
// The banner is 50 dp high, converted to pixels with the screen density (50 px at density 1, 100
// at density 2), and it spans the full width at the bottom.
mostCurrent._activity.addView(mostCurrent._adview, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (50 * mostCurrent.getResources().getDisplayMetrics().density), Gravity.BOTTOM));
mostCurrent._adview.loadAd(new AdRequest.Builder().build());
return "";
}
public static String  _showlevel() throws Exception{
mostCurrent._lbllevel.setText("Stufe " + _level);
// _level indexes _levelinfo directly, so it must stay inside 0..5.
mostCurrent._lbllevelinfo.setText(_levelinfo[_level]);
return "";
}
public static String  _imgleft_click() throws Exception{
 //Pfeil Links: leichter
if (_level > 1) {
_level = _level - 1;
}
_showlevel();
return "";
}
public static String  _imgright_click() throws Exception{
 //Pfeil Rechts: schwerer
if (_level < _levelinfo.length - 1) {
_level = _level + 1;
}
_showlevel();
return "";
}
public static String  _btnhelp_click() throws Exception{
mostCurrent.startActivity(new Intent(mostCurrent, helps.class));
return "";
}
public static String  _btnstart_click() throws Exception{
 //neues Spiel auf der gewählten Stufe
mostCurrent.startActivity(new Intent(mostCurrent, gameviewer.class));
return "";
}
}
