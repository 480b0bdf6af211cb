// Stands in for Google Maps (play-services-maps, not served): what a new marker looks like and where it goes.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    float anchorU = 0.5f, anchorV = 1f, zIndex;
    boolean flat;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor descriptor) {
        icon = descriptor;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions zIndex(float z) {
        zIndex = z;
        return this;
    }

    public MarkerOptions flat(boolean isFlat) {
        flat = isFlat;
        return this;
    }
}
