/*
 * Fades ViewPager pages by their distance from the centre, down to a floor value.
 */
package com.lorlador.lorlador.ui.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AlphaPageTransformer implements ViewPager.PageTransformer {
    private float minimum;

    public AlphaPageTransformer() {
        this(0);
    }

    public AlphaPageTransformer(float minimum) {
        // The floor is clamped to 0..1, so 1.5 becomes 1 and every page stays opaque.
        this.minimum = Math.max(0F, Math.min(minimum, 1F));
    }

    public void transformPage(View view, float position) {
        // With floor 0.4 and position 0.5, alpha = 0.4 + 0.6 * 0.5 = 0.7.
        view.setAlpha(minimum + (1 - minimum) * (1 - Math.abs(position)));
    }
}
