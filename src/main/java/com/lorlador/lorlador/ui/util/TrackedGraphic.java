package com.lorlador.lorlador.ui.util;

import com.lorlador.lorlador.ui.widget.barcode.GraphicOverlay;

/**
 * Overlay graphic that a GraphicTracker moves with its item.
 */
public abstract class TrackedGraphic<T> extends GraphicOverlay.Graphic {

    private int id;

    public TrackedGraphic(GraphicOverlay<?> overlay) {
        super(overlay);
    }

    public void setId(int id) {
        this.id = id;
    }

    public abstract void updateItem(T item);
}
