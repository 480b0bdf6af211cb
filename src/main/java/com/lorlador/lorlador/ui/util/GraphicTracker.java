package com.lorlador.lorlador.ui.util;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.lorlador.lorlador.ui.widget.GraphicOverlay;

/**
 * Generic tracker which is used for tracking or reading a barcode (and can really be used for any type of item).
 * @param <T> the detected item
 */

public class GraphicTracker<T> extends Tracker<T> {
    /**
     * Each tracker drives exactly one graphic, which it adds to and removes from this overlay.
     */
    private GraphicOverlay mOverlay;
    private TrackedGraphic<T> mGraphic;

    public GraphicTracker(GraphicOverlay overlay, TrackedGraphic<T> graphic) {
        mOverlay = overlay;
        mGraphic = graphic;
    }

    /**
     * Start tracking the detected item instance within the item overlay.
     */
    @Override
    public void onNewItem(int id, T item) {
        // Only the id is recorded here; the graphic does not enter the overlay until the first
        // onUpdate.
        mGraphic.setId(id);
    }

    /**
     * Update the position/characteristics of the item within the overlay.
     */
    @Override
    public void onUpdate(Detector.Detections<T> detectionResults, T item) {
        // Adding on every update, not in onNewItem, lets a graphic removed by onMissing reappear
        // as soon as the item is detected again.
        mOverlay.add(mGraphic);
        mGraphic.updateItem(item);
    }

    /**
     * Hide the graphic when the corresponding object was not detected.  This can happen for
     * instance when the item goes out of frame, or when the corresponding object hasn't been detected
     * in the last few frames.
     */
    @Override
    public void onMissing(Detector.Detections<T> detectionResults) {
        mOverlay.remove(mGraphic);
    }

    /**
     * Called by the detector to remove the item graphic when there is no active item.
     */
    @Override
    public void onDone() {
        // Removed the same way as in onMissing, so the graphic is gone whichever callback comes
        // last.
        mOverlay.remove(mGraphic);
    }
}
