// Stands in for Google Maps (play-services-maps, not served): screen pixels of a point, Web Mercator at the camera's zoom (256 px per tile).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng location) {
        double scale = 256 * Math.pow(2, map.getCameraPosition().zoom);
        LatLng target = map.getCameraPosition().target;
        int[] p = map.padding;
        double cx = p[0] + (map.view.getWidth() - p[0] - p[2]) / 2.0;
        double cy = p[1] + (map.view.getHeight() - p[1] - p[3]) / 2.0;
        return new Point((int) Math.round(cx + (x(location.longitude) - x(target.longitude)) * scale),
                (int) Math.round(cy + (y(location.latitude) - y(target.latitude)) * scale));
    }

    // Mercator world coordinates in [0, 1].
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
