// Stand-in for the reflection library class Reflection (calls on a target object by name), written from its callers in this project.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

public class Reflection {
    public Object Target;

    /** Calls the target's public method of that name that takes no arguments and returns its result. */
    public Object RunMethod(String method) throws Exception {
        Method m = Target.getClass().getMethod(method);
        m.setAccessible(true);
        return m.invoke(Target);
    }
}
