/*
 * Paints one filled speech-bubble tail: a corner shape at the bottom-left of its bounds whose
 * diagonal is replaced by a curve. Colour, alpha and colour filter all live on a single Paint, and
 * the path is rebuilt on every bounds change.
 */
package com.lorlador.lorlador.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class BubbleArrowDrawable extends Drawable {
    private Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();

    public BubbleArrowDrawable() {
        fill.setStyle(Paint.Style.FILL);
    }

    public void setColor(int color) {
        fill.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, fill);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        path.reset();
        // The path runs from bottom-right to bottom-left, up to top-left, then curves back to the
        // start.
        path.moveTo(bounds.width(), bounds.height());
        path.lineTo(0.0f, bounds.height());
        path.lineTo(0.0f, 0.0f);
        // For 100x50 bounds the control point is (30, 30), which lies below the straight
        // diagonal's point (30, 15), so the curve bows toward the bottom-left corner and the tail
        // tapers.
        path.quadTo(bounds.width() * 0.3f, bounds.height() * 0.6f, bounds.width(), bounds.height());
        path.close();
    }

    @Override
    public int getAlpha() {
        return fill.getAlpha();
    }

    @Override
    public void setAlpha(int alpha) {
        fill.setAlpha(alpha);
        // A new alpha leaves the bounds unchanged, so a redraw is requested explicitly.
        invalidateSelf();
    }

    @Override
    public ColorFilter getColorFilter() {
        return fill.getColorFilter();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fill.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
