// Stands in for Google Maps (play-services-maps, not served): a map with no tiles. It keeps its camera, padding, markers and circles, fits bounds
// to its view's size, and tells the app's listeners of camera changes.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    final View view;
    final int[] padding = new int[4];
    private final UiSettings uiSettings = new UiSettings();
    private final List<Object> overlays = new ArrayList<>();
    private CameraPosition camera;
    private OnCameraChangeListener cameraChangeListener;
    private OnCameraIdleListener cameraIdleListener;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    GoogleMap(View view, CameraPosition camera) {
        this.view = view;
        this.camera = camera != null ? camera : CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2f);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    /**
     * Returns true without reading the style, whereas the real map applies it and returns false
     * when the style cannot be parsed.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        return true;
    }

    // No marker is ever tapped here.
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    // Moves are instant here, so the camera is idle again as each move ends.
    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void animateCamera(CameraUpdate update) {
        // The real map animates and returns before the move ends; here the move and both listener
        // calls finish inside this call.
        moveCamera(update);
    }

    public void moveCamera(CameraUpdate update) {
        int w = view.getWidth() - padding[0] - padding[2] - 2 * update.padding;
        int h = view.getHeight() - padding[1] - padding[3] - 2 * update.padding;
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
        }
        LatLng sw = update.bounds.southwest, ne = update.bounds.northeast;
        double dx = Math.max(Projection.x(ne.longitude) - Projection.x(sw.longitude), 1e-9) * 256;
        double dy = Math.max(Projection.y(sw.latitude) - Projection.y(ne.latitude), 1e-9) * 256;
        double zoom = Math.log(Math.min(Math.max(w, 1) / dx, Math.max(h, 1) / dy)) / Math.log(2);
        camera = CameraPosition.fromLatLngZoom(update.bounds.getCenter(), (float) Math.max(2, Math.min(21, zoom)));
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, overlays);
        overlays.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        overlays.add(circle);
        return circle;
    }
}
