// Stand-in for the B4A runtime (not served by any registry): loads a layout from res/layout, runs
// its designer script (designerscripts.LS_<layout>) and hands each named view to its module field.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double scaleRate;
    private static int width, height;
    private static float scale;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<View> vw;

        ViewWrapperAndAnchor(ViewWrapper<View> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales each view's designed place and size with the screen, by the script's scale rate. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double f = 1 + scaleRate * ((width + height) / ((320 + 480) * (double) scale) - 1);
        // This stub scales only left, top, width and height; B4A's AutoScaleAll also scales each
        // view's text size.
        for (ViewWrapperAndAnchor v : views.values()) {
            v.vw.setLeft((int) (v.vw.getLeft() * f));
            v.vw.setTop((int) (v.vw.getTop() * f));
            v.vw.setWidth((int) (v.vw.getWidth() * f));
            v.vw.setHeight((int) (v.vw.getHeight() * f));
        }
    }

    /** Loads layout name into target, sized width x height pixels. */
    public static void loadLayout(String name, BA ba, BALayout target, int width, int height) throws Exception {
        name = name.toLowerCase(BA.cul);
        Context c = ba.context;
        // This stub inflates an Android resource layout from res/layout; B4A's runtime reads its
        // layouts from .bal files in the assets.
        ViewGroup root = (ViewGroup) LayoutInflater.from(c).inflate(
                c.getResources().getIdentifier(name, "layout", c.getPackageName()), null);
        Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        LinkedHashMap<Field, ViewWrapper<View>> fields = new LinkedHashMap<Field, ViewWrapper<View>>();
        collect(root, ba, module, views, fields);
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            root.removeViewAt(0);
            target.addView(v);
        }
        LayoutBuilder.width = width;
        LayoutBuilder.height = height;
        scale = Common.Density;
        Class.forName(c.getPackageName() + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, width, height, scale);
        for (java.util.Map.Entry<Field, ViewWrapper<View>> e : fields.entrySet())
            e.getKey().set(Modifier.isStatic(e.getKey().getModifiers()) ? null : module, e.getValue());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void collect(ViewGroup parent, BA ba, Object module, LinkedHashMap<String, ViewWrapperAndAnchor> views,
            LinkedHashMap<Field, ViewWrapper<View>> fields) throws Exception {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            String name = String.valueOf(v.getTag()).toLowerCase(BA.cul);
            Field f = null;
            try {
                f = module.getClass().getField("_" + name);
            } catch (NoSuchFieldException e) {
                // a view that no field names still gets its events
            }
            ViewWrapper vw = f != null ? (ViewWrapper) f.getType().newInstance()
                    : v instanceof ScrollView ? new ScrollViewWrapper() : new ConcreteViewWrapper();
            vw.setObject(v);
            vw.innerInitialize(ba, name, true);
            views.put(name, new ViewWrapperAndAnchor(vw));
            if (f != null)
                fields.put(f, vw);
            if (v instanceof BALayout)
                collect((ViewGroup) v, ba, module, views, fields);
        }
    }
}
