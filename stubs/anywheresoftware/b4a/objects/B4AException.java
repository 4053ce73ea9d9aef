// Stand-in for the Basic-for-Android runtime class B4AException (wrapper of a caught exception), written from its callers in this project.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    public String getMessage() {
        Throwable t = getObject();
        while (t.getCause() != null && t.getMessage() == null)
            t = t.getCause();
        return t.getMessage() == null ? t.toString() : t.getMessage();
    }

    @Override
    public String toString() {
        return IsInitialized() ? getObject().toString() : "";
    }
}
