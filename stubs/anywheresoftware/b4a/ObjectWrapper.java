// Stand-in for the Basic-for-Android runtime class ObjectWrapper, written from its callers in this project.
package anywheresoftware.b4a;

public class ObjectWrapper<T> extends AbsObjectWrapper<T> {
}
