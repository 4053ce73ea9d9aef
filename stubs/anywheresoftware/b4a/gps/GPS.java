// Stand-in for the Basic-for-Android GPS library class, written from its callers in this project.
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import anywheresoftware.b4a.BA;

public class GPS {
    private String eventName;

    public void Initialize(String EventName) {
        // Only stores the event name; unlike the library's GPS, this stub never raises
        // LocationChanged.
        eventName = EventName.toLowerCase(BA.cul);
    }

    public boolean getGPSEnabled() {
        LocationManager lm = (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** The system screen where the user turns location on. */
    public Intent getLocationSettingsIntent() {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }
}
