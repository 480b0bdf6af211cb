// Stands in for Google Maps (play-services-maps, not served): a circle on the map; it keeps what the app sets.
package com.google.android.gms.maps.model;

public final class Circle {
    private LatLng center;
    private double radius;

    public Circle(CircleOptions options) {
        center = options.center;
        radius = options.radius;
    }

    public void setCenter(LatLng c) {
        center = c;
    }

    public void setRadius(double meters) {
        radius = meters;
    }
}
