/*
 * Toggle button whose attribute-based constructors apply the cached asset font named by AppFont
 * fontName and keep the current style; a missing name or a failed load leaves the typeface as is.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.lorlador.lorlador.ui.util.ViewUtils;

/**
 * Custom toggle button that accepts font properties
 */
public class AppToggleButton extends ToggleButton {
    public AppToggleButton(Context context) {
        super(context);
    }

    public AppToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewUtils.applyFont(this, attrs);
    }

    public AppToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewUtils.applyFont(this, attrs);
    }
}
