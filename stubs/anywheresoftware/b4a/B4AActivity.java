// Stand-in for the Basic-for-Android runtime interface B4AActivity (implemented by every activity module), written from its callers in this project.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
