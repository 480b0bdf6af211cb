/*
 * A FrameLayout that each constructor marks clickable. It offers X and Y fraction getters and
 * setters that forward to ViewUtils with this view. Unlike the constraint and coordinator
 * variants, it does not call setFocusable.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlador.lorlador.ui.util.ViewUtils;

public class SlidingFrameLayout extends FrameLayout {

    public SlidingFrameLayout(@NonNull Context context) {
        super(context);
        // Being clickable makes the layout consume the touch events it receives, so they don't
        // pass through to views underneath.
        setClickable(true);
    }

    public SlidingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public SlidingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public SlidingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setClickable(true);
    }

    /**
     * These getter/setter pairs match the naming that ObjectAnimator resolves by property name.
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
