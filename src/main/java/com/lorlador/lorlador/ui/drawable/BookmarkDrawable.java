/*
 * Draws a tag-shaped outline: a pentagon that is filled and then stroked, with its point at the
 * left edge at mid-height. The constructor sets the depth of the point from screen density.
 * onBoundsChange rebuilds the path whenever the size changes, and draw paints both paints over
 * that one path, so nothing appears until bounds have been set.
 */
package com.lorlador.lorlador.ui.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class BookmarkDrawable extends Drawable {
    private Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path;
    private int left;
    private int strokeWidth;

    public BookmarkDrawable(Resources resources, int fillColor, int strokeColor) {
        // The point's horizontal depth is 12 density-independent pixels in real pixels; at density
        // 2.0 it is 24px, which is also the intrinsic width.
        left = Math.round(12 * resources.getDisplayMetrics().density);
        strokeWidth = 1;
        path = new Path();

        fill.setColor(fillColor);
        fill.setStyle(Paint.Style.FILL);

        stroke.setColor(strokeColor);
        stroke.setStrokeWidth(strokeWidth);
        stroke.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        // Fill goes first so the outline is drawn on top of it.
        canvas.drawPath(path, fill);
        canvas.drawPath(path, stroke);
    }

    @Override
    public int getIntrinsicWidth() {
        return left;
    }

    @Override
    public int getIntrinsicHeight() {
        // Twice the point depth, so the slanted edges from (0, h/2) to (left, 0) run at 45 degrees
        // at the intrinsic size.
        return left * 2;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        path.reset();
        path.moveTo(0, bounds.height() / 2.0f);
        path.lineTo(left, 0);
        // The right edge sits half a stroke past the bounds, so the right-hand stroke line falls
        // outside; for width 40 and stroke 1 it is x = 40.5.
        path.lineTo(bounds.width() + strokeWidth / 2.0f, 0);
        // The bottom is raised by a full stroke width so the bottom stroke stays inside the
        // bounds.
        path.lineTo(bounds.width() + strokeWidth / 2.0f, bounds.height() - strokeWidth);
        path.lineTo(left, bounds.height() - strokeWidth);
        path.close();
    }

    @Override
    public void setAlpha(int alpha) {
        fill.setAlpha(alpha);
        stroke.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fill.setColorFilter(colorFilter);
        stroke.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
