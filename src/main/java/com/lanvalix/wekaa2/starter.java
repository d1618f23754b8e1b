/*
 * An Android service whose create, start and destroy callbacks each forward to a static sub that
 * does nothing.
 */
package com.lanvalix.wekaa2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** B4A's starter service, started by main at the start of the process. */
public class starter extends Service {
public static starter mostCurrent;

@Override
public IBinder onBind(Intent intent) {
	return null;
}

@Override
public void onCreate() {
	super.onCreate();
	mostCurrent = this;
	_service_create();
}

@Override
public int onStartCommand(Intent intent, int flags, int startId) {
	_service_start(intent);
	// START_NOT_STICKY: if the system kills the process, the service is not recreated until
	// something starts it again.
	return START_NOT_STICKY;
}

@Override
public void onDestroy() {
	super.onDestroy();
	_service_destroy();
}
public static String  _service_create() {
return "";
}
public static String  _service_start(Intent _startingintent) {
return "";
}
public static String  _service_destroy() {
return "";
}
}
