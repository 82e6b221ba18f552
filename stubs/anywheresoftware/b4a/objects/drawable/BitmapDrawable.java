// Stand-in for B4A's BitmapDrawable (core library, not served by any registry): wraps android's BitmapDrawable.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Has no Initialize, unlike B4A's BitmapDrawable, which wraps a given bitmap.
 */
public class BitmapDrawable extends AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {
    public Bitmap getBitmap() {
        return getObject().getBitmap();
    }
}
