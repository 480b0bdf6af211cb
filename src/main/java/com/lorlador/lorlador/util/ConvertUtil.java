package com.lorlador.lorlador.util;

import android.content.Context;

public final class ConvertUtil {

    private ConvertUtil() {
    }

    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
