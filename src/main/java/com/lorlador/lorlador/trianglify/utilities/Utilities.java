/*
 * Converts between dp and pixels by multiplying or dividing by the display density from the given
 * context's resources.
 */
package com.lorlador.lorlador.trianglify.utilities;

import android.content.Context;

public final class Utilities {

    private Utilities() {
    }

    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float pxToDp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
