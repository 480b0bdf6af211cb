/*
 * Draws a green 4 px rectangle around the bounding box of the barcode last passed to updateItem.
 * updateItem stores the barcode and requests a redraw with postInvalidate. draw reads that stored
 * barcode and maps the box onto the overlay.
 */
package com.lorlador.lorlador.ui.widget.barcode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * Outline of a detected barcode on the overlay.
 */
public class BarcodeGraphic extends GraphicOverlay.Graphic {

    private final Paint paint = new Paint();
    /**
     * Written by updateItem, which redraws with postInvalidate and so may run off the UI thread,
     * and read by draw. volatile makes the newest reference visible to draw.
     */
    private volatile Barcode barcode;
    private int id;

    public BarcodeGraphic(GraphicOverlay<?> overlay) {
        super(overlay);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void updateItem(Barcode barcode) {
        this.barcode = barcode;
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Read once, so the null check and the drawing use the same barcode even if updateItem
        // runs in between.
        Barcode current = barcode;
        if (current == null) {
            return;
        }
        Rect box = current.getBoundingBox();
        // Each edge goes through the inherited translateX or translateY before the box is drawn.
        canvas.drawRect(new RectF(translateX(box.left), translateY(box.top),
                translateX(box.right), translateY(box.bottom)), paint);
    }
}
