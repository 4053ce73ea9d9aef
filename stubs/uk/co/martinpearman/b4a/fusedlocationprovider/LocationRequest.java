// Stand-in for the fused location library class LocationRequest, written from its callers in this project; it holds Android's own android.location.LocationRequest.
package uk.co.martinpearman.b4a.fusedlocationprovider;

import anywheresoftware.b4a.AbsObjectWrapper;

public class LocationRequest extends AbsObjectWrapper<android.location.LocationRequest> {
    private android.location.LocationRequest.Builder builder() {
        return new android.location.LocationRequest.Builder(getObject());
    }

    public void Initialize() {
        setObject(new android.location.LocationRequest.Builder(60 * 60 * 1000).build());
    }

    public void SetInterval(long IntervalMillis) {
        setObject(builder().setIntervalMillis(IntervalMillis).build());
    }

    /** 100 high accuracy, 102 balanced power, 104 low power: the same numbers as Android's quality constants. */
    public void SetPriority(int Priority) {
        setObject(builder().setQuality(Priority).build());
    }

    public void SetSmallestDisplacement(float Meters) {
        setObject(builder().setMinUpdateDistanceMeters(Meters).build());
    }
}
