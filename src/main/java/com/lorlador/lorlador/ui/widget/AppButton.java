/*
 * Button that, when inflated with attributes, applies the font named by its AppFont fontName
 * attribute through ViewUtils.applyFont, keeping the current typeface style.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.lorlador.lorlador.ui.util.ViewUtils;

/**
 * Custom button that accepts font properties
 */
public class AppButton extends AppCompatButton {
    /**
     * Without attributes, no custom font is applied.
     */
    public AppButton(Context context) {
        super(context);
    }

    public AppButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewUtils.applyFont(this, attrs);
    }

    public AppButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewUtils.applyFont(this, attrs);
    }
}
