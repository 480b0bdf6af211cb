/*
 * Text view that applies the font named by its AppFont fontName attribute, loaded from assets and
 * cached, once during attribute-based construction; the current typeface style is kept.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorlador.lorlador.ui.util.ViewUtils;

/**
 * Custom text view that accepts font properties
 */
public class AppTextView extends AppCompatTextView {
    /**
     * With no attributes, the default font stays.
     */
    public AppTextView(Context context) {
        super(context);
    }

    public AppTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewUtils.applyFont(this, attrs);
    }

    public AppTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewUtils.applyFont(this, attrs);
    }
}
