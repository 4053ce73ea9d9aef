// Stand-in for the Basic-for-Android runtime interface IOnActivityResult, written from its callers in this project.
package anywheresoftware.b4a;

public interface IOnActivityResult {
    void ResultArrived(int resultCode, android.content.Intent intent);
}
