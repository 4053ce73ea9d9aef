// Stand-in for the Basic-for-Android GPS library class LocationWrapper (one position fix), written from its callers in this project.
package anywheresoftware.b4a.gps;

import android.location.Location;
import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationWrapper extends AbsObjectWrapper<Location> {
    public double getLatitude() {
        return getObject().getLatitude();
    }

    public double getLongitude() {
        return getObject().getLongitude();
    }

    /** Time of the fix in milliseconds since 1970 (UTC). */
    public long getTime() {
        return getObject().getTime();
    }
}
