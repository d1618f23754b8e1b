// Stand-in for B4A's LayoutBuilder, which no registry serves. It does what loading a layout does in
// B4A: it reads the layout <name>.txt from the app's assets (one view a line: name, type, parent,
// left, top, width, height in dip, text; an ImageView's text names its image in the assets),
// creates the views, runs the layout's designer script, then hands each view to the module's field
// _<name> and its click to the module's sub _<name>_click.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
    // B4A's standard variant, the page size the layouts are designed for
    private static final int DESIGN_WIDTH = 320, DESIGN_HEIGHT = 480;
    private static double scaleRate;
    private static int drawWidth, drawHeight;
    private static float scale;

    /** Reads and writes a view's position in its parent and its size, in pixels. */
    public static class ViewWrapper {
        private final View view;

        ViewWrapper(View view) {
            this.view = view;
        }

        private FrameLayout.LayoutParams params() {
            return (FrameLayout.LayoutParams) view.getLayoutParams();
        }

        public int getLeft() {
            return params().leftMargin;
        }

        public int getTop() {
            return params().topMargin;
        }

        public int getWidth() {
            return params().width;
        }

        public int getHeight() {
            return params().height;
        }

        public void setLeft(int left) {
            params().leftMargin = left;
        }

        public void setTop(int top) {
            params().topMargin = top;
        }

        public void setWidth(int width) {
            params().width = width;
        }

        public void setHeight(int height) {
            params().height = height;
        }
    }

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper vw;

        ViewWrapperAndAnchor(View view) {
            vw = new ViewWrapper(view);
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** AutoScaleAll: every view grows on a page larger than the design's and shrinks on a smaller one. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        // Only margins and sizes change here, while B4A's AutoScale also scales a view's text
        // size, which this stub leaves as it is.
        double factor = 1 + scaleRate * ((drawWidth + drawHeight) / (scale * (DESIGN_WIDTH + DESIGN_HEIGHT)) - 1);
        for (ViewWrapperAndAnchor view : views.values()) {
            FrameLayout.LayoutParams params = view.vw.params();
            params.leftMargin = (int) (params.leftMargin * factor);
            params.topMargin = (int) (params.topMargin * factor);
            params.width = (int) (params.width * factor);
            params.height = (int) (params.height * factor);
        }
    }

    /** Loads the layout into parent (a FrameLayout, as are its panels) and binds it to module. */
    public static void loadLayout(String layout, ViewGroup parent, Object module) throws Exception {
        Context context = parent.getContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        scale = metrics.density;
        drawWidth = parent.getWidth() > 0 ? parent.getWidth() : metrics.widthPixels;
        drawHeight = parent.getHeight() > 0 ? parent.getHeight() : metrics.heightPixels;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        // B4A loads the designer's binary .bal files; this stub reads its own text format instead.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(layout + ".txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] field = line.split(",", 8);
                View view = create(field[1], context);
                if (view instanceof TextView)
                    ((TextView) view).setText(field[7]);
                else if (view instanceof ImageView)
                    ((ImageView) view).setImageBitmap(BitmapFactory.decodeStream(context.getAssets().open(field[7])));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dip(field[5]), dip(field[6]));
                params.leftMargin = dip(field[3]);
                params.topMargin = dip(field[4]);
                ViewGroup owner = field[2].isEmpty() ? parent : (ViewGroup) views.get(field[2]).vw.view;
                owner.addView(view, params);
                views.put(field[0], new ViewWrapperAndAnchor(view));
            }
        }
        Class.forName(module.getClass().getPackage().getName() + ".designerscripts.LS_" + layout)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, drawWidth, drawHeight, scale);
        for (Map.Entry<String, ViewWrapperAndAnchor> entry : views.entrySet())
            bind(entry.getKey(), entry.getValue().vw.view, module);
    }

    private static int dip(String value) {
        return Math.round(Integer.parseInt(value) * scale);
    }

    private static View create(String type, Context context) {
        switch (type) {
            case "Panel": return new FrameLayout(context);
            case "Label": return new TextView(context);
            case "Button": return new Button(context);
            case "ImageView": return new ImageView(context);
            case "WebView": return new WebView(context);
            // Only these five view types can be built here, while B4A's layouts can hold any of
            // its designer view types.
            default: throw new IllegalArgumentException("Unknown view type: " + type);
        }
    }

    private static void bind(String name, View view, Object module) throws IllegalAccessException {
        try {
            module.getClass().getField("_" + name).set(module, view);
        } catch (NoSuchFieldException e) {
            // the module does not use this view by name
        }
        try {
            Method click = module.getClass().getMethod("_" + name + "_click");
            view.setOnClickListener(v -> {
                try {
                    click.invoke(module);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            });
        } catch (NoSuchMethodException e) {
            // the module has no click sub for this view
        }
    }
}
