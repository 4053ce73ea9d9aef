// Stand-in for the Basic-for-Android runtime class ConcreteViewWrapper (wrapper of any existing view), written from its callers in this project.
package anywheresoftware.b4a.objects;

public class ConcreteViewWrapper extends ViewWrapper<android.view.View> {
}
