/*
 * Chronometer whose attribute-based constructors apply the asset font named by the AppFont
 * fontName attribute and keep the existing style; a missing name or a failed load leaves the
 * typeface unchanged.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

import com.lorlador.lorlador.ui.util.ViewUtils;

/**
 * Custom chronometer that accepts font properties
 */
public class AppChronometer extends Chronometer {
    /**
     * Instances created in code keep the default font.
     */
    public AppChronometer(Context context) {
        super(context);
    }

    public AppChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewUtils.applyFont(this, attrs);
    }

    public AppChronometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewUtils.applyFont(this, attrs);
    }
}
