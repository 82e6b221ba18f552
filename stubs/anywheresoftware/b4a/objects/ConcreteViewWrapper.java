// Stand-in for the B4A runtime: a wrapper for any kind of view.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
