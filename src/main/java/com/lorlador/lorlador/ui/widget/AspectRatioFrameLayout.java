/*
 * Frame layout that ignores the height it is offered and derives its height from its measured
 * width, so width over height stays fixed at 1.059727.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Simple {@link android.widget.FrameLayout} whose height follows its width at a fixed aspect ratio.
 */
public class AspectRatioFrameLayout extends FrameLayout {

    private static final float ASPECT_RATIO = 1.059727f; // width / height

    public AspectRatioFrameLayout(final Context context) {
        super(context);
    }

    public AspectRatioFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioFrameLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Height is always EXACTLY width / 1.059727, truncated; a width of 1000 px gives 943 px,
        // whatever height the parent offered.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) / ASPECT_RATIO), MeasureSpec.EXACTLY));
    }
}
