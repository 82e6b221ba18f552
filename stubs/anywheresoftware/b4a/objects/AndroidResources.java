// Stand-in for B4A's AndroidResources library (not served by any registry): the app's own
// resources by name.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class AndroidResources {
    private static int id(String name, String type) {
        Context c = BA.applicationContext;
        return c.getResources().getIdentifier(name, type, c.getPackageName());
    }

    public String GetApplicationString(String name) {
        return BA.applicationContext.getString(id(name, "string"));
    }

    public Drawable GetApplicationDrawable(String name) {
        return BA.applicationContext.getDrawable(id(name, "drawable"));
    }
}
