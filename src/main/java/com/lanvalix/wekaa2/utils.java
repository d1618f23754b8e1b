/*
 * Holds three global ad-unit strings in static fields that _process_globals fills in; getObject
 * always throws instead of returning an instance.
 */
package com.lanvalix.wekaa2;

import anywheresoftware.b4a.keywords.Common;

public class utils {
private static utils mostCurrent = new utils();
public static Object getObject() {
	throw new RuntimeException("Code module does not support this method.");
}
 // Modul Inter-ID
public static String _real_interstitial = "";
public static String _real_banner = "";
 // Modul Test
public static String _test_interstitial = "";

public Common __c = null;
public main _main = null;
public starter _starter = null;
public gameviewer _gameviewer = null;
public helps _helps = null;
/**
 * Assigns the three strings; until this runs, each of them stays empty.
 */
public static String  _process_globals() throws Exception{
 
_real_interstitial = "ca-app-pub-0000000000000000/1111111111";
_real_banner = "ca-app-pub-0000000000000000/2222222222";
_test_interstitial = "ca-app-pub-3940256099942544/1033173712";
 
return "";
}
}
