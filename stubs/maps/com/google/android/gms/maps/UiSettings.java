// Stands in for Google Maps (play-services-maps, not served): the map's gesture and toolbar switches (kept, nothing to draw).
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean mapToolbarEnabled = true, gesturesEnabled = true;

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }
}
