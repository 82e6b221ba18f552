// Stand-in for the B4A runtime: B4A's ScrollView, a vertical ScrollView around one panel. Scrolling
// raises name_scrollchanged(position).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    @Override
    protected ScrollView createView(Context context) {
        return new ScrollView(context);
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        ScrollView sv = getObject();
        if (sv.getChildCount() == 0)
            sv.addView(new BALayout(sv.getContext()), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        if (ba.subExists(eventName + "_scrollchanged"))
            sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    ba.raiseEvent(v, eventName + "_scrollchanged", y);
                }
            });
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }

    public void ScrollToNow(int position) {
        getObject().scrollTo(0, position);
    }

    public int getScrollPosition() {
        return getObject().getScrollY();
    }

    public void setScrollPosition(int position) {
        // This stub jumps at once, the same as ScrollToNow; B4A's ScrollPosition setter scrolls
        // smoothly.
        getObject().scrollTo(0, position);
    }
}
