// Stands in for Google Maps (play-services-maps, not served): the map's view: a blank frame holding one GoogleMap.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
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

    // The callback comes on the main thread, after the current message, once the view has a size,
    // as a ready map would: at once when laid out, else after the first layout that gives it one.
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            map = new GoogleMap(this, options != null ? options.camera : null);
        }
        if (getWidth() > 0 && getHeight() > 0) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
            return;
        }
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (right - left > 0 && bottom - top > 0) {
                    removeOnLayoutChangeListener(this);
                    new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
                }
            }
        });
    }
}
