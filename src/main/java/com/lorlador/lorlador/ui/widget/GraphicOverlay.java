/*
 * Subclass of the barcode package's GraphicOverlay with the same type bound. It adds nothing
 * beyond the two view constructors, so the same overlay can also be used under this package's
 * name.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The barcode overlay under the name ui/util's GraphicTracker uses.
 */
public class GraphicOverlay<T extends com.lorlador.lorlador.ui.widget.barcode.GraphicOverlay.Graphic>
        extends com.lorlador.lorlador.ui.widget.barcode.GraphicOverlay<T> {

    public GraphicOverlay(Context context) {
        super(context);
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
