/*
 * ProgressBar forced into indeterminate mode. The one-argument constructor passes null attributes
 * to the other constructor, so the mode is set in one place.
 */
package com.lorlador.lorlador.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indeterminate circular progress indicator.
 */
public class SpinView extends ProgressBar {

    public SpinView(Context context) {
        this(context, null);
    }

    public SpinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
