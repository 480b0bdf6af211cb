/*
 * Shrinks and slides a title TextView as the app bar collapses, by registering an offset listener
 * that maps the scroll offset to a collapse fraction from 0 to 1. That fraction drives the text's
 * left and top margins and its text size, all written through one layout params object that the
 * listener keeps reusing.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class LorladorAppBarLayout extends AppBarLayout {

    public LorladorAppBarLayout(Context context) {
        super(context);
    }

    public LorladorAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LorladorAppBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void appBarOnOffSetChange(TextView textView){
        Resources resources = getResources();

        // Determine the margins.
        float maxMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, resources.getDisplayMetrics());
        float minMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics());
        // A one-element array, so that the lambda can store the last offset it handled and skip
        // repeated callbacks for the same offset.
        int[] trackingOffset = new int[] { -1 };

        final CollapsingToolbarLayout.LayoutParams lp = new CollapsingToolbarLayout.LayoutParams(
                CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT,
                CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT);

        addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> {
            if (trackingOffset[0] == offset) return;
            trackingOffset[0] = offset;

            float rm = 100.F;
            float bm = 38.F;
            float bs = 26.F;

            // Offset runs from 0 when expanded down to minus the total scroll range when
            // collapsed, so p goes from 0 to 1; for example, an offset of -150 with a range of 300
            // gives p = 0.5.
            float p = ((float) offset) / ((float) -appBarLayout.getTotalScrollRange());
            // At p = 0.5 the left margin is 16dp in pixels plus 50 and the top margin is 60dp in
            // pixels plus 19.
            lp.setMargins((int) (minMargin + rm * p), (int) (maxMargin + bm * p), 0, 0);
            textView.setLayoutParams(lp);
            // Text size goes from 26sp when expanded to 20sp when collapsed; at p = 0.5 it is
            // 23sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, bs - 6.F * p);
        });
    }
}
