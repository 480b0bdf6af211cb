package com.lorlador.lorlador.ui.widget;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

/**
 * Drag shadow that shows nothing; the dragged item draws its own feedback.
 */
public class EmptyDragShadowBuilder extends View.DragShadowBuilder {

    @Override
    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        // A shadow must be at least 1x1.
        outShadowSize.set(1, 1);
        outShadowTouchPoint.set(0, 0);
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
    }
}
