// Stands in for Google Maps (play-services-maps, not served): the map's view: a blank frame holding one GoogleMap.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private GoogleMap map;
    private GoogleMapOptions options;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
        this.options = options;
    }

    // The callback comes on the main thread, after the current message, as a ready map would.
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            map = new GoogleMap(this, options != null ? options.camera : null);
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
