// Stand-in for the B4A runtime: the interface of the B4A wrapper types.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();

    void setObject(T object);
}
