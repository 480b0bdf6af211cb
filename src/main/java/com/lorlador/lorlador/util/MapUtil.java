/*
 * Builds the smallest lat/lng box that holds the points reached by moving radius metres from
 * center to the north, east, south and west, which is the box around a circle of that radius.
 */
package com.lorlador.lorlador.util;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;

public final class MapUtil {
    public static LatLngBounds boundsWithCenterAndRadius(LatLng center, double radius) {
        return new LatLngBounds.Builder()
                .include(SphericalUtil.computeOffset(center, radius, 0))
                .include(SphericalUtil.computeOffset(center, radius, 90))
                .include(SphericalUtil.computeOffset(center, radius, 180))
                .include(SphericalUtil.computeOffset(center, radius, 270))
                .build();
    }
}
