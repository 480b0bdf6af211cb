/*
 * A CoordinatorLayout that is made clickable and focusable in each constructor. Its X and Y
 * fraction getters and setters pass this view to the matching ViewUtils methods.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lorlador.lorlador.ui.util.ViewUtils;

public class SlidingCoordinatorLayout extends CoordinatorLayout {

    public SlidingCoordinatorLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public SlidingCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlidingCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors. Because the layout is clickable, it consumes touches it
     * receives instead of letting them fall through to views behind it.
     */
    private void init() {
        setClickable(true);
        setFocusable(true);
    }

    /**
     * The paired accessors use the get/set naming that ObjectAnimator looks up by property name.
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
