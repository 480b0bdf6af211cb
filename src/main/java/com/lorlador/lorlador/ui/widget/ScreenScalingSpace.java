/*
 * An invisible spacer whose width or height can be set as a multiple of the display's pixel size,
 * regardless of the parent's measure spec. A positive value from XML or a setter overrides the
 * spec. Zero or below falls back to standard sizing against the suggested minimum size. The
 * setters trigger a new layout only when the value actually changes.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.lorlador.lorlador.R;

public class ScreenScalingSpace extends View {

    private float widthPercentage;
    private float heightPercentage;

    public ScreenScalingSpace(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // A VISIBLE spacer is switched to INVISIBLE so it takes space but draws nothing. GONE or
        // INVISIBLE set in XML is left as is.
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.INVISIBLE);
        }

        // With no attributes both values stay 0, and both axes use standard sizing.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScreenScalingSpace);
            widthPercentage = typedArray.getFloat(R.styleable.ScreenScalingSpace_widthPercentage, 0);
            heightPercentage = typedArray.getFloat(R.styleable.ScreenScalingSpace_heightPercentage, 0);
            typedArray.recycle();
        }
    }

    public ScreenScalingSpace(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ScreenScalingSpace(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenScalingSpace(Context context) {
        this(context, null);
    }

    // Pure spacer, nothing to draw
    @Override
    public void draw(Canvas canvas) {
    }

    public float getWidthPercentage() {
        return widthPercentage;
    }

    public void setWidthPercentage(float widthPercentage) {
        // An equal value skips requestLayout and so avoids a needless layout pass.
        if (this.widthPercentage != widthPercentage) {
            this.widthPercentage = widthPercentage;
            requestLayout();
        }
    }

    public float getHeightPercentage() {
        return heightPercentage;
    }

    public void setHeightPercentage(float heightPercentage) {
        if (this.heightPercentage != heightPercentage) {
            this.heightPercentage = heightPercentage;
            requestLayout();
        }
    }

    /**
     * Resolves a desired size against a spec. UNSPECIFIED keeps the desired size, AT_MOST caps it
     * at the spec size, and EXACTLY takes the spec size. For example, desired 0 under AT_MOST 500
     * gives 0.
     */
    private static int getDefaultSize2(int size, int measureSpec) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(size, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }

        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A positive value multiplies the display's pixel width and ignores widthMeasureSpec
        // entirely. For example, 0.25 on a 1080-pixel-wide display gives 270.
        int width = widthPercentage > 0.0f ? Math.round(widthPercentage * getResources().getDisplayMetrics().widthPixels)
                : getDefaultSize2(getSuggestedMinimumWidth(), widthMeasureSpec);

        // The height follows the same rule against the display's pixel height. Otherwise, a spacer
        // with no minimum height under AT_MOST resolves to 0.
        int height = heightPercentage > 0.0f ? Math.round(heightPercentage * getResources().getDisplayMetrics().heightPixels)
                : getDefaultSize2(getSuggestedMinimumHeight(), heightMeasureSpec);

        setMeasuredDimension(width, height);
    }
}
