/*
 * Radio button that, when inflated with attributes, loads the asset font named by the AppFont
 * fontName attribute and applies it with the button's current typeface style.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lorlador.lorlador.ui.util.ViewUtils;

/**
 * Custom radio button that accepts font properties
 */
public class AppRadioButton extends AppCompatRadioButton {
    /**
     * Buttons created in code skip the font lookup and keep the default typeface.
     */
    public AppRadioButton(Context context) {
        super(context);
    }

    public AppRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewUtils.applyFont(this, attrs);
    }

    public AppRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewUtils.applyFont(this, attrs);
    }
}
