/*
 * A RelativeLayout that sets itself clickable in every constructor. It exposes X and Y fraction
 * getters and setters, each delegating to ViewUtils with this view.
 */
package com.lorlador.lorlador.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlador.lorlador.ui.util.ViewUtils;

public class SlidingRelativeLayout extends RelativeLayout {

    public SlidingRelativeLayout(@NonNull Context context) {
        super(context);
        // Being clickable means touch events the layout receives are consumed, not passed down to
        // views beneath it.
        setClickable(true);
    }

    public SlidingRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public SlidingRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    /**
     * This constructor is annotated for Lollipop because the four-argument RelativeLayout
     * constructor it calls takes a default style resource.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SlidingRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setClickable(true);
    }

    /**
     * These getter/setter pairs follow the naming that ObjectAnimator resolves from a property
     * name string.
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
