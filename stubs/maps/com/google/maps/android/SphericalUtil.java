// Stands in for android-maps-utils' SphericalUtil (not served): great-circle math on a sphere of
// the Earth's mean radius. A working replacement.
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

public class SphericalUtil {
    static final double EARTH_RADIUS = 6371009;

    private SphericalUtil() {
    }

    // The point reached by going distance meters from 'from' at heading degrees clockwise from north.
    public static LatLng computeOffset(LatLng from, double distance, double heading) {
        double d = distance / EARTH_RADIUS;
        double h = Math.toRadians(heading);
        double lat = Math.toRadians(from.latitude);
        double lng = Math.toRadians(from.longitude);
        double sinLat = Math.sin(lat) * Math.cos(d) + Math.cos(lat) * Math.sin(d) * Math.cos(h);
        double dLng = Math.atan2(Math.sin(h) * Math.sin(d) * Math.cos(lat), Math.cos(d) - Math.sin(lat) * sinLat);
        return new LatLng(Math.toDegrees(Math.asin(sinLat)), Math.toDegrees(lng + dLng));
    }
}
