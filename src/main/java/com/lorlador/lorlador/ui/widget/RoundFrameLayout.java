/*
 * A FrameLayout that clips its own drawing and its children's to a rounded rectangle. The corner
 * radius comes from the RoundLayout radius attribute, defaulting to 4dp, and each draw rebuilds a
 * rounded path over the canvas's current clip bounds and clips to it around the normal drawing.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lorlador.lorlador.R;

public class RoundFrameLayout extends FrameLayout {

    /**
     * Kept as fields and reset on every draw, so drawing allocates no new objects.
     */
    private Rect clipRect = new Rect();
    private RectF clipRectF = new RectF();
    private Path clipPath = new Path();
    private float radius;

    public RoundFrameLayout(Context context) {
        super(context);
        init(null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        Context context = getContext();
        // Default radius of 4dp, 12px at density 3, used when no attributes are given or the
        // radius attribute is absent.
        float r = 4 * context.getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout);
            r = a.getDimension(R.styleable.RoundLayout_radius, r);
            a.recycle();
        }
        setRadius(r);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.getClipBounds(clipRect);
        clipRectF.set(clipRect);
        clipPath.reset();
        clipPath.addRoundRect(clipRectF, radius, radius, Path.Direction.CW);
        // Saving before clipPath and restoring after super.draw limits the rounded clip to this
        // view's drawing, not to what is drawn on the canvas afterwards.
        canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restore();
    }

    public float getRadius() { return radius; }

    public void setRadius(float radius) {
        // Invalidates only on a real change, so setting the same radius triggers no redraw.
        if (this.radius != radius) {
            this.radius = radius;
            invalidate();
        }
    }
}
