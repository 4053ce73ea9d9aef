// Stand-in for the Basic-for-Android runtime class RuntimePermissions, written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;
import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public boolean Check(String Permission) {
        return BA.applicationContext.checkSelfPermission(Permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A granted permission raises activity_permissionresult(permission, true) at once (posted); otherwise the
     * module's activity asks the user and its onRequestPermissionsResult raises the event. Without an activity
     * to ask from, the event says false.
     */
    public void CheckAndRequest(BA ba, String Permission) {
        BA act = ba.getActivityBA();
        boolean granted = Check(Permission);
        if (granted || act == null || act.activity == null) {
            BA target = ba.processBA != null ? ba.processBA : ba;
            target.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false, new Object[] {Permission, granted});
            return;
        }
        act.activity.requestPermissions(new String[] {Permission}, 1);
    }

    /** The app's own folder on external storage (plus Subfolder), created when missing. */
    public String GetSafeDirDefaultExternal(String Subfolder) {
        java.io.File f = BA.applicationContext.getExternalFilesDir(null);
        if (Subfolder.length() > 0)
            f = new java.io.File(f, Subfolder);
        f.mkdirs();
        return f.getPath();
    }
}
