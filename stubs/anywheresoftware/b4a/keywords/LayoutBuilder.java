// Stand-in for the B4A runtime's layout loader. A layout is the text asset <name>.bal, one view a line:
//   name,type,parent,left,top,width,height,visible,typeface,text
// type is the wrapper class (or a custom view class module), parent the name of an earlier panel ("" = the
// target), sizes are dips, scaled by scaleAll, or NN%x / NN%y of the target's width / height, which stay;
// typeface is empty or the name of a Typeface keyword, such as FONTAWESOME.
package anywheresoftware.b4a.keywords;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;
    private static int layoutWidth, layoutHeight;

    public static class ViewWrapperAndAnchor {
        @SuppressWarnings("rawtypes")
        public ViewWrapper vw;
        /** Left, top, width and height given in %x or %y, which scaleAll leaves as they are. */
        public boolean[] relative = new boolean[4];

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales every view by 1 + rate * ((width + height) / (320 + 430) dips - 1), as the designer's AutoScaleAll. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double scale = 1 + scaleRate * ((layoutWidth + layoutHeight) / (750 * Common.Density) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            v.vw.setLeft((int) Math.round(v.vw.getLeft() * (v.relative[0] ? 1 : scale)));
            v.vw.setTop((int) Math.round(v.vw.getTop() * (v.relative[1] ? 1 : scale)));
            v.vw.setWidth((int) Math.round(v.vw.getWidth() * (v.relative[2] ? 1 : scale)));
            v.vw.setHeight((int) Math.round(v.vw.getHeight() * (v.relative[3] ? 1 : scale)));
            if (v.vw.getObject() instanceof TextView) {
                TextView text = (TextView) v.vw.getObject();
                text.setTextSize(0, (float) (text.getTextSize() * scale));
            }
        }
    }

    private static int size(String value, int width, int height) {
        if (value.endsWith("%x") || value.endsWith("%y")) {
            double percent = Double.parseDouble(value.substring(0, value.length() - 2)) / 100;
            return (int) Math.round(percent * (value.endsWith("x") ? width : height));
        }
        return Common.DipToCurrent(Integer.parseInt(value));
    }

    /** Builds the layout's views in parent, sets them on the module's fields _name, then runs its designer script. */
    public static void loadLayout(String file, BA ba, ViewGroup parent, int width, int height) throws Exception {
        Object module = ba.uiContext();
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        // Lines of text; B4A's own .bal files are binary and cannot be read here.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                ba.context.getAssets().open(file.toLowerCase(BA.cul) + ".bal"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.isBlank() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split(",", 10);
                String name = f[0];
                Object view = Class.forName(f[1]).getDeclaredConstructor().newInstance();
                ViewWrapper<?> vw;
                if (view instanceof ViewWrapper) {
                    vw = (ViewWrapper<?>) view;
                    vw.Initialize(ba, name);
                } else {
                    vw = new PanelWrapper();
                    vw.Initialize(ba, "");
                }
                ViewGroup into = f[2].isEmpty() ? parent : (ViewGroup) views.get(f[2]).vw.getObject();
                into.addView((View) vw.getObject(), new BALayout.LayoutParams(size(f[3], width, height), size(f[4], width, height),
                        size(f[5], width, height), size(f[6], width, height)));
                vw.setVisible(Boolean.parseBoolean(f[7]));
                if (f.length > 9 && vw.getObject() instanceof TextView) {
                    if (!f[8].isEmpty()) {
                        ((TextView) vw.getObject()).setTypeface((Typeface) TypefaceWrapper.class.getMethod("get" + f[8]).invoke(null));
                    }
                    ((TextView) vw.getObject()).setText(f[9]);
                }
                if (vw != view) {
                    view.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(view, ba, module, name);
                    // Gets a new, uninitialized Label and an empty Map, unlike B4A, which passes
                    // the designer's label and property values.
                    view.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class)
                            .invoke(view, vw, new LabelWrapper(), new Map());
                }
                try {
                    module.getClass().getField("_" + name).set(module, view);
                } catch (NoSuchFieldException e) {
                    // a view that the module does not bind
                }
                ViewWrapperAndAnchor entry = new ViewWrapperAndAnchor(vw);
                for (int i = 0; i < 4; i++) {
                    entry.relative[i] = f[3 + i].contains("%");
                }
                views.put(name, entry);
            }
        }
        layoutWidth = width;
        layoutHeight = height;
        Class.forName(module.getClass().getPackage().getName() + ".designerscripts.LS_" + file.toLowerCase(BA.cul))
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, width, height, Common.Density);
    }
}
