/*
 * Makes spanned text use a given Typeface object, rather than one looked up by family name, and
 * colours it. The typeface is applied when measuring as well as drawing, so widths match the drawn
 * glyphs.
 */
package com.lorlador.lorlador.ui.widget;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import androidx.annotation.NonNull;

/**
 * Span that sets a typeface loaded by the app (e.g. from assets) and a text colour.
 */
public class AppTypeFaceSpan extends TypefaceSpan {

    private final Typeface typeface;
    private final int color;

    public AppTypeFaceSpan(String family, Typeface typeface, int color) {
        // The family string only goes to the base span; drawing uses the typeface field.
        super(family);
        this.typeface = typeface;
        this.color = color;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        apply(paint);
        // Colour is set only for drawing, since it does not change text size.
        paint.setColor(color);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        paint.setTypeface(typeface);
    }
}
