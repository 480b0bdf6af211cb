/*
 * Follows one barcode through the detector's tracker callbacks. onNewItem stores the id on the
 * graphic and reports the barcode once. Each onUpdate puts the graphic on the overlay and gives it
 * the latest barcode. onMissing and onDone take the graphic off the overlay.
 */
package com.lorlador.lorlador.ui.widget.barcode;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Follows one detected barcode: shows its graphic while it is seen and reports it when first
 * found.
 */
public class BarcodeGraphicTracker extends Tracker<Barcode> {

    public interface BarcodeUpdateListener {
        void onBarcodeDetected(Barcode barcode);
    }

    private final GraphicOverlay<BarcodeGraphic> overlay;
    private final BarcodeGraphic graphic;
    private final BarcodeUpdateListener listener;

    public BarcodeGraphicTracker(GraphicOverlay<BarcodeGraphic> overlay, BarcodeGraphic graphic,
                                 BarcodeUpdateListener listener) {
        this.overlay = overlay;
        this.graphic = graphic;
        this.listener = listener;
    }

    @Override
    public void onNewItem(int id, Barcode item) {
        // The listener, which may be null, hears each barcode only here, at first sight, and not
        // on later updates.
        graphic.setId(id);
        if (listener != null) {
            listener.onBarcodeDetected(item);
        }
    }

    @Override
    public void onUpdate(Detector.Detections<Barcode> detections, Barcode item) {
        // The graphic is added on every update rather than once, so a barcode that went missing
        // and is seen again is shown again.
        overlay.add(graphic);
        graphic.updateItem(item);
    }

    @Override
    public void onMissing(Detector.Detections<Barcode> detections) {
        // Only the outline is removed. The tracker stays alive, so a later onUpdate can bring it
        // back.
        overlay.remove(graphic);
    }

    @Override
    public void onDone() {
        overlay.remove(graphic);
    }
}
