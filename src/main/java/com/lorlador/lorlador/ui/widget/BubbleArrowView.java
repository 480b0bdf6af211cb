/*
 * Draws a speech-bubble arrow by making a BubbleArrowDrawable its background. The colour comes
 * from the arrowColor attribute, or white when unset; the view adds no measuring of its own.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.ui.drawable.BubbleArrowDrawable;

/**
 * The arrow of a speech bubble, in the colour of the arrowColor attribute.
 */
public class BubbleArrowView extends View {

    public BubbleArrowView(Context context) {
        this(context, null);
    }

    public BubbleArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BubbleArrowDrawable drawable = new BubbleArrowDrawable();
        // Recycling in finally releases the TypedArray even if reading the colour throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleArrowView);
        try {
            drawable.setColor(a.getColor(R.styleable.BubbleArrowView_arrowColor, Color.WHITE));
        } finally {
            a.recycle();
        }
        setBackground(drawable);
    }
}
