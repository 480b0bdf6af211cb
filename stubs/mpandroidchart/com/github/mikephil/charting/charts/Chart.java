// Stands in for MPAndroidChart (com.github.mikephil.charting, not served; a chart renderer): the
// base of the chart views the layouts hold. The app gives them no data, so they draw nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class Chart extends View {
    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
