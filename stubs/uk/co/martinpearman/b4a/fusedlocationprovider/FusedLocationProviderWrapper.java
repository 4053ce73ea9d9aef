// Stand-in for the fused location library class FusedLocationProviderWrapper, written from its callers in this project.
package uk.co.martinpearman.b4a.fusedlocationprovider;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;

/**
 * There are no Google Play services here: the platform LocationManager serves the positions (its "fused"
 * provider where it has one, else GPS).
 */
public class FusedLocationProviderWrapper {
    private BA ba;
    private String eventName;
    private LocationListener listener;

    public void Initialize(BA ba, String EventName) {
        this.ba = ba;
        eventName = EventName.toLowerCase(BA.cul);
    }

    private LocationManager lm() {
        return (LocationManager) ba.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The platform location service needs no connection: raises <event>_connectionsuccess (posted). */
    public void Connect() {
        // Success is raised every time without checking the location service, unlike the library,
        // whose Connect can instead raise ConnectionFailed when Google Play services cannot
        // connect.
        ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_connectionsuccess", false, new Object[0]);
    }

    /** Each new position raises <event>_locationchanged(LocationWrapper). */
    public void RequestLocationUpdates(android.location.LocationRequest Request) {
        LocationManager lm = lm();
        if (listener != null)
            lm.removeUpdates(listener);
        listener = location -> ba.raiseEvent(this, eventName + "_locationchanged",
                AbsObjectWrapper.ConvertToWrapper(new LocationWrapper(), location));
        String provider = lm.getAllProviders().contains(LocationManager.FUSED_PROVIDER) ? LocationManager.FUSED_PROVIDER : LocationManager.GPS_PROVIDER;
        lm.requestLocationUpdates(provider, Request, ba.context.getMainExecutor(), listener);
    }
}
