// Stand-in for the Gestures library (not served by any registry): raises a sub for each touch event of a view.
package anywheresoftware.b4a.agraham.gestures;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

public class Gestures {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
    private MotionEvent event;

    public void SetOnTouchListener(final BA ba, final Object view, final String subName) {
        ((View) view).setOnTouchListener((v, e) -> {
            event = e;
            int a = e.getActionMasked();
            int i = e.getActionIndex();
            int action = a == MotionEvent.ACTION_DOWN || a == MotionEvent.ACTION_POINTER_DOWN ? ACTION_DOWN
                    : a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL ? ACTION_UP : ACTION_MOVE;
            Object r = ba.raiseEvent(view, subName, view, e.getPointerId(i), action, e.getX(i), e.getY(i));
            return r == null || (Boolean) r;
        });
    }

    public int GetPointerCount() {
        return event.getPointerCount();
    }

    public int GetPointerID(int index) {
        return event.getPointerId(index);
    }

    public float GetX(int pointerId) {
        return event.getX(event.findPointerIndex(pointerId));
    }

    public float GetY(int pointerId) {
        return event.getY(event.findPointerIndex(pointerId));
    }
}
