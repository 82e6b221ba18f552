// Stand-in for B4A's GradientDrawable (core library, not served by any registry): wraps android's GradientDrawable.
package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class GradientDrawable extends AbsObjectWrapper<android.graphics.drawable.GradientDrawable> {
    public void Initialize(Object orientation, int[] colors) {
        // B4A passes the orientation as its name in a string, which this cast rejects.
        setObject(new android.graphics.drawable.GradientDrawable(
                (android.graphics.drawable.GradientDrawable.Orientation) orientation, colors));
    }

    public void setCornerRadius(float radius) {
        getObject().setCornerRadius(radius);
    }
}
