/*
 * Small helpers around android.location.Location, mainly the straight-line distance between two
 * latitude/longitude pairs.
 */
package com.lorlador.lorlador.util;

import android.location.Location;

public final class LocationUtil {

    public Location createSimple() {
        return new Location("");
    }

    public static float getDistanceInMeters(double lat1, double lng1, double lat2, double lng2) {
        // distanceBetween writes the distance in meters into element 0, and a one-slot array asks
        // for nothing more.
        float [] distance = { 0 };
        Location.distanceBetween(lat1, lng1, lat2, lng2, distance);
        return distance[0];
    }
}
