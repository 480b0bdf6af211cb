/*
 * A ConstraintLayout that becomes clickable and focusable during construction. It exposes X and Y
 * fraction accessors that forward to ViewUtils, passing itself as the view.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlador.lorlador.ui.util.ViewUtils;

public class SlidingConstraintLayout extends ConstraintLayout {

    public SlidingConstraintLayout(Context context) {
        super(context);
        init();
    }

    public SlidingConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlidingConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this. A clickable view consumes the touch events it receives, so
     * taps on it don't reach views underneath.
     */
    private void init() {
        setClickable(true);
        setFocusable(true);
    }

    /**
     * These getter/setter pairs follow the naming pattern ObjectAnimator resolves by property
     * name.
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
