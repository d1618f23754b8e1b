/*
 * Shows the help page: the layout supplies a WebView in _browser, and creating the activity loads
 * the bundled HTML page from the app's assets into it.
 */
package com.lanvalix.wekaa2;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class helps extends Activity {
public static helps mostCurrent;
static boolean isFirst = true;

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	mostCurrent = this;
	_activity = new FrameLayout(this);
	setContentView(_activity);
	try {
		_activity_create(isFirst);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
	isFirst = false;
}

public Common __c = null;
public FrameLayout _activity = null;
public WebView _browser = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
LayoutBuilder.loadLayout("help", mostCurrent._activity, mostCurrent);
 //Hilfe aus den Assets
mostCurrent._browser.loadUrl("file:///android_asset/help.html");
return "";
}
}
