/*
 * The single test opens the launcher activity, then replays each point from the taps property as a
 * down and an up touch at window pixel coordinates on the current activity's decor view. After
 * each tap the main looper is drained. If the tap started an activity, that activity is built and
 * receives all later taps; otherwise the current screen is printed again. print names views by
 * matching them against the activity's public fields.
 */
package com.lanvalix.wekaa2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as a user opens it: its launcher activity, resolved from the manifest, under
 * Robolectric. Prints each view on the screen (name, text, bounds in the window, colour); -Dtaps="x,y x,y"
 * taps those points one after the other, and a tap that opens a screen goes on there. The app's log
 * (the game board after each move) goes to the console too.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Activity activity = open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lanvalix.wekaa2"));
        // An unset or blank property gives one empty entry, which the loop skips; a token without
        // a comma fails with an index error.
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty())
                continue;
            String[] point = tap.split(",");
            float x = Float.parseFloat(point[0]), y = Float.parseFloat(point[1]);
            // Both events carry the same time and point, so the pair is an instant tap.
            long now = SystemClock.uptimeMillis();
            View window = activity.getWindow().getDecorView();
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            // Draining the main looper runs click handlers and any posted work before the result
            // is checked.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== tap " + tap);
            // Each call removes the intent it returns from the shadow's list, so only an activity
            // started since the last tap is found.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null)
                activity = open(next);
            else
                print(activity, activity.findViewById(android.R.id.content), "");
        }
    }

    private static Activity open(Intent intent) throws Exception {
        // The class comes from the intent's component, so any Activity on the test classpath can
        // open; setup takes it through create, start and resume.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("== " + screen.getSimpleName());
        print(activity, activity.findViewById(android.R.id.content), "");
        return activity;
    }

    private static void print(Activity activity, View view, String indent) throws IllegalAccessException {
        String name = view.getClass().getSimpleName();
        // The field name is printed without its first character, the underscore of the module's
        // fields; a view held by several fields takes the last match in getFields order.
        for (Field field : activity.getClass().getFields())
            if (field.get(activity) == view)
                name = field.getName().substring(1);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The location is in window coordinates, the same ones the taps use, and the sizes are the
        // measured ones. Colour appears only for ColorDrawable backgrounds, as eight hex digits
        // with alpha first.
        System.out.println(indent + name + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
                + " [" + at[0] + "," + at[1] + " " + view.getMeasuredWidth() + "x" + view.getMeasuredHeight() + "]"
                + (view instanceof WebView ? " " + shadowOf((WebView) view).getLastLoadedUrl() : "")
                + (view.getBackground() instanceof ColorDrawable ? String.format(" #%08x", ((ColorDrawable) view.getBackground()).getColor()) : ""));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(activity, ((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
