// Stand-in for B4A's List (core library, not served by any registry): a java.util.List of objects.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Only a few list operations are shown here, while the B4A List also offers others such as Clear,
 * AddAll and Sort.
 */
public class List extends AbsObjectWrapper<java.util.List<Object>> {
    public void Initialize() {
        setObject(new ArrayList<Object>());
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public Object Get(int index) {
        return getObject().get(index);
    }

    public int getSize() {
        return getObject().size();
    }

    public int IndexOf(Object item) {
        return getObject().indexOf(item);
    }

    public void RemoveAt(int index) {
        getObject().remove(index);
    }

    public void InsertAt(int index, Object item) {
        getObject().add(index, item);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void SortType(final String fieldName, final boolean ascending) {
        Collections.sort(getObject(), (a, b) -> (ascending ? 1 : -1) * field(a, fieldName).compareTo(field(b, fieldName)));
    }

    @SuppressWarnings("rawtypes")
    private static Comparable field(Object o, String name) {
        try {
            return (Comparable) o.getClass().getField(name).get(o);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
