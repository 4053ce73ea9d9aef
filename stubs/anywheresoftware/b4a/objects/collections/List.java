// Stand-in for the Basic-for-Android runtime class List (a java.util.List of objects), written from its callers in this project.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
    public void Initialize() {
        setObject(new ArrayList<>());
    }

    /** A new list holding the items of the given one. */
    public void Initialize2(List items) {
        // Copies the items into a new ArrayList, so later changes to either list don't reach the
        // other; the runtime's List.Initialize2 wraps the given list instead, so both objects
        // share one list.
        setObject(new ArrayList<>(items.getObject()));
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public Object Get(int index) {
        return getObject().get(index);
    }

    public void Set(int index, Object item) {
        getObject().set(index, item);
    }

    public void RemoveAt(int index) {
        getObject().remove(index);
    }

    public void Clear() {
        getObject().clear();
    }

    public int getSize() {
        return getObject().size();
    }
}
