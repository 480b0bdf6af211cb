/*
 * A LinearLayout that each constructor marks clickable. Its X and Y fraction accessors pass this
 * view to the corresponding ViewUtils methods.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lorlador.lorlador.ui.util.ViewUtils;

public class SlidingLinearLayout extends LinearLayout {

    public SlidingLinearLayout(Context context) {
        super(context);
        // A clickable view consumes the touches it receives, keeping them from reaching views
        // positioned behind it.
        setClickable(true);
    }

    public SlidingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public SlidingLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public SlidingLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setClickable(true);
    }

    /**
     * These accessors follow the get/set naming pattern that ObjectAnimator uses to find a
     * property.
     */
    public float getXFraction() {
        return ViewUtils.getXFraction(this);
    }

    public void setXFraction(float fraction) {
        ViewUtils.setXFraction(this, fraction);
    }

    public float getYFraction() {
        return ViewUtils.getYFraction(this);
    }

    public void setYFraction(float fraction) {
        ViewUtils.setYFraction(this, fraction);
    }
}
