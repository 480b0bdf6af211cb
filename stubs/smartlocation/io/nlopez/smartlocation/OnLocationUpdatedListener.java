// Stands in for SmartLocation's OnLocationUpdatedListener (not served): told of each fix.
package io.nlopez.smartlocation;

import android.location.Location;

public interface OnLocationUpdatedListener {
    void onLocationUpdated(Location location);
}
