/*
 * Clips its children to a path rebuilt on each size change: a rectangle whose bottom or top edge
 * becomes a quadratic curve. The arc depth (10 dp by default), the curved edge and the bulge or
 * cut are read once in the constructor. dispatchDraw applies the clip to the children only, not to
 * the layout's own background.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lorlador.lorlador.R;

/**
 * Frame whose content is cut along an arc on one edge (arc_position: 0 bottom, 1 top), the arc
 * arc_height deep, bulging out (arc_cropDirection 0) or cut in (1).
 */
public class ArcLayout extends FrameLayout {

    private static final int PositionBottom = 0;
    private static final int CropInside = 0;

    private final Path clipPath = new Path();
    private float arcHeight;
    private int arcPosition = PositionBottom;
    private int cropDirection = CropInside;

    public ArcLayout(Context context) {
        this(context, null);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcLayout);
        try {
            arcHeight = a.getDimension(R.styleable.ArcLayout_arc_height,
                    10 * getResources().getDisplayMetrics().density);
            arcPosition = a.getInt(R.styleable.ArcLayout_arc_position, PositionBottom);
            cropDirection = a.getInt(R.styleable.ArcLayout_arc_cropDirection, CropInside);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // Only value 0 bulges; any other cropDirection value cuts in.
        boolean bulge = cropDirection == CropInside;
        // Any arcPosition other than 0 is treated as top.
        if (arcPosition == PositionBottom) {
            // With h 200 and arcHeight 10, a bulge gives sides ending at 190 and control 210, so
            // the curve's midpoint is 200, the view's bottom. Cutting in gives sides at 200,
            // control 180 and midpoint 190.
            float edge = bulge ? h - arcHeight : h;
            float control = bulge ? h + arcHeight : h - 2 * arcHeight;
            clipPath.moveTo(0, 0);
            clipPath.lineTo(w, 0);
            clipPath.lineTo(w, edge);
            clipPath.quadTo(w / 2f, control, 0, edge);
        } else {
            // Top mirrors bottom: a bulge starts its sides at arcHeight and peaks at 0, while a
            // cut dips to arcHeight.
            float edge = bulge ? arcHeight : 0;
            float control = bulge ? -arcHeight : 2 * arcHeight;
            clipPath.moveTo(0, h);
            clipPath.lineTo(w, h);
            clipPath.lineTo(w, edge);
            clipPath.quadTo(w / 2f, control, 0, edge);
        }
        clipPath.close();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Save and restore keep the clip from affecting whatever draws on this canvas after the
        // children.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
