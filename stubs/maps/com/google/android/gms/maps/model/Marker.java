// Stands in for Google Maps (play-services-maps, not served): a marker on the map; it keeps what the app sets.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Object> overlays;
    private LatLng position;
    private BitmapDescriptor icon;

    public Marker(MarkerOptions options, List<Object> overlays) {
        this.overlays = overlays;
        this.position = options.position;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        position = latLng;
    }

    public void setIcon(BitmapDescriptor descriptor) {
        icon = descriptor;
    }

    public void remove() {
        overlays.remove(this);
    }
}
