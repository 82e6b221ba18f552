// Stand-in for the B4A runtime (not served by any registry): the base of every B4A wrapper type.
package anywheresoftware.b4a;

/** Holds the wrapped Android or Java object; an uninitialized wrapper holds none. */
public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
    private T object;

    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Puts the object in the given wrapper, as B4A does when a typed variable takes a value. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ObjectWrapper ConvertToWrapper(ObjectWrapper wrapper, Object object) {
        ((AbsObjectWrapper) wrapper).setObject(object);
        return wrapper;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof AbsObjectWrapper)
            return object != null && object.equals(((AbsObjectWrapper<?>) other).object);
        return object != null && object.equals(other);
    }

    @Override
    public int hashCode() {
        return object == null ? 0 : object.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(object);
    }
}
