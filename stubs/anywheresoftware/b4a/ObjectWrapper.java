// Stand-in for the B4A runtime: the wrapper interface that every B4A object wrapper implements.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();

    void setObject(T object);

    T getObjectOrNull();
}
