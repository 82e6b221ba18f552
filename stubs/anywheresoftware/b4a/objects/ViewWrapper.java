// Stand-in for the B4A runtime (not served by any registry): the base of the view wrappers. Place
// and size are the view's absolute layout values in pixels; events go to the subs named after the
// event name (name_click, name_longclick).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    /** Makes the view of this wrapper's kind and hooks its events. */
    public void Initialize(BA ba, String eventName) {
        setObject(createView(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    @SuppressWarnings("unchecked")
    protected T createView(Context context) {
        return (T) new View(context);
    }

    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        View v = getObject();
        if (ba.subExists(eventName + "_click"))
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ba.raiseEvent(view, eventName + "_click");
                }
            });
        if (ba.subExists(eventName + "_longclick"))
            v.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    ba.raiseEvent(view, eventName + "_longclick");
                    return true;
                }
            });
    }

    private ViewGroup.LayoutParams params() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp == null) {
            lp = new BALayout.LayoutParams(0, 0, 0, 0);
            getObject().setLayoutParams(lp);
        }
        return lp;
    }

    private void relayout() {
        getObject().requestLayout();
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = params();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : 0;
    }

    public void setLeft(int left) {
        ((BALayout.LayoutParams) params()).left = left;
        relayout();
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = params();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : 0;
    }

    public void setTop(int top) {
        ((BALayout.LayoutParams) params()).top = top;
        relayout();
    }

    public int getWidth() {
        return params().width;
    }

    public void setWidth(int width) {
        params().width = width;
        relayout();
    }

    public int getHeight() {
        return params().height;
    }

    public void setHeight(int height) {
        params().height = height;
        relayout();
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        // Hiding a view sets it to INVISIBLE in this stub, unlike B4A's own View, whose Visible
        // setter sets GONE.
        getObject().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public boolean getEnabled() {
        return getObject().isEnabled();
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void Invalidate() {
        getObject().invalidate();
    }
}
